/*
 * Shows the current user's trade records in a paged list with pull-to-refresh, where each row can
 * be swiped to reveal one action that, once confirmed, sends a request for that trade and removes
 * the row. initView sets up the empty state, creates the shared pagination at page 1 with size 10,
 * requests the first page, and then attaches the adapter, the refresh handlers and the swipe menu.
 * The presenter answers through getTradeListSuccess, which replaces the rows on page 1 and appends
 * them on later pages. It also keeps the latest TradeInfo so that load-more can check its more
 * flag. Refresh and load-more both change pagination.page before calling loadData.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.adapter.TradeAdapter;
import com.cyberia.game.ui.main.contract.TradeSelfListContract;
import com.cyberia.game.ui.main.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * View side of the trade-list contract: the presenter runs the request and reports back through
 * getTradeListSuccess or getTradeListFail, and a row click opens the trade detail screen.
 */
public class TradingRecordSubmitFragment extends BaseFragment<TradeSelfListPresenter> implements AdapterView.OnItemClickListener, TradeSelfListContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    SwipeMenuListView sellingSwipeMenuListView;


    /**
     * Shared page cursor. Refresh resets page to 1 and load-more increments it, and
     * getTradeListSuccess reads it to choose between replacing and appending rows.
     */
    Pagination pagination;
    TradeAdapter tradeAdapter;

    /**
     * A failed request changes nothing, so the list and the loading layout keep showing what they
     * showed before.
     */
    @Override
    public void getTradeListFail() {
    }

    /**
     * Gives every row a swipe menu with a single item. Index 0 is that item, so any other index
     * falls through to default and does nothing.
     */
    private void initSwipeMenuListView() {
        SwipeMenuCreator mEditSMC = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem editWdminItem = new SwipeMenuItem(
                        mContext);
                editWdminItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.red)));
                // The 71 dp width is converted to pixels so the button keeps the same physical
                // size on every screen density.
                editWdminItem.setWidth(DisplayUtil.dip2px(71));
                editWdminItem.setHeight(-1);
                editWdminItem.setTitle(getString(R.string.yyxj));
                editWdminItem.setTitleSize(15);
                editWdminItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(editWdminItem);
            }
        };
        sellingSwipeMenuListView.setMenuCreator(mEditSMC);
        sellingSwipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener1() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {

                switch (index) {
                    case 0:
                        // Nothing is sent until the user confirms the dialog. The row is read
                        // inside the confirm callback, using the position captured when the menu
                        // item was clicked.
                        DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqdyxjm), new CommonCallBack() {
                            @Override
                            public void getCallBack() {

                                final TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
                                DataRequestUtil.getInstance(mContext).opetateTradeByTradeId(item.getTrade_id(), "-1", new CommonCallBack() {
                                    @Override
                                    public void getCallBack() {
                                        showShortToast(getString(R.string.yyxjcg));

                                        // After a successful request, the trade id is posted on
                                        // the EventBus for other subscribers, and then the row is
                                        // removed locally by id. If no rows remain, the empty view
                                        // replaces the blank list.
                                        EventBus.getDefault().post(item.getTrade_id());
                                        tradeAdapter.removeItemById(item.getTrade_id());
                                        if (tradeAdapter.getCount() == 0)
                                            loading.showEmpty();
                                    }
                                });
                            }
                        });

                        break;
                    default:
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Requests whatever page the shared pagination currently holds, so callers set page first. The
     * user id is read on every call, and the other fixed arguments go to the presenter unchanged.
     */
    private void loadData() {
        mPresenter.getTradeList(false, 2, DataUtil.getUserId(mContext), "", "","0,2,3" , pagination);
    }

    /**
     * Installs the pull-down and pull-up handlers. It must run after pagination exists, because
     * both listeners change it.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getTradeListSuccess clear the adapter before adding,
                // so a refresh replaces the rows instead of duplicating them.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // The more flag comes from the last successful response. For example, if page
                    // 1 arrived with more == 1, page 2 is requested. Before any response,
                    // tradeInfo is null, so the exception is caught and the load-more is finished
                    // as failed.
                    if (tradeInfo.getPaginated().getMore() == 1) {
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

    TradeInfo tradeInfo;

    @Override
    public void getTradeListSuccess(int type, TradeInfo info) {

        // Page 1 means a first load or a refresh: the old rows are cleared, and the loading layout
        // shows content or empty depending on whether this response has rows. Later pages only
        // append and leave the layout as it is.
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            if (info.getAccount_list() != null && info.getAccount_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }

        }

        // Kept so the load-more listener can read the paginated more flag of the latest page.
        this.tradeInfo = info;
        tradeAdapter.addData(info.getAccount_list());
    }

    /**
     * Pagination is created before loadData because the request reads it. The adapter, the refresh
     * handlers and the swipe menu are then attached to the bound views.
     */
    @Override
    public void initView() {
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        pagination = new Pagination(1, 10);
        loadData();
        sellingSwipeMenuListView.setOnItemClickListener(this);
        tradeAdapter = new TradeAdapter(mContext, true);
        sellingSwipeMenuListView.setAdapter(tradeAdapter);
        ToRefresh();
        initSwipeMenuListView();
    }

    /**
     * Opens the detail screen for the clicked row, passing its trade id and game name.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final TradeInfo.AccountListBean accountListBean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, accountListBean.getTrade_id(),accountListBean.getGame_name());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tradsub;
    }
}
