/*
 * Lists trades for one game with pull-to-refresh and paging, backed by TradeListPresenter.
 * startAction passes the isTraded flag and game name. initView reads them, sets the title and
 * empty state, builds a TradeAdapter without game-type tags, wires refresh and load-more, and
 * loads page 1. loadData sends the filters with the shared pagination. The presenter answers
 * through getTradeListSuccess or getTradeListFail, which update the adapter and the LoadingLayout.
 * A tapped row opens TradeDetailActivity.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * The listings of one game, by game name; with isTraded only its completed deals (trade_type 1).
 */
public class TradedListActivity extends BaseActivity<TradeListPresenter> implements TradeListContract.View, AdapterView.OnItemClickListener {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tradeListView)
    ListView tradeListView;

    TradeAdapter tradeAdapter;
    Pagination pagination;
    TradeInfo tradeInfo;
    boolean isTraded;
    String gameName;

    /**
     * NEW_TASK lets a non-activity context start this screen. With CLEAR_TOP, an existing instance
     * in the task is reused and the activities above it are finished, instead of another copy
     * being stacked.
     */
    public static void startAction(Context context, boolean isTraded, String gameName) {
        Intent intent = new Intent(context, TradedListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isTraded", isTraded);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_traded_list;
    }

    @Override
    public void initView() {
        isTraded = getIntent().getBooleanExtra("isTraded", false);
        gameName = getIntent().getStringExtra("gameName");
        showTitle(gameName, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        // Ten rows per page, starting at page 1. The object is shared by every request and read
        // again when the response arrives.
        pagination = new Pagination(1, 10);
        tradeAdapter = new TradeAdapter(mContext, isTraded);
        tradeAdapter.setShowGameTypeTag(false);
        tradeListView.setAdapter(tradeAdapter);
        tradeListView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, which makes getTradeListSuccess clear the adapter.
                // finishRefresh is called without waiting for the response.
                pagination.page = 1;
                loadData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // getMore() == 1 means another page exists. The page is advanced before loadData,
                // so after page 1 this asks for page 2. A null tradeInfo, before any success, ends
                // load-more.
                if (tradeInfo != null && tradeInfo.getPaginated().getMore() == 1) {
                    pagination.page++;
                    loadData();
                    refreshlayout.finishLoadMore(true);
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        loadData();
    }

    private void loadData() {
        // Only two arguments vary: the trade-type filter, which is "1" when isTraded and empty
        // otherwise, and the game name. All other filters are empty strings and the first flag is
        // false.
        mPresenter.getTradeList(false, "", "", "", "", "", "", isTraded ? "1" : "", gameName, "", "", "", "", pagination);
    }

    @Override
    public void getTradeListSuccess(TradeInfo info) {
        // Page 1 clears old rows and chooses between content and empty. Later pages only append,
        // so an empty later page leaves the current view as it is.
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            if (info.getAccount_list() != null && info.getAccount_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Stored so the load-more listener can read this response's paginated.more.
        tradeInfo = info;
        tradeAdapter.addData(info.getAccount_list());
    }

    @Override
    public void getTradeListFail() {
        // Any failure, including a failure on a later page, switches the whole layout to the empty
        // state.
        loading.showEmpty();
    }

    @Override
    public void getOffcialSelctSuccess(TradeInfo info) {
    }

    @Override
    public void getOffcialSelctFail() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item is cast to AccountListBean, and its trade id and game name are passed
        // to the detail screen.
        TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
    }
}
