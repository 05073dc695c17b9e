/*
 * Attaches a GoldCoinsListActivity to its layout by finding the empty-data text, the refresh
 * layout and the list view under the root and storing them in the activity's fields. unbind clears
 * them again and may be called only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoldCoinsListActivity_ViewBinding implements Unbinder {
  private GoldCoinsListActivity target;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  @UiThread
  public GoldCoinsListActivity_ViewBinding(GoldCoinsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldCoinsListActivity_ViewBinding(GoldCoinsListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the view is missing or has another type.
    target.noGoldData = Utils.findRequiredViewAsType(source, R.id.no_gold_data, "field 'noGoldData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.goldListView = Utils.findRequiredViewAsType(source, R.id.gold_list_view, "field 'goldListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCoinsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noGoldData = null;
    target.refreshLayout = null;
    target.goldListView = null;
  }
}
