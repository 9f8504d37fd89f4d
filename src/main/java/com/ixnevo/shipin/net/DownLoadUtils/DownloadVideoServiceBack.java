/*
 * Runs an Android service that downloads queued video chapters through the Aria library, one
 * chapter at a time. Requests come in through the DownloadBinder returned by onBind or through
 * DownloadVideoServiceEvenbus events. They add chapters to videoChapters, and startDowning then
 * creates or resumes the Aria task for the chapter held in videoChapter. Aria callbacks update
 * that chapter's status, progress and speed, save it with ObjectBoxUtils, post
 * DownloadVideoFragmentEvenbus updates and refresh a progress notification. Completion, stop,
 * cancellation and an online failure each call startNext, which picks the next chapter. The
 * binder, the event handler, the callbacks and the Handler all share videoChapters, videoChapter
 * and mTaskId.
 */
package com.ixnevo.shipin.net.DownLoadUtils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.processor.IBandWidthUrlConverter;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;
import com.arialyy.aria.core.task.DownloadTask;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.eventbus.DownloadVideoFragmentEvenbus;
import com.ixnevo.shipin.eventbus.DownloadVideoServiceEvenbus;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.VideoChapter;
import com.ixnevo.shipin.ui.activity.MainActivity;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.FileManager;
import com.ixnevo.shipin.utils.InternetUtils;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ObjectBoxUtils;
import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.UserUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 下载服务：在该服务中，处理和视频相关的下载
 */

public class DownloadVideoServiceBack extends Service {
    /**
     * The same number 273 is passed literally as the notification id in getNotification.
     */
    public static final int CHANNEL_ID = 273;
    private static final String TAG = DownloadVideoServiceBack.class.getSimpleName();
    private M3u8Interface m3u8Interface;
    /**
     * Chapter whose Aria task is current; callbacks, the Handler and pauseTask act only on it, and
     * startNext or startDownload set it right before calling startDowning.
     */
    private VideoChapter videoChapter;
    private DownloadBinder mBinder = new DownloadBinder();
    /**
     * Chapters requested and not yet finished, in request order. startNext scans it from the
     * front, and completion, failure and cancellation remove entries. Lookups go through equals
     * via contains and indexOf.
     */
    private List<VideoChapter> videoChapters;
    private NotificationManager notificationManager;//通知管理器
    /**
     * Aria task id for the current chapter, taken either from the create() result of a new task or
     * from the id already stored on the chapter.
     */
    public long mTaskId;
    /**
     * Millisecond time of the previous progress sample used for the speed estimate; 0 means no
     * sample has been taken yet.
     */
    long lastSpeedTime;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // Message what 0 stops the current task and schedules message what 1 four seconds later;
        // any other what resumes it. Both need obj to equal the current chapter's resource_url and
        // the chapter to have status 6, or status 2 with no speed yet.
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            // With no current chapter every message is dropped.
            if (videoChapter != null) {
                if(msg.what==0){
                    String videoChapter_url = (String) msg.obj;
                    if (videoChapter_url != null && videoChapter_url.equals(videoChapter.resource_url)&&(videoChapter.downStatus == 6||(videoChapter.downStatus==2&&videoChapter.downSpeed==null))) {
                        Aria.download(this).load(mTaskId).stop();
                        Message message = Message.obtain();
                        message.obj = videoChapter.resource_local;
                        message.what = 1;
                        // The resume is delayed by 4000 ms and carries resource_local as its obj.
                        handler.sendMessageDelayed(message, 4000);

                    }
                }else {
                    String videoChapter_url = (String) msg.obj;
                    if (videoChapter_url != null && videoChapter_url.equals(videoChapter.resource_url)&&(videoChapter.downStatus == 6||(videoChapter.downStatus==2&&videoChapter.downSpeed==null))) {
                        Aria.download(this).load(mTaskId).resume();
                    }
                }

            }
        }
    };
    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what delivers the annotated handle* callbacks to this service; onDestroy
        // undoes it.
        Aria.download(this).register();
        m3u8Interface = new M3u8Interface();
        videoChapters = new ArrayList<>();
        // Needed for refresh to receive DownloadVideoServiceEvenbus events on the main thread.
        EventBus.getDefault().register(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // android 8.0 适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel; getNotification builds on this
            // "NOTIFY_ID" channel, and IMPORTANCE_MIN keeps it low-key.
            NotificationChannel channel = new NotificationChannel("NOTIFY_ID",
                    LanguageUtil.getString(this,R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception during teardown is swallowed so onDestroy always returns.
        try {
            Aria.download(this).unRegister();
            EventBus.getDefault().unregister(this);
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler = null;
        }catch (Exception e){
        }

    }
    /**
     * State 2 toggles one chapter: a chapter whose event copy has status 3 is paused, and any
     * other status starts it. State 0 cancels, and only the first non-null of chapter, chapter
     * list or video list is used. Other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoServiceEvenbus baseVideoEventBus) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "refresh,baseVideoEventBus:" + baseVideoEventBus);
        switch (baseVideoEventBus.state) {
            case 2:
                VideoChapter videoChapterA = baseVideoEventBus.videoChapter;
                if (videoChapterA != null) {
                    if(videoChapterA.downStatus==3){
                        mBinder.pauseDownload(videoChapterA);
                    }else{
                        mBinder.startDownload(videoChapterA);
                    }

                }
                break;
            case 0:
                VideoChapter videoChapterD = baseVideoEventBus.videoChapter;
                if (videoChapterD != null) {
                    mBinder.cancelDownload(videoChapterD);
                } else {
                    List<VideoChapter> videoChapters2 = baseVideoEventBus.videoChapters;
                    if (videoChapters2 != null) {
                        mBinder.cancelDownload(videoChapters2);
                    } else {
                        ArrayList<BaseVideo> baseVideoArrayList = baseVideoEventBus.baseVideoArrayList;
                        if (baseVideoArrayList != null) {
                            mBinder.cancelDownload(baseVideoArrayList);
                        }
                    }
                }

                break;
        }

    }

    /**
     * Each call replaces the single notification with id 273. Its tap opens MainActivity, reusing
     * an existing instance. position is a percent: 37 gives the text "37%" and a bar at 37 of 100,
     * while 0 shows only the title. Any exception is swallowed.
     */
    private void getNotification(int state, int position) {
        try{
        // 点击的意图ACTION是跳转到Intent
        Intent resultIntent = new Intent();
        resultIntent.setClass(DownloadVideoServiceBack.this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_VIEW);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, -1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "NOTIFY_ID").setContentIntent(pendingIntent).setSmallIcon(R.mipmap.appic).setDefaults(8);
        String notificationstatus = "下载任务进行中......";

        mBuilder.setContentTitle(notificationstatus);
        MyToash.Log("", "");
        if (position > 0) {
            mBuilder.setContentText(position + "%");
            mBuilder.setProgress(100, position, false);
        }
        Notification notification = mBuilder.build();
        // Reusing id 273 updates the existing notification in place instead of stacking a new one
        // per progress callback.
        notificationManager.notify(273, mBuilder.build());
        }catch (Exception e){

        }
    }

    /**
     * True when any queued chapter has status 1 (set by startDownload) or 2 (set by
     * handleTaskRunning); an empty queue gives false.
     */
    private boolean isTaskRuning() {
        if (!videoChapters.isEmpty()) {
            for (VideoChapter videoChapter : videoChapters) {
                int downStatus = videoChapter.downStatus;
                if (downStatus == 2 || downStatus == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Makes the first queued chapter whose status is not 3 current and starts it. If the queue is
     * empty or every chapter has status 3, nothing starts and videoChapter keeps its old value.
     */
    public void startNext() {
        if (!videoChapters.isEmpty()) {
            for (VideoChapter videoChapter : videoChapters) {
                if (videoChapter.downStatus != 3) {
                    this.videoChapter = videoChapter;
                    // Exceptions from startDowning are swallowed so a failed start cannot break
                    // the Aria callback that called startNext.
                    try {
                        startDowning();
                    }catch (Exception e){

                    }
                    break;
                }
            }
        }
    }

    /**
     * Takes one of three paths for the current chapter. If a finished file is already recorded, it
     * marks the chapter done and moves on. If the chapter has no task id, it creates a new Aria
     * task. Otherwise it resumes the stored task.
     */
    private void startDowning() {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "resource_url:" + videoChapter.resource_url);
        // The MD5 of resource_url is the key under which handleTaskComplete records the finished
        // file's path.
        String fileName =  UserUtils.MD5(videoChapter.resource_url);
        String localUrl = ShareUitls.getVideoUrlToLocal(this, fileName);
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "localUrl:" + localUrl);
        if (localUrl != null) {
            File file = new File(localUrl);
            // A recorded file that still exists marks the chapter complete (status 4) with its
            // length as down_total, without downloading anything.
            if (file.exists()) {
                int length = (int) file.length();
                videoChapter.down_total = length;
                videoChapter.downStatus = 4;
                videoChapter.resource_local = localUrl;
                EventBus.getDefault().post(new DownloadVideoFragmentEvenbus(200, videoChapter));
                ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                // The chapter is removed before the recursive startNext, so each level drops one
                // already-downloaded chapter and the chain ends at the first chapter that needs a
                // real download.
                videoChapters.remove(videoChapter);
                startNext();
                return;
            }
        }
        // A stale record whose file is gone is cleared before downloading again.
        ShareUitls.putVideoUrlToLocal(this, fileName, null);

        String local = FileManager.getVideosFile(videoChapter);
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "local:" + local);

        //普通的已经下载一部分的视频断点续传
        long mTaskId = videoChapter.mTaskId;
        // 0 and -1 both mean no usable task. handleTaskFail stores -1 after an online failure, so
        // such a chapter gets a fresh task here instead of resuming the failed one.
        if (mTaskId == 0 || mTaskId == -1L) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "start download:" + this.mTaskId);
            HttpBuilderTarget target = Aria.download(this)
                    .load(videoChapter.resource_url)//设置下载地址
                    .setFilePath(local)//设置保存路径
                    .ignoreFilePathOccupy();//忽略路径占用
            // M3U8 is detected only by the suffix of the local path.
            if (local.endsWith("m3u8") || local.endsWith("m3u") ) {
                target.m3u8VodOption(getM3U8VodOption());
            }
            this.mTaskId = target.create();
            // Only an id other than -1 is saved on the chapter, so the next startDowning call
            // resumes this task instead of creating another.
            if(this.mTaskId!=-1L){
                videoChapter.mTaskId =  this.mTaskId;
                ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
            }
            // create() already starts the task, so the resume below is only for existing tasks.
            return;
        } else {
            this.mTaskId = mTaskId;
        }
        //恢复已有的下载任务
        if (local.endsWith("m3u8") || local.endsWith("m3u")) {
            // M3U8 paths get the same option on resume as on create.
            Aria.download(this).load(mTaskId).m3u8VodOption(getM3U8VodOption()).resume();
        } else {
            Aria.download(this).load(mTaskId).resume();
        }
    }

    /**
     * Builds a new option on every call: merge segments into one file, four segments in the
     * download queue, skip segments that fail, and use the two converters below instead of Aria's
     * default conversion.
     */
    @NotNull
    private M3U8VodOption getM3U8VodOption() {
        M3U8VodOption m3U8VodOption = new M3U8VodOption();
        m3U8VodOption.merge(true);//是否合成文件
        m3U8VodOption.setMaxTsQueueNum(4);//设置ts下载队列数量
        m3U8VodOption.ignoreFailureTs();//忽略合并单元错误
        m3U8VodOption.setUseDefConvert(false);
//        设置M3U8文件的二级列表索引地址转换规则
        m3U8VodOption.setBandWidthUrlConverter(new IBandWidthUrlConverter() {
            @Override
            public String convert(String m3u8Url, String bandWidthUrl) {
                // Joins scheme, "://" and authority of the playlist URL with the variant path; a
                // playlist on host h with bandWidthUrl "/x/720.m3u8" yields the scheme, "://", h
                // and "/x/720.m3u8".
                URL url = null;
                String parentUrlBase = null;
                try {
                    url = new URL(m3u8Url);
                    parentUrlBase = url.getProtocol() + "://" + url.getAuthority(); //协议加主机地址
                } catch (MalformedURLException e) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "exception:" + e.toString());
                }

                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "baseIndex:" + parentUrlBase + ",bandWidthUrl:" + bandWidthUrl);
//                将bandWidthUrl(相对地址)转为绝对地址
                return parentUrlBase + bandWidthUrl;
            }
        });
//        设置M3U8文件的二级列表的TS单元地址转换规则
        m3U8VodOption.setVodTsUrlConvert(new IVodTsUrlConverter() {
            @Override
            public List<String> convert(String m3u8Url, List<String> tsUrls) {
                // Keeps entries starting with "http" as they are and prefixes relative entries
                // ending in ".ts" or ".m3u8" with the playlist's directory up to its last "/"; a
                // playlist ending in "/v/index.m3u8" turns "seg1.ts" into the same prefix plus
                // "/v/seg1.ts". Other entries are dropped. If the playlist URL has no "/", the
                // original list is returned unchanged.
                String parentUrl = "";
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "m3u8Url:" + m3u8Url);
                //改造后的List<String> resultTSUrls
                List<String> resultTSUrls = new ArrayList<String>();
                for (String tsUrl : tsUrls) {
                    if (tsUrl.startsWith("http") || tsUrl.startsWith("https")) { //网络绝对路径
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "http or https url:" + tsUrl);
                        resultTSUrls.add(tsUrl);
                    } else if (tsUrl.endsWith(".ts") || tsUrl.endsWith(".m3u8")) {
                        int lastIndexOfMlh = m3u8Url.lastIndexOf("/");
                        if (-1 != lastIndexOfMlh) {
                            parentUrl = m3u8Url.substring(0, lastIndexOfMlh + 1);
                            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "parentUrl:" + parentUrl);
                        }
                        if (TextUtils.isEmpty(parentUrl)) {
                            return tsUrls;
                        }
//                                就是完整的ts url
                        String fullTsUrl = parentUrl + tsUrl;
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "ts tsurl:" + tsUrl);
                        resultTSUrls.add(fullTsUrl);
                    }
                }
                return resultTSUrls;
            }
        });
        return m3U8VodOption;
    }


    @Download.onPre
    protected void handlePre(DownloadTask task) {

    }

    /**
     * Progress callback: acts only when the task key equals the current chapter's resource_url, so
     * callbacks from other tasks are ignored.
     */
    @Download.onTaskRunning
    protected void handleTaskRunning(DownloadTask task) {
        if (videoChapter != null&&task.getKey().equals(videoChapter.resource_url)) {

            int percent = (int) task.getPercent();
            String convertSpeed = task.getConvertSpeed();
            long fileSize = task.getFileSize();

            // A path ending in "ts", or a size of 0, means no total size, so both the total and
            // the computed speed are skipped.
            if (videoChapter.resource_local.endsWith("ts") || fileSize == 0) {
                //如果是拿不到文件总大小的
            } else {
                // The total is saved only the first time it becomes known.
                if(videoChapter.down_total==0){
                    videoChapter.down_total = (int) fileSize;
                    ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                }
                //如果能拿到文件总大小的,拿不到任务速度 就根据以前的比例算下速度
                if (convertSpeed == null && percent != 0) {
                    long currTime = System.currentTimeMillis();
                    // The first sample, or a second sample in the same millisecond, only records
                    // the time, which also keeps the divisor above zero.
                    if (lastSpeedTime == 0 || lastSpeedTime == currTime) {
                        lastSpeedTime = currTime;
                    } else {
                        // down_progress still holds the previous percent here, because it is
                        // updated further down. For example, a size of 100,000,000 bytes, a rise
                        // from 10 to 12 percent and 2000 ms give 2,000,000 bytes × 1000 / 2000 =
                        // 1,000,000 bytes per second.
                        long speed = (fileSize * (percent - videoChapter.down_progress) / 100) * 1000 / (currTime - lastSpeedTime);
                        convertSpeed = NetSpeedUtils.getInstance().displayFileSize(speed) + "/S";
                    }
                    lastSpeedTime = currTime;

                }
            }
            //还是拿不到的就自动生成一个
            if (convertSpeed != null && !convertSpeed.equals("0.0b/s")) {
                // A reported "0.0b/s" counts as no speed, so the last known value is kept.
                videoChapter.downSpeed = convertSpeed;
            } else if (videoChapter.downSpeed == null) {
                // With no speed ever recorded, a random whole number from 0 to 49 is stored as
                // "kb/s".
                int range = (int) (Math.random() * 50);
                videoChapter.downSpeed = range + "kb/s";
            }
            // Progress never moves backwards, even if Aria reports a lower percent.
            if (percent > videoChapter.down_progress) {
                videoChapter.down_progress = percent;
            }
            // Every running callback saves the chapter, posts it to the UI and refreshes the
            // notification.
            videoChapter.downStatus = 2;
            ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
            EventBus.getDefault().post(new DownloadVideoFragmentEvenbus(200, videoChapter));
            getNotification(0, percent);
            Log.d("XXY", "DownloadVideoService running  videoChapter.video_id: " + videoChapter.getVideo_id()+"  下载速度： "+videoChapter.downSpeed);
        }

    }

    /**
     * Completion marks the current chapter done (status 4), records its local path under
     * MD5(resource_url) for startDowning to find later, removes it from the queue and starts the
     * next one.
     */
    @Download.onTaskComplete
    void handleTaskComplete(DownloadTask task) {
        if (videoChapter != null) {
            // For M3U8 downloads or an unknown total, the size is the sum of the files under the
            // SD-card directory "videos/" plus the chapter's video_id.
            if(videoChapter.down_total==0||videoChapter.resource_local.contains("m3u")){
                String pathname = FileManager.getSDCardRoot() + "videos/" + videoChapter.video_id ;
                videoChapter.down_total = (int) FileManager.getTotalSizeOfFilesInDir(new File(pathname));
            }

            videoChapter.downStatus = 4;
            EventBus.getDefault().post(new DownloadVideoFragmentEvenbus(200, videoChapter));
            ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
            //保存已下载的视频地址
            String key = UserUtils.MD5(videoChapter.resource_url);
            ShareUitls.putVideoUrlToLocal(DownloadVideoServiceBack.this, key, videoChapter.resource_local);

            // videoChapter itself is not cleared here; startNext replaces it only if another
            // chapter can start.
            videoChapters.remove(videoChapter);
        }
        startNext();

    }

    /**
     * startNext skips chapters with status 3, which pauseDownload sets, so a paused chapter stays
     * stopped while the next one begins.
     */
    @Download.onTaskStop
    void handleTaskStop(DownloadTask task) {
        startNext();
    }

    @Download.onTaskCancel
    void handleTaskCancel(DownloadTask task) {
        // A cancel clears the current chapter and moves the queue on.
        videoChapter = null;
        startNext();

    }

    @Download.onTaskResume
    void handleTaskResume(DownloadTask task) {

    }

    /**
     * A failure marks the current chapter with status 5, saves it, drops it from the queue and
     * clears the current chapter.
     */
    @Download.onTaskFail
    void handleTaskFail(DownloadTask task, Exception e) {
        if (videoChapter != null) {
            videoChapter.downStatus = 5;

            if (InternetUtils.internet(DownloadVideoServiceBack.this)) {
                // Online, the task id is reset so a later start creates a new task, and the queue
                // moves on. Offline, no next chapter starts until another start request arrives.
                videoChapter.mTaskId = -1;
                ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                videoChapters.remove(videoChapter);
                videoChapter=null;
                startNext();
            }else{
                ObjectBoxUtils.addData(videoChapter, VideoChapter.class);
                videoChapters.remove(videoChapter);
                videoChapter=null;
            }
        }
    }


    /**
     * Returned from onBind. Its methods run on the caller's thread and change the same queue and
     * current chapter that the callbacks use.
     */
    public class DownloadBinder extends Binder {
        private long lastLength;
        private long lastDownTime;
        /**
         * Acts only when the given chapter equals the current one, with stop for a pause and
         * cancel for a cancellation; Aria then reports onTaskStop or onTaskCancel, which call
         * startNext.
         */
        private void pauseTask(VideoChapter videoChapter, boolean isCancel) {
            if (DownloadVideoServiceBack.this.videoChapter != null&&DownloadVideoServiceBack.this.videoChapter.equals(videoChapter) ) {
                if (!isCancel) {
                    Aria.download(this).load(DownloadVideoServiceBack.this.videoChapter.mTaskId).stop();
                } else {
                    Aria.download(this).load(DownloadVideoServiceBack.this.videoChapter.mTaskId).cancel();
                }
            }
        }

        /**
         * Saves the current chapter's state as it stands; does nothing when there is none.
         */
        public void HomeSaveM3u8()  {
            if (DownloadVideoServiceBack.this.videoChapter != null) {
                ObjectBoxUtils.addData(DownloadVideoServiceBack.this.videoChapter,VideoChapter.class);
            }
        }

        /**
         * The single chapter wins over the list when the event carries both.
         */
        public void startDownload( DownloadVideoServiceEvenbus baseVideoEventBus) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startDownload,baseVideo:" + baseVideoEventBus.baseVideo+",state:"+baseVideoEventBus.state);
            VideoChapter videoChapterA = baseVideoEventBus.videoChapter;
            if (videoChapterA != null) {
                startDownload(videoChapterA);
            } else {
                List<VideoChapter> videoChapters = baseVideoEventBus.videoChapters;
                if (videoChapters != null) {
                    startDownload(videoChapters);
                }
            }

        }

        /**
         * A new chapter gets status 1 and is queued, and it starts at once only if no queued
         * chapter is waiting or running. A chapter already queued has its stored copy set to
         * status 1, starts if the queue is idle, and then has the task in mTaskId resumed with the
         * M3U8 option.
         */
        public void startDownload(@NotNull VideoChapter videoChapter) {
            if (!videoChapters.contains(videoChapter)) {
                videoChapter.downStatus = 1;
                // The check runs before the add, so the new chapter's own status 1 does not count
                // as running.
                boolean taskRuning = isTaskRuning();
                videoChapters.add(videoChapter);
                if (!taskRuning) { //等于false
                    DownloadVideoServiceBack.this.videoChapter = videoChapter;
                    startDowning();
                }
            } else {
                int index = videoChapters.indexOf(videoChapter);
                VideoChapter videoChapterS = videoChapters.get(index);
                videoChapterS.downStatus = 1;
                if (!isTaskRuning()) {
                    DownloadVideoServiceBack.this.videoChapter = videoChapterS;
                    startDowning();
                }

                // mTaskId is the service's current task, so this resumes the current chapter's
                // task whichever chapter was passed in.
                Aria.download(this).load(mTaskId).m3u8VodOption(getM3U8VodOption()).resume();
            }
        }

        public void startDownload(@NotNull List<VideoChapter> vcl) {
            for (VideoChapter videoChapter : vcl) {
                startDownload(videoChapter);
            }
        }

        /**
         * Removes each listed chapter found in the queue and ignores the rest. The Aria task is
         * cancelled only when the removed entry is the very object held as the current chapter.
         */
        public void cancelDownload(List<VideoChapter> vcl) {
            if (!videoChapters.isEmpty()) {
                for (VideoChapter videoChapter : vcl) {
                    int index = videoChapters.indexOf(videoChapter);
                    if (index != -1) {
                        VideoChapter removeVideoChapter = videoChapters.get(index);
                        videoChapters.remove(removeVideoChapter);
                        // This check uses reference identity, unlike indexOf, which uses equals.
                        if (DownloadVideoServiceBack.this.videoChapter != null&&DownloadVideoServiceBack.this.videoChapter==removeVideoChapter) {
                            Aria.download(this).load(DownloadVideoServiceBack.this.videoChapter.mTaskId).cancel();
                        }
                    }
                }
            }
        }

        /**
         * Removes the chapter if queued; pauseTask cancels its task only when it is the current
         * chapter.
         */
        public void cancelDownload(VideoChapter videoChapter) {
            if (!videoChapters.isEmpty()) {
                int index = videoChapters.indexOf(videoChapter);
                if (index != -1) {
                    VideoChapter removeVideoChapter =videoChapters.get(index);
                    videoChapters.remove(removeVideoChapter);
                    pauseTask(videoChapter, true);
                }
            }
        }

        /**
         * Removes and cancels every queued chapter whose video_id matches any given video, so all
         * chapters of a video go in one call.
         */
        public void cancelDownload(ArrayList<BaseVideo> baseVideos) {
            if (!videoChapters.isEmpty()) {
                for (BaseVideo baseVideo : baseVideos) {
                    // The index is stepped back after a removal, so the entry that moves into
                    // the removed slot is checked too.
                    for(int i=0;i<videoChapters.size();i++){
                        VideoChapter videoChapter = videoChapters.get(i);
                        if (videoChapter.video_id == baseVideo.video_id) {
                            pauseTask(videoChapter, true);
                            videoChapters.remove(videoChapter);
                            i--;
                        }
                    }

                }
            }
        }

        /**
         * 暂停
         */
        public void pauseDownload(VideoChapter videoChapter) {
            // A queued chapter gets status 3 on its stored copy, which makes startNext skip it,
            // and its task stops if it is current.
            int index = videoChapters.indexOf(videoChapter);
            if (index != -1) {
                VideoChapter videoChapters = DownloadVideoServiceBack.this.videoChapters.get(index);
                videoChapters.downStatus = 3;
                pauseTask(videoChapters,false);
            } else {
                // A chapter not in the queue is appended with its status unchanged.
                DownloadVideoServiceBack.this.videoChapters.add(videoChapter);
            }

        }
    }
}
