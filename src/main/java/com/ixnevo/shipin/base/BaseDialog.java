package com.ixnevo.shipin.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.ixnevo.shipin.ui.view.screcyclerview.MyGridLayoutManager;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog基类. The layout is built when the dialog is first shown, so constructors can set the
 * subclass's fields first; the flags below are set in initContentView.
 */
public abstract class BaseDialog extends Dialog {

    public FragmentActivity activity;
    // Picks the panel a dialog shows.
    public int option;
    public String httpUrl;
    public ReaderParams readerParams;
    public Gson gson = HttpUtils.getGson();
    public SCOnItemClickListener onItemClickListener;

    public boolean useEventBus;
    public boolean fullScreen;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    // Sits at the bottom of the screen, full width.
    public boolean GETbottomDialog;
    // Keeps the status bar shown above the dialog.
    public boolean GETisStateBar;
    // Hides the soft keyboard when the dialog goes.
    public boolean isHideKeyboard;
    public String GETTitle;

    public BaseDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        ButterKnife.bind(this);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (GETTitle != null) {
            setTitle(GETTitle);
        }
        Window window = getWindow();
        if (window != null) {
            if (fullScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (GETisStateBar) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (GETbottomDialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        if (readerParams == null) {
            readerParams = new ReaderParams(activity);
        }
        initView();
        initData();
    }

    @Override
    public void show() {
        super.show();
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (useEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void dismiss() {
        if (isHideKeyboard && getWindow() != null) {
            View focus = getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    public void errorInfo(String json) {

    }

    /**
     * Lays the list out: columns 0 for a plain list, else a grid of that many columns.
     */
    public void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int columns) {
        if (columns == 0) {
            MyContentLinearLayoutManager layoutManager = new MyContentLinearLayoutManager(activity);
            layoutManager.setOrientation(orientation);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(activity, columns);
            layoutManager.setOrientation(orientation);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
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
