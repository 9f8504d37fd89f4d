package com.ixnevo.shipin.pay.wxpay;

import android.app.Activity;
import android.view.View;

import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat Pay: asks the server for a prepaid order, then hands it to WeChat.
 */
public class WXGoPay {
    private Activity activity;

    /**
     * The view is the pay button that was tapped; nothing here needs it.
     */
    public WXGoPay(Activity activity, View view) {
        this.activity = activity;
    }

    /**
     * The reply's data holds appid, partnerid, prepayid, package, noncestr, timestamp and sign.
     */
    public void requestPayOrder(String path, String goodsId) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("goods_id", goodsId);
        HttpUtils.getInstance(activity).sendRequestRequestParams(path, params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                try {
                    pay(new JSONObject(result));
                } catch (JSONException e) {
                    MyToash.ToashError(activity, "支付失败");
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    private void pay(JSONObject order) throws JSONException {
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        if (!api.isWXAppInstalled()) {
            MyToash.ToashError(activity, "未安装微信");
            return;
        }
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
