/*
 * Shows the outcome of a payment for one order. initData reads the order id from the jump
 * parameters, and setEvent then posts an order-info request whose success puts the total paid
 * amount on screen. One button opens the order detail screen with status 2 and closes this one.
 * The other finishes every activity except MainActivity, then this one. getData depends on orderid
 * having already been set by initData.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.OrderDetailEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;

@Layout(R.layout.activity_payresult)
@DarkStatusBarTheme(true)
public class PayResultActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.btn2)
    TextView btn2;
    /**
     * Order number taken from the "orderID" jump key; it is sent as out_trade_no and passed on to
     * the order detail screen.
     */
    private String orderid;

    @Override
    public void initView() {
        // Only the left title-bar action does anything: it closes the screen. Title and right
        // clicks are ignored.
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
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        orderid = jumpParameter.getString("orderID");
    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * One handler serves both buttons, and the view id picks the branch.
     */
    @OnClick({R.id.btn, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The same "orderID" key is forwarded, together with status 2, so the detail
                // screen gets the id under the key this screen read it from.
                jump(OrderDetailActivity.class, new JumpParameter().put("orderID",orderid)
                .put("status",2));
                finish();
                break;
            case R.id.btn2:
                // Clears the back stack down to MainActivity, then calls finish on this screen as
                // well.
                mAppManager.finishAllActivityExcept(MainActivity.class);
                finish();
                break;
        }
    }

    private void getData() {
        PostRequest<JddResponse<OrderDetailEntity>> params = OkGo.<JddResponse<OrderDetailEntity>>post("https://mobile.backend.example/api").params("method","xiaohaoOrder.getinfo")
                .params("out_trade_no",orderid)
                .params("token",getToken());

        params.execute(new JsonCallback<JddResponse<OrderDetailEntity>>(me,1) {

            @Override
            public void onSuccess(Response<JddResponse<OrderDetailEntity>> response) {
                // The amount is shown only when the response's status flag is true. Otherwise
                // money keeps its layout text. For example, an all_pay_amount of "12.50" is shown
                // as "¥12.50".
                if (response.body().status){
                    money.setText("¥"+response.body().data.getAll_pay_amount());
                }
            }
        });
    }

}
