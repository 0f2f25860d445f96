/*
 * Shows and edits the automatic on/off times for one phone number passed in as "mobile". getData
 * loads the current setting: with auto_switch 1 the checkbox is checked, both time rows are shown,
 * and the times are cached in onTime and offTime. Otherwise both labels get the placeholder text.
 * Tapping a row opens the shared TimeSelectDialog with type 1 for the on time or 0 for the off
 * time, and the chosen time goes to openPhone, which sends both times with one replaced.
 * Unchecking the box hides the rows and sends auto_switch 0 with empty times.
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
import com.lzy.okgo.request.PostRequest;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.XiaohaoDetailEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.dialog.TimeSelectDialog;

@Layout(R.layout.activity_phone_power)
@DarkStatusBarTheme(true)
public class PhonePowerActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.openstatus)
    TextView openstatus;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.open)
    RelativeLayout open;
    @BindView(R.id.closestatus)
    TextView closestatus;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.close)
    RelativeLayout close;

    /**
     * Created once in initView and reused for both rows. setType tells it which row it is serving,
     * and the listener gets that type back.
     */
    private TimeSelectDialog timeSelectDialog;
    private String mobile;
    /**
     * Last confirmed times from the server or from a successful save. Every request sends both, so
     * the unchanged one must be cached here. Both start empty.
     */
    private String onTime = "", offTime = "";

    @Override
    public void initView() {
        timeSelectDialog = new TimeSelectDialog(me);
        timeSelectDialog.setListener(new TimeSelectDialog.OnbtnClickListener() {
            @Override
            public void buttons(String time, int type) {
                // A time picked in the dialog always saves with auto_switch 1.
                openPhone(type, time, 1);
            }
        });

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
        mobile = jumpParameter.getString("mobile");
    }

    @Override
    public void setEvent() {
        getData();
    }

    @OnClick({R.id.close, R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Type 0 means the off time and 1 means the on time, the same convention openPhone
                // uses.
                timeSelectDialog.setType(0);
                timeSelectDialog.show();
                break;
            case R.id.open:
                timeSelectDialog.setType(1);
                timeSelectDialog.show();
                break;
        }
    }

    /**
     * Builds the pair to send by taking the cached times and swapping in the new value for the
     * chosen side. With onTime "08:00", offTime "22:00" and type 0 with time "23:00", it sends
     * on_time "08:00" and off_time "23:00". The caches and labels change only after a successful
     * response.
     */
    private void openPhone(int type, String time, int autotype) {

        String open = onTime;
        String close = offTime;
        if (type == 1) {
            open = time;
        } else {
            close = time;
        }
        PostRequest<JddResponse> params = OkGo.<JddResponse>post("https://mobile.backend.example/api")
                .params("method", "xiaohao.autoswitch")
                .params("token", getToken())
                .params("mobile", mobile)
                .params("auto_switch", autotype)
                .params("on_time", open)
                .params("off_time", close);

        params.execute(new JsonCallback<JddResponse>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                // The server message is shown whether or not the save succeeded.
                PhonePowerActivity.this.toast(response.body().msg);
                if (response.body().status) {
                    if (type == 1) {
                        onTime = time;
                        openstatus.setText(time);
                    } else {
                        offTime = time;
                        closestatus.setText(time);
                    }
                }
            }
        });
    }

    private void getData() {
        PostRequest<JddResponse<XiaohaoDetailEntity>> params = OkGo.<JddResponse<XiaohaoDetailEntity>>post("https://mobile.backend.example/api").params("method", "xiaohao.getinfo")
                .params("token", getToken())
                .params("mobile", mobile);
        params.execute(new JsonCallback<JddResponse<XiaohaoDetailEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<XiaohaoDetailEntity>> response) {
                if (response.body().status) {
                    XiaohaoDetailEntity data = response.body().data;
                    // Only auto_switch 1 counts as enabled. In the else branch, onTime and offTime
                    // keep their previous values.
                    if (data.getAuto_switch() == 1) {
                        check.setChecked(true);
                        open.setVisibility(View.VISIBLE);
                        close.setVisibility(View.VISIBLE);
                        onTime = data.getOn_time();
                        offTime = data.getOff_time();
                        openstatus.setText(data.getOn_time());
                        closestatus.setText(data.getOff_time());
                    } else {
                        openstatus.setText("未设置");
                        closestatus.setText("未设置");
                        check.setChecked(false);
                    }

                }
            }
        });
    }


    /**
     * Separate no-argument handler for the checkbox. A CheckBox toggles its state before the click
     * listener runs, so isChecked already reflects the new state.
     */
    @OnClick(R.id.check)
    public void onViewClicked() {
        // Checking the box only reveals the rows; nothing is sent until a time is picked.
        if (check.isChecked()) {
            open.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
        } else {
            open.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            openstatus.setText("未设置");
            closestatus.setText("未设置");
            // The caches are cleared before the call, so openPhone(0, "", 0) sends an empty on
            // time taken from onTime and an empty off time taken from its argument.
            onTime = offTime = "";
            openPhone(0, "", 0);
        }
    }
}
