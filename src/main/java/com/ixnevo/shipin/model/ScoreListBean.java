package com.ixnevo.shipin.model;

/**
 * One score record.
 */
public class ScoreListBean extends ISMaxCountBeen {
    public String title;
    public String desc;
    public String date;
}
