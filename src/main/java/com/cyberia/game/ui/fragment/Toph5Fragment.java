/*
 * Shows a paged game list for one of three classify types, each with its own ListView, adapter and
 * champion view field, and makes only the current type's list visible. The presenter's getGameList
 * is the one request path: initView, setgameClassifyType, pull-to-refresh and load-more all call
 * it with the shared pagination. Results come back through getGameListSuccess or getGameListFail.
 * Those callbacks read pagination.page to choose between replacing the list (page 1) and appending
 * to it. getGameListSuccess also stores the latest GameInfo so that load-more can check whether
 * another page exists.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GameSAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Toph5Fragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {
    @BindView(R.id.bt_ListView)
    ListView bt_ListView;
    /**
     * Adapter for classify type 1. Types 2 and 3 use zkAdapter and h5Adapter, and initViews builds
     * all three.
     */
    GameSAdapter btAdapter;

    @BindView(R.id.content_parent)
    RelativeLayout contentParent;

    GameSAdapter zkAdapter;

    GameSAdapter h5Adapter;

    /**
     * When listMode is 2, receives the first three games of page 1, or all of them if there are
     * fewer than three. zkChampion and h5Champion play the same part for types 2 and 3.
     */
    ChampionView btChampion;

    ChampionView zkChampion;

    @BindView(R.id.h5_ListView)
    ListView h5_ListView;
    ChampionView h5Champion;
    /**
     * Latest successful response, kept so onLoadMore can read getPaginated().getMore(). It stays
     * null until the first success.
     */
    GameInfo gameInfo;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Scrolls the bound NestedScrollView back to its top.
     */
    public void Istop() {
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
    }

    @BindView(R.id.zk_ListView)
    ListView zk_ListView;
    /**
     * sortType and listMode are passed unchanged to every getGameList call. In getGameListSuccess,
     * listMode 2 switches page 1 into the champion-plus-list layout.
     */
    String sortType = "0";
    int listMode = 3;
    /**
     * Selects which list, adapter and champion view is used: 1, 2 or 3. Any other value matches no
     * switch case, so no list is updated.
     */
    private int gameClassifyType = 1;

    /**
     * Installs the refresh and load-more listeners. It is called from initViews after the adapters
     * are built and after initView has created pagination, so both exist when a listener fires.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes getGameListSuccess clear the current
                // adapter before adding rows.
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, sortType, listMode, "", "", pagination, false);
                // updateData(0) is applied only to the current type's adapter, the same call that
                // onResume and setgameClassifyType make.
                switch (gameClassifyType) {
                    case 1:
                        btAdapter.updateData(0);
                        break;
                    case 2:
                        zkAdapter.updateData(0);
                        break;
                    case 3:
                        h5Adapter.updateData(0);
                        break;
                }
                // The refresh spinner is closed right away, before the response arrives.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                try {
                    // gameInfo is null before the first successful response. The resulting
                    // exception lands in the catch, and the load is reported as failed.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        // The page is advanced before the request; getGameListFail steps it back
                        // if the request fails.
                        pagination.page++;
                        mPresenter.getGameList(gameClassifyType, sortType, listMode, "", "", pagination, false);
                        // Reported as finished when the response arrives through
                        // getGameListSuccess or getGameListFail.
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
    public void getGameListFail() {
        // On failure the spinner is hidden and a load-more page is stepped back; existing rows and
        // the no-data view are left as they were.
        if (pagination.page > 1) {
            pagination.page--;
        }
        // finishLoadMore(false) also runs after a failed refresh or first load, not only after a
        // failed page.
        refreshLayout.finishLoadMore(false);
        loading.showContent();
    }

    @Override
    public void getGameListSuccess(int code, GameInfo gameInfo) {
        // In list mode 2 the first three games of the first page go to the champion view.
        switch (gameClassifyType) {
            // Each case shows only its own ListView. On page 1 it clears its adapter and shows the
            // no-data view when the list is null or empty; later pages just append.
            case 1:
                bt_ListView.setVisibility(View.VISIBLE);
                zk_ListView.setVisibility(View.GONE);
                h5_ListView.setVisibility(View.GONE);
                if (pagination.page == 1) {
                    btAdapter.clearData();

                    noDataView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                    bt_ListView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);
                    if (listMode == 2) {
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans == null || gameListBeans.size() == 0) {
                            btChampion.setVisibility(View.GONE);
                        } else {
                            // With at least three games, the first three go to the champion view
                            // and the rest to the adapter. For example, 10 games give 3 champions
                            // and 7 list rows.
                            if (gameListBeans != null && gameListBeans.size() >= 3) {
                                btChampion.setVisibility(View.VISIBLE);
                                btChampion.setData(gameListBeans.subList(0, 3));
                                btAdapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                                StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                            } else {
                                // With fewer than three games, all of them go to the champion view
                                // and the adapter stays empty. For example, 2 games give 2
                                // champions and 0 rows.
                                btChampion.setData(gameListBeans.subList(0, gameListBeans.size()));
                                btChampion.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        btAdapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                    }
                } else {
                    // Pages after the first are appended, so rows build up across load-more calls,
                    // and the champion view keeps its page-1 data.
                    btAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                }
                break;
            // Same steps as case 1, using the zk list, adapter and champion view.
            case 2:
                bt_ListView.setVisibility(View.GONE);
                zk_ListView.setVisibility(View.VISIBLE);
                h5_ListView.setVisibility(View.GONE);
                if (pagination.page == 1) {
                    zkAdapter.clearData();

                    noDataView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                    zk_ListView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);

                    if (listMode == 2) {
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans == null || gameListBeans.size() == 0) {
                            zkChampion.setVisibility(View.GONE);
                        } else {
                            if (gameListBeans != null && gameListBeans.size() >= 3) {
                                zkChampion.setVisibility(View.VISIBLE);
                                zkChampion.setData(gameListBeans.subList(0, 3));
                                zkAdapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                                StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                            } else {
                                zkChampion.setData(gameListBeans.subList(0, gameListBeans.size()));
                                zkChampion.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        zkAdapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                    }
                } else {
                    zkAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                }
                break;
            // Same steps as case 1, using the h5 list, adapter and champion view.
            case 3:
                bt_ListView.setVisibility(View.GONE);
                zk_ListView.setVisibility(View.GONE);
                h5_ListView.setVisibility(View.VISIBLE);
                if (pagination.page == 1) {
                    h5Adapter.clearData();

                    noDataView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                    h5_ListView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);
                    if (listMode == 2) {
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans == null || gameListBeans.size() == 0) {
                            h5Champion.setVisibility(View.GONE);
                        } else {
                            if (gameListBeans != null && gameListBeans.size() >= 3) {
                                h5Champion.setVisibility(View.VISIBLE);
                                h5Champion.setData(gameListBeans.subList(0, 3));
                                h5Adapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                                StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                            } else {
                                h5Champion.setData(gameListBeans.subList(0, gameListBeans.size()));
                                h5Champion.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        h5Adapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                    }
                } else {
                    h5Adapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                }
                break;
        }
        // Stored after the lists are updated, so the next onLoadMore reads the more flag of this
        // response.
        this.gameInfo = gameInfo;
        // Ends any pending load-more as successful and replaces the loading indicator with the
        // content.
        refreshLayout.finishLoadMore(true);
        loading.showContent();
    }

    /**
     * Shared page counter with a page size of 10. Refresh, initView and setgameClassifyType set it
     * to page 1, load-more raises it, and getGameListFail lowers it again.
     */
    Pagination pagination;

    /**
     * Classify-list callbacks of the contract. This fragment does nothing with either of them.
     */
    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
    }

    @Override
    public void initView() {
        // pagination must exist before initViews installs the listeners and before the first
        // request is sent.
        pagination = new Pagination(1, 10);
        initViews();
        // The first load uses the field defaults: type 1, sortType "0" and listMode 3, with false
        // as the last argument.
        mPresenter.getGameList(gameClassifyType, sortType, listMode, "", "", pagination, false);
    }

    /**
     * Creates one adapter per list, gives each updateData(0) and setRank(false), then installs the
     * refresh listeners.
     */
    public void initViews() {
        btAdapter = new GameSAdapter(mContext);
        btAdapter.updateData(0);
        btAdapter.setRank(false);
        bt_ListView.setAdapter(btAdapter);

        zkAdapter = new GameSAdapter(mContext);
        zkAdapter.updateData(0);
        zkAdapter.setRank(false);
        zk_ListView.setAdapter(zkAdapter);

        h5Adapter = new GameSAdapter(mContext);
        h5Adapter.updateData(0);
        h5Adapter.setRank(false);
        h5_ListView.setAdapter(h5Adapter);

        ToRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbts;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies updateData(0) to the current type's adapter on each resume. The null checks
        // cover a resume before initViews has built the adapters.
        switch (gameClassifyType) {
            case 1:
                if (btAdapter != null) {
                    btAdapter.updateData(0);
                }
                break;
            case 2:
                if (zkAdapter != null) {
                    zkAdapter.updateData(0);
                }
                break;
            case 3:
                if (h5Adapter != null) {
                    h5Adapter.updateData(0);
                }
                break;
        }
    }

    /**
     * Switches type and list mode, then reloads from page 1 with a new Pagination, passing true as
     * the last getGameList argument, unlike the other calls. setNoMoreData(false) reopens
     * load-more after an earlier no-more-data state. The null check covers a call made before the
     * views are bound.
     */
    public void setgameClassifyType(int gameClassifyType1, int listMode1) {
        listMode = listMode1;
        gameClassifyType = gameClassifyType1;
        pagination = new Pagination(1, 10);
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        mPresenter.getGameList(gameClassifyType, sortType, listMode, "", "", pagination, true);
        switch (gameClassifyType) {
            case 1:
                if (btAdapter != null) {
                    btAdapter.updateData(0);
                }
                break;
            case 2:
                if (zkAdapter != null) {
                    zkAdapter.updateData(0);
                }
                // Types 2 and 3 also log a Umeng analytics event with age, sex, level and username
                // taken from Constants. Type 1 logs nothing.
                Map<String, Object> hotGame1 = new HashMap<>();
                hotGame1.put("age1", String.valueOf(Constants.age));
                hotGame1.put("sex", Constants.sex);
                hotGame1.put("level", Constants.level);
                hotGame1.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheHotGameListPage", hotGame1);
                break;
            case 3:
                if (h5Adapter != null) {
                    h5Adapter.updateData(0);
                }
                Map<String, Object> hotGame2 = new HashMap<>();
                hotGame2.put("age1", String.valueOf(Constants.age));
                hotGame2.put("sex", Constants.sex);
                hotGame2.put("level", Constants.level);
                hotGame2.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameListPage", hotGame2);
                break;
        }
    }
}
