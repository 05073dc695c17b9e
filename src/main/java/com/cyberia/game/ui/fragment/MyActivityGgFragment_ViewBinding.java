/*
 * Binds the refresh layout, loading layout and list view fields of MyActivityGgFragment from the
 * given root view, then releases them. Each lookup throws if its id is missing or the view has a
 * different type. unbind nulls the three fields and forgets the fragment, so a second call throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyActivityGgFragment_ViewBinding implements Unbinder {
  private MyActivityGgFragment target;

  @UiThread
  public MyActivityGgFragment_ViewBinding(MyActivityGgFragment target, View source) {
    // Kept only so unbind can reach the fields; null means already unbound.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityGgFragment target = this.target;
    // A second unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.fullListView = null;
  }
}
