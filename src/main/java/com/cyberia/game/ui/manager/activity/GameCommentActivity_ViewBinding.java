/*
 * Binds GameCommentActivity's views to its fields by resource id and routes clicks on the picture
 * placeholder to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind clears the fields and the click listener, and can run only once per binding.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GameCommentActivity_ViewBinding implements Unbinder {
  private GameCommentActivity target;

  private View selectPicParentView;

  @UiThread
  public GameCommentActivity_ViewBinding(GameCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCommentActivity_ViewBinding(final GameCommentActivity target, View source) {
    this.target = target;

    target.identityCardEdit = Utils.findRequiredViewAsType(source, R.id.identity_card_edit, "field 'identityCardEdit'", EditText.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
    target.photoAddIcon = Utils.findRequiredViewAsType(source, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    // Looked up as a plain View first so one reference can fill the field and also hold the click
    // listener that unbind removes.
    View view = Utils.findRequiredView(source, R.id.select_pic_parent, "field 'selectPicParent' and method 'onViewClicked'");
    target.selectPicParent = Utils.castView(view, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    selectPicParentView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick burst opens the chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identityCardEdit = null;
    target.noScrollgridview = null;
    target.photoAddIcon = null;
    target.selectPicParent = null;

    selectPicParentView.setOnClickListener(null);
    selectPicParentView = null;
  }
}
