/*
 * Shows one topic's posts in a RecyclerView inside a pull-to-refresh layout. startAction passes
 * the topic id and name as extras. initView reads them, builds the adapter, wires refresh and
 * load-more, and sends the first request. requestPostList posts the topic id with the shared
 * pagination object and holds the loading flag until the stream ends. On success it replaces or
 * extends the adapter's list, then advances the page. Refresh resets the page to 1; load-more
 * fetches only when the last response reported a next page and no request is running.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PostListBean;
import com.cyberia.game.ui.main.adapter.CommunityListAdapter;
import com.cyberia.game.ui.main.http.ErrorInfo;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

/**
 * The posts of one topic, paged like the community feed; a row opens the post.
 */
public class TopicPostActivity extends BasefActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    String themeId;
    String themeName;
    CommunityListAdapter adapter;
    /**
     * Shared by every request: page is the page to fetch next, starting at 1 with 20 rows per
     * page. A successful response increments it and a refresh sets it back to 1.
     */
    Pagination pagination;
    /**
     * The last response body. It is null until the first success, so load-more finishes with no
     * more data until one request has succeeded.
     */
    PostListBean.ForuminvitListBean forumInvitList;
    /**
     * Set true when a request starts and false when its stream ends, on success or error, through
     * doFinally. The load-more listener reads it to avoid starting a second request.
     */
    volatile boolean loading;

    public static void startAction(Context context, String themeId, String themeName) {
        Intent intent = new Intent(context, TopicPostActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("themeName", themeName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_post;
    }

    @Override
    public void initView() {
        themeId = getIntent().getStringExtra("themeId");
        themeName = getIntent().getStringExtra("themeName");
        // A missing themeName extra becomes the text "#null#" through string concatenation.
        tv_title.setText("#" + themeName + "#");
        pagination = new Pagination(1, 20);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunityListAdapter(new ArrayList<>(), this, getWindowManager().getDefaultDisplay().getWidth());
        adapter.setHasStableIds(true);
        rv_list.setAdapter(adapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                requestPostList();
                // finishRefresh runs right after the request is started, so the spinner stops
                // without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 loads, page is 2. If that response said hasNextPage, page
                // 2 is requested; otherwise the footer switches to no-more-data.
                if (forumInvitList != null && forumInvitList.getPagination().isHasNextPage()) {
                    if (!loading) {
                        requestPostList();
                    }
                    // The footer is closed even when a request was already running and none was
                    // started here.
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        requestPostList();
    }

    private void requestPostList() {
        loading = true;
        RxHttp.postJson("https://api.example/foruminvitList")
                .add("themeid", themeId)
                .add("pagination", pagination)
                .asResponse(PostListBean.class)
                .doFinally(() -> loading = false)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    // Kept for every page, so the next load-more decision uses the pagination of
                    // the page just received.
                    forumInvitList = bean.getForuminvitList();
                    // Page 1 replaces the list, later pages append to it.
                    if (pagination.page == 1) {
                        // The adapter is given the response's own list object, and later pages are
                        // added into that same list.
                        adapter.mList = forumInvitList.getList();
                        // The empty view is set only on page 1. Appended pages never change it.
                        ll_empty.setVisibility(adapter.mList.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        adapter.mList.addAll(forumInvitList.getList());
                    }
                    adapter.notifyDataSetChanged();
                    // The page advances only on success, so after a failure the next load-more
                    // asks for the same page again.
                    pagination.page++;
                }, new TopicPostErrorHandler(this));
    }

    public void showError(ErrorInfo info) {
        info.show();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
