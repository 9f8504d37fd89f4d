package com.ixnevo.shipin.model;

/**
 * One withdrawal record: amount asked, last update time and status text.
 */
public class GoldHistoryListBean extends ISMaxCountBeen {
    public String fat_apply_money;
    public String updated_at;
    public String fat_status;
}
