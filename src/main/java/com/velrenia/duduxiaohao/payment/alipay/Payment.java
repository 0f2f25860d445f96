/*
 * Builds an Alipay order string, signs it with an RSA key chosen by agent, and runs the Alipay SDK
 * payment on a background thread. The result string comes back through a Handler as a Message
 * whose what is SDK_PAY_FLAG. getInstance must be called before payOrder, because it stores the
 * Activity and Handler in static fields that getOrderInfo and the worker thread read. There is one
 * shared instance, but each getInstance call replaces the stored Activity and Handler. The Handler
 * stored when a payment finishes is the one that receives its result.
 */
package com.velrenia.duduxiaohao.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.velrenia.duduxiaohao.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Payment {

    private Payment() {
    }

    private static Payment pament = null;
    private static Activity context;
    private static Handler sHandler;

    /**
     * The lock guards only the creation of the instance. The static context and handler are
     * assigned outside it on every call.
     */
    public static Payment getInstance(Activity c, Handler h) {
        context = c;
        sHandler = h;
        synchronized (Payment.class) {
            if (pament == null) {
                pament = new Payment();
            }
        }

        return pament;
    }

    public static final int SDK_PAY_FLAG = 1;

    public void payOrder(String partner, String seller, int agent, String productInfo,
                         String orderNo, String totalAmount, String orderName, String domain) {
        // For example, partner P and order 1001 give a string that begins
        // partner="P"&seller_id=...&out_trade_no="1001". The signature covers exactly this text.
        String orderInfo = getOrderInfo(partner, seller, productInfo, orderNo, totalAmount, orderName, domain);
        String sign = sign(orderInfo, agent);
        try {
            // URL-encodes the signature so that characters with meaning in a query string survive
            // inside the quoted value. If encoding fails, the raw signature is used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The final form is orderInfo&sign="..."&sign_type="RSA". sign_type is appended after
        // signing, so it is not part of the signed text.
        final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\""
                + "&" + getSignType();

        // PayTask.pay blocks until the user leaves the Alipay flow, so it runs off the main
        // thread. Passing true lets the SDK show its loading UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(context);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // The Handler gets the raw result string in obj, and interpreting it is up to
                // whoever owns the Handler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                sHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String partner, String seller, String productInfo,
                               String orderNo, String totalAmount, String orderName, String domain) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + partner + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + seller + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + context.getResources().getString(R.string.app_name) + "-" + orderName + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + productInfo + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + totalAmount + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + domain + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间，30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Every value is wrapped in double quotes and the pairs are joined with &. subject is the
        // app name, a hyphen and then orderName, for example AppName-Monthly.
        return orderInfo;
    }

    /**
     * sign the order info. 对订单信息进行签名
     */
    public String sign(String content, int agent) {
        // RsaValue chooses the key by agent, so any agent other than BOTPY yields a null key.
        return SignUtils.sign(content, RsaValue.getRsaPrivate(agent));
    }

    public String getSignType() {
        return "sign_type=" + "\"RSA\"";
    }
}
