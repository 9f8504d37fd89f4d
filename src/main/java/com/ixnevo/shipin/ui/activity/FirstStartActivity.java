/*
 * Displays a full-screen first-launch layout and does no setup of its own in initView, initData or
 * initInfo. When the base class reports an error through errorInfo, it opens MainActivity and
 * finishes itself, so pressing back cannot return to it.
 */
package com.ixnevo.shipin.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;

public class FirstStartActivity extends BaseActivity {
    @Override
    public int initContentView() {
        useFullScreen = true;
        return R.layout.activity_firststart;
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String jsonResult) {

    }

    @Override
    public void errorInfo(String jsonResult) {
        super.errorInfo(jsonResult);
        // The base error handling runs first, and only then does this screen hand over to the main
        // screen.
        startMainActivity(activity);
    }

    public void startMainActivity(Activity activity) {
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }


}
