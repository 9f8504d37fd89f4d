/*
 * Profile tab: a recycler view whose only content is an inflated header holding the user card, a
 * VIP block, a tab grid and a list of entries. initView builds the header, the lists and the
 * adapters, and initData posts a request to /user/center. initInfo parses a UserInfoItem JSON
 * string and refills the shared lists in place, then notifies the adapters, so initView has to run
 * before it. Clicks on the grid, the list and the header buttons share one 800 ms debounce
 * timestamp, go through LoginUtils.goToLogin where login is needed, and either start activities or
 * trigger reward-video ads. A RefreshMine event reruns the request.
 */
package com.ixnevo.shipin.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.model.AppIntent;
import com.ixnevo.shipin.model.MineModel;
import com.ixnevo.shipin.model.TaskCenterListBean;
import com.ixnevo.shipin.model.UserInfoItem;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.UserInfoActivity;
import com.ixnevo.shipin.ui.adapter.MineListAdapter;
import com.ixnevo.shipin.ui.adapter.MineTabAdapter;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.view.MyListView;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.AdvertisingUtils;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.RewardAdvertisingUtils;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    @BindView(R.id.public_recycleview) SCRecyclerView public_recycleview;
    private MineListAdapter mineListAdapter;
    private MineTabAdapter mineTabAdapter;
    private static final String TAG = MineFragment.class.getSimpleName();
    private ViewHolder viewHolder;
    private String token = "";
    /**
     * Points-to-cash divisor from the server; it is also copied to the application object and
     * passed on to tab intents and the task center.
     */
    private String scoretocash;
    /**
     * Backing list of mine_list: server tasks first, then an optional advert entry, then the local
     * entries.
     */
    private List<MineModel> mineModels;
    private List<AppIntent> tab_bar;
    private UserInfoItem userInfoItem;
    private String alipayaccount;

    private String alipayname;
    /**
     * Fixed entries built once by getMineModelList; initInfo appends them after the server items
     * on every refresh.
     */
    private List<MineModel> mineModelsLocal;
    /**
     * Ad helpers whose close callbacks run signUpUserCenter, shareForScore or commentForScore.
     */
    private AdvertisingUtils rechargeAdvertisingUtils;
    private AdvertisingUtils signAdvertisingUtils;
    private AdvertisingUtils shareAdvertisingUtils;
    private RewardAdvertisingUtils commentAdvertisingUtils;

    /**
     * Used when the response has no uid: it clears the stored token and UID and puts the header
     * back to the guest avatar, login prompt and register-points text, and hides the VIP badge.
     */
    private void setNoLoginLayout() {

                            UserUtils.putToken(activity,null);
                            UserUtils.putUID(activity,null);


        viewHolder.mine_avatar.setImageResource(R.mipmap.icon_def_head);
                            viewHolder.mine_user_texts.get(0).setText(LanguageUtil.getString(activity,R.string.user_login));
                            viewHolder.mine_user_texts.get(1).setText(String.format(LanguageUtil.getString(activity,R.string.fragment_registerPoints), Constant.getCurrencyUnit(activity)));
                            viewHolder.mine_vip_status.setVisibility(View.GONE);
    }

    @Override
    public int initContentView() {
        // Sets the flag before the layout id is returned, so the refresh subscriber below is
        // enabled for this fragment.
        eventBusEnabled = true;
        return R.layout.public_recycleview;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        httpUtils = HttpUtils.getInstance(activity);
        // Posts the user center request; the response goes to responseListener.
        httpUtils.sendRequestRequestParams("/user/center",readerParams.generateParamsJson(),true,responseListener);
    }

    @Override
    @SuppressLint("SetTexti8n")
    public void initInfo(String info) {
// An empty response is ignored and the current screen is left unchanged.
if (!TextUtils.isEmpty(info)){
    userInfoItem = HttpUtils.getGson().fromJson(info,UserInfoItem.class);
    LoginUtils.log(LoginUtils.LOG.LOGI,TAG , "userInfoItem:" + userInfoItem.toString());
    // Cleared before rebuilding so that repeated refreshes do not stack duplicate entries.
    mineModels.clear();
    if (userInfoItem != null) {
        BWNApplication.applicationContext.isVip = userInfoItem.getIs_vip() == 1;
        LoginUtils.log(LoginUtils.LOG.LOGI,TAG, "isVideoVip:" + BWNApplication.applicationContext.isVip);
    }
    if (userInfoItem != null){
        scoretocash = userInfoItem.scoretocash;
        BWNApplication.applicationContext.scoretocash = scoretocash;
        alipayaccount = userInfoItem.alipayaccount;
        alipayname = userInfoItem.alipayname;
        // Stored as uid-nickname, for example uid 42 with nickname Ann gives "42-Ann".
        ShareUitls.putString(activity,"nickname", String.format(Locale.getDefault(),"%s-%s",userInfoItem.uid,userInfoItem.nickname));
        LoginUtils.log(LoginUtils.LOG.LOGI,TAG , "scoretocash:" + scoretocash + ",alipayaccount:" + alipayaccount + ",alipayname:" + alipayname);
    }

    // Server tasks are flagged as online and login-only, so a list click sends them through the
    // login check and the action branch, not the intent branch.
    if (userInfoItem.task_center.list != null && ! userInfoItem.task_center.list.isEmpty()) {
        for (MineModel mineModel : userInfoItem.task_center.list) {
            mineModel.isonLine = true;
            mineModel.needLogin = true;
        }
        mineModels.addAll(userInfoItem.task_center.list);
    }

    // A non-zero ad_type adds an advert row after the tasks and sets isTopLine to false on the
    // first local entry; otherwise that entry gets isTopLine true. Both cases need mineModelsLocal
    // to be non-empty.
    if (userInfoItem.advert != null && userInfoItem.advert.ad_type != 0) {
        mineModelsLocal.get(0).isTopLine = false;
        mineModels.add(new MineModel(userInfoItem.advert));
    }else {
        mineModelsLocal.get(0).isTopLine = true;
    }

    // The task center banner is shown only when both the title and the description are non-empty.
    if (!userInfoItem.task_center.title.isEmpty() && !userInfoItem.task_center.desc.isEmpty()){
        viewHolder.mine_go_taskcenter_layout.setVisibility(View.VISIBLE);
        viewHolder.mine_go_taskcenter_title.setText(userInfoItem.task_center.title);
        viewHolder.mine_go_taskcenter_right.setText(userInfoItem.task_center.desc);
    }else {
        viewHolder.mine_go_taskcenter_layout.setVisibility(View.GONE);
    }

    if (userInfoItem.vip_info != null){
        viewHolder.fragmentVipTexts.get(0).setText(userInfoItem.vip_info.title);
        viewHolder.fragmentVipTexts.get(1).setText(userInfoItem.vip_info.desc);
    }

    LoginUtils.log(LoginUtils.LOG.LOGI,TAG , "last_vip_time:" + userInfoItem.last_vip_time);
    mineModels.addAll(mineModelsLocal);

    // A null uid is treated as logged out.
    if (userInfoItem.getUid() == null){
        setNoLoginLayout();
    }else {
        MyGlide.GlideImageHeadNoSize(activity, userInfoItem.getAvatar(), viewHolder.mine_avatar);
        viewHolder.mine_user_texts.get(0).setText(userInfoItem.getNickname());
        viewHolder.mine_user_texts.get(1).setText( "ID: " + userInfoItem.getUid());
        token = UserUtils.getToken(activity);

        viewHolder.mine_vip_status.setVisibility(View.VISIBLE);
        if(userInfoItem.getIs_vip()==1){
            viewHolder.mine_vip_status.setImageResource(R.mipmap.icon_isvip);
        }else{
            viewHolder.mine_vip_status.setImageResource(R.mipmap.icon_novip);
        }
    }


    List<AppIntent> tab_bar = userInfoItem.tab_bar;

    // Layout example: three tabs give 4 columns, while two tabs give 2 columns.
    if (tab_bar != null && ! tab_bar.isEmpty()){
        if (userInfoItem.tab_bar.size() > 2){
            viewHolder.item_head_tab_layout.setNumColumns(4);
        }else {
            viewHolder.item_head_tab_layout.setNumColumns(2);
        }
        this.tab_bar.clear();

        // The second tab shows the first tab's points converted to cash using integer division.
        // For example, num "500" with scoretocash "100" gives 5 followed by the cash unit. An
        // empty or "0" divisor skips the conversion.
        if (userInfoItem.tab_bar.size() > 1 && ! TextUtils.isEmpty(scoretocash) && !"0".equals(scoretocash)) {
            userInfoItem.tab_bar.get(1).num = (Long.valueOf(userInfoItem.tab_bar.get(0).num)
                    / Long.valueOf(scoretocash)) + LanguageUtil.getString(activity,R.string.cash_unit);
        }
        this.tab_bar.addAll(userInfoItem.tab_bar);

        mineTabAdapter.notifyDataSetChanged();

        // The listener is replaced on every refresh; it reads the field list, not the local list
        // that shadows it.
        viewHolder.item_head_tab_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long time = System.currentTimeMillis();
                // The timestamp is shared with the list and the header buttons, so any tap within
                // 800 ms of another one in this fragment is dropped.
                if (time - timestamp <= 800L){
                    return;
                }
                timestamp = time;
                // Reads from the fragment's tab_bar, which holds the tabs currently shown in the
                // grid.
                AppIntent appIntent = MineFragment.this.tab_bar.get(position);
                // The request code is set before goToLogin: 600 for the message tab and 700 for
                // every other tab.
                if ("message".equals(appIntent.action)){
                    LoginUtils.setRequestCode(600);
                }else {
                    LoginUtils.setRequestCode(700);
                }
                // The intent starts only when goToLogin returns true.
                if (LoginUtils.goToLogin(activity)){
                    appIntent.startIntent(activity,scoretocash);
                }
            }
        });
    }

    public_recycleview.setLoadingMoreEnabled(false);
    mineListAdapter.notifyDataSetChanged();
}

    }

    @Override
    public void initView() {
        setupRecyclerView(public_recycleview,1,0);


        // The header is inflated with no parent, so the layout params of its root from the XML are
        // not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_mine_head, null);
        viewHolder = new ViewHolder(view);
        // Sets the spacer view to 10 dp; ImageUtil.dp2px converts that value to pixels for the
        // current screen.
        ViewGroup.LayoutParams layoutParams = viewHolder.fragment_main_head_heigth.getLayoutParams();
        layoutParams.height = ImageUtil.dp2px(activity,10.0F);
        viewHolder.fragment_main_head_heigth.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = viewHolder.mine_login_LinearLayout_layout.getLayoutParams();
        // Stretches the login card to the full screen width.
        layoutParams2.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        viewHolder.mine_login_LinearLayout_layout.setLayoutParams(layoutParams2);

        public_recycleview.addHeaderView(view);

        // The recycler adapter binds nothing itself; the visible content is the header added
        // above.
        setAdapterInSelf();

        // getMineModelList has to run before the tab adapter is built, because it is where tab_bar
        // is created.
        mineListAdapter = new MineListAdapter(activity,getMineModelList());
        viewHolder.mine_list.setAdapter(mineListAdapter);

        mineTabAdapter = new MineTabAdapter(activity,tab_bar);
        viewHolder.item_head_tab_layout.setAdapter(mineTabAdapter);
        initListener();

        rechargeAdvertisingUtils = new AdvertisingUtils(activity,"YOUR_CSJ_AD_SLOT_ID",19) {
            @Override
            public void onAdCloseListener() {
                signUpUserCenter();
            }
        };
        signAdvertisingUtils = new AdvertisingUtils(activity,"YOUR_CSJ_AD_SLOT_ID",19) {
            @Override
            public void onAdCloseListener() {
                signUpUserCenter();
            }
        };

        shareAdvertisingUtils = new AdvertisingUtils(activity,"YOUR_CSJ_AD_SLOT_ID",19) {
            @Override
            public void onAdCloseListener() {
                shareForScore();
            }
        };

        // The comment task uses a RewardAdvertisingUtils instance, which initListener shows
        // through showRewardVideo; the other three helpers load their ad with loadRewardVideoAd.
        commentAdvertisingUtils = new RewardAdvertisingUtils(activity,"YOUR_GDT_AD_SLOT_ID",19) {
            @Override
            public void onAdCloseListener() {
                commentForScore();
            }
        };

    }

    private void setAdapterInSelf() {
        public_recycleview.setAdapter(new BaseRecAdapter() {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public BaseRecViewHolder onCreateHolder() {
                return null;
            }

            @Override
            public void onHolder(BaseRecViewHolder holder, Object object, int position) {

            }
        });
    }

    /**
     * Creates the three shared lists, fills the local entries and seeds mineModels with them, so
     * the list shows local rows before any response arrives.
     */
    private List<MineModel> getMineModelList(){
        mineModelsLocal = new ArrayList<>();
        mineModels = new ArrayList<>();
        tab_bar = new ArrayList<>();
        MineModel.addMineLocalList(activity,mineModelsLocal);
        mineModels.clear();
        mineModels.addAll(mineModelsLocal);
        return mineModels;
    }

    private void initListener() {
        viewHolder.mine_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long time = System.currentTimeMillis();
                if (time - timestamp <= 800L){
                    return;
                }
                timestamp = time;
                // The click position indexes mineModels directly, so it assumes the list has no
                // header rows of its own.
                MineModel mineModel = mineModels.get(position);
                LoginUtils.setRequestCode(700);
                // Entries that need login stop here when goToLogin returns false.
                if (mineModel.needLogin){
                    if (! LoginUtils.goToLogin(activity)){
                        return;//登陆失败，返回
                    }
                }
                // Local entries that carry an intent start an activity. The settings entry,
                // matched by its title, requires login and gets the alipay name and account as
                // extras.
                if (!mineModel.isonLine && mineModels.get(position).intent != null){
                    if (activity.getString(R.string.MineNewFragment_set).equals(mineModel.title)){
                        if (! LoginUtils.goToLogin(activity)){
                            return;//登陆失败，返回
                        }
                    }
                    if (activity.getString(R.string.MineNewFragment_set).equals(mineModel.title)){
                        Intent intent =  mineModels.get(position).intent;
                        intent.putExtra("alipayname",alipayname);
                        intent.putExtra("alipayaccount",alipayaccount);
                        startActivity(intent);
                    }else {
                        startActivity(mineModels.get(position).intent);
                    }
                }else if (mineModel.action != null){
                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"states:" + mineModel.states);
                    if ("index".equals(mineModel.action)){
                        if ("0".equals(mineModel.states)){
                            commentAdvertisingUtils.showRewardVideo();
                        }
                    }else if ("share_app".equals(mineModel.action)){
                        if ("0".equals(mineModel.states)){
                            shareAdvertisingUtils.loadRewardVideoAd("share");
                        }
                    } else {
                        new TaskCenterListBean(mineModel.action).taskCenter(activity);
                    }
                }


            }
        });
    }

    /**
     * Inner class so its click handler can reach the fragment's activity, ad helpers and debounce
     * timestamp.
     */
    public class ViewHolder{

        @BindView(R.id.mine_avatar) ImageView mine_avatar;
        @BindView(R.id.mine_user_vip_status_image) ImageView mine_vip_status;
        @BindView(R.id.mine_login_LinearLayout) LinearLayout mine_login_LinearLayout;
        @BindView(R.id.mine_go_taskcenter_layout) View mine_go_taskcenter_layout;
        @BindView(R.id.mine_go_taskcenter_title) TextView mine_go_taskcenter_title;
        @BindView(R.id.mine_go_taskcenter_right) TextView mine_go_taskcenter_right;
        @BindView(R.id.fragment_sing_layout) LinearLayout fragment_sing_layout;

        @BindView(R.id.fragment_sing_tv) TextView fragment_sing_tv;
        @BindView(R.id.item_head_tab_layout) GridView item_head_tab_layout;
        @BindView(R.id.mine_list) MyListView mine_list;

        @BindView(R.id.mine_login_LinearLayout_layout) View mine_login_LinearLayout_layout;
        @BindView(R.id.fragment_recharge_layout) LinearLayout fragment_recharge_layout;
        @BindView(R.id.fragment_main_head_heigth) View fragment_main_head_heigth;

        @BindViews({R.id.mine_user_title_tv,R.id.mine_user_des_tv}) List<TextView> mine_user_texts;
        @BindViews({R.id.fragment_vip_tv,R.id.fragment_vip_time_tv}) List<TextView> fragmentVipTexts;

        public ViewHolder(View view){ButterKnife.bind(this,view);}

        /**
         * Handles the four header buttons and shares the 800 ms debounce with the grid and the
         * list.
         */
        @OnClick({R.id.mine_login_LinearLayout,R.id.mine_go_taskcenter_layout
        ,R.id.fragment_sing_layout
        ,R.id.fragment_recharge_layout})
        public void onClick(View view){
            long time = System.currentTimeMillis();
            if (time - timestamp <= 800L){
                return;
            }
            timestamp = time;
            LoginUtils.setRequestCode(700);

            // Recharge skips the login check and loads its ad only when isShowAdvertising is set;
            // the other three buttons require login first.
            if (view.getId() == R.id.fragment_recharge_layout){
                LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"fragment_recharge_layout!");
                if (BWNApplication.applicationContext.isShowAdvertising) {
                    rechargeAdvertisingUtils.loadRewardVideoAd("recharge");
                }
            }else {
                if (! LoginUtils.goToLogin(activity)){
                    return;//登陆失败，返回
                }
                Intent intent = null;
                switch (view.getId()){
                    case R.id.mine_login_LinearLayout:
                        intent = new Intent(activity, UserInfoActivity.class);
                        intent.putExtra("alipayname",alipayname);
                        intent.putExtra("alipayaccount",alipayaccount);
                        startActivity(intent);
                        break;
                    case R.id.mine_go_taskcenter_layout:{
                        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"go to task center!");

                        // Opens PublicActivity with OPTION 22, the task center title and the
                        // scoretocash value.
                        startActivity(
                                new Intent(new Intent(activity, PublicActivity.class)
                                                .putExtra("OPTION",22)
                                                .putExtra("title",LanguageUtil.getString(activity,R.string.activity_taskcenter)))
                                        .putExtra("scoretocash",scoretocash));
                    }
                    break;
                    case R.id.fragment_sing_layout:
                        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"fragment_sing_layout!");
                        // Sign-in likewise does nothing unless isShowAdvertising is set; the ad's
                        // close callback then runs signUpUserCenter.
                        if (BWNApplication.applicationContext.isShowAdvertising) {
                            signAdvertisingUtils.loadRewardVideoAd("sign");
                        }
                        break;

                }
            }


        }

    }

    /**
     * Delivered on the main thread; it repeats the /user/center request so the header and lists
     * are rebuilt from the new response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        refreshData();
    }

    public void refreshData(){
        initData();
    }

}
