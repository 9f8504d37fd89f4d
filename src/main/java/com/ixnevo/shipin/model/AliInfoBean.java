package com.ixnevo.shipin.model;

/**
 * Plain holder with three string fields, all null until assigned.
 */
public class AliInfoBean {

    public String alipay_accounts;
    public String alipay_name;
    public String intro;

}
