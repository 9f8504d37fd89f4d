/*
 * Login screen that offers phone-number-plus-SMS-code, guest, WeChat and QQ sign-in, and closes
 * itself once a login completes. initView sets up the login helper, the WeChat API and the input
 * watchers, which keep the SMS and login buttons enabled only for valid input. getEvent then sends
 * each debounced click to a LoginUtils call. Results come back asynchronously through EventBus: a
 * posted LoginUtils, or a LoginRefreshShelf with isFinish set, closes the screen, and a
 * WeChatLoginRefresh carrying a code may start the WeChat login exchange. finish always hands
 * result code 30 back to the caller.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.eventbus.LoginRefreshShelf;
import com.ixnevo.shipin.eventbus.WeChatLoginRefresh;
import com.ixnevo.shipin.model.HelpLink;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.ixnevo.shipin.utils.ShareUitls;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.activity_login_phone_username)
    EditText activity_login_phone_username;

    @BindView(R.id.activity_login_phone_message)
    EditText activity_login_phone_message;

    @BindView(R.id.activity_login_phone_get_message_btn)
    Button activity_login_phone_get_message_btn;

    @BindView(R.id.activity_login_phone_btn)
    Button activity_login_phone_btn;

    @BindView(R.id.activity_login_phone_clear)
    ImageView activity_login_phone_clear;

    @BindView(R.id.activity_login_contract)
    TextView activity_login_contract;

    @BindView(R.id.activity_login_tourist_login)
    LinearLayout activity_login_tourist_login;

    @BindView(R.id.activity_login_weixin_login)
    LinearLayout activity_login_weixin_login;

    @BindView(R.id.activity_login_qq_login)
    LinearLayout activity_login_qq_login;

    @BindView(R.id.login_agree)
    TextView login_agree;

    @BindView(R.id.login_layout)
    LinearLayout layout_login;

    /**
     * Created in initView. Every login path in getEvent and the WeChat event handler goes through
     * it, so none of them may run before initView.
     */
    LoginUtils loginUtils;

    /**
     * Enables or disables the login button and swaps its 22-radius background and text color at
     * the same time, so the button's state and its look stay in step. Both text watchers call
     * this.
     */
    private void setLoginUI(boolean select) {
        activity_login_phone_btn.setEnabled(select);
        if(select){
            activity_login_phone_btn.setBackground(MyShape.setMyCustomizeShape(this, 22, R.color.maincolor));
            activity_login_phone_btn.setTextColor(Color.WHITE);
        }else{
            activity_login_phone_btn.setBackground(MyShape.setMyCustomizeShape(this, 22, R.color.gray_3f));
            activity_login_phone_btn.setTextColor(Color.GRAY);
        }
    }

    /**
     * Every exit passes here, including the close and back buttons and each event-driven close,
     * and each one reports result code 30 with an empty Intent.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        setResult(30, intent);
        super.finish();
    }

    @OnClick({R.id.activity_login_close, R.id.activity_login_phone_clear, R.id.activity_login_contract, R.id.activity_login_phone_btn, R.id.activity_login_phone_get_message_btn, R.id.activity_login_tourist_login, R.id.activity_login_weixin_login, R.id.activity_login_qq_login, R.id.public_sns_topbar_back_img})
    public void getEvent(View view) {
        //防止重复点击
        long currT = System.currentTimeMillis();
        // Clicks within 800 ms of the last accepted one are dropped. For example, after a click
        // accepted at 1000 ms, a click at 1700 is ignored (700 ≤ 800) and one at 1801 passes.
        // Ignored clicks don't move lastClickTime.
        if ((currT - lastClickTime) <= 800L) {
            return;
        }
        lastClickTime = currT;
        switch (view.getId()) {
            case R.id.public_sns_topbar_back_img:
            case R.id.activity_login_close:
                finish();
                break;
            case R.id.activity_login_tourist_login:
                //游客登录
                loginUtils.deviceUserLogin(false,null);
                break;
            case R.id.activity_login_phone_btn:
                //手机登录
                loginUtils.phoneUserLogin(activity_login_phone_username.getText().toString(), activity_login_phone_message.getText().toString(),null);
                break;
            case R.id.activity_login_weixin_login:
                //微信登录
                if (iwxapi!=null){
                    loginUtils.weixinLogin(iwxapi, true);
                }
                break;
            case R.id.activity_login_qq_login:
                //QQ登录
                if (LoginUtils.isQQClientAvailable(activity)) {
                    loginUtils.qqLogin(false, true);
                } else {
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_noQQ));
                }
                break;
            case R.id.activity_login_phone_get_message_btn:
                //获取短信
                loginUtils.getMessage(activity_login_phone_username.getText().toString(), activity_login_phone_get_message_btn,null);
                break;
            case R.id.activity_login_phone_clear:
                //清除
                activity_login_phone_username.setText("");
                break;
            case R.id.activity_login_contract:
                //协议
                if(!TextUtils.isEmpty(HelpLink.getUserPolicy(activity))){
                    startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", HelpLink.getUserPolicy(activity)).putExtra("title", LanguageUtil.getString(activity,R.string.AboutActivity_xieyi)));
                }
                break;
        }
    }


    @Override
    public int initContentView() {
        // Set before the layout id is returned; the @Subscribe methods below depend on the
        // activity being marked for EventBus.
        useEventBus = true;
        return R.layout.activity_login;
    }


    @Override
    public void initInfo(String msg) {

    }

    @Override
    public void initView() {
        //设置登录的间距
        ((LinearLayout.LayoutParams)layout_login.getLayoutParams()).topMargin = (int)(ScreenSizeUtils.getScreenHeight(activity) * 1.2/ 3);
        // With both WeChat and QQ turned off, only the guest entry is shown. Otherwise each
        // turned-off provider is hidden and the guest entry keeps its layout visibility.
        if (!Constant.USE_WEIXIN && !Constant.USE_QQ) {
            activity_login_tourist_login.setVisibility(View.VISIBLE);
            activity_login_qq_login.setVisibility(View.GONE);
            activity_login_weixin_login.setVisibility(View.GONE);
        } else {
            if (!Constant.USE_WEIXIN) {
                activity_login_weixin_login.setVisibility(View.GONE);
            }
            if (!Constant.USE_QQ) {
                activity_login_qq_login.setVisibility(View.GONE);
            }
        }
        loginUtils = new LoginUtils(activity);
        login_agree.setText(String.format(getString(R.string.LoginActivity_agree), getString(R.string.app_name)));
        //--微信登录------
        iwxapi = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_PAY_APPID, true);
        iwxapi.registerApp(Constant.WEIXIN_PAY_APPID);
        //灰色按钮
        activity_login_phone_btn.setTextColor(Color.GRAY);
        activity_login_phone_btn.setBackground(MyShape.setMyCustomizeShape(this, 22, R.color.gray_3f));
        //设置按钮的事件
        activity_login_phone_get_message_btn.setEnabled(false);
        activity_login_phone_btn.setEnabled(false);
        activity_login_phone_message.setEnabled(false);
        activity_login_phone_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an entry of exactly 11 characters unlocks the SMS button and the code
                // field; 10 or 12 characters lock them again. The login button also needs a
                // non-empty code, so cutting the number back to 10 characters disables login even
                // if a code is typed.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    activity_login_phone_get_message_btn.setEnabled(true);
                    activity_login_phone_get_message_btn.setTextColor(Color.parseColor("#E7554F"));
                    activity_login_phone_message.setEnabled(true);
                    activity_login_phone_clear.setVisibility(View.VISIBLE);
                    setLoginUI(!TextUtils.isEmpty(activity_login_phone_message.getText().toString()));
                } else {
                    activity_login_phone_get_message_btn.setEnabled(false);
                    activity_login_phone_get_message_btn.setTextColor(Color.parseColor("#D3D3D3"));
                    activity_login_phone_message.setEnabled(false);
                    activity_login_phone_clear.setVisibility(View.GONE);
                    setLoginUI(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //输入验证码
        activity_login_phone_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Any non-empty code enables login. The code field itself can only be edited while
               // the number has 11 characters.
               setLoginUI(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        activity_login_phone_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while this field has focus and holds text. The phone
                // watcher also toggles the icon, based on the 11-character rule.
                if (!hasFocus) {
                    activity_login_phone_clear.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(activity_login_phone_username.getText().toString())) {
                        activity_login_phone_clear.setVisibility(View.VISIBLE);
                    } else {
                        activity_login_phone_clear.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public IWXAPI iwxapi;


    /**
     * Any LoginUtils instance posted on the bus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LoginUtils msg) {
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isWeChatLogin(WeChatLoginRefresh isWX) {
        boolean is = isWX.isLogin;
        String code = isWX.code;
        if (is) {
            // 微信绑定方式
            boolean boo = ShareUitls.getBoolean(activity, "BANGDINGWEIXIN", true);
            if (!boo) {
                //微信登录
               loginUtils.getWeiXinLogin(code);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, each result is also passed on unchanged to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelf(LoginRefreshShelf loginRefreshShelf) {
        // Only events with isFinish set close the screen.
        if (loginRefreshShelf.isFinish) {
            finish();
        }
    }

    @Override
    public void initData() {

    }
}
