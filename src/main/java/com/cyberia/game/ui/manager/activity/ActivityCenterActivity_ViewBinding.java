/*
 * Binds seven fields of ActivityCenterActivity to views by id and connects the two tab containers'
 * clicks to onViewClicked through debouncing listeners. The constructor fills the fields and keeps
 * the clickable containers so that unbind can remove their listeners. unbind can run only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class ActivityCenterActivity_ViewBinding implements Unbinder {
  private ActivityCenterActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still detach the listener after those
   * fields are nulled.
   */
  private View actRecommendParentClickView;

  private View actSignParentClickView;

  @UiThread
  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target) {
    // Binds against the window's decor view, so the activity's content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCenterActivity_ViewBinding(final ActivityCenterActivity target, View source) {
    this.target = target;

    View view;
    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.act_recommend_text, "field 'gameTypeText'", TextView.class);
    // The indicator fields are plain View, so no type check is needed, only a check that the id
    // exists.
    target.gameTypeView = Utils.findRequiredView(source, R.id.act_recommend_view, "field 'gameTypeView'");
    view = Utils.findRequiredView(source, R.id.act_recommend_parent, "field 'actRecommendParent' and method 'onViewClicked'");
    target.actRecommendParent = Utils.castView(view, R.id.act_recommend_parent, "field 'actRecommendParent'", RelativeLayout.class);
    actRecommendParentClickView = view;
    // Both containers forward to the same onViewClicked, which switches on the clicked view's id
    // to pick page 0 or 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_sign_parent, "field 'actSignParent' and method 'onViewClicked'");
    target.actSignParent = Utils.castView(view, R.id.act_sign_parent, "field 'actSignParent'", RelativeLayout.class);
    actSignParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gameRankText = Utils.findRequiredViewAsType(source, R.id.act_sign_text, "field 'gameRankText'", TextView.class);
    target.gameRankView = Utils.findRequiredView(source, R.id.act_sign_view, "field 'gameRankView'");
    // The view found under this id must be a ViewPagerFixed, or the typed lookup throws rather
    // than binding a wrong type.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCenterActivity target = this.target;
    // Guards against a second unbind, since this.target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeText = null;
    target.gameTypeView = null;
    target.actRecommendParent = null;
    target.actSignParent = null;
    target.gameRankText = null;
    target.gameRankView = null;
    target.viewPage = null;

    // Removing the listeners releases their captured reference to the activity from the views.
    actRecommendParentClickView.setOnClickListener(null);
    actRecommendParentClickView = null;
    actSignParentClickView.setOnClickListener(null);
    actSignParentClickView = null;
  }
}
