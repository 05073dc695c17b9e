/*
 * Finds each view that TopicPostActivity declares with @BindView in the given root and stores it
 * in the activity's field. It also gives rl_back a debounced click listener that calls
 * onViewClicked. unbind reverses this once: it drops the target, nulls the fields and removes the
 * listener. A second call to unbind throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds TopicPostActivity's views and routes the back button to onViewClicked.
 */
public class TopicPostActivity_ViewBinding implements Unbinder {
  private TopicPostActivity target;

  private View rlBackView;

  @UiThread
  public TopicPostActivity_ViewBinding(TopicPostActivity target) {
    // The window's decor view is the search root, so the content layout must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicPostActivity_ViewBinding(final TopicPostActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // rl_back has no field on the activity. Its view is kept in rlBackView only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    TopicPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tv_title = null;
    target.srl = null;
    target.rv_list = null;
    target.ll_empty = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
