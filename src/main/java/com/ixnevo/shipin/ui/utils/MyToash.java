/*
 * Static helpers that write Logcat messages, show plain or icon toasts, and run a callback after a
 * delay. Error and success toasts go through ZToast with a fixed 1500 value and an error or
 * success icon. The int overloads first turn a string resource id into text with LanguageUtil. The
 * delayed-finish helpers build on setDelayedHandle, which posts one empty message to a new Handler
 * and runs the callback when the message arrives.
 */
package com.ixnevo.shipin.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.dialog.ZToast;
import com.ixnevo.shipin.utils.LanguageUtil;

public class MyToash {

    public static void Log (Object text){
        // Goes through LoginUtils with a fixed tag; a null argument throws NullPointerException at
        // toString.
        LoginUtils.log(LoginUtils.LOG.LOGI, "fanqieshuman",text.toString());
    }
    public static void Log (String TAG, String text) {
        // Null text is logged as the word null.
        Log.i(TAG, text == null ? "null" : text);
    }

    public static void Log (String TAG, boolean text) {
        Log.i(TAG, text + "");
    }

    public static void Log (String TAG, int text) {
        Log.i(TAG, text + "");
    }

    public static void LogObject (String TAG, Object text) {
    }

    public static void LogJson (String TAG, String json) {
        Log.i(TAG, json);

    }

    public static void Toash (Context content, String text) {
        Toast.makeText(content, text, Toast.LENGTH_LONG).show();
    }

    public static void ToashError (Context content, String text) {
        // The Context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        ZToast.MakeText((Activity) content, text, 1500, R.mipmap.tips_error).show();
    }

    public static void ToashError (Activity activity, int text) {
        ZToast.MakeText(activity, LanguageUtil.getString(activity,text), 1500, R.mipmap.tips_error).show();
    }

    public static void ToashSuccess (Activity activity, String text) {
        ZToast.MakeText(activity, text, 1500, R.mipmap.tips_success).show();
    }

    public static void ToashSuccess (Activity activity, int text) {
        ZToast.MakeText(activity,  LanguageUtil.getString(activity,text), 1500, R.mipmap.tips_success).show();
    }

    public static void setDelayedFinash (Activity activity) {
        setDelayedHandle(1200, new DelayedHandle() {
            @Override
            public void handle () {
                activity.finish();
            }
        });
    }

    public static void setDelayedFinash (Activity activity, int text) {
        // Shows the success toast first, then finishes the activity 1200 ms later on the Handler's
        // thread.
        ToashSuccess(activity,  LanguageUtil.getString(activity,text));
        setDelayedHandle(1200, new DelayedHandle() {
            @Override
            public void handle () {
                activity.finish();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public static void setDelayedHandle (final int delayed, final DelayedHandle tasks) {
        // The no-argument Handler binds to the calling thread's Looper, so the caller must be on a
        // thread that has one, such as the main thread. The callback runs once, at least delayed
        // milliseconds later, on that same thread.
        new Handler() {
            @Override
            public void handleMessage (@NonNull Message msg) {
                super.handleMessage(msg);
                tasks.handle();
            }
        }.sendEmptyMessageDelayed(0, delayed);
    }

    public interface DelayedHandle {
        void handle ();
    }

}
