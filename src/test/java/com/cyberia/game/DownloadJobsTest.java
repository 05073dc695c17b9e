/*
 * Robolectric tests of game downloads. They cover starting a download from a detail page or a list
 * row, pausing and resuming, the installer intent, opening an installed game, and the download
 * manager's list, deletion and restart. They also cover the limit of three concurrent downloads
 * and rows whose finished file was deleted. Downloads run through OkDownload, and their records
 * are read back from DownloadManager, keyed by game id. Button captions carry the state under
 * test, e.g. 下载, 暂停, 继续, 安装 and 打开. Installer checks peek at the application's next started
 * activity, so tests clear that queue before a step whose start they inspect.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.ui.fragment.HandPickFragment;
import com.cyberia.game.ui.fragment.NewGameFragment;
import com.cyberia.game.ui.fragment.TopBtsFragment;
import com.cyberia.game.ui.fragment.WeekNewGame10Fragment;
import com.cyberia.game.ui.main.activity.GamePageActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.widget.FullListView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadJobsTest extends JobTest {

    /** Robolectric keeps statics between tests: each test starts like a new process, without earlier tasks. */
    @Before
    public void forgetTasksOfEarlierTests() {
        OkDownload.getInstance().getTaskMap().clear();
    }

    private static HomeActivity home(MainActivity main) {
        // MainActivity hosts its tabs as embedded activities, so the home tab is read from its
        // LocalActivityManager.
        waitUntil("the home tab", () -> main.getLocalActivityManager().getCurrentActivity() instanceof HomeActivity);
        return (HomeActivity) main.getLocalActivityManager().getCurrentActivity();
    }

    /** The views with this id in the home section titled so, scrolling the home list to it. */
    private static List<View> inSection(MainActivity main, String title, int id) {
        HandPickFragment pick = null;
        for (Fragment f : home(main).getSupportFragmentManager().getFragments()) {
            // Keeps the last HandPickFragment found. With none, pick stays null and the next line
            // throws NullPointerException.
            pick = f instanceof HandPickFragment p ? p : pick;
        }
        RecyclerView list = pick.getView().findViewById(R.id.recyclerView);
        // More than five adapter items is taken as the sections having loaded.
        waitUntil("the home sections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Sections below the first screen have no views until the RecyclerView lays them out.
            // The loop scrolls to each position and idles 50 ms before searching the rows that now
            // exist.
            list.scrollToPosition(position);
            idleFor(50);
            for (View name : all(list, R.id.tv_rm_name)) {
                if (title.equals(((TextView) name).getText().toString())) {
                    View row = name;
                    while (row.getParent() != list) {
                        row = (View) row.getParent();
                    }
                    View section = row;
                    // A section's title can be drawn before its games, so the method waits for
                    // views with the id inside that row.
                    waitUntil("the section's games", () -> !all(section, id).isEmpty());
                    return all(section, id);
                }
            }
        }
        throw new AssertionError("no section " + title);
    }

    /** Opens the game at this place of the home list's first section (1, 2, 3, 4, 9, 13). */
    private static GameDetailActivity detail(MainActivity main, int index) {
        // The index picks among the section's news_look views. The places 0 to 5 open games 1, 2,
        // 3, 4, 9 and 13, so index 4 downloads the game recorded under tag 9.
        inSection(main, "精品推荐", R.id.news_look).get(index).performClick();
        GameDetailActivity detail = next(GameDetailActivity.class);
        // An empty game name means the detail has not loaded yet, so the wait ensures later taps
        // act on a loaded page.
        waitUntil("the detail", () -> !text(detail, R.id.game_name).isEmpty());
        return detail;
    }

    private static List<View> rows(DownManagerNewActivity manager) {
        // The manager's ListView sits inside FullListView's pull-to-refresh wrapper. After a 50 ms
        // idle, only children with a down_bar count as rows, which leaves out any other child
        // without one.
        ListView list = ((FullListView) manager.findViewById(R.id.full_list_view)).getPullListView().getRefreshableView();
        idleFor(50);
        List<View> rows = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            if (list.getChildAt(k).findViewById(R.id.down_bar) != null) {
                rows.add(list.getChildAt(k));
            }
        }
        return rows;
    }

    private static List<String> names(DownManagerNewActivity manager) {
        List<String> names = new ArrayList<>();
        for (View row : rows(manager)) {
            names.add(((TextView) row.findViewById(R.id.game_name)).getText().toString());
        }
        return names;
    }

    private static View row(DownManagerNewActivity manager, String name) {
        // A name that is not listed gives index -1, and get then throws IndexOutOfBoundsException.
        // rows is called twice, so both calls must see the same children.
        return rows(manager).get(names(manager).indexOf(name));
    }

    private static Intent installer() {
        // peek does not remove the intent. Only the next started activity is checked, so an
        // unrelated start ahead of the installer's hides it. For that reason tests clear the queue
        // first.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return started != null && "application/vnd.android.package-archive".equals(started.getType()) ? started : null;
    }

    /** A downloaded file as the installer gets it: through the app's file provider, not as a file address. */
    private static Uri shared(File file) {
        // Uses the same authority the app's installer intent uses for package com.cyberia.game.
        // The Uri built here must equal the one in the intent.
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.cyberia.game.luckProvider", file);
    }

    private static File downloadToTheEnd(GameDetailActivity detail) {
        click(detail, R.id.down_btn);
        // The 安装 caption marks a finished download. The game id from the detail intent is the tag
        // its record is stored under.
        waitUntil("the download", () -> "安装".equals(text(detail, R.id.down_text)));
        Progress progress = DownloadManager.getInstance().get(detail.getIntent().getStringExtra("gameId"));
        return new File(progress.filePath);
    }

    /**
     * 暂停 shows the download running, and 安装 shows it finished with the bar at 1000. The file must
     * be complete and named after the game. The installer must start by itself, getting the
     * provider Uri with the read grant.
     */
    @Test
    public void downloadFromTheDetailRunsToTheEndAndStartsTheInstaller() {
        GameDetailActivity detail = detail(startApp(), 0);
        click(detail, R.id.down_btn);
        waitUntil("the progress", () -> "暂停".equals(text(detail, R.id.down_text)));
        waitUntil("the download", () -> "安装".equals(text(detail, R.id.down_text)));
        assertEquals(1000, ((ProgressBar) detail.findViewById(R.id.down_progress)).getProgress());
        Progress progress = DownloadManager.getInstance().get("1");
        File file = new File(progress.filePath);
        assertEquals(progress.totalSize, file.length());
        assertEquals("星河战纪.apk", file.getName());
        waitUntil("the installer", () -> installer() != null);
        assertEquals(shared(file), installer().getData());
        assertTrue((installer().getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadFromAListRow() {
        GamePageActivity hall = gamesTab();
        click(hall, R.id.game_rank_text);
        TopBtsFragment ranks = null;
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            ranks = f instanceof TopBtsFragment t ? t : ranks;
        }
        ListView list = ranks.getView().findViewById(R.id.bt_ListView);
        waitUntil("the ranked games", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1 && list.getChildCount() > 1);
        // getChildAt at the header count picks the first game row, assuming the list is still
        // scrolled to its top.
        View row = list.getChildAt(list.getHeaderViewsCount());
        String name = ((TextView) row.findViewById(R.id.game_name)).getText().toString();
        assertEquals("下载", ((TextView) row.findViewById(R.id.down_text)).getText().toString());
        row.findViewById(R.id.down_btn).performClick();
        waitUntil("the download", () -> "安装".equals(((TextView) row.findViewById(R.id.down_text)).getText().toString()));
        waitUntil("the installer", () -> installer() != null);
        // A FileProvider Uri ends with the file's name, so its last path part can be compared with
        // the game name plus .apk.
        assertEquals(name + ".apk", new File(installer().getData().getPath()).getName());
    }

    /**
     * A second tap pauses the download: the record is PAUSE and the partial file holds exactly
     * currentSize bytes. After 500 ms idle it is still paused, so nothing continued in the
     * background. A third tap resumes it to the full size.
     */
    @Test
    public void pausedDownloadResumesToTheEnd() {
        GameDetailActivity detail = detail(startApp(), 1);
        click(detail, R.id.down_btn);
        waitUntil("the progress", () -> "暂停".equals(text(detail, R.id.down_text)));
        click(detail, R.id.down_btn);
        waitUntil("the pause", () -> "继续".equals(text(detail, R.id.down_text)));
        Progress paused = DownloadManager.getInstance().get("2");
        assertEquals(Progress.PAUSE, paused.status);
        assertTrue(paused.currentSize < paused.totalSize);
        assertEquals(paused.currentSize, new File(paused.filePath).length());
        idleFor(500);
        assertEquals(Progress.PAUSE, DownloadManager.getInstance().get("2").status);
        click(detail, R.id.down_btn);
        waitUntil("the download", () -> "安装".equals(text(detail, R.id.down_text)));
        Progress done = DownloadManager.getInstance().get("2");
        assertEquals(done.totalSize, new File(done.filePath).length());
    }

    @Test
    public void installTapStartsTheInstallerWithTheFile() {
        GameDetailActivity detail = detail(startApp(), 2);
        File file = downloadToTheEnd(detail);
        waitUntil("the installer", () -> installer() != null);
        // The automatic installer start after the download is cleared, so the intent read after
        // the tap is the one the tap itself started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(detail, R.id.down_btn);
        Intent install = installer();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(shared(file), install.getData());
    }

    @Test
    public void installedGameOpens() {
        MainActivity main = startApp();
        File file = downloadToTheEnd(detail(main, 3));
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game04";
        shadowOf(pm).installPackage(game);
        shadowOf(pm).setPackageArchiveInfo(file.getPath(), game);
        ComponentName launcher = new ComponentName("com.example.game04", "com.example.game04.MainActivity");
        shadowOf(pm).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GameDetailActivity again = detail(main, 3);
        assertEquals("打开", text(again, R.id.down_text));
        click(again, R.id.down_btn);
        assertEquals(launcher, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void managerListsDeletesAndStillListsAfterARestart() {
        MainActivity main = startApp();
        File first = downloadToTheEnd(detail(main, 4));
        File second = downloadToTheEnd(detail(main, 5));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(home(main), R.id.share_img);
        DownManagerNewActivity manager = next(DownManagerNewActivity.class);
        assertEquals(List.of("神魔大陆", "魔法学院"), names(manager));
        // Deletion takes a confirmation, given through the ensure_text view, after which the file
        // is gone and the row removed.
        row(manager, "神魔大陆").findViewById(R.id.delete_img).performClick();
        all(manager.getWindow().getDecorView(), R.id.ensure_text).get(0).performClick();
        assertFalse(first.exists());
        assertEquals(List.of("魔法学院"), names(manager));
        manager.finish();
        main.finish();
        // a restart is a new process: the tasks in memory are gone, the records stay in the database
        OkDownload.getInstance().getTaskMap().clear();
        MainActivity restarted = startApp();
        click(home(restarted), R.id.share_img);
        assertEquals(List.of("魔法学院"), names(next(DownManagerNewActivity.class)));
        assertTrue(second.exists());
    }

    /**
     * ll_binaji enters selection mode and tv_shanchu deletes. Only the selected 幻想西游 must go, with
     * its file, while 星河战纪 and its file stay.
     */
    @Test
    public void managerDeletesOnlyTheSelectedTasks() {
        MainActivity main = startApp();
        File first = downloadToTheEnd(detail(main, 2));
        File second = downloadToTheEnd(detail(main, 0));
        click(home(main), R.id.share_img);
        DownManagerNewActivity manager = next(DownManagerNewActivity.class);
        click(manager, R.id.ll_binaji);
        row(manager, "幻想西游").findViewById(R.id.rl_checkbox_img).performClick();
        click(manager, R.id.tv_shanchu);
        assertEquals(List.of("星河战纪"), names(manager));
        assertFalse(first.exists());
        assertTrue(second.exists());
    }

    @Test
    public void managerRowResumesAPausedDownloadAndInstalls() {
        MainActivity main = startApp();
        GameDetailActivity detail = detail(main, 3);
        click(detail, R.id.down_btn);
        waitUntil("the progress", () -> "暂停".equals(text(detail, R.id.down_text)));
        click(detail, R.id.down_btn);
        // The wait reads the stored record rather than the caption, so the pause has reached the
        // record before the manager lists it.
        waitUntil("the download to stop", () -> DownloadManager.getInstance().get("4").status == Progress.PAUSE);
        click(home(main), R.id.share_img);
        DownManagerNewActivity manager = next(DownManagerNewActivity.class);
        TextView bar = row(manager, "三国群英录").findViewById(R.id.down_bar);
        assertEquals("继续", bar.getText().toString());
        bar.performClick();
        waitUntil("the progress", () -> "暂停".equals(bar.getText().toString()));
        waitUntil("the download", () -> "安装".equals(bar.getText().toString()));
        waitUntil("the installer", () -> installer() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        idleFor(1100);
        bar.performClick();
        // Tapping the finished row again must start the installer on the same provider Uri as the
        // stored file path.
        assertEquals(shared(new File(DownloadManager.getInstance().get("4").filePath)), installer().getData());
    }

    @Test
    public void gameWithNoDownloadAddressOnlyShowsTheNotice() {
        MainActivity main = startApp();
        inSection(main, "新游预约", R.id.ll_quan).get(0).performClick();
        GameDetailActivity detail = next(GameDetailActivity.class);
        waitUntil("the detail", () -> !text(detail, R.id.game_name).isEmpty());
        assertEquals("预告", text(detail, R.id.down_text));
        click(detail, R.id.down_btn);
        idleFor(300);
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aFourthDownloadAtOnceIsRefused() {
        MainActivity main = startApp();
        List<GameDetailActivity> details = new ArrayList<>();
        for (int index = 0; index < 4; index++) {
            details.add(detail(main, index));
        }
        for (int index = 0; index < 3; index++) {
            click(details.get(index), R.id.down_btn);
        }
        // With three downloads running, the fourth tap is refused with a toast. Its caption stays
        // 下载 and no fourth record is made. The three started downloads must still finish.
        click(details.get(3), R.id.down_btn);
        assertEquals("最多同时下载3个游戏", ShadowToast.getTextOfLatestToast());
        assertEquals("下载", text(details.get(3), R.id.down_text));
        assertEquals(3, DownloadManager.getInstance().getAll().size());
        for (int index = 0; index < 3; index++) {
            GameDetailActivity d = details.get(index);
            waitUntil("the downloads", () -> "安装".equals(text(d, R.id.down_text)));
        }
    }

    /**
     * The first file is deleted behind the app's back. On opening, the manager must drop that row
     * and delete the record under tag 9 while keeping the other download and its file.
     */
    @Test
    public void managerDropsAFinishedTaskWhoseFileIsGone() {
        MainActivity main = startApp();
        File first = downloadToTheEnd(detail(main, 4));
        File second = downloadToTheEnd(detail(main, 5));
        assertTrue(first.delete());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(home(main), R.id.share_img);
        DownManagerNewActivity manager = next(DownManagerNewActivity.class);
        assertEquals(List.of("魔法学院"), names(manager));
        assertNull(DownloadManager.getInstance().get("9"));
        assertTrue(second.exists());
    }

    /**
     * 幻想西游 is selected while 星河战纪 (tag 1) is still downloading, which the status check confirms.
     * That download then finishes and redraws its row. Deleting afterwards must remove only the
     * selection, so the finish did not clear it.
     */
    @Test
    public void managerKeepsASelectionWhileAnotherDownloadFinishes() {
        MainActivity main = startApp();
        File first = downloadToTheEnd(detail(main, 2));
        GameDetailActivity other = detail(main, 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(other, R.id.down_btn);
        click(home(main), R.id.share_img);
        DownManagerNewActivity manager = next(DownManagerNewActivity.class);
        click(manager, R.id.ll_binaji);
        row(manager, "幻想西游").findViewById(R.id.rl_checkbox_img).performClick();
        assertNotEquals(Progress.FINISH, DownloadManager.getInstance().get("1").status);
        waitUntil("the other download", () -> "安装".equals(((TextView) row(manager, "星河战纪").findViewById(R.id.down_bar)).getText().toString()));
        click(manager, R.id.tv_shanchu);
        assertEquals(List.of("星河战纪"), names(manager));
        assertFalse(first.exists());
    }

    @Test
    public void newGameRowWhoseFileIsGoneDownloadsAgain() {
        MainActivity main = startApp();
        inSection(main, "今日开服", R.id.rl_rm).get(0).performClick();
        View row = firstToDownload(next(NewGameStartActivity.class), NewGameFragment.class);
        String name = ((TextView) row.findViewById(R.id.game_name)).getText().toString();
        row.findViewById(R.id.down_btn).performClick();
        waitUntil("the download", () -> "安装".equals(((TextView) row.findViewById(R.id.down_text)).getText().toString()));
        // The first stored record is taken as the one just downloaded.
        Progress done = DownloadManager.getInstance().getAll().get(0);
        assertTrue(new File(done.filePath).delete());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        inSection(main, "今日开服", R.id.rl_rm).get(0).performClick();
        View again = firstToDownload(next(NewGameStartActivity.class), NewGameFragment.class);
        assertEquals(name, ((TextView) again.findViewById(R.id.game_name)).getText().toString());
        TextView down = again.findViewById(R.id.down_text);
        // With its file gone, the reopened row must offer 下载 again and the old record must be
        // deleted. A new download must then run to 安装.
        assertEquals("下载", down.getText().toString());
        assertNull(DownloadManager.getInstance().get(done.tag));
        again.findViewById(R.id.down_btn).performClick();
        waitUntil("the download again", () -> "安装".equals(down.getText().toString()));
    }

    /**
     * Does for the week's top list the same as the new-games test: download, delete the file,
     * reopen, then expect 下载, no record and a working second download.
     */
    @Test
    public void weekTopRowDownloadsAndAgainOnceItsFileIsGone() {
        MainActivity main = startApp();
        inSection(main, "今日开服", R.id.rl_rm).get(0).performClick();
        NewGameStartActivity start = next(NewGameStartActivity.class);
        click(start, R.id.game_rank_parent);
        View row = firstToDownload(start, WeekNewGame10Fragment.class);
        TextView down = row.findViewById(R.id.down_text);
        row.findViewById(R.id.down_btn).performClick();
        waitUntil("the download", () -> "安装".equals(down.getText().toString()));
        Progress done = DownloadManager.getInstance().getAll().get(0);
        assertTrue(new File(done.filePath).delete());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        inSection(main, "今日开服", R.id.rl_rm).get(0).performClick();
        NewGameStartActivity again = next(NewGameStartActivity.class);
        click(again, R.id.game_rank_parent);
        View rowAgain = firstToDownload(again, WeekNewGame10Fragment.class);
        TextView downAgain = rowAgain.findViewById(R.id.down_text);
        assertEquals("下载", downAgain.getText().toString());
        assertNull(DownloadManager.getInstance().get(done.tag));
        rowAgain.findViewById(R.id.down_btn).performClick();
        waitUntil("the download again", () -> "安装".equals(downAgain.getText().toString()));
    }

    /** The first row of a new-game page's list that downloads (an H5 game's row shows 开始 instead). */
    private static View firstToDownload(NewGameStartActivity start, Class<? extends Fragment> page) {
        Fragment shown = null;
        // Keeps the last attached fragment of the page's type. With none, shown stays null and
        // getView throws NullPointerException.
        for (Fragment f : start.getSupportFragmentManager().getFragments()) {
            shown = page.isInstance(f) ? f : shown;
        }
        RecyclerView list = shown.getView().findViewById(R.id.recyclerview);
        waitUntil("the games", () -> list.getChildCount() > 1);
        for (int k = 0; k < list.getChildCount(); k++) {
            // Every child must have a down_text view, or findViewById returns null and the call
            // throws NullPointerException. Rows captioned 开始 are skipped, and the first other row
            // is returned.
            if (!"开始".equals(((TextView) list.getChildAt(k).findViewById(R.id.down_text)).getText().toString())) {
                return list.getChildAt(k);
            }
        }
        throw new AssertionError("no new game to download");
    }
}
