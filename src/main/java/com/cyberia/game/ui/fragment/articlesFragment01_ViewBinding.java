/*
 * Assigns the activity's title, list, refresh layout, loading layout and back button fields to
 * views found by id, and sets them back to null on unbind. Each lookup throws if the id is missing
 * or the view has a different type.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class articlesFragment01_ViewBinding implements Unbinder {
  private articlesFragment01 target;

  /**
   * Uses the window's decor view as the root of the search, so this constructor only finds the
   * views once the activity's content view is in the window.
   */
  @UiThread
  public articlesFragment01_ViewBinding(articlesFragment01 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public articlesFragment01_ViewBinding(articlesFragment01 target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", TextView.class);
  }

  /**
   * The target reference is cleared before the fields, so a second unbind finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    articlesFragment01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tradeListView = null;
    target.refreshLayout = null;
    target.loading = null;
    target.back_img = null;
  }
}
