/*
 * Reports the result of a control action, either success or an error code and message.
 */
package com.ixnevo.shipin.castScreen.callback;

public interface ControlCallback {
    void onSuccess();
    void onError(int errorCode, String msg);
}
