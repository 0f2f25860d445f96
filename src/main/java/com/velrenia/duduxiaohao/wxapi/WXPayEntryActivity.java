/*
 * Receives WeChat's result for a payment: each launching intent goes to handleIntent, which calls
 * back onResp on this activity. The activity finishes on every path, either after the response or
 * right away when the SDK does not handle the intent.
 */
package com.velrenia.duduxiaohao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrenia.duduxiaohao.event.MsgEvent;
import com.velrenia.duduxiaohao.payment.wxpay.TeaWXPayment;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to a payment. A paid order is posted as MsgEvent 200, which the order screens
 * wait for; any other answer is only shown.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, TeaWXPayment.appId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest one when the activity is
        // reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types post nothing, but the activity still finishes below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MsgEvent event = new MsgEvent();
                event.setPayResult(200);
                EventBus.getDefault().post(event);
            } else {
                // A cancel by the user gets its own message; every other error code gets the
                // generic failure text.
                Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
