/*
 * Tracks when a "watch a video for a reward" action becomes available, based on the server's
 * reported times, and reports this through OnTimerChangeListener. Status 1 means the next watch is
 * allowed; 0 means a countdown is running or the task is finished. signUpLookVideoForMinute and
 * startIntervalTimer each call the server and then report 1 at once or start a countdown. A single
 * Timer field holds that countdown. The isReward flag lets initRewardVideo reset its state only
 * once, until startIntervalTimer clears the flag. Subclasses supply onAdCloseListener.
 */
package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.utils.LoginUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RewardAdvertisingUtils {

    private final static String TAG = "RewardAdvertisingUtils";

    private boolean adLoaded;//广告是否加载完毕
    /**
     * Guard for initRewardVideo: once it is true, later calls return at once. Only
     * startIntervalTimer sets it back to false, right before calling initRewardVideo again.
     */
    private boolean isReward = false;
    private Activity activity;
    private int adType;
    private String postionId;

    /**
     * The constructor runs initRewardVideo, so isReward is already true once construction
     * finishes.
     */
    public RewardAdvertisingUtils(Activity activity, String postionId, int adType) {
        this.activity = activity;
        this.adType = adType;
        this.postionId = postionId;
        initRewardVideo();
    }

    private Timer timer;

    /**
     * Reports 0 at once, then cancels any pending timer so that only one countdown runs, and
     * reports 1 after delay milliseconds. The delayed callback runs on the Timer's own background
     * thread, not the UI thread.
     */
    private void startLookVideoTimer(long delay) {
        if (onTimerChangeListener != null) {
            onTimerChangeListener.onTimerChange(0);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "timer start!");
                if (onTimerChangeListener != null) onTimerChangeListener.onTimerChange(1);
            }
        }, delay);
    }

    public interface OnTimerChangeListener {
        void onTimerChange(int timerStatus);
    }

    private OnTimerChangeListener onTimerChangeListener;

    public void setOnTimerChangeListener(OnTimerChangeListener onTimerChangeListener) {
        this.onTimerChangeListener = onTimerChangeListener;
    }

    /**
     * Sets adLoaded to false and isReward to true, but only on the first call since the last
     * reset.
     */
    public void initRewardVideo() {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initRewardVideo start,isReward:" + isReward);
        if (isReward) {
            return;
        }
        adLoaded = false;
        isReward = true;
    }

    /**
     * Calls the same /watch/awardqq endpoint as signUpLookVideoForMinute, but only logs the reply
     * and posts RefreshMine. It starts no timer.
     */
    protected void commentForScore() {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "commentForScore--->start!");
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/watch/awardqq", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String exception) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "exception:" + exception);
            }

            @Override
            public void onResponse(String response) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "response:" + response);
                EventBus.getDefault().post(new RefreshMine());
            }
        });

    }

    /**
     * Records a watch with the server and uses the reply to decide whether the next watch is
     * allowed now, later or not at all.
     */
    public void signUpLookVideoForMinute() {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "signUpLookVideoForMinute--->start!");
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/watch/awardqq", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String exception) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onErrorResponse:" + exception);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Non-numeric values throw NumberFormatException, which is caught
                    // together with JSONException.
                    int donetimes = Integer.parseInt(jsonObject.getString("donetimes"));
                    int watchtimes = Integer.parseInt(jsonObject.getString("watchtimes"));
                    long lefttime = Long.parseLong(jsonObject.getString("lefttime"));
                    long jiangeshijian = Long.parseLong(jsonObject.getString("jiangeshijian"));
                    // The remaining wait in seconds. Example: jiangeshijian 300 and lefttime 120
                    // give 180, so the countdown is 180000 ms.
                    long intervalTime = jiangeshijian - lefttime;
                    // While donetimes is below watchtimes, the code either waits out a positive
                    // interval or reports 1 at once. Otherwise it reports 0 and starts no timer.
                    if (donetimes < watchtimes) {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "intervalTime:" + intervalTime + ",donetimes:" + donetimes +
                                ",watchtimes:" + watchtimes + ",jiangeshijian:" + jiangeshijian);
                        if (intervalTime > 0) {
                            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "signUpLookVideoForMinute,startLookVideoTimer!");
                            startLookVideoTimer(intervalTime * 1000);
                        } else {
                            if (onTimerChangeListener != null) {
                                onTimerChangeListener.onTimerChange(1);
                            }
                        }
                    } else {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "finish the task!");
                        if (onTimerChangeListener != null) {
                            onTimerChangeListener.onTimerChange(0);
                        }

                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server for its current time and the last watch time, and from them works out how
     * long until the next watch is allowed.
     */
    public void startIntervalTimer() {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startIntervalTimer--->start!");
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/watch/servertimeqq", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String exception) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startIntervalTimer:" + exception);
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String serverTime = jsonObject.getString("server_time");
                    String lastWatchTime = jsonObject.getString("last_watch_time");
                    long jiangeshijian = Long.parseLong(jsonObject.getString("jiangeshijian"));
                    // The seconds elapsed since the last watch; an empty last_watch_time counts as
                    // 0. parseInt throws on values outside int range, and that exception is caught
                    // below.
                    int inteval = Integer.parseInt(serverTime) - (TextUtils.isEmpty(lastWatchTime) ? 0 : Integer.parseInt(lastWatchTime));
                    // Example: server_time 1000, last_watch_time 900 and jiangeshijian 300 give an
                    // elapsed time of 100, so the wait is 200 s and the countdown is 200000 ms.
                    long intevalTime = jiangeshijian - inteval;
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "serverTime:" + serverTime + ",lastWatchTime:" + lastWatchTime +
                            ",intevalTime:" + inteval + ",jiangeshijian:" + jiangeshijian);
                    // With no previous watch, or with the interval already passed, the code clears
                    // isReward first so that initRewardVideo runs its reset again, then reports 1.
                    if (TextUtils.isEmpty(lastWatchTime) || intevalTime <= 0) {
                        isReward = false;
                        initRewardVideo();
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onTimerChange start!");
                        if (onTimerChangeListener != null) {
                            onTimerChangeListener.onTimerChange(1);
                        }
                    } else {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startIntervalTimer,startLookVideoTimer!");
                        startLookVideoTimer(intevalTime * 1000);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing here; a subclass may override it.
     */
    public void showRewardVideo(){
    }

    /**
     * Each subclass must implement this; nothing in this class calls it.
     */
    public abstract void onAdCloseListener();
}
