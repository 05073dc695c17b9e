/*
 * Shows a paged list of news entries of type 2 through an ActNewsAdapter, with pull-to-refresh and
 * load-more. initView sets the empty state, creates the pagination, fetches the first page and
 * attaches the adapter. The presenter replies through getNewsListSuccess or getNewsListFail. The
 * refresh listeners and the callbacks share pagination and newsInfo. newsInfo holds the last
 * response, whose more flag decides whether load-more may advance the page.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ActNewsAdapter;
import com.cyberia.game.ui.main.contract.NewsContract;
import com.cyberia.game.ui.main.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyActivityGgFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    Pagination pagination;
    ActNewsAdapter adapter;
    NewsInfo newsInfo;

    /**
     * Requests the page pagination currently holds, with type 2.
     */
    private void load() {
        mPresenter.getNewsList(2, pagination);
    }
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Page 1 makes the success callback clear existing rows before adding the fresh
                // ones.
                pagination.page = 1;
               load();
                // This closes the refresh indicator as soon as the request is sent.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any success newsInfo is null. The exception ends up in the catch, which
                // reports the load-more as failed.
                try {
                    // Only a more value of 1 advances the page, for example page 1 becomes 2.
                    // Other values show the no-more-data footer.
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
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }


    @Override
    public void initView() {
        loading.setEmptyText("暂无活动~");
        loading.setEmptyImage(R.drawable.no_data_icon);
        pagination = new Pagination(1, 10);
        load();
        adapter=new ActNewsAdapter(mContext);
        fullListView.setAdapter(adapter);
        ToRefresh();
    }

    @Override
    public void getNewsListFail() {
        // Every failure shows the empty view, and page is not moved back. Example: if page 3
        // fails, page stays 3, so the next allowed load-more requests page 4.
        loading.showEmpty();
    }

    @Override
    public void getNewsListSuccess(NewsInfo newsInfo) {

    }

    @Override
    public void getNewsListSuccess(int type, NewsInfo newsInfo) {
        // The first page resets the list and picks empty or content. Later pages append to what is
        // shown.
        if (pagination.page == 1) {
            adapter.clearData();
            if (newsInfo.getTop_news_list() == null || newsInfo.getTop_news_list().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        // Kept so the next load-more can check getPaginated().getMore().
        this.newsInfo = newsInfo;

        adapter.addData(newsInfo.getTop_news_list());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
