/*
 * Binds NewsDetailGameActivity01's view fields to the views found under a root view, which
 * defaults to the window's decor view. Each lookup throws if the id is missing or the view has
 * another type. The layout must therefore contain all twelve ids, including the game card views
 * the activity only hides. unbind nulls the same fields and works once, and no listeners are
 * attached.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewsDetailGameActivity01_ViewBinding implements Unbinder {
  private NewsDetailGameActivity01 target;

  @UiThread
  public NewsDetailGameActivity01_ViewBinding(NewsDetailGameActivity01 target) {
    // The decor view is only usable as a root once the activity's content view is set, so binding
    // must come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailGameActivity01_ViewBinding(NewsDetailGameActivity01 target, View source) {
    this.target = target;

    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", WebView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    // The gameParent field is filled from game_top_parent, the container the activity hides in
    // initView.
    target.gameParent = Utils.findRequiredViewAsType(source, R.id.game_top_parent, "field 'gameParent'", LinearLayout.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
    target.welfareParent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfareParent'", LinearLayout.class);
    target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.down_btn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'down_btn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailGameActivity01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails the check above and throws instead of clearing
    // again.
    this.target = null;

    target.newsDate = null;
    target.newsContent = null;
    target.contentText = null;
    target.gameParent = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.introText = null;
    target.welfareParent = null;
    target.downProgress = null;
    target.downText = null;
    target.down_btn = null;
  }
}
