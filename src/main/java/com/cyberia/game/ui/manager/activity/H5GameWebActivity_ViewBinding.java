/*
 * Attaches an H5GameWebActivity to its layout: the constructor stores the progress bar and web
 * view found under the root, failing if either is missing or of another type, and unbind nulls
 * both fields.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class H5GameWebActivity_ViewBinding implements Unbinder {
  private H5GameWebActivity target;

  /**
   * Uses the window's decor view as the lookup root.
   */
  @UiThread
  public H5GameWebActivity_ViewBinding(H5GameWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5GameWebActivity_ViewBinding(H5GameWebActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes any second unbind throw.
    H5GameWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
