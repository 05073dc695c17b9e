/*
 * Connects NewsDetailActivity's view fields to the views in its layout and wires the game card
 * tap. The constructor looks up each id under a root view, which defaults to the window's decor
 * view, and stores the result in the activity's fields. A missing view, or one of the wrong type,
 * throws at once. unbind() reverses this by nulling every field and detaching the click listener,
 * and it may run only once per binding.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept so unbind() can still remove the click listener after target.gameParent has been nulled.
   */
  private View viewGameParent;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The decor view is only usable as a root after the activity's content view is set, so this
    // must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", WebView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.game_parent, "field 'gameParent' and method 'onViewClicked'");
    target.gameParent = Utils.castView(view, R.id.game_parent, "field 'gameParent'", LinearLayout.class);
    viewGameParent = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so onViewClicked
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() fails the check above and throws instead of touching the
    // activity again.
    this.target = null;

    target.newsDate = null;
    target.newsContent = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.downText = null;
    target.contentText = null;
    target.gameParent = null;

    viewGameParent.setOnClickListener(null);
    viewGameParent = null;
  }
}
