/*
 * Looks up twenty-one views of OfficialSelectionActivity by id and stores them in its fields, then
 * undoes all of it in unbind. Several controls come in pairs whose second id ends in 1, such as
 * near_parent and near_parent1 or et_sou and et_sou1, and both members of each clickable pair call
 * the same handler. The seven clickable views are also kept in this object, because unbind needs
 * them to detach listeners after the activity's fields are set to null.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the views of OfficialSelectionActivity and routes the clicks of back, search, sort and
 * filter views to its onViewClicked.
 */
public class OfficialSelectionActivity_ViewBinding implements Unbinder {
  private OfficialSelectionActivity target;

  /**
   * Each raw click target has one field here, holding the view the constructor gave a listener.
   */
  private View viewGameTypeParent;

  private View viewNearParent;

  private View viewNearParent1;

  private View viewLlDiansou;

  private View viewLlDiansou1;

  private View viewGameTypeParent1;

  private View viewBackImg;

  @UiThread
  public OfficialSelectionActivity_ViewBinding(OfficialSelectionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialSelectionActivity_ViewBinding(final OfficialSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws at bind time, and
    // the quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
    target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    viewGameTypeParent = view;
    // Debounced, so a second tap on any debounced view is dropped until the main thread has run
    // again after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here ends in the same onViewClicked, so that method has to switch
        // on the view's id, including the ids ending in 1.
        target.onViewClicked(p0);
      }
    });
    // Plain fields get no listener, so they need no entry in the cleanup list of unbind.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.near_parent, "field 'nearParent' and method 'onViewClicked'");
    target.nearParent = Utils.castView(view, R.id.near_parent, "field 'nearParent'", LinearLayout.class);
    viewNearParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // near_parent1 is bound separately from near_parent; the two are distinct views, each with its
    // own listener.
    view = Utils.findRequiredView(source, R.id.near_parent1, "field 'nearParent1' and method 'onViewClicked'");
    target.nearParent1 = Utils.castView(view, R.id.near_parent1, "field 'nearParent1'", LinearLayout.class);
    viewNearParent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nearHintText = Utils.findRequiredViewAsType(source, R.id.near_hint_text, "field 'nearHintText'", TextView.class);
    target.nearHintText1 = Utils.findRequiredViewAsType(source, R.id.near_hint_text1, "field 'nearHintText1'", TextView.class);
    target.floatParent = Utils.findRequiredViewAsType(source, R.id.float_parent, "field 'floatParent'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_diansou, "field 'll_diansou' and method 'onViewClicked'");
    target.ll_diansou = Utils.castView(view, R.id.ll_diansou, "field 'll_diansou'", LinearLayout.class);
    viewLlDiansou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diansou1, "field 'll_diansou1' and method 'onViewClicked'");
    target.ll_diansou1 = Utils.castView(view, R.id.ll_diansou1, "field 'll_diansou1'", LinearLayout.class);
    viewLlDiansou1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
    // The field keeps the id's spelling, game_type_parent1, while its partner is named
    // gameTypeParent.
    view = Utils.findRequiredView(source, R.id.game_type_parent1, "field 'game_type_parent1' and method 'onViewClicked'");
    target.game_type_parent1 = Utils.castView(view, R.id.game_type_parent1, "field 'game_type_parent1'", LinearLayout.class);
    viewGameTypeParent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_sou = Utils.findRequiredViewAsType(source, R.id.et_sou, "field 'et_sou'", EditText.class);
    target.et_sou1 = Utils.findRequiredViewAsType(source, R.id.et_sou1, "field 'et_sou1'", EditText.class);
    target.operateParent = Utils.findRequiredViewAsType(source, R.id.operate_parent, "field 'operateParent'", LinearLayout.class);
    // back_img is cast to TextView, so the layout must declare it as a TextView or a subclass of
    // it.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.im_xiala = Utils.findRequiredViewAsType(source, R.id.im_xiala, "field 'im_xiala'", ImageView.class);
    target.im_xiala1 = Utils.findRequiredViewAsType(source, R.id.im_xiala1, "field 'im_xiala1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialSelectionActivity target = this.target;
    // Throws on a second call, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads these fields gets null, so nothing may touch them once unbind
    // has run.
    target.gameTypeParent = null;
    target.nestedScrollView = null;
    target.tradeListView = null;
    target.noDataView = null;
    target.loading = null;
    target.nearParent = null;
    target.nearParent1 = null;
    target.nearHintText = null;
    target.nearHintText1 = null;
    target.floatParent = null;
    target.refreshLayout = null;
    target.ll_diansou = null;
    target.ll_diansou1 = null;
    target.contentParent = null;
    target.game_type_parent1 = null;
    target.et_sou = null;
    target.et_sou1 = null;
    target.operateParent = null;
    target.back_img = null;
    target.im_xiala = null;
    target.im_xiala1 = null;

    // Each listener references the activity, so detaching it removes the link from the views back
    // to the binding target.
    viewGameTypeParent.setOnClickListener(null);
    viewGameTypeParent = null;
    viewNearParent.setOnClickListener(null);
    viewNearParent = null;
    viewNearParent1.setOnClickListener(null);
    viewNearParent1 = null;
    viewLlDiansou.setOnClickListener(null);
    viewLlDiansou = null;
    viewLlDiansou1.setOnClickListener(null);
    viewLlDiansou1 = null;
    viewGameTypeParent1.setOnClickListener(null);
    viewGameTypeParent1 = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
