/*
 * Lets a user register with a phone number, an SMS code, a password and an optional referrer
 * number. Tapping the code button checks the number, posts an SMS request, and starts a 60-second
 * countdown only if the server reports success. Tapping register checks the code, password and
 * number, then posts them. On success it stores the token, login flag and user id, closes
 * LoginActivity and finishes this screen. The countdown timer is kept in a field so onDestroy can
 * cancel it.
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
import com.velrenia.duduxiaohao.entity.LoginEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.SpUtils;
import com.velrenia.duduxiaohao.utilss.Utils;

@Layout(R.layout.activity_register)
@DarkStatusBarTheme(true)
public class RegisterActivity extends BActivity {

    /**
     * Filled by RegisterActivity_ViewBinding before any click can arrive, and set back to null by
     * its unbind().
     */
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    /**
     * Send-code button; times() disables it and shows the remaining seconds while a code is
     * pending.
     */
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.line_login)
    LinearLayout lineLogin;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.logintitle)
    RelativeLayout logintitle;
    /**
     * Optional referrer number; it is sent as parentmobile even when it is empty.
     */
    @BindView(R.id.edit_invite)
    EditText editInvite;
    @BindView(R.id.register_login)
    TextView registerLogin;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.agree)
    TextView agree;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter parameter) {

    }


    @Override
    public void setEvent() {

    }

    /**
     * One handler serves five views, and back and register_login both just finish this screen.
     */
    @OnClick({R.id.agree, R.id.back, R.id.register_login, R.id.btn_code, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree: //用户协议
                jump(WebviewActivity.class, new JumpParameter()
                        .put("url", "http://api.service.example/api/b2c/common/articleDetail?article_id=3"));
                break;
            case R.id.back:  //返回
                finish();
                break;
            case R.id.btn_code: //获取验证码
                getCode();
                break;
            case R.id.register_login:  //返回登陆
                finish();
                break;
            case R.id.register_btn:  //注册
                register();
                break;
        }

    }

    /**
     * Null until the first successful code request; each successful request creates a new timer
     * here, and onDestroy cancels the current one.
     */
    private CountDownTimer downTimer;

    private void times() {
        // 60000 ms in total with a tick every 1000 ms. Integer division truncates, so 59400 ms
        // left shows "(59)", and each tick disables the button again.
        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_code.setEnabled(false);
                btn_code.setText("(" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                // Re-enables the button with a resend label so a new code can be requested.
                btn_code.setEnabled(true);
                btn_code.setText("重新发送");
            }
        };
        downTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the screen is gone.
        if (downTimer != null) downTimer.cancel();
    }


    private void getCode() {
        String mobile = editAccount.getText().toString().trim();
        // An invalid number only shows the error toast, with no dialog and no request.
        if (Utils.isMobile(mobile)) {
            WaitDialog.show(me, "");
            OkGo.<JddResponse<String>>post("https://api.service.example/api")
                    .params("method", "user.sms")
                    .params("mobile", mobile)
                    .params("code", "reg")
                    .params("user_wx_id", "0")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            WaitDialog.dismiss();
                            // The server message is shown on both success and failure, but the
                            // countdown starts only when status is true. After a failed send the
                            // button stays usable.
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
        String tuiJianMobile = editInvite.getText().toString().trim();

        // The checks run in order: code, then password, then phone number. The first failure
        // toasts and stops, so an empty code with a bad number only reports the code.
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
                    .params("parentmobile", tuiJianMobile)
                    .params("user_wx_id", "")
                    .execute(new JsonCallback<JddResponse<LoginEntity>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<LoginEntity>> response) {
                            if (response.body().status) {
                                // Token, login flag and uid are saved before getUserData() runs.
                                // The numeric id is turned into a String by appending "".
                                SpUtils.setToken(me, response.body().data.getToken());
                                SpUtils.setLogin(me, true);
                                SpUtils.setUid(me, response.body().data.getUser_info().getId() + "");
                                // Closing LoginActivity before finish() means the user does not
                                // land back on the login screen.
                                AppManager.getInstance().killActivity(LoginActivity.class);
                                getUserData();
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
