package com.cyberia.game;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.baseapp.ServerSetting;
import com.cyberia.game.ui.main.activity.GamePageActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.server.GameServer;

/**
 * Base of the job tests: one replacement server for the whole test JVM, the app's setting pointed
 * at it, and helpers that let the main looper run while the app's requests come back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTest {
    protected static GameServer server;
    private static final AtomicInteger registered = new AtomicInteger();
    private JsonObject savedConfig;
    private JsonObject savedApption;
    private JsonObject savedVersion;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = GameServer.start(0);
        }
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
    }

    @Before
    public void playAnyMedia() {
        // Robolectric's media player plays any address for ten seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** The server's switches; each test's changes are undone after it. */
    protected JsonObject seed(String part) {
        if (savedConfig == null) {
            savedConfig = server.seed().getAsJsonObject("config").deepCopy();
            savedApption = server.seed().getAsJsonObject("apption").deepCopy();
            savedVersion = server.seed().getAsJsonObject("version").deepCopy();
        }
        return server.seed().getAsJsonObject(part);
    }

    @After
    public void restoreSeed() {
        // Answers still on their way post to this test's main looper, not to the next test's.
        idleFor(300);
        if (savedConfig != null) {
            server.seed().add("config", savedConfig);
            server.seed().add("apption", savedApption);
            server.seed().add("version", savedVersion);
        }
    }

    /** A field of the server or its store, read by reflection. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper run for a while (answers that should not change anything). */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity as the system would. */
    protected static MainActivity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** The activity that the tab host shows now. */
    protected static Activity currentTab(MainActivity main) {
        return main.getLocalActivityManager().getCurrentActivity();
    }

    /** The app started afresh, on its games tab. */
    protected static GamePageActivity gamesTab() {
        MainActivity main = startApp();
        waitUntil("the home tab", () -> currentTab(main) instanceof HomeActivity);
        click(main, R.id.second_radio_btn);
        waitUntil("the games tab", () -> currentTab(main) instanceof GamePageActivity);
        return (GamePageActivity) currentTab(main);
    }

    /** Every view under root, itself included, with the given id. */
    protected static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup group) {
            for (int k = 0; k < group.getChildCount(); k++) {
                out.addAll(all(group.getChildAt(k), id));
            }
        }
        return out;
    }

    /** Builds and shows the activity that the app started next. */
    protected static <T extends Activity> T next(Class<T> expected) {
        return nextKept(expected).get();
    }

    /** Like next(), keeping the controller so the screen can be paused and resumed. */
    protected static <T extends Activity> ActivityController<T> nextKept(Class<T> expected) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null || !expected.getName().equals(started.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + started);
        }
        return Robolectric.buildActivity(expected, started).setup();
    }

    /** Logs in through the app's login screen, as a user sent there would. */
    protected static void login(String name, String password) {
        LoginActivity.startAction(RuntimeEnvironment.getApplication());
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_name_edit, name);
        type(login, R.id.login_pwd_edit, password);
        click(login, R.id.login_btn);
        waitUntil("the login to finish", login::isFinishing);
        if (!DataUtil.isLogin(login)) {
            fail("not logged in as " + name);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where the view is drawn in its window. */
    protected static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Drags the view upwards over most of its part on screen, as a finger does, and lets it
     * settle.
     */
    protected static void dragUp(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.centerX(), from = shown.top + shown.height() * 0.9f, to = shown.top + shown.height() * 0.1f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 15; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * Math.min(step, 10) / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        idleFor(300);
    }

    /** Drags the list up again and again, as a user looking for more, until the condition holds. */
    protected static void dragUpUntil(String what, View view, BooleanSupplier condition) {
        for (int drag = 0; drag < 40; drag++) {
            dragUp(view);
            for (int frame = 0; frame < 20; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                idleFor(10);
                if (condition.getAsBoolean()) {
                    return;
                }
            }
        }
        fail("dragging did not bring " + what);
    }

    /**
     * Registers a fresh account on the server (set-up for a job that needs a clean user, not a job
     * itself) and returns its login name, the mobile when it has one; the password is 123456.
     */
    protected static String registerUser(boolean withPhone) {
        String phone = "136" + String.format("%08d", (System.currentTimeMillis() * 100 + registered.incrementAndGet()) % 100_000_000L);
        JsonObject body = new JsonObject();
        body.addProperty("regtype", withPhone ? "1" : "2");
        body.addProperty("username", withPhone ? phone : "u" + phone);
        body.addProperty("password", "123456");
        if (withPhone) {
            JsonObject ask = new JsonObject();
            ask.addProperty("mobile", phone);
            ask.addProperty("type", "01");
            postToServer("base/tool/getVerifyCode", ask);
            body.addProperty("code", server.lastCode(phone));
        }
        postToServer("user/user/register", body);
        return body.get("username").getAsString();
    }

    private static void postToServer(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (answer.getAsJsonObject("status").get("succeed").getAsInt() != 1) {
                    fail(path + ": " + answer);
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
