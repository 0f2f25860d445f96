/*
 * Drives the app's buying flows end to end: each test launches the home screen, signed in or not,
 * and walks through the screens by tapping list rows and buttons found by their shown text. It
 * checks both what the screens show and what the backend reports to API calls made directly as the
 * seeded user. The helpers build on each other: confirm() reaches the order confirmation, unpaid()
 * leaves an order waiting for payment, and payBy() with wechat() completes a payment. A test
 * primes the WeChat answer with WXAPIFactory.answerNextPay, and the server-side payment with
 * backend.markPaid, before the app's pay request goes out. The tall screen qualifier lets long
 * lists lay out fully, so rows deep in a list are shown and can be found.
 */
package com.velrenia.duduxiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velrenia.duduxiaohao.ui.activity.CouponActivity;
import com.velrenia.duduxiaohao.ui.activity.CreatOrderActiity;
import com.velrenia.duduxiaohao.ui.activity.GasBagActivity;
import com.velrenia.duduxiaohao.ui.activity.MainActivity;
import com.velrenia.duduxiaohao.ui.activity.MineActivity;
import com.velrenia.duduxiaohao.ui.activity.MyTelActivity;
import com.velrenia.duduxiaohao.ui.activity.NumDetailActivity;
import com.velrenia.duduxiaohao.ui.activity.OrderActivity;
import com.velrenia.duduxiaohao.ui.activity.OrderDetailActivity;
import com.velrenia.duduxiaohao.ui.activity.PayResultActivity;
import com.velrenia.duduxiaohao.ui.activity.SearchResultActivity;
import com.velrenia.duduxiaohao.ui.activity.SuperNumActivity;
import com.velrenia.duduxiaohao.ui.activity.WebviewActivity;
import com.velrenia.duduxiaohao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;


/** Find a number, buy it, pay, renew, top up, coupons, orders and the payment result. */
@Config(qualifiers = "w400dp-h3000dp")
public class BuyTest extends AppTest {

    /**
     * Collects every visible non-empty text in the activity window's view tree, in tree order, so
     * a test can look for a message or pull numbers out of it.
     */
    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The numbers for sale a screen lists. */
    static List<String> numbers(Activity a) {
        // Keeps only texts made of 1 followed by ten digits, drops duplicates and sorts, so lists
        // compare by content whatever the row order; a row showing 13888888888 twice counts once.
        return shown(a).stream().filter(t -> t.matches("1\\d{10}")).distinct().sorted().collect(Collectors.toList());
    }

    /**
     * Searches depth-first for the first shown TextView whose text equals the given one exactly,
     * and returns null when none matches; callers turn that null into an assertion failure.
     */
    static View find(View v, String text) {
        // isShown() also requires every ancestor to be visible, so texts on hidden pages or in
        // collapsed views are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The list row showing this text. */
    static View row(View root, String text) {
        // Climbs from the matched text up to the direct child of the RecyclerView, which is the
        // row the adapter listens on; the text must therefore sit inside a RecyclerView row.
        View v = find(root, text);
        assertNotNull("not shown: " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the list row that shows this text. */
    static void tap(View root, String text) {
        // settle() lets the screen or request that the row starts run before the caller checks
        // anything.
        row(root, text).performClick();
        settle();
    }

    static void tap(Activity a, String text) {
        // The activity's decor view holds only the screen itself; a dialog has its own window, so
        // dialogs are searched through dialog() instead.
        tap(a.getWindow().getDecorView(), text);
    }

    /** Presses the button showing this text. */
    static void press(Activity a, String text) {
        // Unlike tap, clicks the matched view itself rather than its list row, which suits buttons
        // that carry their own listener.
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, v);
        v.performClick();
        settle();
    }

    static View dialog() {
        // Gives the root of the latest dialog's window, for searching sheets such as the operator,
        // rule, area and pay-way pickers.
        return latestDialog().getWindow().getDecorView();
    }

    /** The server's answer to an API call of the signed-in user. */
    static JsonObject api(String method, String... kv) {
        // Goes around the app by posting straight to the backend with the seeded user's token, so
        // it shows server state the app may not display.
        return asUser(method, kv);
    }

    static String balance() throws Exception {
        // Reads data.balance as a string; before any payment the seeded user's balance reads
        // 200.00, as unpaidAlipayAndWechatAnswers checks.
        return api("user.info").getAsJsonObject("data").get("balance").getAsString();
    }

    /** From the home list through the number's detail and the purchase agreement to the order confirmation. */
    static CreatOrderActiity confirm(MainActivity main, String mobile, String taocan) {
        tap(main, mobile);
        NumDetailActivity detail = follow(main, NumDetailActivity.class);
        // A package row must be picked before buying; numberDetailPackagesAndAgreement checks that
        // the picked row's button text changes.
        tap(detail, taocan);
        press(detail, "立即购买");
        // The buy button opens the purchase agreement dialog, and its btn goes on to the
        // confirmation; follow then checks which screen was started.
        latestDialog().findViewById(R.id.btn).performClick();
        return follow(detail, CreatOrderActiity.class);
    }

    /** Places an order without the balance and leaves the pay-way sheet: the order waits for payment. */
    static String unpaid(MainActivity main, String mobile, String taocan) {
        CreatOrderActiity order = confirm(main, mobile, taocan);
        // With the balance option left off, the pay button opens the pay-way sheet, and cancel
        // closes it; the order the app placed stays waiting for payment.
        click(order, R.id.btn);
        latestDialog().findViewById(R.id.cancel).performClick();
        // The server's newest order number identifies the order just placed.
        return backend.lastOrderNo();
    }

    /** Picks a way in the pay-way sheet. */
    static void payBy(String way) {
        // Clicks the text matching the way inside the latest dialog; find returns null when that
        // way isn't shown there.
        find(dialog(), way).performClick();
        settle();
    }

    /** WeChat's answer, once the app's request has reached it. */
    static void wechat(Activity from) {
        // The app's pay request reaches WeChat off the main thread, so the main looper is run
        // until the app starts its next screen. That screen is then opened as WXPayEntryActivity,
        // where the primed answer is expected to arrive.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        follow(from, WXPayEntryActivity.class);
    }

    static int state(String no) throws Exception {
        // Reads data.order_unified_status from the server's order info; the tests expect 1 while
        // an order is still unpaid after failed attempts.
        return api("xiaohaoOrder.getinfo", "out_trade_no", no).getAsJsonObject("data").get("order_unified_status").getAsInt();
    }

    /** The detail of the order that my orders list for this number. */
    static OrderDetailActivity orderDetail(MainActivity main, String mobile) {
        OrderActivity orders = orders(main);
        // Taps the first row showing the number in the all tab, so the caller should have only one
        // order for that number.
        tap(orders, mobile);
        return follow(orders, OrderDetailActivity.class);
    }

    /** My orders, all tab. */
    static OrderActivity orders(MainActivity main) {
        // Reaches my orders through the profile screen, and follow checks each screen on the way.
        click(main, R.id.mine);
        MineActivity mine = follow(main, MineActivity.class);
        click(mine, R.id.myorder);
        return follow(mine, OrderActivity.class);
    }

    /** The numbers that tab i of my orders lists. */
    static List<String> orderTab(OrderActivity orders, int i) {
        ((View) ((SlidingTabLayout) orders.findViewById(R.id.tablayout)).getTitleView(i).getParent()).performClick();
        // The tab was selected through the parent of its title view, the clickable tab; settling
        // lets that tab's page load.
        settle();
        // The shown tab is the fragment whose user-visible hint is set; its numbers keep view
        // order and, unlike numbers(), are not sorted.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) return texts(f.getView()).stream().filter(t -> t.matches("1\\d{10}")).distinct().collect(Collectors.toList());
        }
        // Reached only if no fragment reports itself visible.
        throw new AssertionError("no tab shown");
    }

    /** My numbers. */
    static MyTelActivity myNumbers(MainActivity main) {
        // icon2 on the home screen opens my numbers.
        click(main, R.id.icon2);
        return follow(main, MyTelActivity.class);
    }

    @Test
    public void homeListsFiltersAndSearches() {
        MainActivity main = launch();
        // Advances the clock four seconds so that the banner and the first list page have time to
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The banner's first child holds a container whose children are the pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        // Only the page at left edge 0, the one in view, is clicked, so the test doesn't depend on
        // which page the banner has moved to.
        for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).getLeft() == 0) pages.getChildAt(i).performClick();
        WebviewActivity web = follow(main, WebviewActivity.class);
        // The clicked banner's link reaches the web view; the test checks the end of its last
        // loaded URL.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl().endsWith("act_dts?activity_id=5"));

        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        // The first page lists ten numbers; loading more adds three, for 13.
        assertEquals(10, numbers(main).size());
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals("the second page follows", 13, numbers(main).size());
        // Picking an operator narrows the list to that operator's five numbers.
        click(main, R.id.company);
        tap(dialog(), "中国电信");
        assertEquals(List.of("17733221100", "18022223333", "18100000520", "18912345555", "19955556789"), numbers(main));
        // btn2 confirms the chosen rule; with both filters the list goes from five numbers to two.
        click(main, R.id.law);
        tap(dialog(), "AAAA");
        latestDialog().findViewById(R.id.btn2).performClick();
        settle();
        assertEquals("rule and operator combine", List.of("18022223333", "18912345555"), numbers(main));
        // A refresh reloads page one, and the same two numbers show that both filters went with
        // the new request.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals("a refresh keeps the filters", List.of("18022223333", "18912345555"), numbers(main));
        // Reopening the rule dialog and confirming without a tap keeps AAAA selected.
        click(main, R.id.law);
        latestDialog().findViewById(R.id.btn2).performClick();
        settle();
        assertEquals("confirming the preselected rule keeps it", List.of("18022223333", "18912345555"), numbers(main));

        // Children 0 to 10 of inputview are digit cells and child 11 is the search button.
        ViewGroup input = main.findViewById(R.id.inputview);
        String pattern = "138____8888";
        // Each underscore leaves its cell empty as a free digit, so 138____8888 fixes the first
        // three and last four digits and matches only 13888888888.
        for (int i = 0; i < 11; i++) ((TextView) input.getChildAt(i)).setText(pattern.charAt(i) == '_' ? "" : pattern.substring(i, i + 1));
        input.getChildAt(11).performClick();
        SearchResultActivity search = follow(main, SearchResultActivity.class);
        assertEquals(List.of("13888888888"), numbers(search));
    }

    @Test
    public void searchByKeywordWithFilter() {
        MainActivity main = launch();
        click(main, R.id.tv_search);
        SearchResultActivity search = follow(main, SearchResultActivity.class);
        // A keyword search for a province lists seven numbers, less than one page.
        type(search, R.id.edit, "广东");
        click(search, R.id.search);
        assertEquals(7, numbers(search).size());
        // Searching for 1 matches more than a page: ten numbers show first and loading more
        // reaches 13, so paging started over for the new keyword.
        type(search, R.id.edit, "1");
        click(search, R.id.search);
        assertEquals(10, numbers(search).size());
        ((SmartRefreshLayout) search.findViewById(R.id.refresh)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals("a new search pages again", 13, numbers(search).size());
        // The operator filter applies to the search results, leaving four numbers.
        click(search, R.id.company);
        tap(dialog(), "中国联通");
        assertEquals(List.of("13066667777", "15612121212", "15655512345", "18600008888"), numbers(search));
    }

    @Test
    public void numberPatternSearch() {
        MainActivity main = launch();
        // icon3 opens the search screen with the digit-pattern field edit2.
        click(main, R.id.icon3);
        SearchResultActivity search = follow(main, SearchResultActivity.class);
        // The digits match at the end of a number: 8888 ends both 13888888888 and 18600008888.
        type(search, R.id.edit2, "8888");
        click(search, R.id.search);
        assertEquals("tail digits", List.of("13888888888", "18600008888"), numbers(search));
        // 1234 ends no listed number, so the list is empty and the empty-result text shows; 12345
        // ends 15655512345.
        type(search, R.id.edit2, "1234");
        click(search, R.id.search);
        assertEquals(List.of(), numbers(search));
        assertTrue(shown(search).contains("暂无搜索结果，换个号码试试吧"));
        type(search, R.id.edit2, "12345");
        click(search, R.id.search);
        assertEquals(List.of("15655512345"), numbers(search));
    }

    @Test
    public void superNumbersByArea() throws Exception {
        MainActivity main = launch();
        // icon1 opens the super numbers screen, which first lists ten numbers.
        click(main, R.id.icon1);
        SuperNumActivity sup = follow(main, SuperNumActivity.class);
        assertEquals(10, numbers(sup).size());
        // In the area picker, tapping 北京 moves on to its cities, province goes back to the
        // province list, then 广东 and 深圳 are picked and queding confirms.
        click(sup, R.id.address);
        tap(dialog(), "北京");
        latestDialog().findViewById(R.id.province).performClick();
        settle();
        tap(dialog(), "广东");
        tap(dialog(), "深圳");
        latestDialog().findViewById(R.id.queding).performClick();
        settle();
        // Three numbers belong to that area.
        assertEquals(List.of("13900006666", "18600008888", "19955556789"), numbers(sup));
        // With the server stopped, the pull-to-refresh must still return to its idle state.
        assertEquals("a refresh that can't reach the server ends", RefreshState.None, refreshOffline(sup.findViewById(R.id.refresh)));
    }

    /**
     * Uses a short screen so the list can scroll, unlike the class's tall one.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void superNumbersScrollWhileAFilterLoads() {
        MainActivity main = launch();
        click(main, R.id.icon1);
        SuperNumActivity sup = follow(main, SuperNumActivity.class);
        click(sup, R.id.company);
        synchronized (backend) { // on a phone's screen the list scrolls before the filtered page arrives
            tap(dialog(), "中国电信");
            ((RecyclerView) sup.findViewById(R.id.recycle)).scrollBy(0, 300);
        }
        // Both the tap and the scroll happen while the test holds the backend object's monitor;
        // afterwards the scrolled list must still show the operator's number 17733221100.
        settle();
        assertTrue(numbers(sup).contains("17733221100"));
    }

    @Test
    public void numberDetailPackagesAndAgreement() {
        MainActivity main = launchSignedIn();
        tap(main, "13888888888");
        NumDetailActivity detail = follow(main, NumDetailActivity.class);
        // The detail screen shows the number's other fees as ¥88.0.
        assertEquals("¥88.0", text(detail, R.id.qitafeiyong));
        tap(detail, "年套餐");
        // The picked package row's btn switches to the selected text.
        assertEquals("已选择", ((TextView) row(detail.getWindow().getDecorView(), "年套餐").findViewById(R.id.btn)).getText().toString());
        press(detail, "立即购买");
        // Buying first shows the agreement dialog, and its btn goes on to the order confirmation.
        assertTrue(latestDialog().isShowing());
        latestDialog().findViewById(R.id.btn).performClick();
        CreatOrderActiity order = follow(detail, CreatOrderActiity.class);
        assertEquals("年套餐", text(order, R.id.name));
        // The year package's 98 plus the 88 in other fees gives ¥186.00.
        assertEquals("¥186.00", text(order, R.id.payprice));
    }

    @Test
    public void buyPayingFromBalance() throws Exception {
        MainActivity main = launchSignedIn();
        CreatOrderActiity order = confirm(main, "13900006666", "月套餐");
        // The coupon field reports one usable coupon for this order.
        assertEquals("有1可用", text(order, R.id.coupon));
        // yuepayrela turns on paying from the balance; 40 is within 200, so the pay button
        // completes the order without the pay-way sheet.
        click(order, R.id.yuepayrela);
        click(order, R.id.btn);
        PayResultActivity result = follow(order, PayResultActivity.class);
        assertEquals("¥40.00", text(result, R.id.money));
        // 200 less 40 leaves 160.00 on the server, and the server now reports the number as the
        // user's.
        assertEquals("160.00", balance());
        assertEquals("13900006666", api("xiaohao.getinfo", "mobile", "13900006666").getAsJsonObject("data").get("mobile").getAsString());
        ((ViewGroup) result.findViewById(R.id.titlebar)).getChildAt(0).performClick();
        // The titlebar's first child, the back control, finishes the result screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void renewOwnedNumber() throws Exception {
        MainActivity main = launchSignedIn();
        MyTelActivity mine = myNumbers(main);
        // The row's btn in my numbers opens the detail for renewal, whose button goes straight to
        // the confirmation without the agreement dialog.
        row(mine.getWindow().getDecorView(), "17000001111").findViewById(R.id.btn).performClick();
        NumDetailActivity detail = follow(mine, NumDetailActivity.class);
        tap(detail, "月套餐");
        press(detail, "立即续费");
        CreatOrderActiity order = follow(detail, CreatOrderActiity.class);
        click(order, R.id.btn);
        // Cancelling the pay-way sheet leaves the renewal unpaid, to be paid later from the order
        // detail.
        latestDialog().findViewById(R.id.cancel).performClick();
        String no = backend.lastOrderNo();
        OrderDetailActivity unpaid = orderDetail(main, "17000001111");
        press(unpaid, "立即支付");
        // Primes a successful WeChat answer before the app's pay request; markPaid then records
        // the payment on the server so the app finds the order paid after the answer.
        WXAPIFactory.answerNextPay(BaseResp.ErrCode.ERR_OK);
        payBy("微信支付");
        assertTrue(backend.markPaid(no));
        wechat(unpaid);
        // A paid order closes its detail screen, and the server shows 90 remaining days for the
        // number.
        assertTrue(unpaid.isFinishing());
        assertEquals("90", api("xiaohao.getinfo", "mobile", "17000001111").getAsJsonObject("data").get("rest_days").getAsString());
    }

    @Test
    public void topUpPack() throws Exception {
        MainActivity main = launchSignedIn();
        MyTelActivity mine = myNumbers(main);
        // The row's jiayou opens the top-up packs for that number.
        row(mine.getWindow().getDecorView(), "17000001111").findViewById(R.id.jiayou).performClick();
        GasBagActivity gas = follow(mine, GasBagActivity.class);
        tap(gas, "300分钟");
        // The 300-minute pack costs ¥25.00.
        assertEquals("¥25.00", text(gas, R.id.payprice));
        click(gas, R.id.btn);
        WXAPIFactory.answerNextPay(BaseResp.ErrCode.ERR_OK);
        payBy("微信支付");
        assertTrue(backend.markPaid(backend.lastOrderNo()));
        wechat(gas);
        // After the payment, the top-up screen opens the paid order's detail.
        OrderDetailActivity paid = follow(gas, OrderDetailActivity.class);
        assertEquals("已付款", text(paid, R.id.orderstatus));
        assertEquals("¥25.00", text(paid, R.id.payprice));
        // After the pack, the server reports 380 for the number's phone_long.
        assertEquals(380, api("xiaohao.getinfo", "mobile", "17000001111").getAsJsonObject("data").get("phone_long").getAsInt());
    }

    @Test
    public void couponsExchangeClaimAndPick() throws Exception {
        MainActivity main = launchSignedIn();
        CreatOrderActiity order = confirm(main, "18912345555", "年套餐");
        // At first no coupon can be used on this order.
        assertEquals("暂无可用卡券", text(order, R.id.coupon));
        click(order, R.id.coupon);
        CouponActivity coupons = follow(order, CouponActivity.class);
        // The list also shows coupons marked as unusable.
        assertTrue(shown(coupons).contains("不可使用"));
        ((SmartRefreshLayout) coupons.findViewById(R.id.smart)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Loading more when there is only one page makes the footer show its no-more text; the
        // clock is advanced without settle.
        assertTrue("the list has no more pages", shown(coupons).contains("No More Data"));
        // Exchanging the code adds a coupon to claim, and claiming it turns its button into the
        // use-now one.
        type(coupons, R.id.search, "DUDU-VIP-30");
        click(coupons, R.id.btn);
        row(coupons.getWindow().getDecorView(), "立即领取").findViewById(R.id.useNow).performClick();
        settle();
        row(coupons.getWindow().getDecorView(), "立即使用").findViewById(R.id.useNow).performClick();
        // Using a coupon finishes the list with result code 10, which receiveResult hands back to
        // the confirmation as the system would.
        assertEquals(10, shadowOf(coupons).getResultCode());
        shadowOf(order).receiveResult(coupons.getIntent(), 10, shadowOf(coupons).getResultIntent());
        // The coupon brings the 186 order down to ¥68.00; the balance then covers all 68, leaving
        // 200 - 68 = 132.00.
        assertEquals("¥68.00", text(order, R.id.payprice));
        click(order, R.id.yuepayrela);
        assertEquals("¥68.00", text(order, R.id.yuepayprice));
        assertEquals("¥0.00", text(order, R.id.payprice));
        click(order, R.id.btn);
        follow(order, PayResultActivity.class);
        assertEquals("132.00", balance());
        // Coupons opened from the profile screen must also end their refresh while the server is
        // stopped.
        click(main, R.id.mine);
        MineActivity mine = follow(main, MineActivity.class);
        click(mine, R.id.mine_kj);
        coupons = follow(mine, CouponActivity.class);
        assertEquals("a refresh that can't reach the server ends", RefreshState.None, refreshOffline(coupons.findViewById(R.id.smart)));
    }

    @Test
    public void orderAndBalanceArithmetic() {
        MainActivity main = launchSignedIn();
        CreatOrderActiity order = confirm(main, "13888888888", "年套餐");
        click(order, R.id.yuepayrela);
        // First order: all 186 comes from the 200 balance, leaving 14.
        assertEquals("package 98 + other fees 88", "¥186.00", text(order, R.id.yuepayprice));
        assertEquals("¥0.00", text(order, R.id.payprice));
        click(order, R.id.btn);
        follow(order, PayResultActivity.class);
        order = confirm(main, "13900006666", "月套餐");
        click(order, R.id.yuepayrela);
        // Second order of 40: the 14 left is used, and 40 - 14 = 26 remains to pay.
        assertEquals("the balance left covers part", "¥14.00", text(order, R.id.yuepayprice));
        assertEquals("¥26.00", text(order, R.id.payprice));
        // Turning the balance off again restores the full ¥40.00.
        click(order, R.id.yuepayrela);
        assertEquals("¥40.00", text(order, R.id.payprice));
    }

    @Test
    public void ordersCancelAndDelete() throws Exception {
        MainActivity main = launchSignedIn();
        String no = unpaid(main, "13900006666", "月套餐");
        click(main, R.id.mine);
        MineActivity mine = follow(main, MineActivity.class);
        click(mine, R.id.myorder);
        // open keeps the controller so the screen can be recreated, as on a rotation.
        ActivityController<OrderActivity> turned = open(mine, OrderActivity.class);
        turned.recreate();
        settle();
        // Tab 2 lists the waiting order and tab 1 lists nothing, so recreating the screen kept
        // each tab's status.
        assertEquals("turned, each tab keeps its status", List.of("13900006666"), orderTab(turned.get(), 2));
        assertEquals(List.of(), orderTab(turned.get(), 1));
        // Switches back to tab 2 so the order's row is shown for tapping.
        orderTab(turned.get(), 2);
        tap(turned.get(), "13900006666");
        OrderDetailActivity detail = follow(turned.get(), OrderDetailActivity.class);
        assertEquals("待付款", text(detail, R.id.orderstatus));
        // A fresh order shows 14 whole minutes left to pay.
        assertTrue(text(detail, R.id.shengyushijian).startsWith("剩余支付时间：14分"));
        // Cancelling changes the status and turns btn_queding into the pay-again button.
        click(detail, R.id.btn_cancle);
        assertEquals("已取消", text(detail, R.id.orderstatus));
        assertEquals("重新支付订单", text(detail, R.id.btn_queding));
        press(detail, "删除");
        // The delete confirmation's positive button deletes the order; the detail finishes and the
        // server's getinfo for it then fails.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(detail.isFinishing());
        assertFalse(api("xiaohaoOrder.getinfo", "out_trade_no", no).get("status").getAsBoolean());
    }

    @Test
    public void expiredOrder() {
        MainActivity main = launchSignedIn();
        String no = unpaid(main, "13900006666", "月套餐");
        // After aging by 840, the detail shows 0 minutes left to pay.
        backend.ageOrder(no, 840);
        OrderDetailActivity detail = orderDetail(main, "13900006666");
        assertTrue(text(detail, R.id.shengyushijian).startsWith("剩余支付时间：0分"));
        // Aging by 60 more and running the clock 61 seconds lets the screen's countdown run out
        // and show the order as cancelled; the server then refuses payment.
        backend.ageOrder(no, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("已取消", text(detail, R.id.orderstatus));
        assertFalse("the server no longer takes payment", backend.markPaid(no));
        // The pay-again button starts a new confirmation for the same number.
        click(detail, R.id.btn_queding);
        CreatOrderActiity order = follow(detail, CreatOrderActiity.class);
        assertEquals("13900006666", text(order, R.id.telnum));
    }

    @Test
    public void repayWithCouponAndResultPage() throws Exception {
        MainActivity main = launchSignedIn();
        unpaid(main, "13900006666", "月套餐");
        OrderActivity orders = orders(main);
        tap(orders, "13900006666");
        OrderDetailActivity detail;
        synchronized (backend) { // taps before the order's detail arrives do nothing
            detail = follow(orders, OrderDetailActivity.class);
            // These taps come before the order's detail has loaded; the unchecked box afterwards
            // shows they had no effect.
            detail.findViewById(R.id.relapayyue).performClick();
            // Runs the first tap's work on the main looper before the second tap.
            shadowOf(Looper.getMainLooper()).idle();
            detail.findViewById(R.id.coupon).performClick();
        }
        // Runs the main looper until the order's number shows, which marks that the detail has
        // arrived.
        waitUntil(() -> text(detail, R.id.num).equals("13900006666"));
        assertFalse(((CheckBox) detail.findViewById(R.id.check)).isChecked());
        click(detail, R.id.coupon);
        CouponActivity coupons = follow(detail, CouponActivity.class);
        row(coupons.getWindow().getDecorView(), "立即使用").findViewById(R.id.useNow).performClick();
        // Hands the coupon screen's result back with code 10.
        shadowOf(detail).receiveResult(coupons.getIntent(), 10, shadowOf(coupons).getResultIntent());
        assertEquals("40 less the 10 coupon", "¥30.00", text(detail, R.id.payprice));
        click(detail, R.id.relapayyue);
        // With the balance on, all 30 comes from it and nothing is left to pay; 200 - 30 = 170.00.
        assertEquals("¥30.00", text(detail, R.id.yuepay));
        assertEquals("¥0.00", text(detail, R.id.payprice));
        click(detail, R.id.btn_queding);
        PayResultActivity result = follow(detail, PayResultActivity.class);
        assertEquals("¥30.00", text(result, R.id.money));
        assertEquals("170.00", balance());
        // The result screen's btn opens the paid order's detail.
        click(result, R.id.btn);
        OrderDetailActivity paid = follow(result, OrderDetailActivity.class);
        assertEquals("已付款", text(paid, R.id.orderstatus));
    }

    @Test
    public void unpaidAlipayAndWechatAnswers() throws Exception {
        MainActivity main = launchSignedIn();
        CreatOrderActiity order = confirm(main, "13900006666", "月套餐");
        // The pay button without the balance opens the pay-way sheet for the first order.
        click(order, R.id.btn);
        String first = backend.lastOrderNo();
        payBy("支付宝支付");
        // The Alipay attempt ends in a failure toast, and the order's status stays 1.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, state(first));
        // A cancelled WeChat answer shows its toast and keeps the confirmation open; the order
        // named by backend.lastOrderNo() stays unpaid and the balance stays at 200.00.
        click(order, R.id.btn);
        WXAPIFactory.answerNextPay(BaseResp.ErrCode.ERR_USER_CANCEL);
        payBy("微信支付");
        wechat(order);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
        assertEquals(1, state(backend.lastOrderNo()));
        assertEquals("200.00", balance());

        // The third attempt succeeds: markPaid returns true only if the order was not paid yet,
        // and the app then opens a detail that shows the order as paid, with that order number.
        click(order, R.id.btn);
        WXAPIFactory.answerNextPay(BaseResp.ErrCode.ERR_OK);
        payBy("微信支付");
        assertTrue("only the test's own call pays", backend.markPaid(backend.lastOrderNo()));
        wechat(order);
        OrderDetailActivity paid = follow(order, OrderDetailActivity.class);
        assertEquals("已付款", text(paid, R.id.orderstatus));
        assertEquals(backend.lastOrderNo(), text(paid, R.id.orderid));
    }
}
