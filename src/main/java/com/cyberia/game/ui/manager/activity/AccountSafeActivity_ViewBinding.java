/*
 * Connects AccountSafeActivity's view fields to views in its layout and sends clicks on seven row
 * containers to the activity's single onViewClicked method, using ButterKnife's lookup helpers and
 * debouncing listeners. The constructor finds each required view by id, type-checks it, stores it
 * in the matching activity field, and keeps a private reference to every clickable row. unbind
 * later uses those references to detach the listeners. unbind nulls all bindings and may run only
 * once. Both constructors are marked for the UI thread.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here means the bindings have already been
   * cleared.
   */
  private AccountSafeActivity target;

  /**
   * This field and the six like it keep the clickable rows apart from the activity's fields,
   * because unbind nulls the activity fields first and still needs these views afterwards to
   * remove their listeners.
   */
  private View bindPhoneParentClickView;

  private View realNameParentClickView;

  private View identityCardParentClickView;

  private View modifyPwdParentClickView;

  private View nickNameParentClickView;

  private View logoParentClickView;

  private View qqParentClickView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Searches the activity's whole window decor view, so the content layout must already be set
    // before binding, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found, cast into the activity field, saved for
    // unbind, then given a click listener.
    View view;
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    // The description string is only used to name the field and method in the exception thrown
    // when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bind_phone_parent, "field 'bindPhoneParent' and method 'onViewClicked'");
    target.bindPhoneParent = Utils.castView(view, R.id.bind_phone_parent, "field 'bindPhoneParent'", LinearLayout.class);
    bindPhoneParentClickView = view;
    // The debouncing listener suppresses rapid repeat clicks. All seven rows forward to the same
    // onViewClicked with the clicked view, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_name_parent, "field 'realNameParent' and method 'onViewClicked'");
    target.realNameParent = Utils.castView(view, R.id.real_name_parent, "field 'realNameParent'", LinearLayout.class);
    realNameParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.identityCardText = Utils.findRequiredViewAsType(source, R.id.identity_card_text, "field 'identityCardText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_card_parent, "field 'identityCardParent' and method 'onViewClicked'");
    target.identityCardParent = Utils.castView(view, R.id.identity_card_parent, "field 'identityCardParent'", LinearLayout.class);
    identityCardParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_parent, "field 'modifyPwdParent' and method 'onViewClicked'");
    target.modifyPwdParent = Utils.castView(view, R.id.modify_pwd_parent, "field 'modifyPwdParent'", LinearLayout.class);
    modifyPwdParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    // qq_text is bound here, between the nickname label and the nickname row. Each lookup is
    // independent, so this order has no effect.
    target.qq_text = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qq_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick_name_parent, "field 'nickNameParent' and method 'onViewClicked'");
    target.nickNameParent = Utils.castView(view, R.id.nick_name_parent, "field 'nickNameParent'", LinearLayout.class);
    nickNameParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_parent, "field 'logoParent' and method 'onViewClicked'");
    target.logoParent = Utils.castView(view, R.id.logo_parent, "field 'logoParent'", LinearLayout.class);
    logoParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_parent, "field 'qq_parent' and method 'onViewClicked'");
    target.qq_parent = Utils.castView(view, R.id.qq_parent, "field 'qq_parent'", LinearLayout.class);
    qqParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The avatar image and status label are not clickable, so no view is saved for them and unbind
    // only nulls their fields.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.avatarStatus = Utils.findRequiredViewAsType(source, R.id.avatar_status, "field 'avatarStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.bindPhoneParent = null;
    target.nameText = null;
    target.realNameParent = null;
    target.identityCardText = null;
    target.identityCardParent = null;
    target.modifyPwdParent = null;
    target.nickNameText = null;
    target.qq_text = null;
    target.nickNameParent = null;
    target.logoParent = null;
    target.qq_parent = null;
    target.avatarImage = null;
    target.avatarStatus = null;

    // Clearing the listeners drops the anonymous listeners, which capture the activity, so these
    // views no longer keep the activity reachable after unbind.
    bindPhoneParentClickView.setOnClickListener(null);
    bindPhoneParentClickView = null;
    realNameParentClickView.setOnClickListener(null);
    realNameParentClickView = null;
    identityCardParentClickView.setOnClickListener(null);
    identityCardParentClickView = null;
    modifyPwdParentClickView.setOnClickListener(null);
    modifyPwdParentClickView = null;
    nickNameParentClickView.setOnClickListener(null);
    nickNameParentClickView = null;
    logoParentClickView.setOnClickListener(null);
    logoParentClickView = null;
    qqParentClickView.setOnClickListener(null);
    qqParentClickView = null;
  }
}
