package com.ixnevo.shipin.model;

import java.util.List;

/**
 * One page of filtered videos with the filter rows shown above them.
 */
public class CategoryItem extends PublicPage {
    public List<BaseVideo> list;
    public List<SearchBox> search_box;
}
