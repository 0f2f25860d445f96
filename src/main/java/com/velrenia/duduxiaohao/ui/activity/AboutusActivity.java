/*
 * Shows the about screen: it fills the version label from Utils.getAppVersionName, finishes when
 * the title bar's left button is pressed, and opens an article in WebviewActivity when the user or
 * yinsi text is tapped. Its view fields are filled by AboutusActivity_ViewBinding, which also
 * sends the two text clicks into onViewClicked.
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
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.utilss.Utils;

/**
 * @Animation      : 关于我们
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_aboutus)
public class AboutusActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.about_txt)
    TextView aboutTxt;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.yinsi)
    TextView yinsi;

    @Override
    public void initView() {
        version.setText(Utils.getAppVersionName(me));
        // Only the left button does anything, closing this screen; taps on the title and the right
        // button are ignored.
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

    /**
     * Both texts share this handler, and the two cases differ only in the article_id sent to
     * WebviewActivity under the key url: 3 for the user view and 4 for the yinsi view. Any other
     * id leaves url null and opens nothing.
     */
    @OnClick({R.id.user, R.id.yinsi})
    public void onViewClicked(View view) {
        String url = null;
        switch (view.getId()) {
            case R.id.user:
                url = "http://mobile.shop.example/b2c/common/articleDetail?article_id=3";
                jump(WebviewActivity.class, new JumpParameter()
                        .put("url", url));
                break;
            case R.id.yinsi:
                url = "http://mobile.shop.example/b2c/common/articleDetail?article_id=4";
                jump(WebviewActivity.class, new JumpParameter()
                        .put("url", url));
                break;
        }
    }
}
