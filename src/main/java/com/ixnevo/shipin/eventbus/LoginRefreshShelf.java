/*
 * Wraps a single public isFinish flag, set from the only constructor's argument.
 */
package com.ixnevo.shipin.eventbus;

public class LoginRefreshShelf {
    public boolean isFinish;

    public LoginRefreshShelf(boolean isfinish) {
        this.isFinish = isfinish;
    }

}
