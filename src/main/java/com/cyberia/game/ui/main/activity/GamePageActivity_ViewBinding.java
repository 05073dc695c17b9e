/*
 * Connects `GamePageActivity`'s view fields to views found by id under a root view, and routes
 * clicks on six of them to its `onViewClicked`. The constructor fills the fields and installs the
 * click listeners. `unbind` drops the target, nulls its fields and detaches each listener; a
 * second call throws. A separate reference is kept for each clickable view because the target's
 * own fields are cleared before the listeners are removed.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class GamePageActivity_ViewBinding implements Unbinder {
  private GamePageActivity target;

  private View rankTextClick;

  private View newTextClick;

  private View searchClick;

  private View typeParentClick;

  private View selGameClick;

  private View downClick;

  /**
   * Searches from the window's decor view, so it has to run after the activity's content view is
   * set, or the required lookups below fail.
   */
  @UiThread
  public GamePageActivity_ViewBinding(GamePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamePageActivity_ViewBinding(final GamePageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent or the view has the wrong
    // class; the quoted text names the field in that exception's message.
    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    rankTextClick = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // `onViewClicked`, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_new_text, "field 'gameNewText' and method 'onViewClicked'");
    target.gameNewText = Utils.castView(view, R.id.game_new_text, "field 'gameNewText'", TextView.class);
    newTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only assigned to the target; no extra reference is kept for
    // them.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    target.gameNewView = Utils.findRequiredView(source, R.id.game_new_view, "field 'gameNewView'");
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'game_type_parent' and method 'onViewClicked'");
    target.game_type_parent = Utils.castView(view, R.id.game_type_parent, "field 'game_type_parent'", LinearLayout.class);
    typeParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
    target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
    selGameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The popup's tab text fields are not bound here; the popup's own `onCreate` assigns them once
    // it is built.
    target.ll_tetle = Utils.findRequiredViewAsType(source, R.id.ll_tetle, "field 'll_tetle'", LinearLayout.class);
    target.tv_gmlaxia = Utils.findRequiredViewAsType(source, R.id.tv_gmlaxia, "field 'tv_gmlaxia'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tv_fenghe = Utils.findRequiredViewAsType(source, R.id.tv_fenghe, "field 'tv_fenghe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_down, "field 'rl_down' and method 'onViewClicked'");
    target.rl_down = Utils.castView(view, R.id.rl_down, "field 'rl_down'", RelativeLayout.class);
    downClick = view;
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
    GamePageActivity target = this.target;
    // Clearing `this.target` first makes any later call hit this check instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the views found during binding.
    target.gameTypeText = null;
    target.gameRankText = null;
    target.gameNewText = null;
    target.viewPage = null;
    target.gameTypeView = null;
    target.gameRankView = null;
    target.gameNewView = null;
    target.rl_search = null;
    target.game_type_parent = null;
    target.ll_selgame = null;
    target.ll_tetle = null;
    target.tv_gmlaxia = null;
    target.title_text = null;
    target.tv_fenghe = null;
    target.rl_down = null;

    // Listeners are detached through the saved references, because the matching target fields were
    // already set to null above.
    rankTextClick.setOnClickListener(null);
    rankTextClick = null;
    newTextClick.setOnClickListener(null);
    newTextClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
    typeParentClick.setOnClickListener(null);
    typeParentClick = null;
    selGameClick.setOnClickListener(null);
    selGameClick = null;
    downClick.setOnClickListener(null);
    downClick = null;
  }
}
