/*
 * Holds search page data: the matching videos and a list of hot words.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class SerachItem {
    public List<BaseVideo> list;
    public List<String> hot_word;
}
