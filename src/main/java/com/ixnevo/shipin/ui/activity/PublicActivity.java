package com.ixnevo.shipin.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreshShoucan;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.SearchFiledValue;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.fragment.BaseOptionFragment;
import com.ixnevo.shipin.ui.fragment.CategoryFragment;
import com.ixnevo.shipin.ui.fragment.DownFragment;
import com.ixnevo.shipin.ui.fragment.GoodFriendFragment;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared screen opened with an OPTION extra. The OPTION picks the fragment shown under the top
 * bar: 0, 4 and 17 a filtered video list, 6 and 68 the offline cache, 25 the invited friends,
 * every other value BaseOptionFragment. The title comes from the "title" extra, the right button from "rightTitle".
 */
public class PublicActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout publicSnsTopbarBack;
    @BindView(R.id.public_sns_topbar_title)
    TextView publicSnsTopbarTitle;
    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout publicSnsTopbarRightOther;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView publicSnsTopbarRightTv;
    @BindView(R.id.activity_public_edit_layout)
    LinearLayout activityPublicEditLayout;
    @BindView(R.id.activity_public_choose)
    TextView activityPublicChoose;
    @BindView(R.id.activity_public_manage)
    TextView activityPublicManage;

    private int OPTION;
    private Fragment fragment;
    /**
     * Result handed back when the screen closes. 20 makes MainActivity select the "mine" tab after
     * the task center; TaskCenterListBean sets 50 before it switches to the home tab itself.
     */
    private int requestCode = 20;
    /**
     * Delete mode of the history (7) and favourites (12) lists, toggled by the right button.
     */
    private boolean edit;

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_public_fragment;
    }

    @Override
    public void initView() {
        OPTION = intent.getIntExtra("OPTION", 0);
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            publicSnsTopbarTitle.setText(title);
        }
        String rightTitle = intent.getStringExtra("rightTitle");
        if (!TextUtils.isEmpty(rightTitle)) {
            publicSnsTopbarRightOther.setVisibility(View.VISIBLE);
            publicSnsTopbarRightTv.setText(rightTitle);
        }
        switch (OPTION) {
            case 0:
                // The filter list travels as a serializable ArrayList; it may be null when the
                // section had no search values.
                fragment = new CategoryFragment((List<SearchFiledValue>) intent.getSerializableExtra("SearchFiledValue"));
                break;
            case 4:
                fragment = new CategoryFragment(filter("actor_id", intent.getStringExtra("actor_id")));
                break;
            case 17:
                fragment = new CategoryFragment(filter("topic_id", intent.getStringExtra("topic_id")));
                break;
            case 6:
            case 68:
                // The fragment sets its own click on the right button for its edit mode.
                fragment = new DownFragment(OPTION, (BaseVideo) intent.getSerializableExtra("baseVideo"));
                break;
            case 25:
                fragment = new GoodFriendFragment();
                break;
            default:
                BaseOptionFragment baseOptionFragment = new BaseOptionFragment();
                baseOptionFragment.initBaseData(OPTION, activityPublicChoose, activityPublicManage, publicSnsTopbarRightOther);
                baseOptionFragment.setScoretocash(intent.getStringExtra("scoretocash"));
                fragment = baseOptionFragment;
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_public_fragment, fragment).commit();
    }

    private List<SearchFiledValue> filter(String field, String value) {
        List<SearchFiledValue> list = new ArrayList<>();
        list.add(new SearchFiledValue(field, value));
        return list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }

    @OnClick({R.id.public_sns_topbar_back, R.id.public_sns_topbar_right_other, R.id.activity_public_choose, R.id.activity_public_manage})
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 800) {
            return;
        }
        lastClickTime = currentTime;
        switch (view.getId()) {
            case R.id.public_sns_topbar_back:
                finish();
                break;
            case R.id.public_sns_topbar_right_other:
                // Only history and favourites have a delete mode.
                if (OPTION == 7 || OPTION == 12) {
                    setEdit(!edit);
                }
                break;
            case R.id.activity_public_choose:
                BaseOptionFragment chooseFragment = (BaseOptionFragment) fragment;
                if (OPTION == 7) {
                    chooseFragment.historyAdapter.selectAll();
                } else {
                    chooseFragment.baseOptionAdapter.selectAll(OPTION);
                }
                break;
            case R.id.activity_public_manage:
                if (OPTION == 12) {
                    deleteFavorite();
                } else if (OPTION == 7) {
                    deleteHistory();
                }
                break;
        }
    }

    private void setEdit(boolean edit) {
        this.edit = edit;
        BaseOptionFragment optionFragment = (BaseOptionFragment) fragment;
        if (OPTION == 7) {
            optionFragment.historyAdapter.setDelStatus(edit);
        } else {
            optionFragment.baseOptionAdapter.setDelStatus(edit);
        }
        activityPublicEditLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        publicSnsTopbarRightTv.setText(LanguageUtil.getString(activity, edit ? R.string.app_cancel : R.string.acitivty_right_bianji));
    }

    /**
     * "/user/fav" toggles a favourite, so sending it for each chosen video removes them; the list
     * reloads from page 1 once every answer is in.
     */
    private void deleteFavorite() {
        final List checked = new ArrayList(((BaseOptionFragment) fragment).baseOptionAdapter.checkedBookList);
        if (checked.isEmpty()) {
            return;
        }
        final int[] left = {checked.size()};
        HttpUtils.ResponseListener listener = new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                done();
            }

            @Override
            public void onErrorResponse(String error) {
                done();
            }

            private void done() {
                left[0]--;
                if (left[0] == 0) {
                    removeDeleted(checked);
                    EventBus.getDefault().post(new RefreshShoucan());
                }
            }
        };
        for (Object item : checked) {
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("video_id", ((BaseVideo) item).video_id);
            HttpUtils.getInstance(activity).sendRequestRequestParams("/user/fav", params.generateParamsJson(), false, listener);
        }
    }

    /**
     * "/user/del-watch-log" removes the chosen watch-log entries in one request (log ids joined by
     * commas); the history then reloads from page 1.
     */
    private void deleteHistory() {
        final List<BaseVideo> checked = new ArrayList<>(((BaseOptionFragment) fragment).historyAdapter.checkedBookList);
        if (checked.isEmpty()) {
            return;
        }
        StringBuilder logIds = new StringBuilder();
        for (BaseVideo video : checked) {
            if (logIds.length() > 0) {
                logIds.append(',');
            }
            logIds.append(video.log_id);
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("log_id", logIds.toString());
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/del-watch-log", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                removeDeleted(checked);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Takes the deleted rows out of the shown list, since a reload whose first page is empty keeps
     * the old rows; an emptied list shows the no-result view.
     */
    private void removeDeleted(List deleted) {
        BaseOptionFragment optionFragment = (BaseOptionFragment) fragment;
        boolean empty;
        if (OPTION == 7) {
            optionFragment.videoHistoryBeanList.removeAll(deleted);
            optionFragment.historyAdapter.total_count -= deleted.size();
            empty = optionFragment.videoHistoryBeanList.isEmpty();
        } else {
            optionFragment.list.removeAll(deleted);
            optionFragment.baseOptionAdapter.total_count -= deleted.size();
            empty = optionFragment.list.isEmpty();
        }
        setEdit(false);
        if (OPTION == 7) {
            optionFragment.historyAdapter.NotifyDataSetChanged();
        }
        if (empty) {
            optionFragment.publicRecycleview.setVisibility(View.GONE);
            optionFragment.fragmentOptionNoresult.setVisibility(View.VISIBLE);
            publicSnsTopbarRightOther.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        setResult(requestCode);
        super.finish();
    }
}
