/*
 * Copies the fragment's pager, danmaku view and button text from its inflated view into the
 * fragment's fields, and clears them on unbind. There is no decor-view constructor, so the caller
 * must pass the fragment's own root view as source.
 */
package com.cyberia.game.ui.main.videogame;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VerticalVideoFragment_ViewBinding implements Unbinder {
  private VerticalVideoFragment target;

  @UiThread
  public VerticalVideoFragment_ViewBinding(VerticalVideoFragment target, View source) {
    this.target = target;

    target.mVerticalViewpager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'mVerticalViewpager'", VerticalViewPager.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.dv, "field 'mDanmakuView'", DanmakuView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalVideoFragment target = this.target;
    // unbind works only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewpager = null;
    target.mDanmakuView = null;
    target.btn = null;
  }
}
