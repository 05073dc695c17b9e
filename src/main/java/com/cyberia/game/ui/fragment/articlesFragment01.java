/*
 * An activity that lists articles for a game given by id and name, keeping only entries whose type
 * is 2, with pull-to-refresh and load-more. startAction passes the id and name as string extras,
 * and initView reads them, sets the title and requests page 1 with a page size of 500. On success
 * it filters the response, appends to the adapter (after clearing on page 1), picks the empty or
 * content state from all rows held so far, and resizes the list. A row click opens
 * NewsDetailGameActivity01 with the article's id, title and content.
 */
package com.cyberia.game.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ArticlesAdapter;
import com.cyberia.game.ui.main.contract.ArticlesContract;
import com.cyberia.game.ui.main.presenter.ArticlesPresenter;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity01;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class articlesFragment01 extends BaseActivity<ArticlesPresenter> implements AdapterView.OnItemClickListener, ArticlesContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.back_img)
    TextView back_img;

    @BindView(R.id.title_text)
    TextView tv_title;

    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    String gameName;
    Pagination pagination;
    ArticlesAdapter articlesAdapter;

    /**
     * Starts as an empty string, and initView replaces it with the "gameID" extra, which is null
     * if the intent lacks that extra.
     */
    String gameId = "";
    ActivityInfo activityInfo;

    private void loadData() {
        mPresenter.getarticles(gameId, "", pagination);
    }

    /**
     * The "gameID" and "gameName" keys must match what initView reads. The flags let a
     * non-activity context start it and clear activities above an existing instance.
     */
    public static void startAction(Context mContext, String gameId, String gameNmae) {
        Intent intent = new Intent(mContext, articlesFragment01.class);
        intent.putExtra("gameID", gameId);
        intent.putExtra("gameName", gameNmae);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes getarticlesSuccess clear the adapter, so a refresh does not
                // duplicate rows.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // Advances the page only while the last response reports more == 1. If no
                    // response has arrived yet, activityInfo is null, and the catch marks the
                    // load-more as failed.
                    if (activityInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception con) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }


    /**
     * Failure shows the empty state whatever rows are already in the list.
     */
    @Override
    public void gearticlesFail() {
        loading.showEmpty();

    }

    @Override
    public void getarticlesSuccess(ActivityInfo info) {

        // Cleared on page 1 only. Later pages add to the rows already shown.
        if (pagination.page == 1) {
            articlesAdapter.clearData();
        }

        // Only entries with type 2 are kept. For example, a response with types 1, 2, 2 and 3 adds
        // two rows, so a page may add fewer rows than the server returned.
        List<ActivityInfo.TopNewsListBeans> topNewsLists = new ArrayList<>();
        for (ActivityInfo.TopNewsListBeans topNewsList : info.getList()) {
            if (2 == topNewsList.getType()) {
                topNewsLists.add(topNewsList);
            }
        }
        articlesAdapter.addData(topNewsLists);
        // The check uses the adapter's accumulated list rather than this response. A later page
        // with no type-2 entries still shows content if earlier pages added rows.
        List<ActivityInfo.TopNewsListBeans> modelList = articlesAdapter.modelList;
        if (modelList != null && modelList.size() > 0) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
        // Runs after addData so the recomputed height includes the rows just added.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        // Kept for the load-more listener's more flag. It is taken from the unfiltered response,
        // so filtering does not affect paging.
        this.activityInfo = info;
    }

    @Override
    public void initView() {
        gameId = getIntent().getStringExtra("gameID");
        gameName = getIntent().getStringExtra("gameName");
        tv_title.setText(gameName);
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");
        // The page size is 500 rather than 10, so each request asks for up to 500 articles before
        // the type filter is applied.
        pagination = new Pagination(1, 500);
        loadData();

        tradeListView.setOnItemClickListener(this);
        articlesAdapter = new ArticlesAdapter(mContext);
        tradeListView.setAdapter(articlesAdapter);
        ToRefresh();
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the article detail with the row's id, title and content. Unlike the sibling screen, no
     * game info is passed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityInfo.TopNewsListBeans topNewsListBeans = (ActivityInfo.TopNewsListBeans) articlesAdapter.getItem(position);
        NewsDetailGameActivity01.startAction(mContext, topNewsListBeans.getNews_id(), topNewsListBeans.getNews_title(), topNewsListBeans.getNew_content(), false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreshowc;
    }
}
