/*
 * A clickable span that opens a web page or a dialog, chosen by its flag, and draws its text
 * without an underline. Flags 1, 2 and 4 read a link from HelpLink and do nothing if it is empty.
 * Otherwise they start WebViewActivity with title, url and flag extras. Flag 5 shows a GetDialog
 * dialog with desc, while flag 3 and any other value do nothing. isSplashYinsi is a public field
 * the caller may set after construction, and it picks the value of the flag extra.
 */
package com.ixnevo.shipin.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.model.HelpLink;
import com.ixnevo.shipin.ui.activity.WebViewActivity;
import com.ixnevo.shipin.ui.dialog.GetDialog;
import com.ixnevo.shipin.utils.LanguageUtil;

public class PublicCallBackSpan extends ClickableSpan{
    private Activity activity;
    private int flag;

    /**
     * When false the flag extra is put as null; when true it is the string yinsi.
     */
    public boolean isSplashYinsi = false;

    /**
     * Only flag 5 reads this; the two-argument constructor leaves it null.
     */
    public String desc;

    public PublicCallBackSpan (Activity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public PublicCallBackSpan (Activity activity, int flag,String desc) {
        this.activity = activity;
        this.flag = flag;
        this.desc = desc;
    }

    @Override
    public void updateDrawState (TextPaint ds) {
        // Super is not called, so the span adds neither the default link color nor an underline,
        // and the text keeps the TextView's own paint.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick (@NonNull View widget) {
        // One Intent serves every branch; flags 3 and 5 never use it.
        Intent intent = new Intent();
        switch (flag) {
            case 1://公告
                // The link is read twice: once for this emptiness check and once for the url
                // extra.
                if (TextUtils.isEmpty(HelpLink.getNotify(activity)))
                    break;

                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("title", LanguageUtil.getString(activity,R.string.AboutActivity_title));
                intent.putExtra("url", HelpLink.getNotify(activity));
                intent.putExtra("flag", isSplashYinsi == false ? null : "yinsi");
                activity.startActivity(intent);
                break;
            case 2://隐私
                if (TextUtils.isEmpty(HelpLink.getHelpLinkPrivacyPolicy(activity)))
                    break;

                intent.putExtra("title", LanguageUtil.getString(activity,R.string.AboutActivity_PRIVACY));
                intent.putExtra("url", HelpLink.getHelpLinkPrivacyPolicy(activity));
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("flag", isSplashYinsi == false ? null : "yinsi");
                activity.startActivity(intent);
                break;
            case 3://服务
                break;
            case 4://VIP服务协议
                if (TextUtils.isEmpty(HelpLink.getVIPPolicy(activity)))
                    break;

                intent.putExtra("title", LanguageUtil.getString(activity,R.string.AboutActivity_VIPFUWUXIEYI));
                intent.putExtra("url", HelpLink.getVIPPolicy(activity));
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("flag", isSplashYinsi == false ? null : "yinsi");
                activity.startActivity(intent);
                break;
            case 5://观影券说明
                new GetDialog().MovieTicketDialog(activity, LanguageUtil.getString(activity,R.string.activity_guanyingquanshuoming),desc);
                break;
        }
    }
}
