/*
 * Butter Knife binder for CommentNewListActivity: it fills the empty notice, refresh layout and
 * expandable list fields from the given root, defaulting to the window's decor view, and unbind
 * sets them back to null. No click listeners are set, so unbind only clears fields, and calling it
 * a second time throws.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentNewListActivity_ViewBinding implements Unbinder {
  private CommentNewListActivity target;

  @UiThread
  public CommentNewListActivity_ViewBinding(CommentNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentNewListActivity_ViewBinding(CommentNewListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.noCommentData = Utils.findRequiredViewAsType(source, R.id.no_comment_data, "field 'noCommentData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.comment_list_view, "field 'commentListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentNewListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noCommentData = null;
    target.refreshLayout = null;
    target.commentListView = null;
  }
}
