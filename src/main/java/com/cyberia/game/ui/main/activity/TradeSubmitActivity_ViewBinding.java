/*
 * Wires TradeSubmitActivity's form from the given root: the text and edit fields, the picture
 * container and grid, the progress view and the hint views. Four views (select_game_parent,
 * select_xh_parent, photo_add_icon, submit_btn) are both fields and click targets. Each is found
 * once, cast, kept in a private field and given a debounced listener that forwards the view to
 * onViewClicked, which tells them apart by id. Every id is required. unbind nulls the fields,
 * detaches the four listeners and clears the target, and a second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.util.CirclePercentView;

/**
 * Binds the views of TradeSubmitActivity and routes the clicks of the game, sub-account, picture
 * and submit views to its onViewClicked.
 */
public class TradeSubmitActivity_ViewBinding implements Unbinder {
  private TradeSubmitActivity target;

  private View viewSelectGameParent;

  private View viewSelectXhParent;

  private View viewPhotoAddIcon;

  private View viewSubmitBtn;

  @UiThread
  public TradeSubmitActivity_ViewBinding(TradeSubmitActivity target) {
    // Searches the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeSubmitActivity_ViewBinding(final TradeSubmitActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, rather than searched twice.
    view = Utils.findRequiredView(source, R.id.select_game_parent, "field 'selectGameParent' and method 'onViewClicked'");
    target.selectGameParent = Utils.castView(view, R.id.select_game_parent, "field 'selectGameParent'", RelativeLayout.class);
    viewSelectGameParent = view;
    // The debouncing listener drops a click that arrives before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click listeners pass the clicked view, so onViewClicked must branch on
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    target.gameText = Utils.findRequiredViewAsType(source, R.id.game_text, "field 'gameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_xh_parent, "field 'selectXhParent' and method 'onViewClicked'");
    target.selectXhParent = Utils.castView(view, R.id.select_xh_parent, "field 'selectXhParent'", RelativeLayout.class);
    viewSelectXhParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xhUsernameText = Utils.findRequiredViewAsType(source, R.id.xh_username_text, "field 'xhUsernameText'", TextView.class);
    // Plain field bindings follow. A missing id throws and stops the binding at that point, so the
    // later fields stay unassigned.
    target.gameQfEdit = Utils.findRequiredViewAsType(source, R.id.game_qf_edit, "field 'gameQfEdit'", EditText.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'priceEdit'", EditText.class);
    target.poundageText = Utils.findRequiredViewAsType(source, R.id.poundage_text, "field 'poundageText'", TextView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
    target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    viewPhotoAddIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
    target.secondPwdEdit = Utils.findRequiredViewAsType(source, R.id.second_pwd_edit, "field 'secondPwdEdit'", EditText.class);
    // submit_btn must be a Button in the layout or the cast fails. Its listener goes to the same
    // onViewClicked as the other three.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cpv must be the app's CirclePercentView at this id, or the typed lookup fails.
    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CirclePercentView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.ll_zi = Utils.findRequiredViewAsType(source, R.id.ll_zi, "field 'll_zi'", LinearLayout.class);
    target.tv_tishis = Utils.findRequiredViewAsType(source, R.id.tv_tishis, "field 'tv_tishis'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws above.
    this.target = null;

    // The fields are nulled in binding order.
    target.selectGameParent = null;
    target.gameText = null;
    target.selectXhParent = null;
    target.xhUsernameText = null;
    target.gameQfEdit = null;
    target.priceEdit = null;
    target.poundageText = null;
    target.titleEdit = null;
    target.selectPicParent = null;
    target.photoAddIcon = null;
    target.contentEdit = null;
    target.noScrollgridview = null;
    target.secondPwdEdit = null;
    target.submitBtn = null;
    target.cpv = null;
    target.tv_tishi = null;
    target.ll_zi = null;
    target.tv_tishis = null;
    target.tv_beizhu = null;

    // Each listener is removed before its view is dropped, so none of the four views can still
    // call into the activity through target.
    viewSelectGameParent.setOnClickListener(null);
    viewSelectGameParent = null;
    viewSelectXhParent.setOnClickListener(null);
    viewSelectXhParent = null;
    viewPhotoAddIcon.setOnClickListener(null);
    viewPhotoAddIcon = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
