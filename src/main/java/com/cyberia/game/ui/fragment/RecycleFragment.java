/*
 * Shows redeem records of one list type in a paged list with pull-to-refresh and load-more, driven
 * by a presenter through TrumpetRecyXhContract. Every request goes through getRecycledAlts with
 * the shared pagination. The success callback replaces the rows on page 1 or appends them on later
 * pages, and keeps the response so load-more can read its more flag; the failure callback rolls
 * the page back. Tapping a row of type 1 asks for confirmation and then opens the redeem page.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.RecycleAdapter;
import com.cyberia.game.ui.main.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.main.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class RecycleFragment extends BaseFragment<TrumpetRecyXhPresenter> implements AdapterView.OnItemClickListener, TrumpetRecyXhContract.View {


    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    RecycleAdapter adapter;
    /**
     * List type 1 to 3, set through setDjjType; it is passed to the presenter and the adapter, and
     * it decides whether taps do anything.
     */
    int type = 1;
    /**
     * Page number and size shared by every request; the page is changed before a request and
     * rolled back on failure.
     */
    Pagination pagination;
    /**
     * Latest successful response; load-more reads its paginated more flag. It stays null until the
     * first success.
     */
    RecyclableAltGamesInfo recyclableInfo;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_xhlist;
    }

    @Override
    protected void initView() {
        // Sets the empty-state text and image up front so an empty or failed first page can show
        // them.
        loading.setEmptyText("暂无赎回记录");
        loading.setEmptyImage(R.mipmap.empty_hsjl);
        pagination = new Pagination(1, 10);
        loadData();
        tradeListView.setOnItemClickListener(this);
        adapter = new RecycleAdapter(mContext);
        tradeListView.setAdapter(adapter);
        ToRefresh();
    }

    private void loadData() {
        // All three cases make the same call with the current type; any other type sends no
        // request.
        switch (type) {
            case 1:
                mPresenter.getRecycledAlts(pagination, type);
                break;
            case 2:
                mPresenter.getRecycledAlts(pagination, type);
                break;
            case 3:
                mPresenter.getRecycledAlts(pagination, type);
                break;
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);

        //下啦刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is sent, so the spinner ends before
                // the response arrives; a page-1 success then replaces the rows.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载(无限加载)
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 requests the next page (page 2 becomes 3); any other value
                    // marks the end of the data. If no response has arrived yet, recyclableInfo is
                    // null, and the caught exception ends load-more as failed.
                    if (recyclableInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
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
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo) {

    }

    @Override
    public void getRecyclableAltGamesFail() {

    }

    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo) {

    }

    @Override
    public void getRecyclableAltsFail() {

    }

    /**
     * A failed later page is rolled back so the next load-more retries it (a failure at page 3
     * goes back to 2); a failed first page shows the empty state.
     */
    @Override
    public void getRecycledAltsFail() {
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    /**
     * Page 1 clears the old rows and chooses content or empty from the new list; later pages only
     * append. Rows are added with the type so the adapter can render them for that type.
     */
    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo recyclableAltInfo) {
        if (pagination.page == 1) {
            adapter.clearData();
            if (recyclableAltInfo.getList() != null && recyclableAltInfo.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        recyclableInfo = recyclableAltInfo;
        adapter.addData(recyclableAltInfo.getList(), type);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (type == 1) {
            // Only type 1 opens the redeem confirmation. The item is read from the adapter by
            // position, so it covers rows from every loaded page.
            DialogUtil.showqrshView(mContext, ((RecyclableAltGamesInfo.ListBean) adapter.getItem(position)).getRedeemdAmount(), new CommonCallBack() {
                @Override
                public void getCallBack() {
                    // Reads the row again by the same position when the user confirms.
                    RecyclableAltGamesInfo.ListBean spendInfo = (RecyclableAltGamesInfo.ListBean) adapter.getItem(position);
                    AdWebViewActivity.startAction(mContext, spendInfo.getRedeemUrl(), "小号赎回");
                    // After opening the redeem page, posts a plain string event to the EventBus
                    // subscribers.
                    EventBus.getDefault().post("SelectRecycleActivity");
                }

            });
        }
    }

    /**
     * Coming back to the screen restarts at page 1, so the success handler clears the list and
     * fills it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        pagination.page = 1;
        switch (type) {
            case 1:
                mPresenter.getRecycledAlts(pagination, type);
                break;
            case 2:
                mPresenter.getRecycledAlts(pagination, type);
                break;
            case 3:
                mPresenter.getRecycledAlts(pagination, type);
                break;
        }
    }

    /**
     * Must be set before the fragment is shown; every request and onItemClick read it.
     */
    public void setDjjType(int type) {
        this.type = type;
    }

}
