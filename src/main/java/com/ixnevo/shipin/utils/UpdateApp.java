package com.ixnevo.shipin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixnevo.shipin.constant.Constant;
import com.ixnevo.shipin.model.AppUpdate;
import com.ixnevo.shipin.model.HelpLink;
import com.ixnevo.shipin.model.IPPOOL;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.OkHttp3;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.net.ResultCallback;
import com.ixnevo.shipin.ui.utils.MyToash;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import org.json.JSONArray;

/**
 * 检测程序更新类
 */

public class UpdateApp {

    /**
     * Used by getRequestData, GetCheckVer and next. The no-argument constructor leaves it null, so
     * those methods need the Activity constructor.
     */
    Activity activity;

    public UpdateApp(Activity activity) {
        this.activity = activity;
    }

    public UpdateApp() {
    }

    /**
     * Stored by getRequestData; GetCheckVer and next take the listener as a parameter instead of
     * reading this field.
     */
    public UpdateAppInterface updateAppInterface;

    public void getRequestData(final boolean next, final UpdateAppInterface updateAppInterface) {
        this.updateAppInterface = updateAppInterface;
        ReaderParams params = new ReaderParams(activity);
        HttpUtils httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams("/service/check-setting", params.generateParamsJson(),
                false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // The raw reply is cached under "Update" before parsing, so a later failed
                        // request can replay it.
                        ShareUitls.putString(activity, "Update", response);
                        GetCheckVer(response, next, updateAppInterface);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // On error the last cached reply is replayed. With no cache this is "",
                        // which Gson parses to null, so Next receives a null AppUpdate.
                        String Update = ShareUitls.getString(activity, "Update", "");
                        GetCheckVer(Update, next, updateAppInterface);
                    }
                });
    }

    /**
     * 对版本检测信息的设置
     *
     * @param result               版本信息
     * @param INITJSONArrayVersion 是否保存设置信息
     */
    private void GetCheckVer(String result, boolean INITJSONArrayVersion, final UpdateAppInterface updateAppInterface) {
        AppUpdate appUpdate = null;
        try {
            HttpUtils httpUtils = HttpUtils.getInstance(activity);
            appUpdate = httpUtils.getGson().fromJson(result, AppUpdate.class);
            // With next true, next() saves the settings before notifying; with false, the listener
            // gets the parsed object without anything being stored.
            if (INITJSONArrayVersion) {
                next(appUpdate, result, updateAppInterface);
            } else {
                if (updateAppInterface != null)
                    updateAppInterface.Next(result, appUpdate);
            }
        } catch (Exception e) {
            // A parse failure still notifies the listener, with appUpdate left null.
            if (updateAppInterface != null) updateAppInterface.Next(result, appUpdate);
        }
    }


    private void next(AppUpdate appUpdate, final String result, final UpdateAppInterface updateAppInterface) {
        if (appUpdate != null) {
            // When system_setting is absent, Constant.currencyUnit and the saved MergeFission keep
            // their earlier values.
            if (appUpdate != null && appUpdate.system_setting != null) {
                AppUpdate.SystemSettingBean systemSetting = appUpdate.system_setting;
                Constant.currencyUnit = systemSetting.getCurrencyUnit();
                // Persisted so the unit survives a restart; Constant holds the in-memory copy.
                ShareUitls.putString(activity, "currencyUnit", Constant.currencyUnit);
                ShareUitls.putInt(activity, "MergeFission", systemSetting.MergeFission);
            }
            if (appUpdate.getHelp_link() != null) {
                HelpLink helpLink = appUpdate.getHelp_link();
                // Each link is saved only when non-empty, so an empty field in a new reply keeps
                // the link saved earlier.
                if (!TextUtils.isEmpty(helpLink.getScreen())) {
                    ShareUitls.putString(activity, "HelpLink", helpLink.getScreen());
                }
                if (!TextUtils.isEmpty(helpLink.getNotify())) {
                    ShareUitls.putString(activity, "Notify", helpLink.getNotify());
                }
                if (!TextUtils.isEmpty(helpLink.getPrivacy_policy())) {
                    ShareUitls.putString(activity, "PrivacyPolicy", helpLink.getPrivacy_policy());
                }
                if (!TextUtils.isEmpty(helpLink.getVip_policy())) {
                    ShareUitls.putString(activity, "VipPolicy", helpLink.getVip_policy());
                }
                if (!TextUtils.isEmpty(helpLink.getUser_agreement())) {
                    ShareUitls.putString(activity, "UserPolicy", helpLink.getUser_agreement());
                }
                if (!TextUtils.isEmpty(helpLink.getLogoff_protocol())) {
                    ShareUitls.putString(activity, "OutUserPolicy", helpLink.getLogoff_protocol());
                }
                if (!TextUtils.isEmpty(helpLink.getMembership_service())) {
                    ShareUitls.putString(activity, "MembershipService", helpLink.getMembership_service());
                }
            }
        }
        // Runs even when appUpdate is null, so every call to next ends in exactly one listener
        // callback.
        if (updateAppInterface != null) updateAppInterface.Next(result, appUpdate);
    }

    public interface UpdateAppInterface {
        void Next(String content, AppUpdate appUpdate);
    }

    public static String getChannelName(Context ctx) {
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                //注意此处为ApplicationInfo 而不是 ActivityInfo,因为友盟设置的meta-data是在application标签中，而不是某activity标签中，所以用ApplicationInfo
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // metaData.get returns null for a missing key, and String.valueOf turns
                        // that into the text "null". The check below maps it to "none", as it does
                        // for a missing bundle or a failed lookup.
                        channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (channelName == null || channelName.equals("null")) {
            channelName = "none";
        }
        return channelName;
    }

    /**
     * 检测可用的域名池地址
     *
     * @param activity
     * @param updateAppInterface
     */
    public void PoolCheck(final Activity activity, final UpdateAppInterface updateAppInterface) {
        // Builds the candidate list, and its order decides which domain is tried first.
        String[] defultPools = Constant.IPPOOLS;
        final List<IPPOOL> poolList = ObjectBoxUtils.getIPPOOLList();
        String IP_POOL = ShareUitls.getString(activity, "ippoolList", null);
        // The defaults from Constant.IPPOOLS are used only when ObjectBox holds no stored domains.
        if (poolList.isEmpty()) {
            for (String defultPool : defultPools) poolList.add(new IPPOOL(defultPool));
        }
        if (IP_POOL != null) {
            // The last working address goes to the front, so it is probed first; id -1 marks it as
            // not coming from the stored list.
            poolList.add(0, new IPPOOL(-1L, IP_POOL));
        }

        final long startTime = System.currentTimeMillis();
        PoolCheckHttp(activity, poolList, new UpdateAppInterface() {
            @Override
            public void Next(String ipPool, AppUpdate appUpdate) {
                // The long division runs before the cast, so 2500 ms is logged as 2.0.
                float endTime = (float) ((System.currentTimeMillis() - startTime) / 1000L);//获得运行时间
                MyToash.Log("Exception112", endTime + "");
                // When every candidate fails, ipPool is null. putString with null removes the
                // saved key, and BASE_URL_ING becomes null.
                ShareUitls.putString(activity, "ippoolList", ipPool);
                Constant.BASE_URL_ING = ipPool;

                // The outer listener only learns that probing ended; the chosen address is read
                // from Constant.BASE_URL_ING.
                updateAppInterface.Next(null, null);
            }
        });
    }

    /**
     * 依次检测域名池地址，失败的地址被删除
     *
     * @param activity
     * @param poolList
     * @param updateAppInterface
     */
    public void PoolCheckHttp(final Activity activity, final List<IPPOOL> poolList, final UpdateAppInterface updateAppInterface) {
        // Each call probes only the head of the list and recurses after a failure, so domains are
        // tried strictly one at a time.
        if (!poolList.isEmpty()) {
            ReaderParams params = new ReaderParams(activity);
            String url = poolList.get(0).IPPOOL_address + "/service/detect";
            OkHttp3.getInstance(activity).checkIpPoolHttp(url, params.generateParamsJson(), new ResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    // Callback work moves to the UI thread, so list edits and the next probe all
                    // happen there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The failed head is deleted from ObjectBox and from the list, then
                            // the next one is probed: with [A, B], a failure on A leads to probing
                            // B.
                            ObjectBoxUtils.deleteIPPOOL(poolList.get(0).IPPOOL_id);
                            poolList.remove(poolList.get(0));
                            PoolCheckHttp(activity, poolList, updateAppInterface);
                        }
                    });
                }

                @Override
                public void onResponse(String response) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first address that answers wins; later candidates stay untested
                            // and remain stored.
                            updateAppInterface.Next(poolList.get(0).IPPOOL_address, null);
                        }
                    });
                }
            });
        } else {
            MyToash.Log("Exception113", poolList.size() + "");
            // An empty list, from the start or after all candidates failed, reports Next(null,
            // null).
            updateAppInterface.Next(null, null);
        }
    }

    public void putIPPOOLS(final Activity activity) {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams("/service/domain", params.generateParamsJson(),
                false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply must be a JSON array of strings, and each entry becomes
                            // one IPPOOL.
                            JSONArray jsonArray = new JSONArray(response);
                            List<IPPOOL> poolList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String ippoo = jsonArray.getString(i);
                                IPPOOL ippool = new IPPOOL(ippoo);
                                poolList.add(ippool);
                            }
                            // The list is stored only after the whole array parses; any parse
                            // error skips this call.
                            ObjectBoxUtils.putIPPOOLList(poolList);
                        } catch (Exception e) {

                        }
                    }

                    // A failed request makes no ObjectBox call, so the stored domains stay as they
                    // were.
                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
    }

    public void putServiceAnnouncement(final Activity activity) {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams("/service/announcement", params.generateParamsJson(),
                false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // The raw reply is stored as is; on error nothing is written and the
                        // previous announcement stays.
                        ShareUitls.putString(activity, "service_announcement", response);
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
    }
}
