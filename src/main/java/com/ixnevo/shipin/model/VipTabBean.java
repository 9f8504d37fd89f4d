package com.ixnevo.shipin.model;

/**
 * One tab of the VIP area.
 */
public class VipTabBean {
    public int channel_id;
    public String channel_name;

    public String getChannel_name() {
        return channel_name;
    }
}
