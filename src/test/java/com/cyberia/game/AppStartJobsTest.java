/*
 * Checks what the app does at start against the server: the tabs of the old and the new UI, the
 * back-key hint, the consent popup, and the update check. The new UI and the update offer are
 * chosen by changing the server's seed before startApp, and each test then waits for the resulting
 * screen. The update tests also count the server's updateApp requests to know when the check has
 * been made.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.ui.main.activity.EarnGoldActivity;
import com.cyberia.game.ui.main.activity.GamePageActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.MenuFourActivity;
import com.cyberia.game.ui.main.activity.StrategyActivity;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoActivitys;
import com.cyberia.game.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppStartJobsTest extends JobTest {

    /**
     * Waits for a dialog that has the tv_selector box, so another dialog shown first is not taken
     * for the consent popup.
     */
    private static Dialog consentPopup() {
        waitUntil("the consent popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_selector) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void oldUiStartsToItsTabsAndAsksForLoginOnTheGoldTab() {
        MainActivity main = startApp();
        waitUntil("the home tab", () -> currentTab(main) instanceof HomeActivity);
        // The old UI has four tabs, the third labelled 赚金. Tapping that tab while logged out opens
        // login and leaves the shown tab unchanged.
        assertEquals(4, main.getTabHost().getTabWidget().getTabCount());
        assertEquals("赚金", text(main, R.id.three_radio_text));
        click(main, R.id.second_radio_btn);
        waitUntil("the games tab", () -> currentTab(main) instanceof GamePageActivity);
        click(main, R.id.three_radio_btn);
        next(LoginActivity.class);
        assertFalse(currentTab(main) instanceof EarnGoldActivity);
    }

    @Test
    public void backOnceShowsTheExitHint() {
        MainActivity main = startApp();
        // One back press only shows the exit hint; the activity is not finishing.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.yyzatccx), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void newUiStartsToItsTabs() {
        // config_az 1 in the seed's apption object makes the app start the new UI, whose first tab
        // lists trades loaded from the server.
        seed("apption").addProperty("config_az", 1);
        MainActivity main = startApp();
        waitUntil("the trade tab", () -> currentTab(main) instanceof HomeTradeActivity);
        ListView listings = currentTab(main).findViewById(R.id.tradeListView);
        waitUntil("the listings to show", () -> listings.getChildCount() > 0);
        assertEquals("攻略", text(main, R.id.second_radio_text));
        click(main, R.id.second_radio_btn);
        waitUntil("the guide tab", () -> currentTab(main) instanceof StrategyActivity);
        click(main, R.id.three_radio_btn);
        waitUntil("the video tab", () -> currentTab(main) instanceof NewVideoActivitys);
        click(main, R.id.five_radio_btn);
        waitUntil("the mine tab", () -> currentTab(main) instanceof MenuFourActivity);
    }

    @Test
    public void consentIsGivenOnlyWithTheBoxTicked() {
        MainActivity main = startApp();
        Dialog popup = consentPopup();
        // After one tap on the box, confirm is refused with a toast and the popup stays. The
        // stored flag, read with true as its default, is still true.
        popup.findViewById(R.id.tv_selector).performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertTrue(SPUtils.getSharedBooleanData(main, "sp_yinsi_tanchuang", true));

        // A second tap on the box lets confirm close the popup and stores the flag as false.
        popup.findViewById(R.id.tv_selector).performClick();
        popup.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the popup to close", () -> !popup.isShowing());
        assertFalse(SPUtils.getSharedBooleanData(main, "sp_yinsi_tanchuang", true));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        // With version_code 2 in the seed, the update dialog shows the seed's update_content.
        seed("version").addProperty("version_code", "2");
        MainActivity main = startApp();
        waitUntil("the update dialog", () -> main.findViewById(R.id.content_text) != null);
        assertEquals(seed("version").get("update_content").getAsString(), text(main, R.id.content_text));
        // Confirming ends in an activity started with the APK MIME type, the request that opens
        // the package installer.
        click(main, R.id.ensure_btn);
        waitUntil("the installer", () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && "application/vnd.android.package-archive".equals(started.getType());
        });
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        // The updateApp count taken before start lets the test wait until the check has been made.
        // The 300 ms idle then gives a dialog time to appear before its absence is asserted.
        int before = server.requests("updateApp");
        MainActivity main = startApp();
        waitUntil("the home tab", () -> currentTab(main) instanceof HomeActivity);
        waitUntil("the update check", () -> server.requests("updateApp") > before);
        idleFor(300);
        assertNull(main.findViewById(R.id.content_text));
    }
}
