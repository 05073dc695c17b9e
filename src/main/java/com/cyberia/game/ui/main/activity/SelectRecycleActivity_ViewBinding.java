/*
 * Binds SelectRecycleActivity's views: the constructor looks up each required id in the source
 * view, casts it and stores it in the activity's field, and sends clicks on back_img and bt_queren
 * to onViewClicked through DebouncingOnClickListener. unbind nulls those fields, removes both
 * click listeners and drops the activity reference, and it may be called only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class SelectRecycleActivity_ViewBinding implements Unbinder {
  private SelectRecycleActivity target;

  private View viewBackImg;

  private View viewBtQueren;

  @UiThread
  public SelectRecycleActivity_ViewBinding(SelectRecycleActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRecycleActivity_ViewBinding(final SelectRecycleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    // Kept so that unbind can remove this view's click listener.
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.game_intro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'game_intro'", TextView.class);
    target.game_money = Utils.findRequiredViewAsType(source, R.id.game_money, "field 'game_money'", TextView.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_queren, "field 'bt_queren' and method 'onViewClicked'");
    target.bt_queren = Utils.castView(view, R.id.bt_queren, "field 'bt_queren'", Button.class);
    viewBtQueren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecycleActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title_text = null;
    target.game_name = null;
    target.game_intro = null;
    target.game_money = null;
    target.game_icon = null;
    target.noDataView = null;
    target.bt_queren = null;
    target.tradeListView = null;
    target.pullToRefreshScrollView = null;

    // Removing the listeners drops the anonymous instances that still reference the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtQueren.setOnClickListener(null);
    viewBtQueren = null;
  }
}
