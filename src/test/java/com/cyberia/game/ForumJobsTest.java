/*
 * Drives the app's community screens under Robolectric against the shared stub server, checking
 * the feed, topic pages, post details, likes, long-post folding and post submission. openCommunity
 * sets a server switch, starts the app, moves from the trade tab to the community tab and waits
 * for the first page of posts. openPost builds on it to open one post's details, and openSubmit
 * with pickTopic prepares the post-writing screen. Tests that like or post log in first, and the
 * base class undoes each test's seed changes afterwards.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.StrategyActivity;
import com.cyberia.game.ui.main.activity.SubmitTopicActivity;
import com.cyberia.game.ui.main.activity.TopicDetailsActivity;
import com.cyberia.game.ui.main.activity.TopicPostActivity;
import com.cyberia.game.ui.main.adapter.CommunityListAdapter;
import com.cyberia.game.bean.PostListBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ForumJobsTest extends JobTest {
    /**
     * Content of a post the server's seed is expected to hold; tests find that post in a feed by
     * exact text match.
     */
    private static final String POST_1 = "星河战纪平民玩家快速提升战力的几个小技巧，欢迎补充。";

    private StrategyActivity openCommunity() {
        // The switch must be set before startApp, because the app reads it on launch; the waits
        // below expect the trade tab first and the community tab second.
        seed("apption").addProperty("config_az", 1);
        MainActivity main = startApp();
        waitUntil("the trade tab", () -> main.getLocalActivityManager().getCurrentActivity() instanceof HomeTradeActivity);
        click(main, R.id.second_radio_btn);
        waitUntil("the community tab", () -> main.getLocalActivityManager().getCurrentActivity() instanceof StrategyActivity);
        StrategyActivity tab = (StrategyActivity) main.getLocalActivityManager().getCurrentActivity();
        // Waiting for at least one item lets callers read posts() at once without a null adapter
        // or an empty list.
        waitUntil("the feed", () -> feed(tab).getAdapter() != null && feed(tab).getAdapter().getItemCount() > 0);
        return tab;
    }

    private static RecyclerView feed(Activity screen) {
        return screen.findViewById(R.id.rv_list);
    }

    private static List<PostListBean.ForuminvitListBean.ListBean> posts(Activity screen) {
        // The cast assumes the feed's adapter is a CommunityListAdapter, whose list is read
        // directly rather than through the views.
        return ((CommunityListAdapter) feed(screen).getAdapter()).mList;
    }

    private static View row(RecyclerView rv, int position) {
        // A position that is not laid out has no holder, so this returns null and callers can poll
        // with waitUntil.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private TopicDetailsActivity openPost(String content) {
        StrategyActivity tab = openCommunity();
        int p = 0;
        // Only the first loaded page is scanned; if no post matches, get() throws
        // IndexOutOfBoundsException rather than failing with a message.
        while (!content.equals(posts(tab).get(p).getContent())) {
            p++;
        }
        // Copied into a final local because the lambdas below cannot capture the changing p.
        int at = p;
        waitUntil("the post's row", () -> row(feed(tab), at) != null);
        row(feed(tab), at).performClick();
        // next() fails unless the row click started TopicDetailsActivity.
        TopicDetailsActivity details = next(TopicDetailsActivity.class);
        waitUntil("the post", () -> content.equals(text(details, R.id.tv_content)));
        return details;
    }

    private static SubmitTopicActivity openSubmit() {
        // Counting themeList requests before the screen is built means the wait passes only on
        // this screen's own request; the extra 200 ms lets its answer fill the list.
        int before = server.requests("themeList");
        SubmitTopicActivity submit = Robolectric.buildActivity(SubmitTopicActivity.class).setup().get();
        waitUntil("the topic list", () -> server.requests("themeList") > before);
        idleFor(200);
        return submit;
    }

    private static Dialog topicSheet(SubmitTopicActivity submit) {
        click(submit, R.id.ll_selectTopic);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static void pickTopic(SubmitTopicActivity submit, int position) {
        Dialog sheet = topicSheet(submit);
        RecyclerView topics = sheet.findViewById(R.id.rv_topic);
        waitUntil("the topics", () -> row(topics, position) != null);
        // Clicking a topic's name picks it, and the sheet must close as a result.
        row(topics, position).findViewById(R.id.tv_topicName).performClick();
        assertFalse(sheet.isShowing());
    }

    private static String picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file holds only a short fixed header, no image data; the tests need real file
            // paths to hand to the picker result.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return f.getPath();
    }

    @Test
    public void feedShowsTopicsAndPagesThePosts() {
        StrategyActivity tab = openCommunity();
        TagFlowLayout topics = tab.findViewById(R.id.rv_circle);
        // The seed is expected to supply exactly three topic tags.
        waitUntil("the topics", () -> topics.getChildCount() == 3);
        assertEquals("#新游推荐#", ((TextView) topics.getChildAt(0)).getText().toString());
        // A first page holds 20 posts, so more than 20 posts below means a second page arrived.
        assertEquals(20, posts(tab).size());
        assertEquals(View.GONE, tab.findViewById(R.id.view_bottom).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_empty).getVisibility());

        SmartRefreshLayout srl = tab.findViewById(R.id.srl);
        // Waiting for RefreshState.None as well as the size ensures the load-more has finished
        // before the footer's visibility is read.
        dragUpUntil("the next page", srl, () -> posts(tab).size() > 20 && srl.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_bottom).getVisibility());
    }

    @Test
    public void topicTagOpensThatTopicsPosts() {
        StrategyActivity tab = openCommunity();
        TagFlowLayout topics = tab.findViewById(R.id.rv_circle);
        waitUntil("the topics", () -> topics.getChildCount() == 3);
        topics.getChildAt(1).performClick();
        TopicPostActivity topic = next(TopicPostActivity.class);
        assertEquals("#攻略交流#", text(topic, R.id.tv_title));
        waitUntil("the topic's posts", () -> feed(topic).getAdapter().getItemCount() > 0);
        for (PostListBean.ForuminvitListBean.ListBean post : posts(topic)) {
            assertEquals("攻略交流", post.getThemename());
        }
        // A topic's page lists only that topic's posts, so it must be shorter than the whole feed
        // while still holding POST_1.
        assertTrue(posts(topic).size() < posts(tab).size());
        assertTrue(posts(topic).stream().anyMatch(p -> POST_1.equals(p.getContent())));
    }

    @Test
    public void postShowsItsCommentsInEitherOrder() {
        TopicDetailsActivity details = openPost(POST_1);
        RecyclerView comments = details.findViewById(R.id.rv_comment);
        // Comments come oldest first by default; ll_sort flips the order, so the reply then heads
        // the list.
        waitUntil("the oldest comment first", () -> "学到了，感谢分享！".equals(rowText(comments, 0, R.id.tv_content)));
        click(details, R.id.ll_sort);
        waitUntil("the newest comment first", () -> "回复小游：不客气，一起加油".equals(rowText(comments, 0, R.id.tv_content)));
    }

    /** Each text of the row is shown and lies beside the avatar, not under it. */
    private static void assertBesideAvatar(View row, int avatar, int... texts) {
        // Each text must be on screen with a width above zero, and its window rectangle must not
        // overlap the avatar's. Rect.intersects needs strict overlap, so an avatar spanning 0 to
        // 40 and a text starting at 40 still pass.
        for (int id : texts) {
            View text = row.findViewById(id);
            String name = row.getResources().getResourceEntryName(id);
            assertTrue(name + " is not shown", text.isShown() && text.getWidth() > 0);
            assertFalse(name + " is under the avatar", Rect.intersects(bounds(row.findViewById(avatar)), bounds(text)));
        }
    }

    @Test
    public void avatarsLeaveThePostAndCommentTextsReadable() {
        StrategyActivity tab = openCommunity();
        // indexOf gives -1 if POST_1 is not on the first page, and the wait below then times out.
        int at = posts(tab).stream().map(PostListBean.ForuminvitListBean.ListBean::getContent).toList().indexOf(POST_1);
        waitUntil("the post's row", () -> row(feed(tab), at) != null && row(feed(tab), at).getHeight() > 0);
        View post = row(feed(tab), at);
        assertBesideAvatar(post, R.id.img_user, R.id.tv_userName, R.id.tv_time, R.id.tv_content);
        // A feed row also previews a comment with its own avatar, which is checked the same way.
        assertBesideAvatar(post, R.id.img_userComment, R.id.tv_userNameComment, R.id.tv_commentZanNum, R.id.tv_commentContent);
        post.performClick();
        RecyclerView comments = next(TopicDetailsActivity.class).findViewById(R.id.rv_comment);
        waitUntil("the comments", () -> row(comments, 0) != null && row(comments, 0).getHeight() > 0);
        assertBesideAvatar(row(comments, 0), R.id.img_user, R.id.tv_userName, R.id.tv_time, R.id.tv_zanNum, R.id.tv_content, R.id.tv_reply);
    }

    @Test
    public void commentIsLikedAndUnliked() {
        login("demo", "123456");
        TopicDetailsActivity details = openPost(POST_1);
        RecyclerView comments = details.findViewById(R.id.rv_comment);
        waitUntil("the comments", () -> "学到了，感谢分享！".equals(rowText(comments, 0, R.id.tv_content)));
        // Liking must raise the counter by exactly one, and a second click on the same icon must
        // bring it back.
        int before = Integer.parseInt(rowText(comments, 0, R.id.tv_zanNum));
        row(comments, 0).findViewById(R.id.img_zan).performClick();
        waitUntil("the like", () -> String.valueOf(before + 1).equals(rowText(comments, 0, R.id.tv_zanNum)));
        row(comments, 0).findViewById(R.id.img_zan).performClick();
        waitUntil("the unlike", () -> String.valueOf(before).equals(rowText(comments, 0, R.id.tv_zanNum)));
    }

    @Test
    public void likeOnAPostsFirstCommentShowsAtOnce() {
        login("demo", "123456");
        StrategyActivity tab = openCommunity();
        int at = posts(tab).stream().map(PostListBean.ForuminvitListBean.ListBean::getContent).toList().indexOf(POST_1);
        waitUntil("the post's row", () -> row(feed(tab), at) != null);
        int before = Integer.parseInt(rowText(feed(tab), at, R.id.tv_commentZanNum));
        row(feed(tab), at).findViewById(R.id.img_commentZan).performClick();
        // Unlike JobTest.idleFor, this advances the paused looper's clock by 200 ms without
        // polling, so the count must already be updated within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(String.valueOf(before + 1), rowText(feed(tab), at, R.id.tv_commentZanNum));
    }

    @Test
    public void openedLongPostFoldsWithItsToggleWhenMorePostsLoad() {
        login("demo", "123456");
        SubmitTopicActivity submit = openSubmit();
        pickTopic(submit, 0);
        // nanoTime makes the content unique, so it can be found as the newest post. The sentence
        // is repeated so the text exceeds 120 characters before the cut, which leaves a post long
        // enough to fold.
        String content = ("长帖" + System.nanoTime() + "：" + "新区开服第一周的体验，从练级路线到副本配置再到公会活动都写在这里。".repeat(4)).substring(0, 120);
        type(submit, R.id.et_desc, content);
        click(submit, R.id.tv_submit);
        waitUntil("the post", submit::isFinishing);

        StrategyActivity tab = openCommunity();
        assertEquals(content, posts(tab).get(0).getContent());
        waitUntil("the post's row", () -> row(feed(tab), 0) != null);
        // Expanding the row switches the toggle's text; the assertion records the expanded state
        // before more posts load.
        row(feed(tab), 0).findViewById(R.id.ll_more).performClick();
        assertEquals("收起", rowText(feed(tab), 0, R.id.tv_more));

        SmartRefreshLayout srl = tab.findViewById(R.id.srl);
        dragUpUntil("the next page", srl, () -> posts(tab).size() > 20 && srl.getState() == RefreshState.None);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the next page loads, the first row must be folded back to three lines and its
        // toggle text reset.
        assertEquals(3, ((TextView) row(feed(tab), 0).findViewById(R.id.tv_content)).getMaxLines());
        assertEquals("更多", rowText(feed(tab), 0, R.id.tv_more));
    }

    @Test
    public void newTopicIsCreatedFromThePostScreen() {
        login("demo", "123456");
        SubmitTopicActivity submit = openSubmit();
        Dialog sheet = topicSheet(submit);
        // Keeping only the last five digits of nanoTime gives a short name that is still unlikely
        // to clash across runs.
        String name = "新话题" + System.nanoTime() % 100000;
        ((TextView) sheet.findViewById(R.id.et_topicName)).setText(name);
        sheet.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the topic", () -> name.equals(text(submit, R.id.tv_topicName)));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void postWithTwoPicturesAppearsFirstInTheFeed() throws IOException {
        login("demo", "123456");
        SubmitTopicActivity submit = openSubmit();
        pickTopic(submit, 2);
        List<LocalMedia> chosen = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(picture(name));
            chosen.add(media);
        }
        // The picker's result is delivered straight to onActivityResult with request code 189. Two
        // pictures give three items in the photo list.
        submit.onActivityResult(189, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        idleFor(100);
        assertEquals(3, ((RecyclerView) submit.findViewById(R.id.rv)).getAdapter().getItemCount());
        String content = "两张截图分享一下今天的战果，" + System.nanoTime() + "，欢迎围观";
        type(submit, R.id.et_desc, content);
        // The upload count is taken before submitting, so the check below proves exactly one
        // upload for each picture.
        int uploads = server.requests("uploadForuminvitImg");
        click(submit, R.id.tv_submit);
        waitUntil("the post", submit::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.requests("uploadForuminvitImg") - uploads);

        StrategyActivity tab = openCommunity();
        assertEquals(content, posts(tab).get(0).getContent());
        waitUntil("the pictures", () -> row(feed(tab), 0) != null);
        assertEquals(2, ((RecyclerView) row(feed(tab), 0).findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }

    @Test
    public void postIsRefusedWithoutTopicOrEnoughText() {
        SubmitTopicActivity submit = openSubmit();
        // The post request count must not change, because none of the refused submissions below
        // may reach the server.
        int posts = server.requests("foruminvit");
        click(submit, R.id.tv_submit);
        // Each refusal shows its own toast, in order: no topic picked, no text, then text under
        // twenty characters.
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());
        pickTopic(submit, 0);
        click(submit, R.id.tv_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(submit, R.id.et_desc, "太短了的内容");
        click(submit, R.id.tv_submit);
        assertEquals("内容最少输入20字", ShadowToast.getTextOfLatestToast());
        // Idling first gives any stray request time to arrive before the count is compared.
        idleFor(200);
        assertEquals(posts, server.requests("foruminvit"));
        assertFalse(submit.isFinishing());
    }
}
