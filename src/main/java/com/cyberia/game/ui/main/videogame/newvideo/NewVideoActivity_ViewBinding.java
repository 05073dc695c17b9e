/*
 * Binds NewVideoActivity's views by id and routes back_img clicks to onViewClicked; the
 * one-argument constructor searches under the window's decor view. Each findRequiredView call
 * throws if its id is absent from the layout. unbind may run only once: it nulls the target's
 * fields and removes the click listener, and a second call throws IllegalStateException.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewVideoActivity_ViewBinding implements Unbinder {
  private NewVideoActivity target;

  private View viewBackImg;

  @UiThread
  public NewVideoActivity_ViewBinding(NewVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVideoActivity_ViewBinding(final NewVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    viewBackImg = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopbg = Utils.findRequiredViewAsType(source, R.id.ll_topbg, "field 'llTopbg'", LinearLayout.class);
    // initData later overwrites this field with a new MyDanmakuView instance.
    target.mMyDanmakuView = Utils.findRequiredViewAsType(source, R.id.mMyDanmakuView, "field 'mMyDanmakuView'", MyDanmakuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.backImg = null;
    target.llTopbg = null;
    target.mMyDanmakuView = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
