/*
 * Connects the achievement task screen's layout to its fields. The constructor finds nine views
 * and stores them on the target, then gives the back row and both task rows a click listener that
 * forwards to onViewClicked. The three clickable views are kept only so unbind can detach their
 * listeners. Unbind clears the target's fields, drops the listeners and refuses to run twice.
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

import com.cyberia.game.R;

public class AchievementTaskActivity_ViewBinding implements Unbinder {
  private AchievementTaskActivity target;

  private View backView;
  private View qddjView;
  private View pjdjView;

  /**
   * Searches the activity's window decor view, so the layout must already be set or the required
   * lookups throw.
   */
  @UiThread
  public AchievementTaskActivity_ViewBinding(AchievementTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementTaskActivity_ViewBinding(final AchievementTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RelativeLayout. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, so a
    // double tap cannot open two popups or send two claims.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQdJindu = Utils.findRequiredViewAsType(source, R.id.tv_qd_jindu, "field 'tvQdJindu'", TextView.class);
    target.tvTxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_tx_lingqu, "field 'tvTxLingqu'", TextView.class);
    target.rlTxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_tx_lingqu, "field 'rlTxLingqu'", RelativeLayout.class);
    target.tvPjJindu = Utils.findRequiredViewAsType(source, R.id.tv_pj_jindu, "field 'tvPjJindu'", TextView.class);
    target.tvNcLingqu = Utils.findRequiredViewAsType(source, R.id.tv_nc_lingqu, "field 'tvNcLingqu'", TextView.class);
    target.rlNcLingqu = Utils.findRequiredViewAsType(source, R.id.rl_nc_lingqu, "field 'rlNcLingqu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_qddj, "field 'rlQddj' and method 'onViewClicked'");
    target.rlQddj = Utils.castView(view, R.id.rl_qddj, "field 'rlQddj'", RelativeLayout.class);
    qddjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pjdj, "field 'rlPjdj' and method 'onViewClicked'");
    target.rlPjdj = Utils.castView(view, R.id.rl_pjdj, "field 'rlPjdj'", RelativeLayout.class);
    pjdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementTaskActivity target = this.target;
    // A null target means unbind already finished, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvQdJindu = null;
    target.tvTxLingqu = null;
    target.rlTxLingqu = null;
    target.tvPjJindu = null;
    target.tvNcLingqu = null;
    target.rlNcLingqu = null;
    target.rlQddj = null;
    target.rlPjdj = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
    qddjView.setOnClickListener(null);
    qddjView = null;
    pjdjView.setOnClickListener(null);
    pjdjView = null;
  }
}
