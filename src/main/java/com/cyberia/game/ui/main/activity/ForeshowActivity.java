/*
 * Shows a paged list of reservable games with pull-to-refresh and load-more, and lets a logged-in
 * user cancel a reservation or make one. Requests go through the presenter with the shared
 * Pagination, whose page number decides whether a reply replaces the list or is added to it.
 * Replies come back through the contract callbacks, which update the adapter and the loading
 * layout. The last clicked row is remembered so that a successful cancel can remove that row.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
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

public class ForeshowActivity extends BaseActivity<ForeshowPresenter> implements AdapterView.OnItemClickListener, ForeshowContract.View {

    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_tou)
    RelativeLayout rl_tou;
    /**
     * Set in initView; the callbacks fill it and remove rows from it.
     */
    ForeshowAdapter adapter;
    /**
     * Holds the page number shared by loadData, refresh, load-more and the failure rollback.
     */
    Pagination pagination;

    /**
     * The last successful reply; load-more reads its more flag to decide whether another page
     * exists.
     */
    GameInfo gameInfo;
    /**
     * Row index and data type from the last item click, read back when a cancel succeeds.
     */
    int position;
    int dataType;

    /**
     * NEW_TASK lets this start from a non-activity context, and CLEAR_TOP reuses an existing
     * instance in the task by closing the screens above it.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, ForeshowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }




    /**
     * Refresh resets to page 1 so the reply clears the list; load-more advances the page only when
     * the last reply says there is more.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagination.page = 1;
                loadData();
                // The refresh indicator is closed as soon as the request is sent, not when its
                // reply arrives.
                refreshlayout.finishRefresh();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // Before any reply has arrived gameInfo is null, so this throws and the catch
                    // ends the load-more as failed.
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
    public void initView() {
        rl_tou.setVisibility(View.VISIBLE);
        // Starts on page 1, so the first reply clears the adapter and picks empty or content view.
        pagination = new Pagination(1, 10);
        loading.setEmptyImage(R.mipmap.empty_yy);
        loading.setEmptyText("暂时还未预约游戏哦～");
        loadData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        tradeListView.setLayoutManager(manager);
        adapter = new ForeshowAdapter(mContext, true);
        adapter.setNewRecommend(true);
        tradeListView.setAdapter(adapter);

        back_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });

        ToRefresh();

    }

    /**
     * Always asks for the page currently held in pagination; the result arrives through
     * getreserveGamesSuccess or getreserveGamesFail.
     */
    private void loadData() {
        mPresenter.getreserveGames(1, "", "", pagination);
    }
    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect while reporting the layout.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.fragment_foreshows;
    }




    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * On page 1 the adapter is cleared and the loading layout shows content or empty depending on
     * whether the list has items; later pages are only appended.
     */
    @Override
    public void getreserveGamesSuccess(int dataType, GameInfo data) {
        gameInfo = data;
        if (pagination.page == 1) {
            adapter.clearData();
            if (data.getGame_list() != null && data.getGame_list().size() > 0) {
                //正常显示
                loading.showContent();
            } else {
                //空布局
                loading.showEmpty();
            }
        }

        adapter.addData(data.getGame_list(), dataType);
        // The click listener is set again after every successful load, but only when logged in;
        // otherwise each successful load opens the login screen.
        if (DataUtil.isLogin(mContext)) {
            adapter.setOnItemClickLitener(new ForeshowAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick(GameInfo.GameListBean gameBean, int posit) {
                    // Reserved games ("1") are cancelled; others are reserved, and if downloads
                    // are allowed the detail screen opens first.
                    if ("1".equals(gameBean.getIs_reserved())) {
                        mPresenter.getcancelReserveGame(gameBean.getMaiyou_gameid(), "0");
                    } else {
                        if ("1".equals(gameBean.getAllow_download())) {
                            GameDetailActivity.startAction(mContext, gameBean.getGame_id(), gameBean.getGame_name());
                        }
                        mPresenter.getreserveGame(gameBean.getMaiyou_gameid(), gameBean.getAllow_download());
                    }
                    // Saved after the request is sent so getcancelReserveGameSuccess knows which
                    // row to remove.
                    position = posit;
                    ForeshowActivity.this.dataType = dataType;
                }
            });
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void getreserveGamesFail() {
        // A failed later page rolls the counter back, so the next load-more asks for the same page
        // again: page 3 failing leaves page 2, and the retry requests 3. A failed first page shows
        // the empty view.
        if (pagination.page > 1) {
            pagination.page = pagination.page - 1;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getreserveGameSuccess() {

    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // Removes the row saved in the last click.
        adapter.removeItem(position);
    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getreservedGamesSuccess(int dataType, GameInfo data) {

    }

    @Override
    public void getreservedGamesFail() {

    }
}
