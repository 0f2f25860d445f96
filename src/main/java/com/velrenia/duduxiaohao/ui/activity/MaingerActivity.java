/*
 * Shows the details of one number, given as "mobile" in the jump parameters, and lets the user
 * switch it on or off, rename it or open related screens. onResume calls getData, which posts
 * xiaohao.getinfo, fills the text views and checkbox, and keeps the result in entity. Tapping the
 * checkbox calls openPhone with the state it now shows. A successful switch records lastSwitchTime
 * and reloads through getData; a failed one puts the checkbox back. The lastSwitchTime stamp also
 * blocks a new toggle for 3 seconds.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.XiaohaoDetailEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_mainger)
public class MaingerActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.usedate)
    TextView usedate;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.yunyingshang)
    TextView yunyingshang;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.numname)
    TextView numname;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.setname)
    RelativeLayout setname;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.openstatus)
    TextView openstatus;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.open)
    RelativeLayout open;
    @BindView(R.id.changenum)
    RelativeLayout changenum;
    @BindView(R.id.addtime)
    RelativeLayout addtime;
    /**
     * Read once in initData. It is sent with both requests and passed on to PhonePowerActivity and
     * NumDetailActivity.
     */
    private String mobile;
    /**
     * Stays null until getData first succeeds, and the rename jump is ignored until then.
     */
    private XiaohaoDetailEntity entity;

    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //点击左边控件的回调
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //点击右边控件的回调

            }
        });
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        mobile = parameter.getString("mobile");
    }

    @OnClick({R.id.setname, R.id.check, R.id.open, R.id.changenum, R.id.addtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setname:
                // Without loaded details there is no kacao_id to send, so the click does nothing.
                if (entity == null) break;
                // The kacao_id is turned into a String by concatenating it with "". The current
                // name is read from the view, so NameActivity starts with what is shown.
                jump(NameActivity.class, new JumpParameter().put("type", 2).put("name", numname.getText().toString()).put("xiaohao", entity.getKacao_id() + ""));
                break;
            case R.id.check:
                // lastSwitchTime starts at 0, so the first toggle always passes. After a
                // successful switch stamped at t=10,000 ms, clicks are refused until after
                // t=13,000 ms.
                if (System.currentTimeMillis() - lastSwitchTime > 3000) {
                    // The checkbox has already flipped itself before this listener runs, so
                    // isChecked is the state being requested: checked sends 1 and unchecked sends
                    // 0.
                    if (check.isChecked()) {
                        openPhone(1);
                    } else {
                        openPhone(0);
                    }
                } else {
                    // Undoes the flip the click just made, so the box keeps showing the last known
                    // state.
                    check.setChecked(!check.isChecked());
                    toast("3秒内只能操作一次哦");
                }
                break;
            case R.id.open:
                jump(PhonePowerActivity.class, new JumpParameter().put("mobile", mobile));
                break;
            case R.id.changenum:
                jump(MyTelActivity.class);
                break;
            case R.id.addtime:
                jump(NumDetailActivity.class, new JumpParameter().put("mobile", mobile).put("xufei", 9));
                break;
        }
    }

    private void getData() {
        OkGo.<JddResponse<XiaohaoDetailEntity>>post("https://api.example/api")
                .params("method", "xiaohao.getinfo")
                .params("token", getToken())
                .params("mobile", mobile)
                .execute(new JsonCallback<JddResponse<XiaohaoDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<XiaohaoDetailEntity>> response) {

                        // When status is false nothing is updated, and the views keep their
                        // earlier values.
                        if (response.body().status) {
                            entity = response.body().data;
                            number.setText(entity.getMobile());
                            yunyingshang.setText("套餐：" + entity.getTaocan_name());
                            address.setText(entity.getPhonearea() + " | " + entity.getOperator());
                            numname.setText(entity.getKacao_name());
                            date.setText(entity.getEnd_time());
                            usedate.setText("剩余" + entity.getRest_days());
                            // Only status 1 shows the box as checked; any other value clears it.
                            if (entity.getStatus() == 1) {
                                check.setChecked(true);
                            } else {
                                check.setChecked(false);
                            }
                            // auto_switch 1 shows the "set" label; any other value shows "not
                            // set".
                            if (entity.getAuto_switch() == 1) {
                                openstatus.setText("已设置");
                            } else {
                                openstatus.setText("未设置");
                            }
                        }
                    }


                });
    }

    /**
     * Set only when a status switch succeeds, and read by the 3-second check in onViewClicked.
     */
    private long lastSwitchTime;

    private void openPhone(int status) {
        OkGo.<JddResponse>post("https://api.example/api")
                .params("method", "xiaohao.statusswitch")
                .params("token", getToken())
                .params("mobile", mobile)
                .params("status", status)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {

                        if (response.body().status) {
                            // The stamp is taken only on success, so a failed request does not
                            // start the 3-second lock.
                            lastSwitchTime = System.currentTimeMillis();
                            toast(response.body().msg);
                            // Reloads the details, so the views and checkbox reflect the server
                            // after the switch.
                            getData();
                        } else {
                            // Puts the box back to its state before the click: a request for 1
                            // leaves it unchecked, and a request for 0 leaves it checked.
                            check.setChecked(status == 0);
                        }
                    }


                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in NameActivity or the other screens show on
        // return.
        getData();
    }
}
