/*
 * Connects TopicDetailsActivity to its layout. Nineteen view fields, among them a VideoView, two
 * RecyclerViews, a SmartRefreshLayout and a CircleImageView, are looked up by id and checked
 * against their declared types. Eight views get debounced click listeners that all call
 * target.onViewClicked: tv_topicName, img_zan, img_stepOn and tv_comment are also fields, while
 * rl_back, ll_sort, ll_comment and tv_submit are only click sources. unbind undoes both parts and
 * may be called at most once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.CircleImageView;
import com.dueeeke.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds TopicDetailsActivity's views and routes its clicks to onViewClicked.
 */
public class TopicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; that null is how a second unbind is detected.
   */
  private TopicDetailsActivity target;

  /**
   * One field per clickable view, kept only so unbind can take its listener off again.
   */
  private View tvTopicNameView;

  private View imgZanView;

  private View imgStepOnView;

  private View tvCommentView;

  private View rlBackView;

  private View llSortView;

  private View llCommentView;

  private View tvSubmitView;

  @UiThread
  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
    // Binds against the window's decor view; if the content view is not set yet, the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    // The field is mVideoView but the id is R.id.player; the view there must be this VideoView
    // class or the type check throws.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Found once with a description naming both the field and the method, so a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_topicName, "field 'tv_topicName' and method 'onViewClicked'");
    target.tv_topicName = Utils.castView(view, R.id.tv_topicName, "field 'tv_topicName'", TextView.class);
    tvTopicNameView = view;
    // All eight listeners call the same method, so onViewClicked tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_zanNum, tv_stepOnNum and tv_commentNum get no listener; taps are taken by img_zan,
    // img_stepOn and tv_comment.
    target.tv_zanNum = Utils.findRequiredViewAsType(source, R.id.tv_zanNum, "field 'tv_zanNum'", TextView.class);
    target.tv_stepOnNum = Utils.findRequiredViewAsType(source, R.id.tv_stepOnNum, "field 'tv_stepOnNum'", TextView.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    target.img_sort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'img_sort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'img_zan' and method 'onViewClicked'");
    target.img_zan = Utils.castView(view, R.id.img_zan, "field 'img_zan'", ImageView.class);
    imgZanView = view;
    // A tap that arrives before the previous one has re-enabled clicks is ignored, so a quick
    // double tap on img_zan calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stepOn, "field 'img_stepOn' and method 'onViewClicked'");
    target.img_stepOn = Utils.castView(view, R.id.img_stepOn, "field 'img_stepOn'", ImageView.class);
    imgStepOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // From here on the views are click sources only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    TopicDetailsActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Follows the constructor's order; every field it set is nulled so the activity no longer
    // refers to its views.
    target.cl = null;
    target.mVideoView = null;
    target.rv_comment = null;
    target.rv_photo = null;
    target.srl = null;
    target.img_user = null;
    target.tv_userName = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_topicName = null;
    target.tv_zanNum = null;
    target.tv_stepOnNum = null;
    target.tv_commentNum = null;
    target.img_sort = null;
    target.img_zan = null;
    target.img_stepOn = null;
    target.tv_comment = null;
    target.ll_empty = null;
    target.iv_video = null;

    // Detaching the listeners lets the views drop the final target captured in each listener.
    tvTopicNameView.setOnClickListener(null);
    tvTopicNameView = null;
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    imgStepOnView.setOnClickListener(null);
    imgStepOnView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
