/*
 * Holds one private boolean, set in the constructor and read-only afterwards through isRefrash().
 */
package com.ixnevo.shipin.eventbus;

public class MainFragmentContinueLookViewRefarsh {
    private boolean isRefrash;

    public MainFragmentContinueLookViewRefarsh(boolean isRefrash) {
        this.isRefrash = isRefrash;
    }

    public boolean isRefrash() {
        return isRefrash;
    }
}
