package com.ixnevo.shipin.ui.dialog;

/**
 * Once a purchase succeeds, the same download request is sent again with its original parameters.
 */
class DownloadBuySuccessListener implements VideoBuyPopWindow.VideoBuySuccess {
    final DownloadResponseListener downloadResponseListener;

    DownloadBuySuccessListener(DownloadResponseListener downloadResponseListener) {
        this.downloadResponseListener = downloadResponseListener;
    }

    @Override
    public void BuySuccess() {
        downloadResponseListener.menuDialog.downStartHttp(downloadResponseListener.params);
    }
}
