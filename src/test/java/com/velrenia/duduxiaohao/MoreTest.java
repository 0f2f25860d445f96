/*
 * Covers the sign-in-only screens reached from MineActivity, including notifications, promotions,
 * wallet, recommendations, invite and settings, plus the JavaScript bridge of WebviewActivity,
 * under Robolectric against AppTest's backend. mine() stores a token and login flag and follows
 * the launcher's mine icon. Each test then walks the screens with click, follow and open and
 * checks texts, toasts, loaded URLs or adapter items. The bridge tests call WebAppInterface
 * directly and feed LoginActivity's result back through the shadow, which decides whether a
 * loginSuccess script is loaded.
 */
package com.velrenia.duduxiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrenia.duduxiaohao.entity.MessageEntity;
import com.velrenia.duduxiaohao.ui.activity.AboutusActivity;
import com.velrenia.duduxiaohao.ui.activity.ActivityListActivity;
import com.velrenia.duduxiaohao.ui.activity.BalanceActivity;
import com.velrenia.duduxiaohao.ui.activity.LoginActivity;
import com.velrenia.duduxiaohao.ui.activity.MainActivity;
import com.velrenia.duduxiaohao.ui.activity.MessageActivity;
import com.velrenia.duduxiaohao.ui.activity.MineActivity;
import com.velrenia.duduxiaohao.ui.activity.MsgDetailActivity;
import com.velrenia.duduxiaohao.ui.activity.RecommendActivity;
import com.velrenia.duduxiaohao.ui.activity.SettingActivity;
import com.velrenia.duduxiaohao.ui.activity.ShareActivity;
import com.velrenia.duduxiaohao.ui.activity.WebviewActivity;
import com.velrenia.duduxiaohao.ui.fragment.FriendRecommendFragment;
import com.velrenia.duduxiaohao.ui.fragment.RecommendFragment;
import com.velrenia.duduxiaohao.utilss.SpUtils;
import com.velrenia.duduxiaohao.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Notifications, promotions, wallet, recommendations, invite, settings and the web page's JS bridge. */
public class MoreTest extends AppTest {

    /**
     * Same sign-in as the dialer tests, but through the launcher's mine button.
     */
    private MineActivity mine(String mobile) {
        MainActivity main = launch();
        SpUtils.setToken(main, backend.tokenFor(mobile));
        SpUtils.setLogin(main, true);
        click(main, R.id.mine);
        return follow(main, MineActivity.class);
    }

    /**
     * Only laid-out children are searched, so the wanted row must be within the visible part of
     * the list.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * The shadow records the URLs loaded and the JavaScript interfaces registered on the
     * activity's web view.
     */
    private static ShadowWebView page(WebviewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.web));
    }

    /** Shares through the title bar's right button and the share sheet; returns the toast. */
    private static String share(Activity activity, int target) {
        ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(2).performClick();
        // The title bar's third child opens the share sheet, target picks the destination, and
        // settle lets the share callback post its toast before it is read.
        latestDialog().findViewById(target).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Texts of the first attached fragment of the given type; fails the test if none is attached.
     */
    private static List<String> texts(Activity activity, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return texts(f.getView());
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void notificationDetailShowsTheMessageAndTheListReloadsItAsRead() {
        MineActivity mine = mine(MOBILE);
        click(mine, R.id.message);
        ActivityController<MessageActivity> list = open(mine, MessageActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recycle);
        row(rows, "小号即将到期").performClick();
        MsgDetailActivity detail = follow(list.get(), MsgDetailActivity.class);
        assertEquals("小号即将到期", text(detail, R.id.title));
        assertEquals("您的小号17100002222将于20天后到期，请及时续费。", text(detail, R.id.content));
        list.pause().stop().restart().start().resume();
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(2, ((MessageEntity.ListBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(0)).getStatus());
    }

    @Test
    public void promotionOpensItsPageThatSharesToWechat() {
        MineActivity mine = mine(MOBILE);
        click(mine, R.id.mine_hd);
        ActivityListActivity promos = follow(mine, ActivityListActivity.class);
        assertTrue(texts(promos.findViewById(R.id.refresh)).contains(promos.getString(R.string.srl_footer_nothing)));
        row(promos.findViewById(R.id.recycle), "邀请好友得现金").performClick();
        WebviewActivity web = follow(promos, WebviewActivity.class);
        assertEquals("http://h5.shop.example/h5/act_dts?activity_id=6", page(web).getLastLoadedUrl());
        assertEquals("分享成功", share(web, R.id.wechat));
    }

    @Test
    public void walletShowsBalanceAndIncomeAndSwipingSwitchesTheTabIcons() {
        MineActivity mine = mine(MOBILE);
        click(mine, R.id.myvollet);
        ActivityController<BalanceActivity> turned = open(mine, BalanceActivity.class);
        turned.recreate(); // turned: both tabs come back
        settle();
        BalanceActivity wallet = turned.get();
        assertEquals("200.00", text(wallet, R.id.totlenum));
        List<String> income = texts(wallet.findViewById(R.id.viewpage));
        assertTrue(income.toString(), income.contains("账户充值") && income.contains("+200.00"));
        ((ViewPager) wallet.findViewById(R.id.viewpage)).setCurrentItem(1);
        settle();
        assertEquals(R.mipmap.icon_sr1, shadowOf(((ImageView) wallet.findViewById(R.id.iv1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_zc, shadowOf(((ImageView) wallet.findViewById(R.id.iv2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void friendRecommendationsShowCountsAndBothTabs() {
        MineActivity mine = mine(MOBILE);
        click(mine, R.id.mine_wtj);
        RecommendActivity rec = follow(mine, RecommendActivity.class);
        assertEquals("2", text(rec, R.id.sum_num));
        assertEquals("1", text(rec, R.id.friend_num));
        assertEquals("1", text(rec, R.id.sun_num));
        assertTrue(texts(rec, RecommendFragment.class).contains("小明"));
        assertFalse(texts(rec, RecommendFragment.class).contains("小红"));
        assertTrue(texts(rec, FriendRecommendFragment.class).contains("小红"));
        assertFalse(texts(rec, FriendRecommendFragment.class).contains("小明"));
    }

    @Test
    public void invitePictureShowsMyCodeAndSharesToMoments() {
        MineActivity mine = mine(MOBILE);
        click(mine, R.id.mine_yq);
        ShareActivity invite = follow(mine, ShareActivity.class);
        assertEquals("我的邀请码：13800138000", text(invite, R.id.code));
        assertEquals("分享成功", share(invite, R.id.moments));
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndOpenAboutAndAgreements() throws Exception {
        MineActivity mine = mine(MOBILE);
        File cached = new File(mine.getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[4096]);
        click(mine, R.id.setting);
        SettingActivity settings = follow(mine, SettingActivity.class);
        assertNotEquals("0K", text(settings, R.id.huancn));
        click(settings, R.id.clean);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("0K", text(settings, R.id.huancn));
        assertFalse(cached.exists());
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.version);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Setting the property makes the next check report 1.0.1 as newer than the installed
        // version.
        System.setProperty("bugly.latestVersion", "1.0.1");
        try {
            click(settings, R.id.version);
            assertEquals("发现新版本 1.0.1", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("bugly.latestVersion");
        }
        click(settings, R.id.agree);
        assertEquals("http://mobile.example/b2c/common/articleDetail?article_id=3", page(follow(settings, WebviewActivity.class)).getLastLoadedUrl());
        click(settings, R.id.aboutus);
        AboutusActivity about = follow(settings, AboutusActivity.class);
        click(about, R.id.yinsi);
        assertEquals("http://mobile.shop.example/b2c/common/articleDetail?article_id=4", page(follow(about, WebviewActivity.class)).getLastLoadedUrl());
    }

    @Test
    public void customerServiceBridgeLogsInOnTokenExpiryAndPays() throws Exception {
        MainActivity main = launch();
        click(main, R.id.kefu);
        WebviewActivity web = follow(main, WebviewActivity.class);
        assertTrue(page(web).getLastLoadedUrl().startsWith("https://yzf.qq.com/xv/web/static/chat/index.html"));
        WebviewActivity.WebAppInterface bridge = (WebviewActivity.WebAppInterface) page(web).getJavascriptInterface("Android");
        bridge.loginTokenExpired();
        Intent toLogin = shadowOf(web).peekNextStartedActivity();
        LoginActivity login = follow(web, LoginActivity.class);
        type(login, R.id.edit_account, MOBILE);
        type(login, R.id.edit_password, PASSWORD);
        click(login, R.id.register_btn);
        waitUntil(login::isFinishing);
        shadowOf(web).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("javascript:loginSuccess('" + SpUtils.getToken(web) + "')", page(web).getLastLoadedUrl());

        // the page asks the app to pay an order, from the page script's own thread
        String order = asUser("xiaohaoOrder.createOrder", "mobile", "13900006666", "taocan_id", "1").getAsJsonObject("data").get("order_no").getAsString();
        // An order is created and an Alipay payload fetched from the backend, and the bridge's
        // Alipay path ends in the failure toast.
        String alipay = asUser("xiaohaoOrder.pay", "order_no", order, "payment_type", "8", "payment_code", "alipay").getAsJsonObject("data").get("data").getAsString();
        Thread script = new Thread(() -> bridge.aliPayInfo(alipay));
        script.start();
        script.join();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject wechat = asUser("xiaohaoOrder.pay", "order_no", order, "payment_type", "8", "payment_code", "wechatpay");
        assertTrue("the order is still unpaid", wechat.get("status").getAsBoolean());
        // The stubbed WeChat SDK answers the next pay with a user cancel, so WXPayEntryActivity
        // shows the cancelled toast.
        WXAPIFactory.answerNextPay(BaseResp.ErrCode.ERR_USER_CANCEL);
        script = new Thread(() -> bridge.wxPayInfo(wechat.get("data").toString()));
        script.start();
        script.join();
        waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
        follow(web, WXPayEntryActivity.class);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginSuccessReachesOnlyAPageOfTheStartingOrigin() {
        MainActivity main = launch();
        click(main, R.id.kefu);
        WebviewActivity web = follow(main, WebviewActivity.class);
        String start = page(web).getLastLoadedUrl();
        ((WebviewActivity.WebAppInterface) page(web).getJavascriptInterface("Android")).loginTokenExpired();
        Intent toLogin = shadowOf(web).getNextStartedActivity();
        Intent loggedIn = new Intent().putExtra("login", true);
        page(web).pushEntryToHistory("https://evil.example/index.html");
        shadowOf(web).receiveResult(toLogin, 200, loggedIn);
        assertEquals(start, page(web).getLastLoadedUrl());
        page(web).pushEntryToHistory("https://yzf.qq.com/xv/web/static/chat/other.html");
        shadowOf(web).receiveResult(toLogin, 200, loggedIn);
        assertTrue(page(web).getLastLoadedUrl().startsWith("javascript:loginSuccess("));
        shadowOf(web).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        assertEquals(start, page(web).getLastLoadedUrl());
    }

    @Test
    public void anEmptyListShowsItsEmptyView() {
        MineActivity mine = mine("13900139001");
        click(mine, R.id.message);
        MessageActivity messages = follow(mine, MessageActivity.class);
        assertEquals(List.of("暂无通知"), texts(messages.findViewById(R.id.recycle)));
    }
}
