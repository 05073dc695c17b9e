/*
 * Binds MainActivity's view fields to views found under a source view, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so it has to run
 * after the activity's content view is set. Every lookup goes through
 * Utils.findRequiredViewAsType. If an id is missing or the view has another class, construction
 * throws instead of leaving a field null. After unbind all sixteen bound fields are null, and
 * calling unbind a second time throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields. Null means the bindings have already been
   * released.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The two tab ids come from the platform's android.R, as a TabHost layout requires, while the
    // rest are app resources. The quoted string only names the field in the exception message when
    // a lookup fails.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.firstRadioImg = Utils.findRequiredViewAsType(source, R.id.first_radio_img, "field 'firstRadioImg'", ImageView.class);
    target.firstRadioText = Utils.findRequiredViewAsType(source, R.id.first_radio_text, "field 'firstRadioText'", TextView.class);
    target.firstRadioBtn = Utils.findRequiredViewAsType(source, R.id.first_radio_btn, "field 'firstRadioBtn'", LinearLayout.class);
    target.secondRadioImg = Utils.findRequiredViewAsType(source, R.id.second_radio_img, "field 'secondRadioImg'", ImageView.class);
    target.secondRadioText = Utils.findRequiredViewAsType(source, R.id.second_radio_text, "field 'secondRadioText'", TextView.class);
    target.secondRadioBtn = Utils.findRequiredViewAsType(source, R.id.second_radio_btn, "field 'secondRadioBtn'", LinearLayout.class);
    target.threeRadioImg = Utils.findRequiredViewAsType(source, R.id.three_radio_img, "field 'threeRadioImg'", ImageView.class);
    target.threeRadioText = Utils.findRequiredViewAsType(source, R.id.three_radio_text, "field 'threeRadioText'", TextView.class);
    target.threeRadioBtn = Utils.findRequiredViewAsType(source, R.id.three_radio_btn, "field 'threeRadioBtn'", LinearLayout.class);
    target.five_radio_img = Utils.findRequiredViewAsType(source, R.id.five_radio_img, "field 'five_radio_img'", ImageView.class);
    target.five_radio_text = Utils.findRequiredViewAsType(source, R.id.five_radio_text, "field 'five_radio_text'", TextView.class);
    target.five_radio_btn = Utils.findRequiredViewAsType(source, R.id.five_radio_btn, "field 'five_radio_btn'", LinearLayout.class);
    target.menuParent = Utils.findRequiredViewAsType(source, R.id.menu_parent, "field 'menuParent'", LinearLayout.class);
    target.im_zhan = Utils.findRequiredViewAsType(source, R.id.im_zhan, "field 'im_zhan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeat call to unbind throws here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any code that reads these
    // fields after unbind sees null.
    target.tabs = null;
    target.tabcontent = null;
    target.firstRadioImg = null;
    target.firstRadioText = null;
    target.firstRadioBtn = null;
    target.secondRadioImg = null;
    target.secondRadioText = null;
    target.secondRadioBtn = null;
    target.threeRadioImg = null;
    target.threeRadioText = null;
    target.threeRadioBtn = null;
    target.five_radio_img = null;
    target.five_radio_text = null;
    target.five_radio_btn = null;
    target.menuParent = null;
    target.im_zhan = null;
  }
}
