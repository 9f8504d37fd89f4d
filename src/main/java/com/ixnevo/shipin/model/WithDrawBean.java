/*
 * Holds withdrawal screen data: payout account name and status, coin balance with its unit, intro
 * text, and the list of WithDrawListBean options that can be withdrawn.
 */
package com.ixnevo.shipin.model;

import java.util.List;

public class WithDrawBean {
    /**
     * currency_remain : 金币余额
     * extract_item : 可提现的金币选项
     */

    public String alipay_accounts;
    public int alipay_status;
    public int currency_remain;
    public String currency_unit;
    public String extract_intro;
    public String alipay_name;
    public List<WithDrawListBean> extract_item;
}
