/*
 * Drives the dialer screen, its call log, contacts and SMS tabs, and the contact, call and SMS
 * detail screens under Robolectric. The backend comes from AppTest, and the Contacts provider
 * serves the PEOPLE array. Each test signs in through dialer(), which stores a token and the login
 * flag and then opens CallMainActivity from the launcher icon. Helpers then find views, wait for
 * asynchronous loads with waitUntil or settle, and confirm server-side effects with api and count
 * calls to the backend. deviceContacts runs before every test: it restores the one PEOPLE entry a
 * test rewrites, registers the provider and grants permissions.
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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.peopleutil.Contact;
import com.velrenia.duduxiaohao.ui.activity.CallMainActivity;
import com.velrenia.duduxiaohao.ui.activity.CommunicationDetailActivity;
import com.velrenia.duduxiaohao.ui.activity.MainActivity;
import com.velrenia.duduxiaohao.ui.activity.MyTelActivity;
import com.velrenia.duduxiaohao.ui.activity.RecommendDetailActivity;
import com.velrenia.duduxiaohao.ui.activity.SMSDetailActivity;
import com.velrenia.duduxiaohao.ui.fragment.CallFragment1;
import com.velrenia.duduxiaohao.ui.fragment.CallFragment2;
import com.velrenia.duduxiaohao.ui.fragment.CallFragment3;
import com.velrenia.duduxiaohao.utilss.SpUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Calls and messages: the dialer, call log, contacts, SMS and the detail screens. */
public class CallsTest extends AppTest {
    /**
     * Every call the app places is expected to start ACTION_CALL with tel:MINE, whichever number
     * was dialed; ZHANG and LI are the two contacts' numbers, and Zhang Wei owns a second landline
     * row under the same contact id 1.
     */
    private static final String MINE = "17000001111", ZHANG = "13512345678", LI = "13698765432";
    /** The device's contacts in sort order: contact id, name, number. */
    private static final String[][] PEOPLE = {{"2", "Li Na", LI}, {"1", "Zhang Wei", ZHANG}, {"1", "Zhang Wei", "02088886666"}};

    /** Robolectric has no contacts provider: this one serves PEOPLE for the contacts URIs the app reads. */
    public static class Contacts extends ContentProvider {
        /**
         * The first path segment picks the table: "contacts" with further segments is a photo
         * request, "contacts" alone lists people, and any other path is read as phone data rows.
         * For example, a phone query with selection "contact_id=1" returns both Zhang Wei rows,
         * while the people query returns Li Na and then Zhang Wei once.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<String> path = uri.getPathSegments();
            boolean people = path.get(0).equals("contacts");
            if (people && path.size() > 1) { // a photo: Robolectric's BitmapFactory cannot take the null stream of a contact without one
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // A real 8x8 PNG is encoded so that decoding the photo column yields a bitmap for
                // every contact.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                MatrixCursor photo = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO});
                photo.addRow(new Object[]{png.toByteArray()});
                return photo;
            }
            // With no projection the cursor falls back to the columns the app's phone queries
            // read.
            String[] cols = projection != null ? projection : new String[]{"_id", "contact_id", "display_name", "data1", "has_phone_number"};
            MatrixCursor cursor = new MatrixCursor(cols);
            // Contact ids already emitted, so the people listing shows each person once even
            // though Zhang Wei has two rows.
            Set<String> seen = new HashSet<>();
            for (String[] p : PEOPLE) {
                // The ternary binds loosest, so for people URIs only the duplicate-id check
                // applies and the selection is ignored. Other URIs drop a row whose number differs
                // from the last segment of a "filter" path, or whose id differs from a
                // "contact_id=" selection.
                if (people ? !seen.add(p[0]) : path.contains("filter") && !p[2].equals(uri.getLastPathSegment())
                        || selection != null && !selection.equals("contact_id=" + p[0])) continue;
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) {
                    // Every column not named here, such as data1 or a number column, gets the
                    // row's phone number.
                    row[i] = switch (cols[i]) {
                        case "_id", "contact_id" -> p[0];
                        case "display_name", "sort_key" -> p[1];
                        // Every served contact claims a phone number, so the app never skips one
                        // for lacking it.
                        case "has_phone_number" -> 1;
                        default -> p[2];
                    };
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * onCreate must return true for Robolectric to accept the provider; the write methods
         * change nothing, so nothing the app writes reaches PEOPLE.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * PEOPLE is static and contactDetailListsTheNumbers rewrites Zhang Wei's first number, so it
     * is reset before each test. The provider is registered under the platform contacts authority
     * so the app's contacts URIs land here, and the runtime permissions are granted so the app's
     * checks for them pass.
     */
    @Before
    public void deviceContacts() {
        PEOPLE[1][2] = ZHANG;
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs in as `mobile` and opens the dialer from the launcher's call icon. */
    private ActivityController<CallMainActivity> dialer(String mobile) {
        // The dialer is built from the intent MainActivity actually started, so any extras it
        // carries are kept. setup() runs create, start and resume, and settle lets the first loads
        // finish; the controller is returned so a test can pause and resume it.
        MainActivity main = launch();
        SpUtils.setToken(main, backend.tokenFor(mobile));
        SpUtils.setLogin(main, true);
        click(main, R.id.icon4);
        ActivityController<CallMainActivity> c = Robolectric.buildActivity(CallMainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        return c;
    }

    private static void dial(CallMainActivity a, String digits) {
        // Each character is looked up as the keypad button named num0 to num9, so the string
        // should hold digits only.
        for (char d : digits.toCharArray()) click(a, a.getResources().getIdentifier("num" + d, "id", a.getPackageName()));
    }

    private static String typed(CallMainActivity a) {
        // The typed number is read from the field inside the bottom sheet, which the dialer clears
        // after a call.
        return ((TextView) a.findViewById(R.id.bottom_sheet).findViewById(R.id.num)).getText().toString();
    }

    /** The contacts the dialer's list shows. */
    private static List<Contact> shown(CallMainActivity a) {
        ListView list = a.findViewById(R.id.listview);
        List<Contact> out = new ArrayList<>();
        // Items are read from the adapter rather than from child views, so entries scrolled out of
        // view still count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add((Contact) list.getAdapter().getItem(i));
        return out;
    }

    private static List<String> names(CallMainActivity a) {
        return shown(a).stream().map(c -> c.name).toList();
    }

    /** A click on a view that ButterKnife binds: it drops a second click until the looper ran. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tab layout's first child holds one view per tab; in these tests index 0 is the call log,
     * 1 the contacts and 2 the SMS list.
     */
    private static void tab(CallMainActivity a, int index) {
        ((ViewGroup) ((CommonTabLayout) a.findViewById(R.id.tabview)).getChildAt(0)).getChildAt(index).performClick();
        settle();
    }

    /**
     * Returns the root view of the first attached fragment of that type, and fails the test if
     * none is attached.
     */
    private static View page(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }

    /**
     * Only laid-out children are searched, so the wanted row has to be within the visible part of
     * the list.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Waits for the platform screen started with `action` and takes it. */
    private static Intent started(Activity a, String action) {
        // Only the head of the started-activity queue is peeked, so polling continues until the
        // intent at the head has the wanted action; it is then removed from the queue.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null && action.equals(shadowOf(a).peekNextStartedActivity().getAction()));
        return shadowOf(a).getNextStartedActivity();
    }

    private static AlertDialog dialog() {
        // Always the most recently shown alert dialog, so callers act on whatever dialog appeared
        // last.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok() {
        // Confirms the latest dialog, then settles so the work behind the confirmation, such as a
        // delete request, completes before the next assertion.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Deletes through the title bar's "更多" menu of a detail screen. */
    private static void deleteRecords(Activity a) {
        ((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(2).performClick();
        // The title bar's third child is the right-hand menu button, and the first item of the
        // list dialog it opens is the delete entry.
        shadowOf(dialog()).clickOnItem(0);
        settle();
    }

    /** What the backend answers a direct call of this user. */
    private static String api(String... params) {
        // params[0] is only a label and is skipped, params[1] is the method name and the rest are
        // key-value pairs. For example, api("method", "xiaohao.getmycalllog", "mobile", MINE)
        // becomes asUser("xiaohao.getmycalllog", "mobile", MINE).
        return asUser(params[1], java.util.Arrays.copyOfRange(params, 2, params.length)).toString();
    }

    private static int count(String... params) throws IOException {
        var body = JsonParser.parseString(api(params)).getAsJsonObject();
        // An answer with status false counts as zero; otherwise the count is read from data.count.
        return body.get("status").getAsBoolean() ? body.getAsJsonObject("data").get("count").getAsInt() : 0;
    }

    @Test
    public void dialerFiltersContactsAndCallsThroughMyNumber() {
        CallMainActivity a = dialer(MOBILE).get();
        // Three entries, one per PEOPLE row, because Zhang Wei's two numbers are listed
        // separately.
        waitUntil(() -> shown(a).size() == 3);
        dial(a, "136");
        waitUntil(() -> names(a).equals(List.of("Li Na")));
        ((ListView) a.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        assertEquals(LI, typed(a));

        click(a, R.id.call);
        Intent call = started(a, Intent.ACTION_CALL);
        assertEquals("tel:" + MINE, call.getDataString());
        assertEquals("", typed(a));

        dial(a, "000");
        waitUntil(() -> a.findViewById(R.id.add).getVisibility() == View.VISIBLE);
        click(a, R.id.add);
        assertEquals("000", started(a, Intent.ACTION_INSERT).getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void t9MatchesNameLettersByKeypadDigitsAndNumbersByDigits() {
        CallMainActivity a = dialer(MOBILE).get();
        waitUntil(() -> shown(a).size() == 3);
        dial(a, "934");
        waitUntil(() -> names(a).equals(List.of("Zhang Wei", "Zhang Wei")));
        Contact wei = shown(a).get(0);
        assertEquals(6, wei.nameMatchInfo.start);
        assertEquals(3, wei.nameMatchInfo.length);
        assertNull(wei.phoneNumberMatchInfo);

        // Three deletions empty the field, which brings back the full list before the next search.
        for (int i = 0; i < 3; i++) click(a, R.id.del_text);
        waitUntil(() -> shown(a).size() == 3);
        dial(a, "54");
        waitUntil(() -> names(a).equals(List.of("Li Na")));
        Contact li = shown(a).get(0);
        assertEquals(0, li.nameMatchInfo.start);
        assertEquals(LI.indexOf("54"), li.phoneNumberMatchInfo.start);

        dial(a, "0");
        waitUntil(() -> shown(a).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.add).getVisibility());
    }

    @Test
    public void callWithoutABoundNumberAsksToBindAndWithoutAnyNumberAsksToBuy() throws IOException {
        CallMainActivity a = dialer("13900139001").get();
        dial(a, ZHANG);
        click(a, R.id.call);
        assertEquals("您还没有小号，请先购买", shadowOf(dialog()).getMessage().toString());
        assertEquals("去购买", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        ok();
        assertEquals(MyTelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The first entry of the bind list supplies the slot id that bindswitch then unbinds from
        // MINE.
        String slot = JsonParser.parseString(api("method", "xiaohao.getbindlist")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("kacao_id").getAsString();
        assertTrue(api("method", "xiaohao.bindswitch", "mobile", MINE, "kacao_id", slot).contains("解绑成功"));
        CallMainActivity b = dialer(MOBILE).get();
        dial(b, ZHANG);
        click(b, R.id.call);
        assertEquals("该小号未绑定本机，请先绑定", shadowOf(dialog()).getMessage().toString());
        assertEquals("去绑定", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        ok();
        assertEquals(MyTelActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callLogPagesPerCardCallsBackAndOpensTheDetail() throws IOException {
        for (int i = 0; i < 8; i++) api("method", "xiaohao.updateb", "mobile", MINE, "PhoneNo", "1390000000" + i);
        CallMainActivity a = dialer(MOBILE).get();
        View log = page(a, CallFragment1.class);
        RecyclerView rows = log.findViewById(R.id.recycle);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("卡槽一", ((TextView) log.findViewById(R.id.card1)).getText().toString());
        ((SmartRefreshLayout) log.findViewById(R.id.refresh)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        // Choosing the second card shows the line view, and switching back to the first card
        // reloads its first page of 10.
        tap(log, R.id.card2);
        settle();
        assertEquals(View.VISIBLE, log.findViewById(R.id.line).getVisibility());
        tap(log, R.id.card1);
        waitUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 10);

        // Tapping a row calls back through MINE, while its lineclick area opens the call detail,
        // titled with the bare number because no contact has it.
        row(rows, "13900000007").performClick();
        assertEquals("tel:" + MINE, started(a, Intent.ACTION_CALL).getDataString());
        row(rows, "13900000007").findViewById(R.id.lineclick).performClick();
        RecommendDetailActivity detail = follow(a, RecommendDetailActivity.class);
        assertEquals("13900000007", text(detail, R.id.name));
    }

    @Test
    public void deletingSelectedCallRecordsRemovesOnlyThoseAndNeedsASelection() throws IOException {
        CallMainActivity a = dialer(MOBILE).get();
        View log = page(a, CallFragment1.class);
        RecyclerView rows = log.findViewById(R.id.recycle);
        waitUntil(() -> texts(rows).contains("Li Na"));
        tap(log, R.id.update);
        tap(log, R.id.del);
        ok();
        assertEquals("请选择要删除的通话记录", ShadowToast.getTextOfLatestToast());
        assertEquals(3, count("method", "xiaohao.getmycalllog", "mobile", MINE));

        row(rows, "Li Na").performClick();
        tap(log, R.id.del);
        ok();
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && !texts(rows).contains("Li Na"));
        assertEquals(2, count("method", "xiaohao.getmycalllog", "mobile", MINE));

        tap(log, R.id.check);
        tap(log, R.id.del);
        ok();
        waitUntil(() -> texts(rows).contains("暂无通话记录"));
        assertEquals(0, count("method", "xiaohao.getmycalllog", "mobile", MINE));
    }

    @Test
    public void contactsTabListsTheDeviceContactsByLetterAndOpensOne() {
        CallMainActivity a = dialer(MOBILE).get();
        tab(a, 1);
        RecyclerView rows = page(a, CallFragment2.class).findViewById(R.id.recycle);
        waitUntil(() -> texts(rows).equals(List.of("L", "Li Na", LI, "Z", "Zhang Wei", ZHANG, "Zhang Wei", "02088886666")));
        row(rows, "02088886666").performClick();
        CommunicationDetailActivity detail = follow(a, CommunicationDetailActivity.class);
        assertEquals("Zhang Wei", text(detail, R.id.name));
    }

    @Test
    public void contactDetailListsTheNumbersAndRecordsCallsTextsAndDeletes() throws IOException {
        String zhang = PEOPLE[1][2] = "135 1234 5678"; // as the contacts app keeps it
        CallMainActivity a = dialer(MOBILE).get();
        tab(a, 1);
        RecyclerView people = page(a, CallFragment2.class).findViewById(R.id.recycle);
        waitUntil(() -> texts(people).contains(zhang));
        row(people, zhang).performClick();
        CommunicationDetailActivity d = follow(a, CommunicationDetailActivity.class);
        RecyclerView nums = d.findViewById(R.id.recyclenums), records = d.findViewById(R.id.recycle);
        waitUntil(() -> records.getAdapter().getItemCount() == 2);
        // The regex keeps only digits-and-spaces texts, so labels do not disturb the number list.
        assertEquals(List.of(zhang, "02088886666"), texts(nums).stream().filter(t -> t.matches("[\\d ]+")).toList());

        deleteRecords(d);
        waitUntil(() -> records.getAdapter().getItemCount() == 0);
        assertEquals(1, count("method", "xiaohao.getmycalllog", "mobile", MINE));

        row(nums, zhang).findViewById(R.id.call).performClick();
        assertEquals("tel:" + MINE, started(d, Intent.ACTION_CALL).getDataString());
        row(nums, zhang).findViewById(R.id.sms).performClick();
        SMSDetailActivity thread = follow(d, SMSDetailActivity.class);
        waitUntil(() -> texts(thread.getWindow().getDecorView()).contains("地址发你了，记得查收。"));
    }

    @Test
    public void callDetailFromTheLogCallsTextsAndDeletesTheRecordsWithOnePeer() throws IOException {
        CallMainActivity a = dialer(MOBILE).get();
        RecyclerView log = page(a, CallFragment1.class).findViewById(R.id.recycle);
        waitUntil(() -> texts(log).contains("Zhang Wei"));
        row(log, "Zhang Wei").findViewById(R.id.lineclick).performClick();
        RecommendDetailActivity d = follow(a, RecommendDetailActivity.class);
        RecyclerView nums = d.findViewById(R.id.recyclenums), records = d.findViewById(R.id.recycle);
        waitUntil(() -> records.getAdapter().getItemCount() == 2);

        row(nums, ZHANG).findViewById(R.id.call).performClick();
        assertEquals("tel:" + MINE, started(d, Intent.ACTION_CALL).getDataString());
        row(nums, ZHANG).findViewById(R.id.sms).performClick();
        SMSDetailActivity thread = follow(d, SMSDetailActivity.class);
        waitUntil(() -> texts(thread.getWindow().getDecorView()).contains("地址发你了，记得查收。"));

        deleteRecords(d);
        waitUntil(() -> records.getAdapter().getItemCount() == 1);
        assertEquals(2, count("method", "xiaohao.getmycalllog", "mobile", MINE));
    }

    @Test
    public void smsListShowsTheUnreadBadgeAndDeletesSelectedMessages() throws IOException {
        CallMainActivity a = dialer(MOBILE).get();
        CommonTabLayout tabs = a.findViewById(R.id.tabview);
        waitUntil(() -> tabs.getMsgView(2).getVisibility() == View.VISIBLE && tabs.getMsgView(2).getText().toString().equals("2"));
        tab(a, 2);
        View sms = page(a, CallFragment3.class);
        RecyclerView rows = sms.findViewById(R.id.recycle);
        waitUntil(() -> texts(rows).contains("10690000"));
        assertEquals(List.of("10690000", "Zhang Wei", "Zhang Wei"), texts(rows).stream().filter(t -> t.equals("10690000") || t.equals("Zhang Wei")).toList());
        assertEquals(View.VISIBLE, row(rows, "10690000").findViewById(R.id.view).getVisibility());
        assertEquals(View.GONE, row(rows, "你好，明天下午三点见。").findViewById(R.id.view).getVisibility());

        tap(sms, R.id.update);
        row(rows, "10690000").performClick();
        tap(sms, R.id.del);
        ok();
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && !texts(rows).contains("10690000"));
        assertEquals(2, count("method", "xiaohao.getmysms", "mobile", MINE));
    }

    @Test
    public void smsThreadShowsTheMessagesWithOnePeerAndReturnsWithThemRead() {
        ActivityController<CallMainActivity> c = dialer(MOBILE);
        CallMainActivity a = c.get();
        tab(a, 2);
        RecyclerView rows = page(a, CallFragment3.class).findViewById(R.id.recycle);
        waitUntil(() -> texts(rows).contains("地址发你了，记得查收。"));
        row(rows, "地址发你了，记得查收。").performClick();
        c.pause();
        SMSDetailActivity thread = follow(a, SMSDetailActivity.class);
        List<String> shown = texts(thread.getWindow().getDecorView());
        assertTrue(shown.contains(ZHANG));
        assertEquals(List.of("你好，明天下午三点见。", "地址发你了，记得查收。"), shown.stream().filter(t -> t.contains("，")).toList());
        assertFalse(shown.contains("【嘟嘟小号】您的小号已开通，祝您使用愉快。"));

        thread.finish();
        c.resume();
        waitUntil(() -> ((CommonTabLayout) a.findViewById(R.id.tabview)).getMsgView(2).getText().toString().equals("1"));
        waitUntil(() -> texts(rows).contains("地址发你了，记得查收。")
                && row(rows, "地址发你了，记得查收。").findViewById(R.id.view).getVisibility() == View.GONE);
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
