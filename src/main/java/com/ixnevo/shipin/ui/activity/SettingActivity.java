/*
 * Drives the settings screen: it hides the language row and shows the logout button only while a
 * user is logged in. Taps on its rows go through one debounced handler to logout, sharing, store
 * rating, cache clearing, about and language choice. exitUser and support are static, so any
 * Activity can call them. Results from started activities are passed on to the UMeng share API.
 */
package com.ixnevo.shipin.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.ui.dialog.BottomMenuDialog;
import com.ixnevo.shipin.ui.dialog.PublicDialog;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.ClearCacheManager;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * SettingActivity
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.activity_settings_clear_cache)
    RelativeLayout mActivitySettingsClearCache;
    @BindView(R.id.activity_settings_support)
    RelativeLayout mActivitySettingsSupport;
    @BindView(R.id.activity_settings_language)
    RelativeLayout mActivitySettingsLanguage;
    @BindView(R.id.activity_settings_about)
    RelativeLayout mActivitySettingsAbout;
    @BindView(R.id.activity_settings_logout)
    TextView mActivitySettingsLogout;


    @Override
    public int initContentView() {
        usePublicTopBar = true;
        return R.layout.activity_setting;
    }

    @Override
    public void initInfo(String s) {

    }

    @Override
    public void initView() {
        // With the row hidden, the language case in getEvent cannot be reached from this screen.
        mActivitySettingsLanguage.setVisibility(View.GONE);
        titleTextView.setText(LanguageUtil.getString(this, R.string.MineNewFragment_set));
        // Set once in initView; logging in or out while this screen stays open does not change it.
        mActivitySettingsLogout.setVisibility(UserUtils.isLogin(this) ? View.VISIBLE : View.GONE);
        mActivitySettingsLogout.setBackground(MyShape.setMyshape(10, ContextCompat.getColor(this, R.color.red)));
    }

    private void ChengeLangaupage() {
        // Position 0 switches to Locale.TRADITIONAL_CHINESE and position 1 to a locale built from
        // "in", "in". Each choice passes the activity and SettingActivity.class to
        // LanguageUtil.reFreshLanguage.
        new BottomMenuDialog().showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.SettingsActivity_zhcn), "Orang indonesia"}, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int group, int position, Object data) {
                if (position == 0) {
                    LanguageUtil.reFreshLanguage(Locale.TRADITIONAL_CHINESE, activity, SettingActivity.class);
                } else if (position == 1) {
                    LanguageUtil.reFreshLanguage(new Locale("in", "in"), activity, SettingActivity.class);
                }

            }

            @Override
            public void OnItemLongClickListener(int group, int position, Object data) {

            }
        });
    }

    @OnClick({R.id.activity_settings_logout, R.id.activity_settings_share, R.id.activity_settings_support,
            R.id.activity_settings_clear_cache, R.id.activity_settings_about, R.id.activity_settings_language,
            R.id.activity_settings_switch_notify})
    public void getEvent(View view) {
        // Same 800 ms debounce as the recharge screen: only accepted clicks move lastClickTime.
        long thisTime = System.currentTimeMillis();
        if (thisTime - lastClickTime <= 800) {
            return;
        }
        lastClickTime = thisTime;
        // activity_settings_switch_notify is bound here but has no case, so its taps only pass
        // through the debounce check.
        switch (view.getId()) {
            case R.id.activity_settings_logout:
                // The screen closes after exitUser even if no user was logged in.
                exitUser(this);
                finish();
                break;
            case R.id.activity_settings_share:
                startActivity(new Intent(activity, AppShareActivity.class));
                break;
            case R.id.activity_settings_support:
                support(this);
                break;
            case R.id.activity_settings_clear_cache:
                // The cache is cleared only when the dialog's callback reports true.
                PublicDialog.askIsNeedToAddShelf(activity, LanguageUtil.getString(activity, R.string.public_tips),
                        LanguageUtil.getString(activity, R.string.SettingsActivity_cleanhuancun),
                        LanguageUtil.getString(activity, R.string.public_sure),
                        LanguageUtil.getString(activity, R.string.app_cancel),
                        new PublicDialog.OnPublicListener() {
                            @Override
                            public void onClickConfirm(boolean bl) {
                                if (bl) {
                                    ClearCacheManager.clearAllCache(activity);
                                }
                            }
                        });
                break;
            case R.id.activity_settings_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.activity_settings_language:
                ChengeLangaupage();
                break;
        }
    }

    /**
     * Returns at once when nobody is logged in. Otherwise it clears the stored token and UID and
     * posts RefreshMine(null) on the default EventBus so subscribers can refresh.
     */
    public static void exitUser(Activity activity) {
        if (!UserUtils.isLogin(activity)) {
            return;
        }
        MyToash.Log("exitUser", "" + !UserUtils.isLogin(activity));
        UserUtils.putToken(activity, null);
        UserUtils.putUID(activity, null);
        EventBus.getDefault().post(new RefreshMine(null));
    }

    public static void support(Activity activity) {
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.SettingsActivity_nomark));
        }
    }

    @Override
    public void initData() {


    }

    /**
     * Callback that receives a single boolean result.
     */
    public interface Auto_subSuccess {
        void success(boolean bl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the UMeng share SDK can finish flows from screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
