/*
 * Base fragment that inflates and caches a layout, sets up shared request helpers and drives paged
 * list loading for subclasses. onCreateView inflates the subclass layout once and marks the
 * fragment prepared; onViewCreated then sets the activity, request parameters, HTTP helper and
 * optional EventBus registration before calling initView and initData. Subclasses send requests
 * with responseListener, which passes the body to initInfo or the error to errorInfo and then ends
 * whichever refresh or load-more indicator is active. Pull-to-refresh and load-more on the
 * recycler view update pageNumber and the refreshing/loadingMore flags and call initData again.
 */
package com.ixnevo.shipin.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.ixnevo.shipin.ui.view.screcyclerview.MyGridLayoutManager;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();

    protected FragmentActivity activity;
    protected ReaderParams readerParams;
    protected HttpUtils httpUtils;
    protected int pageNumber = 1;
    protected int index;
    protected View contentView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // onVisible runs only after onCreateView has set isPrepared, so hints that arrive before
        // the view exists are ignored.
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared && isVisibleToUser) {
            onVisible();
        }
    }

    /**
     * Registers only when a subclass has set eventBusEnabled before onViewCreated; the
     * isRegistered check stops a second registration when the view is recreated, which EventBus
     * would reject with an exception.
     */
    private synchronized void registerEventBus() {
        if (eventBusEnabled) {
            if (!EventBus.getDefault().isRegistered(this)) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "register EventBus!");
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Counterpart of registerEventBus, called from onDestroy so the fragment stops receiving
     * events once destroyed.
     */
    private synchronized void unRegisterEventBus() {
        if (eventBusEnabled) {
            if (EventBus.getDefault().isRegistered(this)) {
                {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "unregister EventBus!");
                    EventBus.getDefault().unregister(this);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Forcing the hint true here triggers onVisible once the view exists, after initView and
        // initData have run in onViewCreated.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept across view destruction; a reused view is first
        // detached from its old parent because a view cannot be added to a second parent.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            contentView = inflater.inflate(initContentView(), container, false);
            // Binding happens only on first inflation, so bound fields keep pointing at the cached
            // view.
            ButterKnife.bind(this, contentView);
        }
        isPrepared = true;
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // readerParams is created in onViewCreated, so it is null for a fragment destroyed before
        // its view was created.
        if (readerParams != null) {
            readerParams.destroy();
        }
        unRegisterEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the concrete subclass's simple name, matching onPageStart in onResume.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onViewCreated start!");
        super.onViewCreated(view, savedInstanceState);
        // These fields are set before initView and initData so subclasses can use them there;
        // pageNumber restarts at 1 whenever the view is recreated.
        activity = getActivity();
        readerParams = new ReaderParams(activity);
        httpUtils = HttpUtils.getInstance(activity);
        pageNumber = 1;
        registerEventBus();
        notchHeight = Constant.GETNotchHeight(activity);
        // Subclasses set NoHandleNoResult to skip this positioning; it also does nothing when the
        // layout has no such image.
        if (!NoHandleNoResult) {
            final View noResultImg = view.findViewById(R.id.fragment_option_noresult_img);
            if (noResultImg != null) {
                final View noResultView = view.findViewById(R.id.fragment_option_noresult);
                // 等待布局完成后再把无结果图片垂直居中
                noResultHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Until the container has a non-zero on-screen y, this re-posts itself
                        // every 100 ms; then the image's top margin becomes half of (screen height
                        // minus 120dp), less that y. Example: 1920px screen, 120dp = 360px, y =
                        // 300 gives (1920 - 360) / 2 - 300 = 480px.
                        int[] viewAxis = new int[2];
                        noResultView.getLocationOnScreen(viewAxis);
                        int y = viewAxis[1];
                        if (y != 0) {
                            // The cast requires the image to sit inside a LinearLayout.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noResultImg.getLayoutParams();
                            int screenHeight = ScreenSizeUtils.getInstance(activity).getScreenHeight();
                            int fragmentHeight = (screenHeight - ImageUtil.dp2px(activity, 120)) / 2;
                            params.topMargin = fragmentHeight - y;
                            noResultImg.setLayoutParams(params);
                            // Clearing the field marks positioning as done and ends the polling.
                            noResultHandler = null;
                        } else {
                            noResultHandler.sendEmptyMessageDelayed(0, 100);
                        }
                    }
                };
                // The no-argument Handler runs on the thread calling onViewCreated, the main
                // thread, so the view access above is on the UI thread.
                noResultHandler.sendEmptyMessageDelayed(0, 100);
            }
        }
        initView();
        initData();
    }

    /**
     * Non-null only while the no-result image is still waiting to be positioned.
     */
    Handler noResultHandler;

    public boolean NoHandleNoResult;

    /**
     * 设置RecyclerView左右边距
     *
     * @param recyclerView          RecyclerView
     * @param ifSetRecViewByGrid    ifSetRecViewByGrid
     * @param orientation           orientation
     * @param currentGridCount      currentGridCount
     */
    protected void setupRecyclerViewMargin(SCRecyclerView recyclerView, boolean ifSetRecViewByGrid, int orientation, int currentGridCount) {
        // Gives the list 10dp side margins; the cast requires the RecyclerView's parent to be a
        // LinearLayout, and currentGridCount is forwarded as the span count.
        LinearLayout.LayoutParams fl = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        fl.leftMargin = ImageUtil.dp2px(activity, 10);
        fl.rightMargin = fl.leftMargin;
        recyclerView.setLayoutParams(fl);
        setupRecyclerView(recyclerView, orientation, currentGridCount);
    }

    /**
     * 设置RecyclerView Layout Manager
     *
     * @param public_recyclerview_list_SCRecyclerView recyclerView
     * @param orientation           orientation
     * @param ifSetRecViewByGrid    ifSetRecViewByGrid
     */
    protected void setupRecyclerView(SCRecyclerView public_recyclerview_list_SCRecyclerView, int orientation, int ifSetRecViewByGrid) {
        // The third argument is a span count: 0 selects a linear manager, any other value a grid
        // with that many columns. The view is remembered so the listeners can end its refresh and
        // load-more states, which is why responseListener checks it for null.
        this.public_recyclerview_list_SCRecyclerView = public_recyclerview_list_SCRecyclerView;
        if (ifSetRecViewByGrid == 0) {
            linearLayoutManager = new MyContentLinearLayoutManager(activity);
            linearLayoutManager.setOrientation(orientation);
            public_recyclerview_list_SCRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            gridLayoutManager = new MyGridLayoutManager(activity, ifSetRecViewByGrid);
            gridLayoutManager.setOrientation(orientation);
            public_recyclerview_list_SCRecyclerView.setLayoutManager(gridLayoutManager);
        }
        public_recyclerview_list_SCRecyclerView.setLoadingListener(loadingListener);
    }

    protected GridLayoutManager gridLayoutManager;
    protected MyContentLinearLayoutManager linearLayoutManager;
    private SCRecyclerView public_recyclerview_list_SCRecyclerView;
    protected int notchHeight;

    /**
     * Set in onCreateView; gates onVisible in setUserVisibleHint.
     */
    public boolean isPrepared;

    protected void onVisible() {
    }

    /**
     * Takes effect only if set before onViewCreated.
     */
    protected boolean eventBusEnabled;

    /**
     * Layout resource inflated a single time by onCreateView.
     */
    public abstract int initContentView();

    public abstract void initView();

    /**
     * Called after view creation and again on each refresh and load-more, with pageNumber already
     * updated.
     */
    public abstract void initData();

    public void errorInfo(String info) {

    }

    /**
     * Receives each successful response body through responseListener, before the list indicators
     * are ended.
     */
    public abstract void initInfo(String data);

    protected boolean initialized = false;
    protected long timestamp;
    protected int itemCount;
    protected boolean refreshing;
    protected boolean loadingMore;
    protected int state;
    protected int pageCount;
    protected int margin;
    protected String title;

    protected void onItemClick2(int position, int i2, Object mUserInfo) {

    }

    protected void onItemLongClick(int position, int i2, Object mUserInfo) {

    }

    /**
     * Forwards clicks and long clicks to the overridable hooks, so subclasses can hand this one
     * listener to their adapters.
     */
    protected SCOnItemClickListener itemClickListener = new SCOnItemClickListener() {
        @Override
        public void OnItemClickListener(int position, int i2, Object mUserInfo) {
            onItemClick2(position, i2, mUserInfo);
        }

        @Override
        public void OnItemLongClickListener(int position, int i2, Object mUserInfo) {
            onItemLongClick(position, i2, mUserInfo);
        }
    };

    protected HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {

        @Override
        public void onErrorResponse(String error) {
            // Errors still end the active indicator so the list does not stay stuck in a loading
            // state.
            errorInfo(error);
            if (refreshing && public_recyclerview_list_SCRecyclerView != null) {
                public_recyclerview_list_SCRecyclerView.refreshComplete();
                refreshing = false;
            } else if (loadingMore && public_recyclerview_list_SCRecyclerView != null) {
                public_recyclerview_list_SCRecyclerView.loadMoreComplete();
                loadingMore = false;
            }

        }

        @Override
        public void onResponse(String response) {

            // initInfo runs before the indicator is ended, so new items are in place when
            // refreshing stops; refreshing is checked first, so only one indicator is ended per
            // response.
            initInfo(response);

            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, response + "  " + pageNumber);

            if (refreshing && public_recyclerview_list_SCRecyclerView != null) {
                public_recyclerview_list_SCRecyclerView.refreshComplete();
                refreshing = false;
            } else if (loadingMore && public_recyclerview_list_SCRecyclerView != null) {
                public_recyclerview_list_SCRecyclerView.loadMoreComplete();
                loadingMore = false;
            }
        }

    };

    protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {

        @Override
        public void onRefresh() {
            // Refresh clears the list through the resetList hook, turns load-more back on and
            // restarts from page 1.
            resetList();
            public_recyclerview_list_SCRecyclerView.setLoadingMoreEnabled(true);
            refreshing = true;
            pageNumber = 1;
            initData();
        }

        @Override
        public void onLoadMore() {
            // pageNumber is advanced before initData is called, so initData sees the page to load.
            pageNumber++;
            loadingMore = true;
            initData();
        }

    };

    /**
     * Hook for subclasses to clear their data before a refresh; does nothing here.
     */
    protected void resetList() {

    }

    //广告
    protected TTRewardVideoAd rewardVideoAd;
}
