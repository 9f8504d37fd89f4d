/*
 * Builds a small feedback menu screen whose list offers three entries: the user's past feedback,
 * the feedback form, and message notices. initView fills mineModelsLocal and hands it to
 * MineListAdapter, so a row's position is also its index into that list. onCreate sets login
 * request code 700 and, when LoginUtils.goToLogin returns true, opens the message notice screen
 * straight away. onResume reads and clears a static success flag owned by FeedBakcPostActivity, so
 * a submission made there is confirmed here once.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.model.MineModel;
import com.ixnevo.shipin.ui.adapter.MineListAdapter;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.MyListView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {


    private static final String TAG = FeedBackActivity.class.getSimpleName();
    @BindView(R.id.action_list)
    MyListView action_list;
    private MineListAdapter mineListAdapter;
    /**
     * Backs the adapter and the click handler alike, so its order is the on-screen row order.
     */
    private List<MineModel> mineModelsLocal = new ArrayList<>();

    @Override
    public int initContentView() {
        // These two fields are set before the layout id is returned so the base class can show the
        // shared top bar with this title.
        usePublicTopBar = true;
        titleResId = R.string.FeedBackActivity_title;
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        // Clearing first keeps entries from doubling if initView runs again on the same instance.
        mineModelsLocal.clear();
        mineModelsLocal.add(new MineModel(R.mipmap.my_feed_book, false, LanguageUtil.getString(activity, R.string.activityMyFeedBack), "",new Intent(activity,FeedBackListActivity.class)));
        mineModelsLocal.add(new MineModel(R.mipmap.yijian_feed_book, false, LanguageUtil.getString(activity, R.string.activityFeedBack), "",new Intent(activity, FeedBakcPostActivity.class)));
        // Carries the same OPTION and title extras that onCreate uses to open the notice screen.
        mineModelsLocal.add(new MineModel(R.mipmap.message, false, LanguageUtil.getString(activity, R.string.activityMessage), "",new Intent(activity,PublicActivity.class).putExtra("OPTION",14).putExtra("title",LanguageUtil.getString(activity,R.string.activity_message_notice_title))));
        mineListAdapter = new MineListAdapter(activity, mineModelsLocal);
        action_list.setAdapter(mineListAdapter);

        action_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignore clicks that follow the previous one within 800 ms
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime <= 800L) {
                    return;
                }
                lastClickTime = currentTime;
                // Indexes the local list by the clicked position, which is only correct while the
                // adapter shows this list unfiltered and in the same order.
                MineModel mineModel = mineModelsLocal.get(position);
                // The request code is set before any login check so that a login started from a
                // row uses 700.
                LoginUtils.setRequestCode(700);
                // Only rows flagged needLogin reach goToLogin, and a false result stops the click
                // here.
                if (mineModel.needLogin && !LoginUtils.goToLogin(activity)) {
                    return;
                }
                // Rows flagged isonLine are not opened.
                if (mineModel.isonLine) {
                    return;
                }
                // A row without an intent is ignored instead of passing null to startActivity.
                if ( mineModelsLocal.get(position).intent != null) {
                    startActivity(mineModelsLocal.get(position).intent);
                }

            }
        });


    }

    @Override
    public void initInfo(String jsonResult) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginUtils.setRequestCode(700);
        // Runs after super.onCreate, with the same request code that the row clicks use.
        if (LoginUtils.goToLogin(activity)){
            startActivity(new Intent(activity,PublicActivity.class).putExtra("OPTION",14).putExtra("title",LanguageUtil.getString(activity,R.string.activity_message_notice_title)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static and shared with FeedBakcPostActivity, and resetting it keeps the
        // toast from repeating on later resumes.
        if (FeedBakcPostActivity.isCommentSuccess){
            MyToash.ToashSuccess(activity,LanguageUtil.getString(activity,R.string.activitySubmitSuccess));
            FeedBakcPostActivity.isCommentSuccess=false;
        }
    }

    @Override
    public void initData() {

    }

}
