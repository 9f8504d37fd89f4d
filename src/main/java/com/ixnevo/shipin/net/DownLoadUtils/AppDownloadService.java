/*
 * Runs an app download in a bound service: a client binds, gets the DownloadBinder from onBind and
 * calls startDownload with a URL and a listener. startDownload builds an output path in
 * FileManager.getAPP's directory, creating it if absent, and hands URL and path to one
 * MyDownloadTask that reports through the listener.
 */
package com.ixnevo.shipin.net.DownLoadUtils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ixnevo.shipin.utils.FileManager;

import java.io.File;

public class AppDownloadService extends Service {
    private MyDownloadTask myDownloadTask;
    private String downloadUrl;
    final String channelId = "channel_id_1";
    final String channelName = "channel_name_1";
    public class DownloadBinder extends Binder {

        public void startDownload(String url,DownloadListener downloadListener) {
            // A task starts only while myDownloadTask is null, so once one exists, later calls on
            // this service instance are ignored.
            if (myDownloadTask == null) {
                downloadUrl = url;
                String DirPath = FileManager.getAPP();
                // The name is a fixed prefix plus everything after the last slash, e.g.
                // ".../files/app.apk" yields the prefix followed by "app.apk".
                String filename = "6.35.55"+ downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                String outFilepath = null;
                //创建下载目录
                File file = new File(DirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                //保存的文件名以及格式
                outFilepath = DirPath + filename;
                myDownloadTask = new MyDownloadTask(downloadListener, getApplication());
                myDownloadTask.execute(downloadUrl, outFilepath);
            }
        }
    }

    private DownloadBinder mBinder = new DownloadBinder();

    public AppDownloadService() {
    }


    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
