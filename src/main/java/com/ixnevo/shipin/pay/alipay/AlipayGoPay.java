package com.ixnevo.shipin.pay.alipay;

import android.app.Activity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.eventbus.RefreshPaySuccess;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Alipay: asks the server for a signed order, then hands it to the Alipay SDK.
 */
public class AlipayGoPay {
    private Activity activity;

    /**
     * The view is the pay button that was tapped; nothing here needs it.
     */
    public AlipayGoPay(Activity activity, View view) {
        this.activity = activity;
    }

    /**
     * The reply's data is the signed order string.
     */
    public void requestPayOrder(String path, String goodsId) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("goods_id", goodsId);
        HttpUtils.getInstance(activity).sendRequestRequestParams(path, params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String orderInfo) {
                pay(orderInfo);
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    /**
     * payV2 blocks until the payment ends, so it runs on its own thread.
     */
    private void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String resultStatus = result.get("resultStatus");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 is paid, 6001 is cancelled by the user, anything else failed.
                        if ("9000".equals(resultStatus)) {
                            EventBus.getDefault().post(new RefreshPaySuccess(true, LanguageUtil.getString(activity, R.string.PayActivity_zhifuok)));
                        } else if ("6001".equals(resultStatus)) {
                            MyToash.ToashError(activity, "支付已取消");
                        } else {
                            MyToash.ToashError(activity, "支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
