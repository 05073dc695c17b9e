/*
 * Pages through a topic's comments into an expandable list with pull-to-refresh and load-more.
 * pagination starts at page 1 with 10 per page; loadData asks for the current page, and its
 * callback stops both indicators, records whether more exist, clears the adapter on page 1, then
 * appends and expands every group. Refresh and a returning comment detail reset to page 1, while
 * load-more moves on a page only if the last response said more. Tapping a comment or any of its
 * replies opens that comment's detail.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 游戏全部评论页面
 */
public class CommentNewListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.no_comment_data)
    TextView noCommentData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comment_list_view)
    ExpandableListView commentListView;

    CommentExpandAdapter commentExpandAdapter;
    Pagination pagination;
    /**
     * Both are read from the intent in initView; gameName is the title and is passed on to the
     * detail page.
     */
    String topicId = "";
    String gameName = "";
    /**
     * Set from the latest response's more flag (1 means more); onLoadMore reads it before moving
     * on a page.
     */
    boolean isMoreComment = false;

    public static void startAction(Context context, String topicId, String gameName) {
        Intent intent = new Intent(context, CommentNewListActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_comment_new_list;
    }

    @Override
    public void initView() {
        topicId = getIntent().getStringExtra("topicId");
        gameName = getIntent().getStringExtra("gameName");
        // A missing or empty game name falls back to the generic all-comments title.
        showTitle(StringUtil.isEmpty(gameName) ? getString(R.string.cg_all_comments) : gameName, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // One object changed in place: refresh and detail return set page back to 1, load-more
        // increments it.
        pagination = new Pagination(1, 10);

        // Removes the expand arrow; groups are always expanded here and a group tap opens the
        // detail instead.
        commentListView.setGroupIndicator(null);
        commentExpandAdapter = new CommentExpandAdapter(this, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean commentDetailBean) {
                GameCommentDetailActivity.startAction(mContext, commentDetailBean.getId() + "", gameName);
            }
        });
        commentListView.setAdapter(commentExpandAdapter);
        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                CommentDetailBean detailBean = (CommentDetailBean) commentExpandAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, detailBean.getId() + "", gameName);
                // Returning true consumes the tap, so the group is not collapsed.
                return true;
            }
        });
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A reply opens its parent comment's detail, found by group position.
                CommentDetailBean detailBean = (CommentDetailBean) commentExpandAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, detailBean.getId() + "", gameName);
                return true;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadData();
    }

    private void loadData() {
        DataRequestUtil.getInstance(mContext).getCommentList(topicId, pagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Recorded on every response, even an empty one, so a later load-more knows
                // whether to ask again.
                isMoreComment = commentInfo.getPaginated().getMore() == 1;
                // Page 1 replaces the list; later pages append.
                if (pagination.page == 1) {
                    commentExpandAdapter.clearData();
                }
                if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                    noCommentData.setVisibility(View.GONE);
                    commentExpandAdapter.addData(commentInfo.getComment_list());
                    // Expands every group, including those from earlier pages, so all replies stay
                    // visible.
                    for (int i = 0; i < commentExpandAdapter.getGroupCount(); i++) {
                        commentListView.expandGroup(i);
                    }
                } else if (pagination.page == 1) {
                    // An empty later page leaves the list and notice untouched; only an empty
                    // first page shows the notice over the cleared list.
                    noCommentData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // E.g. page 2 came back with more 1, so page becomes 3; once a response has more 0 the
        // footer shows no more data and the page stays.
        if (isMoreComment) {
            pagination.page++;
            loadData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment detail returns RESULT_OK under 1000; reload so new replies and likes show.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            pagination.page = 1;
            loadData();
        }
    }
}
