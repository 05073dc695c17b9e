/*
 * Attaches a GameCommentDetailActivity to its layout and later detaches it. The two-argument
 * constructor finds every required view under the root and writes each one into the activity's
 * matching field. For three of these views it also installs debounced click listeners that all
 * call the activity's single onViewClicked(View), so that method has to tell the clicks apart by
 * the view it receives. Those three views are also kept in this binding, because unbind removes
 * their listeners after it has nulled the activity's fields. Unbind may run only once per binding.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;

public class GameCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private GameCommentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity's own field is already
   * null by then.
   */
  private View detailPageDoCommentView;

  /**
   * Same role as detailPageDoCommentView, for the like-count container.
   */
  private View likeNumParentView;

  /**
   * Same role, for the comment-count container.
   */
  private View commentNumParentView;

  /**
   * Binds against the window's decor view, so lookups cover the whole window content and the
   * layout must already be set.
   */
  @UiThread
  public GameCommentDetailActivity_ViewBinding(GameCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCommentDetailActivity_ViewBinding(final GameCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field in its message, if the id is absent or the view
    // has another type, so a layout mismatch fails here at bind time rather than later.
    target.commentItemLogo = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'commentItemLogo'", CircleImageView.class);
    target.commentItemUserName = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'commentItemUserName'", TextView.class);
    target.commentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'commentItemContent'", TextView.class);
    target.commentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'commentItemTime'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.comment_num_text, "field 'commentNumText'", TextView.class);
    target.commentLikeText = Utils.findRequiredViewAsType(source, R.id.comment_like_text, "field 'commentLikeText'", TextView.class);
    target.comment_item_like = Utils.findRequiredViewAsType(source, R.id.comment_item_like, "field 'comment_item_like'", ImageView.class);
    target.comment_item_like_num = Utils.findRequiredViewAsType(source, R.id.comment_item_like_num, "field 'comment_item_like_num'", TextView.class);
    target.commentLikeImg = Utils.findRequiredViewAsType(source, R.id.comment_like_img, "field 'commentLikeImg'", ImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.replyListView = Utils.findRequiredViewAsType(source, R.id.reply_list_view, "field 'replyListView'", FullListView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and the same instance is stored for listener removal.
    view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "field 'detailPageDoComment' and method 'onViewClicked'");
    target.detailPageDoComment = Utils.castView(view, R.id.detail_page_do_comment, "field 'detailPageDoComment'", TextView.class);
    detailPageDoCommentView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comment_device_name = Utils.findRequiredViewAsType(source, R.id.comment_device_name, "field 'comment_device_name'", TextView.class);
    target.comment_item_like_parent = Utils.findRequiredViewAsType(source, R.id.comment_item_like_parent, "field 'comment_item_like_parent'", LinearLayout.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", TextView.class);
    target.imgThreeParent = Utils.findRequiredViewAsType(source, R.id.img_three_parent, "field 'imgThreeParent'", RelativeLayout.class);
    // Second click target; its listener calls the same onViewClicked as the comment button.
    view = Utils.findRequiredView(source, R.id.like_num_parent, "field 'likeNumParent' and method 'onViewClicked'");
    target.likeNumParent = Utils.castView(view, R.id.like_num_parent, "field 'likeNumParent'", LinearLayout.class);
    likeNumParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third click target, also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.comment_num_parent, "field 'commentNumParent' and method 'onViewClicked'");
    target.commentNumParent = Utils.castView(view, R.id.comment_num_parent, "field 'commentNumParent'", LinearLayout.class);
    commentNumParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check-then-clear order makes a second call find target null and throw; nulling the
    // fields leaves the activity holding no views after unbinding.
    GameCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentItemLogo = null;
    target.commentItemUserName = null;
    target.commentItemContent = null;
    target.commentItemTime = null;
    target.commentNumText = null;
    target.commentLikeText = null;
    target.comment_item_like = null;
    target.comment_item_like_num = null;
    target.commentLikeImg = null;
    target.vipIcon = null;
    target.hgIcon = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.replyListView = null;
    target.detailPageDoComment = null;
    target.comment_device_name = null;
    target.comment_item_like_parent = null;
    target.imgHint = null;
    target.imgThreeParent = null;
    target.likeNumParent = null;
    target.commentNumParent = null;

    // Each anonymous listener holds a reference to the activity, so it is detached from its view
    // as well as the view reference being dropped.
    detailPageDoCommentView.setOnClickListener(null);
    detailPageDoCommentView = null;
    likeNumParentView.setOnClickListener(null);
    likeNumParentView = null;
    commentNumParentView.setOnClickListener(null);
    commentNumParentView = null;
  }
}
