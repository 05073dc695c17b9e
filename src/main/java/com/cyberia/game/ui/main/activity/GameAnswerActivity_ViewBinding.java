/*
 * Fills GameAnswerActivity's six view fields from the layout and sends clicks on the ask_question
 * view to onViewClicked. unbind clears the fields and detaches the listener, and it may be called
 * only once. The ask view is bound for its click only and has no field in the activity.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GameAnswerActivity_ViewBinding implements Unbinder {
  private GameAnswerActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View askQuestionView;

  @UiThread
  public GameAnswerActivity_ViewBinding(GameAnswerActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameAnswerActivity_ViewBinding(final GameAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.answerCount = Utils.findRequiredViewAsType(source, R.id.answer_count, "field 'answerCount'", TextView.class);
    target.noQuestionData = Utils.findRequiredViewAsType(source, R.id.no_question_data, "field 'noQuestionData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.answerListView = Utils.findRequiredViewAsType(source, R.id.answer_list_view, "field 'answerListView'", ListView.class);
    // Looked up as required even though it has no field, so a layout without ask_question fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.ask_question, "method 'onViewClicked'");
    askQuestionView = view;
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
    GameAnswerActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIcon = null;
    target.gameName = null;
    target.answerCount = null;
    target.noQuestionData = null;
    target.refreshLayout = null;
    target.answerListView = null;

    askQuestionView.setOnClickListener(null);
    askQuestionView = null;
  }
}
