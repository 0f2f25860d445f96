/*
 * Confirms a phone number passed in as "mobile" by checking the six-digit SMS code the user types.
 * initData shows the number and starts the 60-second resend countdown at once. The code input's
 * completion listener stores the entered code in a field, and the confirm button posts it with the
 * token via user.verybenji, closing the screen on a true status. The resend button asks user.sms
 * for a new code tagged "benji" and restarts the countdown on success. onDestroy cancels the timer
 * so its callbacks stop touching views.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.Utils;

@Layout(R.layout.activity_verification)
public class VerificationActivity extends BActivity {
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.code)
    VerificationCodeInput code;

    String mobile;
    @BindView(R.id.sendcode)
    TextView sendcode;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        mobile = parameter.getString("mobile");
        tel.setText("我们已通过短信发送验证码到" + mobile + "\n请输入6位数验证码完成验证");


        // Starting the countdown here keeps the resend button disabled for the first 60 seconds on
        // this screen.
        times();
    }

    @Override
    public void setEvent() {
        code.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String codes) {
                // Only a completed input assigns codes, so after the user edits a finished code
                // the field keeps the last complete value.
                VerificationActivity.this.codes = codes;
            }
        });
    }

    String codes;

    private void getData() {

        // codes stays null until the input reports a complete code
        if (codes == null || codes.length() != 6) {
            toast("您输入的验证码有误");
            return;
        }

        OkGo.<JddResponse>post("https://api.service.example/api")
                .params("method", "user.verybenji")
                .params("token", getToken())
                .params("benji_mobile", mobile)
                .params("code", codes)

                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // A false status shows nothing and keeps the screen open for another
                        // attempt.
                        if (response.body().status) {
                            toast(response.body().msg);
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.btn, R.id.sendcode})
    public void onViewClicked(View view) {
        // Back closes the screen, btn submits the stored code, and sendcode requests a new SMS.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                getData();
                break;
            case R.id.sendcode:
                getCode();
                break;
        }
    }


    private void getCode() {
        // The number comes from the caller and is checked with Utils.isMobile; an invalid one only
        // shows an error toast, and nothing is sent.
        if (Utils.isMobile(mobile)) {
            OkGo.<JddResponse<String>>post("https://api.service.example/api")
                    .params("method", "user.sms")
                    .params("mobile", mobile)
                    .params("token", getToken())
                    .params("code", "benji")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            // The server message is shown for both outcomes, but only a true
                            // status restarts the countdown.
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

    private CountDownTimer timer;

    // 60-second countdown before a new code can be requested
    private void times() {
        // The timer counts 60000 ms in 1000 ms ticks; with 59400 ms left, integer division shows
        // "(59)". Each tick keeps the button disabled, and onFinish re-enables it with the resend
        // label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendcode.setEnabled(false);
                sendcode.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                sendcode.setEnabled(true);
                sendcode.setText("重新发送");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a timer that was never created; cancelling stops onTick and
        // onFinish from updating sendcode after the activity is gone.
        if (timer != null) timer.cancel();
    }

}
