/*
 * The second constructor does the work. Each text view is looked up by id and cast into the
 * activity's field. Each of the four row layouts gets a debouncing click listener that passes the
 * tapped view on, so the activity tells rows apart by view id. The row views are held here because
 * the activity has no fields for them, and unbind uses these references to drop the listeners.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Binds the contact texts of QQActivity and routes the row clicks to onViewClicked.
 */
public class QQActivity_ViewBinding implements Unbinder {
  private QQActivity target;

  private View viewLlGameQq;

  private View viewLlQqGroup;

  private View viewLlRebateQq;

  private View viewLlContactTel;

  @UiThread
  public QQActivity_ViewBinding(QQActivity target) {
    // Binding against the decor view searches the whole window, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QQActivity_ViewBinding(final QQActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw IllegalStateException with
    // the field named in the description string.
    target.tvGameQq = Utils.findRequiredViewAsType(source, R.id.tv_game_qq, "field 'tvGameQq'", TextView.class);
    target.tvQqGroup = Utils.findRequiredViewAsType(source, R.id.tv_qq_group, "field 'tvQqGroup'", TextView.class);
    target.tvRebateQq = Utils.findRequiredViewAsType(source, R.id.tv_rebate_qq, "field 'tvRebateQq'", TextView.class);
    target.tvContactTel = Utils.findRequiredViewAsType(source, R.id.tv_contact_tel, "field 'tvContactTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_qq, "method 'onViewClicked'");
    viewLlGameQq = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables it, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_group, "method 'onViewClicked'");
    viewLlQqGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rebate_qq, "method 'onViewClicked'");
    viewLlRebateQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_tel, "method 'onViewClicked'");
    viewLlContactTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QQActivity target = this.target;
    // Unbinding twice is an error. The target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameQq = null;
    target.tvQqGroup = null;
    target.tvRebateQq = null;
    target.tvContactTel = null;

    viewLlGameQq.setOnClickListener(null);
    viewLlGameQq = null;
    viewLlQqGroup.setOnClickListener(null);
    viewLlQqGroup = null;
    viewLlRebateQq.setOnClickListener(null);
    viewLlRebateQq = null;
    viewLlContactTel.setOnClickListener(null);
    viewLlContactTel = null;
  }
}
