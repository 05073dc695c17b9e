/*
 * Exercises the game detail screen and the screens it leads to: home list sections, the game hall,
 * the screenshot viewer, articles, gifts, favourites, reservations and the report form. Most tests
 * reach a detail screen through openGame, which starts the app, scrolls the home list to a titled
 * section and taps a game in it. Tests then compare what is shown with the fake server's seed
 * JSON, read through seedGame. The view-tree search all and its shortcut only reach views inside
 * dialogs, controllers and list rows, which a single findViewById would miss or return only the
 * first of.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.game.ui.fragment.HandPickFragment;
import com.cyberia.game.ui.fragment.TopBtFragment;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.fragment.articlesFragment01;
import com.cyberia.game.ui.main.activity.FeedbackActivity;
import com.cyberia.game.ui.main.activity.GamePageActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.activity.SelectGameActivity;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity01;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.dueeeke.videoplayer.player.VideoView;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class GameDetailJobsTest extends JobTest {
    /**
     * Pre-order, depth-first walk that includes root itself. A view is collected when it is an
     * instance of type and either id is 0 or its id matches. Children are visited in index order,
     * so the results follow layout order.
     */
    private static List<View> all(View root, Class<?> type, int id) {
        List<View> out = new ArrayList<>();
        if ((id == 0 || root.getId() == id) && type.isInstance(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup group) {
            for (int k = 0; k < group.getChildCount(); k++) {
                out.addAll(all(group.getChildAt(k), type, id));
            }
        }
        return out;
    }

    /**
     * First view of that type in pre-order; throws IndexOutOfBoundsException when there is none.
     */
    private static <T extends View> T only(View root, Class<T> type) {
        return type.cast(all(root, type, 0).get(0));
    }

    /**
     * Linear scan of the seed's games array, comparing game_id as a string. An unknown id fails
     * the test with an AssertionError instead of returning null.
     */
    private static JsonObject seedGame(String id) {
        for (JsonElement g : server.seed().getAsJsonArray("games")) {
            if (id.equals(g.getAsJsonObject().get("game_id").getAsString())) {
                return g.getAsJsonObject();
            }
        }
        throw new AssertionError("no game " + id);
    }

    /**
     * Waits for the home tab to become current, then returns the first HandPickFragment among the
     * home activity's fragments.
     */
    private static HandPickFragment homeList(MainActivity main) {
        waitUntil("the home tab", () -> main.getLocalActivityManager().getCurrentActivity() instanceof HomeActivity);
        HomeActivity home = (HomeActivity) main.getLocalActivityManager().getCurrentActivity();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HandPickFragment pick) {
                return pick;
            }
        }
        throw new AssertionError("no home list");
    }

    /** The views with this id in the home section titled so, scrolling the home list to it. */
    private static List<View> inSection(MainActivity main, String title, int id) {
        // A section's title and games exist as views only while its row is bound. So each adapter
        // position is scrolled to, and the looper idled 50 ms, before searching the bound
        // tv_rm_name texts.
        RecyclerView list = homeList(main).getView().findViewById(R.id.recyclerView);
        // Waits for more than five items, so the scan starts only after the sections have loaded.
        waitUntil("the home sections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idleFor(50);
            for (View name : all(list, TextView.class, R.id.tv_rm_name)) {
                if (title.equals(((TextView) name).getText().toString())) {
                    // Climbs from the matching title to the list's direct child, which is the
                    // whole section row, so only views inside that section are returned.
                    View row = name;
                    while (row.getParent() != list) {
                        row = (View) row.getParent();
                    }
                    View section = row;
                    // The section's games may bind after its title, so this waits for at least one
                    // view with the requested id.
                    waitUntil("the section's games", () -> !all(section, View.class, id).isEmpty());
                    return all(section, View.class, id);
                }
            }
        }
        throw new AssertionError("no section " + title);
    }

    private static GameDetailActivity waitForDetail(GameDetailActivity detail) {
        // The detail counts as loaded once game_name holds any text.
        waitUntil("the detail", () -> !text(detail, R.id.game_name).isEmpty());
        return detail;
    }

    /** Starts the app and opens the second game of the home list's first section (龙城霸业, id 2). */
    private static GameDetailActivity openGame() {
        // Index 1 is the second news_look view of the section in layout order, as returned by all.
        inSection(startApp(), "精品推荐", R.id.news_look).get(1).performClick();
        return waitForDetail(next(GameDetailActivity.class));
    }

    @Test
    public void detailShowsTheGameOpenedFromTheHomeList() {
        GameDetailActivity detail = openGame();
        JsonObject game = seedGame("2");
        assertEquals("2", detail.getIntent().getStringExtra("gameId"));
        // Each field is compared with the seed entry whose game_id is 2, so the expectations
        // follow the seed data.
        assertEquals(game.get("game_name").getAsString(), text(detail, R.id.game_name));
        assertEquals(game.get("android_size").getAsString(), text(detail, R.id.tv_size));
        assertEquals(game.getAsJsonObject("qq").get("game_qunnum").getAsString(), text(detail, R.id.grpup_qq));
        // The download count appears inside game_intro, followed by 次下载.
        assertTrue(text(detail, R.id.game_intro).contains(game.get("download_num").getAsInt() + "次下载"));
        assertEquals("下载", text(detail, R.id.down_text));
        assertEquals("2", text(detail, R.id.libao_nums_text));
    }

    @Test
    public void titleBarsStandApart() {
        GameDetailActivity detail = openGame();
        View titleBar = (View) detail.findViewById(R.id.title_text).getParent();
        View back = detail.findViewById(R.id.rl_backs), search = detail.findViewById(R.id.rl_searchs);
        // The title bar is the title text's parent. The wait also requires widths above zero, so
        // the bounds compared below come from laid-out views.
        waitUntil("the title bars", () -> titleBar.getWidth() > 0 && back.isShown() && back.getWidth() > 0 && search.isShown() && search.getWidth() > 0);
        // No pair of the three views may overlap in window coordinates.
        assertFalse(Rect.intersects(bounds(titleBar), bounds(back)));
        assertFalse(Rect.intersects(bounds(titleBar), bounds(search)));
        assertFalse(Rect.intersects(bounds(back), bounds(search)));
    }

    @Test
    public void videoHeaderPlaysPausesAndMutes() {
        GameDetailActivity detail = openGame();
        VideoView<?> player = detail.findViewById(R.id.player);
        // Waits for the player to report STATE_PLAYING before searching inside it for the
        // controller and its control bar.
        waitUntil("the video to play", () -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        StandardVideoController controller = only(player, StandardVideoController.class);
        VodControlView bar = only(controller, VodControlView.class);
        // The bar starts hidden. A down and an up 50 ms apart at (20, 20) are dispatched as one
        // tap, and 400 ms of looper time lets the controller show the bar.
        assertEquals(View.GONE, bar.getVisibility());
        long t = SystemClock.uptimeMillis();
        controller.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        controller.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // iv_play toggles playback: the first tap pauses and the second resumes, each awaited on
        // the play state.
        bar.findViewById(R.id.iv_play).performClick();
        waitUntil("the pause", () -> player.getCurrentPlayState() == VideoView.STATE_PAUSED);
        bar.findViewById(R.id.iv_play).performClick();
        waitUntil("the play", () -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // Mute is compared with its value before the tap, so the test holds whatever state the
        // player starts in.
        boolean muted = player.isMute();
        bar.findViewById(R.id.iv_yinliang).performClick();
        assertEquals(!muted, player.isMute());
    }

    @Test
    public void screenshotsOpenAtTheTappedOneAndPage() {
        GameDetailActivity detail = openGame();
        ViewGroup pics = detail.findViewById(R.id.picsListView);
        // The GridView sits two levels down: it is the first child of picsListView's first child.
        GridView grid = (GridView) ((ViewGroup) pics.getChildAt(0)).getChildAt(0);
        assertEquals(4, grid.getAdapter().getCount());
        // Tapping position 1 opens the viewer on the second of four pictures, shown as 2/4.
        // Setting the pager to index 3 shows 4/4, the index plus one over the count.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        PhotosShowActivity photos = next(PhotosShowActivity.class);
        assertEquals(seedGame("2").get("game_name").getAsString(), text(photos, R.id.title_text));
        assertEquals("2/4", text(photos, R.id.tv_index));
        ((ViewPager) photos.findViewById(R.id.view_pager)).setCurrentItem(3);
        assertEquals("4/4", text(photos, R.id.tv_index));
    }

    @Test
    public void favouriteAsksForLoginThenAddsAndRemoves() {
        GameDetailActivity detail = openGame();
        // With no session, the favourite button opens the login screen. After a user from
        // registerUser(false) logs in and that screen finishes, the same button adds and then
        // removes the favourite, shown by down_img's selected state and the toasts.
        click(detail, R.id.game_service_btn);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_name_edit, registerUser(false));
        type(login, R.id.login_pwd_edit, "123456");
        click(login, R.id.login_btn);
        waitUntil("the login", login::isFinishing);
        click(detail, R.id.game_service_btn);
        waitUntil("the favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.findViewById(R.id.down_img).isSelected());
        click(detail, R.id.game_service_btn);
        waitUntil("the removal", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.findViewById(R.id.down_img).isSelected());
    }

    @Test
    public void upcomingGameIsReservedAndUnreserved() {
        login(registerUser(false), "123456");
        MainActivity main = startApp();
        // The first card of the 新游预约 section opens a detail whose intent carries type 1 and whose
        // reservation row is visible.
        inSection(main, "新游预约", R.id.ll_quan).get(0).performClick();
        GameDetailActivity detail = waitForDetail(next(GameDetailActivity.class));
        assertEquals("1", detail.getIntent().getStringExtra("type"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_yy).getVisibility());
        assertEquals("开启首发提醒", text(detail, R.id.tv_yy));
        // Two taps reserve and then cancel, and tv_yy's label must switch back each time.
        click(detail, R.id.ll_yy);
        waitUntil("the reservation", () -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消提醒", text(detail, R.id.tv_yy));
        click(detail, R.id.ll_yy);
        waitUntil("the cancellation", () -> "已取消预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开启首发提醒", text(detail, R.id.tv_yy));
    }

    @Test
    public void threeGuessYouLikeCardsShareARow() {
        List<View> cards = inSection(startApp(), "猜你喜欢", R.id.ll_quan);
        // Exactly three cards, each with a positive width and ending within the root view's width,
        // measured from its window x. For example, x 720 plus width 360 just fits a 1080-wide
        // root.
        assertEquals(3, cards.size());
        for (View card : cards) {
            int[] at = new int[2];
            card.getLocationInWindow(at);
            assertTrue(card.getWidth() > 0 && at[0] + card.getWidth() <= card.getRootView().getWidth());
        }
    }

    @Test
    public void guessYouLikeOpensThatGame() {
        login("demo", "123456");
        GameDetailActivity detail = openGame();
        GridView like = detail.findViewById(R.id.gridview);
        waitUntil("the guesses", () -> like.getAdapter() != null && like.getAdapter().getCount() > 0);
        // Taps the first guess. The new detail must show a game other than id 2, with the name of
        // that id's seed entry.
        like.performItemClick(like.getChildAt(0), 0, 0);
        GameDetailActivity other = waitForDetail(next(GameDetailActivity.class));
        String id = other.getIntent().getStringExtra("gameId");
        assertNotEquals("2", id);
        assertEquals(seedGame(id).get("game_name").getAsString(), text(other, R.id.game_name));
        // The second detail is finished so the report tap reaches the first one, whose feedback
        // screen must receive gameid 2.
        other.finish();
        click(detail, R.id.ll_fankui);
        assertEquals("2", next(FeedbackActivity.class).getIntent().getStringExtra("gameid"));
    }

    @Test
    public void activitiesListAndOneArticleWithItsGameCard() {
        GameDetailActivity detail = openGame();
        click(detail, R.id.ll_activity);
        articlesFragment articles = next(articlesFragment.class);
        AdapterView<?> list = articles.findViewById(R.id.tradeListView);
        // The activities list must reach exactly three items before the first is tapped.
        waitUntil("the articles", () -> list.getAdapter().getCount() == 3);
        list.performItemClick(list.getChildAt(0), 0, 0);
        NewsDetailGameActivity article = next(NewsDetailGameActivity.class);
        WebView page = article.findViewById(R.id.news_content);
        // The article body goes into the WebView through loadDataWithBaseURL, and its data must
        // equal the content of the game's first seeded activity.
        waitUntil("the article", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        JsonObject activity = seedGame("2").getAsJsonArray("activities").get(0).getAsJsonObject();
        assertEquals(activity.get("content").getAsString(), shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals(seedGame("2").get("game_name").getAsString(), text(article, R.id.game_name));
        assertFalse(text(article, R.id.news_date).isEmpty());
    }

    @Test
    public void guidesOfAGameOpenFromTheGameHall() {
        GamePageActivity hall = gamesTab();
        TopBtFragment top = null;
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            // The loop keeps overwriting top, so it ends with the last TopBtFragment among the
            // hall's fragments.
            top = f instanceof TopBtFragment t ? t : top;
        }
        View root = top.getView();
        waitUntil("the hall's games", () -> !all(root, View.class, R.id.news_look).isEmpty());
        seed("apption").addProperty("config_az", 1);
        all(root, View.class, R.id.news_look).get(0).performClick();
        // Waits for the tap to queue a started activity before next takes it.
        waitUntil("the guide list", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        articlesFragment01 guides = next(articlesFragment01.class);
        AdapterView<?> list = guides.findViewById(R.id.tradeListView);
        waitUntil("the guides", () -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        NewsDetailGameActivity01 article = next(NewsDetailGameActivity01.class);
        WebView page = article.findViewById(R.id.news_content);
        waitUntil("the guide", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The guide shown must be the second seeded activity of the game named by the gameID
        // extra, of type 2. The list must hold that one guide only.
        JsonObject guide = seedGame(guides.getIntent().getStringExtra("gameID")).getAsJsonArray("activities").get(1).getAsJsonObject();
        assertEquals(2, guide.get("type").getAsInt());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(guide.get("content").getAsString(), shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void giftCodeIsShownAndCopiedOnceOnly() {
        login(registerUser(false), "123456");
        GameDetailActivity detail = openGame();
        click(detail, R.id.game_libao_parent);
        AdapterView<?> gifts = detail.findViewById(R.id.gift_list_content_parent);
        // Uses the laid-out first row when there is one, or else builds the row from the adapter,
        // so the receive tap works before layout.
        View row = gifts.getChildAt(0) != null ? gifts.getChildAt(0) : gifts.getAdapter().getView(0, null, gifts);
        row.findViewById(R.id.receive_bar).performClick();
        View decor = detail.getWindow().getDecorView();
        // The code is shown in a dialog whose title_text starts with 礼包码：; substring(4) drops
        // those four characters.
        waitUntil("the code", () -> all(decor, TextView.class, R.id.title_text).stream()
                .anyMatch(v -> ((TextView) v).getText().toString().startsWith("礼包码：")));
        String code = all(decor, TextView.class, R.id.title_text).stream().map(v -> ((TextView) v).getText().toString())
                .filter(s -> s.startsWith("礼包码：")).findFirst().get().substring(4);
        assertFalse(code.isEmpty());
        // Confirming must put exactly that code in the first item of the clipboard's primary clip.
        all(decor, View.class, R.id.ensure_btn).get(0).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // After 1100 ms of looper time, the same row is tapped again and must be refused with a
        // toast.
        idleFor(1100);
        row.findViewById(R.id.receive_bar).performClick();
        waitUntil("the refusal", () -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reportWithTagsTextAndAPictureIsSent() throws IOException {
        login("demo", "123456");
        GameDetailActivity detail = openGame();
        click(detail, R.id.ll_fankui);
        FeedbackActivity report = next(FeedbackActivity.class);
        click(report, R.id.ll_selgame);
        SelectGameActivity select = next(SelectGameActivity.class);
        // Searching 幻想 must yield one game. Tapping it sets the select screen's result, which is
        // handed to the report screen as the result of its pending request.
        type(select, R.id.ed_search, "幻想");
        click(select, R.id.tv_search);
        AdapterView<?> games = select.findViewById(R.id.game_listview);
        waitUntil("the search", () -> games.getAdapter().getCount() == 1);
        games.performItemClick(games.getChildAt(0), 0, 0);
        Intent picked = shadowOf(select).getResultIntent();
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        assertEquals("幻想西游", text(report, R.id.tv_game));
        click(report, R.id.ll_sq);
        click(report, R.id.ll_wfaz);
        type(report, R.id.ed_qq, "123456789");
        type(report, R.id.comment_edit, "游戏里有违规内容，请核查");
        // The picture is downloaded from the fake server into the files directory, so the picker
        // result names a real file.
        File picture = new File(report.getFilesDir(), "shot.png");
        try (InputStream in = new URL(server.baseUrl() + "img/game/2/shot1.png").openStream()) {
            Files.write(picture.toPath(), in.readAllBytes());
        }
        // Storage permission is granted before the album tap. The picker launch is then answered
        // with a select_result list holding the file's path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(report, R.id.photo_add_icon);
        all(report.getWindow().getDecorView(), View.class, R.id.dialog_album).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(picture.getPath()))));
        // The request count is sampled before submitting. The confirm dialog's ensure_text must be
        // tapped, and the test waits for both a new feedback request and the screen finishing.
        int before = server.requests("feedback");
        click(report, R.id.bt_tijiao);
        all(report.getWindow().getDecorView(), View.class, R.id.ensure_text).get(0).performClick();
        waitUntil("the report", () -> server.requests("feedback") > before && report.isFinishing());
        assertEquals("意见反馈提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumAsksForStorageThenOpensThePicker() {
        login("demo", "123456");
        click(openGame(), R.id.ll_fankui);
        FeedbackActivity report = next(FeedbackActivity.class);
        click(report, R.id.photo_add_icon);
        all(report.getWindow().getDecorView(), View.class, R.id.dialog_album).get(0).performClick();
        // With the permission not yet granted, the album tap must ask for exactly
        // WRITE_EXTERNAL_STORAGE. The grant is then reported back through
        // onRequestPermissionsResult with the same request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(report).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent opened = shadowOf(report).getNextStartedActivityForResult().intent;
        // The started activity must be the photo picker, not the image capture action.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, opened.getAction());
        assertEquals(PhotoPickerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void reportNeedsAQqAndAText() {
        login("demo", "123456");
        GameDetailActivity detail = openGame();
        click(detail, R.id.ll_fankui);
        FeedbackActivity report = next(FeedbackActivity.class);
        // With text but no QQ, the QQ toast appears. Then, with a QQ and a text of two spaces, the
        // text is refused as empty.
        type(report, R.id.comment_edit, "游戏闪退");
        click(report, R.id.bt_tijiao);
        assertEquals("联系QQ不能为空", ShadowToast.getTextOfLatestToast());
        type(report, R.id.ed_qq, "123456789");
        type(report, R.id.comment_edit, "  ");
        click(report, R.id.bt_tijiao);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // No confirm dialog may appear, so neither attempt got past the checks.
        assertTrue(all(report.getWindow().getDecorView(), View.class, R.id.ensure_text).isEmpty());
    }

    @Test
    public void featuresIntroductionAndVipTableAreShown() {
        GameDetailActivity detail = openGame();
        JsonObject game = seedGame("2");
        assertEquals(game.get("feature").getAsString(), text(detail, R.id.feature_text));
        assertEquals(game.get("game_desc").getAsString(), text(detail, R.id.game_intro_content_text));
        // The VIP table title wraps the seed's game name in 《》 and appends VIP价格表.
        assertEquals("《" + game.get("game_name").getAsString() + "》VIP价格表", text(detail, R.id.tv_vip_name));
        // ll_viptable opens a NewsDetailActivity whose WebView data must equal the seed's
        // vip_table.
        click(detail, R.id.ll_viptable);
        WebView page = next(NewsDetailActivity.class).findViewById(R.id.news_content);
        assertEquals(game.get("vip_table").getAsString(), shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void activityOnTheDetailOpensItsArticleWithTheGameCard() {
        GameDetailActivity detail = openGame();
        JsonObject game = seedGame("2");
        AdapterView<?> activities = detail.findViewById(R.id.game_activity_listview);
        assertEquals(3, activities.getAdapter().getCount());
        // The clicked row is built from the adapter, so the click works whether or not the list
        // has laid it out.
        activities.performItemClick(activities.getAdapter().getView(0, null, activities), 0, 0);
        NewsDetailActivity article = next(NewsDetailActivity.class);
        waitUntil("the article's game", () -> !text(article, R.id.game_name).isEmpty());
        // The article's game card joins the download count and size with 次下载 and a space. For
        // example, 5000 and 120M give 5000次下载 120M.
        assertEquals(game.get("download_num").getAsInt() + "次下载 " + game.get("android_size").getAsString(), text(article, R.id.game_intro));
    }
}
