package com.ixnevo.shipin.utils;

import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The signed-in user's token and uid, kept in SharedPreferences; a user counts as signed in while
 * a token is stored.
 */
public class UserUtils {

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static void putToken(Context context, String token) {
        ShareUitls.putUserString(context, "token", token);
    }

    public static String getToken(Context context) {
        return ShareUitls.getUserString(context, "token", "");
    }

    public static void putUID(Context context, String uid) {
        ShareUitls.putUserString(context, "uid", uid);
    }

    public static String getUID(Context context) {
        return ShareUitls.getUserString(context, "uid", "");
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; used for file names and cache keys.
     */
    public static String MD5(String string) {
        if (string == null) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                if ((b & 0xFF) < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
