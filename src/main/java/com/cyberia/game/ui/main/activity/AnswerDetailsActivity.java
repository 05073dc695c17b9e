/*
 * Shows one question with its author, age and answer count, lists the answers page by page, and
 * lets a logged-in user post an answer from a bottom sheet. Question data comes only from the
 * intent extras that startAction writes and initViewPage reads. initViewPage must run before the
 * first load, because load needs questionId and pagination. pagination.page is the shared state:
 * page 1 replaces the list and later pages append. Pull-down, resume and a posted answer reset it
 * to 1, and pull-up advances it.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.AnswerDetailsAdapter;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.ui.main.presenter.GameAnswerPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AnswerDetailsActivity extends BaseActivity<GameAnswerPresenter> implements PullToRefreshBase.OnRefreshListener2, GameAnswerContract.View {
    /**
     * Both come from the extras: questionId keys every load and submission, and userId decides
     * whether the reply bar is shown.
     */
    String questionId;
    String userId;
    @BindView(R.id.game_icon)
    CircleImageView game_icon;
    @BindView(R.id.vip_icon)
    ImageView vip_icon;
    @BindView(R.id.hg_icon)
    ImageView hg_icon;

    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.tv_jiren)
    TextView tv_jiren;

    @BindView(R.id.game_wenti)
    TextView game_wenti;
    @BindView(R.id.tv_time)
    TextView tv_time;
    String time;

    String userLevel;

    AnswerDetailsAdapter adapter;
    @BindView(R.id.lvWendaListView)
    FullListView lvWendaListView;
    Pagination pagination;
    @BindView(R.id.title_text)
    TitleTextView titleText;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.ll_huifu)
    LinearLayout ll_huifu;

    @BindView(R.id.detail_page_do_comment)
    TextView detail_page_do_comment;

    /**
     * Starts as an empty object and is replaced by each successful response that has answers.
     */
    GameAnswerInfo answerInfo = new GameAnswerInfo();
    @BindView(R.id.detail_gone)
    TextView detail_gone;
    String commentText;

    private ListView listView;

    private BottomSheetDialog dialog;

    private void initViewPage() {
        titleText.setText(getString(R.string.yywdxq));

        tv_jiren.setText(getIntent().getStringExtra("wanguo"));

        userId = getIntent().getStringExtra("user_id");
        // Hides the reply bar when the viewer is the person who asked the question.
        if (DataUtil.getUserId(mContext).equals(userId)) {
            ll_huifu.setVisibility(View.GONE);
        }

        userLevel = getIntent().getStringExtra("User_level");

        // VIP and crown icons are set only when a level was passed, otherwise they keep their
        // layout defaults.
        if (!StringUtil.isEmpty(userLevel)) {
            DataUtil.setVipImageView(userLevel, vip_icon, hg_icon);
        }

        adapter = new AnswerDetailsAdapter(mContext);
        adapter.setNewRecommend(true);
        // Mode BOTH enables pulling down and up, which reach onPullDownToRefresh and
        // onPullUpToRefresh here.
        lvWendaListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        listView = lvWendaListView.getPullListView().getRefreshableView();
        listView.setAdapter(adapter);
        lvWendaListView.getPullListView().setOnRefreshListener(this);

        pagination = new Pagination(1, 10);

        ImageLoaderUtils.displayRound(mContext, game_icon, getIntent().getStringExtra("User_avatar"), R.mipmap.avatar_default);

        questionId = getIntent().getStringExtra("question_id");
        game_name.setText(getIntent().getStringExtra("User_nickname"));
        game_wenti.setText(getIntent().getStringExtra("Question"));
        time = getIntent().getStringExtra("time");
        // The extra holds seconds, so it is scaled to milliseconds; for example, "120" becomes
        // 120000. Long.decode reads a 0x prefix as hex and a leading 0 as octal, and it throws
        // when the extra is missing or not a number.
        tv_time.setText(TimeUtil.getDateCompareNow(1000 * Long.decode(time)));

        // Defaults to true, so a caller that omits played gets the comment button rather than the
        // not-played label.
        if (getIntent().getBooleanExtra("played",true)){
            detail_page_do_comment.setVisibility(View.VISIBLE);
            detail_gone.setVisibility(View.GONE);
        }else {
            detail_page_do_comment.setVisibility(View.GONE);
            detail_gone.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void getAnswersSuccess(GameAnswerInfo info) {
        // Stops the refresh indicator first, so it ends whatever the response holds.
        lvWendaListView.getPullListView().onRefreshComplete();
        if (pagination.page == 1) {
            adapter.clearData();
        }
        // Only an empty first page shows the no-data view, and an empty later page adds nothing
        // while keeping the rows already shown.
        if (pagination.page == 1 && info.getList().size() == 0) {
            lvWendaListView.showNoDataView(true, getString(R.string.yydddhhfz));
        } else {
            // Overwrites the answer count passed in the wanguo extra with the total from the
            // response.
            tv_jiren.setText(info.getPaginated().getTotal());
            answerInfo = info;
            adapter.addData(this, info.getList());
        }
    }

    @Override
    public void getAnswersFail() {

    }

    @Override
    public void getQuestionsListSuccess(GameAnswerInfo info) {

    }

    /**
     * Requests the page currently held in pagination, and isShowDialog goes straight to the
     * presenter.
     */
    private void load(boolean isShowDialog) {
        mPresenter.getAnswersList(questionId, pagination, isShowDialog, "");
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar to white while the layout id is returned.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));

        return R.layout.act_answerdetail;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {

        initViewPage();
        load(true);
    }

    @Override
    public void getQuestionsListFail() {

    }

    /**
     * Clears the rows at once, before the response arrives, and restarts from page 1.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        adapter.clearData();
        pagination.page = 1;
        load(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves to the next page, for example from 1 to 2, so the success callback appends instead
        // of replacing.
        pagination.page++;
        load(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1, so the list is replaced rather than appended to.
        pagination.page = 1;
        load(false);
        // The adapter is null until initViewPage creates it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back_img, R.id.detail_page_do_comment,R.id.detail_gone,R.id.share_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.detail_gone:
                // The label shown when played was false gives a toast instead of a dialog.
                Toast.makeText(mContext, getString(R.string.yymwgyx), Toast.LENGTH_SHORT).show();
                break;
            case R.id.detail_page_do_comment:
                showCommentDialog();
                break;
            case R.id.share_img:
                DialogUtil.showAnswerDialogView(mContext);
                break;
            default:
                break;
        }
    }

    private void showCommentDialog() {
        // A guest is sent to the login screen and gets no dialog.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }

        dialog =new BottomSheetDialog(this);
        final View infoView = LayoutInflater.from(this).inflate(R.layout.answerdetails_dialog_layout, null);
        final EditText commentEditText = infoView.findViewById(R.id.dialog_comment_et);
        Button submitCommentButton = infoView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(infoView);
        // Takes the sheet behavior from the content's parent. measure(0, 0) measures the content
        // without size limits, and that natural height becomes the peek height so the collapsed
        // sheet shows the whole input.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) infoView.getParent());
        infoView.measure(0, 0);
        int height = infoView.getMeasuredHeight();
        behavior.setPeekHeight(height);
        submitCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the trimmed text, so whitespace alone is rejected with a toast and the
                // dialog stays open.
                commentText = commentEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentText)) {
                    dialog.dismiss();
                    submitEvent(commentText);
                } else {
                    showShortToast(getString(R.string.yyhdbnwk));
                }
            }
        });

        dialog.show();
    }

    /**
     * Puts the question's fields into extras under the keys initViewPage reads, and time must be a
     * seconds string that Long.decode accepts. NEW_TASK lets a non-activity context start the
     * screen, and CLEAR_TOP removes activities above an existing instance of it in the task.
     */
    public static void startAction(Context context, String user_id, String question_id, String question,
                                   String User_avatar, String User_nickname,
                                   String wanguo, String time, boolean play, String User_level) {
        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("question_id", question_id);
        intent.putExtra("user_id", user_id);
        intent.putExtra("Question", question);
        intent.putExtra("User_avatar", User_avatar);
        intent.putExtra("User_nickname", User_nickname);
        intent.putExtra("wanguo", wanguo);
        intent.putExtra("time", time);
        intent.putExtra("played", play);
        intent.putExtra("User_level", User_level);
        context.startActivity(intent);
    }


    private void submitEvent(String content) {
        mPresenter.submitAnswer(content, questionId, new CommonCallBack() {
            @Override
            public void getCallBack() {
                showShortToast(getString(R.string.yydaytj));
                // RESULT_OK tells a caller that started this screen for a result that an answer
                // was submitted.
                setResult(RESULT_OK);

                // Reloads with a dialog from page 1, then hides the empty view the new answer
                // replaces.
                pagination.page = 1;
                load(true);
                lvWendaListView.showNoDataView(false);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
