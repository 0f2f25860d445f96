/*
 * Edits one name, and the "type" jump parameter picks which. With type 1 it is the nickname, sent
 * as user.editinfo. Otherwise it is the name of the item whose id came in as "xiaohao", sent as
 * xiaohao.editbeizhu with kacao_id and kacao_name. The input starts with the "name" parameter, and
 * submitting a name that isNull flags shows a type-specific prompt instead. Both requests carry
 * the token, toast the server's msg whatever the status, and finish only when status is true.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;

@Layout(R.layout.activity_name)
public class NameActivity extends BActivity {

    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    /**
     * 1 selects nickname mode; any other value selects the xiaohao mode.
     */
    int type;
    private String currentName;
    /**
     * Read only when type is not 1, so it stays null in nickname mode, where editXiaohao is never
     * reached.
     */
    private String xiaohao;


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
        type = jumpParameter.getInt("type");
        currentName= jumpParameter.getString("name");
        // Because the field is pre-filled, submitting the unchanged name still sends a request.
        editNum.setText(currentName);
        if(type!=1){
            xiaohao = jumpParameter.getString("xiaohao");
        }

    }

    @OnClick(R.id.register_btn)
    public void onViewClicked() {
        String name = editNum.getText().toString();
        // The prompt follows the mode: type 1 asks for a nickname, any other type asks for a
        // xiaohao name.
        if(isNull(name)){
            if(type==1){
                toast("请输入昵称");
            }else{
                toast("请输入小号名");
            }
            return;
        }
        if(type==1){
           setData(name);
        }else{
            editXiaohao(name);
        }
    }

    private void editXiaohao(String name) {
        // Renames the xiaohao whose id came from the jump parameters; kacao_id and kacao_name are
        // the parameter names the server receives.
        PostRequest<JddResponse>post= OkGo.<JddResponse>post("https://api.example/api").params("method","xiaohao.editbeizhu")
                .params("token",getToken())
                .params("kacao_id",xiaohao)
                .params("kacao_name",name);
        post.execute(new JsonCallback<JddResponse>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                    // msg is shown on success and on failure alike, so the user sees the server's
                    // reply either way; only success closes the screen.
                    toast(response.body().msg);
                 if(response.body().status){
                     finish();
                 }
            }
        });
    }

    private void setData(String nickname) {
        // This request is a GET with the nickname as a query parameter, while the xiaohao rename
        // is a POST.
        GetRequest<JddResponse<String>>get= OkGo.<JddResponse<String>>get("https://api.example/api").params("method","user.editinfo")
                .params("token",getToken())
                .params("nickname",nickname);
        get.execute(new JsonCallback<JddResponse<String>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                if(response.body().status){
                    finish();
                }
            }
        });
    }
}
