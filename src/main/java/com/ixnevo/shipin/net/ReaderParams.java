package com.ixnevo.shipin.net;

import android.content.Context;
import android.os.Build;

import com.ixnevo.shipin.utils.ShareUitls;
import com.ixnevo.shipin.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Body of an API request: the user, device and app fields every request carries, plus the
 * request's own parameters.
 */
public class ReaderParams {

    private Context context;
    private Map<String, Object> extraParams = new LinkedHashMap<>();

    public ReaderParams(Context context) {
        this.context = context;
    }

    public void putExtraParams(String key, String value) {
        extraParams.put(key, value);
    }

    public void putExtraParams(String key, int value) {
        extraParams.put(key, value);
    }

    public void putExtraParams(String key, long value) {
        extraParams.put(key, value);
    }

    public String generateParamsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", UserUtils.getToken(context));
            json.put("uid", UserUtils.getUID(context));
            json.put("udid", getUdid(context));
            json.put("osType", "2");
            json.put("product", "1");
            json.put("version", getVersionName(context));
            json.put("sysVer", Build.VERSION.RELEASE);
            json.put("time", "" + System.currentTimeMillis() / 1000);
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
        }
        return json.toString();
    }

    public void destroy() {
        extraParams.clear();
        context = null;
    }

    // A random id made on first use and kept, so the server sees one device across runs.
    private static String getUdid(Context context) {
        String udid = ShareUitls.getString(context, "udid", null);
        if (udid == null || udid.isEmpty()) {
            udid = UUID.randomUUID().toString();
            ShareUitls.putString(context, "udid", udid);
        }
        return udid;
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
