/*
 * Looks up SubmitTopicActivity's views by id, fills its fields, sends the clicks of five views to
 * onViewClicked and every edit of et_desc to afterTextChanged. Each view given a listener is kept
 * in a field, and so is the TextWatcher, because unbind must remove that exact instance. unbind
 * nulls the activity's fields, detaches all listeners and throws if called twice.
 */
package com.cyberia.game.ui.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Binds SubmitTopicActivity's views, routes its clicks to onViewClicked and the text's changes to
 * afterTextChanged.
 */
public class SubmitTopicActivity_ViewBinding implements Unbinder {
  private SubmitTopicActivity target;

  private View llSelectPicView;

  private View etDescView;

  private TextWatcher etDescTextWatcher;

  private View imgVideoView;

  private View rlBackView;

  private View tvSubmitView;

  private View llSelectTopicView;

  @UiThread
  public SubmitTopicActivity_ViewBinding(SubmitTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitTopicActivity_ViewBinding(final SubmitTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.tv_descNum = Utils.findRequiredViewAsType(source, R.id.tv_descNum, "field 'tv_descNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // ll_selectPic is both a field and a click source, so it is found once with a description
    // covering both uses and then cast.
    view = Utils.findRequiredView(source, R.id.ll_selectPic, "field 'll_selectPic' and method 'onViewClicked'");
    target.ll_selectPic = Utils.castView(view, R.id.ll_selectPic, "field 'll_selectPic'", LinearLayout.class);
    llSelectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_topicName = Utils.findRequiredViewAsType(source, R.id.tv_topicName, "field 'tv_topicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'et_desc' and method 'afterTextChanged'");
    target.et_desc = Utils.castView(view, R.id.et_desc, "field 'et_desc'", EditText.class);
    etDescView = view;
    // Only afterTextChanged forwards; the other two callbacks stay empty, so the activity hears
    // once per edit, after the text has changed.
    etDescTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etDescTextWatcher);
    view = Utils.findRequiredView(source, R.id.img_video, "field 'img_video' and method 'onViewClicked'");
    target.img_video = Utils.castView(view, R.id.img_video, "field 'img_video'", ImageView.class);
    imgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back, tv_submit and ll_selectTopic have no field on the activity; only their listener is
    // set, and the view is held here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selectTopic, "method 'onViewClicked'");
    llSelectTopicView = view;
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
    SubmitTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity keeps no views after unbind.
    target.tv_descNum = null;
    target.rv = null;
    target.ll_selectPic = null;
    target.tv_topicName = null;
    target.et_desc = null;
    target.img_video = null;

    // Each removed listener releases the final target captured in it.
    llSelectPicView.setOnClickListener(null);
    llSelectPicView = null;
    ((TextView) etDescView).removeTextChangedListener(etDescTextWatcher);
    // Dropped only after removeTextChangedListener, which needs this same instance to find the
    // watcher on et_desc.
    etDescTextWatcher = null;
    etDescView = null;
    imgVideoView.setOnClickListener(null);
    imgVideoView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llSelectTopicView.setOnClickListener(null);
    llSelectTopicView = null;
  }
}
