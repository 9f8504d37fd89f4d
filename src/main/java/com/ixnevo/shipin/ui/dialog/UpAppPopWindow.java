/*
 * Shows a centered update popup and, on confirm, downloads the new package through a bound
 * AppDownloadService. The must_update value picks the mode. At 0 the user may close the popup and
 * the download reports through a system notification. At 1 the buttons give way to an in-popup
 * progress bar, and a finished download opens the installer at once. The downloading flag, the
 * ServiceConnection and the DownloadListener are shared state: a confirm tap binds the service,
 * the connection starts the download with the listener, and only a failure clears the flag and
 * unbinds so a later tap can retry.
 */
package com.ixnevo.shipin.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BasePopupWindow;
import com.ixnevo.shipin.model.AppUpdate;
import com.ixnevo.shipin.net.DownLoadUtils.AppDownloadService;
import com.ixnevo.shipin.net.DownLoadUtils.DownloadListener;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.ProgressBarView;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.UpdateApp;

import java.io.File;

public class UpAppPopWindow
        extends BasePopupWindow {
    AppUpdate.VersionUpdateBean appUpdate;
    Activity activity;
    ViewHolder viewHolder;

    /**
     * The popup is shown over the activity's decor view, centered. Because it is neither focusable
     * nor outside-touchable, touches outside it do not close it; only its own buttons dismiss it.
     * The notification manager is fetched last, and only the download listener reads it.
     */
    public UpAppPopWindow(Activity activity, int width, int height, AppUpdate.VersionUpdateBean appUpdate, UpdateApp.UpdateAppInterface updateAppInterface) {
        super(width, height);
        this.activity = activity;
        this.appUpdate = appUpdate;
        updateCallback = updateAppInterface;
        initPopupWindow(activity);
        setFocusable(false);
        setOutsideTouchable(false);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        notificationManager = ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Builds a VIEW intent with the package-archive MIME type for the installer, or returns null
     * when the file is null or does not exist. From API 24 the file is exposed through the
     * FileProvider authority as a content URI with a read grant, because plain file URIs cannot be
     * shared with other apps there. Below API 24 a file URI and FLAG_ACTIVITY_NEW_TASK are used.
     * setFlags replaces earlier flags, so each branch sets exactly one.
     */
    public static Intent installApp(Context context, File file) {
        if (file == null)
            return null;
        if (!file.exists())
            return null;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uriForFile;
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriForFile = FileProvider.getUriForFile(context, "com.ixnevo.shipin.fileprovider", file);
        } else {
            uriForFile = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        return intent;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_update_app;
    }

    @Override
    public void initView() {
        MyToash.Log("HTTP1initView", "11111");
        viewHolder = new ViewHolder(contentView);
        // 8dp in pixels; the two buttons use twice this as their corner value and the outer layout
        // uses it directly.
        int dp2px = ImageUtil.dp2px(activity, 8);
        viewHolder.dialog_updateapp_sec.setText(appUpdate.getMsg());
        viewHolder.dialog_updateapp_no.setBackground(MyShape.setMyshape(2 * dp2px, ContextCompat.getColor(activity, R.color.gray_e)));
        viewHolder.dialog_updateapp_yes.setBackground(MyShape.setMyshape(2 * dp2px, ContextCompat.getColor(activity, R.color.updateblue)));
        viewHolder.dialog_update_app_layout.setBackground(MyShape.setMyshape(activity, 0, 0, dp2px, dp2px, R.color.white));
        ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
        layoutParams.width = popupWidth;
        // Keeps the header image at a 520:249 ratio of the popup width. For example, a width of
        // 1040px gives 1040 * 249 / 520 = 498px, and integer division drops any fraction.
        layoutParams.height = (popupWidth * 249 / 520);
        viewHolder.imageView.setLayoutParams(layoutParams);
        // Lets a long update message scroll inside its text view.
        viewHolder.dialog_updateapp_sec.setMovementMethod(ScrollingMovementMethod.getInstance());
        // parseInt throws NumberFormatException if must_update is not numeric. At 0 the cancel
        // button dismisses the popup; any other value hides the cancel button and
        // dialog_updateapp_view so the update cannot be declined.
        if (Integer.parseInt(appUpdate.getMust_update()) == 0) {
            viewHolder.dialog_updateapp_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpAppPopWindow.this.dismiss();
                }
            });
        } else {
            viewHolder.dialog_updateapp_view.setVisibility(View.GONE);
            viewHolder.dialog_updateapp_no.setVisibility(View.GONE);
        }
        viewHolder.dialog_updateapp_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stops repeated taps from binding the service and starting another
                // download; only onFailed resets it.
                if (!downloading) {
                    downloading = true;
                    Intent intent = new Intent(activity, AppDownloadService.class);
                    activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
                // For an optional update, a toast confirms and the popup closes while the service
                // keeps downloading in the background. For a mandatory update, the button layout
                // is swapped for the progress bar, which the listener then fills.
                if (Integer.parseInt(appUpdate.getMust_update()) == 0) {
                    MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.app_upapp_hoytai));
                    UpAppPopWindow.this.dismiss();
                } else {
                    viewHolder.materialSeekBar.setVisibility(View.VISIBLE);
                    viewHolder.dialog_updateapp_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String userId) {
    }

    NotificationManager notificationManager;
    /**
     * DownloadBinder下载动作接口
     */
    private AppDownloadService.DownloadBinder downloadBinder;
    /**
     * 是否开启下载开关
     */
    boolean downloading = false;
    UpdateApp.UpdateAppInterface updateCallback;

    /**
     * 服务连接
     */
    private ServiceConnection connection = new ServiceConnection() {
        //当服务被连接时
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取DownloadBinder实例
            downloadBinder = (AppDownloadService.DownloadBinder) service;
            //开始下载
            downloadBinder.startDownload(appUpdate.getUrl(), listener);
        }


        //当服务被断开或者解除绑定时
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * 下载监听
     */
    private DownloadListener listener = new DownloadListener() {


        /**
         * 更新下载进度
         * @param downloaded 已下载多少
         * @param progress  当前进度
         */
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onProgress(long downloaded, int progress) {
            //更新进度条
            if (Integer.parseInt(appUpdate.getMust_update()) == 1) {
                // Mandatory mode shows progress only in the popup bar and posts no notification.
                viewHolder.materialSeekBar.setProgress(progress);
                return;
            }
            //构建一个Notification构造器
            NotificationCompat.Builder notification = new NotificationCompat.Builder(activity, "com.ixnevo.shipin")
                    //设置通知的小图标
                    .setSmallIcon(R.mipmap.appic)
                    //设置通知的紧急程度
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    //设置进度条参数
                    .setProgress(100, progress, false)
                    //设置通知的标题
                    .setContentTitle(LanguageUtil.getString(activity, R.string.UpAppPopWindow_down))
                    //设置通知的内容
                    .setContentText(activity.getResources().getString(R.string.UpAppPopWindow_downing, "" + progress))
                    //设置是否系统自动移除通知
                    .setAutoCancel(false);
            //发出通知
            notificationManager.notify("com.ixnevo.shipin", 1, notification.build());
        }


        /**
         * 下载成功
         * @param file 已下载好的软件包File
         */
        @Override
        public void onSuccess(File file) {
            //更新进度条
            if (Integer.parseInt(appUpdate.getMust_update()) == 1) {
                // Mandatory mode fills the bar and opens the installer straight away, leaving the
                // popup up.
                viewHolder.materialSeekBar.setProgress(100);
                activity.startActivity(installApp(activity, file));
                return;
            }
            //构建一个Notification构造器
            NotificationCompat.Builder notification = new NotificationCompat.Builder(activity, "com.ixnevo.shipin")
                    //设置通知的小图标
                    .setSmallIcon(R.mipmap.appic)
                    //设置通知的紧急程度
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    //设置进度条参数
                    .setProgress(100, 100, false)
                    //设置通知的标题
                    .setContentTitle(LanguageUtil.getString(activity, R.string.UpAppPopWindow_downed))
                    //设置通知的内容
                    .setContentText(LanguageUtil.getString(activity, R.string.UpAppPopWindow_downed_progress))
                    //设置是否系统自动移除通知
                    .setAutoCancel(true);
            // Tapping the finished notification opens the installer through a one-shot
            // PendingIntent. That intent is attached only when installApp finds the file, and a
            // fresh intent is built for it. cancelAll then clears the app's posted notifications,
            // including the progress one, before the completed one is posted under the same tag
            // and id 1.
            if (installApp(activity, file) != null)
                notification.setContentIntent(PendingIntent.getActivity(activity, 0,
                        installApp(activity, file), PendingIntent.FLAG_ONE_SHOT));
            //取消通知
            notificationManager.cancelAll();
            //发出通知
            notificationManager.notify("com.ixnevo.shipin", 1, notification.build());
        }


        /**
         * 下载失败
         */
        @Override
        public void onFailed() {
            // Clearing the flag and unbinding lets the next confirm tap bind the service afresh
            // and retry the download.
            downloading = false;
            activity.unbindService(connection);
            if (Integer.parseInt(appUpdate.getMust_update()) == 1) {
                // Mandatory mode resets and hides the bar and brings back the button layout so the
                // user can tap to retry.
                viewHolder.materialSeekBar.setProgress(0);
                viewHolder.materialSeekBar.setVisibility(View.GONE);
                viewHolder.dialog_updateapp_layout.setVisibility(View.VISIBLE);
                return;
            }
            // Optional mode removes the progress notification, which was posted under this tag and
            // id 1.
            notificationManager.cancel("com.ixnevo.shipin", 1);
        }


        /**
         * 暂停下载
         */
        @Override
        public void onPaused() {
        }


        /**
         * 取消下载
         */
        @Override
        public void onCanceled() {
        }
    };

    /**
     * Holds the popup's views; the constructor's ButterKnife.bind fills every annotated field from
     * the inflated content view, matching the ids used in the binding class.
     */
    class ViewHolder {
        @BindView(R.id.dialog_updateapp_sec)
        public TextView dialog_updateapp_sec;
        @BindView(R.id.imageView)
        public View imageView;
        @BindView(R.id.dialog_updateapp_no)
        public TextView dialog_updateapp_no;
        @BindView(R.id.dialog_updateapp_yes)
        public TextView dialog_updateapp_yes;
        @BindView(R.id.dialog_updateapp_layout)
        public View dialog_updateapp_layout;
        @BindView(R.id.dialog_updateapp_view)
        public View dialog_updateapp_view;
        @BindView(R.id.materialSeekBar)
        public ProgressBarView materialSeekBar;
        @BindView(R.id.dialog_update_app_layout)
        public View dialog_update_app_layout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
