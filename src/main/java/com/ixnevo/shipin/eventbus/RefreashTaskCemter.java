/*
 * Holds one boolean, stored in refreshTaskcenter by the only constructor.
 */
package com.ixnevo.shipin.eventbus;

public class RefreashTaskCemter {
    public boolean refreshTaskcenter;

    public RefreashTaskCemter(boolean refresh) {
        this.refreshTaskcenter = refresh;

    }
}
