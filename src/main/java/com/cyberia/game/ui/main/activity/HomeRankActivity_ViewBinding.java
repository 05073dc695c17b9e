/*
 * Binds a HomeRankActivity to its layout. The constructor looks up each required view by resource
 * id, casts it to the type of the activity field and stores it there. On seven clickable views it
 * also installs a debouncing listener that forwards to the activity's onViewClicked. Those seven
 * views are also kept in this class's own fields so that unbind can detach their listeners after
 * clearing all thirteen activity fields it set.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class HomeRankActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks this binding as already cleared.
   */
  private HomeRankActivity target;

  /**
   * Private view references like this one let unbind remove listeners even though the matching
   * activity fields are nulled first.
   */
  private View backImgClickTarget;

  private View gameTypeTextClickTarget;

  private View gameRankTextClickTarget;

  private View selectImgClickTarget;

  private View leftParentClickTarget;

  private View resetTextClickTarget;

  private View ensureTextClickTarget;

  @UiThread
  public HomeRankActivity_ViewBinding(HomeRankActivity target) {
    // Searching from the window's decor view covers the whole content hierarchy, so the activity's
    // content view must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRankActivity_ViewBinding(final HomeRankActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; each value is copied into its own
    // click-target field before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is missing, using this description to name the field and
    // method. A layout without this id therefore fails at bind time rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgClickTarget = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell them apart by that view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    gameTypeTextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    gameRankTextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept in this
    // class.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onViewClicked'");
    target.selectImg = Utils.castView(view, R.id.select_img, "field 'selectImg'", ImageView.class);
    selectImgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_parent, "field 'leftParent' and method 'onViewClicked'");
    target.leftParent = Utils.castView(view, R.id.left_parent, "field 'leftParent'", LinearLayout.class);
    leftParentClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.typeListView = Utils.findRequiredViewAsType(source, R.id.type_list_view, "field 'typeListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.reset_text, "field 'resetText' and method 'onViewClicked'");
    target.resetText = Utils.castView(view, R.id.reset_text, "field 'resetText'", TextView.class);
    resetTextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_text, "field 'ensureText' and method 'onViewClicked'");
    target.ensureText = Utils.castView(view, R.id.ensure_text, "field 'ensureText'", TextView.class);
    ensureTextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two are bound as plain View with no cast, so any view type in the layout is accepted.
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    target.slidView = Utils.findRequiredViewAsType(source, R.id.slid_view, "field 'slidView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankActivity target = this.target;
    // A second unbind throws here instead of reaching the listener fields, which the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the view tree be released even while the activity
    // object itself stays reachable.
    target.backImg = null;
    target.gameTypeText = null;
    target.gameRankText = null;
    target.viewPage = null;
    target.selectImg = null;
    target.leftParent = null;
    target.rightLayout = null;
    target.typeListView = null;
    target.resetText = null;
    target.ensureText = null;
    target.gameTypeView = null;
    target.gameRankView = null;
    target.slidView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captured the target activity.
    backImgClickTarget.setOnClickListener(null);
    backImgClickTarget = null;
    gameTypeTextClickTarget.setOnClickListener(null);
    gameTypeTextClickTarget = null;
    gameRankTextClickTarget.setOnClickListener(null);
    gameRankTextClickTarget = null;
    selectImgClickTarget.setOnClickListener(null);
    selectImgClickTarget = null;
    leftParentClickTarget.setOnClickListener(null);
    leftParentClickTarget = null;
    resetTextClickTarget.setOnClickListener(null);
    resetTextClickTarget = null;
    ensureTextClickTarget.setOnClickListener(null);
    ensureTextClickTarget = null;
  }
}
