package com.ixnevo.shipin.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.ixnevo.shipin.ui.view.screcyclerview.MyGridLayoutManager;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类. Subclasses set the flags below in initContentView, which runs before the layout is
 * set; views are bound before initView, and initView runs before initData.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected FragmentActivity activity;
    // The launch intent, readable in initContentView.
    protected Intent intent;
    protected ReaderParams readerParams;
    protected HttpUtils httpUtils;
    protected Gson gson;
    protected long lastClickTime;
    protected String httpUrl;
    // Page being requested by a list screen; reset to 1 on refresh.
    protected int pageNum = 1;
    protected int pageItemCount;
    protected int searchPageState;

    // Flags set in initContentView.
    protected boolean useEventBus;
    protected boolean useFullScreen;
    // Content drawn under a translucent status bar.
    protected boolean useTranslucent;
    // The layout includes the shared top bar: its title is set from titleResId and its back
    // button closes the screen.
    protected boolean usePublicTopBar;
    protected int titleResId;

    protected TextView titleTextView;
    protected View backButton;

    private SCRecyclerView scRecyclerView;
    private boolean refreshing, loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        intent = getIntent();
        gson = HttpUtils.getGson();
        readerParams = new ReaderParams(activity);
        httpUtils = HttpUtils.getInstance(activity);
        int layout = initContentView();
        if (useFullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (useTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(layout);
        // The top bar is set up before binding, so a subclass's own click binding on the back
        // button replaces this one.
        if (usePublicTopBar) {
            titleTextView = findViewById(R.id.public_sns_topbar_title);
            backButton = findViewById(R.id.public_sns_topbar_back);
            if (titleTextView != null && titleResId != 0) {
                titleTextView.setText(titleResId);
            }
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
        ButterKnife.bind(this);
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (readerParams != null) {
            readerParams.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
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

    public abstract void initInfo(String json);

    public void errorInfo(String json) {

    }

    /**
     * Lays the list out (columns 0 for a plain list, else a grid of that many columns) and pages
     * it: pull to refresh asks for page 1 again, load-more for the next page.
     */
    protected void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int columns) {
        scRecyclerView = recyclerView;
        if (columns == 0) {
            MyContentLinearLayoutManager layoutManager = new MyContentLinearLayoutManager(activity);
            layoutManager.setOrientation(orientation);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(activity, columns);
            layoutManager.setOrientation(orientation);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                loadingMore = true;
                pageNum++;
                initData();
            }
        });
    }

    private void completeLoading() {
        if (refreshing && scRecyclerView != null) {
            scRecyclerView.refreshComplete();
            refreshing = false;
        } else if (loadingMore && scRecyclerView != null) {
            scRecyclerView.loadMoreComplete();
            loadingMore = false;
        }
    }

    protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {

        @Override
        public void onResponse(String response) {
            initInfo(response);
            completeLoading();
        }

        @Override
        public void onErrorResponse(String error) {
            errorInfo(error);
            completeLoading();
        }
    };
}
