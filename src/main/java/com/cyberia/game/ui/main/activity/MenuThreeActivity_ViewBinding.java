/*
 * Binds MenuThreeActivity's fullListView field to the view with that id under a source view, and
 * nulls it again on unbind. Construction throws if that view is missing or is not a FullListView.
 * A second unbind throws, because the first one cleared target.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class MenuThreeActivity_ViewBinding implements Unbinder {
  private MenuThreeActivity target;

  @UiThread
  public MenuThreeActivity_ViewBinding(MenuThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuThreeActivity_ViewBinding(MenuThreeActivity target, View source) {
    this.target = target;

    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", FullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
  }
}
