/*
 * Shows a paged list of games in one of three ListViews inside a pull-to-refresh scroll layout,
 * and picks the list from the current classification type. initView builds one adapter per list,
 * can add a ChampionView header to each, and wires the refresh and load-more listeners. Every
 * request goes through the presenter, which answers through getGameListSuccess or getGameListFail.
 * The shared pagination object decides whether a response replaces the list (page 1) or is
 * appended to it. The last response, kept in gameInfo, tells load-more whether another page
 * exists, and setgameClassifyType switches type and rank mode and reloads from page 1.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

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

//热门游玩
public class TopBtsFragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {

    @BindView(R.id.bt_ListView)
    ListView bt_ListView;

    @BindView(R.id.zk_ListView)
    ListView zk_ListView;

    @BindView(R.id.h5_ListView)
    ListView h5_ListView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * One adapter per list; a response fills only the adapter matching gameClassifyType, and page
     * 1 clears only that one, so the other two keep whatever they last held.
     */
    GameSAdapter btAdapter;
    GameSAdapter zkAdapter;
    GameSAdapter h5Adapter;

    /**
     * Created in initViews only when rankType is 2 at that moment; otherwise these stay null.
     */
    ChampionView btChampionView;
    ChampionView zkChampionView;
    ChampionView h5ChampionView;
    /**
     * Page cursor shared by all three lists: page 1 makes the next response replace the active
     * list, and higher pages append to it. It is recreated as new Pagination(1, 10) in initView
     * and on every type switch.
     */
    Pagination pagination;

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    /**
     * Passed unchanged on every request; nothing in this class changes it.
     */
    String sortKey = "0";

    int rankType = 2;// 2、有排名（前3个放在头部），3、无排名

    private int gameClassifyType=1;//gameClassifyType=1 变态(bt_ListView)，gameClassifyType=2 折扣(zk_ListView),gameClassifyType=3 H5(h5_ListView)


    /**
     * Scrolls the outer NestedScrollView back to its top.
     */
    public void Istop(){

        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Registers the pull-to-refresh and load-more handlers; initViews calls it last, after the
     * adapters exist, because the refresh handler uses them.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes getGameListSuccess clear the active adapter and
                // rebuild the header instead of appending.
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, sortKey, rankType, "", "", pagination, false);
                // Only the adapter of the active type gets updateData(0).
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
                // The spinner is finished at once, without waiting for the presenter; the list
                // changes later, when getGameListSuccess runs.
                refreshlayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //更新数据源

                try {

                    // A more flag of 1 in the last stored response means another page exists.
                    // gameInfo is null until the first success, so the call throws and the catch
                    // ends the load as failed.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        // The page is raised before the request, and getGameListFail lowers it
                        // again, so a retry asks for the same page; for example page 2 becomes 3
                        // here and goes back to 2 on failure.
                        pagination.page++;
                        mPresenter.getGameList(gameClassifyType, sortKey, rankType, "", "", pagination, false);
                        // Reported as finished once the request is sent, not when its data
                        // arrives.
                        refreshlayout.finishLoadMore(true);
                    } else {
                        // Stops further load-more attempts until the layout is reset.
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
        return R.layout.fragment_topbts;
    }


    @Override
    public void initView() {
        // Must exist before initViews and the first request, because both refresh handlers and
        // getGameListSuccess read pagination.page.
        pagination = new Pagination(1, 10);

        initViews();
        // First load of page 1 for the default type 1 with rankType 2; the last argument is false
        // here and true in setgameClassifyType.
        mPresenter.getGameList(gameClassifyType, sortKey, rankType, "", "", pagination, false);

    }

    /**
     * Last successful response; getGameListSuccess writes it at its end, and load-more reads its
     * pagination flag.
     */
    GameInfo gameInfo;

    /**
     * The classification callbacks from the contract do nothing on this screen.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo data) {

    }

    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * Builds the three lists the same way: a GameSAdapter, then for rankType 2 a ChampionView
     * header and ranked mode, and for rankType 3 unranked mode. Any other rankType leaves setRank
     * uncalled and adds no header.
     */
    public void initViews() {
        //BT游戏
        btAdapter = new GameSAdapter(mContext);
        btAdapter.updateData(0);

        if (rankType == 2) {
            btChampionView = new ChampionView(mContext);
            // The header is added before setAdapter, so the list shows it above the adapter rows.
            bt_ListView.addHeaderView(btChampionView);
            btAdapter.setRank(true);
        }

        if (rankType == 3) {
            btAdapter.setRank(false);
        }
        bt_ListView.setAdapter(btAdapter);


        //折扣游戏
        zkAdapter = new GameSAdapter(mContext);
        zkAdapter.updateData(0);
        if (rankType == 2) {
            zkChampionView = new ChampionView(mContext);
            zk_ListView.addHeaderView(zkChampionView);
            zkAdapter.setRank(true);
        }

        if (rankType == 3) {
            zkAdapter.setRank(false);
        }
        zk_ListView.setAdapter(zkAdapter);

        //H5游戏
        h5Adapter = new GameSAdapter(mContext);
        h5Adapter.updateData(0);
        if (rankType == 2) {
            h5ChampionView = new ChampionView(mContext);
            h5_ListView.addHeaderView(h5ChampionView);
            h5Adapter.setRank(true);
        }

        if (rankType == 3) {
            h5Adapter.setRank(false);
        }
        h5_ListView.setAdapter(h5Adapter);

        // Listener wiring comes last so the handlers only ever see adapters that already exist.
        ToRefresh();

    }

    /**
     * The branch follows the fragment's current gameClassifyType, not the type parameter; the
     * chosen list is shown and the other two are hidden.
     */
    @Override
    public void getGameListSuccess(int type, GameInfo gameInfo) {

        switch (gameClassifyType) {
            case 1:
                bt_ListView.setVisibility(View.VISIBLE);
                zk_ListView.setVisibility(View.GONE);
                h5_ListView.setVisibility(View.GONE);
                // On page 1 the list is rebuilt, and the no-data view and the list are toggled
                // against each other: a null or empty game list shows only the no-data view.
                if (pagination.page == 1) {

                    btAdapter.clearData();
                    noDataView.setVisibility(gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0 ? View.VISIBLE : View.GONE);

                    bt_ListView.setVisibility(gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0 ? View.GONE : View.VISIBLE);
                    // With ranking, the first three games go to the header and the rest, from
                    // index 3, to the adapter; for example 10 games give 3 in the header and 7
                    // rows. With one or two games, all of them go to the header and the adapter
                    // stays empty after clearData.
                    if (rankType == 2) {

                        List<GameInfo.GameListBean> games = gameInfo.getGame_list();
                        if (games != null && games.size() != 0) {

                            if (games != null && games.size() >= 3) {
                                //热搜靠前3个
                                btChampionView.setVisibility(View.VISIBLE);
                                btChampionView.setData(games.subList(0, 3));
                                btAdapter.addData(games.subList(3, games.size()));
                                StringUtil.setListViewHeightBasedOnChildren(bt_ListView);

                            } else {

                                btChampionView.setData(games.subList(0, games.size()));
                                btChampionView.setVisibility(View.VISIBLE);

                            }
                        } else {
                            btChampionView.setVisibility(View.GONE);
                        }

                    } else {
                        //不做处理
                        btAdapter.addData(gameInfo.getGame_list());

                        StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                    }


                } else {
                    // Later pages are appended whole, with no header split, so every ranked item
                    // from page 2 on becomes a row.
                    btAdapter.addData(gameInfo.getGame_list());

                    StringUtil.setListViewHeightBasedOnChildren(bt_ListView);

                }

                break;
            case 2:
                bt_ListView.setVisibility(View.GONE);
                zk_ListView.setVisibility(View.VISIBLE);
                h5_ListView.setVisibility(View.GONE);
                if (pagination.page == 1) {
                    zkAdapter.clearData();
                    noDataView.setVisibility(gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0 ? View.VISIBLE : View.GONE);

                    zk_ListView.setVisibility(gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0 ? View.GONE : View.VISIBLE);

                    // Same page-1 rebuild and top-three split as the type 1 branch, applied to the
                    // discount list and its header.
                    if (rankType == 2) {
                        List<GameInfo.GameListBean> games = gameInfo.getGame_list();
                        if (games != null && games.size() != 0) {
                            if (games != null && games.size() >= 3) {
                                //热搜靠前3个
                                zkChampionView.setVisibility(View.VISIBLE);
                                zkChampionView.setData(games.subList(0, 3));
                                zkAdapter.addData(games.subList(3, games.size()));
                                StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                            } else {
                                zkChampionView.setData(games.subList(0, games.size()));
                                zkChampionView.setVisibility(View.VISIBLE);

                            }
                        } else {
                            zkChampionView.setVisibility(View.GONE);
                        }


                    } else {
                        //不做处理
                        zkAdapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                    }


                } else {
                    zkAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                }
                break;
            case 3:
                bt_ListView.setVisibility(View.GONE);
                zk_ListView.setVisibility(View.GONE);
                h5_ListView.setVisibility(View.VISIBLE);
                // Same page-1 rebuild and top-three split as the type 1 branch, applied to the H5
                // list and its header.
                if (pagination.page == 1) {
                    h5Adapter.clearData();
                    noDataView.setVisibility(gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0 ? View.VISIBLE : View.GONE);

                    h5_ListView.setVisibility(gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0 ? View.GONE : View.VISIBLE);
                    if (rankType == 2) {
                        List<GameInfo.GameListBean> games = gameInfo.getGame_list();
                        if (games != null && games.size() != 0) {
                            if (games != null && games.size() >= 3) {
                                //热搜靠前3个
                                h5ChampionView.setVisibility(View.VISIBLE);
                                h5ChampionView.setData(games.subList(0, 3));
                                h5Adapter.addData(games.subList(3, games.size()));
                                StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                            } else {
                                h5ChampionView.setData(games.subList(0, games.size()));
                                h5ChampionView.setVisibility(View.VISIBLE);

                            }
                        } else {
                            h5ChampionView.setVisibility(View.GONE);
                        }

                    } else {
                        //不做处理
                        h5Adapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                    }


                } else {
                    h5Adapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                }
                break;
        }
        // Stored after drawing, so the next load-more checks this page's more flag.
        this.gameInfo = gameInfo;
        loading.showContent();
    }

    @Override
    public void getGameListFail() {
        // Undoes the rise made by load-more; page 1 is never lowered, so a failed first load stays
        // at 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
        loading.showContent();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the active type's adapter gets updateData(0); the null checks cover a resume before
        // initViews has created the adapters.
        switch (gameClassifyType) {
            case 1:
                if (btAdapter != null)
                    btAdapter.updateData(0);
                break;
            case 2:
                if (zkAdapter != null)
                    zkAdapter.updateData(0);
                break;
            case 3:
                if (h5Adapter != null)
                    h5Adapter.updateData(0);
                break;
        }
    }


    /**
     * 切换游戏分类并重新加载第一页
     */
    public void setgameClassifyType(int type, int rankType) {
        gameClassifyType = type;
        this.rankType = rankType;
        // A fresh Pagination starts at page 1, so the response replaces the list of the new type;
        // the request goes out before the adapter update below.
        pagination = new Pagination(1, 10);
        mPresenter.getGameList(gameClassifyType, sortKey, rankType, "", "", pagination, true);
        switch (gameClassifyType) {
            case 1:
                if (btAdapter != null)
                    btAdapter.updateData(0);
                break;
            case 2:
                if (zkAdapter != null)
                    zkAdapter.updateData(0);
                // Types 2 and 3 also send an analytics event with the viewer's age (as a string),
                // sex, level and username from Constants; type 1 sends none.
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username",Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheHotGameListPage", map);
                break;
            case 3:
                if (h5Adapter != null)
                    h5Adapter.updateData(0);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("age1", String.valueOf(Constants.age));
                map2.put("sex", Constants.sex);
                map2.put("level", Constants.level);
                map2.put("username",Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameListPage", map2);
                break;
        }
    }
}
