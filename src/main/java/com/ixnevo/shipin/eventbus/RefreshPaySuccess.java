/*
 * Holds a payment flag and an optional date string; the one-argument constructor leaves date null.
 */
package com.ixnevo.shipin.eventbus;

public class RefreshPaySuccess {
    public boolean isPay;
    public String date;

    public RefreshPaySuccess(boolean pay,String date){
        this.isPay=pay;
        this.date=date;
    }

    public RefreshPaySuccess(boolean pay){
        this.isPay=pay;
    }
}
