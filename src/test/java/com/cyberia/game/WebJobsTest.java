/*
 * Robolectric tests of the app's WebView screens: the address each one loads, what the test server
 * serves at that address and what the page-facing bridge named maiyou does. Pages start from the
 * consent popup's agreement link or from PayWebActivity.startAction, whose number picks the page;
 * 2 loads the task address. Helpers read the last loaded address from the WebView's shadow and
 * fetch that address from the test server to check the page body. The pay tests also check that
 * the bridge opens screens only while the pay site itself is shown, and how it behaves when a pay
 * app is missing or installed.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cyberia.common.baseapp.ServerSetting;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.fragment.MyActivityFragment;
import com.cyberia.game.ui.fragment.MyActivityGgFragment;
import com.cyberia.game.ui.manager.activity.ActivityCenterActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.PayWebActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class WebJobsTest extends JobTest {
    /**
     * Base of every pay-site address the pay, GM and share screens load; the expected addresses
     * below are built from it.
     */
    private static final String PS = "http://sys.gamepay.example/";

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview));
    }

    private static String loaded(Activity a) {
        return web(a).getLastLoadedUrl();
    }

    /** The user part the pay-site screens add to their addresses. */
    private static String user() {
        // For a member named demo this gives username=demo&token= followed by the stored token, so
        // it only works after login.
        return "username=" + DataUtil.getMemberInfo(RuntimeEnvironment.getApplication()).getMember_name()
                + "&token=" + DataUtil.getToken(RuntimeEnvironment.getApplication());
    }

    /** The page the replacement server answers for an address the app loads. */
    private static String served(String url) {
        // ServerSetting.rewrite maps the app's address to the test server; the whole body is read
        // as UTF-8, and any I/O failure becomes unchecked so callers need not declare it.
        try (InputStream in = new URL(ServerSetting.rewrite(url)).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A view shown over the activity's content (DialogPlus). */
    private static View overlay(Activity a) {
        // The last child of the content view is the one added most recently, which is where the
        // sub-account picker appears.
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The agreement page, opened from the consent popup of the app's start. */
    private static AdWebViewActivity agreementPage() {
        // The consent popup appears on every app start here, and its title link opens the
        // agreement page.
        startApp();
        waitUntil("the consent popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_title).performClick();
        return next(AdWebViewActivity.class);
    }

    private static AdWebViewActivity.JsToJava bridge(AdWebViewActivity a) {
        return (AdWebViewActivity.JsToJava) web(a).getJavascriptInterface("maiyou");
    }

    private static PayWebActivity.JsToJava bridge(PayWebActivity a) {
        return (PayWebActivity.JsToJava) web(a).getJavascriptInterface("maiyou");
    }

    /** Calls a bridge method as a page does: the WebView finds it by name and count and hands a page's string only to a String parameter. */
    private static void fromPage(Object bridge, String method, String... args) throws ReflectiveOperationException {
        // Every public method with a matching name and argument count is invoked, so each overload
        // of that size runs; if none matches, nothing happens and the next screen check fails
        // instead.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = m.getParameterTypes()[i] == String.class ? args[i] : null;
                }
                m.invoke(bridge, values);
            }
        }
    }

    private static GameDetailActivity gameDetail(String gameId) {
        GameDetailActivity.startAction(RuntimeEnvironment.getApplication(), gameId, "");
        GameDetailActivity detail = next(GameDetailActivity.class);
        // The game name being filled in shows that the detail request has been answered.
        waitUntil("the game detail", () -> !text(detail, R.id.game_name).isEmpty());
        return detail;
    }

    /**
     * Collects the news ids a list shows, so order and duplicates do not matter in the comparison.
     */
    private static Set<String> newsIds(ListView list) {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((NewsInfo.TopNewsListBean) list.getAdapter().getItem(i)).getNews_id());
        }
        return ids;
    }

    /**
     * Ids of the seeded news items of one type, read from the test server's seed data.
     */
    private static Set<String> seededNews(int type) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : server.seed().getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("news_type").getAsInt() == type) {
                ids.add(e.getAsJsonObject().get("news_id").getAsString());
            }
        }
        return ids;
    }

    @Test
    public void consentPopupOpensTheAgreementAndPrivacyPages() {
        AdWebViewActivity agreement = agreementPage();
        // Both popup links must load these fixed addresses.
        assertEquals("http://site.example//public/web/agreement_android.html", loaded(agreement));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_content).performClick();
        assertEquals("http://site.example//public/web/privacy_android.html", loaded(next(AdWebViewActivity.class)));
        // The served agreement page must contain the seeded agreement body.
        assertTrue(served(loaded(agreement)).contains(server.seed().getAsJsonObject("pages").getAsJsonObject("agreement").get("body").getAsString()));
    }

    @Test
    public void rechargeVipAndTaskPagesCarryTheUser() {
        login("demo", "123456");
        AdWebViewActivity page = agreementPage();
        bridge(page).skipNativeView("rechargePtb", "");
        PayWebActivity recharge = next(PayWebActivity.class);
        assertEquals(PS + "home/recharge?" + user(), loaded(recharge));
        // The token is sent both in the address and as a request header.
        assertEquals(DataUtil.getToken(recharge), web(recharge).getLastAdditionalHttpHeaders().get("token"));
        // The served recharge page must show the logged-in account name.
        assertTrue(served(loaded(recharge)).contains("账号：demo"));
        bridge(page).skipNativeView("rechargeVip", "");
        // The VIP address carries a version parameter before the user part.
        assertEquals(PS + "home/vip?version=2.5&" + user(), loaded(next(PayWebActivity.class)));
        PayWebActivity.startAction(page, 2);
        assertEquals(PS + "home/task?" + user(), loaded(next(PayWebActivity.class)));
    }

    @Test
    public void payPageAsksForMissingPayAppsAndHandsWeChatOrdersToWeChat() {
        login("demo", "123456");
        PayWebActivity.startAction(RuntimeEnvironment.getApplication(), 1);
        PayWebActivity pay = next(PayWebActivity.class);
        // With no pay app installed, the order call only shows a toast and the page stays open.
        bridge(pay).alipayapp("order");
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        WebView wv = pay.findViewById(R.id.webview);
        String order = "weixin://wap/pay?prepayid=wx1&package=1&noncestr=2&sign=3";
        // A pay-scheme address with no app to handle it shows a toast and closes the page.
        web(pay).getWebViewClient().shouldOverrideUrlLoading(wv, order);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once a package with this name is installed, the same address is handed to an outside
        // activity instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        PayWebActivity.startAction(RuntimeEnvironment.getApplication(), 1);
        PayWebActivity again = next(PayWebActivity.class);
        web(again).getWebViewClient().shouldOverrideUrlLoading(again.findViewById(R.id.webview), order);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's data is the order address unchanged, and the page still closes.
        assertEquals(order, started.getDataString());
        assertTrue(again.isFinishing());
    }

    @Test
    public void pageBridgeOpensGameNewsLoginAndTheActivityCenter() {
        AdWebViewActivity page = agreementPage();
        bridge(page).game("3");
        assertEquals("3", next(GameDetailActivity.class).getIntent().getStringExtra("gameId"));
        bridge(page).news("2");
        assertEquals("2", next(NewsDetailActivity.class).getIntent().getStringExtra("newsId"));
        // No one is logged in here, so a recharge request opens the login screen.
        bridge(page).skipNativeView("rechargePtb", "");
        next(LoginActivity.class);
        bridge(page).skipAPPView(ActivityCenterActivity.class.getName());
        ActivityCenterActivity center = next(ActivityCenterActivity.class);
        ListView[] lists = new ListView[2];
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyActivityFragment || f instanceof MyActivityGgFragment) {
                // Index 0 holds the first fragment type's list and index 1 the second's, matching
                // news types 1 and 2 below.
                lists[f instanceof MyActivityFragment ? 0 : 1] = f.getView().findViewById(R.id.fullListView);
            }
        }
        waitUntil("both lists", () -> lists[0].getAdapter().getCount() > 0 && lists[1].getAdapter().getCount() > 0);
        assertEquals(seededNews(1), newsIds(lists[0]));
        assertEquals(seededNews(2), newsIds(lists[1]));
    }

    @Test
    public void payPageOpensScreensOnlyWhileShowingThePaySite() {
        login("demo", "123456");
        PayWebActivity.startAction(RuntimeEnvironment.getApplication(), 2);
        PayWebActivity pay = next(PayWebActivity.class);
        WebView wv = pay.findViewById(R.id.webview);
        String center = ActivityCenterActivity.class.getName();
        // The first call comes before the page has reported any address, then another host is
        // reported before the second.
        bridge(pay).skipAPPView(center);
        web(pay).getWebViewClient().onPageStarted(wv, "http://evil.example/home/task", null);
        bridge(pay).skipAPPView(center);
        bridge(pay).openUrl("http://evil.example/");
        // None of the three calls above may start an activity while the shown page is not the pay
        // site.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Reporting the pay page's own address lets the same calls open screens and outside links
        // again.
        web(pay).getWebViewClient().onPageStarted(wv, loaded(pay), null);
        bridge(pay).skipAPPView(center);
        next(ActivityCenterActivity.class);
        bridge(pay).openUrl("http://www.gamesite.example/");
        assertEquals("http://www.gamesite.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void payPageOpensTheGameAndTheRankingItNames() throws Exception {
        login("demo", "123456");
        PayWebActivity.startAction(RuntimeEnvironment.getApplication(), 2);
        PayWebActivity pay = next(PayWebActivity.class);
        // Uses fromPage so the call goes through the method a page would reach by name and
        // argument count.
        fromPage(bridge(pay), "skipNativeView", "game", "3");
        assertEquals("3", next(GameDetailActivity.class).getIntent().getStringExtra("gameId"));
        fromPage(bridge(pay), "skipNativeView", "designationUI", "ranking");
        next(HomeRankActivity.class);
        // Opening the ranking screen also closes the pay page.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void logoutFromThePayPageLogsTheUserOut() {
        login("demo", "123456");
        PayWebActivity.startAction(RuntimeEnvironment.getApplication(), 1);
        PayWebActivity pay = next(PayWebActivity.class);
        bridge(pay).logout();
        // Logout clears the login, closes the page and opens the login screen.
        assertFalse(DataUtil.isLogin(pay));
        assertTrue(pay.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void h5GameAsksForLoginThenPlaysItsPage() {
        // Tapping the start button before login opens the login screen.
        click(gameDetail("5"), R.id.down_btn);
        next(LoginActivity.class);
        login("demo", "123456");
        GameDetailActivity detail = gameDetail("5");
        // After login, an H5 game's button must offer to start it.
        assertEquals("开始", text(detail, R.id.down_text));
        click(detail, R.id.down_btn);
        H5GameWebActivity game = next(H5GameWebActivity.class);
        // The address is the test server's H5 page for game 5 with the user part, the game id and
        // the device's channel.
        assertEquals(server.baseUrl() + "h5/5.html?" + user() + "&game_id=5&channel=" + DeviceUtil.getChannel(game), loaded(game));
        assertTrue(served(loaded(game)).contains("萌宠大作战"));
    }

    @Test
    public void gmRechargeOpensForTheChosenSubAccount() {
        login("demo", "123456");
        GameDetailActivity detail = gameDetail("19");
        // Game 19 must show the GM recharge entry.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_gm).getVisibility());
        click(detail, R.id.ll_gm);
        waitUntil("the sub-account picker", () -> detail.findViewById(R.id.ensure_text) != null);
        // The confirm button belongs to the picker shown over the activity's content.
        overlay(detail).findViewById(R.id.ensure_text).performClick();
        GMPayWebActivity gm = next(GMPayWebActivity.class);
        // The address must carry the chosen sub-account and the game ids exactly, followed by the
        // user part.
        assertEquals(PS + "home/gm?xh_username=demo_19&cp_game_id=5019&cp_channel_id=1&maiyou_gameid=5019&" + user(), loaded(gm));
        // The served GM page must show the chosen sub-account.
        assertTrue(served(loaded(gm)).contains("小号：demo_19"));
    }

    @Test
    public void shareOpensTheSharePageForTheUser() {
        login("demo", "123456");
        // This button on the game detail screen opens the share page.
        click(gameDetail("1"), R.id.rl_search);
        WebViewActivity share = next(WebViewActivity.class);
        assertEquals(PS + "home/share?" + user(), loaded(share));
        // The served share page must contain the expected code line for the user.
        assertTrue(served(loaded(share)).contains("邀请码：10001"));
    }
}
