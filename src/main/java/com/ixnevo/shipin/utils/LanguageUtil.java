package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Strings in the app's chosen language, and switching that language.
 */
public class LanguageUtil {

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * Applies the locale to the app's resources and reopens the given screen so its
     * texts are read again.
     */
    public static void reFreshLanguage(Locale locale, Activity activity, Class<?> clazz) {
        Resources resources = activity.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Intent intent = new Intent(activity, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
