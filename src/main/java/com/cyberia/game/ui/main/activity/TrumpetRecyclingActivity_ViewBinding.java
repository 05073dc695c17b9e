/*
 * Binds nine views of TrumpetRecyclingActivity from a view tree into the activity's fields. For
 * the five tab labels it also installs debounced click listeners that call onViewClicked with the
 * clicked view. Every lookup is required, so construction fails when an id is missing from the
 * layout and must happen after the layout is inflated. unbind nulls the activity's fields,
 * detaches the five listeners and throws if called a second time.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of TrumpetRecyclingActivity and routes the tab clicks to onViewClicked.
 */
public class TrumpetRecyclingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null as its marker that bindings
   * are gone.
   */
  private TrumpetRecyclingActivity target;

  /**
   * Only the five clickable views are kept, because unbind must remove their listeners after the
   * activity's fields are already null.
   */
  private View viewTvRecyclable;

  private View viewTvRecycled;

  private View viewTvRedeem;

  private View viewTvRedeemed;

  private View viewTvExpired;

  @UiThread
  public TrumpetRecyclingActivity_ViewBinding(TrumpetRecyclingActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrumpetRecyclingActivity_ViewBinding(final TrumpetRecyclingActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_recyclable, "field 'tvRecyclable' and method 'onViewClicked'");
    target.tvRecyclable = Utils.castView(view, R.id.tv_recyclable, "field 'tvRecyclable'", TextView.class);
    viewTvRecyclable = view;
    // The listener captures the final target and keeps calling this activity until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recycled, "field 'tvRecycled' and method 'onViewClicked'");
    target.tvRecycled = Utils.castView(view, R.id.tv_recycled, "field 'tvRecycled'", TextView.class);
    viewTvRecycled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading layout, list and container take no clicks, so each is found and cast in one step
    // with no view kept.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
    target.llRecycled = Utils.findRequiredViewAsType(source, R.id.ll_recycled, "field 'llRecycled'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem' and method 'onViewClicked'");
    target.tvRedeem = Utils.castView(view, R.id.tv_redeem, "field 'tvRedeem'", TextView.class);
    viewTvRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redeemed, "field 'tvRedeemed' and method 'onViewClicked'");
    target.tvRedeemed = Utils.castView(view, R.id.tv_redeemed, "field 'tvRedeemed'", TextView.class);
    viewTvRedeemed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expired, "field 'tvExpired' and method 'onViewClicked'");
    target.tvExpired = Utils.castView(view, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    viewTvExpired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound without a listener; tab clicks move it through onViewClicked.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrumpetRecyclingActivity target = this.target;
    // Guards against a second unbind; the next line makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so code that touches them after unbind sees null instead of
    // detached views.
    target.tvRecyclable = null;
    target.tvRecycled = null;
    target.loading = null;
    target.tradeListView = null;
    target.llRecycled = null;
    target.tvRedeem = null;
    target.tvRedeemed = null;
    target.tvExpired = null;
    target.viewPage = null;

    // Each listener is removed before the reference is dropped; otherwise the view would keep the
    // activity reachable through it.
    viewTvRecyclable.setOnClickListener(null);
    viewTvRecyclable = null;
    viewTvRecycled.setOnClickListener(null);
    viewTvRecycled = null;
    viewTvRedeem.setOnClickListener(null);
    viewTvRedeem = null;
    viewTvRedeemed.setOnClickListener(null);
    viewTvRedeemed = null;
    viewTvExpired.setOnClickListener(null);
    viewTvExpired = null;
  }
}
