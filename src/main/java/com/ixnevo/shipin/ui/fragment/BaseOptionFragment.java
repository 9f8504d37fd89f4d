/*
 * One fragment that shows one of several user lists, chosen by OPTION, through a shared
 * SCRecyclerView. initBaseData sets OPTION and the outside views. initView then picks the request
 * path, optional header holders and the adapter. initData posts a paged request for that path, and
 * initInfo parses the reply into the model class that matches OPTION. It merges the reply into
 * list or videoHistoryBeanList, refreshes header figures and switches between the list and the
 * empty-state view. The score and task-center headers share a withdraw flow that converts
 * current_score into whole cash units using scoretocash. EventBus events and the login button
 * reset paging and reload.
 */
package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.eventbus.RefreashTaskCemter;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.eventbus.RefreshShoucan;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.FavoriteBean;
import com.ixnevo.shipin.model.GoldHistoryBean;
import com.ixnevo.shipin.model.ISMaxCountBeen;
import com.ixnevo.shipin.model.MessageBean;
import com.ixnevo.shipin.model.MyOrderBean;
import com.ixnevo.shipin.model.PublicPage;
import com.ixnevo.shipin.model.ScoreBean;
import com.ixnevo.shipin.model.TaskCenterBean;
import com.ixnevo.shipin.model.UserCommentBean;
import com.ixnevo.shipin.model.VideoHistory;
import com.ixnevo.shipin.model.VideoHistoryBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.UserInfoActivity;
import com.ixnevo.shipin.ui.adapter.BaseOptionAdapter;
import com.ixnevo.shipin.ui.adapter.HistoryAdapter;
import com.ixnevo.shipin.ui.adapter.TaskCenterHeadAdapter;
import com.ixnevo.shipin.ui.adapter.TaskCenterHeadListAdapter;
import com.ixnevo.shipin.ui.dialog.GetDialog;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.AdvertisingUtils;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseOptionFragment extends BaseFragment {

    private static final String TAG = BaseOptionFragment.class.getSimpleName();

    @BindView(R.id.public_recycleview)
    public SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_option_noresult)
    public LinearLayout fragmentOptionNoresult;
    /**
     * Backing list for BaseOptionAdapter in every option except 7; its element type depends on
     * OPTION.
     */
    public List<ISMaxCountBeen> list;
    /**
     * Selects the screen variant; initView, initData and initInfo each branch on it, so it must be
     * set through initBaseData first.
     */
    public int OPTION;
    @BindView(R.id.fragment_option_noresult_try)
    TextView fragment_option_noresult_try;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentOptionNoresultText;
    /**
     * Owned by the caller and passed in through initBaseData; shown or hidden together with the
     * recycler view.
     */
    RelativeLayout listLayout;
    TextView chooseText, manageText;
    PublicPage pageData;
    /**
     * Only created for option 7, so a non-null value is what marks the history screen in the
     * empty-state check at the end of initInfo.
     */
    public List<BaseVideo> videoHistoryBeanList;
    public HistoryAdapter historyAdapter;
    public BaseOptionAdapter baseOptionAdapter;
    private TaskViewHolder taskViewHolder;
    @BindView(R.id.activity_recycleview_layout)
    FrameLayout activity_recycleview_layout;
    public ScoreViewHolder scoreViewHolder;
    /**
     * Score-to-cash ratio as text; when empty, the application-wide value is used instead, and the
     * chosen value must parse as a positive long.
     */
    private String scoretocash;
    public List<TaskCenterBean.TaskSingList> headList;
    public TaskCenterHeadAdapter taskCenterHeadAdapter;
    /**
     * Sign-in day count minus one, handed to TaskCenterHeadListAdapter.
     */
    private int total;
    private String rules;
    /**
     * Latest score from either the score or the task-center reply; scoreWithDraw reads it to
     * compute the amount.
     */
    private int current_score;
    private String score_rule;
    private String desc;
    /**
     * Reward-video helper; closing its ad triggers the sign-up call.
     */
    private AdvertisingUtils signupAdvertisingUtils;

    /**
     * Header for the score list (option 15); it reads fragment state such as activity and
     * score_rule, which is why it is an inner class.
     */
    class ScoreViewHolder {
        @BindView(R.id.exchange_cash)
        TextView exChangeCash;
        @BindView(R.id.with_draw)
        TextView withDraw;
        @BindView(R.id.item_head_gold_tv)
        TextView itemHeadGoldTv;
        @BindView(R.id.item_today_gold_tv)
        TextView itemTodayGoldTv;
        @BindView(R.id.item_head_total_gold_tv)
        TextView itemHeadTotalGoldTv;

        @BindView(R.id.item_head_integer_rule)
        LinearLayout itemHeadIntegerRule;
        @BindView(R.id.item_head_integer_layout)
        RelativeLayout itemHeadIntegerLayout;
        @BindView(R.id.activity_noresult_tv)
        TextView activity_noresult_tv;
        @BindView(R.id.item_socre_title)
        TextView item_socre_title;
        @BindView(R.id.item_today_socre_title)
        TextView item_today_socre_title;
        @BindView(R.id.item_total_socre_title)
        TextView item_total_socre_title;
        @BindView(R.id.item_socre_rule)
        TextView item_socre_rule;
        @BindView(R.id.item_socre_details)
        TextView item_socre_details;


        ScoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Withdraw goes ahead only when both stored flags are true; otherwise the user is sent to
         * UserInfoActivity instead of making the request.
         */
        @OnClick({R.id.with_draw, R.id.item_head_integer_rule})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.with_draw:
                    boolean isAlipaynameShow = ShareUitls.getBoolean(activity, "alipayname", false);
                    boolean isAlipayaccount = ShareUitls.getBoolean(activity, "alipayaccount", false);
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "ScoreViewHolder,isAlipaynameShow:" + isAlipaynameShow + ",isAlipayaccount:" + isAlipayaccount);

                    if (isAlipaynameShow && isAlipayaccount)
                        scoreWithDraw();
                    else
                        activity.startActivity(new Intent(activity, UserInfoActivity.class));
                    break;
                case R.id.item_head_integer_rule:
                    // Shows score_rule, which is empty until the first score reply has been parsed
                    // in initInfo.
                    new GetDialog().MovieTicketDialog(activity, String.format(LanguageUtil.getString(activity, R.string.jifenshuoming), Constant.getCurrencyUnit(activity)), score_rule);
                    break;
            }
        }
    }

    /**
     * Posts a withdrawal of whole cash units. Example: current_score 1250 with a ratio of 100
     * gives amount 12 and score 1200, so the remainder of 50 is kept. On success it shows a toast
     * and reloads through initData; on error it only logs.
     */
    private void scoreWithDraw() {
        ReaderParams params = new ReaderParams(activity);
        // Falls back to the application-wide ratio when none was set with setScoretocash.
        scoretocash = TextUtils.isEmpty(scoretocash) ? BWNApplication.applicationContext.scoretocash : scoretocash;
        // Integer division drops the remainder; a ratio that does not parse throws
        // NumberFormatException, and a ratio of 0 throws ArithmeticException.
        long amount = current_score / (Long.valueOf(scoretocash));
        // Sends the score actually spent (amount times ratio), not the full current_score.
        params.putExtraParams("score", amount * Long.valueOf(scoretocash));
        params.putExtraParams("amount", amount);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/withdraw", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {

            @Override
            public void onErrorResponse(String error) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "exception:" + error);
            }

            @Override
            public void onResponse(String response) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "response:" + response);
                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.cash_success));
                // Reloading refreshes the balance and the enable state of the withdraw buttons
                // from the server.
                BaseOptionFragment.this.initData();
            }

        });
    }

    /**
     * Header for the task center (option 22), holding the sign-in, balance and task grid views.
     */
    class TaskViewHolder {
        @BindView(R.id.head_sing_integer)
        TextView headSingInteger;
        @BindView(R.id.head_task_guide)
        ImageView headTaskGuide;
        @BindView(R.id.head_sing_layout)
        TextView headSingLayout;
        @BindView(R.id.activity_taskCenter_rcy)
        GridView activityTaskCenterRcy;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;
        @BindView(R.id.activity_taskcenter_title)
        TextView activity_taskcenter_title;
        @BindView(R.id.activity_taskcenter_head_layout)
        View activity_taskcenter_head_layout;

        @BindView(R.id.cash_integer)
        TextView cashInteger;
        @BindView(R.id.activity_taskcenter_cash)
        TextView taskcenterCash;

        TaskViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.activity_taskcenter_cash, R.id.head_sing_layout, R.id.item_head_integer_rule})
        public void onClick(View view) {
            switch (view.getId()) {
                // Same withdraw gate as the score header, so both screens share scoreWithDraw.
                case R.id.activity_taskcenter_cash:
                    boolean isAlipaynameShow = ShareUitls.getBoolean(activity, "alipayname", false);
                    boolean isAlipayaccount = ShareUitls.getBoolean(activity, "alipayaccount", false);
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "TaskViewHolder,isAlipaynameShow:" + isAlipaynameShow + ",isAlipayaccount:" + isAlipayaccount);

                    if (isAlipaynameShow && isAlipayaccount)
                        scoreWithDraw();
                    else
                        activity.startActivity(new Intent(activity, UserInfoActivity.class));
                    break;
                case R.id.head_sing_layout:
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "sign up start:" + BWNApplication.applicationContext.isShowAdvertising);
                    // Sign-in only starts through the reward video; when ads are off, tapping does
                    // nothing, and signUpUserCenter runs only from the ad's close callback.
                    if (BWNApplication.applicationContext.isShowAdvertising)
                        signupAdvertisingUtils.loadRewardVideoAd("signup");

                    break;
                case R.id.item_head_integer_rule:
                    // rules comes from the last task-center reply and is null before the first one
                    // arrives.
                    new GetDialog().MovieTicketDialog(activity, LanguageUtil.getString(activity, R.string.renwushuoming), rules);
                    break;
            }
        }
    }

    @Override
    public int initContentView() {
        // Set before the layout id is returned so the EventBus subscriptions below are registered.
        eventBusEnabled = true;
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {

        // The ad's close callback completes the sign-up, so sign-in depends on the user closing
        // the reward video.
        signupAdvertisingUtils = new AdvertisingUtils(this.activity, "946405591", 19) {

            @Override
            public void onAdCloseListener() {
                signUpUserCenter();
            }
        };
        headList = new ArrayList<>();
        list = new ArrayList<>();
        setupRecyclerView(publicRecycleview, 1, 0);
        // Only options 18, 22, 7, 12, 14, 11, 15 and 24 assign title; any other value leaves it
        // unset, and initData returns early when title is null.
        switch (OPTION) {
            case 18:
                fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_order));
                title = "/user/order-list";
                break;
            case 22:
                // The task center loads everything in one reply, so load-more is turned off.
                publicRecycleview.setLoadingMoreEnabled(false);
                View headview = LayoutInflater.from(activity).inflate(R.layout.activity_taskcenter_head, null);
                taskViewHolder = new TaskViewHolder(headview);
                ViewGroup.LayoutParams layoutParams = taskViewHolder.activity_taskcenter_head_layout.getLayoutParams();
                // Stretches the header to the full screen width, because the layout was inflated
                // without a parent and its own width would not be resolved against the list.
                layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
                taskViewHolder.activity_taskcenter_head_layout.setLayoutParams(layoutParams);
                taskViewHolder.activity_taskcenter_title.setText(String.format(LanguageUtil.getString(activity, R.string.activity_myInteger), Constant.getCurrencyUnit(activity)));
                publicRecycleview.addHeaderView(headview);
                title = "/task/center";
                taskViewHolder.headSingLayout.setBackground(MyShape.setMyshape(40, ContextCompat.getColor(activity, R.color.rank_4)));
                break;
            case 7:

                title = "/user/watch-log";
                videoHistoryBeanList = new ArrayList<>();
                // A guest sees a login button instead of the list, and initData skips the request
                // for this option until login.
                if (UserUtils.isLogin(activity)) {
                    fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_watchHistory));
                } else {
                    // Outlined button style: 3dp corners on each side, a 1-pixel border in
                    // maincolor and no fill.
                    fragment_option_noresult_try.setBackground(MyShape.setMyshape(activity, ImageUtil.dp2px(activity, 3), ImageUtil.dp2px(activity, 3), ImageUtil.dp2px(activity, 3), ImageUtil.dp2px(activity, 3), 1, ContextCompat.getColor(activity, R.color.maincolor), 0));
                    fragment_option_noresult_try.setPadding(ImageUtil.dp2px(activity, 20), ImageUtil.dp2px(activity, 6), ImageUtil.dp2px(activity, 20), ImageUtil.dp2px(activity, 6));
                    fragmentOptionNoresult.setVisibility(View.VISIBLE);
                    fragment_option_noresult_try.setText(LanguageUtil.getString(activity, R.string.LoginActivity_login));
                    listLayout.setVisibility(View.GONE);
                    fragment_option_noresult_try.setVisibility(View.VISIBLE);
                    fragment_option_noresult_try.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
                    fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_watchHistory_no_login));
                }
                break;
            case 12:
                fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_shoucang));
                title = "/user/fav-list";
                break;
            case 14:
                fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_notice));
                activity_recycleview_layout.setBackground(null);
                publicRecycleview.setBackground(null);
                title = "/user/message";
                break;
            case 11:
                fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_comment));
                title = "/user/comment";
                break;
            case 15:
                title = "/user/score";
                View head_sinView = LayoutInflater.from(activity).inflate(R.layout.item_my_integer_head, null);
                publicRecycleview.addHeaderView(head_sinView);
                scoreViewHolder = new ScoreViewHolder(head_sinView);
                // The cast assumes the score header's parent layout is a LinearLayout.
                LinearLayout.LayoutParams relativeParams = (LinearLayout.LayoutParams) scoreViewHolder.itemHeadIntegerLayout.getLayoutParams();
                relativeParams.leftMargin = ImageUtil.dp2px(activity, 10);
                relativeParams.rightMargin = ImageUtil.dp2px(activity, 10);
                scoreViewHolder.itemHeadIntegerLayout.setLayoutParams(relativeParams);
                scoreViewHolder.itemHeadIntegerLayout.setBackgroundResource(R.mipmap.my_sorce_bg);

                scoreViewHolder.item_today_socre_title.setText(String.format(LanguageUtil.getString(activity, R.string.activity_today_socre), Constant.getCurrencyUnit(activity)));
                scoreViewHolder.item_total_socre_title.setText(String.format(LanguageUtil.getString(activity, R.string.activity_total_socre), Constant.getCurrencyUnit(activity)));
                scoreViewHolder.item_socre_details.setText(String.format(LanguageUtil.getString(activity, R.string.activity_jifenmingxi), Constant.getCurrencyUnit(activity)));
                scoreViewHolder.item_socre_rule.setText(String.format(LanguageUtil.getString(activity, R.string.activity_jifenguize), Constant.getCurrencyUnit(activity)));
                scoreViewHolder.item_socre_title.setText(Constant.getCurrencyUnit(activity));

                break;
            // 提现明细
            case 24: {
                LinearLayout head = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_list_head, null);
                publicRecycleview.addHeaderView(head);
                title = "/user/extract-record";
                break;
            }
            default:
                break;
        }
        // Option 7 groups videos by date and uses HistoryAdapter; every other option shares
        // BaseOptionAdapter over list.
        if (OPTION != 7) {
            baseOptionAdapter = new BaseOptionAdapter(list, activity, OPTION, chooseText, manageText);
            publicRecycleview.setAdapter(baseOptionAdapter, true);
        } else {
            historyAdapter = new HistoryAdapter(videoHistoryBeanList, activity, chooseText, manageText);
            publicRecycleview.setAdapter(historyAdapter, true);
        }
        if (OPTION == 15) {
            // list is still empty here, so the score screen always starts with the no-score text
            // until data arrives.
            if (list.isEmpty()) {
                scoreViewHolder.activity_noresult_tv.setVisibility(View.VISIBLE);
                scoreViewHolder.activity_noresult_tv.setText(LanguageUtil.getString(activity, R.string.activity_noScore));
            } else {
                scoreViewHolder.activity_noresult_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 收到任务中心刷新事件时重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isWeChatLogin(RefreashTaskCemter login) {
        // Reloads only when the event's refreshTaskcenter flag is set.
        if (login.refreshTaskcenter) initData();
    }

    @Override
    public void initData() {
        // Sets request code 700 in LoginUtils before any load; onClick sets the same value before
        // opening login.
        LoginUtils.setRequestCode(700);
        //view还没初始化完问题
        if (title == null || (OPTION == 7 && !UserUtils.isLogin(activity)))
            return;
        readerParams = new ReaderParams(activity);
        // Paged lists send page_num; option 24 also fixes page_size at 20, while options 14 and 22
        // send no paging fields.
        switch (OPTION) {
            case 11:
            case 12:
            case 7:
            case 15:
            case 18:
                readerParams.putExtraParams("page_num", pageNumber + "");
                break;
            case 24:
                readerParams.putExtraParams("page_num", pageNumber + "");
                readerParams.putExtraParams("page_size", 20);
                break;
            default:
                break;
        }
        // The reply goes to responseListener, which is expected to call initInfo or errorInfo.
        HttpUtils.getInstance(activity).sendRequestRequestParams(title, readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void errorInfo(String error) {
        super.errorInfo(error);
        // Only a failed first page changes the empty-state views; a failed later page leaves the
        // list already shown.
        if (pageNumber == 1) {

            if (OPTION == 15) {
                if (list.isEmpty()) {
                    scoreViewHolder.activity_noresult_tv.setVisibility(View.VISIBLE);
                    scoreViewHolder.activity_noresult_tv.setText(LanguageUtil.getString(activity, R.string.activity_noScore));
                } else {
                    scoreViewHolder.activity_noresult_tv.setVisibility(View.GONE);
                }
            } else {
                fragmentOptionNoresult.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initInfo(String info) {
        // Each branch parses the reply into the model for that option, stores the page info and
        // sets index to the number of new items.
        if (OPTION == 7) {
            VideoHistory history = HttpUtils.getGson().fromJson(info, VideoHistory.class);
            pageData = history;
            index = history.list.size();
            historyAdapter.total_count = history.total_count;
            // Example: total_page 3 with current_page 2 and 10 items appends them; page 1 is
            // always accepted, even when empty, so the old contents are cleared.
            if ((history.current_page <= history.total_page && index != 0) || history.current_page == 1) {
                if (history.current_page == 1) {
                    historyAdapter.NoLinePosition = -1;
                    publicRecycleview.setLoadingMoreEnabled(true);
                    videoHistoryBeanList.clear();
                }
                for (VideoHistoryBean historyBean : history.list) {
                    for (BaseVideo video : historyBean.list) {
                        // Each video gets its group's date copied in, because the flat list loses
                        // the date grouping.
                        video.data = historyBean.date;
                        videoHistoryBeanList.add(video);
                        //处理全选问题
                        if (historyAdapter.AllChoose) {
                            // While select-all is on, new items are added to the checked set so
                            // the selection stays complete.
                            historyAdapter.checkedBookList.add(video);
                        }
                    }
                }
            }
            // On the last page, NoLinePosition points at the final item and load-more stops; for
            // example, 23 videos give 22.
            if (history.current_page >= history.total_page) {
                historyAdapter.NoLinePosition = (videoHistoryBeanList.size()) - 1;
                publicRecycleview.setLoadingMoreEnabled(false);
            }
            // Page 1 goes through HistoryAdapter's own NotifyDataSetChanged, and later pages go
            // through the standard notifyDataSetChanged.
            if (pageNumber == 1)
                historyAdapter.NotifyDataSetChanged();
            else
                historyAdapter.notifyDataSetChanged();
            if (historyAdapter.AllChoose) {
                historyAdapter.refreshBtn(false);
            }
        } else if (OPTION == 12) {
            FavoriteBean bean = HttpUtils.getGson().fromJson(info, FavoriteBean.class);
            pageData = bean;
            index = bean.list.size();
            baseOptionAdapter.total_count = bean.total_count;
            // Unlike option 7, this tests the requested pageNumber rather than the reply's
            // current_page.
            if ((bean.current_page <= bean.total_page && index != 0) || pageNumber == 1) {
                if (pageNumber == 1) {
                    baseOptionAdapter.NoLinePosition = -1;
                    publicRecycleview.setLoadingMoreEnabled(true);
                    list.clear();
                }
                list.addAll(bean.list);
                //处理全选问题
                if (baseOptionAdapter.AllChoose) {
                    baseOptionAdapter.checkedBookList.addAll(bean.list);
                    baseOptionAdapter.refreshBtn(12, false);
                }
            }
            if (bean.current_page >= bean.total_page) {
                baseOptionAdapter.NoLinePosition = list.size() - 1;
                publicRecycleview.setLoadingMoreEnabled(false);
            }
            baseOptionAdapter.notifyDataSetChanged();
        } else if (OPTION == 11) {
            UserCommentBean bean = HttpUtils.getGson().fromJson(info, UserCommentBean.class);
            pageData = bean;
            index = bean.list.size();
            if (bean.current_page <= bean.total_page && index != 0) {
                if (pageNumber == 1) {
                    baseOptionAdapter.NoLinePosition = -1;
                    publicRecycleview.setLoadingMoreEnabled(true);
                    list.clear();
                }
                list.addAll(bean.list);
            }
            if (bean.current_page >= bean.total_page) {
                baseOptionAdapter.NoLinePosition = list.size() - 1;
                publicRecycleview.setLoadingMoreEnabled(false);
            }
            baseOptionAdapter.notifyDataSetChanged();
        } else if (OPTION == 14) {
            MessageBean bean = HttpUtils.getGson().fromJson(info, MessageBean.class);
            pageData = bean;
            index = bean.list.size();
            // Items are added only when pageNumber is 1.
            if (bean.current_page <= bean.total_page && index != 0) {
                if (pageNumber == 1) {
                    list.clear();
                    publicRecycleview.setLoadingMoreEnabled(true);
                    list.addAll(bean.list);
                }
            }
            if (bean.current_page >= bean.total_page) {
                publicRecycleview.setLoadingMoreEnabled(false);
            }
            baseOptionAdapter.notifyDataSetChanged();
        } else if (OPTION == 15) {
            ScoreBean bean = HttpUtils.getGson().fromJson(info, ScoreBean.class);
            pageData = bean;
            // Kept for the rule dialog and the withdraw amount in the score header.
            score_rule = bean.score_rule;
            current_score = bean.current_score;
            if (scoreViewHolder != null) {
                scoreViewHolder.itemTodayGoldTv.setText(bean.today_score + "");
                scoreViewHolder.itemHeadTotalGoldTv.setText("" + bean.total_score);
                scoreViewHolder.itemHeadGoldTv.setText(bean.current_score + "");
                // Example: current_score 350 with a ratio of 100 shows 3 cash units and enables
                // withdraw; a score of 80 gives 0 and greys the button out.
                long amount = (bean.current_score) / Long.valueOf(TextUtils.isEmpty(scoretocash) ? BWNApplication.applicationContext.scoretocash : scoretocash);
                scoreViewHolder.exChangeCash.setText(String.format("%d%s", amount, LanguageUtil.getString(activity, R.string.cash_unit)));
                if (amount >= 1) {
                    scoreViewHolder.withDraw.setEnabled(true);
                    scoreViewHolder.withDraw.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
                } else {
                    scoreViewHolder.withDraw.setEnabled(false);
                    scoreViewHolder.withDraw.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_cc));
                }
            }
            index = bean.list.size();
            if (bean.current_page <= bean.total_page && index != 0) {
                if (pageNumber == 1) {
                    list.clear();
                    baseOptionAdapter.NoLinePosition = -1;
                    publicRecycleview.setLoadingMoreEnabled(true);
                }
                list.addAll(bean.list);
            }
            if (bean.current_page >= bean.total_page) {
                baseOptionAdapter.NoLinePosition = list.size() - 1;
                publicRecycleview.setLoadingMoreEnabled(false);
            }
            baseOptionAdapter.notifyDataSetChanged();
        } else if (OPTION == 22) {
            // The task-center reply always replaces the whole list, since it is not paged.
            list.clear();
            TaskCenterBean taskCenterBean = HttpUtils.getGson().fromJson(info, TaskCenterBean.class);

            // The ad block shows only when the reply carries a non-zero ad_type, ads are enabled
            // globally and showAdvertise[8] is set.
            if (taskCenterBean.advert != null && taskCenterBean.advert.ad_type != 0) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "taskcenter advertising!");
                if (BWNApplication.applicationContext.isShowAdvertising) {
                    if (BWNApplication.applicationContext.showAdvertise[8]) {
                        taskViewHolder.list_ad_view_layout.setVisibility(View.VISIBLE);
                        taskViewHolder.list_ad_view_layout.setLabelFor(Gravity.CENTER);
                        taskCenterBean.advert.setAd_type(2);
                        taskCenterBean.advert.setAd(activity, taskViewHolder.list_ad_view_layout, 1, "946405911");
                    }
                }
            }

            // Example: sign_days 4 gives total 3.
            total = taskCenterBean.sign_info.sign_days - 1;
            taskViewHolder.headSingInteger.setText(taskCenterBean.info.score + "");
            current_score = taskCenterBean.info.score;
            // Same cash conversion and button enabling as the score header, based on the
            // task-center score.
            long cash = (taskCenterBean.info.score) / Long.valueOf(TextUtils.isEmpty(scoretocash) ? BWNApplication.applicationContext.scoretocash : scoretocash);
            taskViewHolder.cashInteger.setText(String.format("%d%s", cash, LanguageUtil.getString(activity, R.string.cash_unit)));
            if (cash >= 1) {
                taskViewHolder.taskcenterCash.setEnabled(true);
                taskViewHolder.taskcenterCash.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            } else {
                taskViewHolder.taskcenterCash.setEnabled(false);
                taskViewHolder.taskcenterCash.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_cc));
            }
            rules = taskCenterBean.info.rules;
            //签到
            headList.clear();
            headList.addAll(taskCenterBean.sign_info.sign_list);
            LinearLayoutManager head_sing_layoutManager = new LinearLayoutManager(activity);
            head_sing_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A new adapter is built on every reply over the shared headList, which was just
            // refilled.
            TaskCenterHeadListAdapter taskCenterHeadListAdapter = new TaskCenterHeadListAdapter(activity, headList, total);
            taskViewHolder.activityTaskCenterRcy.setAdapter(taskCenterHeadListAdapter);

            list.addAll(taskCenterBean.task_menu);
            baseOptionAdapter.notifyDataSetChanged();
            // sign_status 0 shows the sign-in label; any other value shows the already-signed
            // label.
            if (taskCenterBean.sign_info.sign_status == 0) {
                taskViewHolder.headSingLayout.setText(LanguageUtil.getString(activity, R.string.fragment_sing));
            } else {
                taskViewHolder.headSingLayout.setText(LanguageUtil.getString(activity, R.string.fragment_yising));
            }
        } else if (OPTION == 18) {
            MyOrderBean bean = HttpUtils.getGson().fromJson(info, MyOrderBean.class);
            pageData = bean;
            index = bean.list.size();
            if (bean.current_page <= bean.total_page && index != 0) {
                if (pageNumber == 1) {
                    list.clear();
                    publicRecycleview.setLoadingMoreEnabled(true);
                }
                list.addAll(bean.list);
            }
            if (bean.current_page >= bean.total_page) {
                publicRecycleview.setLoadingMoreEnabled(false);
            }
            baseOptionAdapter.notifyDataSetChanged();
        } else if (OPTION == 24) {
            // pageData is not updated for this option, unlike the other paged branches.
            GoldHistoryBean bean = HttpUtils.getGson().fromJson(info, GoldHistoryBean.class);
            index = bean.list.size();
            if (bean.current_page <= bean.total_page && index != 0) {
                if (pageNumber == 1) {
                    list.clear();
                    publicRecycleview.setLoadingMoreEnabled(true);
                }
                list.addAll(bean.list);
            }
            if (bean.current_page >= bean.total_page) {
                publicRecycleview.setLoadingMoreEnabled(false);
            }
            baseOptionAdapter.notifyDataSetChanged();
        }
        // The score screen keeps the list and header visible and shows the no-score text inside
        // the header; the other screens swap the whole list for the empty-state view.
        if (OPTION == 15) {
            if (list.isEmpty()) {
                scoreViewHolder.activity_noresult_tv.setVisibility(View.VISIBLE);
                scoreViewHolder.activity_noresult_tv.setText(LanguageUtil.getString(activity, R.string.activity_noScore));
            } else {
                scoreViewHolder.activity_noresult_tv.setVisibility(View.GONE);
            }
        } else {
            // Option 7 checks videoHistoryBeanList, since list stays empty there; every other
            // option checks list.
            if (videoHistoryBeanList != null ? videoHistoryBeanList.isEmpty() : list.isEmpty()) {
                publicRecycleview.setVisibility(View.GONE);
                fragmentOptionNoresult.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
            } else {
                listLayout.setVisibility(View.VISIBLE);
                publicRecycleview.setVisibility(View.VISIBLE);
                fragmentOptionNoresult.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.fragment_option_noresult_try})
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_option_noresult_try) {
            long currentTimeMillis = System.currentTimeMillis();
            // Taps within 800 ms of the last accepted one are ignored, so the login screen opens
            // once.
            if ((currentTimeMillis - timestamp) <= 800) return;
            timestamp = currentTimeMillis;
            LoginUtils.setRequestCode(700);
            LoginUtils.goToLogin(activity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShoucan refreshShoucan) {
        // History is skipped because it is reloaded through the RefreshMine event instead.
        if (OPTION != 7) {
            pageNumber = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Restores the logged-in empty-state text and list for history, which undoes the guest
        // view set up in initView, before reloading from page 1.
        pageNumber = 1;
        if (OPTION == 7) {
            fragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.no_data_watchHistory));
            fragment_option_noresult_try.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }
        initData();
    }

    /**
     * A non-empty value takes priority over the application-wide ratio in every cash calculation.
     */
    public void setScoretocash(String scoretocash) {
        this.scoretocash = scoretocash;
    }

    /**
     * Needs to run before initView, errorInfo and initInfo, which read OPTION and listLayout;
     * chooseText and manageText are passed on to the adapters unchanged.
     */
    public void initBaseData(int option, TextView chooseText, TextView manageText, RelativeLayout listLayout) {
        this.OPTION = option;
        this.chooseText = chooseText;
        this.manageText = manageText;
        this.listLayout = listLayout;
    }
}
