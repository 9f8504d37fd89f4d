package com.ixnevo.shipin.model;

/**
 * Counts of unused and used movie tickets.
 */
public class CouponBean {
    public int unused_num;
    public int used_num;
}
