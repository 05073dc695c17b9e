/*
 * ButterKnife binding for RecycleFragment: the constructor finds the list, refresh and loading
 * views in source and assigns them to the fragment's fields, and unbind sets those fields back to
 * null. findRequiredViewAsType throws when an id is missing or the view has a different type.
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

public class RecycleFragment_ViewBinding implements Unbinder {
  private RecycleFragment target;

  @UiThread
  public RecycleFragment_ViewBinding(RecycleFragment target, View source) {
    this.target = target;

    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradeListView = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
