/*
 * Wires MenuFourActivity's view fields and click handling to a source view, and undoes both on
 * unbind. Each of the seven clickable views is found once, cast into its field, and kept in a
 * private field of this class. Each also gets a debouncing listener that passes the clicked view
 * to onViewClicked, where the view id picks the action. Lookups throw when an id is missing or has
 * the wrong class, so the layout must contain every id used here. unbind first clears the
 * activity's fields, then detaches the listeners through the kept references.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class MenuFourActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already released.
   */
  private MenuFourActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's own field for the same view
   * has been nulled.
   */
  private View accountSafeParentView;
  private View tvMessageaView;
  private View tvMessagebView;
  private View loginOutBtnView;
  private View updateAppParentView;
  private View clearCacheParentView;
  private View accountParentView;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  @UiThread
  public MenuFourActivity_ViewBinding(MenuFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuFourActivity_ViewBinding(final MenuFourActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first, so the same reference can
    // be cast into the field and also given the listener.
    View view;
    // Views with no click handler are found and cast in a single step.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.ll_tv_phone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'll_tv_phone'", LinearLayout.class);
    target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    // The description names both the field and the method, so a missing-view exception also points
    // at the click binding.
    view = Utils.findRequiredView(source, R.id.account_safe_parent, "field 'account_safe_parent' and method 'onViewClicked'");
    target.account_safe_parent = Utils.castView(view, R.id.account_safe_parent, "field 'account_safe_parent'", LinearLayout.class);
    accountSafeParentView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread enables clicks again, so a rapid double tap reaches onViewClicked once. The clicked
    // view is passed along so its id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener calls the final constructor parameter, not this.target, so it keeps working
        // after unbind nulls that field. Removing the listener in unbind is what stops these
        // calls.
        target.onViewClicked(clicked);
      }
    });
    target.tv_phone_text = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tv_phone_text'", TextView.class);
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvMessagea, "field 'tvMessagea' and method 'onViewClicked'");
    target.tvMessagea = Utils.castView(view, R.id.tvMessagea, "field 'tvMessagea'", TextView.class);
    tvMessageaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessageb, "field 'tvMessageb' and method 'onViewClicked'");
    target.tvMessageb = Utils.castView(view, R.id.tvMessageb, "field 'tvMessageb'", TextView.class);
    tvMessagebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.cache_text, "field 'cacheText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", TextView.class);
    loginOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_app_parent, "field 'updateAppParent' and method 'onViewClicked'");
    target.updateAppParent = Utils.castView(view, R.id.update_app_parent, "field 'updateAppParent'", LinearLayout.class);
    updateAppParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_parent, "field 'clearCacheParent' and method 'onViewClicked'");
    target.clearCacheParent = Utils.castView(view, R.id.clear_cache_parent, "field 'clearCacheParent'", LinearLayout.class);
    clearCacheParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_parent, "field 'account_parent' and method 'onViewClicked'");
    target.account_parent = Utils.castView(view, R.id.account_parent, "field 'account_parent'", LinearLayout.class);
    accountParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFourActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared before the listeners are detached. Detaching uses this
    // class's own references, so it does not depend on the fields that were just nulled.
    target.avatarImage = null;
    target.nickNameText = null;
    target.userNameText = null;
    target.ll_tv_phone = null;
    target.ll_user_name = null;
    target.ll_bg = null;
    target.account_safe_parent = null;
    target.tv_phone_text = null;
    target.hgIcon = null;
    target.tvMessagea = null;
    target.tvMessageb = null;
    target.scrollView = null;
    target.cacheText = null;
    target.loginOutBtn = null;
    target.updateAppParent = null;
    target.clearCacheParent = null;
    target.account_parent = null;

    // Removing each listener takes the anonymous class, which holds the activity, off the view.
    accountSafeParentView.setOnClickListener(null);
    accountSafeParentView = null;
    tvMessageaView.setOnClickListener(null);
    tvMessageaView = null;
    tvMessagebView.setOnClickListener(null);
    tvMessagebView = null;
    loginOutBtnView.setOnClickListener(null);
    loginOutBtnView = null;
    updateAppParentView.setOnClickListener(null);
    updateAppParentView = null;
    clearCacheParentView.setOnClickListener(null);
    clearCacheParentView = null;
    accountParentView.setOnClickListener(null);
    accountParentView = null;
  }
}
