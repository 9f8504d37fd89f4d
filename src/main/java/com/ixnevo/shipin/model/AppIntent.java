/*
 * Describes an entry by action key and title, with optional desc, content, icon and num strings,
 * and turns the action into an Activity launch. startIntent maps four action values to an Intent
 * for a target screen and starts it from the given Activity. The built Intent is kept in a field
 * rather than a local variable.
 */
package com.ixnevo.shipin.model;

import android.app.Activity;
import android.content.Intent;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.ui.activity.FeedBackActivity;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.activity.VipRechargeActivity;
import com.ixnevo.shipin.utils.LanguageUtil;

public class AppIntent {
    public String title;
    public String action;
    public String desc;
    public String content;
    public String icon;
    public String num;
    Intent intent;

    public AppIntent(String action, String title) {
        this.action = action;
        this.title = title;
    }

    public void startIntent(Activity context, String scoretocash) {
        // A switch on a null action throws NullPointerException, while an unmatched action leaves
        // intent as it was.
        switch (action) {
            case "coupon":
                // Sets the shared application flag isSwitchTab before building the recharge screen
                // Intent with extra action 1.
                BWNApplication.applicationContext.isSwitchTab = true;
                intent = new Intent(context, VipRechargeActivity.class).putExtra("action", 1);
                break;
            case "score":
                // Passes scoretocash through unchanged, and the title fills a localized format
                // string with the currency unit from Constant.
                intent = new Intent(context, PublicActivity.class)
                        .putExtra("OPTION", 15)
                        .putExtra("scoretocash",scoretocash)
                        .putExtra("title", String.format(LanguageUtil.getString(context, R.string.activity_myInteger), Constant.getCurrencyUnit(context)));
                break;
            case "collect":
                // Uses option 12 with a localized title and a localized right-side label.
                intent = new Intent(context, PublicActivity.class)
                        .putExtra("OPTION", 12)
                        .putExtra("title", LanguageUtil.getString(context, R.string.activity_collection_title))
                        .putExtra("rightTitle", LanguageUtil.getString(context, R.string.acitivty_right_bianji));
                break;
            case "message":
                intent = new Intent(context, FeedBackActivity.class);
                break;
        }
        // Because intent is a field, an unmatched action reuses whatever Intent an earlier call
        // built; only when no earlier call matched does nothing start.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public AppIntent(String action, String title, String num) {
        this.action = action;
        this.title = title;
        this.num = num;
    }

}
