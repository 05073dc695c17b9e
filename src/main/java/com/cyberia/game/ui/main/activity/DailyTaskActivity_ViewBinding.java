/*
 * Binds DailyTaskActivity's back button, its two task labels and backgrounds, and its two task
 * rows, and routes clicks on rl_back, rl_san and rl_si to onViewClicked. unbind nulls every bound
 * field, removes the three click listeners and throws if called a second time.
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

public class DailyTaskActivity_ViewBinding implements Unbinder {
  private DailyTaskActivity target;

  private View backView;

  private View sanView;

  private View siView;

  @UiThread
  public DailyTaskActivity_ViewBinding(DailyTaskActivity target) {
    // Binds against the activity window's decor view, so the lookups search the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyTaskActivity_ViewBinding(final DailyTaskActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once, cast to the field type and also kept in a private field,
    // so unbind can remove their listener later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_wx_lingqu, "field 'tvWxLingqu'", TextView.class);
    target.rlWxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_wx_lingqu, "field 'rlWxLingqu'", RelativeLayout.class);
    target.tvQqLingqu = Utils.findRequiredViewAsType(source, R.id.tv_qq_lingqu, "field 'tvQqLingqu'", TextView.class);
    target.rlQqLingqu = Utils.findRequiredViewAsType(source, R.id.rl_qq_lingqu, "field 'rlQqLingqu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_san, "field 'rlSan' and method 'onViewClicked'");
    target.rlSan = Utils.castView(view, R.id.rl_san, "field 'rlSan'", RelativeLayout.class);
    sanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_si, "field 'rlSi' and method 'onViewClicked'");
    target.rlSi = Utils.castView(view, R.id.rl_si, "field 'rlSi'", RelativeLayout.class);
    siView = view;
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
    DailyTaskActivity target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvWxLingqu = null;
    target.rlWxLingqu = null;
    target.tvQqLingqu = null;
    target.rlQqLingqu = null;
    target.rlSan = null;
    target.rlSi = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
    sanView.setOnClickListener(null);
    sanView = null;
    siView.setOnClickListener(null);
    siView = null;
  }
}
