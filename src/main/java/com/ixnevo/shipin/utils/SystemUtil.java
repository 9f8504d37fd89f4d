/*
 * Groups Android helpers for copying text to the clipboard, reading the app's signing
 * certificates, turning them into fingerprints, and checking whether an activity sits in or on top
 * of a running task. Certificates come from getRawSignature or getSignatures and are digested.
 * getSignatureStringMD5 renders them as plain lowercase hex through toHexString, while
 * getSignatureString gives uppercase colon-separated hex for non-MD5 algorithms. getSingInfoString
 * computes all three fingerprints on a background thread and only logs them. Lookup failures are
 * mostly caught and returned as null, "" or "error!".
 */
package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.ui.utils.MyToash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SystemUtil {
    /**
     * Algorithm names passed as type to getSignatureString, which hands them to
     * MessageDigest.getInstance.
     */
    public static final String MD5 = "MD5";
    public static final String SHA1 = "SHA1";
    public static final String SHA256 = "SHA256";

    public static void copyToClipboard(Context context, CharSequence msg, String toashMsg) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast is shown.
        if (cm == null) {
            return;
        }
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, msg);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        //剪贴板中有数据时
        if (cm.hasPrimaryClip()) {
            // 从数据集中获取（粘贴）第一条文本数据
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            // The toast needs an Activity, so with a plain Context or a null toashMsg the text is
            // copied without feedback.
            if (toashMsg != null && context instanceof Activity) {
                MyToash.ToashSuccess((Activity) context, toashMsg);
            }
        }
    }

    /**
     * Looks up the package "com.ixnevo.shipin" through BWNApplication.applicationContext, so that
     * static must be set before the call; a NameNotFoundException yields null.
     */
    public static Signature[] getRawSignature() {
        Signature[] result = null;
        try {
            PackageManager pm = BWNApplication.applicationContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo("com.ixnevo.shipin", PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                result = packageInfo.signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }

    static String signingTag = "AppSigning";


    /**
     * Digests the raw bytes with MD5 and renders them with toHexString, so a 16-byte digest
     * becomes 32 lowercase hex characters with no separators.
     */
    private static String getSignValidString(byte[] bytes) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(bytes);
        return toHexString(digest.digest());
    }

    /**
     * 获取Signature的指纹（SHA1、SHA256等），type为MD5时返回"error!"
     *
     * @param sig
     * @param type
     * @return
     */
    public static String getSignatureString(Signature sig, String type) {
        // toByteArray gives the encoded certificate, and that is what the digest covers.
        byte[] hexBytes = sig.toByteArray();
        String fingerprint = "error!";
        try {
            MessageDigest digest = MessageDigest.getInstance(type);
            if (digest != null) {
                // reset() clears any earlier state so the digest covers only this certificate.
                digest.reset();
                digest.update(hexBytes);
                byte[] digestBytes = digest.digest();
                StringBuffer hexString = new StringBuffer();
                for (int i = 0, len = digestBytes.length; i < len; i++) {
                    int intTemp = digestBytes[i] & 0xFF;
                    // Single-digit bytes take the zero-padding branch; both branches append a
                    // colon for non-MD5 types.
                    if (Integer.toHexString(intTemp).length() == 1) {
                        hexString.append("0").append(Integer.toHexString((digestBytes[i] & 0xFF)));
                        if (!type.equals("MD5")) {
                            hexString.append(":");
                        }
                    } else {
                        if (type.equals("MD5")) {
                            hexString.append(Integer.toHexString(0xFF & digestBytes[i]));
                        } else {
                            hexString.append(Integer.toHexString(0xFF & digestBytes[i]) + ":");
                        }

                    }
                }
                // For non-MD5 types every byte leaves a trailing colon, so the last character is
                // cut. Bytes 0x0C, 0xAB build "0c:ab:", which is uppercased to "0C:AB:" and
                // returned as "0C:AB".
                if (!type.equals("MD5")) {
                    fingerprint = hexString.toString().toUpperCase();
                    fingerprint = fingerprint.substring(0, fingerprint.length() - 1);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return fingerprint;
    }

    public static String getSignatureStringMD5() {

        String signatureStr = "";
        try {
            Signature[] signs = getRawSignature();
            // Only the first signer's certificate is hashed; any further signers are ignored.
            signatureStr = getSignValidString(signs[0].toByteArray());
        } catch (NoSuchAlgorithmException e) {
            // Only a missing algorithm is caught here, and then the result stays "".
            e.printStackTrace();
        }
        return signatureStr;
    }

    // 字节数组转换成十六进制字符串
    public static String toHexString(byte[] b) {
        if (b == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(2 * b.length);
        for (int i = 0; i < b.length; i++) {
            // 0xFF & b[i] maps the signed byte to 0..255 before formatting. Byte -1 becomes 255,
            // giving "ff", and byte 10 gives "a", which the next check pads to "0a".
            String str = Integer.toString(0xFF & b[i], 16);
            if (str.length() == 1) {
                str = "0" + str;
            }
            hex.append(str);
        }
        return hex.toString();
    }


    /**
     * 返回整个应用程序的应用签名
     *
     * @param context
     * @param packageName 应用程序包名
     * @return 应用签名
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // An unknown package prints the stack trace and returns null instead of throwing.
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取应用签名为SHA1或SHA256
     *
     * @param context
     * @param packageName
     * @param type
     * @return
     */
    public static String getSingInfo(Context context, String packageName, String type) {
        // "error!" stays the result if any step throws, including a null or empty signature array.
        String singInfo = "error!";
        try {
            Signature[] signs = getSignatures(context, packageName);
            Signature sign = signs[0];
            singInfo = getSignatureString(sign, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return singInfo;
    }

    public static void getSingInfoString(Context context) {
        // The lookups and hashing run on a new thread, off the caller's thread. The caller gets
        // nothing back; the text only goes to the log under "SingInf0", and lookups use
        // BWNApplication.applicationContext rather than the context argument.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String info = "\n  MD5=" + getSignatureStringMD5() + "\n  " +
                        " SHA1=" + getSingInfo(BWNApplication.applicationContext, "com.ixnevo.shipin", SHA1) + "\n  " +
                        "SHA256=" + getSingInfo(BWNApplication.applicationContext, "com.ixnevo.shipin", SHA256);
                MyToash.Log("SingInf0", info);
            }
        }).start();
    }

    /**
     * 判断指定的Activity是否存在任务栈中
     *
     * @param activity
     * @param cls
     * @return
     */
    public static boolean isStackExist(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // resolveActivity maps the class to the ComponentName the system would launch; null means
        // it cannot be resolved, and the method returns false.
        ComponentName cn = intent.resolveActivity(activity.getPackageManager());
        if (cn != null) {
            ActivityManager manager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
            // Only up to 10 tasks from getRunningTasks are inspected, and each is matched on its
            // root (baseActivity), so an activity deeper in a task's stack does not count.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.baseActivity.equals(cn)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isStackTop(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // Resolves the component the same way as isStackExist, then compares only the first task
        // returned, using its topActivity.
        ComponentName cn = intent.resolveActivity(activity.getPackageManager());
        if (cn != null) {
            // "0" marks that the component resolved; "2222" below is logged on every path that
            // returns false.
            MyToash.Log("baseActivity", "0");
            ActivityManager manager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(10);
            if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
                ActivityManager.RunningTaskInfo item = runningTaskInfos.get(0);
                if (item.topActivity.equals(cn)) {
                    return true;
                }
            }
        }
        MyToash.Log("baseActivity", "2222");
        return false;
    }
}
