/*
 * Looks up the activity's pager, danmaku view, button text and back container by id and stores
 * them in the activity's fields. unbind later sets those fields back to null. Each instance binds
 * once and can be unbound once.
 */
package com.cyberia.game.ui.main.videogame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VerticalVideoActivity_ViewBinding implements Unbinder {
  private VerticalVideoActivity target;

  @UiThread
  public VerticalVideoActivity_ViewBinding(VerticalVideoActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticalVideoActivity_ViewBinding(VerticalVideoActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has another type.
    target.mVerticalViewpager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'mVerticalViewpager'", VerticalViewPager.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.dv, "field 'mDanmakuView'", DanmakuView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalVideoActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's target is cleared first; the local copy is still used to null the activity's
    // fields.
    this.target = null;

    target.mVerticalViewpager = null;
    target.mDanmakuView = null;
    target.btn = null;
    target.back_img = null;
  }
}
