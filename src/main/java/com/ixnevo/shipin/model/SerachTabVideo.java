/*
 * Holds one titled tab of videos within search results.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class SerachTabVideo {
    public String title;
    public List<BaseVideo> list;
}
