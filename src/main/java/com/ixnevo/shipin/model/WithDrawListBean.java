package com.ixnevo.shipin.model;

/**
 * One withdrawal option: cash amount and the coins it costs; isChose is the local choice.
 */
public class WithDrawListBean {
    public int id;
    public String money;
    public String currency;
    public boolean isChose;
}
