/*
 * Binds the fragment's RecyclerView, SmartRefreshLayout and DanmakuView from the given root view
 * by id, and unbind nulls those fields. Each lookup is required, so a missing view or a wrong view
 * type fails while binding.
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

public class NewVideoFragment_ViewBinding implements Unbinder {
  private NewVideoFragment target;

  @UiThread
  public NewVideoFragment_ViewBinding(NewVideoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mMyDanmakuView = Utils.findRequiredViewAsType(source, R.id.mMyDanmakuView, "field 'mMyDanmakuView'", DanmakuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoFragment target = this.target;
    // A second unbind call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mMyDanmakuView = null;
  }
}
