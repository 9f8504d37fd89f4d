/*
 * Hosts a web page inside the app and bridges it to native features. initView reads the url,
 * title, flag and browser extras, sets up the WebView, routes page file pickers through a
 * camera-or-gallery chooser, and registers the JavaScript bridge from js() before loading the
 * page. The bridge's share() writes the share type and decoded image bytes into static fields,
 * then posts to a static handler that opens the share panel on activityAhare. Back navigation
 * walks the page history first. In payment mode, leaving re-checks the order through initData, and
 * initInfo or errorInfo then finish the screen or prompt the user.
 */
package com.ixnevo.shipin.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.eventbus.RefreshPaySuccess;
import com.ixnevo.shipin.eventbus.ToMain;
import com.ixnevo.shipin.net.MainHttpTask;
import com.ixnevo.shipin.net.Phpcallback;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.dialog.GetDialog;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.WebViewJS;
import com.ixnevo.shipin.ui.view.base64decoder.BASE64Decoder;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    /**
     * Activity that the share handler and the share listener's toasts use. Each js() call
     * overwrites it, so it holds the most recently bridged activity.
     */
    public static Activity activityAhare;
    /**
     * Written by share() on the bridge thread and read by shareHandler, so a share only works when
     * both values are set before message 0 is sent.
     */
    static String shareType;
    static byte[] shareImage;
    static String shareText;
    @BindView(R.id.activity_webview)
    public WebView mWebView;
    @BindView(R.id.public_sns_topbar_title)
    TextView public_sns_topbar_title;
    /**
     * Extra that decides whether back() may open MainActivity; the value "yinsi" suppresses it.
     */
    String flag;
    String title;
    /**
     * When the "is_otherBrowser" extra is true, initView hands the url to an outside ACTION_VIEW
     * handler and finishes.
     */
    boolean isOtherBrowser;
    @SuppressLint("HandlerLeak")
    static Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Falls back to MainActivity.activity when the saved activity is missing, finishing or
            // destroyed, so the share panel has a live host.
            if (activityAhare == null || activityAhare.isFinishing() || activityAhare.isDestroyed()) {
                activityAhare = MainActivity.activity;
            }
            if (msg.what == 0 && shareType != null) {
                UMImage image = new UMImage(activityAhare, shareImage);
                ShareAction shareAction = new ShareAction(activityAhare);
                // "all" opens a picker with four targets. "wechat", "moment" and "qq" share
                // straight to one platform; any other action calls share() with no platform
                // chosen.
                if (shareType.equals("all")) {
                    shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(image).setCallback(umShareListener).open();
                } else {
                    if (shareType.equals("wechat")) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                    } else if (shareType.equals("moment")) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else if (shareType.equals("qq")) {
                        shareAction.setPlatform(SHARE_MEDIA.QQ);
                    }
                    shareAction.setCallback(umShareListener).withMedia(image).share();
                }
            }
        }
    };
    /**
     * Starts false. The first initData call copies the "isPay" extra into it, and after that it
     * switches back() and initInfo to payment handling.
     */
    private boolean isPay;
    /**
     * Registers a bridge object named "decoObject" that page scripts call with JSON strings.
     * Bridge methods run on a WebView background thread, so every method that touches views or
     * toasts posts to the UI thread first.
     */
    public static void js(WebView  mWebView, final Activity activity) {
        activityAhare = activity;
        mWebView.addJavascriptInterface(new Phpcallback(){
            /**
             * 首页
             * @param data
             */
            @Override
            @JavascriptInterface
            public void gohome(String data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ToMain(1));
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void gopubfeedback(String data) {

            }

            @Override
            @JavascriptInterface
            public void gowelfare(String data) {
                // Closes the hosting activity directly from the bridge thread.
                activity.finish();
            }

            @Override
            @JavascriptInterface
            public void login(String s) {
                MyToash.Log("JavascriptInterface ", "login");
                // Sets request code 700 before starting the login flow; mine() uses the same code.
                LoginUtils.setRequestCode(700);
                MainHttpTask.getInstance().Gotologin(activity);
            }

            /**
             * 我的
             * @param s
             */
            @Override
            @JavascriptInterface
            public void mine(String s) {
                MyToash.Log("JavascriptInterface ", "mine");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToash.Log("JavascriptInterface", "mine");
                        LoginUtils.setRequestCode(700);
                        // Same login start as login(), but run on the UI thread; the returned
                        // boolean is not used.
                        if (!MainHttpTask.getInstance().Gotologin(activity)) {

                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void share(String data) {
                try {
                    MyToash.Log("mWebView", data);
                    // Expects {"action": ..., "image": ...}. If either key is missing, the
                    // JSONException is swallowed and nothing is shared.
                    JSONObject object = new JSONObject(data);
                    shareType = object.getString("action");
                    String url = object.getString("image");
                    // Keeps only the text after the first comma, so "data:image/png;base64,AAAA"
                    // becomes "AAAA". With no comma, indexOf gives -1, so the start is 0 and the
                    // whole string is kept.
                    String imageBytres = url.substring(url.indexOf(",") + 1);
                    BASE64Decoder decoder = new BASE64Decoder();
                    try {
                        // Base64解码
                        shareImage = decoder.decodeBuffer(imageBytres);

                        // Sent only after both statics are set; a decode failure is swallowed and
                        // no message goes out.
                        shareHandler.sendEmptyMessage(0);
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }
            }

            @Override
            @JavascriptInterface
            public void copy(final String data) {
                MyToash.Log("copy", data);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Expects {"copy": text}; the text replaces the clipboard contents and
                            // a success toast follows.
                            JSONObject object = new JSONObject(data);
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(object.getString("copy"));
                            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.activity_adultvideolistinfo_yifuzhi));

                        } catch (Exception e) {

                        }

                    }
                });
            }

            @Override
            @JavascriptInterface
            public void watch(final String data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToash.ToashError(activity, "暂不支持，敬请期待");
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void webview(final String data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToash.Log("JavascriptInterface ", data);
                        try {
                            JSONObject object = new JSONObject(data);
                          // Opens a new instance of this screen for the page's url and title; a
                          // missing key throws and the request is dropped.
                          activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", object.getString("url")).putExtra("title", object.getString("title")));

                        } catch (Exception e) {

                        }
                    }
                });
            }
        }, "decoObject");

    }

    /**
     * Shows a toast on activityAhare for success, error and cancel; the start event is ignored.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            MyToash.Toash(activityAhare, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyToash.Toash(activityAhare, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            MyToash.ToashError(activityAhare, "分享取消");
        }
    };
    /**
     * Steps back through the WebView history while it can. With no history and no payment, it
     * opens MainActivity only when activityAhare is null and flag is not "yinsi", then finishes.
     * In payment mode it re-runs initData to check the order instead of closing.
     */
    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            if (!isPay) {
                if (activityAhare == null && (flag == null || !flag.equals("yinsi"))) {
                    startActivity(new Intent(activity, MainActivity.class));
                }
                finish();
            } else {
                initData();
            }

        }
    }

    @Override
    public int initContentView() {
        // Asks the base class to use its shared top bar, whose back button initView wires to
        // back().
        usePublicTopBar = true;
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        // On the first call isPay is still false, so it only reads the extra. Once isPay is true,
        // each call sends /pay/check-order with new ReaderParams to responseListener.
        if(isPay){
            readerParams = new ReaderParams(activity);
            httpUtils.sendRequestRequestParams("/pay/check-order", readerParams.generateParamsJson(), false, responseListener);
        }else {
            isPay = intent.getBooleanExtra("isPay", false);
        }
    }

    @Override
    public void initInfo(String data) {
      if (isPay) {
       // After a successful check, announces the payment result and a "mine" refresh, then closes.
       EventBus.getDefault().post(new RefreshPaySuccess(true, LanguageUtil.getString(activity, R.string.PayActivity_zhifuok)));
       EventBus.getDefault().post(new RefreshMine());
       finish();
      }
    }
    @Override
    public void errorInfo(String error) {
        super.errorInfo(error);
        // Error "812" shows a confirm dialog; confirming closes the screen, and other errors get
        // only the base handling.
        if (error.equals("812")) { //充值未完成
            GetDialog.IsOperation(activity, "支付失败", "查询到您未付款是否放弃支付", new GetDialog.IsOperationInterface() {
                @Override
                public void isOperation() {
                    finish();
                }
            });
        }
    }
    @Override
    public void initView() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // httpUrl is the base-class field that loadUrl uses at the end of this method.
        httpUrl = intent.getStringExtra("url");
        flag = intent.getStringExtra("flag");
        title = intent.getStringExtra("title");
        isOtherBrowser = intent.getBooleanExtra("is_otherBrowser", false);
        if (isOtherBrowser) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(httpUrl);
            intent.setData(content_url);
            startActivity(intent);
            finish();
        }
        if (title != null) {
            public_sns_topbar_title.setText(title);
        }
        WebViewJS.initSet(mWebView, activity);
        MyToash.Log("mWebView",httpUrl);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                if (PermissionsUtil.hasPermission(activity, Manifest.permission.CAMERA)) {
                    take();
                } else {
                    setPermission();
                }
                return true;
            }


            // Untyped openFileChooser variants for WebView versions that predate
            // onShowFileChooser. They store the single-Uri callback and open the chooser without a
            // permission check.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                take();
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                take();
            }

        });


        // Registered before loadUrl so "decoObject" already exists when the first page loads.
        js(mWebView, activity);
        mWebView.loadUrl(httpUrl);
    }



    /**
     * Only one of the two callbacks is expected to be pending at a time; each is cleared after it
     * receives a value.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Target file for camera capture, set by take(); it is the fallback result when the returned
     * intent carries no data.
     */
    private Uri imageUri;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {

                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            // An OK result whose intent has neither data nor ClipData still returns the camera
            // file.
            Uri[] url = resultCode == Activity.RESULT_OK ? new Uri[]{imageUri} : null;
            mUploadCallbackAboveL.onReceiveValue(url);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * If camera permission is denied, the pending multi-file callback is completed with null so
     * the page's request ends with no files.
     */
    private void setPermission() {

        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                take();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }

        }, Manifest.permission.CAMERA);
    }

    /**
     * Creates a timestamped target under the public Pictures/MyApp folder. It adds one capture
     * intent per camera app, each writing to imageUri, as extra entries in a chooser over an image
     * GET_CONTENT picker.
     */
    private void take() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // Names the file from milliseconds since the epoch, for example IMG_1700000000000.jpg.
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);

        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == this.mUploadMessage && null == mUploadCallbackAboveL) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        final int action = event.getAction();
        // A back key press goes to back() and is consumed; the menu key and all other keys go to
        // the default handling.
        if (action == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    back();
                    return true;
                case KeyEvent.KEYCODE_MENU:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
