/*
 * Looks up ServiceActivity's views by id in a given root, assigns them to its fields and attaches
 * debounced click listeners that all forward to target.onViewClicked, which tells the clicks apart
 * by the passed view. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind nulls every field the constructor set and may run only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of ServiceActivity and routes the clicks of back, complaint phone and QQ rows to
 * its onViewClicked.
 */
public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View viewBackImg;

  private View viewRlCallTousu;

  private View viewLlXsrw;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // back_img is both a field and a click source, so it is found once with a description naming
    // both uses and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    viewBackImg = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has
    // re-enabled clicks on the main looper, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvKefuTime = Utils.findRequiredViewAsType(source, R.id.tv_kefu_time, "field 'tvKefuTime'", TextView.class);
    target.tsdhTu1 = Utils.findRequiredViewAsType(source, R.id.tsdh_tu1, "field 'tsdhTu1'", TextView.class);
    target.tvTsdh = Utils.findRequiredViewAsType(source, R.id.tv_tsdh, "field 'tvTsdh'", TextView.class);
    target.tvDada = Utils.findRequiredViewAsType(source, R.id.tv_dada, "field 'tvDada'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // rl_call_tousu and ll_xsrw have no field on the activity; only the listener is set, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_call_tousu, "method 'onViewClicked'");
    viewRlCallTousu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xsrw, "method 'onViewClicked'");
    viewLlXsrw = view;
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
    ServiceActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds null in every bound field, so any later use of them in the
    // activity fails.
    target.loading = null;
    target.backImg = null;
    target.tvQq = null;
    target.tvKefuTime = null;
    target.tsdhTu1 = null;
    target.tvTsdh = null;
    target.tvDada = null;
    target.scrollView = null;

    // Each listener captures the final target, so removing them stops the views from keeping the
    // activity reachable.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewRlCallTousu.setOnClickListener(null);
    viewRlCallTousu = null;
    viewLlXsrw.setOnClickListener(null);
    viewLlXsrw = null;
  }
}
