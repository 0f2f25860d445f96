/*
 * Drives the app's number-list, number-management, timed-power and reminder screens through
 * Robolectric, and checks both what the screens show and what the server then reports. Each test
 * starts from a signed-in launcher and moves between screens with helpers inherited from AppTest.
 * The private helpers at the bottom reach a tab's list, a row by its mobile, a slot cell inside a
 * row, or the front dialog. Server state is read back with api, which posts form fields with the
 * app's stored token, so the assertions check saved effects and not only UI text.
 */
package com.velrenia.duduxiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrenia.duduxiaohao.ui.activity.CallMainActivity;
import com.velrenia.duduxiaohao.ui.activity.CreatOrderActiity;
import com.velrenia.duduxiaohao.ui.activity.GasBagActivity;
import com.velrenia.duduxiaohao.ui.activity.MainActivity;
import com.velrenia.duduxiaohao.ui.activity.MaingerActivity;
import com.velrenia.duduxiaohao.ui.activity.MineActivity;
import com.velrenia.duduxiaohao.ui.activity.MyTelActivity;
import com.velrenia.duduxiaohao.ui.activity.NameActivity;
import com.velrenia.duduxiaohao.ui.activity.NumDetailActivity;
import com.velrenia.duduxiaohao.ui.activity.PhonePowerActivity;
import com.velrenia.duduxiaohao.ui.activity.RemindActivity;
import com.velrenia.duduxiaohao.ui.adapter.MyNumAdapter;
import com.velrenia.duduxiaohao.utilss.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** My numbers, binding after the face check, managing one number, timed power, reminders. */
public class MyNumbersTest extends AppTest {
    /**
     * The tests expect the signed-in account to own all three numbers: BOUND and UNVERIFIED under
     * the second status tab, LAPSED only under the third. BOUND binds to a slot without a face
     * check; UNVERIFIED asks for one.
     */
    private static final String BOUND = "17000001111", UNVERIFIED = "17100002222", LAPSED = "17200003333";

    /**
     * Walks the three status tabs after a recreate, follows the top-up and renew buttons of an
     * in-use row, and deletes the lapsed number once the list has reloaded.
     */
    @Test
    public void myNumbersByStatusWithDeleteRenewAndTopUp() {
        MainActivity main = launchSignedIn();
        click(main, R.id.icon2);
        ActivityController<MyTelActivity> c = open(main, MyTelActivity.class);
        c.recreate(); // turned: the tabs come back, each with its own status
        settle();
        MyTelActivity tel = c.get();
        // Tab 0 lists every number, tab 1 those in use and tab 2 the lapsed one, each in the
        // server's order.
        assertEquals(List.of(BOUND, UNVERIFIED, LAPSED), mobiles(tab(tel, 0)));
        assertEquals(List.of(BOUND, UNVERIFIED), mobiles(tab(tel, 1)));
        assertEquals(List.of(LAPSED), mobiles(tab(tel, 2)));

        RecyclerView inUse = tab(tel, 1);
        // The top-up button opens GasBagActivity for that row's number, which must show the mobile
        // somewhere in its views.
        tap(row(inUse, BOUND).findViewById(R.id.jiayou));
        assertTrue(texts(follow(tel, GasBagActivity.class).getWindow().getDecorView()).contains(BOUND));
        tap(row(inUse, BOUND).findViewById(R.id.btn));
        NumDetailActivity detail = follow(tel, NumDetailActivity.class);
        // The detail screen loads its plan from the server, so the test waits for the plan text
        // before it taps renew.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("月套餐"));
        tap(byText(detail, "立即续费"));
        assertTrue(texts(follow(detail, CreatOrderActiity.class).getWindow().getDecorView()).contains("月套餐"));

        // Back on the list, it reloads after 2 s, each tab with its own status.
        c.pause().resume();
        // idleFor runs the main looper's delayed tasks up to 3 s ahead, which is past the 2 s
        // reload delay; the wait below covers the server reply that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView lapsed = tab(tel, 2);
        waitUntil(() -> mobiles(lapsed).equals(List.of(LAPSED)));

        // btn3 asks for confirmation first; only the positive answer deletes, and the row leaves
        // the list once the success toast shows.
        tap(row(lapsed, LAPSED).findViewById(R.id.btn3));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mobiles(lapsed).isEmpty());
        // A volume key press must not close the list screen.
        tel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(tel.isFinishing());
    }

    /**
     * Binding UNVERIFIED to slot index 1 first shows the real-name notice. The positive answer
     * runs the face check, which the ZIMFacade stub passes at once for any non-empty certifyId.
     */
    @Test
    public void bindsANumberToASlotAfterTheFaceCheckAndUnbindsIt() {
        MyTelActivity tel = myNumbers();
        tap(slot(tab(tel, 0), UNVERIFIED, 1));
        assertEquals("根据国家相关规定，\n绑定小号需要实名认证哦", message());
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // This value is read back from the server: the second slot now holds the number.
        assertEquals(UNVERIFIED, slots().get(1));
        // The img marker in the slot cell turns visible once the row reloads with the binding.
        waitUntil(() -> slot(tab(tel, 0), UNVERIFIED, 1).findViewById(R.id.img).getVisibility() == View.VISIBLE);

        // Tapping a slot that already holds this number offers to unbind it instead.
        tap(slot(tab(tel, 0), UNVERIFIED, 1));
        assertEquals("确定解除跟本机号的绑定关系吗", message());
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", slots().get(1));
    }

    /**
     * Shows that a failed face check leaves the slots and bind_status unchanged, and that the
     * notice comes back on the next try.
     */
    @Test
    public void onlyAVerifiedNumberBindsWithoutAPassedFaceCheck() {
        MyTelActivity tel = myNumbers();
        // No dialog is answered here, because BOUND binds straight away.
        tap(slot(tab(tel, 0), BOUND, 1));
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("", BOUND), slots());

        backend.failFaceChecks();
        tap(slot(tab(tel, 0), UNVERIFIED, 0));
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        // The failed check leaves slot 0 empty and BOUND still in slot 1.
        assertEquals(List.of("", BOUND), slots());
        // A bind_status of 0 on the server shows that UNVERIFIED was not bound.
        assertEquals(0, api("xiaohao.getinfo", "mobile", UNVERIFIED).get("bind_status").getAsInt());
        tap(slot(tab(tel, 0), UNVERIFIED, 0));
        assertEquals("根据国家相关规定，\n绑定小号需要实名认证哦", message());
        backend.reset(); // the session ends: the server refuses to start the face check
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the management screen from the dialer's card, then checks power, rename, and the links
     * for switching number and renewing.
     */
    @Test
    public void managesOneNumber() {
        ActivityController<MaingerActivity> c = mainger();
        MaingerActivity m = c.get();
        waitUntil(() -> text(m, R.id.number).equals(BOUND));
        // Until it is renamed, the screen names the number after its slot.
        assertEquals("卡槽一", text(m, R.id.numname));
        // Unchecking the box powers the number off; a server status of 0 confirms the change was
        // saved.
        click(m, R.id.check);
        waitUntil(() -> "小号已关机".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, api("xiaohao.getinfo", "mobile", BOUND).get("status").getAsInt());
        assertFalse(((CheckBox) m.findViewById(R.id.check)).isChecked());

        click(m, R.id.setname);
        NameActivity name = follow(m, NameActivity.class);
        // NameActivity finishes once the name is saved, and the management screen shows the new
        // name only after a resume reloads it.
        type(name, R.id.edit_num, "工作号");
        click(name, R.id.register_btn);
        waitUntil(name::isFinishing);
        c.pause().resume();
        waitUntil(() -> text(m, R.id.numname).equals("工作号"));

        // Each link is followed to the screen it should start.
        click(m, R.id.changenum);
        follow(m, MyTelActivity.class);
        click(m, R.id.addtime);
        NumDetailActivity detail = follow(m, NumDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("立即续费"));
    }

    /**
     * Covers four cases: a tap before the screen has loaded, a refused switch that reverts, the 3
     * s guard, and a switch after the guard has run out.
     */
    @Test
    public void switchTakesOneTapInThreeSecondsAndRevertsWhenRefused() throws InterruptedException {
        // cardTapped leaves MaingerActivity's intent queued on the dialer. The activity is built
        // here by hand so that the tap below lands before the server reply.
        Intent toMainger = shadowOf(cardTapped()).getNextStartedActivity();
        MaingerActivity m;
        synchronized (backend) { // the server answers only after this tap
            m = Robolectric.buildActivity(MaingerActivity.class, toMainger).setup().get();
            m.findViewById(R.id.setname).performClick();
        }
        // Tapping rename before the number has loaded starts nothing.
        assertNull(shadowOf(m).getNextStartedActivity());
        waitUntil(() -> text(m, R.id.number).equals(BOUND));
        CheckBox check = m.findViewById(R.id.check);

        backend.reset(); // the session ends: the server refuses the switch, which goes back
        click(m, R.id.check);
        waitUntil(check::isChecked);
        // A fresh token for the test account restores the session, so the next switch succeeds.
        SpUtils.setToken(m, backend.tokenFor(MOBILE));

        click(m, R.id.check);
        waitUntil(() -> "小号已关机".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap within 3 s of the last is refused on the device: a toast shows, the box
        // stays unchecked and the server keeps status 0.
        click(m, R.id.check);
        assertEquals("3秒内只能操作一次哦", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isChecked());
        assertEquals(0, api("xiaohao.getinfo", "mobile", BOUND).get("status").getAsInt());

        Thread.sleep(3100); // the app reads the wall clock
        click(m, R.id.check);
        waitUntil(() -> "小号已开机".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, api("xiaohao.getinfo", "mobile", BOUND).get("status").getAsInt());
    }

    /**
     * Turns on timed power, sets both times through the picker dialog, checks the server's fields,
     * then turns timed power off again.
     */
    @Test
    public void schedulesPowerOnAndOff() {
        MaingerActivity m = mainger().get();
        waitUntil(() -> text(m, R.id.openstatus).equals("未设置"));
        click(m, R.id.open);
        PhonePowerActivity p = follow(m, PhonePowerActivity.class);
        // Checking the box reveals the time rows.
        click(p, R.id.check);
        assertEquals(View.VISIBLE, p.findViewById(R.id.open).getVisibility());
        setTime(p, R.id.open, 7, 30);
        // Each saved time is shown as HH:mm; for example, hour 23 and minute 5 become 23:05.
        waitUntil(() -> text(p, R.id.openstatus).equals("07:30"));
        setTime(p, R.id.close, 23, 5);
        waitUntil(() -> text(p, R.id.closestatus).equals("23:05"));
        JsonObject info = api("xiaohao.getinfo", "mobile", BOUND);
        assertEquals(1, info.get("auto_switch").getAsInt());
        assertEquals("07:30", info.get("on_time").getAsString());
        assertEquals("23:05", info.get("off_time").getAsString());

        // Unchecking clears the schedule on the server, giving auto_switch 0 and an empty on_time.
        click(p, R.id.check);
        waitUntil(() -> "定时开关机已关闭".equals(ShadowToast.getTextOfLatestToast()));
        info = api("xiaohao.getinfo", "mobile", BOUND);
        assertEquals(0, info.get("auto_switch").getAsInt());
        assertEquals("", info.get("on_time").getAsString());
    }

    /**
     * Binds BOUND to the second slot through the API, then checks that the reminder screen lists
     * only that slot and saves its switch.
     */
    @Test
    public void remindersPerBoundSlot() {
        MainActivity main = launchSignedIn();
        // kacao_list holds the account's slots in order, so index 1 is the second slot, whose id
        // the bind call needs.
        String second = api("user.info").getAsJsonArray("kacao_list").get(1).getAsJsonObject().get("id").getAsString();
        api("xiaohao.bindswitch", "mobile", BOUND, "kacao_id", second); // only 卡槽二 holds a number
        click(main, R.id.mine);
        MineActivity mine = follow(main, MineActivity.class);
        click(mine, R.id.mine_xhld);
        RemindActivity r;
        synchronized (backend) { // a tap before the server answers does nothing
            r = follow(mine, RemindActivity.class);
            r.findViewById(R.id.xiaohao2).performClick();
        }
        // Only a slot that holds a number gets its row. The first slot is empty, so xiaohao1 stays
        // hidden.
        waitUntil(() -> r.findViewById(R.id.xiaohao2).getVisibility() == View.VISIBLE);
        assertEquals("卡槽二", text(r, R.id.name2));
        assertEquals(View.GONE, r.findViewById(R.id.xiaohao1).getVisibility());
        CheckBox check2 = r.findViewById(R.id.check2);
        // Reminders start switched on for the bound slot.
        assertTrue(check2.isChecked());

        // Tapping the row flips its check box at once, before the server replies; is_tixing 0 on
        // the server confirms the save.
        click(r, R.id.xiaohao2);
        assertFalse(check2.isChecked());
        waitUntil(() -> api("user.info").getAsJsonArray("kacao_list").get(1).getAsJsonObject().get("is_tixing").getAsInt() == 0);

        backend.reset(); // the session ends: the server refuses the next switch
        // This tap checks the box again, and the server's refusal has to uncheck it.
        click(r, R.id.xiaohao2);
        waitUntil(() -> !check2.isChecked());
    }

    // ---- helpers ----

    private MyTelActivity myNumbers() {
        MainActivity main = launchSignedIn();
        click(main, R.id.icon2);
        return follow(main, MyTelActivity.class);
    }

    /** Launcher → dialer → the bound card tapped again, which starts its management screen. */
    private CallMainActivity cardTapped() {
        MainActivity main = launchSignedIn();
        // These permissions are granted first so that the dialer does not ask for them during the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.icon4);
        CallMainActivity call = follow(main, CallMainActivity.class);
        // card1 shows the slot name only after the dialer has loaded the account's slots, so the
        // tap waits for that text.
        waitUntil(() -> text(call, R.id.card1).equals("卡槽一"));
        call.findViewById(R.id.card1).performClick();
        return call;
    }

    private ActivityController<MaingerActivity> mainger() {
        return open(cardTapped(), MaingerActivity.class);
    }

    /** Picks the status tab and returns its list. */
    private static RecyclerView tab(MyTelActivity tel, int i) {
        ((View) ((SlidingTabLayout) tel.findViewById(R.id.tablayout)).getTitleView(i).getParent()).performClick();
        // Clicking the parent of the tab's title selects the tab, and settle lets the pager switch
        // pages.
        settle();
        // Only the shown page's fragment is expected to report a true user-visible hint, so the
        // first match is taken as the selected tab.
        for (Fragment f : tel.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) return f.getView().findViewById(R.id.recycle);
        }
        // If no fragment reports a true hint, the test fails here.
        throw new AssertionError("no tab shown");
    }

    /**
     * Walks the adapter until getItem returns null, which BaseQuickAdapter does past the end of
     * its data, so footer and empty rows are never counted.
     */
    private static List<String> mobiles(RecyclerView list) {
        MyNumAdapter a = (MyNumAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; a.getItem(i) != null; i++) out.add(a.getItem(i).getMobile());
        return out;
    }

    /**
     * An unknown mobile gives index -1 and no holder. Scrolling first lays the row out, because
     * findViewHolderForAdapterPosition returns null for a row that has no view.
     */
    private static View row(RecyclerView list, String mobile) {
        int at = mobiles(list).indexOf(mobile);
        list.scrollToPosition(at);
        settle();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The card-slot cell `i` of a number's row. */
    private static View slot(RecyclerView list, String mobile, int i) {
        // Each row holds its own list of slot cells under the same recycle id, so the search stays
        // within that row.
        return ((RecyclerView) row(list, mobile).findViewById(R.id.recycle)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void tap(View v) {
        v.performClick();
        settle();
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case. The
     * first match is used, and no match throws.
     */
    private static View byText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static String message() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The latest dialog must be an AlertDialog; the caller passes one of DialogInterface's
     * standard button ids.
     */
    private static void answer(int button) {
        Dialog d = latestDialog();
        ((AlertDialog) d).getButton(button).performClick();
        settle();
    }

    /**
     * The time dialog holds the app's own hour and minute pickers. NumberPicker.setValue does not
     * call the change listener, so the values take effect only when btn2 confirms them.
     */
    private static void setTime(PhonePowerActivity p, int row, int hour, int minute) {
        click(p, row);
        Dialog d = latestDialog();
        ((NumberPicker) d.findViewById(R.id.hour)).setValue(hour);
        ((NumberPicker) d.findViewById(R.id.minute)).setValue(minute);
        d.findViewById(R.id.btn2).performClick();
        settle();
    }

    /** The mobile held by each card slot, as the server has it. */
    private static List<String> slots() {
        // The order follows the server's kacao_list, so index 0 is the first slot; an empty string
        // marks a slot with no number.
        List<String> out = new ArrayList<>();
        api("user.info").getAsJsonArray("kacao_list").forEach(s -> out.add(s.getAsJsonObject().get("mobile").getAsString()));
        return out;
    }

    /** Asks the server as the signed-in user; returns `data`. */
    private static JsonObject api(String method, String... kv) {
        try {
            // The token is the one the app last stored through SpUtils, so setToken in a test
            // changes which session these calls use.
            StringBuilder body = new StringBuilder("method=" + method + "&token="
                    + SpUtils.getToken(RuntimeEnvironment.getApplication()));
            // kv alternates names and values. Only the values are URL-encoded, and an odd count
            // throws on the missing last value.
            for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection h = (HttpURLConnection) new URL("https://api.example/api").openConnection();
            h.setDoOutput(true);
            try (OutputStream o = h.getOutputStream()) { o.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
            String json = new String(h.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
        } catch (Exception e) {
            // Any failure, including a reply that is not JSON, is rethrown unchecked and fails the
            // test.
            throw new RuntimeException(e);
        }
    }
}
