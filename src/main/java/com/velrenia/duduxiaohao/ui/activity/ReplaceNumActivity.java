/*
 * Collects a phone number, checks its format with Utils.isMobile, asks the server's user.sms
 * method to send a code to it and, when the reply's status is true, opens VerificationActivity
 * with that number and closes itself. Clicks on the back and send buttons both arrive at
 * onViewClicked, which either finishes the screen or starts the code request.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.RecommendEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.Utils;

@Layout(R.layout.activity_replacenum)
public class ReplaceNumActivity extends BActivity {

    @BindView(R.id.edit)
    EditText edit;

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
     * Posts user.recommends with the session token and checks the reply's status flag.
     */
    private void getData() {
        OkGo.<JddResponse<RecommendEntity>>post("https://api.example/api")
                .params("method", "user.recommends")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<RecommendEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RecommendEntity>> response) {
                        if (response.body().status) {
                        }
                    }
                });
    }

    private void getCode() {
        // The wait dialog opens before validation, so both outcomes below must close it: the
        // success callback and the invalid-number branch each call WaitDialog.dismiss.
        WaitDialog.show(me, "");
        // Trimming lets spaces typed around the number pass the format check.
        String mobile = edit.getText().toString().trim();
        if (Utils.isMobile(mobile)) {
            OkGo.<JddResponse<String>>post("https://api.example/api")
                    .params("method", "user.sms")
                    .params("mobile", mobile)
                    .params("token", getToken())
                    .params("code", "benji")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            WaitDialog.dismiss();
                            // The server's message is shown whether or not the request succeeded.
                            toast(response.body().msg);
                            if (response.body().status) {
                                // The validated number travels under the key "mobile" so the next
                                // screen knows which phone the code went to; finishing afterwards
                                // removes this screen from the back stack.
                                jump(VerificationActivity.class,new JumpParameter()
                                .put("mobile",mobile));
                                finish();
                            }
                        }
                    });
        } else {
            WaitDialog.dismiss();
            toast("您输入的手机号有误");
        }

    }

    @OnClick({R.id.back, R.id.btn})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler, which picks the action from the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                getCode();
                break;
        }
    }
}
