/*
 * Holds a download reply: a status code, a PurchaseOption and an array of strings.
 */
package com.ixnevo.shipin.model;

public class VideoDownBeen {
    public int status;
    public PurchaseOption alter;
    public String[] down_list;
}
