/*
 * Shows the signed-in user's profile and opens the screen for editing the nickname. Each time the
 * screen comes to the foreground, onResume posts a user.info request with the stored token. When
 * the response status is true, it fills the account, nickname, mobile and id views that the
 * binding class attaches; a false status leaves them unchanged. The left title-bar button closes
 * the screen. The setname button opens NameActivity with the nickname currently shown, so
 * refreshed data appears when that screen closes and onResume runs again.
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
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.UserInfoEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;

@Layout(R.layout.activity_up_data)
@DarkStatusBarTheme(true)
public class UpDataActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.tbhao)
    TextView tbhao;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.idnum)
    TextView idnum;

    @Override
    public void initData(JumpParameter parameter) {
    }

    @Override
    public void initView() {

        // Only the left button does anything; title and right clicks are ignored.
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
    public void setEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData means changes made on a screen opened from here
        // appear once the user comes back.
        getUserInfo();
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://api.service.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // Data is read only when the status is true; a false status changes
                        // nothing on screen.
                        if (response.body().status) {
                            tbhao.setText(response.body().data.getTaobao_account());
                            edit.setText(response.body().data.getNickname());
                            mobile.setText(response.body().data.getMobile());

                            // String concatenation turns the id into text before it reaches
                            // setText.
                            idnum.setText(response.body().data.getId()+"");
                        }
                    }
                });
    }


    /**
     * Sends the given nickname and the token as a user.editinfo GET request, then toasts whatever
     * message the server returns, whether the status is true or false.
     */
    private void setData(String nickname) {

        OkGo.<JddResponse<String>>get("https://api.service.example/api")
                .params("method", "user.editinfo")
                .params("token", getToken())
                .params("nickname", nickname)

                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                    }
                });
    }

    @OnClick(R.id.setname)
    public void onViewClicked() {
        // Passes type 1 and the nickname now on screen so NameActivity can start from the current
        // value.
        jump(NameActivity.class, new JumpParameter().put("type", 1).put("name", edit.getText().toString()));
    }
}
