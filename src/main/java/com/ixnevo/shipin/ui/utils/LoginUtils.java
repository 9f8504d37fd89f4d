package com.ixnevo.shipin.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.LoginActivity;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Signing in: as this device, by phone and SMS code, by WeChat or by QQ. A sign-in stores the
 * token and uid, then posts this LoginUtils (the sign-in screen closes on it) and RefreshMine.
 */
public class LoginUtils {

    private static final String TAG = LoginUtils.class.getSimpleName();

    public enum LOG {
        LOGI, LOGE
    }

    public static void log(LOG level, String tag, String msg) {
        if (level == LOG.LOGE) {
            Log.e(tag, String.valueOf(msg));
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    // Request code the sign-in screen is opened with, so the caller can tell its result apart.
    private static int requestCode;

    public static void setRequestCode(int code) {
        requestCode = code;
    }

    /**
     * True when signed in; otherwise opens the sign-in screen for a result and returns false.
     */
    public static boolean goToLogin(Activity activity) {
        if (UserUtils.isLogin(activity)) {
            return true;
        }
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
        return false;
    }

    public static boolean isQQClientAvailable(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        String[] packages = {"com.tencent.mobileqq", "com.tencent.tim"};
        for (String name : packages) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return false;
    }

    public interface SignSuccess {
        void success(String data);
    }

    private Activity activity;

    public LoginUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Signs in as this device (the server knows it by the udid every request carries). silent
     * shows no toast, as at start-up.
     */
    public void deviceUserLogin(boolean silent, SignSuccess signSuccess) {
        ReaderParams params = new ReaderParams(activity);
        signIn("/user/device-login", params, silent, signSuccess);
    }

    public void phoneUserLogin(String phone, String code, SignSuccess signSuccess) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("mobile", phone);
        params.putExtraParams("code", code);
        signIn("/user/mobile-login", params, false, signSuccess);
    }

    /**
     * Asks the server to text a code to the phone; once sent, the button counts down 60 seconds
     * before it can ask again.
     */
    public void getMessage(String phone, final Button button, final SignSuccess signSuccess) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("mobile", phone);
        button.setEnabled(false);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/send-code", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, "验证码已发送");
                final CharSequence text = button.getText();
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        button.setText((millisUntilFinished / 1000) + "s");
                    }

                    @Override
                    public void onFinish() {
                        button.setText(text);
                        button.setEnabled(true);
                    }
                }.start();
                if (signSuccess != null) {
                    signSuccess.success(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                button.setEnabled(true);
            }
        });
    }

    /**
     * Asks WeChat for a sign-in code; it comes back as a WeChatLoginRefresh event, which the
     * sign-in screen exchanges through getWeiXinLogin. isLogin false would bind WeChat to the
     * signed-in user instead, so the code is not used to sign in.
     */
    public void weixinLogin(IWXAPI iwxapi, boolean isLogin) {
        if (!iwxapi.isWXAppInstalled()) {
            MyToash.ToashError(activity, "未安装微信");
            return;
        }
        ShareUitls.putBoolean(activity, "BANGDINGWEIXIN", !isLogin);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        iwxapi.sendReq(req);
    }

    public void getWeiXinLogin(String code) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("code", code);
        signIn("/user/wechat-login", params, false, null);
    }

    /**
     * Reads the QQ account through the share SDK and signs in with it. isLogin false would bind
     * QQ to the signed-in user instead, which no screen offers, so nothing is sent then.
     */
    public void qqLogin(final boolean silent, final boolean isLogin) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (!isLogin) {
                    return;
                }
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("openid", data.get("openid"));
                params.putExtraParams("nickname", data.get("name"));
                params.putExtraParams("avatar", data.get("iconurl"));
                signIn("/user/qq-login", params, silent, null);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                MyToash.ToashError(activity, "QQ登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    // The reply {token, uid, nickname, avatar} signs the user in.
    private void signIn(String path, ReaderParams params, final boolean silent, final SignSuccess signSuccess) {
        HttpUtils.getInstance(activity).sendRequestRequestParams(path, params.generateParamsJson(), !silent, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    UserUtils.putToken(activity, json.getString("token"));
                    UserUtils.putUID(activity, json.optString("uid"));
                } catch (JSONException e) {
                    log(LOG.LOGE, TAG, "sign-in reply: " + response);
                    return;
                }
                if (!silent) {
                    MyToash.ToashSuccess(activity, "登录成功");
                }
                EventBus.getDefault().post(LoginUtils.this);
                EventBus.getDefault().post(new RefreshMine(true));
                if (signSuccess != null) {
                    signSuccess.success(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }
}
