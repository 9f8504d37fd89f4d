/*
 * Shows the welfare task page in a WebView. initView sizes the top bar for any notch, configures
 * the WebView and hooks up pull-to-refresh, and initData loads the page with the user's token in
 * the query. A RefreshMine event reloads the page with the token and a RefreshOutLogin event
 * reloads it without one. initInfo does nothing, because the content comes only from the WebView.
 */
package com.ixnevo.shipin.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.eventbus.RefreshOutLogin;
import com.ixnevo.shipin.ui.activity.WebViewActivity;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.view.WebViewJS;
import com.ixnevo.shipin.utils.UserUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 福利任务
 */
public class WelfareFragment extends BaseFragment {
    @BindView(R.id.activity_webview)
    public WebView mWebView;
    @BindView(R.id.public_sns_topbar_title)
    TextView fragment_store_top;
    @BindView(R.id.list_swipe_refresh)
    SwipeRefreshLayout list_swipe_refresh;


    /**
     * Changes only the height in the bar's existing layout params, which must be set again for the
     * change to apply.
     */
    private void setTopBarHeigth(int height) {
        ViewGroup.LayoutParams lp = fragment_store_top.getLayoutParams();
        lp.height = height;
        fragment_store_top.setLayoutParams(lp);
    }

    @Override
    public int initContentView() {
        eventBusEnabled = true;
        return R.layout.fragment_fulitask_head;
    }

    @Override
    public void initData() {
        mWebView.loadUrl(Constant.BASE_URL + "/welfare/index?token=" + UserUtils.getToken(activity));
    }


    @Override
    public void initView() {
        // With a notch the bar is 50 dp plus notchHeight, otherwise 70 dp; if dp2px gives 150 for
        // 50 dp and notchHeight is 80, the bar is 230 px high.
        if (notchHeight != 0) {
            setTopBarHeigth(ImageUtil.dp2px(activity, 50) + notchHeight);
        } else {
            setTopBarHeigth(ImageUtil.dp2px(activity, 70));
        }
        initsetWeb();

        list_swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.loadUrl(Constant.BASE_URL + "/welfare/index?token=" + UserUtils.getToken(activity));
                // The spinner stops after a fixed second whether or not the page has finished
                // loading; the Handler uses the calling thread's looper, here the main one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        list_swipe_refresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void initsetWeb() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, which is why the version is checked;
            // compatibility mode lets some plain-http content load on an https page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //获取文件。解决webview无法下载文件的问题
        mWebView.setDownloadListener(new WebViewJS.MyWebViewDownLoadListener(activity));
        mWebView.setWebViewClient(new WebViewJS.DemoWebViewClient(activity));
        WebViewActivity.js(mWebView, activity);
    }

    @Override
    public void initInfo(String t) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        mWebView.loadUrl(Constant.BASE_URL + "/welfare/index?token=" + UserUtils.getToken(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshOutLogin refreshOutLogin) {
        mWebView.loadUrl(Constant.BASE_URL + "/welfare/index");
    }
}
