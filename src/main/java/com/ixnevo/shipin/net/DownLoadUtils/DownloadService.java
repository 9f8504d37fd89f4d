/*
 * A service with no work of its own; onBind returns null, so a bind request gives clients no
 * interface to call.
 */
package com.ixnevo.shipin.net.DownLoadUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class DownloadService extends Service {
    public DownloadService() {
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
