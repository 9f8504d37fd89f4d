/*
 * Wraps the OkHttp3 helper with app-level request handling. Callers get the singleton through
 * getInstance, which stores the passed Activity in a static field; later requests use that field
 * for network checks, toasts and UI-thread callbacks. POST responses go through handleData, which
 * parses the JSON envelope on the UI thread and routes by its integer code to the
 * ResponseListener, to toasts, or to the login and sign-out screens. GET requests and text
 * downloads pass the raw body through instead. getGson supplies one shared Gson that skips final,
 * transient and static fields.
 */
package com.ixnevo.shipin.net;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.ui.activity.LoginActivity;
import com.ixnevo.shipin.ui.activity.SettingActivity;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.InternetUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    private static final String TAG = "HttpUtils";
    private static HttpUtils httpUtils;
    /**
     * Shared by every caller: each getInstance call overwrites it, even with null, so a request
     * uses whichever Activity was passed last.
     */
    private static Activity context;

 /**
  * Receives text from downloadText, called on the OkHttp callback thread rather than the UI
  * thread.
  */
 public interface OnDownloadListenerText {
        void onDownloadSuccess(String msg);
    }


    //------------------------------------------Gson------------------------------------------
    private static final byte[] lock = new byte[0];
    /**
     * Built lazily by getGson; volatile so the double-checked null test in getGson sees a fully
     * built instance.
     */
    public volatile static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (lock) {
                if (gson == null) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    //该修饰符修饰的字段将在排除策略中被排除。默认不排除
                    gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                    gson = gsonBuilder.create();
                }
            }
        }
        return gson;
    }

    /**
     * Always records con in the static context, but creates the singleton only when con is
     * non-null, so a first call with null returns null.
     */
    public static HttpUtils getInstance(Activity con) {
        context = con;
        if (context != null) {
            if (httpUtils == null) {
                synchronized (HttpUtils.class) {
                    if (httpUtils == null) {
                        httpUtils = new HttpUtils();
                    }
                }
            }
        }
        return httpUtils;
    }

    private void initDialog() {

    }

    /**
     * Error strings passed by this class are a response code as text, "555" for unparsable JSON,
     * "no_net", "" or an exception message.
     */
    public interface ResponseListener {
        void onResponse(String msg);

        void onErrorResponse(String msg);
    }



    /**
     * Fetches url with GET through the shared OkHttp3 instance; only a non-empty body reaches the
     * listener, so empty responses and network failures produce no callback.
     */
    public void downloadText(String url, Activity activity, final OnDownloadListenerText listener) {
        OkHttp3.getInstance(activity).getAsyncHttp(url, new ResultCallback() {
            @Override
            public void onResponse(String str) {
               if(!TextUtils.isEmpty(str)){
                   LoginUtils.log(LoginUtils.LOG.LOGI,"http",str);
                   listener.onDownloadSuccess(str);
               }

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }
    /**
     * //json统一处理，当  请求的状态没有转常 ，根据错误码  进行相应的吐司 提示或者 跳转
     */
    public void handleData(final Activity activity, final String data, final ResponseListener listener) {
        // With a null activity nothing runs and the listener is never called; otherwise parsing
        // and every branch run on that activity's UI thread.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Non-JSON data, or a missing "code" or "msg" key, throws JSONException and
                    // ends in onErrorResponse("555"); codes 0 and 315 also need a "data" key.
                    try {
                        JSONObject result = new JSONObject(data);
                        int code = result.getInt("code");
                        String msg = result.getString("msg");
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "code:" + code + ",msg:" + msg);
                            // Example: {"code":0,"msg":"ok","data":"x"} calls onResponse("x"); an
                            // unlisted code such as 400 shows msg as an error toast and calls
                            // onErrorResponse("400").
                            switch (code) {
                                case 0:
                                    listener.onResponse(result.getString("data"));
                                    break;
                                case 315:
                                    MyToash.ToashSuccess(context, msg);
                                    listener.onResponse(result.getString("data"));
                                    break;
                                // No break here, so 301 opens the login screen and then also runs
                                // the 302 sign-out.
                                case 301:
                                    activity.startActivity(new Intent(activity, LoginActivity.class));
                                case 302:
                                    SettingActivity.exitUser(activity);
                                    break;
                                // Codes 320 and 802 end without calling the listener.
                                case 320:
                                case 802:
                                    break;
                                case 812:
                                    listener.onErrorResponse(code + "");
                                    break;
                                case 811:
                                    // Both orientations report the code as the error and differ
                                    // only in toast style; any other orientation value gets
                                    // neither a toast nor a callback.
                                    int orientation = activity.getResources().getConfiguration().orientation;
                                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
                                        MyToash.Toash(activity, msg);
                                        listener.onErrorResponse(code + "");
                                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
                                        MyToash.ToashError(context, msg);
                                        listener.onErrorResponse(code + "");
                                    }

                                    break;
                                default:
                                    MyToash.ToashError(context, msg);
                                    listener.onErrorResponse(code + "");
                                    break;
                            }
                    } catch (JSONException j) {
                        Log.d("XXY", "handleData JSONException j");
                        Log.d("XXY", "handleData result ： " + data);
                        listener.onErrorResponse("555");
                    }
                }
            });
        }
    }

    /**
     * Posts json to the base URL plus url. A finishing context yields onErrorResponse("") and no
     * connectivity yields "no_net", both without a request; with a null listener the response is
     * not handled at all.
     */
    public void sendRequestRequestParams(String url, String json, boolean dialog, final ResponseListener listener) {
        if (context != null){
            if(context.isFinishing()){
                if(listener != null)listener.onErrorResponse("");
                return;
            }

        }
        if (InternetUtils.internet(context)) {
            if (dialog) {
                initDialog();
            }
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, Constant.BASE_URL + url + " \n  " + json);
            OkHttp3.getInstance(context).postAsyncHttp(url, json, new ResultCallback() {
                @Override
                public void onResponse(final String result) {
                    if (listener != null) {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "url:" + url);
                        Logger.t(TAG).json(result);
                        Log.d("XXY  ", "sendRequestRequestParams url:" + url);
                        // Runs on the OkHttp thread; handleData switches to the UI thread of the
                        // static context before parsing.
                        handleData(context, result, listener);
                    }
                }

                @Override
                public void onFailure(Request request, final Exception e) {
                    // Failures are dropped when the context is null or finishing, so the listener
                    // is not called then.
                    if (listener != null && context != null && !context.isFinishing()) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onErrorResponse(e.getMessage());
                            }
                        });
                    }
                }
            });
        } else {
            if (listener != null) listener.onErrorResponse("no_net");
        }
    }

    /**
     * Unlike the POST path, the raw body goes to onResponse unparsed, and with no connectivity no
     * callback happens.
     */
    public void sendRequsetGetParams(String url, final ResponseListener listener) {
        if (context == null) {
            listener.onErrorResponse("");
            return;
        }
        if (InternetUtils.internet(context)) {
            OkHttp3.getInstance(context).getAsyncHttp(url, new ResultCallback() {
                @Override
                public void onResponse(final String result) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(result);
                        }
                    });
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // Called on the OkHttp thread; a null message becomes the text "null" through
                    // the string concatenation.
                    listener.onErrorResponse(e.getMessage() + "");
                }
            });
        }
    }

    /**
     * 此方法存在问题   ，文件上传不了，无用
     */
    public void uploadMultiFile(final Activity activity, String url, final ResponseListener listener) {

        File file = new File("fileDir", "test.jpg");
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "test.jpg", fileBody)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // Uses its own client with a 10 s connect and 15 s write timeout instead of the shared
        // client from OkHttp3.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onErrorResponse(e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, off the UI thread, and only the resulting string is
                // posted to the UI thread.
                final String body = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(body);
                    }
                });

            }
        });
    }

}
