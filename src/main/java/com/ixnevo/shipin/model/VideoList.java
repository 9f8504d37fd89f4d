/*
 * A PublicPage that also carries a list of BaseVideo entries.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class VideoList extends PublicPage {
    public List<BaseVideo> list;
}
