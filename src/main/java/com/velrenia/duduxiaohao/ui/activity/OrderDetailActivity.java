/*
 * Shows one phone-number order loaded with xiaohaoOrder.getinfo and lets the user pay, cancel,
 * delete or re-order it. The launch status (1 awaiting payment, 2 paid, 3 cancelled) picks the
 * visible rows, then setEvent loads the order and the user's balance independently. Paying is a
 * fixed chain: getNewPay stores payNo and paymentType, getPayWay lets the user pick a method, and
 * getpay passes the server reply to WeChat Pay or to payV2 for Alipay. For unpaid orders a
 * countdown switches to the cancelled layout when it runs out, and a MsgEvent with pay result 200
 * closes the screen.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.CheckNumEntity;
import com.velrenia.duduxiaohao.entity.OrderDetailEntity;
import com.velrenia.duduxiaohao.entity.PayTypeEntity;
import com.velrenia.duduxiaohao.entity.PayWayEntity;
import com.velrenia.duduxiaohao.entity.RePayEntity;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.event.MsgEvent;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.payment.wxpay.TeaWXPayment;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.dialog.PayWayDialog;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotations set the layout and status-bar style. Each bound view is filled from the order,
 * the user info or the local price sums.
 */
@Layout(R.layout.activity_order_detail)
@DarkStatusBarTheme(true)
public class OrderDetailActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.needpay)
    TextView needpay;
    @BindView(R.id.orderstatus)
    TextView orderstatus;
    @BindView(R.id.shengyushijian)
    TextView shengyushijian;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.yunyingshang)
    TextView yunyingshang;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.taocanName)
    TextView taocanName;
    @BindView(R.id.taocanPrice)
    TextView taocanPrice;
    @BindView(R.id.taocanLong)
    TextView taocanLong;
    @BindView(R.id.taocanDate)
    TextView taocanDate;
    @BindView(R.id.taocanRemake)
    TextView taocanRemake;
    @BindView(R.id.qitafeiyong)
    TextView qitafeiyong;
    @BindView(R.id.orderid)
    TextView orderid;

    @BindView(R.id.payprice)
    TextView payprice;
    @BindView(R.id.creattime)
    TextView creattime;
    @BindView(R.id.paytime)
    TextView paytime;
    @BindView(R.id.rela_coupon)
    RelativeLayout relaCoupon;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.btn_queding)
    TextView btnQueding;
    @BindView(R.id.rela_btn)
    RelativeLayout relaBtn;
    @BindView(R.id.rela_paytime)
    RelativeLayout relaPaytime;
    @BindView(R.id.useryue)
    TextView useryue;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.relapayyue)
    LinearLayout relapayyue;
    @BindView(R.id.relapay)
    RelativeLayout relapay;
    @BindView(R.id.relapayagagin)
    RelativeLayout relapayagagin;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.yuepay)
    TextView yuepay;
    @BindView(R.id.yuepay_tv)
    TextView yuepayTv;
    @BindView(R.id.keyong)
    TextView keyong;
    @BindView(R.id.taocanLine)
    LinearLayout taocanLine;
    @BindView(R.id.yunying)
    TextView yunying;


    /**
     * Sent as out_trade_no in every order request and read once in initData.
     */
    private String orderID;
    /**
     * Starts from the launch parameter, and showCancelled moves it to 3. The click handler and
     * getData both branch on it.
     */
    private int status;
    /**
     * Stays null until xiaohaoOrder.getinfo succeeds. Until then the relapayyue, coupon and re-order
     * taps do nothing.
     */
    OrderDetailEntity entity;
    /**
     * Set only from the CouponActivity result.
     */
    private String coupons;
    /**
     * Coupon amount as a decimal string, set together with coupons. While isNull holds for it,
     * setPrice deducts nothing.
     */
    private String couponsprice;

    /**
     * Replaced by the payments.getlist result on every getPayWay call.
     */
    private List<PayWayEntity> list = new ArrayList<>();
    private PayWayDialog payWayDialog;
    /**
     * Payment code chosen in the dialog. getpay acts only on "wechatpay" and "alipay".
     */
    private String payWay;
    /** order_no and payment_type of this order, from xiaohaoOrder.repayorder; xiaohaoOrder.pay takes them. */
    private String payNo;
    private int paymentType;
    /**
     * Created only for status 1 after getData succeeds, so it stays null otherwise, which
     * onDestroy checks.
     */
    private CountDownTimerSupport countDownTimerSupport;

    /**
     * Registers for MsgEvent here, and onDestroy unregisters. The right title button deletes the
     * order only after the user confirms the dialog.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(me);
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                MessageDialog.show(me, "", "确认删除订单么", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        deleteOrder();
                        return false;
                    }
                });

            }
        });
    }

    /**
     * Only statuses 1, 2 and 3 change the layout, and any other value leaves it as inflated.
     * Status 3 relabels the bottom buttons to 看看其他 (see others) and 重新支付订单 (pay order again),
     * which onViewClicked treats as browse and re-order.
     */
    @Override
    public void initData(final JumpParameter parameter) {
        orderID = parameter.getString("orderID");
        status = parameter.getInt("status");

        switch (status) {
            case 1:
                relaBtn.setVisibility(View.VISIBLE);
                orderstatus.setText("待付款");
                relapayagagin.setVisibility(View.VISIBLE);
                relapayyue.setVisibility(View.VISIBLE);
                break;
            case 2:
                orderstatus.setText("已付款");
                relapay.setVisibility(View.VISIBLE);
                relaPaytime.setVisibility(View.VISIBLE);
                break;
            case 3:
                relaPaytime.setVisibility(View.VISIBLE);
                relaBtn.setVisibility(View.VISIBLE);
                tvPaytime.setText("失效时间");
                orderstatus.setText("已取消");
                btnCancle.setText("看看其他");
                btnQueding.setText("重新支付订单");
                break;
        }

    }

    /**
     * The two requests do not wait for each other. Until user.info answers, setPrice uses a
     * balance of 0.
     */
    @Override
    public void setEvent() {
        getData();
        getUserInfo();
    }


    @OnClick({R.id.btn_cancle, R.id.btn_queding, R.id.coupon, R.id.relapayyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                // Outside status 3 this button cancels the order. In status 3 it opens
                // SuperNumActivity and closes this screen.
                if (status != 3) {
                    canclOrder();
                } else {
                    jump(SuperNumActivity.class);
                    finish();
                }

                break;
            case R.id.btn_queding:
                switch (status) {
                    case 1:
                        // A ticked balance box sends is_surplus 1, and an unticked one sends 0.
                        if (check.isChecked()) {
                            getNewPay(1);
                        } else {
                            getNewPay(0);
                        }
                        break;

                    // Status 2 has no action here. A cancelled order first asks the server whether
                    // its number is still available.
                    case 3:
                        if (entity != null) getRestar();
                        break;
                }
                break;
            case R.id.relapayyue:
                if (entity == null) break;
                // The checkbox is flipped by hand, and the balance rows are shown only while it is
                // ticked. The amounts are then recomputed.
                if (check.isChecked()) {
                    check.setChecked(false);
                    yuepay.setVisibility(View.GONE);
                    yuepayTv.setVisibility(View.GONE);

                } else {
                    check.setChecked(true);
                    yuepay.setVisibility(View.VISIBLE);
                    yuepayTv.setVisibility(View.VISIBLE);
                }
                setPrice();
                break;
            case R.id.coupon:
                if (entity == null || entity.getTaocan() == null) break;
                // Request code 20 is matched in onActivityResult together with result code 10.
                Intent intent = new Intent(me, CouponActivity.class);
                intent.putExtra("taocan", entity.getTaocan().getId());
                startActivityForResult(intent, 20);
                break;
        }
    }

    /**
     * Example: total 50, coupon 10, balance 30 gives payprice 10.00 and yuepay 30.00 (ticked).
     */
    private void setPrice() {
        // The coupon is taken off the total and the result is clamped at zero, then the balance
        // covers at most what remains. Unticked example: total 50 and coupon 10 give payprice
        // 40.00 and yuepay 0.00, and a coupon of 60 gives 0.00. parseDouble throws on a
        // non-numeric total or coupon.
        double num = Math.max(0, Double.parseDouble(entity.getTotal_amount()) - (isNull(couponsprice) ? 0 : Double.parseDouble(couponsprice)));
        double yue = check.isChecked() ? Math.min(balance, num) : 0;
        payprice.setText("¥" + formatDouble4(num - yue));
        yuepay.setText("¥" + formatDouble4(yue));
    }

    /**
     * Always two decimals, e.g. 3.5 gives "3.50" and 0.5 gives "0.50".
     */
    public static String formatDouble4(double d) {
        // -0.0 also compares equal to 0, so a zero of either sign returns here.
        if (d == 0) {
            return "0.00";
        }
        // DecimalFormat rounds with its default HALF_EVEN mode and keeps at least one integer
        // digit.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }


    /**
     * Each call fetches the list again and builds a new dialog, which is shown only after the
     * request succeeds. It must follow getNewPay, because the chosen method is paid against its
     * payNo.
     */
    private void getPayWay() {
        PostRequest<JddResponse<List<PayWayEntity>>> request = OkGo.<JddResponse<List<PayWayEntity>>>post("https://mobile.shop.example/api")
                .params("method", "payments.getlist");
        request.execute(new JsonCallback<JddResponse<List<PayWayEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<PayWayEntity>>> response) {
                list = response.body().data;
                payWayDialog = new PayWayDialog(me, list);
                payWayDialog.setListener(new PayWayDialog.OnbtnClickListener() {
                    @Override
                    public void buttons(String payway) {
                        payWay = payway;

                        // payNo and paymentType still hold the values from the last successful
                        // repayorder reply.
                        getpay(payNo);
                    }
                });
                payWayDialog.show();
            }
        });
    }

    /**
     * The wait dialog opened here is dismissed in onSuccess.
     */
    private void getpay(String orderNo) {
        WaitDialog.show(me, "");
        PostRequest<JddResponse<PayTypeEntity>> request = OkGo.<JddResponse<PayTypeEntity>>post("https://mobile.shop.example/api")
                .params("method", "xiaohaoOrder.pay")
                .params("token", getToken())
                .params("order_no", orderNo)
                .params("payment_type", paymentType)
                .params("froms", "android")
                .params("payment_code", payWay);
        request.execute(new JsonCallback<JddResponse<PayTypeEntity>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<PayTypeEntity>> response) {
                WaitDialog.dismiss();
                if (response.body().status) {
                    final PayTypeEntity data = response.body().data;
                    // A payment code other than these two only dismisses the wait dialog.
                    switch (payWay) {
                        case "wechatpay":
                            final TeaWXPayment instance = TeaWXPayment.getInstance(me);
                            // This static field on the payment class is set before the WeChat
                            // request starts.
                            TeaWXPayment.type = 1;
                            instance.toWxPay("YOUR_WECHAT_APP_ID", data.getPartnerid(), data.getPrepayid(),
                                    data.getPackageX(), data.getNoncestr(), data.getTimestamp(),
                                    data.getSign());
                            break;
                        case "alipay":
                            // The order string from the reply is passed to payV2 along with this
                            // screen's order number.
                            payV2(response.body().data.getData(), orderID);
                            break;

                    }

                } else {
                    toast(response.body().msg);
                }

            }
        });

    }

    /**
     * Nothing on screen changes when the reply status is false. canclOrder also calls this again,
     * when status is already 3.
     */
    private void getData() {
        PostRequest<JddResponse<OrderDetailEntity>> request = OkGo.<JddResponse<OrderDetailEntity>>post("https://mobile.shop.example/api")
                .params("method", "xiaohaoOrder.getinfo")
                .params("out_trade_no", orderID)
                .params("token", getToken());
        request.execute(new JsonCallback<JddResponse<OrderDetailEntity>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<OrderDetailEntity>> response) {
                if (response.body().status) {
                    entity = response.body().data;
                    num.setText(entity.getMobile());
                    address.setText(entity.getPhonearea());
                    yunyingshang.setText(entity.getOperator());

                    // An order with no coupon code hides the coupon row.
                    if (isNull(entity.getJuanma())) {
                        relaCoupon.setVisibility(View.GONE);
                    } else {
                        relaCoupon.setVisibility(View.VISIBLE);
                        price.setText(entity.getJuanma());
                    }
                    // Without a package the package block is hidden, and getRestar later reports
                    // the package as withdrawn.
                    if (entity.getTaocan() != null) {
                        taocanLine.setVisibility(View.VISIBLE);
                        taocanName.setText(entity.getTaocan().getTaocan_name());
                        taocanPrice.setText(entity.getTaocan().getTaocan_price());
                        taocanLong.setText("通话时长：" + entity.getTaocan().getPhone_long() + "分钟");
                        taocanDate.setText("有 效 期：" + entity.getTaocan().getValidate_long() + "个月");
                        taocanRemake.setText(entity.getTaocan().getRemark());
                    } else {
                        taocanLine.setVisibility(View.GONE);
                    }

                    // Only an exact zero shows 无 (none).
                    if (entity.getOther_price() == 0.00) {
                        qitafeiyong.setText("无");
                    } else {
                        qitafeiyong.setText("¥" + entity.getOther_price());
                    }

                    orderid.setText(entity.getOut_trade_no());
                    creattime.setText(entity.getCreate_time());
                    // The time row shows the pay time for paid orders and the cancel time for
                    // cancelled ones.
                    if (status == 2) {
                        paytime.setText(entity.getPay_time());
                    } else if (status == 3) {
                        paytime.setText(entity.getCancel_time());

                    } else if (status == 1) {
                        shengyushijian.setVisibility(View.VISIBLE);
                        // rest_pay_time is in seconds, and a tick comes every 1000 ms. Example:
                        // 900 gives a 900000 ms timer whose tick at 899000 ms shows 14分59秒.
                        countDownTimerSupport = new CountDownTimerSupport(response.body().data.getRest_pay_time() * 1000, 1000);
                        countDownTimerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // onTick gets the remaining milliseconds. formatMinutesSeconds expects whole
                                // seconds.
                                shengyushijian.setText(Html.fromHtml("剩余支付时间：<font color='#FF0000'>" + formatMinutesSeconds(millisUntilFinished / 1000) + "</font>"));
                            }

                            @Override
                            public void onFinish() {
                                // This changes only the local layout and makes no server call.
                                showCancelled();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        countDownTimerSupport.start();
                    }
                    // Both show the raw total until setPrice rewrites payprice after a balance
                    // toggle or coupon pick.
                    payprice.setText("¥"+entity.getTotal_amount());
                    needpay.setText("¥"+entity.getTotal_amount());
                }
            }
        });
    }

    /**
     * Hides the payment rows and the countdown and relabels the buttons, without reloading.
     * Running it twice, from the cancel reply and the timer, leaves the same layout.
     */
    private void showCancelled() {
        status = 3;
        relaPaytime.setVisibility(View.VISIBLE);
        relaBtn.setVisibility(View.VISIBLE);
        tvPaytime.setText("失效时间");
        orderstatus.setText("已取消");
        relapayagagin.setVisibility(View.GONE);
        relapayyue.setVisibility(View.GONE);
        shengyushijian.setVisibility(View.GONE);
        btnCancle.setText("看看其他");
        btnQueding.setText("重新支付订单");
    }

    /**
     * Nothing is zero-padded: 125 gives "2分5秒" and 60 gives "1分0秒".
     */
    private String formatMinutesSeconds(long second) {
        long minute =  second/60;
        long restSecond = second%60;//计算除去分钟数后剩余的秒数
        return minute +"分"+ restSecond+"秒";
    }

    /**
     * Reads entity, so its caller checks that entity is not null first.
     */
    private void getRestar() {
        PostRequest<JddResponse<CheckNumEntity>> request = OkGo.<JddResponse<CheckNumEntity>>post("https://mobile.shop.example/api")
                .params("method", "xiaohaoOrder.veriMobileByOrder")
                .params("out_trade_no", orderID)
                .params("token", getToken());
        request.execute(new JsonCallback<JddResponse<CheckNumEntity>>(me, 1) {

            @Override
            public void onSuccess(final Response<JddResponse<CheckNumEntity>> response) {
                if (response.body().status) {
                    // If the number is available and a package is present, CreatOrderActiity opens
                    // with the same number and package. Otherwise the server message is shown,
                    // with an option to browse other numbers.
                    if (response.body().data.getPhone_available() == 1) {
                        if (entity.getTaocan() == null) {
                            toastCenter("套餐已下架");
                        } else {
                            jump(CreatOrderActiity.class, new JumpParameter().put(
                                    "mobile", entity.getMobile())
                                    .put("taocan", entity.getTaocan()));

                        }

                    } else {


                        MessageDialog.show(me, "", response.body().msg, "看看其他", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                jump(SuperNumActivity.class);
                                return false;
                            }
                        });

                    }


                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only coupon picks that return result code 10 update the coupon and the price. Any other
        // result leaves them as they are.
        if (requestCode == 20 && resultCode == 10) {
            coupons = data.getStringExtra("coupons");
            couponsprice = data.getStringExtra("couponsprice");
            coupon.setText(couponsprice);
            setPrice();
        }

    }

    /**
     * juanma carries the chosen coupon and is null when none was picked. payNo and paymentType are
     * stored for getpay before the next step is chosen.
     */
    private void getNewPay(int i) {
        PostRequest<JddResponse<RePayEntity>> request = OkGo.<JddResponse<RePayEntity>>post("https://mobile.shop.example/api")
                .params("method", "xiaohaoOrder.repayorder")
                .params("out_trade_no", orderID)
                .params("token", getToken())
                .params("is_surplus", i)
                .params("juanma", coupons);
        request.execute(new JsonCallback<JddResponse<RePayEntity>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<RePayEntity>> response) {
                if (response.body().status) {
                    payNo = response.body().data.getOrder_no();
                    paymentType = response.body().data.getPayment_type();
                    // If_pay true leads to choosing a payment method. False opens
                    // PayResultActivity and closes this screen.
                    if (response.body().data.isIf_pay()) {
                        getPayWay();
                    } else {
                        jump(PayResultActivity.class, new JumpParameter().put("orderID", orderID));
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Shows the server message; a cancelled order switches to the cancelled layout and reloads.
     */
    private void canclOrder() {
        PostRequest<JddResponse<String>> request = OkGo.<JddResponse<String>>post("https://mobile.shop.example/api")
                .params("method", "xiaohaoOrder.cancelorder")
                .params("out_trade_no", orderID)
                .params("token", getToken());
        request.execute(new JsonCallback<JddResponse<String>>(me, 1) {

            @Override
            public void onSuccess(final Response<JddResponse<String>> response) {

                toast(response.body().msg);
                if (response.body().status) {
                    showCancelled();
                    // status is already 3 by now, so the reload fills in the cancel time.
                    getData();
                }
            }
        });
    }

    /**
     * Shows the server message and closes the screen once the order is deleted.
     */
    private void deleteOrder() {
        PostRequest<JddResponse<String>> request = OkGo.<JddResponse<String>>post("https://mobile.shop.example/api")
                .params("method", "xiaohaoOrder.delorder")
                .params("out_trade_no", orderID)
                .params("token", getToken());
        request.execute(new JsonCallback<JddResponse<String>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                if (response.body().status) {
                    finish();
                }
            }
        });
    }

    /**
     * Any MsgEvent with pay result 200 closes this screen, since no order number is compared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        if (event.getPayResult() == 200) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(me);
        // Detaches the listener that updates the countdown text and switches to the cancelled
        // layout.
        if (countDownTimerSupport != null) {
            countDownTimerSupport.setOnCountDownTimerListener(null);
        }
    }

    /**
     * The balance is shown in keyong and kept in balance for setPrice.
     */
    private void getUserInfo() {
        PostRequest<JddResponse<UserInfoEntity>> request = OkGo.<JddResponse<UserInfoEntity>>post("https://mobile.shop.example/api")
                .params("method", "user.info")
                .params("token", getToken());
        request.execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                if (response.body().status) {
                    userInfoEntity = response.body().data;
                    keyong.setText("可用（" + userInfoEntity.getBalance() + "）");
                    // parseDouble throws if the balance is not numeric.
                    balance = Double.parseDouble(userInfoEntity.getBalance());

                }

            }
        });

    }

    UserInfoEntity userInfoEntity;
    /**
     * Starts at 0, so a ticked balance box deducts nothing before user.info answers.
     */
    double balance = 0.00;
}
