/*
 * Binds the three views an activity needs (the paged RecyclerView, the SmartRefreshLayout and the
 * DanmakuView) by resource id and clears them again on unbind. Lookups are required, so a missing
 * id or a wrong view type fails while binding.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public class NewVideoActivitys_ViewBinding implements Unbinder {
  private NewVideoActivitys target;

  @UiThread
  public NewVideoActivitys_ViewBinding(NewVideoActivitys target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVideoActivitys_ViewBinding(NewVideoActivitys target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mMyDanmakuView = Utils.findRequiredViewAsType(source, R.id.mMyDanmakuView, "field 'mMyDanmakuView'", DanmakuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoActivitys target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mMyDanmakuView = null;
  }
}
