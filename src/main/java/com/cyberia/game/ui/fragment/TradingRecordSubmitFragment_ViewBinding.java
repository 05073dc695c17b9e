/*
 * Assigns the fragment's three view fields to views found by id under the given root, and sets
 * them back to null on unbind. Each lookup throws if the id is missing or the view has a different
 * type.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordSubmitFragment_ViewBinding implements Unbinder {
  private TradingRecordSubmitFragment target;

  @UiThread
  public TradingRecordSubmitFragment_ViewBinding(TradingRecordSubmitFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.sellingSwipeMenuListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'sellingSwipeMenuListView'", SwipeMenuListView.class);
  }

  /**
   * May run only once: the target reference is cleared here, so a second call finds null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradingRecordSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.sellingSwipeMenuListView = null;
  }
}
