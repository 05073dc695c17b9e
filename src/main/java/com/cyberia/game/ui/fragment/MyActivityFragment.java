/*
 * Shows a paged list of news entries of type 1, with pull-to-refresh and load-more. initView sets
 * the empty state, creates the pagination, starts the first fetch and attaches the adapter. The
 * presenter answers through getNewsListSuccess or getNewsListFail. pagination is shared by the
 * listeners and these callbacks: its page is moved before a request and moved back when a later
 * page fails. newsInfo keeps the latest response, so load-more can read its more flag.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.RecommendNewsAdapter;
import com.cyberia.game.ui.main.contract.NewsContract;
import com.cyberia.game.ui.main.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyActivityFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    Pagination pagination;
    RecommendNewsAdapter adapter;
    NewsInfo newsInfo;

    /**
     * Requests whichever page pagination currently holds, with type 1.
     */
    private void load() {
        mPresenter.getNewsList(1, pagination);
    }
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Setting page back to 1 makes getNewsListSuccess clear the adapter before it adds
                // the new rows.
                pagination.page = 1;
               load();
                // The refresh indicator is closed right after the request is sent, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // newsInfo stays null until the first successful response. The resulting exception
                // is caught below and ends load-more as failed.
                try {
                    // A more value of 1 allows the next page, for example page 2 becomes 3. Any
                    // other value shows the no-more-data footer.
                    if (newsInfo.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        load();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }

            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无活动~");
        loading.setEmptyImage(R.drawable.no_data_icon);
        pagination = new Pagination(1, 10);
        load();
        adapter=new RecommendNewsAdapter(mContext);
        fullListView.setAdapter(adapter);
        ToRefresh();
    }

    @Override
    public void getNewsListFail() {
        // Example: load-more moved page from 2 to 3 and the request failed. Page returns to 2, so
        // the next load-more asks for page 3 again. A failure on page 1 shows the empty view
        // instead.
        if (pagination.page > 1) {
            pagination.page -= 1;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getNewsListSuccess(NewsInfo newsInfo) {

    }

    @Override
    public void getNewsListSuccess(int type, NewsInfo newsInfo) {
        // On page 1 the list is replaced and the empty or content state is chosen. Later pages
        // only append rows.
        if (pagination.page == 1) {
            adapter.clearData();
            if (newsInfo.getTop_news_list() == null || newsInfo.getTop_news_list().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        // Saved for the next load-more check of getPaginated().getMore().
        this.newsInfo = newsInfo;

        adapter.addData(newsInfo.getTop_news_list());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
