/*
 * Finds TradedListActivity's loading layout, refresh layout and list view in the given root and
 * assigns them to the activity. There are no click bindings here. unbind clears the target and
 * nulls the three fields, and a second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the loading layout, refresh layout and list of TradedListActivity.
 */
public class TradedListActivity_ViewBinding implements Unbinder {
  private TradedListActivity target;

  @UiThread
  public TradedListActivity_ViewBinding(TradedListActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradedListActivity_ViewBinding(TradedListActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, makes the constructor
    // throw before the remaining fields are set.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind reaches the exception above.
    this.target = null;

    target.loading = null;
    target.refreshLayout = null;
    target.tradeListView = null;
  }
}
