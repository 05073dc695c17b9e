/*
 * Fills SignInActivity's four annotated views from a given root, throwing if an id is missing or
 * its view has the wrong type, and nulls them again in unbind. No listeners are set, so unbind
 * only clears fields, and a second unbind throws because target is already null.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The root is the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.signResult = Utils.findRequiredViewAsType(source, R.id.sign_result, "field 'signResult'", TextView.class);
    target.keepDay = Utils.findRequiredViewAsType(source, R.id.keep_day, "field 'keepDay'", TextView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthText'", TextView.class);
    target.calendarGrid = Utils.findRequiredViewAsType(source, R.id.calendar_grid, "field 'calendarGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signResult = null;
    target.keepDay = null;
    target.monthText = null;
    target.calendarGrid = null;
  }
}
