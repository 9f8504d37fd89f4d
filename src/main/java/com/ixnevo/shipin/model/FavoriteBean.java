package com.ixnevo.shipin.model;

import java.util.List;

/**
 * One page of favourite videos.
 */
public class FavoriteBean extends PublicPage {
    public List<BaseVideo> list;
}
