/*
 * Wraps one boolean, but the constructor takes a boxed Boolean, and passing null throws
 * NullPointerException on unboxing.
 */
package com.ixnevo.shipin.eventbus;

public class RefreshUserInfo {

    public boolean isRefresh;

    public RefreshUserInfo(Boolean refresh){
        this.isRefresh=refresh;
    }
}
