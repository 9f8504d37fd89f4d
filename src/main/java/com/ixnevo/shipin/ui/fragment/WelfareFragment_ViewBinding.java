/*
 * Looks up the WebView, top bar title and swipe-refresh layout in the inflated view and stores
 * them in WelfareFragment's fields, throwing if any id is absent or of another type; unbind clears
 * them and may run only once.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  @UiThread
  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_webview, "field 'mWebView'", WebView.class);
    target.fragment_store_top = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'fragment_store_top'", TextView.class);
    target.list_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.list_swipe_refresh, "field 'list_swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.fragment_store_top = null;
    target.list_swipe_refresh = null;
  }
}
