/*
 * Binds four tab labels and a pager of TradedSelfListActivity from a view tree, and sends each
 * tab's debounced click to the activity's onViewClicked with the clicked view. Every lookup is
 * required, so construction fails when an id is absent and must happen after the activity's layout
 * is in place. The object holds the activity until unbind, which nulls the activity's fields and
 * removes the tab listeners, and which may run only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

/**
 * Binds the tabs and pager of TradedSelfListActivity and routes the tab clicks to onViewClicked.
 */
public class TradedSelfListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind knows the bindings were
   * already cleared.
   */
  private TradedSelfListActivity target;

  /**
   * The clickable views are kept here apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View viewTvAll;

  private View viewTvBought;

  private View viewTvSold;

  private View viewTvSelling;

  @UiThread
  public TradedSelfListActivity_ViewBinding(TradedSelfListActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradedSelfListActivity_ViewBinding(final TradedSelfListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // The listener is debounced, so a fast double tap calls onViewClicked once; it captures the
    // final target and keeps calling it until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bought, "field 'tvBought' and method 'onViewClicked'");
    target.tvBought = Utils.castView(view, R.id.tv_bought, "field 'tvBought'", TextView.class);
    viewTvBought = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold, "field 'tvSold' and method 'onViewClicked'");
    target.tvSold = Utils.castView(view, R.id.tv_sold, "field 'tvSold'", TextView.class);
    viewTvSold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selling, "field 'tvSelling' and method 'onViewClicked'");
    target.tvSelling = Utils.castView(view, R.id.tv_selling, "field 'tvSelling'", TextView.class);
    viewTvSelling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click binding, so it is looked up and cast in one step and no view is kept
    // for it.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradedSelfListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above catches every later call.
    this.target = null;

    target.tvAll = null;
    target.tvBought = null;
    target.tvSold = null;
    target.tvSelling = null;
    target.viewPage = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // classes.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvBought.setOnClickListener(null);
    viewTvBought = null;
    viewTvSold.setOnClickListener(null);
    viewTvSold = null;
    viewTvSelling.setOnClickListener(null);
    viewTvSelling = null;
  }
}
