/*
 * Drives the app's account screens end to end against the local server: registering, logging in
 * and out, resetting and changing passwords, binding phones, editing the profile and avatar, and
 * clearing the cache. Set-up and server-side checks skip the app and post JSON straight to the
 * server through post, json, newUser and member. The app itself is worked through the base class's
 * startApp, click, type, next and waitUntil. Accounts made here get names or numbers from
 * newPhone, so runs do not collide; demo and one mobile account are already held by the server.
 * Every step that ends in a server round trip is followed by a wait on its visible effect.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.activity.EarnGoldActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.MenuFourActivity;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.ModifyPwdActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.ui.manager.activity.ReBindPhoneActivity;
import com.cyberia.game.ui.manager.activity.RealNameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class AccountJobsTest extends JobTest {
    /**
     * Counter mixed into newPhone, so two numbers made within the same millisecond still differ.
     */
    private static final AtomicInteger serial = new AtomicInteger();

    /**
     * Builds an eleven-digit number: 137 followed by the last eight digits of the time in
     * milliseconds times 100 plus the counter, zero-padded. If the clock's last six digits are
     * 012345 and the counter gives 7, the sum ends in 01234507 and the result is 13701234507.
     * Tests also put its last eight digits after acct to make a unique account name.
     */
    private static String newPhone() {
        return "137" + String.format("%08d", (System.currentTimeMillis() * 100 + serial.incrementAndGet()) % 100_000_000L);
    }

    /** The server's answer data for a plain JSON request (test set-up and server-side checks). */
    private static JsonObject post(String path, JsonObject body) {
        // setDoOutput makes the connection send the body as a POST. The test fails, with the whole
        // answer as its message, unless status.succeed is 1. Data that is not a JSON object comes
        // back as an empty object, so callers can still chain get calls. An IOException is
        // rethrown as an AssertionError, which fails the test without a checked exception.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(answer.toString(), 1, answer.getAsJsonObject("status").get("succeed").getAsInt());
                return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes keys and values in turn, all as strings, so the argument count must be even: json("a",
     * "1", "b", "2") gives {"a":"1","b":"2"}.
     */
    private static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** Registers a fresh account on the server: by mobile when a phone is given, else by name; returns its user id. */
    private static String newUser(String nameOrPhone, String password, boolean byMobile) {
        // regtype 1 registers by mobile and 2 by name. A mobile registration first asks the server
        // to send a code with type 01, then puts the code the server recorded for that number into
        // the body.
        JsonObject body = json("regtype", byMobile ? "1" : "2", "username", nameOrPhone, "password", password);
        if (byMobile) {
            post("base/tool/getVerifyCode", json("mobile", nameOrPhone, "type", "01"));
            body.addProperty("code", server.lastCode(nameOrPhone));
        }
        return post("user/user/register", body).get("user_id").getAsString();
    }

    /**
     * Reads the server's stored profile for a user: the member_info object inside the answer's
     * data, which tests compare with what the app sent.
     */
    private static JsonObject member(String userId) {
        return post("user/user/getMemberInfo", json("member_id", userId)).getAsJsonObject("member_info");
    }

    /**
     * A successful login shows as the login screen finishing, so a refused login leaves this wait
     * unmet.
     */
    private static void logIn(LoginActivity login, String name, String password) {
        type(login, R.id.login_name_edit, name);
        type(login, R.id.login_pwd_edit, password);
        click(login, R.id.login_btn);
        waitUntil("the login to finish", login::isFinishing);
    }

    /**
     * Waits until the tab host shows a tab before tapping the fifth button. It then waits until
     * the shown tab is the mine tab and returns it.
     */
    private static MenuFourActivity mineTab(MainActivity main) {
        waitUntil("the tabs", () -> currentTab(main) != null);
        click(main, R.id.five_radio_btn);
        waitUntil("the mine tab", () -> currentTab(main) instanceof MenuFourActivity);
        return (MenuFourActivity) currentTab(main);
    }

    /**
     * Opens a fresh app instance and reaches the account-safety screen from the mine tab. When
     * nobody is logged in, this row opens the login screen instead, so callers log in first.
     */
    private static AccountSafeActivity accountSafe() {
        click(mineTab(startApp()), R.id.account_safe_parent);
        return next(AccountSafeActivity.class);
    }

    /**
     * The code is read from the server's record once one exists for that number. The wait ends
     * when the bind screen finishes after saving.
     */
    private static void sendCodeAndSave(BindPhoneActivity bind, String phone) {
        type(bind, R.id.login_phone_edit, phone);
        click(bind, R.id.send_code_text);
        waitUntil("the code", () -> server.lastCode(phone) != null);
        type(bind, R.id.login_code_edit, server.lastCode(phone));
        click(bind, R.id.save_btn);
        waitUntil("the phone to be bound", bind::isFinishing);
    }

    @Test
    public void registersWithAVerifyCode() {
        // Registration from the mine tab's account row goes through the login screen's register
        // panel, with a number from newPhone that was never registered.
        click(mineTab(startApp()), R.id.account_parent);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.to_register_text);
        String phone = newPhone();
        type(login, R.id.register_phone_edit, phone);
        click(login, R.id.register_send_code_text);
        waitUntil("the code", () -> server.lastCode(phone) != null);
        type(login, R.id.register_code_edit, server.lastCode(phone));
        type(login, R.id.register_pwd_edit, "reg123");
        click(login, R.id.register_btn);
        waitUntil("the registration", login::isFinishing);
        // The phone must appear both in the profile the app stored and as the member name the
        // server saved.
        assertEquals(phone, DataUtil.getMemberInfo(login).getMobile());
        assertEquals(phone, member(DataUtil.getUserId(login)).get("member_name").getAsString());
    }

    @Test
    public void logsInByNameAndByMobile() {
        MainActivity main = startApp();
        waitUntil("the tabs", () -> currentTab(main) != null);
        // Tapping the gold tab while logged out opens the login screen, not the tab.
        click(main, R.id.three_radio_btn);
        logIn(next(LoginActivity.class), "demo", "123456");
        assertEquals("demo", DataUtil.getMemberInfo(main).getMember_name());
        // Once logged in, the same tap shows the gold tab itself.
        click(main, R.id.three_radio_btn);
        waitUntil("the gold tab", () -> currentTab(main) instanceof EarnGoldActivity);

        // Clearing the stored data logs out, so the next tap on the gold tab asks for login again,
        // this time by mobile.
        DataUtil.clearData(main);
        click(main, R.id.three_radio_btn);
        logIn(next(LoginActivity.class), "13900139000", "654321");
        assertEquals("player2", DataUtil.getMemberInfo(main).getMember_name());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        MainActivity main = startApp();
        waitUntil("the tabs", () -> currentTab(main) != null);
        click(main, R.id.three_radio_btn);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_name_edit, "demo");
        type(login, R.id.login_pwd_edit, "not-it");
        click(login, R.id.login_btn);
        // The toast must carry the server's own refusal text. The login screen stays open and
        // nothing is stored as logged in.
        waitUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(DataUtil.isLogin(login));
    }

    @Test
    public void resetsAForgottenPasswordAndLogsInWithTheNewOne() {
        String phone = newPhone();
        // The account is made by mobile so its number can receive the reset code.
        String id = newUser(phone, "old123", true);
        MainActivity main = startApp();
        waitUntil("the tabs", () -> currentTab(main) != null);
        click(main, R.id.three_radio_btn);
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.to_forget_text);
        type(login, R.id.forget_phone_edit, phone);
        click(login, R.id.forget_send_code_text);
        waitUntil("the code", () -> server.lastCode(phone) != null);
        type(login, R.id.forget_code_edit, server.lastCode(phone));
        type(login, R.id.forget_pwd_edit, "new456");
        click(login, R.id.forget_btn);
        // After a reset, the login panel comes back with the number and the new password already
        // filled in. One tap on login then proves the new password works for the same user id.
        waitUntil("the login panel", () -> login.findViewById(R.id.login_parent).getVisibility() == View.VISIBLE);
        assertEquals(phone, text(login, R.id.login_name_edit));
        assertEquals("new456", text(login, R.id.login_pwd_edit));
        click(login, R.id.login_btn);
        waitUntil("the login to finish", login::isFinishing);
        assertEquals(id, DataUtil.getUserId(login));
    }

    @Test
    public void bindsAPhoneThenRebindsIt() {
        // An account made by name starts with no phone, so the first tap opens the plain bind
        // screen.
        String name = "acct" + newPhone().substring(3);
        String id = newUser(name, "pw1234", false);
        login(name, "pw1234");
        AccountSafeActivity safe = accountSafe();
        click(safe, R.id.bind_phone_parent);
        String first = newPhone();
        sendCodeAndSave(next(BindPhoneActivity.class), first);
        assertEquals(first, member(id).get("mobile").getAsString());

        // With a phone bound, the same row opens the rebind screen. That screen sends its code to
        // the number already bound, so no number is typed.
        click(safe, R.id.bind_phone_parent);
        ReBindPhoneActivity rebind = next(ReBindPhoneActivity.class);
        click(rebind, R.id.send_code_text);
        waitUntil("the code to the old phone", () -> server.lastCode(first) != null);
        type(rebind, R.id.login_code_edit, server.lastCode(first));
        click(rebind, R.id.save_btn);
        // Once the old phone is checked, the rebind screen finishes and a bind screen opens for
        // the new number, which the server then holds.
        waitUntil("the old phone to be checked", rebind::isFinishing);
        String second = newPhone();
        sendCodeAndSave(next(BindPhoneActivity.class), second);
        assertEquals(second, member(id).get("mobile").getAsString());
    }

    @Test
    public void changesThePasswordAfterRefusingAWrongOldOne() {
        String name = "acct" + newPhone().substring(3);
        newUser(name, "pw1234", false);
        login(name, "pw1234");
        click(accountSafe(), R.id.modify_pwd_parent);
        ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        type(modify, R.id.old_pwd_edit, "wrong1");
        type(modify, R.id.new_pwd_edit, "pw5678");
        type(modify, R.id.ensure_new_pwd_edit, "pw5678");
        click(modify, R.id.save_btn);
        // A wrong old password gets the server's refusal toast and the screen stays open. Only the
        // old password is retyped, so the new-password fields keep their text.
        waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());

        type(modify, R.id.old_pwd_edit, "pw1234");
        click(modify, R.id.save_btn);
        // A successful change ends the login: the screen finishes, nobody is logged in, and a
        // login screen opens where the new password works.
        waitUntil("the change", modify::isFinishing);
        assertFalse(DataUtil.isLogin(modify));
        logIn(next(LoginActivity.class), name, "pw5678");
        assertTrue(DataUtil.isLogin(modify));
    }

    @Test
    public void setsNicknameRealNameAndIdCard() {
        String name = "acct" + newPhone().substring(3);
        String id = newUser(name, "pw1234", false);
        login(name, "pw1234");
        click(mineTab(startApp()), R.id.account_safe_parent);
        // The account screen's controller is kept so the screen can be paused and resumed below.
        ActivityController<AccountSafeActivity> screen = nextKept(AccountSafeActivity.class);
        AccountSafeActivity safe = screen.get();
        click(safe, R.id.nick_name_parent);
        NickNameActivity nick = next(NickNameActivity.class);
        // Nine characters, the most a nickname may have; ten are refused in the next test.
        type(nick, R.id.real_name_edit, "九个字的昵称正好的");
        click(nick, R.id.save_btn);
        waitUntil("the nickname", nick::isFinishing);
        // Back on the account screen, which asks for the profile again: an answer to one asked for
        // earlier may come after the edit's, with the old name, and the next edit must not be
        // overwritten by this one's answer either.
        int asked = server.received("getMemberInfo");
        // Pausing and resuming makes the screen ask for the profile again. The wait needs one more
        // getMemberInfo received than before, and every one asked for received, so no older answer
        // is still on its way.
        screen.pause().resume();
        waitUntil("the profile again", () -> server.received("getMemberInfo") > asked
                && server.requests("getMemberInfo") == server.received("getMemberInfo"));
        // The answer sent reaches the screen a little later.
        idleFor(500);
        // The nickname is checked only after that, so it comes from the newest answer.
        waitUntil("the nickname shown", () -> "九个字的昵称正好的".equals(text(safe, R.id.nick_name_text)));

        click(safe, R.id.real_name_parent);
        RealNameActivity real = next(RealNameActivity.class);
        type(real, R.id.real_name_edit, "王五");
        click(real, R.id.save_btn);
        waitUntil("the real name", real::isFinishing);

        click(safe, R.id.identity_card_parent);
        IdentityCardActivity card = next(IdentityCardActivity.class);
        // The ID card screen opens with the real name saved just before already filled in.
        assertEquals("王五", text(card, R.id.real_name_edit));
        // The number is typed with a lower-case final x; the server's copy holds an upper-case X.
        type(card, R.id.identity_card_edit, "11010119900101123x");
        click(card, R.id.save_btn);
        waitUntil("the ID card", card::isFinishing);
        JsonObject m = member(id);
        assertEquals("九个字的昵称正好的", m.get("nick_name").getAsString());
        assertEquals("王五", m.get("real_name").getAsString());
        assertEquals("11010119900101123X", m.get("identity_card").getAsString());
    }

    @Test
    public void nicknameTooLongWithEmojiOrEmptyIsRefusedWithoutARequest() {
        login("demo", "123456");
        click(accountSafe(), R.id.nick_name_parent);
        NickNameActivity nick = next(NickNameActivity.class);
        // The editMemberInfo count is taken first, so any request sent by the attempts would show
        // as a difference.
        int before = server.requests("editMemberInfo");
        // Each pair is the nickname typed and the toast expected: ten characters, over the nine
        // allowed; a character followed by an emoji written as a surrogate pair; and only spaces,
        // which count as empty. Each toast is checked straight after its tap.
        String[][] cases = {{"十个字的昵称超出一个", "昵称不能超过9个字"}, {"好\uD83D\uDE00", "昵称不能包含表情"}, {"  ", "昵称不能为空"}};
        for (String[] c : cases) {
            type(nick, R.id.real_name_edit, c[0]);
            click(nick, R.id.save_btn);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Idling gives any request that was sent time to reach the server before the counts are
        // compared.
        idleFor(300);
        assertEquals(before, server.requests("editMemberInfo"));
        assertFalse(nick.isFinishing());
    }

    @Test
    public void changesTheAvatar() throws IOException {
        String name = "acct" + newPhone().substring(3);
        String id = newUser(name, "pw1234", false);
        login(name, "pw1234");
        AccountSafeActivity safe = accountSafe();
        // A new account is used so the avatar starts unset.
        waitUntil("no avatar yet", () -> "未设置".equals(text(safe, R.id.avatar_status)));
        click(safe, R.id.logo_parent);
        click(safe, R.id.dialog_album);
        // Choosing the album starts the photo picker. Its intent is taken so the picker's answer
        // can be sent back as that request's result.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());

        // A real 120 by 80 PNG is written with ImageIO so the clip screen has an image to load.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", picture);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        // The picked path goes back under select_result, the extra the picker's result carries.
        shadowOf(safe).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        ClipImageActivity clip = next(ClipImageActivity.class);
        // Tapping done finishes the clip screen at once. Its result code and data are then handed
        // to the account screen by hand, with the clip's own intent as the request.
        click(clip, R.id.clip_done_text);
        assertTrue(clip.isFinishing());
        shadowOf(safe).receiveResult(clip.getIntent(), shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // Success shows as the upload toast and as the status text, and the server then holds a
        // non-empty icon link.
        waitUntil("the upload", () -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the avatar set", () -> "已设置".equals(text(safe, R.id.avatar_status)));
        assertFalse(member(id).get("icon_link").getAsString().isEmpty());
    }

    @Test
    public void mineTabShowsTheProfileAfterLogin() {
        String name = "acct" + newPhone().substring(3);
        newUser(name, "pw1234", false);
        // Builds the main screen from a launcher intent rather than through startApp, keeping its
        // controller so it can be paused and resumed after login.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MenuFourActivity mine = mineTab(app.get());
        assertEquals("未登录", text(mine, R.id.nick_name_text));
        click(mine, R.id.account_parent);
        logIn(next(LoginActivity.class), name, "pw1234");
        // Pausing and resuming brings the mine tab back to the front with the logged-in profile. A
        // new name account has no nickname and no phone, and the log-out button appears.
        app.pause().resume();
        waitUntil("the profile", () -> ("账号：" + name).equals(text(mine, R.id.user_name_text)));
        assertEquals("暂无昵称", text(mine, R.id.nick_name_text));
        assertEquals("手机号：暂未绑定", text(mine, R.id.tv_phone_text));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.login_out_btn).getVisibility());
    }

    @Test
    public void clearsTheCache() throws IOException {
        // A 4096-byte file in the cache directory makes sure the cache size shown is not zero.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[4096]);
        MenuFourActivity mine = mineTab(startApp());
        assertNotEquals("0.00B", text(mine, R.id.cache_text));
        // The clear is checked right after the tap with no wait, so both the label and the file
        // must change within the click.
        click(mine, R.id.clear_cache_parent);
        assertEquals("0.00B", text(mine, R.id.cache_text));
        assertFalse(cached.exists());
    }

    @Test
    public void logsOutAndTheGatedTabAsksForLoginAgain() {
        login("demo", "123456");
        MainActivity main = startApp();
        MenuFourActivity mine = mineTab(main);
        // Logging out shows at once: nobody is logged in, the not-logged-in name is shown and the
        // log-out button is gone.
        click(mine, R.id.login_out_btn);
        assertFalse(DataUtil.isLogin(main));
        assertEquals("未登录", text(mine, R.id.nick_name_text));
        assertEquals(View.GONE, mine.findViewById(R.id.login_out_btn).getVisibility());
        // Both the account-safety row and the gold tab now open the login screen, and the gold tab
        // is not switched to.
        click(mine, R.id.account_safe_parent);
        next(LoginActivity.class);
        click(main, R.id.three_radio_btn);
        next(LoginActivity.class);
        assertFalse(currentTab(main) instanceof EarnGoldActivity);
    }

    @Test
    public void lapsedLoginIsClearedAndSendsToLogin() {
        // A login whose token the server does not know is stored under the key the app reads, as
        // if left from an earlier session.
        LoginInfo lapsed = new Gson().fromJson("{\"user_id\":\"10001\",\"token\":\"lapsed\"}", LoginInfo.class);
        SPUtils.setSharedObjectData(RuntimeEnvironment.getApplication(), "sp_key_login_info", lapsed);
        MainActivity main = startApp();
        mineTab(main);
        // The next started activity is peeked, not taken, so the queue stays as it was. Once the
        // login screen is started, the stored login must be gone.
        waitUntil("the login screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertFalse(DataUtil.isLogin(main));
    }
}
