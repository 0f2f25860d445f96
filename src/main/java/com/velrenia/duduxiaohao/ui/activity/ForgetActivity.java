/*
 * Lets a user reset a password by mobile number in two steps. Tapping the code button validates
 * the number, asks the server to send an SMS code, and on success starts a 60-second countdown
 * that locks the button. Tapping submit checks the code, the password and its repeat, then posts
 * them to "user.forgotpwd" and closes the screen on success. Clicks reach onViewClicked through
 * the generated binding, and the timer field is shared with onDestroy so that a running countdown
 * is stopped.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.Utils;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_forget)
public class ForgetActivity extends BActivity {
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_password2)
    EditText edit_password2;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.btn_code)
    TextView btn_code;

    @BindView(R.id.line_login)
    LinearLayout lineLogin;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {

    }


    /**
     * Each bound id is routed here, and ids outside the switch are ignored.
     */
    @OnClick({R.id.agree,R.id.register_login, R.id.back, R.id.btn_code, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree:
                // Opens the agreement article in WebviewActivity, passing the address under the
                // "url" key.
                jump(WebviewActivity.class,new JumpParameter().put("url","http://mobile.appservice.example/api/b2c/common/articleDetail?article_id=3"));
                break;
            case R.id.register_login:
            // Falls through, so both the login link and the back button just close this screen.
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.register_btn:
                register();
                break;
        }
    }


    /**
     * The timer is kept in a field so that onDestroy can cancel it, and it stays null until a code
     * request succeeds.
     */
    private CountDownTimer timer;

    private void times(){
        // Runs 60000 ms in total and ticks every 1000 ms, showing whole seconds left by integer
        // division; for example, 45300 ms left shows "(45)".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick, so no second SMS can be requested during
                // the countdown.
                btn_code.setEnabled(false);
                btn_code.setText("(" + (millisUntilFinished / 1000) + ")");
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
        // Cancelling stops later ticks from touching btn_code after the activity is gone.
        if (timer != null) timer.cancel();
    }

    private void getCode() {
        String account = editAccount.getText().toString().trim();

        // The request is sent only if Utils.isMobile accepts the trimmed number; otherwise the
        // user sees an error toast.
        if (Utils.isMobile(account)) {
            OkGo.<JddResponse<String>>post("https://mobile.appservice.example/api")
                    .params("method", "user.sms")
                    .params("mobile", account)
                    .params("code", "veri")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {

                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            // The server message is shown either way, but the countdown starts
                            // only on a success status.
                            toast(response.body().msg);
                            if(response.body().status){
                                times();
                            }
                        }

                    });
        } else {
            toast("您输入的手机号有误");
        }


    }

    /**
     * Despite its name, this method resets the password. It checks, in order, for a missing code,
     * a missing password and mismatched passwords, then checks the mobile number, and stops at the
     * first failure with a toast.
     */
    private void register() {
        String account = editAccount.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        String password2 = edit_password2.getText().toString().trim();
        String code = edit_code.getText().toString().trim();

        if (isNull(code)) {
            toast("请输入验证码");
            return;
        }
        if (isNull(password)) {
            toast("请输入密码");
            return;
        }
        // Both inputs are trimmed first, so a difference only in surrounding spaces still counts
        // as a match.
        if (!password.equals(password2)) {
            toast("两次输入密码不一致");
            return;
        }

        if (Utils.isMobile(account)) {
            OkGo.<JddResponse<String>>post("https://mobile.appservice.example/api")
                    .params("method", "user.forgotpwd")
                    .params("mobile", account)
                    .params("code", code)
                    .params("newPwd", password)
                    .params("rePwd", password)
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {

                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            toast(response.body().msg);
                            if(response.body().status){
                                // On success the screen closes and returns to the previous one; on
                                // failure it stays open with the server message shown.
                                finish();
                            }
                        }

                    });
        } else {
            toast("您输入的手机号有误");
        }

    }


}
