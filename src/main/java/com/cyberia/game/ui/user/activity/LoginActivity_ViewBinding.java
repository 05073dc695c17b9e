/*
 * Binds LoginActivity's fields to the views of its three panels (login, register and forget) and
 * sends clicks on ten of those views to the activity's single onViewClicked method. The
 * constructor finds each view by id under a root view and assigns it to the matching field on the
 * target. For every clickable view it also keeps its own reference so that unbind can remove the
 * listener later. unbind nulls all the target's view fields, removes the listeners and may run
 * only once; a second call throws. Lookups are "required", so a view id missing from the layout
 * makes binding fail instead of leaving a null field.
 */
package com.cyberia.game.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * This field and the nine View fields after it hold only the views that got a click listener, so
   * unbind can detach exactly those listeners.
   */
  private View loginMoreTextView;

  private View loginBtnView;

  private View toRegisterTextView;

  private View toForgetTextView;

  private View registerSendCodeTextView;

  private View registerBtnView;

  private View registerToLoginTextView;

  private View forgetSendCodeTextView;

  private View forgetBtnView;

  private View forgetToLoginTextView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which needs both a raw View (for the
    // listener) and a typed cast (for the field).
    View view;
    target.loginParent = Utils.findRequiredViewAsType(source, R.id.login_parent, "field 'loginParent'", LinearLayout.class);
    target.loginNameEdit = Utils.findRequiredViewAsType(source, R.id.login_name_edit, "field 'loginNameEdit'", EditText.class);
    // The description names both the field and the method so that a failure message can say which
    // binding lacked its view; castView then checks the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.login_more_text, "field 'loginMoreText' and method 'onViewClicked'");
    target.loginMoreText = Utils.castView(view, R.id.login_more_text, "field 'loginMoreText'", TextView.class);
    loginMoreTextView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the clicked view, so the activity must tell
        // the actions apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The account list and the password edit only need their fields and get no listener, so a
    // single typed lookup is enough for each.
    target.loginAccountList = Utils.findRequiredViewAsType(source, R.id.login_account_list, "field 'loginAccountList'", ListView.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_register_text, "field 'toRegisterText' and method 'onViewClicked'");
    target.toRegisterText = Utils.castView(view, R.id.to_register_text, "field 'toRegisterText'", TextView.class);
    toRegisterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_forget_text, "field 'toForgetText' and method 'onViewClicked'");
    target.toForgetText = Utils.castView(view, R.id.to_forget_text, "field 'toForgetText'", TextView.class);
    toForgetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Register panel: the phone, code and password edits are plain fields; the send-code, register
    // and back-to-login views are clickable.
    target.registerParent = Utils.findRequiredViewAsType(source, R.id.register_parent, "field 'registerParent'", LinearLayout.class);
    target.registerPhoneEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_edit, "field 'registerPhoneEdit'", EditText.class);
    target.registerCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_code_edit, "field 'registerCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_send_code_text, "field 'registerSendCodeText' and method 'onViewClicked'");
    target.registerSendCodeText = Utils.castView(view, R.id.register_send_code_text, "field 'registerSendCodeText'", TextView.class);
    registerSendCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPwdEdit = Utils.findRequiredViewAsType(source, R.id.register_pwd_edit, "field 'registerPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_to_login_text, "field 'registerToLoginText' and method 'onViewClicked'");
    target.registerToLoginText = Utils.castView(view, R.id.register_to_login_text, "field 'registerToLoginText'", TextView.class);
    registerToLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Forget panel, bound in the same pattern as the register panel, with its own ids.
    target.forgetParent = Utils.findRequiredViewAsType(source, R.id.forget_parent, "field 'forgetParent'", LinearLayout.class);
    target.forgetPhoneEdit = Utils.findRequiredViewAsType(source, R.id.forget_phone_edit, "field 'forgetPhoneEdit'", EditText.class);
    target.forgetCodeEdit = Utils.findRequiredViewAsType(source, R.id.forget_code_edit, "field 'forgetCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_send_code_text, "field 'forgetSendCodeText' and method 'onViewClicked'");
    target.forgetSendCodeText = Utils.castView(view, R.id.forget_send_code_text, "field 'forgetSendCodeText'", TextView.class);
    forgetSendCodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPwdEdit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_edit, "field 'forgetPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn, "field 'forgetBtn' and method 'onViewClicked'");
    target.forgetBtn = Utils.castView(view, R.id.forget_btn, "field 'forgetBtn'", TextView.class);
    forgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_to_login_text, "field 'forgetToLoginText' and method 'onViewClicked'");
    target.forgetToLoginText = Utils.castView(view, R.id.forget_to_login_text, "field 'forgetToLoginText'", TextView.class);
    forgetToLoginTextView = view;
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
    // Copied to a local before the field is cleared, so the target's fields can still be nulled
    // after this.target becomes null.
    LoginActivity target = this.target;
    // Guards against a second unbind; the caller must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity holds no views after unbind; code in the activity
    // that reads these fields afterwards gets null.
    target.loginParent = null;
    target.loginNameEdit = null;
    target.loginMoreText = null;
    target.loginAccountList = null;
    target.loginPwdEdit = null;
    target.loginBtn = null;
    target.toRegisterText = null;
    target.toForgetText = null;
    target.registerParent = null;
    target.registerPhoneEdit = null;
    target.registerCodeEdit = null;
    target.registerSendCodeText = null;
    target.registerPwdEdit = null;
    target.registerBtn = null;
    target.registerToLoginText = null;
    target.forgetParent = null;
    target.forgetPhoneEdit = null;
    target.forgetCodeEdit = null;
    target.forgetSendCodeText = null;
    target.forgetPwdEdit = null;
    target.forgetBtn = null;
    target.forgetToLoginText = null;

    // Each anonymous listener captures the target, so removing it breaks the reference from the
    // views back to the activity.
    loginMoreTextView.setOnClickListener(null);
    loginMoreTextView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    toRegisterTextView.setOnClickListener(null);
    toRegisterTextView = null;
    toForgetTextView.setOnClickListener(null);
    toForgetTextView = null;
    registerSendCodeTextView.setOnClickListener(null);
    registerSendCodeTextView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    registerToLoginTextView.setOnClickListener(null);
    registerToLoginTextView = null;
    forgetSendCodeTextView.setOnClickListener(null);
    forgetSendCodeTextView = null;
    forgetBtnView.setOnClickListener(null);
    forgetBtnView = null;
    forgetToLoginTextView.setOnClickListener(null);
    forgetToLoginTextView = null;
  }
}
