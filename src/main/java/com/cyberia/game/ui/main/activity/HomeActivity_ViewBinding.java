/*
 * Connects HomeActivity's view fields and its onViewClicked handler to views looked up by id under
 * a root view, and disconnects them later. The constructor fills each field and keeps the four
 * clickable views, so unbind can detach their listeners. unbind clears the activity's fields,
 * removes the listeners and can succeed only once.
 */
package com.cyberia.game.ui.main.activity;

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

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the guard that rejects a second unbind.
   */
  private HomeActivity target;

  /**
   * These are kept only so unbind can reach the views again to remove their click listeners.
   */
  private View homeSearchEditClickView;
  private View shareImgClickView;
  private View gameTypeTextClickView;
  private View gameRankTextClickView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Using the window's decor view as the root lets ids anywhere in the activity's layout be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired* helpers throw when the id is missing or the type does not match,
    // so a layout mismatch fails at bind time rather than as a later null dereference.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    // The description string names the field and the handler, and it appears only in the error
    // message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.home_search_edit, "field 'homeSearchEdit' and method 'onViewClicked'");
    target.homeSearchEdit = Utils.castView(view, R.id.home_search_edit, "field 'homeSearchEdit'", TextView.class);
    homeSearchEditClickView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the current one has
    // been handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'onViewClicked'");
    target.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", TextView.class);
    shareImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    gameTypeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    gameRankTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.top_parent = Utils.findRequiredViewAsType(source, R.id.top_parent, "field 'top_parent'", RelativeLayout.class);
    target.rl_xs = Utils.findRequiredViewAsType(source, R.id.rl_xs, "field 'rl_xs'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.gameTypeView = null;
    target.homeSearchEdit = null;
    target.share_img = null;
    target.gameRankView = null;
    target.gameTypeText = null;
    target.gameRankText = null;
    target.top_parent = null;
    target.rl_xs = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listener classes.
    homeSearchEditClickView.setOnClickListener(null);
    homeSearchEditClickView = null;
    shareImgClickView.setOnClickListener(null);
    shareImgClickView = null;
    gameTypeTextClickView.setOnClickListener(null);
    gameTypeTextClickView = null;
    gameRankTextClickView.setOnClickListener(null);
    gameRankTextClickView = null;
  }
}
