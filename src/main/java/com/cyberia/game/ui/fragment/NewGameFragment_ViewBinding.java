/*
 * Binds the RecyclerView, loading layout, tv_myy text view and refresh layout fields of
 * NewGameFragment from a root view, then clears them. The constructor resolves each id and casts
 * it to the field's type, and throws if a view is missing or of another type. unbind nulls the
 * four fields and forgets the fragment, so a second unbind throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class NewGameFragment_ViewBinding implements Unbinder {
  private NewGameFragment target;

  @UiThread
  public NewGameFragment_ViewBinding(NewGameFragment target, View source) {
    this.target = target;

    // The layout id R.id.recyclerview fills the field named tradeListView.
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'tradeListView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tv_myy = Utils.findRequiredViewAsType(source, R.id.tv_myy, "field 'tv_myy'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameFragment target = this.target;
    // The target is already null after a first unbind, so a repeat fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is released before its fields are nulled, so no path keeps it reachable from
    // this binding.
    this.target = null;

    target.tradeListView = null;
    target.loading = null;
    target.tv_myy = null;
    target.refreshLayout = null;
  }
}
