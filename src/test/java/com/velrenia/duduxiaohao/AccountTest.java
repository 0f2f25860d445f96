/*
 * Robolectric tests that drive the account screens end to end against the backend held by the
 * AppTest base: logging in by password, SMS code and Taobao, registering, resetting and changing
 * the password, logging out, editing the profile and avatar, changing the own number, and handling
 * an unknown token. Each test starts from launch or launchSignedIn, moves between screens by
 * clicking and following the started activity, and waits for asynchronous replies with waitUntil.
 * Results are checked in SpUtils, in toasts and JPush aliases, and by posting requests straight to
 * the backend.
 */
package com.velrenia.duduxiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velrenia.duduxiaohao.ui.activity.ForgetActivity;
import com.velrenia.duduxiaohao.ui.activity.LoginActivity;
import com.velrenia.duduxiaohao.ui.activity.MainActivity;
import com.velrenia.duduxiaohao.ui.activity.MineActivity;
import com.velrenia.duduxiaohao.ui.activity.NameActivity;
import com.velrenia.duduxiaohao.ui.activity.RegisterActivity;
import com.velrenia.duduxiaohao.ui.activity.ReplaceNumActivity;
import com.velrenia.duduxiaohao.ui.activity.ResetPasswordActivity;
import com.velrenia.duduxiaohao.ui.activity.SettingActivity;
import com.velrenia.duduxiaohao.ui.activity.TaobaoRigisterActivity;
import com.velrenia.duduxiaohao.ui.activity.UpDataActivity;
import com.velrenia.duduxiaohao.ui.activity.VerificationActivity;
import com.velrenia.duduxiaohao.ui.activity.WebviewActivity;
import com.velrenia.duduxiaohao.utilss.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;


import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /**
     * Clears the Taobao identity that the Taobao tests put in system properties, so it cannot
     * carry over into the next test.
     */
    @After
    public void forgetTaobaoAccount() {
        System.clearProperty("alibc.openId");
        System.clearProperty("alibc.nick");
    }

    /**
     * The seeded account MOBILE/PASSWORD has uid 1, and the push alias is set asynchronously,
     * hence the wait. Afterwards the mine tab opens MineActivity instead of the login screen.
     */
    @Test
    public void passwordLoginStoresSessionAndPushAlias() {
        MainActivity main = launch();
        LoginActivity login = passwordLogin(main);
        assertTrue(SpUtils.getLogin(login));
        assertEquals("1", SpUtils.getUid(login));
        waitUntil(() -> "1".equals(JPushInterface.getAlias(login)));
        click(main, R.id.mine);
        assertEquals(MineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeLoginWithResendCountdown() {
        LoginActivity login = openLogin(launch());
        tap(login, R.id.logintype);
        type(login, R.id.edit_account, MOBILE);
        tap(login, R.id.btn_code);
        // Sending the code disables the button and shows the countdown as a number in parentheses.
        waitUntil(() -> !login.findViewById(R.id.btn_code).isEnabled());
        assertTrue(text(login, R.id.btn_code).matches("\\(\\d+\\)"));
        // Advancing the main looper by 61 seconds runs the countdown past its end, which restores
        // the resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(login, R.id.btn_code));
        // The code is read from the backend's record of the last SMS sent to MOBILE.
        type(login, R.id.edit_code, backend.lastSmsCode(MOBILE));
        tap(login, R.id.register_btn);
        waitUntil(login::isFinishing);
        assertEquals("1", SpUtils.getUid(login));
        waitUntil(() -> "1".equals(JPushInterface.getAlias(login)));
    }

    /**
     * Each failure shows a toast and leaves the screen open and the user signed out, which is
     * checked at the end.
     */
    @Test
    public void loginRefusesEmptyFieldsWrongPasswordsAndCodes() {
        LoginActivity login = openLogin(launch());
        type(login, R.id.edit_account, MOBILE);
        tap(login, R.id.register_btn);
        // The empty-password toast is asserted without waiting, so that check runs before any
        // request.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_password, "bad");
        tap(login, R.id.register_btn);
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        tap(login, R.id.logintype);
        type(login, R.id.edit_account, "13700137009");
        tap(login, R.id.btn_code);
        // An unregistered number is refused, and the button keeps its initial label, so no
        // countdown started.
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", text(login, R.id.btn_code));
        type(login, R.id.edit_account, MOBILE);
        tap(login, R.id.register_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.btn_code);
        waitUntil(() -> backend.lastSmsCode(MOBILE) != null);
        // Picks a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(login, R.id.edit_code, backend.lastSmsCode(MOBILE).equals("000000") ? "111111" : "000000");
        tap(login, R.id.register_btn);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || SpUtils.getLogin(login));
    }

    @Test
    public void taobaoLoginOfAKnownUser() {
        // This openId belongs to the seeded user, so Taobao login signs in as uid 1 with no
        // further steps.
        System.setProperty("alibc.openId", "tb-dudu-0001");
        LoginActivity login = openLogin(launch());
        tap(login, R.id.login_tb);
        waitUntil(login::isFinishing);
        assertTrue(SpUtils.getLogin(login));
        assertEquals("1", SpUtils.getUid(login));
        waitUntil(() -> "1".equals(JPushInterface.getAlias(login)));
    }

    @Test
    public void newTaobaoUserBindsAPhone() throws IOException {
        // An unknown openId leads to the bind screen, and the nick becomes the new account's
        // Taobao name.
        System.setProperty("alibc.openId", "tb-new-0002");
        System.setProperty("alibc.nick", "淘宝新人");
        LoginActivity login = openLogin(launch());
        tap(login, R.id.login_tb);
        // peek does not consume the started intent, so follow can still take it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        TaobaoRigisterActivity bind = follow(login, TaobaoRigisterActivity.class);
        String mobile = "13700137000";
        type(bind, R.id.edit_account, mobile);
        click(bind, R.id.btn_code);
        waitUntil(() -> !bind.findViewById(R.id.btn_code).isEnabled());
        type(bind, R.id.edit_code, backend.lastSmsCode(mobile));
        click(bind, R.id.register_btn);
        waitUntil(bind::isFinishing);
        // Binding also finishes the login screen and leaves a session for a new uid other than 1.
        assertTrue(login.isFinishing() && SpUtils.getLogin(bind));
        String uid = SpUtils.getUid(bind);
        assertFalse(uid.isEmpty() || uid.equals("1"));
        waitUntil(() -> uid.equals(JPushInterface.getAlias(bind)));
        assertTrue(post("method", "user.info", "token", SpUtils.getToken(bind)).contains("\"taobao_account\":\"淘宝新人\""));
    }

    @Test
    public void registerWithCodePasswordAndInviter() throws IOException {
        LoginActivity login = openLogin(launch());
        tap(login, R.id.register_login);
        RegisterActivity register = follow(login, RegisterActivity.class);
        String mobile = "13700137001";
        type(register, R.id.edit_account, mobile);
        click(register, R.id.btn_code);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.edit_code, backend.lastSmsCode(mobile));
        type(register, R.id.edit_password, "abc123");
        type(register, R.id.edit_invite, MOBILE);
        click(register, R.id.register_btn);
        waitUntil(register::isFinishing);
        assertTrue(login.isFinishing() && SpUtils.getLogin(register));
        waitUntil(() -> SpUtils.getUid(register).equals(JPushInterface.getAlias(register)));
        // The chosen password works for a direct login request.
        assertTrue(post("method", "user.logininfo", "mobile", mobile, "password", "abc123").contains("登录成功"));
        // Registering with MOBILE as inviter leaves MOBILE's friend count at 2.
        assertTrue(post("method", "user.recommends", "token", backend.tokenFor(MOBILE)).contains("\"friend_num\":2"));
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        MainActivity main = launch();
        LoginActivity login = openLogin(main);
        tap(login, R.id.btn_forget);
        ForgetActivity forget = follow(login, ForgetActivity.class);
        type(forget, R.id.edit_account, MOBILE);
        click(forget, R.id.btn_code);
        waitUntil(() -> backend.lastSmsCode(MOBILE) != null);
        type(forget, R.id.edit_code, backend.lastSmsCode(MOBILE));
        type(forget, R.id.edit_password, "newpass1");
        type(forget, R.id.edit_password2, "newpass1");
        click(forget, R.id.register_btn);
        waitUntil(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password closes the login screen, which shows that the reset
        // took effect.
        type(login, R.id.edit_account, MOBILE);
        type(login, R.id.edit_password, "newpass1");
        tap(login, R.id.register_btn);
        waitUntil(login::isFinishing);
    }

    @Test
    public void passwordIsChangedInSettings() throws IOException {
        MineActivity mine = openMine(launchSignedIn());
        click(mine, R.id.setting);
        SettingActivity setting = follow(mine, SettingActivity.class);
        click(setting, R.id.setpwd);
        ResetPasswordActivity reset = follow(setting, ResetPasswordActivity.class);
        // A wrong current password is refused first; retyping only the current field with the
        // right one then succeeds.
        type(reset, R.id.ypwd, "bad");
        type(reset, R.id.npwd1, "newpass2");
        type(reset, R.id.npwd2, "newpass2");
        click(reset, R.id.register_btn);
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.ypwd, PASSWORD);
        click(reset, R.id.register_btn);
        waitUntil(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The backend accepts the new password afterwards.
        assertTrue(post("method", "user.logininfo", "mobile", MOBILE, "password", "newpass2").contains("登录成功"));
    }

    @Test
    public void logoutClearsSessionAndPushAliasAndKeepsTheRememberedNumber() {
        MainActivity main = launch();
        LoginActivity login = passwordLogin(main);
        // Waits for the alias first, so that its removal on logout can be observed.
        waitUntil(() -> JPushInterface.getAlias(login) != null);
        MineActivity mine = openMine(main);
        click(mine, R.id.setting);
        SettingActivity setting = follow(mine, SettingActivity.class);
        click(setting, R.id.btn);
        // Confirms the logout dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Logout closes both the settings and the profile screens, drops the login flag and the
        // token, and removes the push alias.
        assertTrue(setting.isFinishing() && mine.isFinishing());
        assertFalse(SpUtils.getLogin(main));
        assertEquals("", SpUtils.getToken(main));
        assertNull(JPushInterface.getAlias(main));
        click(main, R.id.kefu);
        // With no uid stored, the page opened from kefu is loaded with an empty uid parameter.
        assertTrue(shadowOf((WebView) follow(main, WebviewActivity.class).findViewById(R.id.web)).getLastLoadedUrl().endsWith("&uid="));
        // The mobile key survives logout, so the login form is prefilled with MOBILE.
        assertEquals(MOBILE, text(openLogin(main), R.id.edit_account));
    }

    @Test
    public void profileShowsTheTaobaoNameAndTheNicknameIsChanged() throws IOException {
        MineActivity mine = openMine(launchSignedIn());
        // The seeded account shows its nickname and its Taobao name.
        assertEquals("嘟嘟用户", text(mine, R.id.tv_name));
        assertEquals("dudu淘宝", text(mine, R.id.tv_tbname));
        click(mine, R.id.tv_name);
        UpDataActivity profile = follow(mine, UpDataActivity.class);
        // The profile fills in asynchronously; uid 1 appearing means it has loaded.
        waitUntil(() -> text(profile, R.id.idnum).equals("1"));
        assertEquals(MOBILE, text(profile, R.id.mobile));
        click(profile, R.id.setname);
        NameActivity name = follow(profile, NameActivity.class);
        assertEquals("嘟嘟用户", text(name, R.id.edit_num));
        type(name, R.id.edit_num, "");
        click(name, R.id.register_btn);
        // The empty-nickname toast is asserted without waiting, so that check happens before any
        // request.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(name, R.id.edit_num, "新昵称");
        click(name, R.id.register_btn);
        waitUntil(name::isFinishing);
        // The new nickname is saved on the backend.
        assertTrue(post("method", "user.info", "token", SpUtils.getToken(name)).contains("\"nickname\":\"新昵称\""));
    }

    @Test
    public void avatarFromAlbumAndFromCamera() throws IOException {
        // Grants the storage and camera permissions up front so the menu items launch their
        // intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        MineActivity mine = openMine(launchSignedIn());
        Intent pick = avatarMenu(mine, 0);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Writes a small PNG into the cache folder and returns it to the app as the picked image's
        // file Uri.
        File file = new File(mine.getCacheDir(), "album.png");
        try (OutputStream out = new FileOutputStream(file)) {
            png(out);
        }
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        String token = SpUtils.getToken(mine);
        // An uploaded avatar URL contains /uploads/; the album URL is kept so the test can see the
        // camera upload replace it.
        waitUntil(() -> avatar(token).contains("/uploads/"));
        String fromAlbum = avatar(token);
        Intent camera = avatarMenu(mine, 1);
        // The camera intent carries the FileProvider Uri where the app expects the shot.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri path begins with /camera/; the test treats the rest as a path under external
        // storage and writes the PNG there, where the camera would have saved it.
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), shot.getPath().substring("/camera/".length())))) {
            png(out);
        }
        // The camera result carries no data, since the shot is already in the requested file.
        shadowOf(mine).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> !avatar(token).equals(fromAlbum) && avatar(token).contains("/uploads/"));
    }

    @Test
    public void ownNumberIsChangedBySms() throws IOException {
        MineActivity mine = openMine(launchSignedIn());
        click(mine, R.id.mine_bjhm);
        // Confirms the dialog shown before the own number is changed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ReplaceNumActivity replace = follow(mine, ReplaceNumActivity.class);
        String mobile = "13700137002";
        type(replace, R.id.edit, mobile);
        click(replace, R.id.btn);
        // Submitting the number closes the replace screen and opens the verification screen.
        waitUntil(replace::isFinishing);
        VerificationActivity verify = follow(replace, VerificationActivity.class);
        // The prompt names the new number and a 6-digit code, and the resend countdown is already
        // running.
        assertTrue(text(verify, R.id.tel).contains(mobile) && text(verify, R.id.tel).contains("6位"));
        assertTrue(text(verify, R.id.sendcode).matches("\\(\\d+\\)"));
        ViewGroup boxes = verify.findViewById(R.id.code);
        String code = backend.lastSmsCode(mobile);
        // There is one box per code digit, and each gets one character of the SMS code.
        assertEquals(code.length(), boxes.getChildCount());
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        click(verify, R.id.btn);
        waitUntil(verify::isFinishing);
        assertEquals("本机号码已更换", ShadowToast.getTextOfLatestToast());
        // benji_mobile on the backend now holds the new number.
        assertTrue(post("method", "user.info", "token", SpUtils.getToken(verify)).contains("\"benji_mobile\":\"" + mobile + "\""));
    }

    @Test
    public void unknownTokenLeadsToLoginAndStopsTheRefresh() {
        MainActivity main = launch();
        // A token the backend does not know, with the login flag still set, acts like an expired
        // session.
        SpUtils.setToken(main, "unknown");
        SpUtils.setLogin(main, true);
        MineActivity mine = openMine(main);
        waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        // Loading the profile with that token redirects to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        SmartRefreshLayout smart = mine.findViewById(R.id.smart);
        // A pull refresh sends another request; the loop advances 100 ms per check until that
        // request also redirects.
        smart.autoRefresh();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(mine).getNextStartedActivity() != null;
        });
        // Two seconds later the refresh must have been ended, not left running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, smart.getState());
    }

    private static LoginActivity openLogin(MainActivity main) {
        click(main, R.id.mine);
        return follow(main, LoginActivity.class);
    }

    private static MineActivity openMine(MainActivity main) {
        click(main, R.id.mine);
        return follow(main, MineActivity.class);
    }

    private static LoginActivity passwordLogin(MainActivity main) {
        LoginActivity login = openLogin(main);
        type(login, R.id.edit_account, MOBILE);
        type(login, R.id.edit_password, PASSWORD);
        tap(login, R.id.register_btn);
        waitUntil(login::isFinishing);
        return login;
    }

    /** A click on a screen whose AntiShake drops repeats within a second. */
    private static void tap(Activity activity, int id) {
        // AntiShake compares with <, so a gap of exactly 1000 ms is not a repeat and the click
        // goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, id);
    }

    /** Taps the avatar, picks menu item 0 (album) or 1 (camera) and returns the intent it started. */
    private static Intent avatarMenu(MineActivity mine, int item) {
        tap(mine, R.id.img_head);
        // The menu is the latest AlertDialog; clickOnItem picks the item by its position.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        settle();
        return shadowOf(mine).getNextStartedActivity();
    }

    private static void png(OutputStream out) {
        // A 16x16 ARGB bitmap written as PNG; PNG is lossless, so the quality value is ignored.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    private static String avatar(String token) {
        String info = post("method", "user.info", "token", token);
        // Returns the raw JSON from the avatar key up to the taobao_account key, for example
        // "avatar":"…", so it relies on avatar coming first; if either key is missing, indexOf
        // gives -1 and substring throws.
        return info.substring(info.indexOf("\"avatar\""), info.indexOf("\"taobao_account\""));
    }
}
