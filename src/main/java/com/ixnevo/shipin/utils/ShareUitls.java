/*
 * Wraps Android SharedPreferences in static get/put pairs, each tied to its own private
 * preferences file, so a key written by one pair is read back only by the matching getter.
 * putInt/getInt and putLong/getLong are the exception: they share SNSBWINT.xml. Most writers use
 * commit(), which finishes writing before it returns. putBoolean, putSetBoolean,
 * putComicDownStatus and clearComicDownStatus use apply(), which writes in the background. The
 * Down, String, Int, Long and Boolean methods catch every exception and return a fixed fallback,
 * while the other methods let exceptions reach the caller.
 */
package com.ixnevo.shipin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnevo.shipin.ui.utils.LoginUtils;

/**
 * Preferences封装工具类
 */
public class ShareUitls {
    /**
     * Used only as the log tag in getUserString.
     */
    private static final String TAG = "ShareUitls";

    /**
     * Any failure, for example a null context, is dropped without notice and nothing is written.
     */
    public static void putDown(Context context, String key, String value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("downoption.xml", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * key + "" turns the number into its decimal text, so putDown(ctx, 42L, v) is read back by
     * getDown(ctx, "42", def).
     */
    public static void putDown(Context context, long key, String value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("downoption.xml", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key + "", value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static String getDown(Context context, String key, String DefaultValue) {
        try {
            SharedPreferences sp = context.getSharedPreferences("downoption.xml", Context.MODE_PRIVATE);
            return sp.getString(key, DefaultValue);
        } catch (Exception e) {
        }
        // Reached only when the lookup throws, such as with a null context or with a non-string
        // value under the key (getString then raises ClassCastException); it returns "" and
        // ignores DefaultValue.
        return "";
    }

    /**
     * The video URL methods have no try/catch, so a null context throws to the caller.
     */
    public static void putVideoUrlToLocal(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("VideoUrlToLocal.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getVideoUrlToLocal(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("VideoUrlToLocal.xml", Context.MODE_PRIVATE);
        // A missing key returns null, so callers must check for null before using the result.
        return sp.getString(key, null);
    }

    public static void removeVideoUrlToLocal(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("VideoUrlToLocal.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removing a key that is absent still commits and changes nothing.
        editor.remove(key);
        editor.commit();
    }

    /**
     * UpdateApp uses this store for the cached settings reply, the working domain, the help links
     * and the announcement.
     */
    public static void putString(Context context, String key, String value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("fanqieshumanstring.xml", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static String getString(Context context, String key, String DefaultValue) {
        try {
            SharedPreferences sp = context.getSharedPreferences("fanqieshumanstring.xml", Context.MODE_PRIVATE);
            return sp.getString(key, DefaultValue);
        } catch (Exception e) {
        }
        // Same fallback as getDown: on failure the result is "", even when DefaultValue differs.
        return "";
    }

    /**
     * 存储用户信息
     *
     * @param con   应用程序上下文
     * @param key   键
     * @param value 值
     */
    public static void putUserString(Context con, String key, String value) {
        // commit() puts the value on disk before this returns; a null con throws here, unlike in
        // getUserString.
        SharedPreferences sp = con.getSharedPreferences("UserString.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取用户信息
     *
     * @param con      应用程序上下文
     * @param key      键
     * @param defValue 值
     * @return 返回获取信息
     */
    public static synchronized String getUserString(Context con, String key, String defValue) {
        // The method is synchronized on the class, so concurrent readers run one at a time. The
        // log line runs before the null check, so null-context calls are also recorded.
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "context:" + con + ",key:" + key + ",value:" + defValue);
        // A null context returns "" instead of defValue.
        if (con == null) {
            return "";
        }
        SharedPreferences sp = con.getSharedPreferences("UserString.xml", Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void putTab(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("fanqieshumantab.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getTab(Context context, String key, int DefaultValue) {
        SharedPreferences sp = context.getSharedPreferences("fanqieshumantab.xml", Context.MODE_PRIVATE);
        // getInt throws ClassCastException if the key holds a non-int value; nothing here catches
        // it.
        return sp.getInt(key, DefaultValue);
    }

    public static String getSearchKeyWordString(Context context, String key, String DefaultValue) {
        SharedPreferences sp = context.getSharedPreferences("SearchKeyWordString.xml", Context.MODE_PRIVATE);
        return sp.getString(key, DefaultValue);
    }

    public static void putSearchKeyWordString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("SearchKeyWordString.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getMainHttpTaskString(Context context, String key, String DefaultValue) {
        SharedPreferences sp = context.getSharedPreferences("MainHttpTask.xml", Context.MODE_PRIVATE);
        return sp.getString(key, DefaultValue);
    }

    public static void putMainHttpTaskString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("MainHttpTask.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        try {
            // Keys in SNSBWINT.xml are shared with putLong. If a long is written under a key later
            // read by getInt, getInt raises ClassCastException, catches it and returns 0.
            SharedPreferences sp = context.getSharedPreferences("SNSBWINT.xml", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static int getInt(Context context, String key, int DefaultValue) {
        try {
            SharedPreferences sp = context.getSharedPreferences("SNSBWINT.xml", Context.MODE_PRIVATE);
            return sp.getInt(key, DefaultValue);
        } catch (Exception e) {
        }
        // The fallback ignores DefaultValue: getInt(null, "k", 5) returns 0.
        return 0;
    }

    public static void putLong(Context context, String key, long value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("SNSBWINT.xml", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static long getLong(Context context, String key, long DefaultValue) {
        try {
            SharedPreferences sp = context.getSharedPreferences("SNSBWINT.xml", Context.MODE_PRIVATE);
            return sp.getLong(key, DefaultValue);
        } catch (Exception e) {
        }
        // As in getInt, a failure returns 0 whatever DefaultValue is.
        return 0;
    }

    /**
     * put和get方法 boolean
     */
    public static void putBoolean(Context context, String key, boolean value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("BOOLEAN.xml", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            // apply() updates the in-memory map at once, so getBoolean sees the value right away,
            // but the disk write may finish after this method returns.
            editor.apply();
        } catch (Exception e) {
        }
    }

    public static boolean getBoolean(Context context, String key, boolean DefaultValue) {
        try {
            SharedPreferences sp = context.getSharedPreferences("BOOLEAN.xml", Context.MODE_PRIVATE);
            return sp.getBoolean(key, DefaultValue);
        } catch (Exception e) {
        }
        // A failure returns false regardless of DefaultValue.
        return false;
    }

    public static void putSetBoolean(Context context, String key, boolean value) {
        // SetBOOLEAN.xml is separate from BOOLEAN.xml, so putBoolean and putSetBoolean with the
        // same key never see each other's values.
        SharedPreferences sp = context.getSharedPreferences("SetBOOLEAN.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getSetBoolean(Context context, String key, boolean DefaultValue) {
        SharedPreferences sp = context.getSharedPreferences("SetBOOLEAN.xml", Context.MODE_PRIVATE);
        return sp.getBoolean(key, DefaultValue);
    }

    public static void putComicDownStatus(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("ComicDownStatus.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // Written with apply(), so a status read straight after the call sees the new value before
        // it reaches disk.
        editor.apply();
    }

    public static int getComicDownStatus(Context context, String key, int DefaultValue) {
        SharedPreferences sp = context.getSharedPreferences("ComicDownStatus.xml", Context.MODE_PRIVATE);
        return sp.getInt(key, DefaultValue);
    }

    public static void clearComicDownStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ComicDownStatus.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear() removes every download status at once; the other preference files are untouched.
        editor.clear();
        editor.apply();
    }

}
