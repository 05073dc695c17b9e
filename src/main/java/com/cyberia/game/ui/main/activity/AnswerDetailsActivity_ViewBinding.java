/*
 * Binds the answer details screen's views into AnswerDetailsActivity fields and routes clicks on
 * the back, share, comment and detail_gone views to one onViewClicked handler. The constructor
 * must run after the activity's layout is set, because every lookup is required and fails if an id
 * is missing from the view tree. unbind reverses the work: it nulls the activity's fields and
 * detaches the four click listeners, and it can run only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  private AnswerDetailsActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View backImgView;

  private View detailPageDoCommentView;

  private View detailGoneView;

  private View shareImgView;

  @UiThread
  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted text names the field in that error.
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", CircleImageView.class);
    target.vip_icon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vip_icon'", ImageView.class);
    target.hg_icon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hg_icon'", ImageView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.tv_jiren = Utils.findRequiredViewAsType(source, R.id.tv_jiren, "field 'tv_jiren'", TextView.class);
    target.game_wenti = Utils.findRequiredViewAsType(source, R.id.game_wenti, "field 'game_wenti'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lvWendaListView = Utils.findRequiredViewAsType(source, R.id.lvWendaListView, "field 'lvWendaListView'", FullListView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TitleTextView.class);
    // A view that is both a field and a click target is looked up once and cast separately, and
    // its raw View is stored for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    // Debouncing drops another click that arrives before the main thread has run again after this
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, which receives the tapped view and has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_huifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'll_huifu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "field 'detail_page_do_comment' and method 'onViewClicked'");
    target.detail_page_do_comment = Utils.castView(view, R.id.detail_page_do_comment, "field 'detail_page_do_comment'", TextView.class);
    detailPageDoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_gone, "field 'detail_gone' and method 'onViewClicked'");
    target.detail_gone = Utils.castView(view, R.id.detail_gone, "field 'detail_gone'", TextView.class);
    detailGoneView = view;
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
    AnswerDetailsActivity target = this.target;
    // A second unbind call throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.game_icon = null;
    target.vip_icon = null;
    target.hg_icon = null;
    target.game_name = null;
    target.tv_jiren = null;
    target.game_wenti = null;
    target.tv_time = null;
    target.lvWendaListView = null;
    target.titleText = null;
    target.backImg = null;
    target.shareImg = null;
    target.ll_huifu = null;
    target.detail_page_do_comment = null;
    target.detail_gone = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    detailPageDoCommentView.setOnClickListener(null);
    detailPageDoCommentView = null;
    detailGoneView.setOnClickListener(null);
    detailGoneView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
