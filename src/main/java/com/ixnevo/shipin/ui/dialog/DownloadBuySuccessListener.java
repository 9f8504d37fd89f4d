/*
 * Turns the purchase window's success callback into a resend of the pending download request, with
 * its original parameters.
 */
package com.ixnevo.shipin.ui.dialog;

class DownloadBuySuccessListener implements VideoBuyPopWindow.VideoBuySuccess {

    final DownloadResponseListener listener;
    DownloadBuySuccessListener(DownloadResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void BuySuccess() {
        listener.downStartHttp();
    }
}
