package com.ixnevo.shipin.model;

import java.util.List;

/**
 * The videos watched on one date.
 */
public class VideoHistoryBean {
    public String date;
    public List<BaseVideo> list;
}
