/*
 * Loads and shows a rewarded video ad through the ad SDK, and runs a countdown that tells a
 * listener when the user may watch again. The constructor starts the first load. The SDK's load
 * callback stores the ad and its cached callback sets the ready flag, and a show needs both. After
 * a show the ad is dropped, and closing it triggers a fresh load and the subclass's
 * onAdCloseListener. Server queries for watch counts and the last watch time decide whether to
 * start a one-shot Timer or report a status at once through OnTimerChangeListener. Other calls
 * request sign-in or watch rewards and post RefreshMine on the event bus.
 */
package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.bwad.TTAdManagerHolder;
import com.ixnevo.shipin.ui.dialog.GetDialog;
import com.ixnevo.shipin.ui.utils.LoginUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply onAdCloseListener. The activity passed to the constructor is used for every
 * toast, SDK call and HTTP request made here.
 */
public abstract class AdvertisingUtils {
	private static final String TAG = "AdvertisingUtils";
	private Activity activity;
	private TTRewardVideoAd mttRewardVideoAd;
	/**
	 * Set true only by the SDK's cached callback and cleared when a new ad object arrives, so a
	 * show works only after both callbacks of the current load have run.
	 */
	private boolean mIsLoaded = false;
	/**
	 * Passed with every show and click report to AdvertisingManager.
	 */
	private int adType;
	private String rewardPosition;
	private OnTimerChangeListener onTimerChangeListener;
	public AdvertisingUtils(Activity activity, String rewardPosition, int type) {
		this.activity = activity;
		adType = type;
		this.rewardPosition = rewardPosition;
		initRewardVideoAd(rewardPosition);
	}

	/**
	 * Only one countdown exists at a time, because starting a new one cancels this timer first.
	 */
	private Timer timer;
	/**
	 * Reports 0 to the listener at once, then 1 after interval milliseconds. The delayed call runs
	 * on the Timer's own background thread, not on the UI thread.
	 */
	private void startLookVideoTimer(long interval){
		if(onTimerChangeListener!=null){
			onTimerChangeListener.onTimerChange(0);
		}
		// Cancelling first keeps an earlier countdown from firing a stale 1 after a new one has
		// begun.
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "timer start!");
				if(onTimerChangeListener!=null){
					onTimerChangeListener.onTimerChange(1);
				}
			}
		}, interval);
	}

	/**
	 * 加载激励视频广告
	 * */
	public void initRewardVideoAd(String rewardPosition){
		// The request is asynchronous. Results arrive through the listener below, which fills
		// mttRewardVideoAd and mIsLoaded.
		LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initRewardVideoAd start!");
		//生成广告参数对象
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(rewardPosition)
				.setRewardName("??")
				.setRewardAmount(3)
				.setImageAcceptedSize(1080, 1920)
				.setUserID("user123")
				.setMediaExtra("media_extra")
				.build();
		//请求广告
        TTAdManagerHolder.getTTAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            	LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onError,code:"+code+",message:"+message);
                TToast.show(activity, message, 0);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
            @Override
            public void onRewardVideoCached() {
				// Marks the stored ad as ready; loadRewardVideoAd checks this flag before showing.
				mIsLoaded = true;
				LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onRewardVideoCached,mIsLoaded:"+mIsLoaded);
            	TToast.show(activity, "rewardVideoAd video cached", 0);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            	// A newly delivered ad is not ready until the cached callback runs, so the flag is
            	// cleared here.
            	mIsLoaded = false;
                mttRewardVideoAd = ad;
				LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "rewardVideoAd loaded,mttRewardVideoAd:"+mttRewardVideoAd+",mIsLoaded:"+mIsLoaded);
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    // Each show is reported with adType to AdvertisingManager.
                    @Override
                    public void onAdShow() {
                        TToast.show(activity, "rewardVideoAd show", 0);
                        //广告展示成功调取接口
                        AdvertisingManager.getInstance().sendbrowseInfo(adType, activity);
                    }

					@Override
                    public void onAdVideoBarClick() {
                        TToast.show(activity, "rewardVideoAd bar click", 0);
                        // Both entries of the array hold the same current time.
                        long[] times = new long[]{System.currentTimeMillis(),System.currentTimeMillis()};
                        //广告点击成功调取接口
						AdvertisingManager.getInstance().sendClickedInfo(times, adType, activity);
                    }


                    @Override
                    public void onAdClose() {
						LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onAdClose--->start!");
						// Closing starts the next load at once with the position given at
						// construction, so a later show has an ad to use.
						initRewardVideoAd(AdvertisingUtils.this.rewardPosition);
                    	onAdCloseListener();
                    	TToast.show(activity, "rewardVideoAd close", 0);
                    }


                    @Override
                    public void onVideoComplete() {
                    	TToast.show(activity, "rewardVideoAd complete", 0);
                    }


                    @Override
                    public void onVideoError() {
                    }



                    // The verification result is only logged and toasted; no reward request is
                    // sent from here.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
						LoginUtils.log(LoginUtils.LOG.LOGE, TAG, "Callback --> " + logString);
                        TToast.show(activity, logString);
                    }

					@Override
					public void onSkippedVideo() {
					}
                });
				mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
					@Override
					public void onIdle() {
					}

					@Override
					public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
					}

					@Override
					public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
					}

					@Override
					public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
					}

					@Override
					public void onDownloadFinished(long totalBytes, String fileName, String appName) {
					}

					@Override
					public void onInstalled(String fileName, String appName) {
					}
				});

            }
        });
	}

	/**
	 * 显示广告视频
	 */
	public void loadRewardVideoAd(String rewardPosition){
		LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "mttRewardVideoAd:"+mttRewardVideoAd+",mIsLoaded:"+mIsLoaded);
		// Shows only when an ad has arrived and has been cached. Otherwise only a log and a toast
		// result, and no new load is started.
		if (mttRewardVideoAd != null && mIsLoaded) {
			LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "showRewardVideo:"+ rewardPosition);
			//展示广告
			mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, rewardPosition);
	        // The ad is dropped after one show, so a second call fails until the reload in
	        // onAdClose delivers a new ad.
	        mttRewardVideoAd = null;
		} else {
			LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "please load advertise first!");
			TToast.show(activity, "??????");
		}
	}

	public interface OnTimerChangeListener{
		/**
		 * 定时器状态改变时触发
		 * @param timerStatus  0:定时器开始  1:定时器结束
		 * */
		void onTimerChange(int timerStatus);
	}
	/**
	 * 广告关闭监听
	 * */
	public abstract void onAdCloseListener();


	/**
	 * Replaces any earlier listener; passing null turns off all status callbacks.
	 */
	public void setOnTimerChangeListener(OnTimerChangeListener onTimerChangeListener){
		this.onTimerChangeListener = onTimerChangeListener;
	}
	/**
	 * 查询观看奖励状态：未达观看次数上限且间隔未到时启动定时器，间隔已到时回调定时器结束，已达上限时回调0
	 * */
	public void signUpLookVideoForMinute() {
		LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "signUpLookVideoForMinute--->start!");
		ReaderParams reader = new ReaderParams(activity);
		HttpUtils instance = HttpUtils.getInstance(activity);
		String url = "/watch/award";
		instance.sendRequestRequestParams(url, reader.generateParamsJson(),false, new HttpUtils.ResponseListener() {
			@Override
			public void onErrorResponse(String error) {
				// Errors are only logged and the listener is not called.
				LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onErrorResponse:"+error);
			}

			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					// All four fields are read as strings and parsed. A missing field or a
					// non-numeric value falls into the catch, and no callback is made.
					int doneTimes = Integer.parseInt(jsonObject.getString("donetimes"));
					int watchTimes = Integer.parseInt(jsonObject.getString("watchtimes"));
					long intervalTime = Long.parseLong(jsonObject.getString("lefttime"));
					long interval = Long.parseLong(jsonObject.getString("jiangeshijian"));
					// For example, lefttime 20 and jiangeshijian 60 give 40, so the countdown runs
					// 40000 ms. A lefttime of 60 or more gives 0 or less, and 1 is reported at
					// once.
					long timerDuration = interval - intervalTime;
					if(doneTimes < watchTimes){
						LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "intervalTime:"+intervalTime+",donetimes:"+doneTimes+",watchtimes:"+watchTimes+",jiangeshijian:"+interval);
						if(timerDuration > 0){
							LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "signUpLookVideoForMinute,startLookVideoTimer!");
							startLookVideoTimer(timerDuration*1000);
						}else{
							if(onTimerChangeListener!=null){
								onTimerChangeListener.onTimerChange(1);
							}
						}
					}else{
						// Once the done count reaches the allowed count, 0 is reported and no
						// timer starts.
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
	 * 启动时间间隔定时器
	 * */
	public void startIntervalTimer() {
		LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startIntervalTimer--->start!");
		ReaderParams reader = new ReaderParams(activity);
		HttpUtils instance = HttpUtils.getInstance(activity);
		String url = "/watch/servertime";
		instance.sendRequestRequestParams(url, reader.generateParamsJson(),false, new HttpUtils.ResponseListener() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					String serverTime = jsonObject.getString("server_time");
					String lastWatchTime = jsonObject.getString("last_watch_time");
					long time = Long.parseLong(jsonObject.getString("jiangeshijian"));
					// An empty last_watch_time counts as 0. For example, server_time 1000 and
					// last_watch_time 970 give an elapsed time of 30, and with jiangeshijian 60
					// the countdown is 30 seconds.
					int intervalTime = Integer.parseInt(serverTime) - (TextUtils.isEmpty(lastWatchTime)?0:Integer.parseInt(lastWatchTime));
					long timerDuration = time - intervalTime ;
					LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "serverTime:"+serverTime+",lastWatchTime:"+lastWatchTime+",intevalTime:"+intervalTime+",jiangeshijian:"+time);
					// With no previous watch, the timer is skipped and 1 is reported at once, just
					// as when the interval has already passed.
					if(!TextUtils.isEmpty(lastWatchTime) && timerDuration>0){
						LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startIntervalTimer,startLookVideoTimer!");
						startLookVideoTimer(timerDuration*1000);
					}else{
						LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onTimerChange start!");
						if (onTimerChangeListener != null) {
							onTimerChangeListener.onTimerChange(1);
						}
					}
				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onErrorResponse(String error) {
				LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startIntervalTimer:"+error);
			}
		});
	}


	protected void signUpUserCenter() {
		LoginUtils.log(LoginUtils.LOG.LOGI, TAG,"sigUpUserCenter--->start!");
		ReaderParams reader = new ReaderParams(activity);
		HttpUtils instance = HttpUtils.getInstance(activity);
		String url = "/user/sign";
		instance.sendRequestRequestParams(url, reader.generateParamsJson(),false, new HttpUtils.ResponseListener() {
			@Override
			public void onResponse(String json) {
				LoginUtils.log(LoginUtils.LOG.LOGI, TAG,"sigUpUserCenter onResponse --->start!");
				try {
					JSONObject jsonObject = new JSONObject(json);
					// The award text fills the dialog. A missing field skips both the dialog and
					// the refresh event.
					String award = jsonObject.getString("award");
					LoginUtils.log(LoginUtils.LOG.LOGI, TAG,"sigUpUserCenter showDialog --->start!");
					GetDialog activityShareDialog = new GetDialog();
					activityShareDialog.SingPopwindow(activity, award);
					// Posted only after an award has been parsed and its dialog shown.
					EventBus.getDefault().post(new RefreshMine());
				} catch (JSONException e) {
					e.printStackTrace();
					LoginUtils.log(LoginUtils.LOG.LOGI, TAG,"exception:"+e.toString());
					LoginUtils.log(LoginUtils.LOG.LOGI,"award   :   ", e.getMessage());
				}
			}

			// Network errors are ignored here.
			@Override
			public void onErrorResponse(String error) {

			}
		});
	}
	/**
	 * 请求观看奖励并刷新个人中心
	 * */
	protected void shareForScore() {
		LoginUtils.log(LoginUtils.LOG.LOGI, TAG,"shareforscore--->start!");
		ReaderParams reader = new ReaderParams(activity);
		HttpUtils instance = HttpUtils.getInstance(activity);
		String url = "/watch/award";
		// Hits the same endpoint as signUpLookVideoForMinute but ignores the body, posting
		// RefreshMine on any successful response.
		instance.sendRequestRequestParams(url, reader.generateParamsJson(),false, new HttpUtils.ResponseListener() {
			@Override
			public void onResponse(String response) {
				LoginUtils.log(LoginUtils.LOG.LOGI, TAG,"response:"+response);
				EventBus.getDefault().post(new RefreshMine());
			}

			@Override
			public void onErrorResponse(String error) {
				LoginUtils.log(LoginUtils.LOG.LOGI, TAG,"exception:"+error);
			}
		});
	}
}
