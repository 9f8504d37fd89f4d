package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.ui.utils.LoginUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Singleton that gathers device, network and time details and sends them as GET requests to the ad
 * endpoints.
 */
public class AdvertisingManager {
    private final static String TAG = "AdvertisingManager";
    private static volatile AdvertisingManager advertisingManager;
    private static InternetHandler internetHandler;

    private AdvertisingManager(){

    }

    /**
     * Double-checked locking needs the volatile field. The handler is created in the same locked
     * block, so it exists before any thread started by sendClickedInfo can use it.
     */
    public static AdvertisingManager getInstance() {
        if (advertisingManager == null) {
            synchronized (AdvertisingManager.class) {
                if (advertisingManager == null) {
                    advertisingManager = new AdvertisingManager();
                    // The handler has no Looper argument, so it binds to the looper of the thread
                    // that calls getInstance first. That should be the main thread.
                    internetHandler = new InternetHandler(new WeakReference<>(advertisingManager));
                }
            }
        }
        return advertisingManager;
    }

    /**
     * Uses the Wi-Fi address when Wi-Fi is on. Otherwise it takes the first interface address that
     * is neither loopback nor link-local, or null if there is none.
     */
    private String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            return intToIp(wifiManager.getConnectionInfo().getIpAddress());
        }
        return getLocalIpV4Address();
    }

    // 获取IP地址
    private String getLocalIpV4Address(){
        String ipAddress = null;

        try {
            // The first match is returned, so which address wins depends on the order of
            // interfaces. It may be IPv6, despite the method name.
            List<NetworkInterface> nifs = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : nifs) {
                List<InetAddress> inetAddresses = Collections.list(nif.getInetAddresses());
                for (InetAddress inetAddress : inetAddresses) {
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        ipAddress = inetAddress.getHostAddress();
                        return ipAddress;
                    }
                }
            }
        }catch (SocketException ex) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "SocketException:" + ex.toString());
        }
        return null;
    }

    private String intToIp(int i) {
        return (i & 0xFF)+ "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Must run where TToast can show, since both callbacks toast on the activity. The handler
     * calls it on its own thread.
     */
    private void sendMessageInfo(Activity activity, String ipAddress, int position, long[] location) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentDateTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "position:" + position + "dateTime:" + currentDateTime + ",ipAddress:" + ipAddress);

        String paramsStr = "";
        try {
            // zoneid is the parsed ADVERTISING_UID plus position. If the uid is 100 and position
            // is 3, zoneid is 103, and adsid and planid are both 3. A uid that is not an integer
            // throws NumberFormatException, which this catch does not handle.
            paramsStr = String.format(Locale.getDefault(),"&zoneid=%d&siteid=%d&uid=%d&adsid=%d&planid=%d&plantype=cpc&url=%s&vtime=%s&ip=%s",
                    Integer.parseInt(Constant.ADVERTISING_UID) + position,
                    Integer.parseInt(Constant.ADVERTISING_UID), Integer.parseInt(Constant.ADVERTISING_UID), position, position,
                    URLEncoder.encode(Constant.BASE_URL, "utf-8"), currentDateTime, ipAddress);
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "params:" + paramsStr);
        }catch (UnsupportedEncodingException ex) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "UnsupportedEncodingException:" + ex.toString());
        }

        //deviceInfo deviceMetrics
        ScreenSizeUtils screenSizeUtils = ScreenSizeUtils.getInstance(activity);
        int screenWidth = screenSizeUtils.getScreenWidth();
        int screenHeight = screenSizeUtils.getScreenHeight();
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, screenWidth + "x" + screenHeight);

        String deviceInfo = (DeviceInfoUtils.getDeviceManufacturer() + "-" + DeviceInfoUtils.getDeviceModel());
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "deviceInfo:" + deviceInfo);

        String imeiInfo = (DeviceInfoUtils.getIMEI(activity));
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "imeiInfo:" + imeiInfo);

        String productInfo = DeviceInfoUtils.getDeviceProduct() + "-" + DeviceInfoUtils.getDeviceBrand() + "-" + DeviceInfoUtils.getDeviceBoard() + "-" + DeviceInfoUtils.getDeviceDevice();
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "productInfo:" + productInfo);

        String hardwareInfo = (DeviceInfoUtils.getDeviceHardware() + "-" + DeviceInfoUtils.getDeviceSDK() + "-" + DeviceInfoUtils.getDeviceAndroidVersion() + "-" + DeviceInfoUtils.getDeviceDefaultLanguage() + "-" + DeviceInfoUtils.getDeviceSupportLanguage());
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "hardwareInfo:" + hardwareInfo);

        String simpleTimeFormat = "HH:mm";
        SimpleDateFormat simpleTimeDateFormat = new SimpleDateFormat(simpleTimeFormat, Locale.getDefault());
        String hourAndMinute = simpleTimeDateFormat.format(new Date(System.currentTimeMillis()));
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "hourAndMinute:" + hourAndMinute);

        String lastParamsStr = "";
        try {
            // Only the base URL is URL-encoded. The device, product and hardware strings go in
            // raw, and everything is later Base64-encoded as one block.
            lastParamsStr = "j=0&pl=4&m=6&f=" + deviceInfo + "&r=" + productInfo
                    + "&u=" + URLEncoder.encode(Constant.BASE_URL, "utf-8") + "&res=" + screenWidth + "x" + screenHeight
                    + "&t=" + hardwareInfo + "&l=" + imeiInfo + "&c=1" + "&h=" + location[1] + "&se=2";
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "lastParam:" + lastParamsStr);
        }catch (UnsupportedEncodingException ex) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "UnsupportedEncodingException:" + ex.toString());
        }
        String encodeStr = "";
        // An empty block stays empty instead of being encoded. This happens when its encoding
        // failed.
        if (!TextUtils.isEmpty(paramsStr)) {
            // Base64.DEFAULT adds line breaks to long output. The bytes are taken in the platform
            // charset.
            encodeStr = Base64.encodeToString(paramsStr.getBytes(), Base64.DEFAULT);
        }
        String lastencodeStr = "";
        if (!TextUtils.isEmpty(lastParamsStr)) {
            lastencodeStr = Base64.encodeToString(lastParamsStr.getBytes(), Base64.DEFAULT);
        }
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "encodeStr:" + encodeStr + ",lastencodeStr:" + lastencodeStr);

        // The g value is the send time in milliseconds.
        String reportData = String.format(Locale.getDefault(), "%s?s=%s;&p=%s&b=%s&g=%d", "https://ads.example/capp.php", encodeStr, lastencodeStr, hourAndMinute, System.currentTimeMillis());
        LoginUtils.log(LoginUtils.LOG.LOGI, "TTAdShow", reportData);
        HttpUtils.getInstance(activity).sendRequsetGetParams(reportData, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String message) {
                TToast.show(activity, "fail:" + message);
            }

            @Override
            public void onResponse(String message) {
                TToast.show(activity, "response:" + message);
            }
        });
    }

    /**
     * The network call runs on a new thread. The result always goes back through internetHandler,
     * even on failure, so the report is still sent. What 0 means a public IP was found, and 1
     * means the local address should be used.
     */
    public void sendClickedInfo(long[]location, int position, Activity activity) {
        new Thread(() -> {
            Message message = Message.obtain();
            AdMessage adMessage = new AdMessage(position, activity, "", location);
            HttpURLConnection connection = null;
            BufferedReader in = null;
            try {
                // The connection is never disconnected here. Only the reader is closed.
                connection = (HttpURLConnection) new URL("https://www.taobao.com/help/getip.php").openConnection();
                if (connection.getResponseCode() == 200) {
                    in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                    Pattern pattern = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
                    // Only the first response line is searched. If there is no IPv4 match, the IP
                    // stays an empty string and what is still 0.
                    Matcher matcher = pattern.matcher(in.readLine());
                    String ipAddress = "";
                    if (matcher.find()) {
                        ipAddress = matcher.group();
                    }
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "ipAddress:" + ipAddress);
                    adMessage.ipAddress = ipAddress;
                    message.obj = adMessage;
                    message.what = 0;
                }else {
                    message.obj = adMessage;
                    message.what = 1;
                }
            }catch (Exception ex) {
                message.obj = adMessage;
                message.what = 1;
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "Exception:" + ex.toString());
            }finally {
                if (in != null) {
                    try {
                        in.close();
                    }catch (IOException ex) {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "IOException:" + ex.toString());
                    }
                }
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "sendmessage!");
                internetHandler.sendMessage(message);
            }
        }).start();
    }

    public void sendbrowseInfo(int position, Activity activity) {
        String clickStatsData = String.format("%s?adsid=%d&planid=%d&uid=%d&siteid=%d&plantype=cpc&zoneid=%d&adtplid=&sep=1", "https://ads.example/statsapp.php",
                position,position, Integer.parseInt(Constant.ADVERTISING_UID),
                Integer.parseInt(Constant.ADVERTISING_UID),
                Integer.parseInt(Constant.ADVERTISING_UID) + position);
        LoginUtils.log(LoginUtils.LOG.LOGI, "TTAdShow", clickStatsData);
        HttpUtils.getInstance(activity).sendRequsetGetParams(clickStatsData, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String message) {
                TToast.show(activity, "fail:" + message);
            }

            @Override
            public void onResponse(String message) {
                TToast.show(activity, "response:" + message);
            }
        });
    }

    private static final class InternetHandler extends Handler {
        private final WeakReference<AdvertisingManager> advertisingManagerWeakReference;

        private InternetHandler(WeakReference<AdvertisingManager> advertisingManagerWeakReference) {
            this.advertisingManagerWeakReference = advertisingManagerWeakReference;
        }

        /**
         * The manager is a static singleton, so the weak reference does not normally clear. A
         * cleared reference drops the message.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "handleMessage");
            AdvertisingManager advertisingManager = advertisingManagerWeakReference.get();
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "advertisingManager:" + advertisingManager);
            if (advertisingManager != null) {
                AdMessage adMessage = (AdMessage) msg.obj;
                String ip = "";
                if (msg.what == 0) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "internet address!");
                    // With what 0 and no address found, ip stays empty. The code does not fall
                    // back to the local lookup.
                    if (!TextUtils.isEmpty(adMessage.ipAddress)) {
                        ip = adMessage.ipAddress;
                    }
                } else {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "internel address!");
                    // The local lookup uses the activity's context. It only runs when the public
                    // lookup failed.
                    String ipAddress = advertisingManager.getIpAddress(adMessage.activity);
                    if (!TextUtils.isEmpty(ipAddress)) {
                        ip = ipAddress;
                    }
                }
                advertisingManager.sendMessageInfo(adMessage.activity, ip, adMessage.position, adMessage.location);
            }
        }
    }

    /**
     * Inner class, so it holds the manager. Its activity reference lives until the handler handles
     * the message.
     */
    private class AdMessage {
        private int position;
        private Activity activity;
        private String ipAddress;
        private long[] location;

        public AdMessage(int position, Activity activity, String ipAddress , long[]location) {
            this.position = position;
            this.activity = activity;
            this.ipAddress = ipAddress;
            this.location = location;
        }

        public int getPosition() {
            return position;
        }

        public Activity getActivity() {
            return activity;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public long[] getLocation() {
            return location;
        }
    }

}
