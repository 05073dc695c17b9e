/*
 * Covers the comments and questions reached from a game's detail page: reading and paging
 * comments, posting one with pictures, replying, liking, and asking and answering questions. Every
 * path starts at the home tab's game grid through openHomeGame, which returns the detail screen
 * once its comment list has loaded. The helpers read list contents straight from adapters, while
 * waits on laid-out child views are used where a row must be tapped or counted on screen. Posted
 * texts end in System.nanoTime so each run's text can be found unambiguously.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;
import com.cyberia.game.ui.main.activity.GameAnswerActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.activity.CommentNewListActivity;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.widget.FullListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommentJobsTest extends JobTest {
    /** Places in the home page's first game grid: games 1, 2 and 4 (twelve comments). */
    private static final int GAME_1 = 0;
    /**
     * Child indices in the grid, so openHomeGame can only reach cells already laid out.
     */
    private static final int GAME_2 = 1;
    private static final int GAME_4 = 3;

    /**
     * Waits until the current tab's gridview has a child at the wanted position, taps that cell's
     * news_look view, then waits until the detail screen's comment list has at least one group.
     */
    private static GameDetailActivity openHomeGame(int position) {
        MainActivity main = startApp();
        waitUntil("the home games", () -> {
            Activity home = main.getLocalActivityManager().getCurrentActivity();
            View grid = home == null ? null : home.findViewById(R.id.gridview);
            return grid != null && ((AdapterView<?>) grid).getChildCount() > position;
        });
        AdapterView<?> grid = main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.gridview);
        grid.getChildAt(position).findViewById(R.id.news_look).performClick();
        GameDetailActivity detail = next(GameDetailActivity.class);
        waitUntil("the detail and its comments", () -> comments(detail, R.id.comment_list_content_parent).getGroupCount() > 0);
        return detail;
    }

    /**
     * Returns the adapter behind an ExpandableListView, whose groups the helpers below read as
     * CommentDetailBean comments.
     */
    private static ExpandableListAdapter comments(Activity activity, int listId) {
        return ((ExpandableListView) activity.findViewById(listId)).getExpandableListAdapter();
    }

    /**
     * Returns the first group whose content equals the text, or null when none does. The adapter
     * is read at call time, so repeated calls inside a wait see newly loaded data.
     */
    private static CommentDetailBean listed(ExpandableListAdapter adapter, String content) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (content.equals(((CommentDetailBean) adapter.getGroup(i)).getContent())) {
                return (CommentDetailBean) adapter.getGroup(i);
            }
        }
        return null;
    }

    /** The rows of a FullListView, without its header and footer views. */
    private static List<Object> rows(Activity activity, int id) {
        // Reaches the inner ListView through the pull-to-refresh wrapper and keeps only positions
        // whose item is not null.
        ListAdapter adapter = ((FullListView) activity.findViewById(id)).getPullListView().getRefreshableView().getAdapter();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) {
                rows.add(adapter.getItem(i));
            }
        }
        return rows;
    }

    private static void sendInSheet(String text) {
        // Uses the latest dialog, so it must be called right after the tap that opened the comment
        // sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.dialog_comment_et)).setText(text);
        sheet.findViewById(R.id.dialog_comment_bt).performClick();
    }

    /**
     * Writes a 60 by 40 PNG into the cache directory under the given name, replacing any file of
     * that name, and returns its absolute path for a picker result.
     */
    private static String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void readsCommentsOnTheDetailPageAndPagesTheFullList() {
        // Game 4 has twelve comments, and the detail page first loads ten.
        GameDetailActivity detail = openHomeGame(GAME_4);
        waitUntil("the first comments", () -> comments(detail, R.id.comment_list_content_parent).getGroupCount() == 10);
        // Tapping kf_parent shows the comment panel. The wait on ten child views makes sure every
        // loaded comment is laid out on the page.
        click(detail, R.id.kf_parent);
        ExpandableListView shown = detail.findViewById(R.id.comment_list_content_parent);
        waitUntil("all ten comments on the page", () -> shown.getChildCount() == 10);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_list_parent).getVisibility());
        click(detail, R.id.comment_more);
        CommentNewListActivity all = next(CommentNewListActivity.class);
        waitUntil("page one", () -> comments(all, R.id.comment_list_view).getGroupCount() == 10);
        SmartRefreshLayout refresh = all.findViewById(R.id.refreshLayout);
        // Dragging up loads page two. The wait ends only when all twelve are listed and the
        // refresh layout is back to no state, so the load has fully finished.
        dragUpUntil("page two", refresh, () -> comments(all, R.id.comment_list_view).getGroupCount() == 12 && refresh.getState() == RefreshState.None);
    }

    @Test
    public void postsACommentWithTwoPicturesAfterLoggingIn() throws IOException {
        GameDetailActivity detail = openHomeGame(GAME_1);
        // Tapping add while logged out opens the login screen; after login, the detail screen is
        // still underneath.
        click(detail, R.id.add_comment_img);
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_name_edit, "demo");
        type(login, R.id.login_pwd_edit, "123456");
        click(login, R.id.login_btn);
        waitUntil("the login", login::isFinishing);

        click(detail, R.id.add_comment_img);
        // The request that starts the compose screen is peeked, leaving it for next, so its result
        // can later be sent back to the detail screen as the answer to that very request.
        Intent composeIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        GameCommentActivity compose = next(GameCommentActivity.class);
        String text = "两张截图看看新版本的画面，确实很精美 " + System.nanoTime();
        type(compose, R.id.identity_card_edit, text);
        // Write permission is granted up front, so choosing pictures does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(compose, R.id.select_pic_parent);
        click(compose, R.id.dialog_album);
        Intent picker = shadowOf(compose).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>(List.of(picture("a.png"), picture("b.png")));
        // Two real PNG paths go back under select_result as the album picker's result.
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // ntb_right_text submits and ensure_text confirms in the dialog that follows. The compose
        // screen finishes once the comment is sent.
        click(compose, R.id.ntb_right_text);
        click(compose, R.id.ensure_text);
        waitUntil("the comment to be sent", compose::isFinishing);

        // The compose screen's result code is forwarded by hand with no data, and the detail
        // screen then lists the new comment, which must carry both pictures.
        shadowOf(detail).receiveResult(composeIntent, shadowOf(compose).getResultCode(), null);
        ExpandableListAdapter list = comments(detail, R.id.comment_list_content_parent);
        waitUntil("the new comment listed", () -> listed(list, text) != null);
        assertEquals(2, listed(list, text).getPic_list().size());
    }

    @Test
    public void tooShortCommentIsRefused() {
        login("demo", "123456");
        GameDetailActivity detail = openHomeGame(GAME_1);
        click(detail, R.id.add_comment_img);
        GameCommentActivity compose = next(GameCommentActivity.class);
        // A short text is refused with a toast at submit, and the ensure_text confirmation never
        // appears.
        type(compose, R.id.identity_card_edit, "太短了只有九个字");
        click(compose, R.id.ntb_right_text);
        assertEquals(compose.getString(R.string.yyplnr), ShadowToast.getTextOfLatestToast());
        assertNull(compose.findViewById(R.id.ensure_text));
    }

    @Test
    public void repliesToAComment() {
        login("demo", "123456");
        GameDetailActivity detail = openHomeGame(GAME_1);
        click(detail, R.id.kf_parent);
        ExpandableListView groups = detail.findViewById(R.id.comment_list_content_parent);
        // Clicking group 0 opens that comment's own screen.
        groups.performItemClick(null, 0, 0);
        GameCommentDetailActivity one = next(GameCommentDetailActivity.class);
        waitUntil("the comment", () -> !text(one, R.id.comment_item_content).isEmpty());
        // detail_page_do_comment opens the comment sheet that sendInSheet fills.
        click(one, R.id.detail_page_do_comment);
        String reply = "说得对 " + System.nanoTime();
        sendInSheet(reply);
        waitUntil("the reply listed", () -> rows(one, R.id.reply_list_view).stream()
                .anyMatch(r -> reply.equals(((ReplyDetailBean) r).getContent())));

        ListView replies = ((FullListView) one.findViewById(R.id.reply_list_view)).getPullListView().getRefreshableView();
        List<View> shown = new ArrayList<>();
        // Waits until every reply row is laid out with a height, so the first row shown can be
        // tapped. Children without reply_parent are left out of the count.
        waitUntil("the replies on the page", () -> {
            shown.clear();
            for (int i = 0; i < replies.getChildCount(); i++) {
                if (replies.getChildAt(i).findViewById(R.id.reply_parent) != null && replies.getChildAt(i).getHeight() > 0) {
                    shown.add(replies.getChildAt(i));
                }
            }
            return shown.size() == rows(one, R.id.reply_list_view).size();
        });
        // The latest dialog is noted so the test can prove that tapping a reply opens a new sheet.
        Dialog first = ShadowDialog.getLatestDialog();
        shown.get(0).findViewById(R.id.reply_parent).performClick();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        String answer = "同意 " + System.nanoTime();
        sendInSheet(answer);
        // The answer counts only once it is listed with a reply_user_id, which marks it as a reply
        // to another reply.
        waitUntil("the answer to the reply", () -> rows(one, R.id.reply_list_view).stream()
                .anyMatch(r -> answer.equals(((ReplyDetailBean) r).getContent()) && ((ReplyDetailBean) r).getReply_user_id() != null));
    }

    @Test
    public void likesAComment() {
        // The account comes from registerUser with password 123456, and the like count read before
        // the tap must rise by exactly one.
        login(registerUser(false), "123456");
        GameDetailActivity detail = openHomeGame(GAME_2);
        click(detail, R.id.kf_parent);
        ((ExpandableListView) detail.findViewById(R.id.comment_list_content_parent)).performItemClick(null, 0, 0);
        GameCommentDetailActivity one = next(GameCommentDetailActivity.class);
        waitUntil("the comment", () -> !text(one, R.id.comment_item_content).isEmpty());
        int before = Integer.parseInt(text(one, R.id.comment_like_text));
        click(one, R.id.like_num_parent);
        waitUntil("the count", () -> text(one, R.id.comment_like_text).equals(String.valueOf(before + 1)));
    }

    /**
     * Opens game 1's questions through bt_qingjiao and waits until the list has items.
     */
    private static GameAnswerActivity openQuestions() {
        GameDetailActivity detail = openHomeGame(GAME_1);
        click(detail, R.id.bt_qingjiao);
        GameAnswerActivity questions = next(GameAnswerActivity.class);
        waitUntil("the questions", () -> ((AdapterView<?>) questions.findViewById(R.id.answer_list_view)).getCount() > 0);
        return questions;
    }

    /**
     * Looks through every item of the adapter, not only rows on screen, for an exact question
     * text.
     */
    private static boolean hasQuestion(GameAnswerActivity questions, String text) {
        AdapterView<?> list = questions.findViewById(R.id.answer_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(((GameAnswerInfo.listinfo) list.getItemAtPosition(i)).getQuestion())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void draggingTheQuestionsUpEndsAtTheirLastPage() {
        GameAnswerActivity questions = openQuestions();
        SmartRefreshLayout refresh = questions.findViewById(R.id.refreshLayout);
        // The classic footer's title is read, so the end of paging shows as the srl_footer_nothing
        // text, and dragging goes on until it does.
        TextView footer = refresh.getRefreshFooter().getView().findViewById(R.id.srl_classics_title);
        dragUpUntil("the end of the list", refresh, () -> questions.getString(R.string.srl_footer_nothing).equals(footer.getText().toString()));
    }

    @Test
    public void asksAQuestion() {
        login("demo", "123456");
        GameAnswerActivity questions = openQuestions();
        // The server already holds this question before anything is asked.
        assertTrue(hasQuestion(questions, "新手先练什么职业？"));
        click(questions, R.id.ask_question);
        String question = "每天几点刷新副本？" + System.nanoTime();
        sendInSheet(question);
        waitUntil("the question listed", () -> hasQuestion(questions, question));
    }

    /**
     * Clicks every row whose question is the held one, takes the answer screen that opens, and
     * waits until its answer list has rows.
     */
    private static AnswerDetailsActivity openSeededQuestion(GameAnswerActivity questions) {
        AdapterView<?> list = questions.findViewById(R.id.answer_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if ("新手先练什么职业？".equals(((GameAnswerInfo.listinfo) list.getItemAtPosition(i)).getQuestion())) {
                list.performItemClick(null, i, i);
            }
        }
        AnswerDetailsActivity answers = next(AnswerDetailsActivity.class);
        waitUntil("the answers", () -> !rows(answers, R.id.lvWendaListView).isEmpty());
        return answers;
    }

    @Test
    public void answersAQuestion() {
        login("demo", "123456");
        AnswerDetailsActivity answers = openSeededQuestion(openQuestions());
        click(answers, R.id.detail_page_do_comment);
        String answer = "先练战士，后期转职 " + System.nanoTime();
        sendInSheet(answer);
        waitUntil("the answer listed", () -> rows(answers, R.id.lvWendaListView).stream()
                .anyMatch(a -> answer.equals(((GameAnswerInfo.listinfo) a).getContent())));
    }

    @Test
    public void onlyPlayersOfTheGameMayAnswer() {
        // This account gets no answer button, and tapping detail_gone shows the yymwgyx toast
        // instead.
        login(registerUser(false), "123456");
        AnswerDetailsActivity answers = openSeededQuestion(openQuestions());
        assertEquals(View.GONE, answers.findViewById(R.id.detail_page_do_comment).getVisibility());
        click(answers, R.id.detail_gone);
        assertEquals(answers.getString(R.string.yymwgyx), ShadowToast.getTextOfLatestToast());
    }
}
