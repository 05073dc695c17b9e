/*
 * Lists gold coin records page by page. initView starts at page 1 with 10 rows; pull-to-refresh
 * resets to page 1, and load-more advances the page only while the previous response says more
 * exist. getListSuccess then replaces or appends rows depending on the current page. The single
 * Pagination object is changed by these callbacks, so its page always names the request last sent.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GoldAdapter;
import com.cyberia.game.ui.manager.contract.GoldsContract;
import com.cyberia.game.ui.manager.presenter.GoldsPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 金币明细页面
 */
public class GoldCoinsListActivity extends BaseActivity<GoldsPresenter> implements GoldsContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.no_gold_data)
    TextView noGoldData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gold_list_view)
    ListView goldListView;

    GoldAdapter adapter;
    Pagination pagination;
    /**
     * Latest response; onLoadMore reads its more flag.
     */
    GoldsInfo goldsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_gold_coins_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.cg_gold_list), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pagination = new Pagination(1, 10);
        adapter = new GoldAdapter(mContext);
        goldListView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load passes true, while refresh and load more pass false.
        mPresenter.getList(true, pagination);
    }

    @Override
    public void getListSuccess(GoldsInfo info) {
        // Both indicators are finished because the same callback serves refresh and load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        goldsInfo = info;
        // Page 1 replaces the list; later pages append.
        if (pagination.page == 1) {
            adapter.clearData();
        }
        // On page 1 an empty result shows the empty-data view; on a later page it leaves the list
        // and that view as they are.
        if (info.getOrder_list() != null && info.getOrder_list().size() > 0) {
            noGoldData.setVisibility(View.GONE);
            adapter.addData(info.getOrder_list());
        } else if (pagination.page == 1) {
            noGoldData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListFail() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pagination.page = 1;
        mPresenter.getList(false, pagination);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 2 arrives with more equal to 1, the next pull asks for page 3; a
        // missing pagination or any other value ends loading with no more data.
        if (goldsInfo != null && goldsInfo.getPaginated() != null && goldsInfo.getPaginated().getMore() == 1) {
            pagination.page++;
            mPresenter.getList(false, pagination);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
