/*
 * Attaches a GiftDetailActivity to its layout. The constructor stores eight views in the
 * activity's fields and makes the receive and copy views forward clicks to onViewClicked(View),
 * which picks the action by view id. unbind, allowed only once, nulls those fields and removes
 * both listeners.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  /**
   * Also held here so unbind can remove its listener after the activity field is cleared;
   * copyTextView serves the same purpose.
   */
  private View receiveBtnView;

  private View copyTextView;

  /**
   * Uses the window's decor view as root, so the activity's layout must be set before binding.
   */
  @UiThread
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftSurplus = Utils.findRequiredViewAsType(source, R.id.gift_surplus, "field 'giftSurplus'", TextView.class);
    // Required lookups throw if the id is missing or the view has another type; click targets are
    // fetched as a View, cast for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn' and method 'onViewClicked'");
    target.receiveBtn = Utils.castView(view, R.id.receive_btn, "field 'receiveBtn'", TextView.class);
    receiveBtnView = view;
    // Debounced: further clicks are ignored until the current one has been handled, which keeps a
    // double tap from sending two receive requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", TextView.class);
    target.giftDeadline = Utils.findRequiredViewAsType(source, R.id.gift_deadline, "field 'giftDeadline'", TextView.class);
    target.giftCode = Utils.findRequiredViewAsType(source, R.id.gift_code, "field 'giftCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_text, "field 'copyText' and method 'onViewClicked'");
    target.copyText = Utils.castView(view, R.id.copy_text, "field 'copyText'", TextView.class);
    copyTextView = view;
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
    // A second call finds target null and throws.
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIcon = null;
    target.giftName = null;
    target.giftSurplus = null;
    target.receiveBtn = null;
    target.giftContent = null;
    target.giftDeadline = null;
    target.giftCode = null;
    target.copyText = null;

    receiveBtnView.setOnClickListener(null);
    receiveBtnView = null;
    copyTextView.setOnClickListener(null);
    copyTextView = null;
  }
}
