/*
 * Lets the user pick a top-up package for a phone number passed in by the caller, shows how its
 * price splits between account balance and cash, then creates and pays the order. initData fills
 * in the number, location and operator; setEvent then starts the package-list and user-info
 * requests. Grid taps and the balance row recompute the split from the shared fields price,
 * userInfoEntity and the checkbox state. The button creates an order; if the server says payment
 * is due, it fetches payment methods, shows a dialog, requests payment parameters and hands off to
 * payV2 or TeaWXPayment. A MsgEvent with result 200 then opens the order detail screen.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.GasBagEntity;
import com.velrenia.duduxiaohao.entity.GasBagOrderEntity;
import com.velrenia.duduxiaohao.entity.PayTypeEntity;
import com.velrenia.duduxiaohao.entity.PayWayEntity;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.event.MsgEvent;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.payment.wxpay.TeaWXPayment;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.GasBagAdapter;
import com.velrenia.duduxiaohao.ui.dialog.PayWayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// 加油包
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_gas_bag)
public class GasBagActivity extends BActivity {

    /**
     * These view fields are assigned by GasBagActivity_ViewBinding and set back to null by its
     * unbind; only back, kefu, btn and yuepayrela get click listeners, and all four route to
     * onViewClicked.
     */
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
    @BindView(R.id.jiayoubao)
    TextView jiayoubao;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.keyong)
    TextView keyong;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.yuepayrela)
    RelativeLayout yuepayrela;
    @BindView(R.id.yuepayprice)
    TextView yuepayprice;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.payprice)
    TextView payprice;
    @BindView(R.id.line2)
    LinearLayout line2;
    private GasBagAdapter adapter;
    private String mobile;
    private String address;
    private String operator;
    /**
     * Price of the selected package as a decimal string; it must parse with Double.parseDouble in
     * setPrice and the balance toggle, and stays "0.00" until a package is chosen.
     */
    private String price = "0.00";

    /**
     * Replaced wholesale by getData and handed to the adapter, so the item-click handler indexes
     * the same entries the grid shows.
     */
    private List<GasBagEntity> list = new ArrayList<>();
    /**
     * Stays null until user.info succeeds; while null, the balance split is skipped and only the
     * row's visibility changes.
     */
    UserInfoEntity userInfoEntity;


    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so onEventMainThread gets payment results only
        // while this screen exists.
        EventBus.getDefault().register(me);
        // Three packages per row.
        GridLayoutManager manager = new GridLayoutManager(me, 3, GridLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        // The adapter starts empty; getData supplies the list later through setNewData.
        adapter = new GasBagAdapter(R.layout.item_gasbag, null);
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared before the tapped one is set, and
                // notifyDataSetChanged below redraws all cells.
                for (GasBagEntity b : list) {
                    b.setSelcet(false);
                }
                list.get(position).setSelcet(true);
                // creatOrder sends this as jiayou_id, so the order always matches the last
                // highlighted package.
                jiayouID = list.get(position).getId();
                price = list.get(position).getJiayou_price();
                jiayoubao.setText(list.get(position).getJiayou_name());
                // Recomputes the balance/cash split for the new price under the current checkbox
                // state.
                setPrice();
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData(JumpParameter parameter) {
        // mobile is later sent with both the package-list and order-creation requests, so these
        // values must be read before setEvent starts them.
        mobile = parameter.getString("mobile");
        address = parameter.getString("address");
        operator = parameter.getString("operator");
        telnum.setText(mobile);
        teladdress.setText(address);
        yunying.setText(operator);
    }

    @Override
    public void setEvent() {
        // The two requests are not ordered; if the list arrives first, setPrice finds
        // userInfoEntity still null and shows no split for a ticked box.
        getData();
        getUserInfo();
    }

    // 获取个人信息
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://mobile.shopapp.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // When status is false, nothing is shown and userInfoEntity stays null.
                        if (response.body().status){
                            userInfoEntity = response.body().data;

                            keyong.setText("(可用¥:"+response.body().data.getBalance()+")");

                        }
                    }
                });
    }
    // 获取加油包列表
    private void getData() {
        OkGo.<JddResponse<List<GasBagEntity>>>post("https://mobile.shopapp.example/api")
                .params("method", "xiaohaoOrder.jiayouList")
                .params("mobile", mobile)
                .execute(new JsonCallback<JddResponse<List<GasBagEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<GasBagEntity>>> response) {
                        list = response.body().data;
                        // With an empty list nothing is preselected, jiayouID stays 0 and price
                        // keeps its earlier value.
                        if (list.size()>0){
                            list.get(0).setSelcet(true);
                            jiayouID = list.get(0).getId();
                            price = list.get(0).getJiayou_price();
                            jiayoubao.setText(list.get(0).getJiayou_name());
                            setPrice();
                        }

                        adapter.setNewData(list);

                        // After a list load with the balance unticked, the balance line is hidden
                        // and the full price is shown as cash.
                        if (!check.isChecked()) {
                            line1.setVisibility(View.GONE);
                            payprice.setText("¥"+price);
                            yuepayprice.setText("¥:00");
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.btn, R.id.kefu,R.id.yuepayrela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                // is_surplus is 1 when the balance box is ticked and 0 otherwise.
                if (check.isChecked()){
                    creatOrder(1);
                }
                else {
                    creatOrder(0);
                }
                break;
            case R.id.kefu:
                Kefu();
                break;
            case R.id.yuepayrela:
                // 余额
                if (check.isChecked()){
                    // Unticking returns to the full cash price, matching the unchecked branch of
                    // setPrice.
                    check.setChecked(false);
                    line1.setVisibility(View.GONE);
                    payprice.setText("¥"+price);
                    yuepayprice.setText("¥:00");
                }
                else {
                    line1.setVisibility(View.VISIBLE);
                    check.setChecked(true);

                    // Example: price "30.00" and balance "50" give jie 20, so cash is "¥0.00" and
                    // the balance pays "¥:30.00"; balance "10" gives jie -20, so cash is "¥:20.00"
                    // and the balance line shows the raw double "¥:10.0".
                    if (userInfoEntity!=null && price!=null){
                        double p = Double.parseDouble(price);
                        double ye = Double.parseDouble(userInfoEntity.getBalance());
                        double jie = ye - p;

                        if (jie>=0){
                            payprice.setText("¥0.00");
                            yuepayprice.setText("¥:"+formatDouble4(p));
                        }
                        else {
                            payprice.setText("¥:"+formatDouble4(p-ye));
                            yuepayprice.setText("¥:"+ye);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Formats to two decimals, e.g. 2.5 gives "2.50"; DecimalFormat uses the default locale's
     * symbols, so the separator can differ by locale.
     */
    public static String formatDouble4(double d) {
        if (d==0){
            return  "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    /**
     * Called on item click and after the list loads; it reads the checkbox as it stands, while the
     * yuepayrela branch flips the box first and then does the same split.
     */
    private void setPrice() {
        if (check.isChecked()){
            line1.setVisibility(View.VISIBLE);

            if (userInfoEntity!=null){
                double p = Double.parseDouble(price);
                double ye = Double.parseDouble(userInfoEntity.getBalance());
                double jie = ye - p;

                if (jie>=0){
                    payprice.setText("¥0.00");
                    yuepayprice.setText("¥:"+formatDouble4(p));
                }
                else {
                    payprice.setText("¥:"+formatDouble4(p-ye));
                    yuepayprice.setText("¥:"+ye);
                }
            }
        }
        else {
            line1.setVisibility(View.GONE);
            payprice.setText("¥"+price);
            yuepayprice.setText("¥:00");
        }
    }
    /**
     * jiayouID is 0 until a package is selected; payment_type, orderdetailid and outTradeNo are
     * set from the creatOrder response and read later by getpay, the dialog callback and
     * onEventMainThread.
     */
    private int jiayouID;
    private int payment_type;
    private String orderdetailid;
    private String outTradeNo;
    // 创建订单
    private void creatOrder(int isSurplus){
        // Dismissed at the start of onSuccess, before the status is checked.
        WaitDialog.show(me,"");
        OkGo.<JddResponse<GasBagOrderEntity>>post("https://mobile.shopapp.example/api")
                .params("method", "xiaohaoOrder.jiayou")
                .params("mobile", mobile)
                .params("token", getToken())
                .params("jiayou_id", jiayouID)
                .params("is_surplus",isSurplus)
                .params("froms","android")
                .execute(new JsonCallback<JddResponse<GasBagOrderEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<GasBagOrderEntity>> response) {
                        WaitDialog.dismiss();
                        if (response.body().status){
                            orderdetailid = response.body().data.getOrder_no();
                            outTradeNo = response.body().data.getOut_trade_no();
                            // 是否需要支付
                            if (response.body().data.isIf_pay()){
                                payment_type = response.body().data.getPayment_type();
                                getPayWay();
                            }
                            else {
                                jump(PayResultActivity.class,new JumpParameter()
                                        .put("orderID",outTradeNo));
                                finish();
                            }
                        }
                        // The server message is toasted for either status, including after
                        // finish() in the no-payment branch.
                        toast(response.body().msg);
                    }
                });
    }
    private PayWayDialog payWayDialog;
    private List<PayWayEntity> paywaylist =new ArrayList<>();

    private String payway;

    /**
     * Each call builds a new PayWayDialog; the chosen code is stored in payway before getpay reads
     * it.
     */
    private void getPayWay(){
        OkGo.<JddResponse<List<PayWayEntity>>>post("https://mobile.shopapp.example/api")
                .params("method", "payments.getlist")
                .execute(new JsonCallback<JddResponse<List<PayWayEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<PayWayEntity>>> response) {

                        paywaylist = response.body().data;

                        payWayDialog =new PayWayDialog(me,paywaylist);
                        payWayDialog.setListener(new PayWayDialog.OnbtnClickListener() {
                            @Override
                            public void buttons(String payCode) {
                                payway = payCode;
                                // orderdetailid is the order_no from creatOrder; outTradeNo is
                                // kept separately for the result screens.
                                getpay(orderdetailid);
                            }
                        });
                        payWayDialog.show();
                    }
                });
    }

    private void getpay(String orderNo){
        WaitDialog.show(me,"");
        OkGo.<JddResponse<PayTypeEntity>>post("https://mobile.shopapp.example/api")
                .params("method","xiaohaoOrder.pay")
                .params("token",getToken())
                .params("order_no",orderNo)
                .params("payment_type",payment_type)
                .params("froms","android")
                .params("payment_code",payway)
                .execute(new JsonCallback<JddResponse<PayTypeEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<PayTypeEntity>> response) {
                        WaitDialog.dismiss();
                        if (response.body().status){
                            PayTypeEntity b = response.body().data;
                            // Only "alipay" and "wechatpay" are handled; any other code does
                            // nothing after a successful response.
                            switch (payway) {
                                case "alipay":
                                    payV2(response.body().data.getData(),outTradeNo);
                                    break;
                                case "wechatpay":
                                    TeaWXPayment instance = TeaWXPayment.getInstance(me);
                                    // Static flag on TeaWXPayment, set before the payment call.
                                    TeaWXPayment.type=1;
                                    instance.toWxPay("YOUR_WECHAT_APP_ID",b.getPartnerid(), b.getPrepayid(), b.getPackageX()
                                            , b.getNoncestr(), b.getTimestamp(), b.getSign());
                                    break;
                            }
                        }
                        else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        // Only result 200 moves on, opening the order detail with outTradeNo and status 2; other
        // values leave this screen open.
        if (msgEvent.getPayResult() == 200) {
            jump(OrderDetailActivity.class, new JumpParameter().put("orderID", outTradeNo).put("status", 2));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from holding on to the destroyed activity.
        EventBus.getDefault().unregister(me);
    }
}
