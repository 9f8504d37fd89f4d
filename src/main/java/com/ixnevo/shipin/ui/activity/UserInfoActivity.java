package com.ixnevo.shipin.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.model.MineUserInfoBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.adapter.UserInfoAdapter;
import com.ixnevo.shipin.ui.dialog.GetDialog;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's own rows from "/user/info": avatar, nickname, ID, mobile and the Alipay name and
 * account used for withdrawals. The nickname and Alipay rows open an input dialog and are saved
 * with "/user/set-info". The stored flags "alipayname" and "alipayaccount" follow the Alipay rows,
 * since withdrawing checks them.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.activity_user_info_list)
    ListView activityUserInfoList;

    private List<MineUserInfoBean> list;
    /**
     * The field name sent to "/user/set-info" for each row, or null for rows that cannot be
     * changed; same order as list.
     */
    private List<String> fields;
    private UserInfoAdapter userInfoAdapter;

    @Override
    public int initContentView() {
        usePublicTopBar = true;
        titleResId = R.string.UserInfoActivity_title;
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        fields = new ArrayList<>();
        // The Alipay values the "mine" page already has show until the reply comes.
        addRows(null, null, null, null, intent.getStringExtra("alipayname"), intent.getStringExtra("alipayaccount"));
        userInfoAdapter = new UserInfoAdapter(activity, list);
        // The adapter hands every row's avatar view over; there is nothing to keep here.
        userInfoAdapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void setAvatar(ImageView imageView) {
            }
        });
        activityUserInfoList.setAdapter(userInfoAdapter);
        activityUserInfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime <= 800) {
                    return;
                }
                lastClickTime = currentTime;
                final String field = fields.get(position);
                if (field != null && list.get(position).isDialog) {
                    editDialog(list.get(position), field);
                }
            }
        });
    }

    private void addRows(String avatar, String nickname, String uid, String mobile, String alipayName, String alipayAccounts) {
        list.clear();
        fields.clear();
        addRow(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.UserInfoActivity_avatar), "", false, false, true, avatar == null ? "" : avatar, true), null);
        addRow(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.UserInfoActivity_nickname), nickname, true, true, false, null, false), "nickname");
        addRow(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.UserInfoActivity_uid), uid, false, false, false, null, false), null);
        addRow(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.UserInfoActivity_mobile), mobile, false, false, false, null, false), null);
        addRow(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.UserInfoActivity_alipay_name), alipayName, true, true, false, null, true), "alipay_name");
        addRow(new MineUserInfoBean(LanguageUtil.getString(activity, R.string.UserInfoActivity_alipay_accounts), alipayAccounts, true, true, false, null, false), "alipay_accounts");
    }

    private void addRow(MineUserInfoBean bean, String field) {
        list.add(bean);
        fields.add(field);
    }

    private void editDialog(final MineUserInfoBean bean, final String field) {
        final EditText editText = new EditText(activity);
        editText.setText(bean.getItemName());
        final GetDialog.GetEditTextDialogInterface listener = new GetDialog.GetEditTextDialogInterface() {
            @Override
            public void getText(String text) {
                if (TextUtils.isEmpty(text.trim())) {
                    // An empty Alipay value would block withdrawals, so it is refused here.
                    if ("alipay_name".equals(field)) {
                        MyToash.ToashError(activity, R.string.UserInfoActivity_alinameonull);
                    } else if ("alipay_accounts".equals(field)) {
                        MyToash.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
                    }
                    return;
                }
                setInfo(field, text.trim());
            }
        };
        new AlertDialog.Builder(activity).setTitle(bean.getTitle()).setView(editText)
                .setPositiveButton(LanguageUtil.getString(activity, R.string.public_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.getText(editText.getText().toString());
                    }
                })
                .setNegativeButton(LanguageUtil.getString(activity, R.string.splashactivity_cancle), null)
                .create().show();
    }

    private void setInfo(String field, String value) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("field", field);
        params.putExtraParams("value", value);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/set-info", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The page and the "mine" header are read again, so both show the saved value.
                initData();
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/info", readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String json) {
        Map<String, String> info = HttpUtils.getGson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        if (info == null) {
            return;
        }
        String alipayName = info.get("alipay_name");
        String alipayAccounts = info.get("alipay_accounts");
        ShareUitls.putBoolean(activity, "alipayname", !TextUtils.isEmpty(alipayName));
        ShareUitls.putBoolean(activity, "alipayaccount", !TextUtils.isEmpty(alipayAccounts));
        addRows(info.get("avatar"), info.get("nickname"), info.get("uid"), info.get("mobile"), alipayName, alipayAccounts);
        userInfoAdapter.notifyDataSetChanged();
    }
}
