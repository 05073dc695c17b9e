/*
 * Drives the app's trade tab end to end under Robolectric: searching, sorting and filtering
 * listings, opening a listing and its pictures, paying, selling a sub-account with an SMS code,
 * taking a listing off sale, recycling and redeeming sub-accounts, and resubmitting a rejected
 * listing. Each test reaches the tab through tradeTab, then reads what is on screen through
 * adapter items (rows, titles, prices) or fresh row views (row). Dialogs are found with overlay,
 * and fingers are imitated with tap, which sends touches to the root view. The fake server from
 * the base class is shared state: tests count its requests before and after an action, read the
 * SMS code it issued, and one test edits its trade store directly and locks it to hold back
 * answers.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.fragment.RecycleFragment;
import com.cyberia.game.ui.fragment.TradingRecordSubmitFragment;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.OfficialSelectionActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.activity.SelectRecycleActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.activity.TradeRequiredViewActivity;
import com.cyberia.game.ui.main.activity.TradeSubmitActivity;
import com.cyberia.game.ui.main.activity.TradedListActivity;
import com.cyberia.game.ui.main.activity.TradedSelfListActivity;
import com.cyberia.game.ui.main.activity.TrumpetRecyclingActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class TradeJobsTest extends JobTest {

    /**
     * JUnit runs this before each test, so every test starts with config_az set to 1 on the object
     * seed returns for apption.
     */
    @Before
    public void newUi() {
        seed("apption").addProperty("config_az", 1);
    }

    /**
     * Calls startApp, then waits for two things in turn: the main activity's local activity
     * manager must report a HomeTradeActivity as current, and that activity's list must hold at
     * least one row. Callers can therefore read titles or tap rows right away. Each call goes
     * through startApp again, so tests call it again after a login or to come back to the tab.
     */
    private static HomeTradeActivity tradeTab() {
        MainActivity main = startApp();
        waitUntil("the trade tab", () -> main.getLocalActivityManager().getCurrentActivity() instanceof HomeTradeActivity);
        HomeTradeActivity trade = (HomeTradeActivity) main.getLocalActivityManager().getCurrentActivity();
        waitUntil("the listings", () -> !rows((ListView) trade.findViewById(R.id.tradeListView)).isEmpty());
        return trade;
    }

    /**
     * Casts each adapter item to AccountListBean, so a list holding items of another type throws
     * ClassCastException. A list that has no adapter yet yields an empty list, which is what the
     * waits in tradeTab rely on before data arrives.
     */
    private static List<TradeInfo.AccountListBean> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<TradeInfo.AccountListBean> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add((TradeInfo.AccountListBean) adapter.getItem(i));
        }
        return out;
    }

    /**
     * Looks up tradeListView on whatever activity it is given, so it also reads lists in
     * OfficialSelectionActivity and TradeRequiredViewActivity, which use that id.
     */
    private static List<String> titles(Activity activity) {
        List<String> out = new ArrayList<>();
        for (TradeInfo.AccountListBean row : rows((ListView) activity.findViewById(R.id.tradeListView))) {
            out.add(row.getTitle());
        }
        return out;
    }

    /**
     * Parses each trade price as a double; for example "288" gives 288.0, and a price string that
     * is not a number throws NumberFormatException.
     */
    private static List<Double> prices(Activity activity) {
        List<Double> out = new ArrayList<>();
        for (TradeInfo.AccountListBean row : rows((ListView) activity.findViewById(R.id.tradeListView))) {
            out.add(Double.parseDouble(row.getTrade_price()));
        }
        return out;
    }

    /** Taps the row that shows the title and returns the listing the app opens. */
    private static TradeDetailActivity openListing(HomeTradeActivity trade, String title) {
        ListView list = trade.findViewById(R.id.tradeListView);
        // If the title is absent, indexOf gives -1 and getView fails, so callers must pass a title
        // that is already listed.
        int position = titles(trade).indexOf(title);
        // Clicks a fresh view built by the adapter, not the one on screen, and passes the position
        // as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TradeDetailActivity detail = next(TradeDetailActivity.class);
        // The detail page counts as loaded only once trade_view_parent becomes visible.
        waitUntil("the listing", () -> detail.findViewById(R.id.trade_view_parent).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** DialogPlus puts its view last in the activity's content. */
    private static View overlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Depends on that order: a view added after the dialog would be returned instead, and an
        // empty content view gives getChildAt(-1), which returns null.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Waits until the server has issued a code for this mobile and the resend label ends in "s",
     * as a countdown such as "59s" does. It then checks that the first and last code boxes lie
     * inside the input's bounds, and writes the whole code into each EditText that is a direct
     * child of the input.
     */
    private static void typeCode(View dialog, String mobile) {
        TextView resend = dialog.findViewById(R.id.tv_title_text);
        waitUntil("the code to be sent", () -> server.lastCode(mobile) != null && resend.getText().toString().endsWith("s"));
        ViewGroup input = dialog.findViewById(R.id.viv_yzm);
        // Lets the dialog finish opening before its size is checked; otherwise assertShown could
        // see a zero-sized input.
        settle();
        assertShown(input);
        // The boxes are the input's first child; the EditText that takes the text is looked for
        // among the input's other direct children.
        ViewGroup boxes = (ViewGroup) input.getChildAt(0);
        assertTrue("the code boxes fit the input", bounds(input).contains(bounds(boxes.getChildAt(0)))
                && bounds(input).contains(bounds(boxes.getChildAt(boxes.getChildCount() - 1))));
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                ((EditText) input.getChildAt(i)).setText(server.lastCode(mobile));
            }
        }
    }

    /**
     * Builds a new row from the adapter's current data, so its text reflects the adapter now, even
     * for rows not laid out on screen.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns the first fragment of the type among the support fragment manager's fragments. If
     * there is none, it fails the test with an AssertionError that names the type.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets a closing DialogPlus finish its animation (a user takes that long before the next tap). */
    private static void settle() {
        // Advances the main looper clock by one second, running every task posted within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the middle of the view as a finger does: the tap reaches whatever is shown on top there. */
    private static void tap(View view) {
        settle();
        assertShown(view);
        Rect at = bounds(view);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void assertShown(View view) {
        // Names the view by its resource entry name when it has an id, and by toString otherwise.
        // A view that is VISIBLE but laid out at 0×0 still fails.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    @Test
    public void listingsAreSearched() {
        HomeTradeActivity trade = tradeTab();
        int all = titles(trade).size();
        type(trade, R.id.et_sou, "西游");
        click(trade, R.id.ll_diansou);
        waitUntil("the search result", () -> titles(trade).size() < all);
        assertEquals(List.of("西游小号 全宠物"), titles(trade));
    }

    @Test
    public void loadingMoreRightAfterASearchShowsEachListingOnce() throws Exception {
        Object store = field(server, "store");
        List<JsonObject> trades = field(store, "trades");
        List<JsonObject> added = new ArrayList<>();
        // n from 1 to 8 gives trade ids 901 to 908, titles ending 1 to 8, and prices 51 to 58.
        for (int n = 1; n <= 8; n++) {
            JsonObject t = new JsonObject();
            t.addProperty("trade_id", String.valueOf(900 + n));
            t.addProperty("game_id", "3");
            t.addProperty("seller", "10002");
            t.addProperty("title", "满级小号 " + n);
            t.addProperty("price", 50 + n);
            t.addProperty("device_type", "1");
            t.addProperty("status", 3);
            t.addProperty("sell_days", -5);
            added.add(t);
        }
        // Edits the list under the store's monitor, the same lock the test later holds to keep the
        // server from answering.
        synchronized (store) {
            trades.addAll(added);
        }
        try {
            HomeTradeActivity trade = tradeTab();
            ListView list = trade.findViewById(R.id.tradeListView);
            NestedScrollView page = trade.findViewById(R.id.nestedScrollView);
            SmartRefreshLayout refresh = trade.findViewById(R.id.refreshLayout);
            // The first page must already show 10 rows before the search and the load-more are
            // raced.
            assertEquals(10, rows(list).size());
            // The server answers nothing while its store is held, as over a slow network.
            synchronized (store) {
                click(trade, R.id.ll_diansou);
                // Drags until the NestedScrollView cannot scroll further down, then drags once
                // more at the end so a load-more request is sent while the search is still
                // unanswered.
                dragUpUntil("the end of the listings", refresh, () -> !page.canScrollVertically(1));
                dragUp(refresh);
            }
            // The server's requests and received counts for getTradeList must agree before rows
            // are read, then 300 ms lets the list apply the last answer.
            waitUntil("the answers", () -> server.requests("getTradeList") == server.received("getTradeList"));
            idleFor(300);
            List<String> ids = new ArrayList<>();
            for (TradeInfo.AccountListBean row : rows(list)) {
                ids.add(row.getTrade_id());
            }
            // Passes only when no trade id repeats; for example [901, 902, 901] becomes [901, 902]
            // and fails.
            assertEquals(ids.stream().distinct().toList(), ids);
        } finally {
            synchronized (store) {
                // Removes by reference, so only the objects added here leave the store, even if
                // equal JSON is present.
                trades.removeIf(t -> added.stream().anyMatch(a -> a == t));
            }
        }
    }

    @Test
    public void listingsAreSortedByPrice() {
        HomeTradeActivity trade = tradeTab();
        click(trade, R.id.near_parent);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_jgsx).performClick();
        waitUntil("the cheapest first", () -> {
            List<Double> p = prices(trade);
            List<Double> sorted = new ArrayList<>(p);
            sorted.sort(null);
            // Requiring more than one price keeps an empty or single-row list from counting as
            // sorted; sort(null) uses natural Double order.
            return p.size() > 1 && p.equals(sorted);
        });
        // After ascending order is chosen, the hint must show the gyjgsx string.
        assertEquals(trade.getString(R.string.gyjgsx), text(trade, R.id.near_hint_text));
        click(trade, R.id.near_parent);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_jgjx).performClick();
        waitUntil("the dearest first", () -> {
            List<Double> p = prices(trade);
            // Only the first and last prices are compared for the descending order.
            return p.size() > 1 && p.get(0) > p.get(p.size() - 1);
        });
    }

    @Test
    public void listingsAreFiltered() {
        HomeTradeActivity trade = tradeTab();
        click(trade, R.id.game_type_parent);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_zhekou).performClick();
        sheet.findViewById(R.id.tv_all).performClick();
        ((TextView) sheet.findViewById(R.id.tv_zuidi)).setText("50");
        ((TextView) sheet.findViewById(R.id.tv_zuigao)).setText("500");
        sheet.findViewById(R.id.tv_queding).performClick();
        waitUntil("the filtered list", () -> titles(trade).equals(List.of("西游小号 全宠物")));
    }

    @Test
    public void featuredListingsAreShownAndOpened() {
        HomeTradeActivity trade = tradeTab();
        RecyclerView strip = trade.findViewById(R.id.rv_off);
        waitUntil("the featured strip", () -> strip.getAdapter().getItemCount() == 3);
        // Measures the strip 1080 px wide and at most 600 px tall, then lays it out, so that the
        // RecyclerView has a child view at index 0 to read and click.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 1080, strip.getMeasuredHeight());
        String first = ((TextView) strip.getChildAt(0).findViewById(R.id.news_time)).getText().toString();
        strip.getChildAt(0).findViewById(R.id.ll_quan).performClick();
        TradeDetailActivity detail = next(TradeDetailActivity.class);
        waitUntil("the listing", () -> first.equals(text(detail, R.id.trade_title_text)));
        click(trade, R.id.ll_gengduo);
        OfficialSelectionActivity more = next(OfficialSelectionActivity.class);
        waitUntil("the featured list", () -> titles(more).equals(List.of("满级战士 神装全齐", "复古法师 屠龙在手")));
    }

    @Test
    public void listingIsOpenedWithItsScreenshotsAndDeals() {
        TradeDetailActivity detail = openListing(tradeTab(), "满级战士 神装全齐");
        assertEquals("¥288", text(detail, R.id.trade_price_text));
        assertEquals("******", text(detail, R.id.trade_pwd_text));
        GridView pictures = detail.findViewById(R.id.pic_parent);
        assertEquals(3, pictures.getAdapter().getCount());
        waitUntil("the pictures", () -> pictures.getChildCount() == 3);
        for (View field : List.<View>of(detail.findViewById(R.id.trade_price_text), detail.findViewById(R.id.trade_title_text),
                detail.findViewById(R.id.trade_content_text), detail.findViewById(R.id.trade_pwd_text), pictures.getChildAt(2).findViewById(R.id.item_pic))) {
            assertShown(field);
        }
        pictures.performItemClick(pictures.getAdapter().getView(1, null, pictures), 1, 1);
        // Peeks without taking the intent off the queue, so next can still receive
        // PhotosShowActivity; the intent must carry all 3 photos, not only the tapped one.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(3, shown.getStringArrayListExtra("photos").size());
        next(PhotosShowActivity.class);
        click(detail, R.id.rl_gengduo);
        next(TradedListActivity.class);
    }

    @Test
    public void listingIsBoughtThroughThePayPageAndLeftUnpaid() {
        login("demo", "123456");
        TradeDetailActivity detail = openListing(tradeTab(), "满级战士 神装全齐");
        tap(detail.findViewById(R.id.ensure_btn));
        View notice = overlay(detail);
        tap(notice.findViewById(R.id.ensure_btn));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        tap(notice.findViewById(R.id.checkbox_img));
        tap(notice.findViewById(R.id.ensure_btn));
        PayWebActivity pay = next(PayWebActivity.class);
        assertEquals(3, pay.getIntent().getIntExtra("viewType", 0));
        String url = shadowOf((WebView) pay.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("home/trade?id=1&"));
        // Registers an activity and an intent filter for the alipays scheme in the package
        // manager, so that the page's payment intent can resolve to an installed app.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Pay");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, alipayFilter());
        // Calls the JavaScript interface the page exposes as "maiyou" directly, as the web page
        // would; the test ends when the pay activity finishes without any payment answer being
        // sent back.
        Object js = shadowOf((WebView) pay.findViewById(R.id.webview)).getJavascriptInterface("maiyou");
        ((PayWebActivity.JsToJava) js).alipayapp("biz_content=%7B%22out_trade_no%22%3A%221%22%7D");
        waitUntil("the payment answer", pay::isFinishing);
    }

    /**
     * VIEW action, alipays scheme and DEFAULT category; an implicit intent only matches a filter
     * that lists the DEFAULT category.
     */
    private static IntentFilter alipayFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Test
    public void sellingAndBuyingAskForLoginPhoneAndRealName() {
        HomeTradeActivity trade = tradeTab();
        click(trade, R.id.trade_wymh_parent);
        next(LoginActivity.class);
        TradeDetailActivity detail = openListing(trade, "满级战士 神装全齐");
        click(detail, R.id.ensure_btn);
        next(LoginActivity.class);

        login("newbie", "111111");
        click(trade, R.id.trade_wymh_parent);
        next(BindPhoneActivity.class);
        click(trade, R.id.ll_xhhs);
        next(BindPhoneActivity.class);
        detail = openListing(trade, "满级战士 神装全齐");
        click(detail, R.id.ensure_btn);
        assertEquals("请先实名认证才能购买账号", toast());
        next(IdentityCardActivity.class);
    }

    /** Opens the sale form as demo and fills it for the game 幻想西游 (its sub-account is not recyclable). */
    private static TradeSubmitActivity saleForm(String price, int pictures) throws IOException {
        // The getSelfGameList count is taken before the form opens, so the wait below sees the
        // request made after the notice is accepted.
        login("demo", "123456");
        HomeTradeActivity trade = tradeTab();
        int listed = server.requests("getSelfGameList");
        click(trade, R.id.trade_wymh_parent);
        TradeSubmitActivity form = next(TradeSubmitActivity.class);
        View notice = overlay(form);
        tap(notice.findViewById(R.id.checkbox_img));
        tap(notice.findViewById(R.id.ensure_btn));
        waitUntil("the games", () -> server.requests("getSelfGameList") > listed);
        idleFor(200);
        tap(form.findViewById(R.id.select_game_parent));
        View picker = overlay(form);
        WheelView wheel = picker.findViewById(R.id.picker_view);
        // Keeps the last index whose label matches; if the game is missing, index stays -1.
        int index = -1;
        for (int i = 0; i < wheel.getDisplayedValues().length; i++) {
            index = "幻想西游".equals(wheel.getDisplayedValues()[i]) ? i : index;
        }
        wheel.setCurrentItem(index);
        // Counted before confirming, so the wait detects the sub-account request this choice
        // starts.
        int asked = server.requests("getSelfXhUserNameList");
        picker.findViewById(R.id.ensure_text).performClick();
        waitUntil("the sub-accounts", () -> server.requests("getSelfXhUserNameList") > asked);
        idleFor(200);
        click(form, R.id.select_xh_parent);
        // Confirms the sub-account picker at its default item.
        overlay(form).findViewById(R.id.ensure_text).performClick();
        settle();
        type(form, R.id.game_qf_edit, "双线1服");
        type(form, R.id.price_edit, price);
        // The nanoTime suffix makes the title unique, so later searches by title find this sale
        // and not an earlier one.
        type(form, R.id.title_edit, "西游小号 出售" + System.nanoTime());
        type(form, R.id.content_edit, "宠物齐全");
        type(form, R.id.second_pwd_edit, "6666");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.photo_add_icon);
        overlay(form).findViewById(R.id.dialog_album).performClick();
        settle();
        // Takes the album intent the form started for a result, so receiveResult can answer it
        // with the files created below.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        // Writes the requested number of 40×40 PNG files to temporary files and returns their
        // absolute paths as select_result.
        for (int i = 0; i < pictures; i++) {
            File f = File.createTempFile("shot", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getAbsolutePath());
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        return form;
    }

    @Test
    public void subAccountIsSoldAndShownUnderReview() throws IOException {
        TradeSubmitActivity form = saleForm("30", 3);
        String title = text(form, R.id.title_edit);
        int uploads = server.requests("uploadImagePublicOss");
        click(form, R.id.submit_btn);
        waitUntil("the code dialog", () -> overlay(form).findViewById(R.id.viv_yzm) != null);
        View dialog = overlay(form);
        typeCode(dialog, "13800138000");
        dialog.findViewById(R.id.ensure_text).performClick();
        waitUntil("the sale to be submitted", form::isFinishing);
        assertEquals(form.getString(R.string.yysjtjcgshz), toast());
        // Exactly three more uploadImagePublicOss calls: one for each picture.
        assertEquals(uploads + 3, server.requests("uploadImagePublicOss"));

        // tradeTab goes through startApp again and then opens the trading records.
        click(tradeTab(), R.id.trade_jyjl_parent);
        TradedSelfListActivity records = next(TradedSelfListActivity.class);
        click(records, R.id.tv_selling);
        ListView selling = fragment(records, TradingRecordSubmitFragment.class).getView().findViewById(R.id.fullListView);
        waitUntil("the new listing", () -> {
            for (int i = 0; i < selling.getAdapter().getCount(); i++) {
                View r = row(selling, i);
                // Rows without a trade_title view are skipped; the wait fails until the titled row
                // shows yydsh.
                if (r.findViewById(R.id.trade_title) != null && title.equals(((TextView) r.findViewById(R.id.trade_title)).getText().toString())) {
                    return records.getString(R.string.yydsh).equals(((TextView) r.findViewById(R.id.trade_status)).getText().toString());
                }
            }
            return false;
        });
    }

    @Test
    public void saleUnderSixYuanOrWithTwoScreenshotsIsRefused() throws IOException {
        TradeSubmitActivity form = saleForm("5", 2);
        click(form, R.id.submit_btn);
        assertEquals("出售价格不能低于6元", toast());
        type(form, R.id.price_edit, "6");
        click(form, R.id.submit_btn);
        assertEquals("请至少上传3张截图", toast());
        idleFor(300);
        // No viv_yzm in the top overlay means no SMS code dialog opened for the refused form.
        assertNull(overlay(form).findViewById(R.id.viv_yzm));
    }

    @Test
    public void anotherGameNeedsItsOwnSubAccount() throws IOException {
        TradeSubmitActivity form = saleForm("30", 3);
        tap(form.findViewById(R.id.select_game_parent));
        View picker = overlay(form);
        WheelView wheel = picker.findViewById(R.id.picker_view);
        // Chooses index 1 if the first item is the original game and index 0 otherwise, so the
        // choice always differs from the original game.
        wheel.setCurrentItem("幻想西游".equals(wheel.getDisplayedValues()[0]) ? 1 : 0);
        picker.findViewById(R.id.ensure_text).performClick();
        settle();
        click(form, R.id.submit_btn);
        assertEquals(form.getString(R.string.yyqxzxydxh), toast());
    }

    @Test
    public void listingIsTakenOffSale() {
        login("player2", "654321");
        click(tradeTab(), R.id.trade_jyjl_parent);
        TradedSelfListActivity records = next(TradedSelfListActivity.class);
        click(records, R.id.tv_selling);
        ListView selling = fragment(records, TradingRecordSubmitFragment.class).getView().findViewById(R.id.fullListView);
        waitUntil("the listings", () -> selling.getAdapter().getCount() > 0);
        int position = -1;
        for (int i = 0; i < selling.getAdapter().getCount(); i++) {
            TextView status = row(selling, i).findViewById(R.id.trade_status);
            // position < 0 keeps the first match; if no row matches, position stays -1 and row
            // fails.
            position = position < 0 && records.getString(R.string.yydsh).equals(status.getText().toString()) ? i : position;
        }
        int before = selling.getAdapter().getCount();
        // The row's first child holds the actions, and its first child is the one clicked; the
        // confirm dialog is the latest overlay.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(selling, position)).getChildAt(0);
        menu.getChildAt(0).performClick();
        overlay(records).findViewById(R.id.ensure_text).performClick();
        waitUntil("the listing to go", () -> selling.getAdapter().getCount() == before - 1);
        assertEquals("下架成功", toast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoSubAccountsAreRecycledAfterTheSmsCheckThenOneIsRedeemed() {
        login("demo", "123456");
        HomeTradeActivity trade = tradeTab();
        click(trade, R.id.ll_xhhs);
        TrumpetRecyclingActivity recycling = next(TrumpetRecyclingActivity.class);
        ListView games = recycling.findViewById(R.id.tradeListView);
        waitUntil("the recyclable games", () -> games.getAdapter().getCount() > 0);
        int game = -1;
        // Keeps the last game row named 星河战纪; -1 if none.
        for (int i = 0; i < games.getAdapter().getCount(); i++) {
            game = "星河战纪".equals(((TextView) row(games, i).findViewById(R.id.game_name)).getText().toString()) ? i : game;
        }
        row(games, game).findViewById(R.id.game_top_parent).performClick();
        SelectRecycleActivity select = next(SelectRecycleActivity.class);
        ListView subs = select.findViewById(R.id.tradeListView);
        waitUntil("the sub-accounts", () -> subs.getAdapter() != null && subs.getAdapter().getCount() == 2);
        row(subs, 0).findViewById(R.id.rl_checkbox_img).performClick();
        row(subs, 1).findViewById(R.id.rl_checkbox_img).performClick();
        click(select, R.id.bt_queren);
        View dialog = overlay(select);
        // The close button's parent must have a background, so the dialog header is not drawn
        // transparent.
        assertNotNull(((View) dialog.findViewById(R.id.close_img).getParent()).getBackground());
        typeCode(dialog, "13800138000");
        dialog.findViewById(R.id.ensure_text).performClick();
        // ll_qrhs becoming visible shows the code was accepted and the confirmation step is
        // displayed.
        waitUntil("the code check", () -> dialog.findViewById(R.id.ll_qrhs).getVisibility() == View.VISIBLE);
        assertShown(dialog.findViewById(R.id.tv_querenxinxi));
        tap(dialog.findViewById(R.id.checkbox_img));
        tap(dialog.findViewById(R.id.ensure_btn));
        waitUntil("the recycling", select::isFinishing);
        assertEquals("回收成功", toast());

        click(trade, R.id.ll_xhhs);
        TrumpetRecyclingActivity again = next(TrumpetRecyclingActivity.class);
        click(again, R.id.tv_recycled);
        ListView recycled = fragment(again, RecycleFragment.class).getView().findViewById(R.id.tradeListView);
        // Reads the aliases from the adapter's items; the recycled tab must contain both
        // sub-accounts, in any order and beside any others.
        waitUntil("the recycled sub-accounts", () -> {
            List<String> aliases = new ArrayList<>();
            for (int i = 0; recycled.getAdapter() != null && i < recycled.getAdapter().getCount(); i++) {
                aliases.add(((RecyclableAltGamesInfo.ListBean) recycled.getAdapter().getItem(i)).getAlt().getAlias());
            }
            return aliases.containsAll(List.of("星河小号", "星河二号"));
        });
        // tap needs a laid-out child, so the test waits for the list to create row views.
        waitUntil("the recycled rows", () -> recycled.getChildCount() > 0);
        tap(recycled.getChildAt(0));
        View notice = overlay(again);
        tap(notice.findViewById(R.id.checkbox_img));
        tap(notice.findViewById(R.id.ensure_btn));
        AdWebViewActivity redeem = next(AdWebViewActivity.class);
        // The URL passed to the web activity must be the same string the first recycled item
        // carries.
        assertEquals(((RecyclableAltGamesInfo.ListBean) recycled.getAdapter().getItem(0)).getRedeemUrl(), redeem.getIntent().getStringExtra("url"));
        assertTrue(redeem.getIntent().getStringExtra("url").contains("home/redeem?id="));
    }

    @Test
    public void dealNewsAreOpened() {
        click(tradeTab(), R.id.trade_cjdt_parent);
        TradeRequiredViewActivity news = next(TradeRequiredViewActivity.class);
        waitUntil("the deals", () -> titles(news).contains("神魔大陆 战法双修"));
    }

    @Test
    public void servicePageShowsItsContacts() {
        click(tradeTab(), R.id.trade_lxkf_parent);
        ServiceActivity service = next(ServiceActivity.class);
        waitUntil("the service info", () -> text(service, R.id.tv_kefu_time).contains("09:00-23:00"));
    }

    /** Taps the seller's own listing with this title in 交易记录's selling list. */
    private static TradeDetailActivity openOwnListing(ListView selling, String title) {
        // The click happens inside the wait condition, so it fires as soon as the titled row
        // appears. Returning true ends the wait, which makes the click run only once.
        waitUntil("the listing", () -> {
            for (int i = 0; i < selling.getAdapter().getCount(); i++) {
                TextView shown = row(selling, i).findViewById(R.id.trade_title);
                if (shown != null && title.equals(shown.getText().toString())) {
                    selling.performItemClick(row(selling, i), i, i);
                    return true;
                }
            }
            return false;
        });
        TradeDetailActivity detail = next(TradeDetailActivity.class);
        waitUntil("the listing", () -> detail.findViewById(R.id.trade_view_parent).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void rejectedListingIsResubmittedWithThePicturesSent() {
        login("player2", "654321");
        click(tradeTab(), R.id.trade_jyjl_parent);
        TradedSelfListActivity records = next(TradedSelfListActivity.class);
        click(records, R.id.tv_selling);
        ListView selling = fragment(records, TradingRecordSubmitFragment.class).getView().findViewById(R.id.fullListView);
        click(openOwnListing(selling, "烈焰传奇 土豪号"), R.id.ensure_btn);
        TradeSubmitActivity form = next(TradeSubmitActivity.class);
        click(form, R.id.submit_btn);
        waitUntil("the code dialog", () -> overlay(form).findViewById(R.id.viv_yzm) != null);
        View dialog = overlay(form);
        typeCode(dialog, "13900139000");
        dialog.findViewById(R.id.ensure_text).performClick();
        waitUntil("the listing to be submitted", form::isFinishing);
        GridView pictures = openOwnListing(selling, "烈焰传奇 土豪号").findViewById(R.id.pic_parent);
        assertEquals(3, pictures.getAdapter().getCount());
    }
}
