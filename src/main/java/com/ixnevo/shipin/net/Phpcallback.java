/*
 * Declares methods that a WebView page's JavaScript can call once an implementation is registered
 * with addJavascriptInterface; each receives one string from the page.
 */
package com.ixnevo.shipin.net;

import android.webkit.JavascriptInterface;

public interface Phpcallback {
    @JavascriptInterface
        void share(String url);
    @JavascriptInterface
        void copy(String url);
    @JavascriptInterface
        void login(String url);
    @JavascriptInterface
        void webview(String url);
    @JavascriptInterface
        void watch(String string);

    @JavascriptInterface
    void gowelfare(String url);

    @JavascriptInterface
    void gohome(String url);

    @JavascriptInterface
    void mine(String url);

    @JavascriptInterface
    void gopubfeedback(String url);
    }
