/*
 * Carries one long id, set by the only constructor.
 */
package com.ixnevo.shipin.eventbus;

public class RefreashComicInfoBean {
    public long id;

    public RefreashComicInfoBean(long id) {
        this.id = id;
    }
}
