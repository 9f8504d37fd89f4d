/*
 * Holds one lazily built OkHttpClient shared by every request and exposes async GET and JSON POST
 * helpers on a singleton. Each helper builds a Request, enqueues it, and passes the ResultCallback
 * either the IOException with the request or the full body string. Callbacks run on OkHttp's
 * dispatcher threads, so callers must switch to the UI thread themselves. HTTP status is not
 * checked: any response body, whatever its status, goes to onResponse.
 */
package com.ixnevo.shipin.net;

import android.content.Context;

import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.constant.Constant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;


import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttp3 {

    private static OkHttp3 mInstance;
    private static OkHttpClient mOkHttpClient;
    private   OkHttp3(Context context){

    }
    /**
     * Creates the shared client with double-checked locking: 1000 * 60 ms gives a 60 s connect
     * timeout, and 1000 * 300 ms gives 300 s for reads and writes.
     */
    public static  OkHttpClient  getHttpClientInstance() {
        if (mOkHttpClient==null){
            synchronized (OkHttp3.class){
                if (mOkHttpClient==null)
                    mOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                            .readTimeout(1000 * 300, TimeUnit.MILLISECONDS)
                            .writeTimeout(1000 * 300, TimeUnit.MILLISECONDS)
                            .build();

            }
        }
        return mOkHttpClient;
    }

    public static OkHttp3 getInstance(Context context) {
        return getInstance(context, true);
    }

    /**
     * Returns the same instance to every caller; the first call creates it.
     */
    public static OkHttp3 getInstance(Context context, boolean https_status) {
        if (mInstance == null) {
            synchronized (OkHttp3.class) {
                if (mInstance == null) {
                    mInstance = new OkHttp3(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Prefixes the configured base URL, so apiName here is a path, concatenated directly with no
     * separator added.
     */
    public  void postAsyncHttp(String apiName, String json, final ResultCallback callback) {
        postAsyncHttp(Constant.getBASE_URL(BWNApplication.applicationContext) + apiName, json, callback, false);
    }

    /**
     * Here apiName must already be a full URL; json is sent as the UTF-8 JSON request body.
     */
    public   void postAsyncHttp(String apiName, String json, final ResultCallback callback, boolean trion) {
        final Request request = new Request.Builder()
                .url(apiName)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        getHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                String responseStr = response.body().string();
                callback.onResponse(responseStr);
            }
        });
    }

    public  void getAsyncHttp(String apiName, final ResultCallback callback) {
        // method("GET", null) builds a plain GET with no body.
        final Request request = new Request.Builder().url(apiName).method("GET",null).build();
        getHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                callback.onResponse(str);
            }
        });
    }

    /**
     * Same request and callback flow as getAsyncHttp.
     */
    public  void getAdvertisingAsyncHttp(String apiName, final ResultCallback callback) {
        final Request request = new Request.Builder().url(apiName).method("GET",null).build();
        getHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                callback.onResponse(str);
            }
        });
    }

    /**
     * Posts JSON to a full url, like the four-argument postAsyncHttp, with no base URL prefix.
     */
    public  void checkIpPoolHttp(String url, String json, final ResultCallback callback) {
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        getHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                callback.onResponse(responseStr);
            }
        });
    }
}
