package com.velrenia.duduxiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.velrenia.duduxiaohao.ui.activity.MainActivity;
import com.velrenia.duduxiaohao.utilss.AntiShake;
import com.velrenia.duduxiaohao.utilss.SpUtils;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app from its launcher under Robolectric against the backend stand-in (started once, reset per test). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String MOBILE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) backend = Backend.start(80, 443, "target/tls/server.p12", "changeit");
        backend.reset();
    }

    /** The app's API calls carry passwords, codes and session tokens: none may go over plain http. */
    @After
    public void noCleartextApiCalls() {
        assertEquals(Set.of(), backend.cleartextCalls());
    }

    /** AntiShake keeps each view id's last click time across tests, while the test clock starts over. */
    @Before
    public void forgetClicks() throws Exception {
        Field clicks = AntiShake.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((Map<?, ?>) clicks.get(null)).clear();
    }

    /** ButterKnife drops clicks until its re-enable message ran; a test that ended before that would block the next. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper until the condition holds; the backend answers on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets pending requests finish. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The launcher screen, as the manifest starts it. */
    protected MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velrenia.duduxiaohao");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** Signs in as the seeded user (through the backend's password login) and returns the launcher. */
    protected MainActivity launchSignedIn() {
        MainActivity main = launch();
        SpUtils.setToken(main, backend.tokenFor(MOBILE));
        SpUtils.setLogin(main, true);
        return main;
    }

    /** Opens the screen that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return next;
    }

    /** As follow(), keeping the controller to pause, resume or recreate the screen. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        ActivityController<T> c = Robolectric.buildActivity(expected, shadowOf(from).getNextStartedActivity()).setup();
        assertEquals(expected, c.get().getClass());
        settle();
        return c;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Every text the view tree shows. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** What the backend answers a form post made directly, not through the app. */
    protected static String post(String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url("https://api.example/api").post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The backend's answer (the whole envelope) to a method called directly by the seeded user. */
    protected static JsonObject asUser(String method, String... kv) {
        String[] params = new String[kv.length + 4];
        params[0] = "method"; params[1] = method; params[2] = "token"; params[3] = backend.tokenFor(MOBILE);
        System.arraycopy(kv, 0, params, 4, kv.length);
        return JsonParser.parseString(post(params)).getAsJsonObject();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Pulls the list down while the server can't be reached; returns the spinner's state. The server comes back reset. */
    protected static RefreshState refreshOffline(SmartRefreshLayout refresh) throws Exception {
        backend.stop();
        try {
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return refresh.getState();
        } finally {
            backend = Backend.start(80, 443, "target/tls/server.p12", "changeit");
        }
    }
}
