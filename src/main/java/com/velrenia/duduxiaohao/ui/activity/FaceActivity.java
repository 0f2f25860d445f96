/*
 * Shows a remote image in the layout's ImageView and defines a request that posts the stored token
 * to the "xiaohaoOrder.cert" API method. When the server reports success, face verification starts
 * through the manager, but only if a token is present and type equals TYPE_VERIFY_TOKEN. The type,
 * token and manager fields are shared between that callback and the rest of the activity.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pellalix.pls.PLSManager;
import com.pellalix.pls.PLSResultListener;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.FaceEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;

@Layout(R.layout.activity_face)
public class FaceActivity extends BActivity {

    /**
     * These are the values that type is compared against in the success callback, and only
     * TYPE_VERIFY_TOKEN lets verification start.
     */
    private static final int TYPE_VERIFY_TOKEN = 1;
    private static final int TYPE_BIND_TOKEN = 2;
    private int type;
    private String token;
    private PLSManager manager;
    private PLSResultListener mlistener;


    @Override
    public void initData(JumpParameter parameter) {

    }

    @BindView(R.id.img)
    ImageView img;
    @Override
    public void initView() {
        // Glide.with(me) ties the load to this activity's lifecycle, and the image is set on img
        // when it arrives rather than right away.
        Glide.with(me).load("http://images.shopcdn.example/data/afficheimg/1605068547351035509.jpg").into(img);
    }

    @Override
    public void setEvent() {

    }


    private void getData() {
        // The form sends the API method name, the token field as MetaInfo and the session token
        // from getToken().
        OkGo.<JddResponse<FaceEntity>>post("https://mobile.appservice.example/api")
                .params("method", "xiaohaoOrder.cert")
                .params("MetaInfo",token)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<FaceEntity>>(me,1) {

                    @Override
                    public void onSuccess(Response<JddResponse<FaceEntity>> response) {
                        // A failed status does nothing here, so any message is left to
                        // JsonCallback.
                        if (response.body().status) {
                            // An empty or null token, or any type other than TYPE_VERIFY_TOKEN,
                            // shows a prompt instead of starting verification.
                            if(TextUtils.isEmpty(token)||type!=TYPE_VERIFY_TOKEN){
                                Toast.makeText(me,"请先获取verify token！",Toast.LENGTH_LONG).show();
                            }else {
                                // The token is passed with true and a null third argument.
                                manager.startWithRPVerifyToken(token,true, null);
                            }

                        }

                    }

                });

    }




}
