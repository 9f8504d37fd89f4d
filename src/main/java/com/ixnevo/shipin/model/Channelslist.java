package com.ixnevo.shipin.model;

import java.util.List;

/**
 * Channel tabs with the search hot words, or rank tabs with their periods.
 */
public class Channelslist {
    public List<Channels> list;
    public List<Channels> period;
    public List<String> hot_word;
}
