/*
 * Shows a web page in a WebView under a title bar, lets page script start payments and ask for a
 * fresh login through a JavaScript bridge, and shares the current page to a platform picked in a
 * dialog. initData reads url, type, jianjie, img and title from the jump parameters and wires the
 * title bar. setEvent configures the WebView, loads url and registers WebAppInterface under the
 * name "Android", so it relies on initData having set url first. The right title-bar icon opens
 * the share dialog, whose choice flows into share. A login started by the page comes back through
 * onActivityResult, which hands the token to the page or reloads the start url.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.PayTypeEntity;
import com.velrenia.duduxiaohao.payment.wxpay.TeaWXPayment;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.dialog.ShareDialog;

import java.io.IOException;
import java.io.InputStream;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_web)
public class WebviewActivity extends BActivity {
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Start address from the jump parameters; setEvent loads it, onActivityResult reloads it after
     * a login that did not return 200, and it is the reference origin that the current page must
     * match before a token is handed over.
     */
    private String url = "";
    @BindView(R.id.web)
    WebView webView;
    /**
     * Built in initView; its click callback forwards the chosen platform code straight to share.
     */
    ShareDialog dialog;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * Share text passed to ShareParams.setText.
     */
    private String jianjie;
    private String img;
    /**
     * Share title; the title bar text comes separately from the page title in onReceivedTitle.
     */
    private String title;
    /**
     * A value of 0 hides the share icon in the title bar; any other value keeps it.
     */
    private int type;


    @Override
    public void initView() {
        dialog = new ShareDialog(me, 3);
        // The dialog reports a code of 1, 2 or 3 that share maps to a platform, and share ignores
        // any other code.
        dialog.setListener(new ShareDialog.OnbtnClickListener() {
            @Override
            public void type(int type) {
                share(type);
            }
        });


    }

    @Override
    public void initData(JumpParameter parameter) {
        url = parameter.getString("url");
        type = parameter.getInt("type");
        jianjie = parameter.getString("jianjie");
        img = parameter.getString("img");
        title = parameter.getString("title");
        Log.e("111111", "initData: " + img + jianjie);
        // With no right icon there is nothing to tap, so the share dialog cannot be opened for
        // this page.
        if (type == 0) {
            titlebar.setRightIcon(null);
        }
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
                dialog.show();
            }
        });
    }

    /**
     * Decodes the bundled asset logo.png as the share thumbnail, so every share carries the app
     * logo and not the page's image. It returns null when the asset cannot be opened, because the
     * IOException is only printed.
     */
    private Bitmap getBitmap() {
        Bitmap image = null;
        AssetManager am = getAssets();
        try {
            InputStream is = am.open("logo.png");
            image = BitmapFactory.decodeStream(is);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }


    @Override
    public void setEvent() {
        // These settings are applied before loadUrl so that the first page load already uses them.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);    //支持加载图片
        webSettings.setLoadWithOverviewMode(true);      //适应屏幕的显示
        webSettings.setUseWideViewPort(true);           //任意比例的缩放模式
        webSettings.setAllowFileAccess(true);           //允许访问文件
        webSettings.setSupportZoom(true);               //设置支持缩放
        webSettings.setBuiltInZoomControls(false);      //不设置内置的缩放控件（即放大缩小按钮）
        webSettings.setUseWideViewPort(true);           // 设置此属性，可任意比例缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);  //如果访问的页面使用到了JavaScript，则webView必须设置支持JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //如果您使用了Window.open函数，必须将WebSettings的JavaScriptCanOpenWindowsAutomatically设置为true。
        webView.loadUrl(url);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only a non-empty page title replaces the bar text, so a page without a title
                // keeps the one shown before.
                if (!TextUtils.isEmpty(title)) {
                    titlebar.setTitle(title);
                }
                super.onReceivedTitle(view, title);
            }
        });


        //绑定js方法  在js中调用window.Android.js方法名();

        webView.addJavascriptInterface(new WebAppInterface(), "Android");
    }


    public class WebAppInterface {


        /**
         * A single string slot the page can store with setString and read back with getString
         * across calls. It starts as "".
         */
        String mStr = "";

        /**
         * 获取字符串
         */
        @JavascriptInterface
        public String getString() {
            // Returns the last value stored by setString, or "" if none was stored.
            return mStr;
        }

        @JavascriptInterface
        public void setString(String str) {
            mStr = str;
        }

        /** str: the Alipay order string. The bridge runs off the main thread, so the payment is started on the main thread. */
        @JavascriptInterface
        public void aliPayInfo(String str) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    payV2(str, "");
                }
            });
        }


        /** str: the WeChat pay parameters as JSON, as PayTypeEntity reads them. */
        @JavascriptInterface
        public void wxPayInfo(String str) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The JSON is mapped onto PayTypeEntity by Gson, and malformed JSON makes
                    // fromJson throw.
                    PayTypeEntity data = new Gson().fromJson(str, PayTypeEntity.class);
                    TeaWXPayment.type = 1;
                    // The parsed fields are passed in this order: partnerid, prepayid, package,
                    // noncestr, timestamp and sign.
                    TeaWXPayment.getInstance(me).toWxPay("WECHAT_APP_ID_PLACEHOLDER", data.getPartnerid(), data.getPrepayid(),
                            data.getPackageX(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                }
            });
        }

        @JavascriptInterface
        public void loginTokenExpired() {

            // Opens the login screen with the "web" extra set, under request code 200, which
            // onActivityResult looks for when the login screen returns.
            Intent intent = new Intent(me, LoginActivity.class);
            intent.putExtra("web", true);
            startActivityForResult(intent, 200);

        }

    }


    /**
     * Back first walks back through the WebView's history and leaves the activity only when no
     * page is left. Every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        } else {
            finish();
            return true;
        }
    }

    /**
     * Builds a web-page share from title, jianjie, the logo bitmap and the page currently shown.
     * Code 1 goes to WeChat, 2 to WeChat Moments and 3 to Sina Weibo. Any other code builds the
     * parameters but shares nothing.
     */
    private void share(int type) {
        ShareParams params = new ShareParams();

        // 3: web page share
        params.setShareType(3);
        params.setTitle(title);

        params.setText(jianjie);
        params.setImageData(getBitmap());


        // Uses the page now on screen, not the start url, so a page the user navigated to is the
        // one shared.
        params.setUrl(webView.getUrl());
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


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Only request 200 is handled. Result 200 with a "login" extra of true calls the page's
     * loginSuccess, while result 200 with null data or with that extra false does nothing. Any
     * other result, such as the user backing out, reloads the start url.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("11", requestCode + "--" + resultCode);
        if (requestCode == 200) {
            if (resultCode == 200) {
                if (data != null) {
                    // The token is handed over only while the shown page has the start url's
                    // scheme, host and port, so a page on another origin never receives it.
                    if (data.getBooleanExtra("login", false) && isSameOrigin(webView.getUrl(), url)) {
                        // The token is placed inside single quotes in a javascript: URL and runs
                        // as a call to the page's loginSuccess function.
                        webView.loadUrl("javascript:loginSuccess('" + getToken() + "')");
                    }
                }

            } else {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Compares scheme and host ignoring case, plus the port. For example "HTTPS" and "https" on
     * the same host match, but an explicit port 443 and no port differ because getPort returns 443
     * against -1. An empty or null url, or one that parses without a scheme or host, gives false.
     */
    private boolean isSameOrigin(String current, String expected) {
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(expected)) {
            return false;
        }
        Uri a = Uri.parse(current);
        Uri b = Uri.parse(expected);
        if (a.getScheme() == null || b.getScheme() == null || a.getHost() == null || b.getHost() == null) {
            return false;
        }
        return a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }
}
