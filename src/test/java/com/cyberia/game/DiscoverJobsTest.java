/*
 * Robolectric UI tests of the discovery screens, run against the test server that JobTest
 * provides. They cover home-list sections, reservations, a category's list with its order tabs and
 * paging, the ranking and new lists, search with its history, the new-game pages, and pages opened
 * from the web view's JavaScript bridge. Each test acts as a user would, through clicks, typing
 * and drags. It waits with waitUntil until the server's answer is drawn, then asserts on visible
 * text. The expected names, ids and counts come from the data that server serves.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.ui.fragment.ForeshowsFragment;
import com.cyberia.game.ui.fragment.GameRankFragment;
import com.cyberia.game.ui.fragment.HandPickFragment;
import com.cyberia.game.ui.fragment.NewGameFragment;
import com.cyberia.game.ui.fragment.TopBtFragment;
import com.cyberia.game.ui.fragment.TopBtsFragment;
import com.cyberia.game.ui.fragment.Toph5Fragment;
import com.cyberia.game.ui.fragment.WeekNewGame10Fragment;
import com.cyberia.game.ui.main.activity.EarnGoldActivity;
import com.cyberia.game.ui.main.activity.ForeshowActivity;
import com.cyberia.game.ui.main.activity.GameListActivity;
import com.cyberia.game.ui.main.activity.GamePageActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.MoreGameListActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.manager.activity.AdWebzjViewActivity;
import com.cyberia.game.ui.manager.activity.BoutActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListsActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscoverJobsTest extends JobTest {

    /**
     * Only fragments of the activity's own support fragment manager are searched, not nested child
     * fragments. The first instance of the type wins. A missing page fails the test with an
     * AssertionError that names the type.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Views that are not shown are left out, so hidden rows do not count toward sizes or order.
     * Every view with the id is cast to TextView, so a view of another type throws
     * ClassCastException.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(root, id)) {
            if (v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /**
     * Counts adapter items rather than child views, so rows not laid out still count. A view that
     * is not a RecyclerView is cast to ListView. A ListView with header or footer views returns a
     * wrapping adapter whose count includes them.
     */
    private static int count(View list) {
        return list instanceof RecyclerView rv ? rv.getAdapter().getItemCount() : ((ListView) list).getAdapter().getCount();
    }

    /** The home list's section row with this title. */
    private static View section(View list, String title) {
        // The title view sits somewhere inside a section row. The loop climbs parents until it
        // reaches the list's direct child, which is the row holding the whole section.
        for (View name : all(list, R.id.tv_rm_name)) {
            if (title.equals(((TextView) name).getText().toString())) {
                View row = name;
                // If the title were not inside list, the climb would reach the window root, whose
                // parent is not a View, and the cast would throw ClassCastException.
                while (row.getParent() != list) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        throw new AssertionError("no section " + title);
    }

    private static HomeActivity home() {
        MainActivity main = startApp();
        // MainActivity shows its tabs as embedded activities, so the home screen is ready only
        // once currentTab returns a HomeActivity.
        waitUntil("the home tab", () -> currentTab(main) instanceof HomeActivity);
        return (HomeActivity) currentTab(main);
    }

    private static View homeList() {
        HandPickFragment pick = fragment(home(), HandPickFragment.class);
        RecyclerView list = pick.getView().findViewById(R.id.recyclerView);
        // Waits for at least one section title, so callers can look sections up without racing the
        // first load.
        waitUntil("the home sections", () -> !all(list, R.id.tv_rm_name).isEmpty());
        return list;
    }

    /** The category page after picking 回合制 (role-playing games), as a user would. */
    private static TopBtFragment roleCategory() {
        TopBtFragment page = fragment(gamesTab(), TopBtFragment.class);
        View root = page.getView();
        waitUntil("the categories", () -> texts(root, R.id.classify_name).size() > 2);
        // Asserting the second category's name before tapping makes a changed category order fail
        // here, rather than as a confusing list mismatch later.
        assertEquals("回合制", texts(root, R.id.classify_name).get(1));
        // The featured page's answer would replace the category's if it came after the tap.
        RecyclerView games = root.findViewById(R.id.recyclerview);
        waitUntil("the featured page", () -> !((BaseQuickAdapter<?, ?>) games.getAdapter()).getData().isEmpty());
        // Index 1 is the category asserted above.
        all(root, R.id.classify_name).get(1).performClick();
        // 神魔大陆 belongs to this category, so its appearance marks the category's answer as drawn.
        waitUntil("the category's games", () -> texts(root.findViewById(R.id.recyclerview), R.id.game_name).contains("神魔大陆"));
        return page;
    }


    private static void bridge(WebView web, String type, String value) throws Exception {
        // The page's JavaScript reaches the app through the object registered under "maiyou".
        // Calling skipNativeView on it by reflection triggers the same native navigation as a tap
        // in the page. getMethod finds public methods only. invoke wraps any exception thrown
        // inside it in InvocationTargetException, which the throws clause passes up.
        Object js = shadowOf(web).getJavascriptInterface("maiyou");
        Method m = js.getClass().getMethod("skipNativeView", String.class, String.class);
        m.setAccessible(true);
        m.invoke(js, type, value);
    }

    /** Registers a new account on the server and logs it in through the app. */
    private static void loginFreshUser() throws Exception {
        // Keeps the last eight digits of nanoTime, so 123456789012 gives disc56789012. This gives
        // each run its own account with no reservations or history from earlier tests.
        String name = "disc" + System.nanoTime() % 100000000;
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "user/user/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The name holds only letters and digits, so it needs no escaping inside the hand-built
        // JSON.
        c.getOutputStream().write(("{\"username\":\"" + name + "\",\"password\":\"123456\"}").getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and reads the status. A failed registration stops
        // here, before login is tried.
        assertEquals(200, c.getResponseCode());
        // Closing the response stream ends the exchange so the connection is released.
        c.getInputStream().close();
        login(name, "123456");
    }

    /**
     * 精品推荐 must show six games. Tapping the second must open the detail of the game whose id the
     * server gives as 2.
     */
    @Test
    public void homeListOpensAGame() {
        View list = homeList();
        List<View> games = all(section(list, "精品推荐"), R.id.news_look);
        assertEquals(6, games.size());
        games.get(1).performClick();
        GameDetailActivity detail = next(GameDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("gameId"));
    }

    @Test
    public void reserveAndCancelFromTheHomeList() throws Exception {
        // A fresh user has no earlier reservations, which the later assertion of exactly one
        // reserved game relies on.
        loginFreshUser();
        View reserve = section(homeList(), "新游预约");
        assertEquals(3, count(reserve.findViewById(R.id.rv_off)));
        TextView button = (TextView) all(reserve, R.id.receive_bar).get(0);
        assertEquals("预约", button.getText().toString());
        button.performClick();
        waitUntil("the reservation", () -> "已预约".equals(button.getText().toString()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) reserve.findViewById(R.id.rv_off)).getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged above makes the row rebind, and the caption is then read from a
        // freshly found view. The 已预约 state must therefore come from the adapter's data, not only
        // from the text set by the tap.
        idleFor(100);
        assertEquals("已预约", ((TextView) all(reserve, R.id.receive_bar).get(0)).getText().toString());
        reserve.findViewById(R.id.rl_rm).performClick();
        ForeshowActivity full = next(ForeshowActivity.class);
        // The full reservation list holds just the game reserved above, shown with the reserved
        // caption.
        waitUntil("the reserved games", () -> count(full.findViewById(R.id.recyclerview)) == 1);
        assertEquals(List.of("仙域情缘"), texts(full.findViewById(R.id.recyclerview), R.id.game_name));
        assertEquals(full.getString(R.string.yypreviewed), texts(full.findViewById(R.id.recyclerview), R.id.tv_down).get(0));
        // button still refers to the home row's view. A second tap cancels the reservation and
        // turns the caption back to 预约.
        button.performClick();
        waitUntil("the cancellation", () -> "预约".equals(button.getText().toString()));
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first three names change order under the hot tab and return to the initial order under
     * the new tab. This shows that each tab loads its own ordering.
     */
    @Test
    public void categoryListSwitchesTabs() {
        View root = roleCategory().getView();
        View list = root.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("星河战纪", "龙城霸业", "神魔大陆"), texts(list, R.id.game_name).subList(0, 3));
        click((Activity) root.getContext(), R.id.tv_hot);
        waitUntil("the hot order", () -> texts(list, R.id.game_name).subList(0, 3).equals(Arrays.asList("星河战纪", "神魔大陆", "龙城霸业")));
        root.findViewById(R.id.tv_new).performClick();
        waitUntil("the new order", () -> texts(list, R.id.game_name).subList(0, 3).equals(Arrays.asList("星河战纪", "龙城霸业", "神魔大陆")));
    }

    /**
     * The category holds 11 games with 10 per page. The first drag fetches one more row. The wait
     * also needs the refresh state back at None, so the drag has settled. A second drag at the end
     * must send no further request and add no row.
     */
    @Test
    public void draggingUpFetchesTheNextPageOnlyWhileThereIsMore() {
        View root = roleCategory().getView();
        View list = root.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        assertEquals(10, texts(list, R.id.game_name).size());
        int before = server.requests("game/getGameList");
        dragUpUntil("the second page", refresh, () -> texts(list, R.id.game_name).size() == 11 && refresh.getState() == RefreshState.None);
        assertEquals(before + 1, server.requests("game/getGameList"));
        dragUp(refresh);
        assertEquals(before + 1, server.requests("game/getGameList"));
        assertEquals(11, texts(list, R.id.game_name).size());
    }

    /**
     * With the active network set to null, the app sees no connection, and the drag for page two
     * ends in the no_net toast. The list keeps its 10 rows. Once the network is restored, a new
     * drag must fetch the 11th game. This shows the failed page was not taken as the end of the
     * list.
     */
    @Test
    public void aNextPageThatFailedOfflineIsAskedForAgain() {
        View root = roleCategory().getView();
        View list = root.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String offline = RuntimeEnvironment.getApplication().getString(R.string.no_net);
        dragUpUntil("the offline notice", refresh, () -> offline.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, texts(list, R.id.game_name).size());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dragUpUntil("the second page", refresh, () -> texts(list, R.id.game_name).size() == 11);
    }

    /**
     * game_rank_text switches to the ranking page, whose top three sit in their own views.
     * game_new_text switches to the new list. Each ListView must hold more than one adapter item,
     * a count that includes any header views.
     */
    @Test
    public void hotRankingAndNewList() {
        GamePageActivity games = gamesTab();
        click(games, R.id.game_rank_text);
        View rank = fragment(games, TopBtsFragment.class).getView();
        waitUntil("the top three", () -> "星河战纪".equals(((TextView) rank.findViewById(R.id.first_game_name)).getText().toString()));
        assertEquals("神魔大陆", ((TextView) rank.findViewById(R.id.second_game_name)).getText().toString());
        assertTrue(count(rank.findViewById(R.id.bt_ListView)) > 1);
        click(games, R.id.game_new_text);
        View fresh = fragment(games, Toph5Fragment.class).getView();
        waitUntil("the new list", () -> count(fresh.findViewById(R.id.bt_ListView)) > 1);
        assertEquals("星河战纪", texts(fresh.findViewById(R.id.bt_ListView), R.id.game_name).get(0));
    }

    @Test
    public void searchByKeyword() {
        click(home(), R.id.home_search_edit);
        SearchGameActivity search = next(SearchGameActivity.class);
        View results = search.findViewById(R.id.game_full_list_view);
        type(search, R.id.home_search_edit, "仙侠");
        waitUntil("the matches", () -> texts(results, R.id.game_name).size() > 1);
        assertTrue(texts(results, R.id.game_name).contains("天剑奇缘"));

        type(search, R.id.home_search_edit, "没有这个游戏");
        waitUntil("the empty view", () -> emptyShown(search));

        type(search, R.id.home_search_edit, "");
        waitUntil("the unfiltered list", () -> !emptyShown(search) && texts(results, R.id.game_name).size() > 1);

        type(search, R.id.home_search_edit, "仙侠");
        waitUntil("the matches", () -> texts(results, R.id.game_name).contains("天剑奇缘"));
        ListView lv = (ListView) results;
        int at = texts(results, R.id.game_name).indexOf("天剑奇缘");
        // The index among shown names is used as both child index and item position. This holds
        // only while the list has no header and the match is among the laid-out rows.
        lv.performItemClick(lv.getChildAt(at), at, at);
        assertEquals("6", next(GameDetailActivity.class).getIntent().getStringExtra("gameId"));
        // Opening a result records its name in the search history kept under
        // sp_key_search_game_contents.
        assertTrue(SPUtils.getSharedStringData(search, "sp_key_search_game_contents").contains("天剑奇缘"));
    }

    private static boolean emptyShown(Activity search) {
        // Looks through the views that all returns under the loading view for a shown TextView
        // carrying the empty-result hint. contentEquals compares the text without first converting
        // it to a String.
        for (View v : all(search.findViewById(R.id.loading), View.NO_ID)) {
            if (v instanceof TextView t && "换个关键词试试吧".contentEquals(t.getText()) && t.isShown()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void historyChipSearchesItsKeyword() {
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_search_game_contents", "龙城霸业,仙侠");
        click(home(), R.id.home_search_edit);
        SearchGameActivity search = next(SearchGameActivity.class);
        ViewGroup chips = search.findViewById(R.id.history_flowlayout);
        assertEquals(2, chips.getChildCount());
        assertEquals("仙侠", ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(1).performClick();
        assertEquals("龙城霸业", text(search, R.id.home_search_edit));
        waitUntil("the chip's results", () -> texts(search.findViewById(R.id.game_full_list_view), R.id.game_name).equals(List.of("龙城霸业")));
    }

    @Test
    public void newGamesWeekTopAndReservableGames() {
        section(homeList(), "今日开服").findViewById(R.id.rl_rm).performClick();
        NewGameStartActivity start = next(NewGameStartActivity.class);
        View fresh = fragment(start, NewGameFragment.class).getView().findViewById(R.id.recyclerview);
        waitUntil("the new games", () -> count(fresh) > 1);
        click(start, R.id.game_rank_parent);
        View week = fragment(start, WeekNewGame10Fragment.class).getView().findViewById(R.id.recyclerview);
        waitUntil("this week's top", () -> count(week) > 1);
        click(start, R.id.game_new_parent);
        View reservable = fragment(start, ForeshowsFragment.class).getView().findViewById(R.id.recyclerview);
        waitUntil("the reservable games", () -> count(reservable) == 3);
    }

    @Test
    public void projectAndCategorySectionsOpenTheirFullLists() {
        View list = homeList();
        section(list, "BT专区").findViewById(R.id.rl_rm).performClick();
        ProjectListsActivity project = next(ProjectListsActivity.class);
        assertEquals(4, count(project.findViewById(R.id.project_list_view)));
        section(list, "H5小游戏").findViewById(R.id.rl_rm).performClick();
        BoutActivity bout = next(BoutActivity.class);
        assertEquals(4, count(bout.findViewById(R.id.bout_list_view)));
    }

    /**
     * Logs a fresh user in before starting the app. It then opens the third tab and taps ll_swrw,
     * which opens the web page whose WebView the bridge tests drive.
     */
    private static WebView tryPlayPage() throws Exception {
        loginFreshUser();
        MainActivity main = startApp();
        waitUntil("the home tab", () -> currentTab(main) instanceof HomeActivity);
        click(main, R.id.three_radio_btn);
        waitUntil("the gold tab", () -> currentTab(main) instanceof EarnGoldActivity);
        click(currentTab(main), R.id.ll_swrw);
        return next(AdWebzjViewActivity.class).findViewById(R.id.webview);
    }

    @Test
    public void gameCenterOpensACategorysMoreList() throws Exception {
        bridge(tryPlayPage(), "ui", "game");
        GameListActivity center = next(GameListActivity.class);
        View list = center.findViewById(R.id.recyclerview);
        waitUntil("the category blocks", () -> texts(list, R.id.tv_rm_name).size() > 1);
        assertEquals("角色扮演", texts(list, R.id.tv_rm_name).get(0));
        all(list, R.id.rl_rm).get(0).performClick();
        MoreGameListActivity more = next(MoreGameListActivity.class);
        assertEquals("1", more.getIntent().getStringExtra("classifyID"));
        waitUntil("the category's games", () -> count(more.findViewById(R.id.recyclerview)) > 1);
    }

    @Test
    public void aCategorysMoreListDrawsItsNextPageRowsWithTheirOwnGames() throws Exception {
        // Takes the test server's store and its games list through field, so the test can add
        // games the server will serve.
        Object store = field(server, "store");
        List<JsonObject> games = field(store, "games");
        JsonObject model = games.stream().filter(g -> "28".equals(g.get("game_id").getAsString())).findFirst().get();
        List<JsonObject> added = new ArrayList<>();
        // Each copy of game 28 loses activities and kaifu and gets ids 900+n and 9900+n and the
        // name 角色新作n. For example, n = 1 gives 901, 9901 and 角色新作1.
        for (int n = 1; n <= 31; n++) {
            JsonObject g = model.deepCopy();
            g.remove("activities");
            g.remove("kaifu");
            g.addProperty("game_id", String.valueOf(900 + n));
            g.addProperty("maiyou_gameid", String.valueOf(9900 + n));
            g.addProperty("game_name", "角色新作" + n);
            added.add(g);
        }
        // The list is changed while holding store's lock, the same lock taken again for the
        // removal in finally.
        synchronized (store) {
            games.addAll(added);
        }
        try {
            bridge(tryPlayPage(), "ui", "game");
            View blocks = next(GameListActivity.class).findViewById(R.id.recyclerview);
            waitUntil("the category blocks", () -> texts(blocks, R.id.tv_rm_name).size() > 1);
            all(blocks, R.id.rl_rm).get(0).performClick();
            MoreGameListActivity more = next(MoreGameListActivity.class);
            RecyclerView list = more.findViewById(R.id.recyclerview);
            SmartRefreshLayout refresh = more.findViewById(R.id.refreshLayout);
            // 11 seeded role-playing mobile games and 31 added ones: five rows of six, then a page of two rows.
            waitUntil("the first page", () -> count(list) == 5);
            // The wait needs seven rows, a settled refresh state, and a list unable to scroll
            // further down, so the last rows are laid out. The first page's 30 games are the 11
            // seeded ones plus 角色新作1 to 19, leaving 角色新作20 to 31 for rows 5 and 6.
            dragUpUntil("the second page's rows", refresh, () -> count(list) == 7 && refresh.getState() == RefreshState.None
                    && !list.canScrollVertically(1));
            List<String> labels = new ArrayList<>();
            List<List<String>> names = new ArrayList<>();
            for (int k = 0; k < list.getChildCount(); k++) {
                View row = list.getChildAt(k);
                // Keeps only the children bound to adapter positions 5 and up, the rows the second
                // page added.
                if (list.getChildAdapterPosition(row) >= 5) {
                    labels.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
                    names.add(texts(row, R.id.tv_gamename));
                }
            }
            assertEquals(List.of("5", "6"), labels);
            assertEquals(List.of(List.of("角色新作20", "角色新作21", "角色新作22", "角色新作23", "角色新作24", "角色新作25"),
                    List.of("角色新作26", "角色新作27", "角色新作28", "角色新作29", "角色新作30", "角色新作31")), names);
        } finally {
            synchronized (store) {
                // Removal is by identity with the added copies, so seeded games stay even if a
                // copy compares equal. Because this runs in finally, later tests see the original
                // data even after a failed assertion.
                games.removeIf(g -> added.stream().anyMatch(a -> a == g));
            }
        }
    }

    @Test
    public void webPagesOpenTheRankingAndTheNewList() throws Exception {
        WebView web = tryPlayPage();
        bridge(web, "ui", "ranking");
        HomeRankActivity rank = next(HomeRankActivity.class);
        assertTrue(rank.getIntent().getBooleanExtra("isRank", false));
        View ranking = fragment(rank, GameRankFragment.class).getView();
        waitUntil("the ranking", () -> texts(ranking, R.id.first_game_name).contains("星河战纪"));
        bridge(web, "ui", "new");
        HomeRankActivity fresh = next(HomeRankActivity.class);
        assertEquals(1, ((ViewPager) fresh.findViewById(R.id.viewPage)).getCurrentItem());
    }
}
