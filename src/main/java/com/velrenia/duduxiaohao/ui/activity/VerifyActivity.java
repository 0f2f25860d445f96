/*
 * Registers or signs in by phone number, SMS code and password. The code button validates the
 * typed number and asks user.sms for a "reg" code, starting a 60-second countdown on the button
 * when the status is true. The register button requires a code and a password, validates the
 * number, then posts user.smslogin. On success it stores the token, login flag and user id through
 * SpUtils, closes LoginActivity via AppManager and finishes itself; otherwise it shows the server
 * message. onDestroy cancels any running countdown.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.LoginEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.SpUtils;
import com.velrenia.duduxiaohao.utilss.Utils;

@Layout(R.layout.activity_verify)
public class VerifyActivity extends BActivity {

    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.line_login)
    LinearLayout lineLogin;


    @Override
    public void initView() {
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {


    }

    @OnClick({R.id.btn_code, R.id.register_login, R.id.register_btn, R.id.back, R.id.agree})
    public void onViewClicked(View view) {
        // register_login and back share one case and just close the screen; agree opens the
        // agreement article in WebviewActivity.
        switch (view.getId()) {
            case R.id.btn_code:
                getCode();
                break;
            case R.id.register_login:
            case R.id.back:
                finish();
                break;
            case R.id.register_btn:
                register();
                break;
            case R.id.agree:
                jump(WebviewActivity.class, new JumpParameter().put("url", "http://api.service.example/api/b2c/common/articleDetail?article_id=3"));
                break;
        }
    }

    private CountDownTimer timer;

    // 60-second countdown before a new code can be requested
    private void times() {
        // The timer counts 60000 ms in 1000 ms steps; with 42700 ms left, the button reads "(42)".
        // It stays disabled until onFinish re-enables it and sets the resend label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_code.setEnabled(false);
                btn_code.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                btn_code.setEnabled(true);
                btn_code.setText("重新发送");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request, hence the null check; cancelling
        // stops ticks from updating btn_code after the activity is destroyed.
        if (timer != null) timer.cancel();
    }

    private void getCode() {
        // Whitespace around the typed number is trimmed before it is validated.
        String account = editAccount.getText().toString().trim();
        // An invalid number sends no request and only shows an error toast.
        if (Utils.isMobile(account)) {
            OkGo.<JddResponse<String>>post("https://api.service.example/api")
                    .params("method", "user.sms")

                    .params("mobile", account)
                    .params("code", "reg")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            // The server message is toasted whatever the status; because only
                            // success starts the countdown, a failed request leaves the button
                            // enabled for an immediate retry.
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


    private void register() {
        String account = editAccount.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        // The checks run in order (code, then password, then number), so each tap reports only the
        // first problem found.
        if (isNull(code)) {
            toast("请输入验证码");
            return;
        }

        if (isNull(password)) {
            toast("请输入密码");
            return;
        }

        if (Utils.isMobile(account)) {
            OkGo.<JddResponse<LoginEntity>>post("https://api.service.example/api")

                    .params("method", "user.smslogin")
                    .params("mobile", account)
                    .params("password", password)
                    .params("code", code)
                    .params("code", code)

                    .execute(new JsonCallback<JddResponse<LoginEntity>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<LoginEntity>> response) {
                            // The response data is read only when the status is true; otherwise
                            // only the server message is shown.
                            if (response.body().status) {
                                SpUtils.setToken(me, response.body().data.getToken());
                                SpUtils.setLogin(me, true);
                                // The numeric user id is stored as text produced by string
                                // concatenation.
                                SpUtils.setUid(me, response.body().data.getUser_info().getId() + "");
                                // Closing LoginActivity as well as this screen returns the user
                                // past both screens once login succeeds.
                                AppManager.getInstance().killActivity(LoginActivity.class);
                                finish();
                            } else {
                                toast(response.body().msg);
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }


}
