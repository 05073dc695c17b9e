/*
 * End-to-end tests that drive the app's gift centre and its gold and task screens against the
 * shared stub server set up by JobTest. Most tests start from goldTab, which launches the app,
 * logs in through the login screen, switches to the third tab and waits until the server's data is
 * shown. Gift tests build MenuThreeActivity directly and reach its rows through the inner ListView
 * of the FullListView. Each screen the app opens is built with next or nextKept. Effects on the
 * server are checked through the UI after a reload, or by counting server.requests.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.baseapp.ServerSetting;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.ui.main.activity.AchievementTaskActivity;
import com.cyberia.game.ui.main.activity.DailyTaskActivity;
import com.cyberia.game.ui.main.activity.EarnGoldActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.MenuThreeActivity;
import com.cyberia.game.ui.main.activity.NewTaskActivity;
import com.cyberia.game.ui.main.activity.SignInActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.GiftDetailActivity;
import com.cyberia.game.ui.manager.activity.GoldCoinsListActivity;
import com.cyberia.game.ui.manager.activity.MyGiftActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.widget.FullListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class GiftTaskJobsTest extends JobTest {

    /**
     * Set by goldTab and used again by tapTabAgain, so tapTabAgain only works after goldTab has
     * run in the same test.
     */
    private MainActivity main;

    /** Starts the app, logs the user in and opens the gold tab (old UI tab 3). */
    private EarnGoldActivity goldTab(String user, String password) {
        main = startApp();
        waitUntil("the tabs", () -> currentTab(main) != null);
        login(user, password);
        click(main, R.id.three_radio_btn);
        waitUntil("the gold tab", () -> currentTab(main) instanceof EarnGoldActivity);
        EarnGoldActivity gold = (EarnGoldActivity) currentTab(main);
        // A non-empty tv_hy_tetle shows that the gold tab's server answer has been applied.
        // Callers can then read its other fields without waiting again.
        waitUntil("the gold data", () -> !text(gold, R.id.tv_hy_tetle).isEmpty());
        return gold;
    }

    /** A second tap on the current tab asks it to reload, as the app offers. */
    private void tapTabAgain() {
        click(main, R.id.three_radio_btn);
        click(main, R.id.three_radio_btn);
        // On the paused looper this moves the clock forward one second and runs delayed tasks. The
        // reload's answer comes back on another thread, so callers still waitUntil the new value
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static MenuThreeActivity giftCenter() {
        MenuThreeActivity center = Robolectric.buildActivity(MenuThreeActivity.class).setup().get();
        // Tests use rows 0 and 1. Checking for row 1's receive_bar makes sure that row is laid out
        // as a view, not just present as an adapter item.
        waitUntil("the gifts", () -> giftRow(center, 1) != null && giftRow(center, 1).findViewById(R.id.receive_bar) != null);
        return center;
    }

    private static View giftRow(MenuThreeActivity center, int index) {
        ListView list = ((FullListView) center.findViewById(R.id.fullListView)).getPullListView().getRefreshableView();
        // Gift k sits at adapter position 2 + k, and getChildAt counts only the visible children.
        // For example, gift 1 with first visible position 0 is child 3; if position 2 is first
        // visible, it is child 1. The result is null when the row is off screen.
        return list.getChildAt(2 + index - list.getFirstVisiblePosition());
    }

    private static GiftInfo.GiftListBean gift(MenuThreeActivity center, int index) {
        ListView list = ((FullListView) center.findViewById(R.id.fullListView)).getPullListView().getRefreshableView();
        // Uses the same 2 + index offset as giftRow. The cast fails if that position does not hold
        // a GiftListBean.
        return (GiftInfo.GiftListBean) list.getItemAtPosition(2 + index);
    }

    private static String shownGiftCode(Activity activity) {
        View title = activity.findViewById(R.id.title_text);
        String shown = title == null ? "" : ((TextView) title).getText().toString();
        // Returns what follows the four-character prefix. A missing title or any other text gives
        // "", so waitUntil can poll before the code is shown.
        return shown.startsWith("礼包码：") ? shown.substring(4) : "";
    }

    @Test
    public void receivesAGiftInTheCenterAndSeesItsCodeInMyGifts() {
        // A fresh account without a phone logs in before the centre is built, so the gift is
        // received for that user.
        login(registerUser(false), "123456");
        MenuThreeActivity center = giftCenter();
        GiftInfo.GiftListBean first = gift(center, 0);
        giftRow(center, 0).findViewById(R.id.receive_bar).performClick();
        waitUntil("the code", () -> !shownGiftCode(center).isEmpty());
        String code = shownGiftCode(center);

        // The app is started again so that MyGift can be reached the way a user would: home, then
        // game detail, then its gift entry.
        MainActivity app = startApp();
        waitUntil("the home games", () -> currentTab(app) != null && currentTab(app).findViewById(R.id.news_look) != null);
        currentTab(app).findViewById(R.id.news_look).performClick();
        GameDetailActivity detail = next(GameDetailActivity.class);
        click(detail, R.id.rl_mylibao);
        MyGiftActivity mine = next(MyGiftActivity.class);
        AdapterView<?> list = mine.findViewById(R.id.fullListView);
        // Position 0 is not a gift entry, so a count above 1 means the first received gift is at
        // position 1.
        waitUntil("my gift", () -> list.getCount() > 1);
        MyGiftInfo.GiftListBean got = (MyGiftInfo.GiftListBean) list.getItemAtPosition(1);
        // The gift listed under MyGift must be the one received in the centre, and its code must
        // match the one the centre showed.
        assertEquals(first.getGift_id(), got.getGift_id());
        assertEquals(code, got.getGift_code());
    }

    @Test
    public void opensAGiftsDetail() {
        MenuThreeActivity center = giftCenter();
        GiftInfo.GiftListBean first = gift(center, 0);
        ListView list = ((FullListView) center.findViewById(R.id.fullListView)).getPullListView().getRefreshableView();
        // Position 2 and id 2 are gift 0, following the offset used by gift().
        list.performItemClick(giftRow(center, 0), 2, 2);
        GiftDetailActivity detail = next(GiftDetailActivity.class);
        waitUntil("the detail", () -> !text(detail, R.id.gift_content).isEmpty());
        assertEquals(detail.getString(R.string.yylbnr) + first.getGift_desc(), text(detail, R.id.gift_content));
        // Only the label and the leading "20" of the date after it are checked, so the exact
        // deadline is not pinned.
        assertTrue(text(detail, R.id.gift_deadline).startsWith(detail.getString(R.string.yyyxqmh) + "20"));
        // No gift was received in this test, so the detail shows the no-code text.
        assertEquals(detail.getString(R.string.cg_gift_no_code), text(detail, R.id.gift_code));
    }

    @Test
    public void aGiftIsReceivedOnlyOnce() {
        login(registerUser(false), "123456");
        MenuThreeActivity center = giftCenter();
        giftRow(center, 1).findViewById(R.id.receive_bar).performClick();
        waitUntil("the code", () -> !shownGiftCode(center).isEmpty());
        // Lets the first answer settle and more than a second pass before the second tap on the
        // same gift.
        idleFor(1100);
        giftRow(center, 1).findViewById(R.id.receive_bar).performClick();
        // The refusal is the toast the app shows for the server's answer to a repeated receive.
        waitUntil("the refusal", () -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensTheTaskCenter() {
        EarnGoldActivity gold = goldTab(registerUser(false), "123456");
        // A fresh account shows a balance of "0", a streak of "0天" and the gydwc text in tv_sfwc.
        assertEquals("0", text(gold, R.id.tv_phone_text));
        assertEquals("0天", text(gold, R.id.tv_hy_tetle));
        assertEquals(gold.getString(R.string.gydwc), text(gold, R.id.tv_sfwc));
    }

    @Test
    public void signsInAndTheStreakGrows() {
        // This account has a phone, because signing in without one is refused (see
        // signingInNeedsABoundPhone).
        EarnGoldActivity gold = goldTab(registerUser(true), "123456");
        assertEquals("0天", text(gold, R.id.tv_hy_tetle));
        click(gold, R.id.tv_qiandao);
        // The sign-in screen only starts after a request returns, so the test waits for a started
        // intent before taking it with next.
        waitUntil("the sign-in screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SignInActivity signed = next(SignInActivity.class);
        assertEquals(signed.getString(R.string.cg_keep_day, 1), text(signed, R.id.keep_day));
        // The gold tab keeps its old streak until it is reloaded.
        tapTabAgain();
        waitUntil("the streak", () -> text(gold, R.id.tv_hy_tetle).equals("1天"));
    }

    @Test
    public void signingInNeedsABoundPhone() {
        EarnGoldActivity gold = goldTab(registerUser(false), "123456");
        // Counts the sign requests so far, so the test can show afterwards that the click sent
        // none.
        int signs = server.requests("sign");
        click(gold, R.id.tv_qiandao);
        next(BindPhoneActivity.class);
        assertEquals(gold.getString(R.string.gybdcnlq), ShadowToast.getTextOfLatestToast());
        // Gives any stray request time to arrive before the count is compared.
        idleFor(200);
        assertEquals(signs, server.requests("sign"));
    }

    @Test
    public void claimsTheNicknameRewardAndTheBalanceGrows() {
        EarnGoldActivity gold = goldTab(registerUser(false), "123456");
        click(gold, R.id.ll_xsrw);
        // The controller is kept so the task screen can be paused and resumed later, which makes
        // it show the task's new state.
        ActivityController<NewTaskActivity> tasks = nextKept(NewTaskActivity.class);
        waitUntil("the novice tasks", () -> text(tasks.get(), R.id.tv_nc_lingqu).equals("去设置>"));
        click(tasks.get(), R.id.rl_ncdj);
        NickNameActivity nick = next(NickNameActivity.class);
        type(nick, R.id.real_name_edit, "新人小王");
        click(nick, R.id.save_btn);
        waitUntil("the nickname saved", nick::isFinishing);
        // Pausing and resuming the screen makes it show the state after the nickname was saved.
        tasks.pause().resume();
        waitUntil("the reward to claim", () -> text(tasks.get(), R.id.tv_nc_lingqu).equals("领取"));
        click(tasks.get(), R.id.rl_ncdj);
        waitUntil("the reward claimed", () -> text(tasks.get(), R.id.tv_nc_lingqu).equals("已完成"));
        tapTabAgain();
        // The novice nickname reward raises the fresh balance from 0 to 20.
        waitUntil("the balance", () -> text(gold, R.id.tv_phone_text).equals("20"));
    }

    @Test
    public void claimsADailyShareReward() throws IOException {
        EarnGoldActivity gold = goldTab(registerUser(false), "123456");
        click(gold, R.id.ll_mrrw);
        ActivityController<DailyTaskActivity> daily = nextKept(DailyTaskActivity.class);
        waitUntil("the daily tasks", () -> text(daily.get(), R.id.tv_wx_lingqu).equals("去完成>"));
        click(daily.get(), R.id.rl_san);
        WebViewActivity page = next(WebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The button press on the share page is replaced by a direct POST, using the URL the
        // WebView loaded after it passes through ServerSetting.rewrite.
        shareFromPage(ServerSetting.rewrite(url), "wxshare");
        // Resuming the daily screen makes it show that the share is done, with a reward to claim.
        daily.pause().resume();
        waitUntil("the reward to claim", () -> text(daily.get(), R.id.tv_wx_lingqu).equals("领取"));
        click(daily.get(), R.id.rl_san);
        waitUntil("the reward claimed", () -> text(daily.get(), R.id.tv_wx_lingqu).equals("已完成"));
    }

    /** The share page's button, which the WebView of the tests cannot press. */
    private static void shareFromPage(String pageUrl, String channel) throws IOException {
        // Takes the token query value. For example, ".../share?a=1&token=abc&b=2" gives "abc".
        // Without a token parameter the pattern does not match, and the whole URL is returned.
        String token = pageUrl.replaceFirst(".*[?&]token=([^&]*).*", "$1");
        // Removes the query, so the POST goes to the bare page path and the token travels in the
        // form body.
        HttpURLConnection c = (HttpURLConnection) new URL(pageUrl.replaceFirst("\\?.*", "")).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + token + "&channel=" + channel).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request. A reply without the success text fails the
        // test.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("分享成功"));
    }

    @Test
    public void claimsTheCommentAchievementReward() {
        // player2 is an account already on the server, not a freshly registered one.
        EarnGoldActivity gold = goldTab("player2", "654321");
        int asked = server.requests("getTaskDataByName");
        click(gold, R.id.ll_cjrw);
        AchievementTaskActivity achievements = next(AchievementTaskActivity.class);
        // Waits for a new getTaskDataByName request, then idles a little more so its answer is
        // applied before the label is read.
        waitUntil("the tasks", () -> server.requests("getTaskDataByName") > asked);
        idleFor(200);
        assertEquals("领取", text(achievements, R.id.tv_nc_lingqu));
        click(achievements, R.id.rl_pjdj);
        waitUntil("the reward claimed", () -> text(achievements, R.id.tv_nc_lingqu).equals("已完成"));
    }

    private static Dialog redeem(EarnGoldActivity gold, String code) {
        click(gold, R.id.ll_hdlb);
        // click has already idled the looper, so the popup opened by ll_hdlb is the latest dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.et_input)).setText(code);
        popup.findViewById(R.id.tv_confirm).performClick();
        return popup;
    }

    @Test
    public void redeemsACode() {
        EarnGoldActivity gold = goldTab(registerUser(false), "123456");
        redeem(gold, "ACTIVE888");
        // ACTIVE888 adds 88 to a fresh account's balance of 0.
        waitUntil("the new balance", () -> text(gold, R.id.tv_phone_text).equals("88"));
        assertEquals(gold.getString(R.string.gydhcg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        EarnGoldActivity gold = goldTab(registerUser(false), "123456");
        redeem(gold, "NOSUCHCODE");
        waitUntil("the refusal", () -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // The balance stays "0" after a refused code.
        assertEquals("0", text(gold, R.id.tv_phone_text));
    }

    @Test
    public void goldHistoryListsTheNewEntries() {
        EarnGoldActivity gold = goldTab(registerUser(false), "123456");
        redeem(gold, "ACTIVE888");
        waitUntil("the new balance", () -> text(gold, R.id.tv_phone_text).equals("88"));
        click(gold, R.id.share_img);
        GoldCoinsListActivity history = next(GoldCoinsListActivity.class);
        AdapterView<?> list = history.findViewById(R.id.gold_list_view);
        // A fresh account's history holds only the redemption, so exactly one entry is expected.
        waitUntil("the history", () -> list.getCount() == 1);
        GoldsInfo.OrderListBean entry = (GoldsInfo.OrderListBean) list.getItemAtPosition(0);
        assertEquals("+88", entry.getGold_coin());
    }

    @Test
    public void taskGroupsShowWhetherAllIsDoneAndTheirCounts() {
        // demo has done one daily task (today's login) and one achievement (its comments).
        EarnGoldActivity gold = goldTab("demo", "123456");
        // With one daily task done, tv_day_type shows the gydwc text.
        assertEquals(gold.getString(R.string.gydwc), text(gold, R.id.tv_day_type));
        // The achievement group shows its count as done over total, here one of four.
        assertEquals("1/4", text(gold, R.id.tv_cj_type));
    }
}
