/*
 * Fills the activity's top bar title and WebView fields by resource id from its view tree, and
 * unbind clears both fields again.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's decor view, so both ids must be inside the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_title = null;
    target.mWebView = null;
  }
}
