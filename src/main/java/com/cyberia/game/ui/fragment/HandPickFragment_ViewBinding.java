/*
 * Binds nine views from an inflated layout into fields of a HandPickFragment and clears them
 * again. The constructor looks up each view by id in source and casts it to the widget type the
 * field expects. unbind nulls the same fields and drops the target, so the fragment must stop
 * using these views after unbind. A second unbind call throws.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HandPickFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. The null value then marks the binding
   * as already cleared.
   */
  private HandPickFragment target;

  @UiThread
  public HandPickFragment_ViewBinding(HandPickFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the view
    // has another type, so the layout must contain all nine ids.
    target.game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'game_name'", TextView.class);
    target.game_intro = Utils.findRequiredViewAsType(source, R.id.tv_game_js, "field 'game_intro'", TextView.class);
    target.intro_text = Utils.findRequiredViewAsType(source, R.id.tv_game_nr, "field 'intro_text'", TextView.class);
    target.welfare_parent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfare_parent'", LinearLayout.class);
    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", ImageView.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPickFragment target = this.target;
    // Guards against a second unbind. The fragment's fields were already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding keeps no reference to
    // the fragment once unbind returns.
    this.target = null;

    target.game_name = null;
    target.game_intro = null;
    target.intro_text = null;
    target.welfare_parent = null;
    target.iv_game_img = null;
    target.rl_image = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.scrollView = null;
  }
}
