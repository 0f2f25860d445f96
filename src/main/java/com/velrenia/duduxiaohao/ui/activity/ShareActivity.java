/*
 * Loads the user's invite picture and code with one request and lets the user share the invite
 * link. The reply in setEvent fills entity, the code text and img. The title bar's right button
 * opens the share dialog only once entity is set. The dialog's choice reaches share, which builds
 * the parameters from entity and from whatever drawable img holds at that moment.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.ShareEntity;
import com.velrenia.duduxiaohao.network.HttpUrls;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.dialog.ShareDialog;

/**
 * The invite picture of shouye.gettuijianimg and my invite code (parentmobile). The title bar's
 * right button shares the invite link through ShareDialog: 1 WeChat, 2 Moments, 3 Weibo.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_share)
public class ShareActivity extends BActivity {
    private ImageView img;
    private ShareDialog dialog;
    /**
     * Null until the first successful reply. share reads it without a check and relies on the
     * dialog being opened only after it is set.
     */
    private ShareEntity entity;

    @Override
    public void initView() {
        img = findViewById(R.id.img);
        // The dialog reports the chosen platform number through the listener rather than sharing
        // by itself.
        dialog = new ShareDialog(me, 3);
        dialog.setListener(new ShareDialog.OnbtnClickListener() {
            @Override
            public void type(int type) {
                share(type);
            }
        });
        ((TitleBar) findViewById(R.id.titlebar)).setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Taps before the data arrives, or after a failed request, do nothing.
                if (entity != null) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        OkGo.<JddResponse<ShareEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHARE)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<ShareEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ShareEntity>> response) {
                        if (response.body().status) {
                            entity = response.body().data;
                            ((TextView) findViewById(R.id.code)).setText("我的邀请码：" + entity.getParentmobile());
                            // The picture loads asynchronously, so img may still be empty for a
                            // moment after this line.
                            Glide.with(me).load(entity.getImg_url()).into(img);
                        } else {
                            // On a false status the server message is toasted and entity stays
                            // null, which keeps sharing disabled.
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Shares share_url as a web page, with the invite picture as its thumbnail once it is loaded.
     */
    private void share(int type) {
        ShareParams params = new ShareParams();
        params.setShareType(3);
        params.setTitle(getString(R.string.app_name));
        params.setText("我的邀请码：" + entity.getParentmobile());
        Drawable drawable = img.getDrawable();
        // A null drawable, or one that is not a bitmap, such as before the load finishes, leaves
        // the share without a thumbnail.
        if (drawable instanceof BitmapDrawable) {
            params.setImageData(((BitmapDrawable) drawable).getBitmap());
        }
        params.setUrl(entity.getShare_url());
        // Types other than 1, 2 and 3 match no case and nothing is shared; each platform call
        // passes mPlatActionListener.
        switch (type) {
            case 1:
                JShareInterface.share(Wechat.Name, params, mPlatActionListener);
                break;
            case 2:
                JShareInterface.share(WechatMoments.Name, params, mPlatActionListener);
                break;
            case 3:
                JShareInterface.share(SinaWeibo.Name, params, mPlatActionListener);
                break;
        }
    }
}
