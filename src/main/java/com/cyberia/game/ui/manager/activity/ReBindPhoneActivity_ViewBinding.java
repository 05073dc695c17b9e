/*
 * Binds a ReBindPhoneActivity's phone and code edit fields and its send-code and save text views
 * to views found under a source view, and sends clicks on both text views to the activity's
 * onViewClicked(View). The constructor looks up and casts each required view. It keeps the two
 * clickable views in fields so that unbind can later detach their listeners. unbind clears the
 * activity's fields and may succeed only once per binding.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class ReBindPhoneActivity_ViewBinding implements Unbinder {
  private ReBindPhoneActivity target;

  private View view7f08035a;

  private View view7f080387;

  @UiThread
  public ReBindPhoneActivity_ViewBinding(ReBindPhoneActivity target) {
    // With no source given, lookups search the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReBindPhoneActivity_ViewBinding(final ReBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    target.loginCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_code_edit, "field 'loginCodeEdit'", EditText.class);
    // The untyped view is fetched once and then used both for the typed field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'sendCodeText' and method 'onViewClicked'");
    target.sendCodeText = Utils.castView(view, R.id.send_code_text, "field 'sendCodeText'", TextView.class);
    view7f080387 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    view7f08035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReBindPhoneActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdit = null;
    target.loginCodeEdit = null;
    target.sendCodeText = null;
    target.saveBtn = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f080387.setOnClickListener(null);
    view7f080387 = null;
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
  }
}
