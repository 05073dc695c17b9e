/*
 * Connects the layout views to GameRankFragment's fields and routes clicks on the four tab views
 * to its onViewClicked. The constructor finds each required view by id and casts it to the field's
 * type, wiring a debouncing click listener on each tab. unbind reverses this by clearing the
 * fields and listeners, and it throws if called a second time.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.HorizontalView;

public class GameRankFragment_ViewBinding implements Unbinder {
  private GameRankFragment target;

  /**
   * Tab views are kept here so unbind can detach their click listeners after the fragment's fields
   * are cleared.
   */
  private View btTabView;
  private View disTabView;
  private View h5TabView;
  private View gmTabView;

  /**
   * Each findRequiredView or findRequiredViewAsType call fails if its id is missing from source;
   * the description string names the field for that error.
   */
  @UiThread
  public GameRankFragment_ViewBinding(final GameRankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_tab, "field 'btTab' and method 'onViewClicked'");
    target.btTab = Utils.castView(view, R.id.bt_tab, "field 'btTab'", TextView.class);
    btTabView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, where its id picks the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dis_tab, "field 'disTab' and method 'onViewClicked'");
    target.disTab = Utils.castView(view, R.id.dis_tab, "field 'disTab'", TextView.class);
    disTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_tab, "field 'h5Tab' and method 'onViewClicked'");
    target.h5Tab = Utils.castView(view, R.id.h5_tab, "field 'h5Tab'", TextView.class);
    h5TabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gm_tab, "field 'gm_tab' and method 'onViewClicked'");
    target.gm_tab = Utils.castView(view, R.id.gm_tab, "field 'gm_tab'", TextView.class);
    gmTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.typeSelectParent = Utils.findRequiredViewAsType(source, R.id.type_select_parent, "field 'typeSelectParent'", LinearLayout.class);
    target.classifyListView = Utils.findRequiredViewAsType(source, R.id.classifyListView, "field 'classifyListView'", HorizontalView.class);
    target.classifyParent = Utils.findRequiredViewAsType(source, R.id.classify_parent, "field 'classifyParent'", LinearLayout.class);
  }

  /**
   * Nulling target first makes a second call hit the IllegalStateException instead of clearing
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btTab = null;
    target.disTab = null;
    target.h5Tab = null;
    target.gm_tab = null;
    target.viewPage = null;
    target.typeSelectParent = null;
    target.classifyListView = null;
    target.classifyParent = null;

    // Removing the listeners drops their captured reference to the fragment along with the stored
    // views.
    btTabView.setOnClickListener(null);
    btTabView = null;
    disTabView.setOnClickListener(null);
    disTabView = null;
    h5TabView.setOnClickListener(null);
    h5TabView = null;
    gmTabView.setOnClickListener(null);
    gmTabView = null;
  }
}
