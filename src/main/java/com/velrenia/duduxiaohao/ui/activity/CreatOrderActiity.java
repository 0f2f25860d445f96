/*
 * Shows an order confirmation screen for a phone number and a chosen package, computes the amount
 * due, and drives order creation and payment. initData fills in the package fields, then fires
 * three independent requests for number details, user balance and coupon count. setPrice
 * recomputes the amount whenever one of its inputs changes. The pay button creates a new order or
 * a renewal depending on xufei; if the server says payment is still needed, a payment-method
 * dialog leads to getpay, which hands the server data to payV2 or TeaWXPayment. The payment
 * outcome returns as an EventBus MsgEvent, so the subscription opened in initView must stay in
 * place until onDestroy.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.CouponListEntity;
import com.velrenia.duduxiaohao.entity.CreatOrderEntity;
import com.velrenia.duduxiaohao.entity.NumberDetailEntity;
import com.velrenia.duduxiaohao.entity.PayTypeEntity;
import com.velrenia.duduxiaohao.entity.PayWayEntity;
import com.velrenia.duduxiaohao.entity.TaocanBean;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.event.MsgEvent;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.payment.wxpay.TeaWXPayment;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.dialog.PayWayDialog;
import com.velrenia.duduxiaohao.ui.dialog.TimeDialog;
import com.velrenia.duduxiaohao.utilss.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_creat_order)
public class CreatOrderActiity extends BActivity {

    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.kefu)
    ImageView kefu;
    @BindView(R.id.telnum)
    TextView telnum;
    @BindView(R.id.teladdress)
    TextView teladdress;
    @BindView(R.id.yunying)
    TextView yunying;
    @BindView(R.id.qitafeiyong)
    TextView qitafeiyong;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.keyong)
    TextView keyong;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.yuepayprice)
    TextView yuepayprice;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.payprice)
    TextView payprice;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.yuepayrela)
    RelativeLayout yuepayrela;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.taocanprice)
    TextView taocanprice;
    @BindView(R.id.timeLong)
    TextView timeLong;
    @BindView(R.id.timeDate)
    TextView timeDate;
    @BindView(R.id.coupon)
    TextView coupon;
    private PayWayDialog payWayDialog;
    private TimeDialog timeDialog;
    private int type;
    private String mobile;
    /**
     * Coupon code returned by CouponActivity and sent as juanma; it stays null until a coupon is
     * picked.
     */
    private String coupons;
    /**
     * Number of periods that setPrice multiplies the package price by, also sent as rate_time;
     * nothing in this class changes it from 1.
     */
    private int rateTime = 1;

    /**
     * 1 when the balance box is ticked at pay time, else 0; xuFei sends it as is_surplus.
     */
    private int payWay;
    /**
     * Selects the flow, read from the "xifei" extra: 8 (also the default) creates a new order, and
     * any other value renews through xuFei; getpay also sends it as payment_type.
     */
    private int xufei = 8;
    private int payType;
    /**
     * Payment code picked in PayWayDialog; getpay branches on "alipay" and "wechatpay".
     */
    private String payway;
    private int sort = 1;
    /**
     * Coupon amount as decimal text from the same coupon result; setPrice parses it with
     * Double.parseDouble.
     */
    private String couponsprice;
    private List<PayWayEntity> list = new ArrayList<>();
    NumberDetailEntity entity;
    UserInfoEntity userInfoEntity;
    /**
     * Order number from the create or renew response; the PayWayDialog callback pays against it,
     * and the response handlers store it before opening that dialog.
     */
    private String orderdetailid;
    /**
     * Merchant trade number from the same response, passed to payV2 and to OrderDetailActivity
     * after a success event.
     */
    private String outTradeNo;

    /**
     * Package passed in by the caller; initData replaces this default instance, and its id and
     * price feed every request and setPrice.
     */
    @SuppressLint("HandlerLeak")
    TaocanBean taocanBean = new TaocanBean();

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 设置一个flag
        // Pairs with the unregister in onDestroy; onEventMainThread only receives payment results
        // while this registration holds.
        EventBus.getDefault().register(me);
        timeDialog = new TimeDialog(me);
    }


    @Override
    public void initData(JumpParameter intentData) {
        mobile = intentData.getString("mobile");
        // The key read here is "xifei"; when it is absent the default 8 selects the new-order
        // flow.
        xufei = intentData.getInt("xifei", 8);
        // The package is required, because every line below dereferences it.
        taocanBean = (TaocanBean) intentData.get("taocan");
        price.setText(taocanBean.getTaocan_name());
        taocanprice.setText("¥" + taocanBean.getTaocan_price());
        timeLong.setText("通话时长:" + taocanBean.getPhone_long());
        // ctime is turned into text by concatenation before Utils.timeStamp2Date formats it as a
        // date.
        timeDate.setText("有效期:" + Utils.timeStamp2Date(taocanBean.getCtime() + ""));
        name.setText(taocanBean.getTaocan_name());
        // The first amount due shown is the bare package price; setPrice replaces it once details
        // arrive.
        payprice.setText("¥" + taocanBean.getTaocan_price());

        // The three requests run independently and can complete in any order, which is why
        // setPrice tolerates missing details or a missing balance.
        getData();
        getUserInfo();
        getCouponData();
    }

    private void getData() {
        PostRequest<JddResponse<NumberDetailEntity>> postRequest = OkGo.<JddResponse<NumberDetailEntity>>post("https://mobile.example/api")
                .params("method", "haochi.getinfo")
                .params("mobile", mobile)
                .params("token", getToken());


        postRequest.execute(new JsonCallback<JddResponse<NumberDetailEntity>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<NumberDetailEntity>> response) {
                // Stored for setPrice, which adds other_price to the total.
                entity = response.body().data;
                telnum.setText(entity.getMobile());
                // A zero extra fee shows a "none" label instead of ¥0.00.
                if (entity.getOther_price() == 0) {
                    qitafeiyong.setText("无");
                } else {
                    qitafeiyong.setText("¥" + formatDouble4(entity.getOther_price()));
                }
                yunying.setText(entity.getOperator());
                teladdress.setText(entity.getPhonearea());
                // Recompute now that the other fees are known.
                setPrice();


            }
        });
    }

    /**
     * Formats to two decimals, e.g. 3.456 gives "3.46" and 2 gives "2.00"; zero, including -0.0,
     * short-circuits to "0.00".
     */
    public static String formatDouble4(double d) {
        if (d == 0) {
            return "0.00";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(d);
        }
    }

    /**
     * Loads the payment methods and shows a new PayWayDialog on each call; choosing a method
     * stores its code and pays for orderdetailid.
     */
    private void getPayWay() {
        PostRequest<JddResponse<List<PayWayEntity>>> postRequest = OkGo.<JddResponse<List<PayWayEntity>>>post("https://mobile.example/api")
                .params("method", "payments.getlist");
        postRequest.execute(new JsonCallback<JddResponse<List<PayWayEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<PayWayEntity>>> response) {
                list = response.body().data;
                payWayDialog = new PayWayDialog(me, list);
                payWayDialog.setListener(new PayWayDialog.OnbtnClickListener() {
                    @Override
                    public void buttons(String pay) {
                        payway = pay;
                        getpay(orderdetailid);
                    }
                });
                payWayDialog.show();
            }
        });
    }

    /**
     * Creates a new order, with is_Surplu set to 1 to apply the account balance and 0 otherwise.
     * On a true status the order numbers are saved; then either the payment picker opens (if_pay
     * true) or the result screen opens and this screen closes.
     */
    private void creatOrder(int is_Surplu) {
        // Dismissed at the start of onSuccess.
        WaitDialog.show(me, "");
        PostRequest<JddResponse<CreatOrderEntity>> postRequest = OkGo.<JddResponse<CreatOrderEntity>>post("https://mobile.example/api")
                .params("method", "xiaohaoOrder.createOrder")
                .params("mobile", mobile)
                .params("token", getToken())
                .params("rate_time", rateTime)
                .params("is_surplus", is_Surplu)
                .params("juanma", coupons)
                .params("taocan_id", taocanBean.getId())
                .params("froms", "android")
                ;
        postRequest.execute(new JsonCallback<JddResponse<CreatOrderEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<CreatOrderEntity>> response) {
                WaitDialog.dismiss();
                if (response.body().status) {
                    orderdetailid = response.body().data.getOrder_no();
                    outTradeNo = response.body().data.getOut_trade_no();
                    // When if_pay is false there is no further payment step, so the flow goes
                    // straight to the result screen.
                    if (response.body().data.isIf_pay()) {
                        getPayWay();
                    } else {
                        jump(PayResultActivity.class, new JumpParameter()
                                .put("orderID", response.body().data.getOut_trade_no())
                        );
                        finish();
                    }

                }
                // Runs whether or not status is true, so the server message is shown on failure as
                // well.
                toast(response.body().msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used when opening CouponActivity, and 10 is the result code that
        // carries a chosen coupon; any other result leaves the coupon unchanged.
        if (requestCode == 20 && resultCode == 10) {
            coupons = data.getStringExtra("coupons");
            couponsprice = data.getStringExtra("couponsprice");
            coupon.setText(couponsprice);
            // The coupon amount is subtracted from the total, so the price is recomputed.
            setPrice();
        }
    }

    @Override
    public void setEvent() {
    }

    @OnClick({R.id.back, R.id.kefu, R.id.btn, R.id.yuepayrela, R.id.coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.kefu:
                Kefu();
                break;
            case R.id.btn:
                // payWay mirrors the checkbox for the renewal request; the new-order call passes
                // the same 0 or 1 directly.
                if (check.isChecked()) {
                    payWay = 1;
                } else {
                    payWay = 0;
                }
                // 8 selects the new-order flow; any other xufei value renews.
                if (xufei == 8) {
                    if (check.isChecked()) {
                        creatOrder(1);
                    } else {
                        creatOrder(0);
                    }
                } else {
                    xuFei();
                }
                break;
            case R.id.yuepayrela:
                // Tapping the whole balance row toggles the checkbox and the balance breakdown row
                // line1 together, keeping the two in step.
                if (check.isChecked()) {
                    check.setChecked(false);
                    line1.setVisibility(View.GONE);
                } else {
                    line1.setVisibility(View.VISIBLE);
                    check.setChecked(true);
                }
                setPrice();
                break;
            case R.id.coupon:
                Intent intent = new Intent(me, CouponActivity.class);
                intent.putExtra("taocan", taocanBean.getId());
                // The result comes back in onActivityResult under request code 20.
                startActivityForResult(intent, 20);
                break;
        }
    }

    /** Package × months + other fees − coupon (not below 0); with the box ticked the balance covers what it can. */
    private void setPrice() {
        // Example: price "30", rateTime 1, other fee 5 and coupon "10" give a total of 25. With
        // the box ticked and a balance of "8", yue is 8 and ¥17.00 is due; with a balance of "40",
        // yue is capped at 25 and ¥0.00 is due. A coupon of "50" clamps the total to 0 instead of
        // letting it go negative.
        double total = Math.max(0, Double.parseDouble(taocanBean.getTaocan_price()) * rateTime
                + (entity == null ? 0 : entity.getOther_price()) - (isNull(couponsprice) ? 0 : Double.parseDouble(couponsprice)));
        // The balance counts only when the box is ticked and user info has arrived; otherwise the
        // whole total is shown as due.
        double yue = check.isChecked() && userInfoEntity != null ? Math.min(Double.parseDouble(userInfoEntity.getBalance()), total) : 0;
        payprice.setText("¥" + formatDouble4(total - yue));
        yuepayprice.setText("¥" + formatDouble4(yue));
    }

    /**
     * Only the count is read, so one item per page is enough; a count of 0 shows a "no coupons
     * available" label, and any other count shows "N available".
     */
    private void getCouponData() {
        PostRequest<JddResponse<CouponListEntity>> postRequest = OkGo.<JddResponse<CouponListEntity>>post("https://mobile.example/api")
                .params("method", "juanma.getList")
                .params("taocan_id", taocanBean.getId())
                .params("token", getToken())
                .params("page", 1)
                .params("limit", 1);
        postRequest.execute(new JsonCallback<JddResponse<CouponListEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<CouponListEntity>> response) {
                if (response.body().data.getCount() == 0) {
                    coupon.setText("暂无可用卡券");
                } else {
                    coupon.setText("有" + response.body().data.getCount() + "可用");
                }


            }
        });
    }

    /**
     * Requests payment parameters for orderNo with the chosen payway, then starts the matching
     * client; after a true status, any payway other than the two cases does nothing. The outcome
     * reaches this screen through onEventMainThread.
     */
    private void getpay(String orderNo) {
        WaitDialog.show(me, "");
        PostRequest<JddResponse<PayTypeEntity>> postRequest = OkGo.<JddResponse<PayTypeEntity>>post("https://mobile.example/api")
                .params("method", "xiaohaoOrder.pay")
                .params("token", getToken())
                .params("order_no", orderNo)
                .params("payment_type", xufei)

                .params("froms", "android")
                .params("payment_code", payway)


                ;
        postRequest.execute(new JsonCallback<JddResponse<PayTypeEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<PayTypeEntity>> response) {
                WaitDialog.dismiss();
                if (response.body().status) {
                    switch (payway) {
                        case "alipay":
                            payV2(response.body().data.getData(), outTradeNo);
                            break;
                        case "wechatpay":
                            TeaWXPayment teaWXPayment = TeaWXPayment.getInstance(me);
                            // The static type field is set to 1 before the call, so it is already
                            // in place when toWxPay runs.
                            TeaWXPayment.type = 1;
                            teaWXPayment.toWxPay("WECHAT_APP_ID_PLACEHOLDER", response.body().data.getPartnerid(), response.body().data.getPrepayid(),
                                    response.body().data.getPackageX(), response.body().data.getNoncestr(), response.body().data.getTimestamp(), response.body().data.getSign());

                            break;
                    }
                } else {
                    toast(response.body().msg);
                }
            }
        });
    }

    /**
     * Renewal counterpart of creatOrder: it sends the same parameters except for the method name,
     * takes is_surplus from payWay, and handles the response the same way.
     */
    private void xuFei() {
        WaitDialog.show(me, "");
        PostRequest<JddResponse<CreatOrderEntity>> postRequest = OkGo.<JddResponse<CreatOrderEntity>>post("https://mobile.example/api")
                .params("method", "xiaohaoOrder.xufei")
                .params("token", getToken())
                .params("mobile", mobile)
                .params("rate_time", rateTime)
                .params("froms", "android")
                .params("is_surplus", payWay)
                .params("juanma", coupons)
                .params("taocan_id", taocanBean.getId())
        ;
        postRequest.execute(new JsonCallback<JddResponse<CreatOrderEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<CreatOrderEntity>> response) {
                WaitDialog.dismiss();
                if (response.body().status) {
                    orderdetailid = response.body().data.getOrder_no();
                    outTradeNo = response.body().data.getOut_trade_no();
                    if (response.body().data.isIf_pay()) {
                        getPayWay();
                    } else {
                        jump(PayResultActivity.class, new JumpParameter()
                                .put("orderID", response.body().data.getOut_trade_no())
                        );
                        finish();
                    }

                }
                toast(response.body().msg);
            }
        });
    }

    /**
     * Stores the user info that setPrice reads for the balance and shows the available amount; a
     * false status leaves userInfoEntity null, so setPrice applies no balance.
     */
    private void getUserInfo() {
        PostRequest<JddResponse<UserInfoEntity>> postRequest = OkGo.<JddResponse<UserInfoEntity>>post("https://mobile.example/api")
                .params("method", "user.info")
                .params("token", getToken());
        postRequest.execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                if (response.body().status) {
                    userInfoEntity = response.body().data;
                    keyong.setText("(可用¥:" + response.body().data.getBalance() + ")");
                }


            }
        });
    }

    /**
     * Only result 200 is handled: it opens the order detail for outTradeNo with status 2 and
     * closes this screen; any other result leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        switch (msgEvent.getPayResult()) {
            case 200:
                jump(OrderDetailActivity.class, new JumpParameter()
                        .put("orderID", outTradeNo)
                        .put("status", 2)
                );
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering means the bus no longer holds this activity after it is destroyed.
        EventBus.getDefault().unregister(me);
    }
}
