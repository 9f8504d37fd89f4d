package com.ixnevo.shipin.net.DownLoadUtils;

import android.app.Application;
import android.os.AsyncTask;

import com.ixnevo.shipin.net.OkHttp3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file (the app update) in the background: execute(url, outPath). Progress and the
 * result go to the DownloadListener on the main thread.
 */
public class MyDownloadTask extends AsyncTask<String, Integer, Boolean> {

    private final DownloadListener listener;
    private File file;
    private long total;

    public MyDownloadTask(DownloadListener listener, Application application) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String url = params[0];
        file = new File(params[1]);
        Response response = null;
        try {
            response = OkHttp3.getHttpClientInstance().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                return false;
            }
            total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int lastProgress = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    // Without a length from the server there is no percentage to show; only a new
                    // percentage is passed on, not every buffer.
                    int progress = total > 0 ? (int) (downloaded * 100 / total) : -1;
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        publishProgress(progress);
                    }
                }
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onProgress(total, values[0]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            listener.onSuccess(file);
        } else {
            // A partial file is no use for installing.
            file.delete();
            listener.onFailed();
        }
    }
}
