/*
 * Base activity for portrait screens: onCreate lets the subclass configure the window, saves a
 * flag to shared preferences, stores the notch height measured by ImmersionBar, locks portrait
 * orientation, then inflates and binds the subclass layout and creates the request helpers before
 * calling initView and initData. Requests sent with responseListener route bodies to initInfo and
 * errors to errorInfo.
 */
package com.ixnevo.shipin.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.utils.ShareUitls;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFullScreenActivity extends FragmentActivity {

    protected FragmentActivity activity;
    protected ReaderParams readerParams;
    protected HttpUtils httpUtils;
    protected String url;
    protected long timestamp;
    protected long lastClickTime;

    protected abstract void configureWindow(FragmentActivity activity, int orientation);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // configureWindow runs before setContentView, so window settings are applied before the
        // content is set.
        configureWindow(activity, 1);
        ShareUitls.putBoolean(activity, "continue_look_close", true);
        ImmersionBar.with(activity);
        int notchHeight = ImmersionBar.getNotchHeight(activity);
        Constant.PUTNotchHeightE(activity, notchHeight);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(initContentView());
        ButterKnife.bind(this);
        readerParams = new ReaderParams(activity);
        httpUtils = HttpUtils.getInstance(activity);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Exceptions from the superclass's onDestroy are swallowed so the fields below are still
        // cleared.
        try {
            super.onDestroy();
        } catch (Exception e) {
            //do nothing
        }
        activity = null;
        url = null;
        // readerParams is created in onCreate, so it is non-null by the time the activity is
        // destroyed.
        readerParams.destroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking, paired with onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public void errorInfo(String info) {

    }

    public abstract void initInfo(String data);

    protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {

        @Override
        public void onErrorResponse(String error) {
            errorInfo(error);
        }

        @Override
        public void onResponse(String response) {
            // The body goes straight to initInfo; this activity has no list state to reset.
            initInfo(response);
        }

    };
}
