/*
 * ButterKnife binding for TopBtFragment: the constructor assigns the fragment's list, refresh,
 * loading, scroll and layout views, and sends clicks on the three tab views to the fragment's
 * onViewClicked. Each tab view is also kept in a field here so unbind can remove its listener
 * after it clears the fragment's fields. DebouncingOnClickListener filters out rapid repeated
 * clicks.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TopBtFragment_ViewBinding implements Unbinder {
  private TopBtFragment target;

  private View tvMorenView;

  private View tvNewView;

  private View tvHotView;

  @UiThread
  public TopBtFragment_ViewBinding(final TopBtFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.lv_fl = Utils.findRequiredViewAsType(source, R.id.lv_fl, "field 'lv_fl'", ListView.class);
    View view;
    // Finds the view once, casts it for the field, then keeps the same view for the listener; the
    // description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tvMoren' and method 'onViewClicked'");
    target.tvMoren = Utils.castView(view, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    tvMorenView = view;
    // All three tabs call the same onViewClicked, and the fragment tells them apart by the clicked
    // view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ll_fenlei = Utils.findRequiredViewAsType(source, R.id.ll_fenlei, "field 'll_fenlei'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBtFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.lv_fl = null;
    target.tvMoren = null;
    target.tvNew = null;
    target.tvHot = null;
    target.scrollView = null;
    target.ll_fenlei = null;

    // Removing the listeners drops the anonymous listeners that hold target, so the tab views stop
    // referring to the fragment.
    tvMorenView.setOnClickListener(null);
    tvMorenView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
  }
}
