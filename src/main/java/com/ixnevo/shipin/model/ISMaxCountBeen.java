/*
 * Single public flag bean; MyOrderListBean extends it so each order carries it.
 */
package com.ixnevo.shipin.model;

public class ISMaxCountBeen {

    //是否达到最大次数
    public boolean ISMaxCount;

}
