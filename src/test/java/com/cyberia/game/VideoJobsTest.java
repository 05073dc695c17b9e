/*
 * Robolectric tests that drive the app's video screens: the newer video tab, the older video page
 * inside the home tab, likes, danmaku, the comment sheet and the web bridge that opens video
 * screens. Each test starts the app with the JobTest helpers and waits for the start to store the
 * video list in shared preferences. It then checks what the screens show against that cached list
 * and against the request counts the test server reports. The video helpers read private fields by
 * reflection: the player, the home page's fragment, the danmaku list and the tab's video list.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.videogame.VerticalVideoActivity;
import com.cyberia.game.ui.main.videogame.VideosActivity;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoActivitys;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoFragment;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.dueeeke.videoplayer.player.VideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class VideoJobsTest extends JobTest {

    /**
     * Reads the video list the app keeps in shared preferences; it is null until the start's fetch
     * has been stored, and the waits below rely on that.
     */
    @SuppressWarnings("unchecked")
    private static List<GameInfo.GameListBean> cachedVideos() {
        return (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(RuntimeEnvironment.getApplication(), "sp_key_is_video");
    }

    /** New UI: starts the app, waits until the list it fetches at start is cached as wanted, opens the video tab. */
    private NewVideoActivitys openVideoTab(Predicate<GameInfo.GameListBean> firstVideo) {
        // Set before startApp so the start reads it; openOldVideoPage leaves it unset and gets the
        // home tab instead.
        seed("apption").addProperty("config_az", 1);
        MainActivity main = startApp();
        // The predicate lets a test reopen the tab only once the fetch made at this start reflects
        // what the server now holds, for example a like taken earlier.
        waitUntil("the video list to be cached", () -> cachedVideos() != null && firstVideo.test(cachedVideos().get(0)));
        click(main, R.id.three_radio_btn);
        // Switching tabs is not immediate, so the cast below waits for the new tab.
        waitUntil("the video tab", () -> currentTab(main) instanceof NewVideoActivitys);
        return (NewVideoActivitys) currentTab(main);
    }

    /** Old UI, first start: the home's video page shows the list that the start cached. */
    private static NewVideoFragment openOldVideoPage() {
        MainActivity main = startApp();
        waitUntil("the video list to be cached", () -> cachedVideos() != null);
        waitUntil("the home tab", () -> currentTab(main) instanceof HomeActivity);
        HomeActivity home = (HomeActivity) currentTab(main);
        click(home, R.id.game_rank_text);
        // Read by reflection because the fragment is a private field of the home tab.
        return ReflectionHelpers.getField(home, "newVideoFragment");
    }

    private static VideoView<?> player(Object screen) {
        // Both screen types hold their player in a private field of this name, so the tests can
        // check which page it is attached to.
        return ReflectionHelpers.getField(screen, "videoView");
    }

    private static void waitForPlaying(VideoView<?> player) {
        waitUntil("the video to play", () -> {
            // Lets the looper clock run, for the list's layout after the page is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return player.getCurrentPlayState() == VideoView.STATE_PLAYING;
        });
    }

    private static View onPage(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so callers
        // wait for the holder first where the page may not be bound yet.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String likes(RecyclerView rv) {
        // The like count shown on page 0, read as text so it can be compared with the cached count
        // plus or minus one.
        return ((TextView) onPage(rv, 0, R.id.tv_dianzanshu)).getText().toString();
    }


    /**
     * Records the adapter size and the list request count first, then pulls the refresh layout up
     * until both have changed. The request alone could still be unanswered, so the adapter size
     * must change too.
     */
    private static void loadMore(View screen, RecyclerView rv) {
        int before = rv.getAdapter().getItemCount();
        int requests = server.requests("allGameVideoList");
        dragUpUntil("the next page", screen.findViewById(R.id.refreshLayout),
                () -> server.requests("allGameVideoList") > requests && rv.getAdapter().getItemCount() != before);
    }

    @Test
    public void videoTabPlaysEachPageStopsThePreviousAndLoadsMore() {
        NewVideoActivitys tab = openVideoTab(v -> true);
        RecyclerView rv = tab.findViewById(R.id.rv);
        VideoView<?> player = player(tab);
        waitForPlaying(player);
        // The single player must sit inside page 0's container before scrolling; the check at 121
        // then shows it was moved, not duplicated.
        assertSame(onPage(rv, 0, R.id.container), player.getParent());
        List<Integer> states = new ArrayList<>();
        // Registered only after page 0 plays, so the first recorded state is the one caused by the
        // scroll.
        player.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }
        });
        rv.smoothScrollToPosition(1);
        // smoothScrollToPosition animates, so the looper is run 500 ms before waiting for playback
        // again.
        idleFor(500);
        waitForPlaying(player);
        assertSame(onPage(rv, 1, R.id.container), player.getParent());
        // The first state change after the scroll must be idle: the player is stopped before it
        // starts page 1.
        assertEquals(VideoView.STATE_IDLE, (int) states.get(0));

        loadMore(tab.getWindow().getDecorView(), rv);
        int count = rv.getAdapter().getItemCount();
        // The list after loading more must be longer than the list cached at start.
        assertTrue(count > cachedVideos().size());
        Set<String> ids = new HashSet<>();
        for (GameInfo.GameListBean video : ReflectionHelpers.<List<GameInfo.GameListBean>>getField(tab, "mVideoList")) {
            ids.add(video.getGame_id());
        }
        // As many distinct game ids as items means the appended page brought no video already in
        // the list.
        assertEquals(count, ids.size());
    }

    @Test
    public void oldUiVideoPagePlaysOnTheFirstStart() {
        NewVideoFragment videos = openOldVideoPage();
        waitForPlaying(player(videos));
        RecyclerView rv = videos.getView().findViewById(R.id.rv);
        assertSame(onPage(rv, 0, R.id.container), player(videos).getParent());
        // On a first start the old page shows exactly the cached list, no more and no less.
        assertEquals(cachedVideos().size(), rv.getAdapter().getItemCount());
    }

    @Test
    public void likeAsksForLoginThenCountsUp() {
        NewVideoActivitys tab = openVideoTab(v -> true);
        RecyclerView rv = tab.findViewById(R.id.rv);
        // The expected count starts from the cached first video; the test then expects +1 after
        // liking and the same value after unliking.
        int count = Integer.parseInt(cachedVideos().get(0).getVideoLikeNum());
        // Tapping like while logged out must open the login screen instead of counting.
        onPage(rv, 0, R.id.po_image0).performClick();
        next(LoginActivity.class);
        login("demo", "123456");
        // Over a second passes between like taps here and in the tests below before the next tap
        // is made.
        idleFor(1100);
        onPage(rv, 0, R.id.po_image0).performClick();
        waitUntil("the count to go up", () -> String.valueOf(count + 1).equals(likes(rv)));
        idleFor(1100);
        onPage(rv, 0, R.id.po_image0).performClick();
        waitUntil("the count to go back", () -> String.valueOf(count).equals(likes(rv)));
    }

    /** Likes the first page, scrolls pages away and back, and takes the like back. */
    private static void likeStaysWhenScrolledBack(RecyclerView rv) {
        int count = Integer.parseInt(cachedVideos().get(0).getVideoLikeNum());
        waitUntil("the first page", () -> rv.findViewHolderForAdapterPosition(0) != null);
        onPage(rv, 0, R.id.po_image0).performClick();
        waitUntil("the count to go up", () -> String.valueOf(count + 1).equals(likes(rv)));
        // Scrolls four pages away and back, so page 0 is bound again; the checked state and count
        // must then come from the list's data rather than from the old view.
        for (int page : new int[] {1, 2, 3, 4, 3, 2, 1, 0}) {
            rv.scrollToPosition(page);
            idleFor(100);
        }
        assertTrue(((ShineButton) onPage(rv, 0, R.id.po_image0)).isChecked());
        assertEquals(String.valueOf(count + 1), likes(rv));
        // Same pause before the unlike tap as in likeAsksForLoginThenCountsUp.
        idleFor(1100);
        onPage(rv, 0, R.id.po_image0).performClick();
        waitUntil("the count to go back", () -> String.valueOf(count).equals(likes(rv)));
    }

    @Test
    public void likeStaysOnAPageScrolledBackTo() {
        // A new user guarantees that video 0 starts unliked for this account.
        login(registerUser(false), "123456");
        likeStaysWhenScrolledBack(openVideoTab(v -> true).findViewById(R.id.rv));
    }

    @Test
    public void likeStaysOnAnOldUiPageScrolledBackTo() {
        login(registerUser(false), "123456");
        likeStaysWhenScrolledBack(openOldVideoPage().getView().findViewById(R.id.rv));
    }

    @Test
    public void likeIsKeptOnTheServerAndTheSameCallTakesItBack() {
        login("player2", "654321");
        NewVideoActivitys tab = openVideoTab(v -> true);
        GameInfo.GameListBean first = cachedVideos().get(0);
        // The test relies on this account starting with video 0 unliked; it ends by taking the
        // like back so that holds again.
        assertFalse(first.isVideoIsLiked());
        int count = Integer.parseInt(first.getVideoLikeNum());
        onPage(tab.findViewById(R.id.rv), 0, R.id.po_image0).performClick();
        waitUntil("the count to go up", () -> String.valueOf(count + 1).equals(likes(tab.findViewById(R.id.rv))));

        // Opening the tab again waits until the start's fetch shows the like and count + 1, which
        // proves the server kept the like.
        NewVideoActivitys again = openVideoTab(v -> v.isVideoIsLiked() && String.valueOf(count + 1).equals(v.getVideoLikeNum()));
        RecyclerView rv = again.findViewById(R.id.rv);
        waitUntil("the liked first page", () -> rv.findViewHolderForAdapterPosition(0) != null);
        assertTrue(((ShineButton) onPage(rv, 0, R.id.po_image0)).isChecked());
        onPage(rv, 0, R.id.po_image0).performClick();
        waitUntil("the count to go back", () -> String.valueOf(count).equals(likes(rv)));
        // Serves as the last assertion: it only returns once the server reports video 0 unliked
        // with the original count, so the same tap call took the like back.
        openVideoTab(v -> !v.isVideoIsLiked() && String.valueOf(count).equals(v.getVideoLikeNum()));
    }

    @Test
    public void commentsOfTheVideoComeUpAsDanmaku() {
        NewVideoActivitys tab = openVideoTab(v -> true);
        int comments = Integer.parseInt(cachedVideos().get(0).getGame_comment_num());
        // Needs at least one comment, otherwise the danmaku check below would pass on an empty
        // list.
        assertTrue(comments > 0);
        View danmakuView = tab.findViewById(R.id.mMyDanmakuView);
        // Exactly one danmaku per comment, so none is missing or shown twice.
        waitUntil("one danmaku per comment", () -> ((List<?>) ReflectionHelpers.getField(danmakuView, "danmakus")).size() == comments);
    }

    /**
     * Taps the comment button on page 0 and finds the sheet among the tab's fragments; get()
     * throws if no sheet was added.
     */
    private static CommentBottomSheetDialogFragment openSheet(NewVideoActivitys tab) {
        onPage(tab.findViewById(R.id.rv), 0, R.id.ll_pinglun).performClick();
        idleFor(100);
        return (CommentBottomSheetDialogFragment) tab.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentBottomSheetDialogFragment).findFirst().get();
    }

    /**
     * Parses the sheet's count label by removing its fixed text suffix; a label of 12 followed by
     * the suffix gives 12.
     */
    private static int shownCount(TextView count) {
        return Integer.parseInt(count.getText().toString().replace("条评论", ""));
    }

    @Test
    public void commentPostedOnTheSheetCountsUpAndAShortOneIsRefused() {
        login("demo", "123456");
        NewVideoActivitys tab = openVideoTab(v -> true);
        int comments = Integer.parseInt(cachedVideos().get(0).getGame_comment_num());
        CommentBottomSheetDialogFragment sheet = openSheet(tab);
        TextView count = sheet.getView().findViewById(R.id.tv_dspl);
        TextView input = sheet.getView().findViewById(R.id.tv);
        // The label must show the cached comment count followed by the suffix before anything is
        // posted.
        waitUntil("the comment count", () -> (comments + "条评论").equals(count.getText().toString()));

        int posts = server.requests("base/comment/add");
        input.setText("太短了");
        sheet.getView().findViewById(R.id.tv_fsong).performClick();
        // A text below the length limit is refused on the device with a toast, and the request
        // count must stay the same, so nothing was sent.
        assertEquals("评论内容不能少于10个字", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, server.requests("base/comment/add"));

        input.setText("这个游戏的视频真好看，推荐大家");
        sheet.getView().findViewById(R.id.tv_fsong).performClick();
        waitUntil("the comment to post", () -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful post raises the shown count by exactly one.
        waitUntil("the count to go up", () -> ((comments + 1) + "条评论").equals(count.getText().toString()));
    }

    @Test
    public void sheetClosedBeforeItsPostIsAnsweredLeavesThePageWorking() {
        login("demo", "123456");
        NewVideoActivitys tab = openVideoTab(v -> true);
        CommentBottomSheetDialogFragment sheet = openSheet(tab);
        List<Throwable> crashes = new ArrayList<>();
        // Collects anything the late answer throws on this thread instead of letting it end the
        // run; the handler is removed again at 263.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        int posts = server.requests("base/comment/add");
        ((TextView) sheet.getView().findViewById(R.id.tv)).setText("发完评论马上就关掉了这个评论框");
        sheet.getView().findViewById(R.id.tv_fsong).performClick();
        // The sheet is dismissed right after sending, and executePendingTransactions removes it
        // now, so the post's answer arrives after the sheet is gone.
        sheet.dismiss();
        tab.getSupportFragmentManager().executePendingTransactions();
        waitUntil("the post's answer", () -> server.requests("base/comment/add") > posts);
        // Gives the answer's callbacks time to run before the crash list is checked.
        idleFor(300);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // The page must survive the late answer with nothing thrown.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void sheetsSecondPageShowsItsRepliesAndAPostListsEachCommentOnce() {
        login(registerUser(false), "123456");
        CommentBottomSheetDialogFragment sheet = openSheet(openVideoTab(v -> true));
        TextView count = sheet.getView().findViewById(R.id.tv_dspl);
        TextView input = sheet.getView().findViewById(R.id.tv);
        ExpandableListView list = sheet.getView().findViewById(R.id.comment_list_content_parent);
        waitUntil("the comment count", () -> count.getText().toString().matches("\\d+条评论"));
        // Posts until more than 10 comments exist, enough for a second page: from 0 comments it
        // posts 11 times, from 12 it posts none.
        for (int n = 1; shownCount(count) <= 10; n++) {
            int before = shownCount(count);
            input.setText("第" + n + "次来评论，这个游戏越玩越有意思");
            sheet.getView().findViewById(R.id.tv_fsong).performClick();
            waitUntil("the count to go up", () -> shownCount(count) == before + 1);
        }
        // The first page holds 10 comments even though more exist.
        waitUntil("page one", () -> list.getExpandableListAdapter().getGroupCount() == 10);

        dragUpUntil("page two", list, () -> list.getExpandableListAdapter().getGroupCount() > 10);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // Every comment on both pages must be shown expanded with its replies.
            assertTrue("comment " + i + " is folded", list.isGroupExpanded(i));
        }
        // Three more pulls past the last page must not change the count the server reports as
        // received for the comment list.
        int pages = server.received("getNewCommentList");
        for (int drag = 0; drag < 3; drag++) {
            dragUp(list);
        }
        assertEquals("pulls past the last page", pages, server.received("getNewCommentList"));

        int loads = server.requests("getNewCommentList");
        input.setText("翻到第二页之后再来评论一次");
        sheet.getView().findViewById(R.id.tv_fsong).performClick();
        waitUntil("the comment to post", () -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits until a new list request was made and the server reports every one of them
        // received, so the reload has arrived.
        waitUntil("the list to reload", () -> server.requests("getNewCommentList") > loads
                && server.requests("getNewCommentList") == server.received("getNewCommentList"));
        idleFor(300);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            CommentDetailBean comment = (CommentDetailBean) list.getExpandableListAdapter().getGroup(i);
            // After a post on page two reloads the list, no comment id may appear twice.
            assertTrue(comment.getContent() + " is listed twice", ids.add(comment.getId()));
        }
    }

    @Test
    public void gameOfAVideoOpensFromItsPage() {
        NewVideoFragment videos = openOldVideoPage();
        RecyclerView rv = videos.getView().findViewById(R.id.rv);
        // The holder must be laid out before its game button can be tapped.
        waitUntil("the first page", () -> rv.findViewHolderForAdapterPosition(0) != null);
        onPage(rv, 0, R.id.ll_game).performClick();
        GameDetailActivity detail = next(GameDetailActivity.class);
        // The game screen must open for the game id of the first cached video.
        assertEquals(cachedVideos().get(0).getGame_id(), detail.getIntent().getStringExtra("gameId"));
    }

    @Test
    public void webBridgeOpensTheVideoScreens() {
        MainActivity main = startApp();
        // Waits for both the consent popup with its title link and the cached config, since the
        // agreement page opened below needs both.
        waitUntil("the consent popup and the config", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && SPUtils.getSharedObjectData(main, "sp_key_config_info") != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_title).performClick();
        AdWebViewActivity web = next(AdWebViewActivity.class);
        // The bridge is the object the agreement page's WebView registers under the name maiyou.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("maiyou");
        for (Class<? extends Activity> screen : List.of(VideosActivity.class, VerticalVideoActivity.class)) {
            // Calls the bridge by reflection with a screen's class name, as a page passes it.
            ReflectionHelpers.callInstanceMethod(bridge, "skipAPPView", ReflectionHelpers.ClassParameter.from(String.class, screen.getName()));
            // Each named screen must open and stay open.
            assertFalse(next(screen).isFinishing());
            // Lets the opened screen settle before the next one is requested.
            idleFor(300);
        }
    }
}
