/*
 * Shows one message's details. initData reads the "id" jump parameter into messageId and calls
 * getData. getData posts a user.messageInfo request carrying the session token and that id. On a
 * successful reply it fills the title, content and time views. The title bar's left button closes
 * the screen, and its title and right callbacks do nothing.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.MessageDitalEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;

@Layout(R.layout.activity_msg_detail)
public class MsgDetailActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    /**
     * Set once in initData from the "id" jump parameter; getData sends this field as the request's
     * id parameter.
     */
    private int messageId;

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
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        messageId = jumpParameter.getInt("id");
        getData(messageId + "");
    }

    private void getData(String id) {
        PostRequest<JddResponse<MessageDitalEntity>>post= OkGo.<JddResponse<MessageDitalEntity>>post("https://api.example/api").params("method","user.messageInfo")
                .params("token",getToken())
                .params("id",messageId);
        // JsonCallback parses the reply body into JddResponse<MessageDitalEntity> before onSuccess
        // runs.
        post.execute(new JsonCallback<JddResponse<MessageDitalEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<MessageDitalEntity>> response) {
                // When status is false, only the server's msg is toasted, and the three views keep
                // whatever text they already had.
                if (!response.body().status) {
                    toast(response.body().msg);
                    return;
                }
                // The entity's fields are copied straight into the views, so create_time appears
                // exactly as the server returns it.
                title.setText(response.body().data.getTitle());
                content.setText(response.body().data.getContent());
                time.setText(response.body().data.getCreate_time() );

            }
        });
    }

}
