/*
 * Holds search results grouped as a list of channel tabs.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class SearchResult {

    public List<Channels> tabs;
}
