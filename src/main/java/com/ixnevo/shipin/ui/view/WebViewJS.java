package com.ixnevo.shipin.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Common WebView set-up: script and storage on, pages open inside the view, other schemes and
 * downloads go to the apps that handle them.
 */
public class WebViewJS {

    @SuppressLint("SetJavaScriptEnabled")
    public static void initSet(WebView webView, Activity activity) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setDownloadListener(new MyWebViewDownLoadListener(activity));
        webView.setWebViewClient(new DemoWebViewClient(activity));
    }

    /**
     * Hands a URI to the app that views it; false when no app does.
     */
    private static boolean openOutside(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * A file the page links to is downloaded by the browser.
     */
    public static class MyWebViewDownLoadListener implements DownloadListener {
        private final Activity activity;

        public MyWebViewDownLoadListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            openOutside(activity, url);
        }
    }

    /**
     * http(s) pages load in the view; other schemes (pay apps, tel:, mailto:) open their app.
     */
    public static class DemoWebViewClient extends WebViewClient {
        private final Activity activity;

        public DemoWebViewClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            openOutside(activity, url);
            return true;
        }
    }
}
