/*
 * Looks up the three views annotated in AdWebzjViewActivity under a root view, assigns them to the
 * activity's fields, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as that root. findRequiredViewAsType fails if an id is missing or has another view
 * type.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AdWebzjViewActivity_ViewBinding implements Unbinder {
  private AdWebzjViewActivity target;

  @UiThread
  public AdWebzjViewActivity_ViewBinding(AdWebzjViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWebzjViewActivity_ViewBinding(AdWebzjViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_tetle1 = Utils.findRequiredViewAsType(source, R.id.tv_tetle1, "field 'tv_tetle1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebzjViewActivity target = this.target;
    // Clearing target first means a second unbind finds it null and throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rl_back = null;
    target.tv_tetle1 = null;
  }
}
