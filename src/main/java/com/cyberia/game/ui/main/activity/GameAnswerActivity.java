/*
 * Shows a game's header and a paged list of player questions, and lets a logged-in user post a new
 * question from a bottom sheet. Header values arrive as intent extras from startAction. The list
 * is loaded through the presenter, whose callbacks replace the rows on page 1 and append them on
 * later pages. pagination is the single page cursor shared by refresh, load more, the rollback on
 * failure and the reload after posting. answerInfo holds the last page so load more can check
 * whether another page exists.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.GameAnswerAdapter;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.ui.main.presenter.GameAnswerPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 游戏问答页面：问题列表与提问
 */
public class GameAnswerActivity extends BaseActivity<GameAnswerPresenter>
        implements GameAnswerContract.View, OnRefreshLoadMoreListener, AdapterView.OnItemClickListener {

    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.answer_count)
    TextView answerCount;
    @BindView(R.id.no_question_data)
    TextView noQuestionData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.answer_list_view)
    ListView answerListView;

    GameAnswerAdapter adapter;
    Pagination pagination;
    /**
     * Last successful page, read by onLoadMore for its more flag; it is null before the first
     * response.
     */
    GameAnswerInfo answerInfo;
    String gameId = "";

    private BottomSheetDialog dialog;

    /**
     * All six values travel as string extras; missing or empty counts are shown as "0" by
     * countText.
     */
    public static void startAction(Context context, String gameId, String gameImage, String gameName,
                                   String playedCount, String questionCount, String answerCount) {
        Intent intent = new Intent(context, GameAnswerActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameImage", gameImage);
        intent.putExtra("gameName", gameName);
        intent.putExtra("playedCount", playedCount);
        intent.putExtra("questionCount", questionCount);
        intent.putExtra("answerCount", answerCount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_answer;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.cg_game_answer), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gameId = getIntent().getStringExtra("gameId");
        ImageLoaderUtils.displayCorners(mContext, gameIcon, getIntent().getStringExtra("gameImage"), R.drawable.game_icon_default);
        gameName.setText(getIntent().getStringExtra("gameName"));
        // The three counts fill the placeholders of cg_answer_counts in this order: played,
        // questions, answers.
        answerCount.setText(getString(R.string.cg_answer_counts, countText("playedCount"),
                countText("questionCount"), countText("answerCount")));

        pagination = new Pagination(1, 10);
        adapter = new GameAnswerAdapter(mContext);
        answerListView.setAdapter(adapter);
        answerListView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load passes true and every later reload passes false.
        mPresenter.getQuestionsList(gameId, pagination, true);
    }

    private String countText(String key) {
        String count = getIntent().getStringExtra(key);
        // An empty count shows as "0" instead of leaving a blank in the header.
        return StringUtil.isEmpty(count) ? "0" : count;
    }

    @Override
    public void getQuestionsListSuccess(GameAnswerInfo info) {
        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load more asked for the page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        answerInfo = info;
        // Page 1 replaces the list; later pages append.
        if (pagination.page == 1) {
            adapter.clearData();
        }
        // An empty later page leaves the list and the hint as they were; only an empty page 1
        // shows the no-questions text.
        if (info.getList() != null && info.getList().size() > 0) {
            noQuestionData.setVisibility(View.GONE);
            adapter.addData(mContext, info.getList());
        } else if (pagination.page == 1) {
            noQuestionData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getQuestionsListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load more rolls the cursor back, so the next pull asks for the same page again:
        // a failed page 3 sets it back to 2, and page 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getAnswersSuccess(GameAnswerInfo gameAnswerInfo) {

    }

    @Override
    public void getAnswersFail() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback clear the old rows before adding new ones.
        pagination.page = 1;
        mPresenter.getQuestionsList(gameId, pagination, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pages further only when the last response reported more equal to 1; with no response
        // yet, load more ends as having no more data.
        if (answerInfo != null && answerInfo.getPaginated() != null && answerInfo.getPaginated().getMore() == 1) {
            pagination.page++;
            mPresenter.getQuestionsList(gameId, pagination, false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items are listinfo objects; a question without an answers object is shown
        // with a count of "0".
        GameAnswerInfo.listinfo info = (GameAnswerInfo.listinfo) adapter.getItem(position);
        AnswerDetailsActivity.startAction(mContext, info.getUser_id(), info.getId(), info.getQuestion(),
                info.getUser_icon(), info.getUser_nickname(),
                info.getAnswers() == null ? "0" : info.getAnswers().getCount(),
                info.getTime(), info.isPlayed(), info.getUser_level());
    }

    @OnClick(R.id.ask_question)
    public void onViewClicked(View view) {
        // Asking needs a login, so an anonymous tap opens the login screen instead of the sheet.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        dialog = new BottomSheetDialog(this);
        View infoView = LayoutInflater.from(this).inflate(R.layout.answerdetails_dialog_layout, null);
        final EditText editText = infoView.findViewById(R.id.dialog_comment_et);
        Button button = infoView.findViewById(R.id.dialog_comment_bt);
        editText.setHint(getString(R.string.cg_question_hint));
        dialog.setContentView(infoView);
        // The sheet's container exists only after setContentView, so the behavior is looked up
        // after that call.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) infoView.getParent());
        // Measuring with unspecified sizes gives the layout's natural height, which becomes the
        // peek height so the whole input shows when the sheet opens.
        infoView.measure(0, 0);
        behavior.setPeekHeight(infoView.getMeasuredHeight());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String question = editText.getText().toString().trim();
                // A blank or whitespace-only question is rejected with a toast, and the sheet
                // stays open.
                if (TextUtils.isEmpty(question)) {
                    showShortToast(getString(R.string.cg_question_empty));
                    return;
                }
                dialog.dismiss();
                // The presenter takes the question text first and the game id second.
                mPresenter.submitQuestion(question, gameId, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        showShortToast(getString(R.string.cg_question_success));
                        // After posting, page 1 is reloaded so the new question shows and the
                        // older rows are replaced.
                        pagination.page = 1;
                        mPresenter.getQuestionsList(gameId, pagination, false);
                    }
                });
            }
        });
        dialog.show();
    }
}
