package com.velrenia.duduxiaohao.payment.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment; WeChat answers in wxapi.WXPayEntryActivity.
 */
public class TeaWXPayment {

    /** Set by the callers before paying (1: an order). */
    public static int type;
    /** The app id of the last payment, with which WXPayEntryActivity reads the answer. */
    public static String appId;

    private static TeaWXPayment instance;
    private final Context context;

    private TeaWXPayment(Context context) {
        this.context = context;
    }

    public static synchronized TeaWXPayment getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TeaWXPayment(context.getApplicationContext());
        }
        return instance;
    }

    /** Sends the pay request signed by the server. */
    public void toWxPay(String appId, String partnerId, String prepayId, String packageValue,
                        String nonceStr, String timeStamp, String sign) {
        TeaWXPayment.appId = appId;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
