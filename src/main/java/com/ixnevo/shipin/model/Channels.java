package com.ixnevo.shipin.model;

/**
 * A channel tab, a rank tab or a rank period, depending on the list it comes in.
 */
public class Channels {
    public String channel_id;
    public String channel_name;
    public String icon;
    public String rank_id;
    public String period_id;
    public String period_name;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRank_id() {
        return rank_id;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public String getPeriod_name() {
        return period_name;
    }
}
