/*
 * Lets the user change their password: it reads the current password and the new one typed twice,
 * checks locally that both new entries are filled and equal, then posts them with the token to
 * user.editpwd. The server's message is shown either way, and the screen closes only when the
 * status is true. The title bar's left button also closes the screen.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;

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
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;

@Layout(R.layout.activity_reset_password)
@DarkStatusBarTheme(true)
public class ResetPasswordActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ypwd)
    EditText ypwd;
    @BindView(R.id.npwd1)
    EditText npwd1;
    @BindView(R.id.npwd2)
    EditText npwd2;

    @Override
    public void initView() {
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
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    @OnClick(R.id.register_btn)
    public void onViewClicked() {
        setpwd();
    }

    private void setpwd() {
        // All three inputs are trimmed, so spaces at either end are neither checked nor sent.
        String yp = ypwd.getText().toString().trim();
        String np1 = npwd1.getText().toString().trim();
        String np2 = npwd2.getText().toString().trim();
        // The confirmation field is tested before the first new-password field, so when both are
        // empty the user sees the prompt for the confirmation.
        if (isNull(np2)) {
            toast("请输入新密码");
            return;
        } else if (isNull(np1)) {
            toast("请输入密码");
            return;
        } else if (!np1.equals(np2)) {
            toast("两次密码输入不一致");
            return;
        }

        // Both new entries go to the server as newpwd and repwd, and pwd carries the current
        // password as typed.
        OkGo.<JddResponse<String>>post("https://api.example/api")
                .params("method", "user.editpwd")
                .params("pwd", yp)
                .params("token", getToken())
                .params("newpwd", np1)
                .params("repwd", np2)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // After a failure the inputs stay in place for another try; only success
                        // closes the screen.
                        if (response.body().status) {
                            toast(response.body().msg);
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }
}
