/*
 * Shows the user's trade records in one list; the filter held in type decides which query loadData
 * sends to the presenter. initView starts paging at page 1, loads filter "1", attaches the adapter
 * and installs the refresh and load-more listeners. Results arrive in getTradeListSuccess, which
 * replaces the list on page 1 and appends otherwise. Tapping a row opens TradeDetailActivity with
 * that row's trade id and game name. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.adapter.TradeAdapter;
import com.cyberia.game.ui.main.contract.TradeSelfListContract;
import com.cyberia.game.ui.main.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordAllFragment extends BaseFragment<TradeSelfListPresenter> implements AdapterView.OnItemClickListener,
        TradeSelfListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    LoadingLayout loading;

    Pagination pagination;
    TradeAdapter tradeAdapter;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    TradeInfo tradeInfo;
    String type = "1";

    /**
     * Maps the filter to getTradeList arguments. "1" passes the user id twice with 0, "2" passes
     * it once with 1 and a "1" flag, and "4" passes it once with 3 and a "1" flag. Any other value
     * sends no request.
     */
    private void loadData(String type) {
        if ("1".equals(type)) {
            mPresenter.getTradeList(false, 0, DataUtil.getUserId(mContext), DataUtil.getUserId(mContext), "", "", pagination);
        }
        if ("2".equals(type)) {
            mPresenter.getTradeList(false, 1, "", DataUtil.getUserId(mContext), "", "1", pagination);
        }
        if ("4".equals(type)) {
            mPresenter.getTradeList(false, 3, DataUtil.getUserId(mContext), "", "", "1", pagination);
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pagination.page = 1;
                loadData(type);
                // Both refresh and load-more report themselves finished as soon as the request is
                // sent, without waiting for the response.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                try {
                    // tradeInfo is null before the first successful response. The exception then
                    // reports the load as failed.
                    if (tradeInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData(type);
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
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void getTradeListFail() {
        // A failure shows the empty state but leaves pagination.page unchanged.
        loading.showEmpty();
    }

    @Override
    public void getTradeListSuccess(int code, TradeInfo tradeInfo) {
        // Only page 1 clears the adapter and chooses between content and empty state from whether
        // account_list has rows. Later pages append without changing that state.
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            if (tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.tradeInfo = tradeInfo;
        tradeAdapter.addData(tradeInfo.getAccount_list());
    }
    @Override
    public void initView() {
        try {

            // Registration is wrapped so that an exception from EventBus does not stop the rest of
            // the view setup.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }

        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        pagination = new Pagination(1, 10);
        loadData("1");
        fullListView.setOnItemClickListener(this);
        tradeAdapter = new TradeAdapter(mContext, true);
        fullListView.setAdapter(tradeAdapter);
        ToRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are cast to AccountListBean, the element type of the account_list passed to
        // addData.
        TradeInfo.AccountListBean accountListBean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, accountListBean.getTrade_id(), accountListBean.getGame_name());
    }

    /**
     * Changes the filter and loads from page 1.
     */
    public void settype(String s) {
        // Stores the filter so later refresh and load-more calls reuse it. pagination must already
        // exist, which means initView has run.
        type = s;
        pagination.page = 1;
        loadData(s);
    }
}
