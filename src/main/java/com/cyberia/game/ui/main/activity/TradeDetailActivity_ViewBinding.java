/*
 * Wires TradeDetailActivity's views from the given root into the activity's fields. Every lookup
 * is required, so a layout missing any of these ids makes construction throw. back_img and
 * ensure_btn are each found once, cast to their field type and kept in a private field. Each also
 * gets a debounced click listener. unbind nulls every field in binding order, detaches both
 * listeners and clears the target, and a second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;

/**
 * Binds the views of TradeDetailActivity; back_img goes to onViewClicked(View) and ensure_btn to
 * onViewClicked().
 */
public class TradeDetailActivity_ViewBinding implements Unbinder {
  private TradeDetailActivity target;

  private View viewBackImg;

  private View viewEnsureBtn;

  @UiThread
  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    // Uses the decor view, so this must run after the activity's layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailActivity_ViewBinding(final TradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found with findRequiredView and cast separately because the same view serves both a field
    // and a click method.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    viewBackImg = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable has been posted,
    // so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view. The ensure_btn listener below calls the overload without
        // arguments instead, so the two clicks reach different methods.
        target.onViewClicked(p0);
      }
    });
    // From here, plain field bindings follow in layout-id order. Each throws at once if its id is
    // absent, leaving the later fields unassigned.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tradeViewParent = Utils.findRequiredViewAsType(source, R.id.trade_view_parent, "field 'tradeViewParent'", LinearLayout.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.tradeXhText = Utils.findRequiredViewAsType(source, R.id.trade_xh_text, "field 'tradeXhText'", TextView.class);
    target.tradeQfText = Utils.findRequiredViewAsType(source, R.id.trade_qf_text, "field 'tradeQfText'", TextView.class);
    target.tradeDeviceTypeText = Utils.findRequiredViewAsType(source, R.id.trade_device_type_text, "field 'tradeDeviceTypeText'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.tradeCheckedIcon = Utils.findRequiredViewAsType(source, R.id.trade_checked_icon, "field 'tradeCheckedIcon'", ImageView.class);
    target.tradeFailParent = Utils.findRequiredViewAsType(source, R.id.trade_fail_parent, "field 'tradeFailParent'", LinearLayout.class);
    target.tradeFailText = Utils.findRequiredViewAsType(source, R.id.trade_fail_text, "field 'tradeFailText'", TextView.class);
    target.tradeTimeType = Utils.findRequiredViewAsType(source, R.id.trade_time_type, "field 'tradeTimeType'", TextView.class);
    target.tradeTimeText = Utils.findRequiredViewAsType(source, R.id.trade_time_text, "field 'tradeTimeText'", TextView.class);
    target.tradePriceText = Utils.findRequiredViewAsType(source, R.id.trade_price_text, "field 'tradePriceText'", TextView.class);
    target.tradeChargeText = Utils.findRequiredViewAsType(source, R.id.trade_charge_text, "field 'tradeChargeText'", TextView.class);
    target.tradeTitleText = Utils.findRequiredViewAsType(source, R.id.trade_title_text, "field 'tradeTitleText'", TextView.class);
    target.tradeContentText = Utils.findRequiredViewAsType(source, R.id.trade_content_text, "field 'tradeContentText'", TextView.class);
    // ensure_btn is held both as a Button field and in viewEnsureBtn, the latter only so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
    viewEnsureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked() with no arguments, so that method cannot tell which view was
        // clicked.
        target.onViewClicked();
      }
    });
    // The view at this id must be the app's ExpandListView, or the typed lookup fails on the cast.
    target.tradeFullListView = Utils.findRequiredViewAsType(source, R.id.trade_full_list_view, "field 'tradeFullListView'", ExpandListView.class);
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", TextView.class);
    target.asd = Utils.findRequiredViewAsType(source, R.id.asd, "field 'asd'", LinearLayout.class);
    target.pwdParent = Utils.findRequiredViewAsType(source, R.id.pwd_parent, "field 'pwdParent'", LinearLayout.class);
    target.tradePwdText = Utils.findRequiredViewAsType(source, R.id.trade_pwd_text, "field 'tradePwdText'", TextView.class);
    // pic_parent must be a GridView in the layout.
    target.picParent = Utils.findRequiredViewAsType(source, R.id.pic_parent, "field 'picParent'", GridView.class);
    target.rl_gengduo = Utils.findRequiredViewAsType(source, R.id.rl_gengduo, "field 'rl_gengduo'", RelativeLayout.class);
    target.titleViewParent = Utils.findRequiredViewAsType(source, R.id.title_view_parent, "field 'titleViewParent'", LinearLayout.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailActivity target = this.target;
    // Throws on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references even while this binding object
    // is still reachable.
    target.backImg = null;
    target.titleText = null;
    target.tradeViewParent = null;
    target.gameIcon = null;
    target.gameName = null;
    target.tradeXhText = null;
    target.tradeQfText = null;
    target.tradeDeviceTypeText = null;
    target.ll_detail = null;
    target.tradeCheckedIcon = null;
    target.tradeFailParent = null;
    target.tradeFailText = null;
    target.tradeTimeType = null;
    target.tradeTimeText = null;
    target.tradePriceText = null;
    target.tradeChargeText = null;
    target.tradeTitleText = null;
    target.tradeContentText = null;
    target.ensureBtn = null;
    target.tradeFullListView = null;
    target.jiantou = null;
    target.asd = null;
    target.pwdParent = null;
    target.tradePwdText = null;
    target.picParent = null;
    target.rl_gengduo = null;
    target.titleViewParent = null;
    target.tv_game_name = null;

    // Listeners are removed before the views are dropped, so the views no longer call back into
    // the activity through target.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewEnsureBtn.setOnClickListener(null);
    viewEnsureBtn = null;
  }
}
