package com.ixnevo.shipin.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;

/**
 * PopupWindow基类. The subclass calls initPopupWindow from its constructor once its own fields are
 * set; that inflates the layout and runs initView and initData.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Activity activity;
    protected View contentView;
    protected int popupWidth;
    protected int popupHeight;
    protected ReaderParams readerParams;
    protected Gson gson = HttpUtils.getGson();

    public BasePopupWindow(int width, int height) {
        super(width, height);
        popupWidth = width;
        popupHeight = height;
    }

    protected void initPopupWindow(Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(initContentView(), null);
        setContentView(contentView);
        readerParams = new ReaderParams(activity);
        initView();
        initData();
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    public void errorInfo(String json) {

    }

    protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            initInfo(response);
        }

        @Override
        public void onErrorResponse(String error) {
            errorInfo(error);
        }
    };
}
