/*
 * Verifies a phone number by SMS code and binds it to the id received as the "id" jump parameter.
 * getCode checks the number format, requests a code and, on success, starts a 60-second countdown
 * that locks the code button. getData checks the number again and sends mobile, code and id. On
 * success it closes LoginActivity, stores the login flag, token and user id, calls getUserData and
 * finishes. The back and register_login views both just close the screen, and onDestroy cancels
 * any running countdown.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.TBLoginDataEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.SpUtils;
import com.velrenia.duduxiaohao.utilss.Utils;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_taobao_rigister)
public class TaobaoRigisterActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.logintitle)
    RelativeLayout logintitle;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.logincode)
    RelativeLayout logincode;
    @BindView(R.id.register_login)
    TextView registerLogin;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.line_login)
    LinearLayout lineLogin;
    /**
     * Read in initData and sent as user_wx_id with the verification request.
     */
    private String id;

    @Override
    public void initData(JumpParameter parameter) {
        id = parameter.getString("id");
    }

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.back, R.id.btn_code, R.id.register_login, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.register_btn:
                getData();
                break;
            case R.id.register_login:
                finish();
                break;
        }
    }

    //登录
    private void getData() {
        // The phone number is trimmed but the code is sent exactly as typed.
        String phone = editAccount.getText().toString().trim();
        String code = editCode.getText().toString();
        // Only the number format is checked here; an empty code still goes to the server.
        if (Utils.isMobile(phone)) {
            OkGo.<JddResponse<TBLoginDataEntity>>post("https://api.example/api")
                    .params("method", "user.veribind")
                    .params("mobile", phone)
                    .params("code", code)
                    .params("user_wx_id", id)
                    .execute(new JsonCallback<JddResponse<TBLoginDataEntity>>(me,1) {
                        @Override
                        public void onSuccess(Response<JddResponse<TBLoginDataEntity>> response) {
                            if (response.body().status) {
                                // Closes LoginActivity so that finishing here also leaves the
                                // login flow, then stores the session before getUserData runs.
                                AppManager.getInstance().killActivity(LoginActivity.class);
                                SpUtils.setLogin(me,true);
                                SpUtils.setToken(me,response.body().data.getToken());
                                // The user id is stored as a String through concatenation with an
                                // empty string.
                                SpUtils.setUid(me,""+response.body().data.getUser_info().getId());
                                getUserData();
                                finish();
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    //获取验证码
    private void getCode() {
        String phone = editAccount.getText().toString().trim();
        if (Utils.isMobile(phone)) {
            WaitDialog.show(me, "");
            OkGo.<JddResponse<String>>post("https://api.example/api")
                    .params("method", "user.sms")
                    .params("mobile", phone)
                    .params("code", "veri")
                    .execute(new JsonCallback<JddResponse<String>>(me,1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            WaitDialog.dismiss();
                            // The server message is shown whether or not the code was sent.
                            toast(response.body().msg);
                            if (response.body().status) {
                                times();
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    /**
     * Kept in a field so onDestroy can cancel it; it stays null until a code has been sent once.
     */
    private CountDownTimer timer;

    //按钮倒计时
    private void times() {
        // Runs for 60000 ms with a tick every 1000 ms. Integer division drops the remainder, so
        // 45300 ms left shows "(45)".
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on each tick keeps the button from sending another code while the
                // countdown runs.
                btnCode.setEnabled(false);
                btnCode.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // After the countdown the button is re-enabled and its label changes so a new code
                // can be requested.
                btnCode.setEnabled(true);
                btnCode.setText("重新发送");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the button after the activity is destroyed; the
        // null check covers the case where no code was ever requested.
        if (timer != null) timer.cancel();
    }
}
