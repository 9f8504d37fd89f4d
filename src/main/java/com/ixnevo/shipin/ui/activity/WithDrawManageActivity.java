/*
 * Lets the user enter or change the payout account number and holder name. initView reads the
 * "status" extra: 0 means a new account, with save text and hints, and any other value means
 * editing. initData fetches the saved account, and initInfo pre-fills the fields only when status
 * is 1, while always showing the tips text. The save click is debounced and validated, then
 * bindAliPay submits the values; after a delay it confirms, posts a withdraw refresh event and
 * closes.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreashWithDraw;
import com.ixnevo.shipin.model.AliInfoBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

public class WithDrawManageActivity extends BaseActivity {
    @BindView(R.id.activity_bind_phone_btn)
    Button activityBindPhoneBtn;
    @BindView(R.id.activity_with_draw_zhifubao_layout)
    LinearLayout activityWithDrawZhifubaoLayout;
    @BindView(R.id.fragment_ali_title)
    TextView fragment_ali_title;
    @BindView(R.id.fragment_ali_number)
    EditText fragment_ali_number;
    @BindView(R.id.fragment_zhifubao_name_tv)
    TextView fragment_zhifubao_name_tv;
    @BindView(R.id.fragment_zhifubao_name)
    EditText fragment_zhifubao_name;
    @BindView(R.id.activity_with_draw_tips)
    TextView activity_with_draw_tips;
    /**
     * Value of the "status" extra: 0 for a new binding, 1 for pre-filled editing; other values
     * only change the button label.
     */
    private int status;
    @Override
    public int initContentView() {
        titleResId = R.string.activity_manage_zhifubao;
        usePublicTopBar = true;
        return R.layout.activity_with_draw_manage;
    }

    @Override
    public void initData() {
        // Uses the readerParams already set up by the base class, with no extra parameters.
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/alipay-info", readerParams.generateParamsJson(), false, responseListener);
    }

    @Override
    public void initInfo(String data) {
        AliInfoBean aliInfoBean = HttpUtils.getGson().fromJson(data, AliInfoBean.class);
        // Only status 1 copies the saved name and account into the inputs; the tips are set in
        // every case.
        if (status == 1) {
            fragment_zhifubao_name.setText(aliInfoBean.alipay_name);
            fragment_ali_number.setText(aliInfoBean.alipay_accounts);
        }
        activity_with_draw_tips.setText(aliInfoBean.intro);
    }

    @Override
    public void initView() {
        status = intent.getIntExtra("status", 0);
        if (status == 0) {
            activityBindPhoneBtn.setText(LanguageUtil.getString(activity, R.string.activity_safety_save));
            fragment_ali_number.setHint(LanguageUtil.getString(activity, R.string.activity_edit_aliaccounts));
            fragment_zhifubao_name.setHint(LanguageUtil.getString(activity, R.string.activity_edit_name));
        } else {
            activityBindPhoneBtn.setText(LanguageUtil.getString(activity, R.string.activity_safety_modify));
        }


        activityBindPhoneBtn.setBackground(MyShape.setMyCustomizeShape(this, 22, R.color.maincolor));

    }

    @OnClick({R.id.activity_bind_phone_btn})
    public void onClick(View v) {
        long s = System.currentTimeMillis();
        // Debounces taps 800 ms apart. For example, taps at 1000 ms and 1700 ms differ by 700, so
        // the second is ignored and lastClickTime stays 1000.
        if ((s - lastClickTime) <= 800) {
            return;//短时间内按钮多次触发无效
        }
        lastClickTime = s;
        switch (v.getId()) {

            case R.id.activity_bind_phone_btn: //保存
                String zfbname = fragment_zhifubao_name.getText().toString();
                String zfbnumber = fragment_ali_number.getText().toString();
                // The number is checked before the name, so when both are empty only the number
                // error appears.
                if (zfbnumber.isEmpty()) {
                    MyToash.ToashError(activity, R.string.UserInfoActivity_alinumberonull);

                } else if (zfbname.isEmpty()) {
                    MyToash.ToashError(activity, R.string.UserInfoActivity_alinameonull);

                } else {
                    bindAliPay(zfbnumber, zfbname);
                }
                break;
            default:
                break;
        }
    }


    public void bindAliPay(String aliNumber, String aliName) {
        // Builds new ReaderParams holding the account and name instead of reusing those from
        // initData.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("alipay_accounts", aliNumber);
        readerParams.putExtraParams("alipay_name", aliName);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/bind-alipay", readerParams.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                // Waits 2000 ms before the success toast, the RefreashWithDraw event and finish,
                // so the screen closes only after that delay.
                MyToash.setDelayedHandle(2000, new MyToash.DelayedHandle() {
                    @Override
                    public void handle() {
                        MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_bangdingyes));
                        EventBus.getDefault().post(new RefreashWithDraw());
                        finish();
                    }
                });

            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }
}
