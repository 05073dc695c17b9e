/*
 * Binds KaifuActivity's back control, title, hint text and server list to its fields. Clicks on
 * the back control go through a debounced listener to onViewClicked. The back view is also kept in
 * viewBackImg so that unbind can remove its listener after nulling the activity's fields.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class KaifuActivity_ViewBinding implements Unbinder {
  private KaifuActivity target;

  private View viewBackImg;

  @UiThread
  public KaifuActivity_ViewBinding(KaifuActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaifuActivity_ViewBinding(final KaifuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // The field is typed as TextView, so the layout view with this id must be a TextView or the
    // cast fails.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tv_kfts = Utils.findRequiredViewAsType(source, R.id.tv_kfts, "field 'tv_kfts'", TextView.class);
    target.gameKFListView = Utils.findRequiredViewAsType(source, R.id.game_kaifu_listview, "field 'gameKFListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaifuActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.tv_kfts = null;
    target.gameKFListView = null;

    // Removing the listener drops its reference to the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
