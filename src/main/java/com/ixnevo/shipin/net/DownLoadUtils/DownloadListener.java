/*
 * Callbacks a download uses to report progress and how it ended: success with file, failure,
 * pause, cancel.
 */
package com.ixnevo.shipin.net.DownLoadUtils;

import java.io.File;

public interface DownloadListener {
    //通知当前下载进度
    void onProgress(long total,int progress);
    //通知下载成功
    void onSuccess(File file);
    //通知下载失败
    void onFailed();
    //通知下载暂停
    void onPaused();

    void onCanceled();
}
