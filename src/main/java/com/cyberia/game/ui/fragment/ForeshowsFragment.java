/*
 * Shows a paged list of reservable games and lets a logged-in user reserve or cancel a game from
 * each row. initView wires the views, adapter and refresh callbacks, then asks the presenter for
 * page 1. Results come back through the contract callbacks: page 1 clears the adapter and picks
 * the empty or content state before rows are appended. The shared pagination object is the only
 * page state. Refresh and every reserve or cancel reset it to 1, and load more advances it only
 * when the last response says another page exists.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.adapter.ForeshowAdapter;
import com.cyberia.game.ui.manager.contract.ForeshowContract;
import com.cyberia.game.ui.manager.presenter.ForeshowPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * Reservable games page of the new-games screen, paged like ForeshowActivity; the reserve button
 * reserves or cancels and the list is then reloaded from page 1.
 */
public class ForeshowsFragment extends BaseFragment<ForeshowPresenter> implements ForeshowContract.View {

    RecyclerView tradeListView;
    LoadingLayout loading;
    SmartRefreshLayout refreshLayout;
    ForeshowAdapter adapter;
    /**
     * Page cursor sent with every request, starting at page 1 with 10 items; the success callback
     * reads it to choose between replacing and appending rows.
     */
    Pagination pagination;
    /**
     * Last response received, which load more reads to see whether another page exists; it is null
     * until the first success arrives.
     */
    GameInfo gameInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foreshows;
    }

    @Override
    public void initView() {
        tradeListView = rootView.findViewById(R.id.recyclerview);
        loading = rootView.findViewById(R.id.loading);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        pagination = new Pagination(1, 10);
        loading.setEmptyImage(R.mipmap.empty_yy);
        loading.setEmptyText(getString(R.string.discover_reserve_empty));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        tradeListView.setLayoutManager(manager);
        adapter = new ForeshowAdapter(mContext, true);
        adapter.setNewRecommend(true);
        adapter.setOnItemClickLitener(new ForeshowAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(GameInfo.GameListBean gameBean, int position) {
                // Reserving needs a login, so an anonymous tap only opens the login screen and
                // sends no request.
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if ("1".equals(gameBean.getIs_reserved())) {
                    mPresenter.getcancelReserveGame(gameBean.getMaiyou_gameid(), "0");
                } else {
                    mPresenter.getreserveGame(gameBean.getMaiyou_gameid(), gameBean.getAllow_download());
                }
            }
        });
        tradeListView.setAdapter(adapter);
        // Listeners are attached before the first load so pull gestures work as soon as the list
        // shows.
        ToRefresh();
        loadData();
    }

    private void loadData() {
        // Every request uses type 1 and two empty string arguments; only the page inside
        // pagination changes between calls.
        mPresenter.getreservedGames(1, "", "", pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success callback clear the adapter instead of
                // appending.
                pagination.page = 1;
                loadData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before the first successful response gameInfo is null, so the lookup below
                // throws and the catch reports the load as failed.
                try {
                    // Only a more flag of exactly 1 advances the page, for example from 2 to 3;
                    // any other value ends paging.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        pagination.page = pagination.page + 1;
                        loadData();
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getreservedGamesSuccess(int dataType, GameInfo data) {
        // Kept so the next load more can check the more flag of this page.
        gameInfo = data;
        // Only page 1 clears old rows and decides between empty and content; later pages are
        // appended without touching the loading state.
        if (pagination.page == 1) {
            adapter.clearData();
            if (data.getGame_list() != null && data.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        adapter.addData(data.getGame_list(), dataType);
    }

    @Override
    public void getreservedGamesFail() {
        loading.showEmpty();
    }

    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));
        // A reservation changes the row's reserved state, so the list is reloaded from page 1 to
        // show it.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // Reloads from page 1 for the same reason as a reservation, so the cancelled row shows its
        // new state.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getreserveGamesSuccess(int dataType, GameInfo data) {

    }

    @Override
    public void getreserveGamesFail() {

    }
}
