/*
 * Finds TradeRequiredViewActivity's loading layout and list view in the given root and assigns
 * them to the activity. It has no click bindings, so unbind only clears the target and nulls the
 * two fields. A second unbind throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the loading layout and list of TradeRequiredViewActivity.
 */
public class TradeRequiredViewActivity_ViewBinding implements Unbinder {
  private TradeRequiredViewActivity target;

  @UiThread
  public TradeRequiredViewActivity_ViewBinding(TradeRequiredViewActivity target) {
    // The decor view is the search root, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeRequiredViewActivity_ViewBinding(TradeRequiredViewActivity target, View source) {
    this.target = target;

    // Both lookups are required: a layout without either id makes the constructor throw.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRequiredViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind again reaches the exception above.
    this.target = null;

    target.loading = null;
    target.tradeListView = null;
  }
}
