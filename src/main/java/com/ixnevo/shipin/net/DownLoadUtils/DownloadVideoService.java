/*
 * Runs a queue of video chapter downloads on top of Aria. Callers reach it through DownloadBinder
 * or through DownloadVideoServiceEvenbus events, which add chapters to videoChaptersList and
 * create, resume, stop or cancel Aria tasks. Aria reports to the handle methods, which match the
 * task's URL back to a tracked chapter, update its status, speed and progress, save it with
 * ObjectBoxUtils and post DownloadVideoFragmentEvenbus events. Completion, and failure while
 * online, remove the chapter and call startNext; a stop keeps the chapter and also calls
 * startNext. Finished files are recorded under an MD5 of the resource URL, so starting the same
 * chapter again completes it at once.
 */
package com.ixnevo.shipin.net.DownLoadUtils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DownloadVideoService extends Service {

    private static final String TAG=DownloadVideoService.class.getSimpleName();
    /**
     * Chapters the service is tracking, in the order they were added. The binder, the EventBus
     * handler, the Aria callbacks and the Handler all read and change it, matching chapters by
     * equals through indexOf or by resource_url.
     */
    private List<VideoChapter> videoChaptersList;
    private DownloadBinder mBinder=new DownloadBinder();
    private NotificationManager notificationManager;
    /**
     * Notification id used by getNotification; because every call reuses it, each progress update
     * replaces the previous notification instead of adding another.
     */
    public static final int CHANNEL_ID = 273;
    /**
     * Time in milliseconds of the last self-computed speed in handleTaskRunning, 0 until the first
     * one; a single value shared by all chapters.
     */
    long lastSpeedUpdateTime;


    @Override
    public IBinder onBind(Intent intent) {
        // Every bound client gets the same DownloadBinder and so drives the same chapter list.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering is what lets the @Download handle methods below receive task events through
        // DownloadVideoService$$DownloadListenerProxy.
        Aria.download(this).register();
        videoChaptersList=new ArrayList<>();
        EventBus.getDefault().register(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one getNotification builds with; on Android O and
            // later, notifications posted to a channel that was never created are not shown.
            NotificationChannel notificationChannel = new NotificationChannel("NOTIFY_ID", LanguageUtil.getString(this,R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableLights(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//设置通知
            notificationChannel.setShowBadge(true);//显示标志
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering stops callbacks into a destroyed service, and pending Handler messages
            // of both what codes are dropped so no delayed stop or resume runs afterwards. Any
            // exception here is swallowed.
            Aria.download(this).unRegister();
            EventBus.getDefault().unregister(this);
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler=null;
        }catch (Exception e){

        }

    }

    /**
     * 使用EventBus 解耦 接收下载控制事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DownloadVideoServiceEvenbus baseVideoEventBus){
        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"refresh,baseVideoEventBus:"+baseVideoEventBus);
        // State 2 toggles one chapter: a chapter arriving with downStatus 3 goes to pauseDownload,
        // any other to startDownload. State 0 cancels using the first non-null of chapter, chapter
        // list or video list. Other states are ignored.
        switch (baseVideoEventBus.state){
            case 2:
                if(baseVideoEventBus.videoChapter!=null){
                    if(baseVideoEventBus.videoChapter.downStatus==3){
                        mBinder.pauseDownload(baseVideoEventBus.videoChapter);
                    }else{
                        mBinder.startDownload(baseVideoEventBus.videoChapter);
                    }
                }
                break;
            case 0:
                if(baseVideoEventBus.videoChapter!=null){
                    mBinder.cancelDownload(baseVideoEventBus.videoChapter);
                }else if(baseVideoEventBus.videoChapters!=null){
                    mBinder.cancelDownload(baseVideoEventBus.videoChapters);
                }else if(baseVideoEventBus.baseVideoArrayList!=null){
                    mBinder.cancelDownload(baseVideoEventBus.baseVideoArrayList);
                }
                break;
        }


    }


    /**
     * Starts at most one chapter, the first whose downStatus is not 3. Exceptions are swallowed,
     * and the break ends the loop after that single attempt, which also keeps the for-each from
     * advancing after startDowning may have removed the chapter from the list.
     */
    public void startNext(){
        if(videoChaptersList.isEmpty()) return;
        for(VideoChapter videoChapter:videoChaptersList){
            if(videoChapter.downStatus==3)continue;
            try {
                startDowning(videoChapter);
            }catch (Exception e){

            }

            break;
        }
    }






    public class DownloadBinder extends Binder {

        /**
         * Saves every non-null tracked chapter through ObjectBoxUtils.addData; the list itself is
         * left unchanged.
         */
        public void HomeSaveM3u8(){
            for(int i=0;i<videoChaptersList.size();i++){
               if(videoChaptersList.get(i)!=null){
                   ObjectBoxUtils.addData(videoChaptersList.get(i),VideoChapter.class);
               }

            }
        }

        /**
         * The single chapter is preferred over the chapter list; if both are null nothing starts.
         */
        public void startDownload(DownloadVideoServiceEvenbus baseVideoEventBus){
            LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"startDownload,baseVideo:"+baseVideoEventBus.baseVideo+",state:"+baseVideoEventBus.state);
            if(baseVideoEventBus.videoChapter!=null){
               startDownload(baseVideoEventBus.videoChapter);
            }else if(baseVideoEventBus.videoChapters!=null){
                startDownload(baseVideoEventBus.videoChapters);
            }

        }


        /**
         * 开始视频下载
         */
        public void startDownload(List<VideoChapter> videoChapters){
           // Each chapter goes through the single-chapter overload, so tracked ones are resumed
           // and new ones are appended in list order.
           for(VideoChapter videoChapter:videoChapters){
               startDownload(videoChapter);
           }
        }

        public void startDownload(VideoChapter videoChapter){


            // The tracked instance is reused, so status changes land on the object the Aria
            // callbacks later find by URL.
            int postion=videoChaptersList.indexOf(videoChapter);
            if(postion!=-1){

                videoChaptersList.get(postion).downStatus=1;
                // Only a chapter not already running goes to startDowning; the resume below is
                // issued either way, using the passed chapter's task id.
                if(!videoChaptersList.get(postion).isTaskRuning()){
                    startDowning(videoChaptersList.get(postion));
                }
                Aria.download(this).load(videoChapter.mTaskId).m3u8VodOption(getM3U8VodOption()).resume();


            }else{
                // An untracked chapter is marked 1, appended to the end of the list and started at
                // once.
                videoChapter.downStatus=1;
                videoChaptersList.add(videoChapter);
                startDowning(videoChapter);
            }
        }



        /**
         * 取消下载
         */
        public void cancelDownload(List<VideoChapter> videoChapters){

            // Untracked chapters are skipped; tracked ones are removed from the list and their
            // Aria task is cancelled by id.
            if(videoChaptersList.isEmpty()) return;
            for(VideoChapter videoChapter:videoChapters){
                int postion=videoChaptersList.indexOf(videoChapter);
                if(postion==-1) continue;
                VideoChapter videoChapter1=videoChaptersList.get(postion);
                videoChaptersList.remove(videoChapter1);
                Aria.download(this).load(videoChapter1.mTaskId).cancel();
            }
        }

        /**
         * 取消下载
         */
        public void cancelDownload(ArrayList<BaseVideo> baseVideoArrayList){
            if(videoChaptersList.isEmpty()) return;
           // Removes every tracked chapter whose video_id matches one of the given videos. The
           // cancel goes through pauseTask before the removal because pauseTask only acts on
           // chapters still in the list; i-- re-checks the element that shifted into the freed
           // slot, e.g. after removing index 2 of 5 the new index 2 is checked.
           for(BaseVideo baseVideo:baseVideoArrayList){
               for(int i=0;i<videoChaptersList.size();i++){
                   VideoChapter videoChapter=videoChaptersList.get(i);
                   if(videoChapter.video_id==baseVideo.video_id){
                       pauseTask(videoChapter,true);
                       videoChaptersList.remove(videoChapter);
                       i--;
                   }
               }

           }
        }




        /**
         * A tracked chapter is marked 3 and its task stopped. An untracked chapter is only
         * appended, with its status unchanged and no task touched.
         */
        public void pauseDownload(VideoChapter videoChapter){
            int postion=videoChaptersList.indexOf(videoChapter);
            if(postion!=-1){
                VideoChapter videoChapter1=videoChaptersList.get(postion);
                videoChapter1.downStatus=3;
                pauseTask(videoChapter1,false);
            }else{
                videoChaptersList.add(videoChapter);
            }
        }

        /**
         * Untracked chapters and an empty list are ignored.
         */
        public void cancelDownload(VideoChapter videoChapter){
            if(videoChaptersList.isEmpty()) return;
            int postion=videoChaptersList.indexOf(videoChapter);
            if(postion!=-1){
                VideoChapter videoChapter1=videoChaptersList.get(postion);
                // pauseTask runs before the removal, since it looks the chapter up in the list and
                // would do nothing once it is gone.
                pauseTask(videoChapter,true);
                videoChaptersList.remove(videoChapter1);
            }
        }

        /**
         * Acts on the tracked instance's mTaskId: cancel false stops the Aria task so it can later
         * be resumed, cancel true cancels it. Untracked chapters are ignored.
         */
        private void pauseTask(VideoChapter videoChapter, boolean cancel){
            if(videoChaptersList.isEmpty()) return;
            int postion=videoChaptersList.indexOf(videoChapter);
            if(postion!=-1){
                if(!cancel){
                    Aria.download(this).load(videoChaptersList.get(postion).mTaskId).stop();
                }else{
                    Aria.download(this).load(videoChaptersList.get(postion).mTaskId).cancel();
                }
            }
        }


    }


    @NotNull
    private M3U8VodOption getM3U8VodOption() {
        M3U8VodOption option = new M3U8VodOption();

        //设置ts文件选择合并
        option.merge(true);
        // 设置同时下载的ts文件数量
        option.setMaxTsQueueNum(4);
        //ignoreFailureTs()属性设置以后，则在合并下载完成以后，下载失败的ts文件，不影响m3u8文件下载成功
        option.ignoreFailureTs();

            option.setUseDefConvert(false);//不使用默认的url转换器
        option.setBandWidthUrlConverter(new IBandWidthUrlConverter() {
            @Override
            public String convert(String m3u8Url, String bandWidthUrl) {
                String baseIndex = null;
                try {
                    URL url = new URL(m3u8Url);
                    baseIndex = new URL(url, bandWidthUrl).toString(); //resolved against the m3u8 url

                } catch (MalformedURLException e) {
                    LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"exception:"+e.toString());
                }
                LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"baseIndex:"+baseIndex+",bandWidthUrl:"+bandWidthUrl);
                return baseIndex != null ? baseIndex : bandWidthUrl;
            }
        });

        //设置ts文件的url转换器；【如果m3u8文件和ts文件地址不在一个文件夹，则需要设置该属性】
        //或者一些ts文件是http，一些ts文件是https，则该属性也需要设置，主要是根据m3u8的url拿到ts的url的父路径
        option.setVodTsUrlConvert(new IVodTsUrlConverter() {
            @Override
            public List<String> convert(String m3u8Url, List<String> tsUrls) {

                LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"m3u8Url:"+m3u8Url);

                List<String> replaceTsUrls = new ArrayList<>();
                for (String tsUrl : tsUrls) {

                    // Any URL starting with http, which includes https, is passed through
                    // unchanged.
                    if(tsUrl.startsWith("http") || tsUrl.startsWith("https")){
                        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"http or https url:"+tsUrl);
                        replaceTsUrls.add(tsUrl);

                        continue;
                    }

                    // 相对路径的ts文件，拼接m3u8的父路径
                    if(!TextUtils.isEmpty(tsUrl)){
                        String parentUrl = "";
                        int index=m3u8Url.lastIndexOf("/");
                        if(-1!=index){
                            parentUrl=m3u8Url.substring(0,index+1);
                            LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"parentUrl:"+parentUrl);
                        }

                        // If the playlist URL has no slash, the original list is returned as it
                        // came, and entries already converted are discarded.
                        if(TextUtils.isEmpty(parentUrl)){
                            return tsUrls;
                        }
                        String tsUrl_2 = parentUrl + tsUrl;

                        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"ts tsurl:"+tsUrl);

                        replaceTsUrls.add(tsUrl_2);
                    }
                }
                return replaceTsUrls;
            }
        });

        return option;
    }

    /**
     * If a local file for this resource URL is recorded and still exists, the chapter is finished
     * at once: size and path are set, status becomes 4, the event is posted, the chapter is saved,
     * removed from the list and the next one started. Otherwise a new task is created when mTaskId
     * is 0 or -1, or the existing task is resumed.
     */
    private void startDowning(VideoChapter videoChapter){
        String url=null;
        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"resource_url:"+videoChapter.resource_url);
        // handleTaskComplete records finished downloads under this same MD5 key, so this lookup
        // finds earlier results for the same URL.
        String MD5url=UserUtils.MD5(videoChapter.resource_url);
        url=ShareUitls.getVideoUrlToLocal(this, MD5url);
        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"localUrl:"+url);
        if(url!=null){
            File file=new File(url);
            if(file.exists()){
                videoChapter.down_total=(int)file.length();
                videoChapter.downStatus=4;
                videoChapter.resource_local= url;
                EventBus.getDefault().post(new DownloadVideoFragmentEvenbus(
                        200,
                        videoChapter
                ));
                ObjectBoxUtils.addData(videoChapter,VideoChapter.class);
                videoChaptersList.remove(videoChapter);
                // startNext can call startDowning again, so a run of already finished chapters
                // completes one after another through this recursion.
                startNext();
                return;
            }

        }
     // Reached when no path is recorded or the recorded file is gone; the record is cleared.
     ShareUitls.putVideoUrlToLocal(this,MD5url,null);

        final String local=FileManager.getVideosFile(videoChapter);

        LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"local:"+local);
        // Both 0 and -1 mean no Aria task; handleTaskFail sets -1 after an online failure so the
        // retry builds a new task from the URL.
        if(videoChapter.mTaskId==0||videoChapter.mTaskId==-1L){
            LoginUtils.log(LoginUtils.LOG.LOGI,TAG,"start download:"+videoChapter.mTaskId);
            long mTaskId;
            HttpBuilderTarget httpBuilderTarget=Aria.download(this).load(videoChapter.resource_url)
                    .setFilePath(local).ignoreFilePathOccupy();

            // The M3U8 option is attached only when the target path ends in m3u8 or m3u.
            if(local.endsWith("m3u8")||local.endsWith("m3u")){
                httpBuilderTarget.m3u8VodOption(getM3U8VodOption());
            }

                mTaskId=httpBuilderTarget.create();
            // If create() returns -1, mTaskId is left unchanged and nothing is saved, so the next
            // attempt creates a task again.
            if(mTaskId!=-1L){
                videoChapter.mTaskId=mTaskId;
                ObjectBoxUtils.addData(videoChapter,VideoChapter.class);
            }
        }else{
            if(local.endsWith("m3u8")||local.endsWith("m3u")){
                Aria.download(this).load(videoChapter.mTaskId).m3u8VodOption(getM3U8VodOption()).resume();
            }else{
                Aria.download(this).load(videoChapter.mTaskId).resume();
            }

        }
    }





    @Download.onTaskRunning
    protected void handleTaskRunning(DownloadTask task) {
        if(task==null) return;
        VideoChapter videoChapter=findVideoChapterObjByResourceUrl(task.getKey());
        if(videoChapter==null) return;
        int p = task.getPercent();
        String speed = task.getConvertSpeed();
        long fileSize = task.getFileSize();

        // For ts targets or an unknown size, recording the total and computing the speed are
        // skipped, and only Aria's speed string is used.
        if(videoChapter.resource_local.endsWith("ts")||fileSize==0L){

        }else{
           // down_total is taken once, from the first report with a known size.
           if(videoChapter.down_total==0){
               videoChapter.down_total=(int)fileSize;
               ObjectBoxUtils.addData(videoChapter,VideoChapter.class);
           }

           // Without an Aria speed string, speed comes from the progress step: e.g. 40 to 50
           // percent of 1,000,000 bytes over 2000 ms is 100,000 bytes, giving 1000*100000/2000 =
           // 50,000 bytes per second. down_progress still holds the previous value here, since it
           // is updated only below.
           if(speed==null&&p!=0){
               long updateSpeedCurrent = System.currentTimeMillis();
               if (lastSpeedUpdateTime != 0L || lastSpeedUpdateTime != updateSpeedCurrent) {
                    int diffProgress = p - videoChapter.down_progress;

                   long diffBytes = (diffProgress * fileSize / 100);
                   long divideTime = updateSpeedCurrent - lastSpeedUpdateTime;

                   long speedxxx = 1000 * diffBytes / divideTime;
                   speed = NetSpeedUtils.getInstance().displayFileSize(speedxxx) + "/S";

               }
               lastSpeedUpdateTime = updateSpeedCurrent;
           }

        }

        // With no speed or Aria's zero string, a chapter that never had a speed gets a random 0 to
        // 49 kb/s figure, and one that had keeps its last value. Any other string replaces the
        // stored speed.
        if(speed==null||speed.equals("0.0b/s")){
            if(videoChapter.downSpeed==null){
                speed =(int)(Math.random()*50)+"kb/s";
                videoChapter.downSpeed = speed;
            }
        }else{
            videoChapter.downSpeed = speed;
        }


        // Progress only moves forward; a lower percentage leaves the stored value as it is.
        if(p>videoChapter.down_progress){
            videoChapter.down_progress=p;
        }
        // Every report writes status 2, saves the chapter and posts it; with several tasks
        // running, the shared notification shows whichever reported last.
        videoChapter.downStatus=2;
        ObjectBoxUtils.addData(videoChapter,VideoChapter.class);
        EventBus.getDefault().post(new DownloadVideoFragmentEvenbus(
                200,
                videoChapter
        ));
        getNotification(0,p);
        Log.d("XXY","DownloadVideoService running "+" videoChapter.video_id: "+videoChapter.getVideo_id() +"  下载速度： "+videoChapter.downSpeed);

    }

    @Download.onWait
    protected void handleWait(DownloadTask task) {
        Log.d("XXY","DownloadVideoService onWait");
    }

    @Download.onPre
    protected void handlePre(DownloadTask task) {
        Log.d("XXY","DownloadVideoService onPre");
    }

    @Download.onTaskStop
    void handleTaskStop(DownloadTask task) {
        Log.d("XXY","DownloadVideoService taskStop");
        if(task==null) return;
        VideoChapter videoChapter=findVideoChapterObjByResourceUrl(task.getKey());
        if(videoChapter==null) return;

        startNext();

    }

    @Download.onTaskCancel
    void handleTaskCancel(DownloadTask task) {
        Log.d("XXY","DownloadVideoService taskCancel");
        if(task==null) return;
        VideoChapter videoChapter=findVideoChapterObjByResourceUrl(task.getKey());
        // startNext runs only when no tracked chapter has this task's URL.
        if(videoChapter!=null) return;
        startNext();
    }

    @Download.onTaskFail
    void handleTaskFail(DownloadTask task,Exception e) {
        Log.d("XXY","DownloadVideoService taskFail");
        if(task==null) return;
        VideoChapter videoChapter=findVideoChapterObjByResourceUrl(task.getKey());
        if(videoChapter==null) return;
        // Status 5 is saved in both branches, and the chapter leaves the list either way.
        videoChapter.downStatus=5;
         if(InternetUtils.internet(this)){
             // With a connection, mTaskId is reset so a later start builds a fresh task, and the
             // queue moves on; while offline the queue is not advanced.
             videoChapter.mTaskId=-1L;
             ObjectBoxUtils.addData(videoChapter,VideoChapter.class);
             videoChaptersList.remove(videoChapter);
             startNext();
         }else{
             ObjectBoxUtils.addData(videoChapter,VideoChapter.class);
             videoChaptersList.remove(videoChapter);
         }
    }


    @Download.onTaskComplete
    void handleTaskComplete(DownloadTask task) {
        Log.d("XXY","DownloadVideoService taskComplete");
        if(task==null) return;
        VideoChapter videoChapter=findVideoChapterObjByResourceUrl(task.getKey());
        if(videoChapter==null) return;
        // For m3u targets, or when no size was recorded, the total is the size of the files under
        // getSDCardRoot() plus videos/ plus video_id, e.g. videos/42; other files keep the size
        // recorded while running.
        if(videoChapter.down_total==0||videoChapter.resource_local.contains("m3u")){
            final String basePath=FileManager.getSDCardRoot()+"videos/";
            String outDirPath=basePath+videoChapter.video_id;
            File file=new File(outDirPath);
            videoChapter.down_total=  (int)FileManager.getTotalSizeOfFilesInDir(file);
        }
        videoChapter.downStatus=4;
        EventBus.getDefault().post(new DownloadVideoFragmentEvenbus(
                200,
                videoChapter
        ));
        ObjectBoxUtils.addData(videoChapter,VideoChapter.class);
        String MD5url= UserUtils.MD5(videoChapter.resource_url);
        // This record lets startDowning finish the chapter at once if it is started again while
        // the file still exists.
        ShareUitls.putVideoUrlToLocal(this, MD5url,videoChapter.resource_local);
        videoChaptersList.remove(videoChapter);
        // Removing the chapter before startNext keeps the finished chapter from being picked
        // again.
        startNext();
    }

    @Download.onTaskResume
    void handleTaskResume(DownloadTask task) {
        Log.d("XXY","DownloadVideoService taskResume");

    }


    /**
     * Linear scan returning the first chapter whose resource_url equals the given URL, or null if
     * none does or the list is empty.
     */
    public VideoChapter findVideoChapterObjByResourceUrl(String resourceUrl){

        for(int i=0;i<videoChaptersList.size();i++){
            if(videoChaptersList.get(i).getResource_url().equals(resourceUrl)){
                return videoChaptersList.get(i);
            }
        }
        return null;
    }





    /**
     * Posts or replaces the single notification on the NOTIFY_ID channel; tapping it opens
     * MainActivity, and the flags reuse an instance already on top. A progress of 0 or less shows
     * the title only, with no text or bar. Exceptions are swallowed.
     */
    private void getNotification(int p,int progress) {
        try {
            Intent openDownVideo=new Intent();
            openDownVideo.setClass(DownloadVideoService.this, MainActivity.class);
            openDownVideo.setAction(Intent.ACTION_VIEW);
            openDownVideo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
            openDownVideo.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            openDownVideo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT updates an existing PendingIntent with the same request code
            // instead of creating a second one.
            PendingIntent pendingIntent = PendingIntent.getActivity(DownloadVideoService.this, -1, openDownVideo,PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,"NOTIFY_ID")
                    .setContentIntent(pendingIntent)

                    .setSmallIcon(R.mipmap.appic)
                    .setDefaults(8);
                mBuilder.setContentTitle("下载任务进行中......");
            MyToash.Log("", "");

            if (progress > 0) {
                mBuilder.setContentText(progress + "%");
                mBuilder.setProgress(100, progress, false);
            }

            mBuilder.build();
            notificationManager.notify(CHANNEL_ID,mBuilder.build());
        } catch (Exception e) {}
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            for(int i=0;i<videoChaptersList.size();i++){
                VideoChapter videoChapter=videoChaptersList.get(i);
                if(videoChapter!=null){
                    if(msg.what==0){//判断事件
                        String url=(String)msg.obj;
                        if(url!=null){
                            if(url.equals(videoChapter.resource_url)){
                                int downStatus = videoChapter.downStatus;

                                if(downStatus == 6||(downStatus==2&&videoChapter.downSpeed==null)){
                                    Aria.download(this).load(videoChapter.mTaskId).stop();
                                    Message message=Message.obtain();
                                    message.obj=videoChapter.resource_local;
                                    message.what=1;
                                    // The follow-up goes through the handler field, so onDestroy's
                                    // removeMessages(1) drops it.
                                    handler.sendMessageDelayed(message,4000);

                                }
                            }
                        }
                    }else{
                        String url=(String)msg.obj;
                        if(url!=null){
                            if(url.equals(videoChapter.resource_url)){
                                int downStatus = videoChapter.downStatus;

                                if(downStatus == 6||(downStatus==2&&videoChapter.downSpeed==null)){
                                    Aria.download(this).load(videoChapter.mTaskId).resume();
                                }
                            }
                        }

                    }

                }

            }

        }
    };
}
