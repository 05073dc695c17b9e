/*
 * Shows game lists in a ViewPager with up to four pages (all, dis, h5, gm). Each page is a
 * pull-to-refresh list with its own GameAdapter and Pagination, and in rank mode (type 2) a
 * ChampionView header that holds the first three games. initView builds the pages and then asks
 * the presenter for page 1 of every list, so setType, setCurrentPosition and setShowClassifyView
 * only take effect if called before it. Pull-down resets and pull-up advances the current list's
 * Pagination, and getGameListSuccess clears the list on page 1 and appends on later pages. Pages
 * whose type is closed in DataUtil are left out of the pager, so listTab turns a pager index back
 * into the list index 0 to 3 that the click and refresh handlers switch on.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.SubClassifyAdapter;
import com.cyberia.game.ui.main.adapter.ViewPageAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ChampionView;
import com.cyberia.game.widget.FullListView;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the item-click, refresh and page-change listener for all four lists, and
 * the presenter's view for the results.
 */
public class GameRankFragment extends BaseNewFragment<GameCenterPresenter> implements AdapterView.OnItemClickListener, GameCenterContract.View, PullToRefreshBase.OnRefreshListener2, ViewPager.OnPageChangeListener {
    @BindView(R.id.bt_tab)
    TextView btTab;
    @BindView(R.id.dis_tab)
    TextView disTab;
    @BindView(R.id.h5_tab)
    TextView h5Tab;
    @BindView(R.id.gm_tab)
    TextView gm_tab;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.type_select_parent)
    LinearLayout typeSelectParent;
    @BindView(R.id.classifyListView)
    HorizontalView classifyListView;
    @BindView(R.id.classify_parent)
    LinearLayout classifyParent;
    /**
     * Classify id sent with every list request; "0" is also the id given to the synthetic "all"
     * entry in the classify bar.
     */
    String classifyId = "0";//游戏分类
    /**
     * List type sent to the presenter; the value 2 switches on the champion header, rank mode in
     * the adapters and the two-row header offset in onItemClick.
     */
    int type = 2;//游戏列表类型
    /**
     * Pager index selected at the end of initViewPage, so it must be set before initView runs.
     */
    int currentPosition = 0;//viewpage当前的位置 默认为0

    SubClassifyAdapter subClassifyAdapter;
    /**
     * When false, the classify bar is never filled and subClassifyAdapter stays null, which is why
     * setClassifyID checks this flag before using it.
     */
    boolean showClassifyView=false;

    FullListView allPullList;
    FullListView disPullList;
    FullListView h5PullList;
    FullListView gmPullList;

    ListView allListView;
    ListView disListView;
    ListView h5ListView;
    ListView gmListView;

    GameAdapter allAdapter;
    GameAdapter disAdapter;
    GameAdapter h5Adapter;
    GameAdapter gmAdapter;

    /**
     * One Pagination per list, so paging one tab does not move the others; only the page field is
     * read and written here.
     */
    Pagination allPagination;
    Pagination disPagination;
    Pagination h5Pagination;
    Pagination gmPagination;
    /**
     * Headers showing the top three games; they are created only when type is 2, and
     * getGameListSuccess only touches them in that case.
     */
    ChampionView allChampionView;
    ChampionView disChampionView;
    ChampionView h5ChampionView;
    ChampionView gmChampionView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_game_rank;
    }

    /**
     * Builds the four pages in a fixed order, attaches them to the pager and creates the
     * paginations that load() and the refresh handlers depend on.
     */
    private void initViewPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
        }

        // The classify request is made only in this mode; its result arrives in
        // getClassifyGameListSuccess, which fills subClassifyAdapter.
        if(showClassifyView){
            mPresenter.getClassifyGameList();
            classifyParent.setVisibility(View.VISIBLE);
            subClassifyAdapter=new SubClassifyAdapter(mContext);

            classifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    classifyListView.setSelect(position);

                    // The adapter is filled from getClassifyGameListSuccess, so position 0 is the
                    // "all" entry with id "0".
                    ClassifyInfo.GameClassifyListBean.SubClassifyListBean subClassifyListBean = (ClassifyInfo.GameClassifyListBean.SubClassifyListBean) subClassifyAdapter.getItem(position);
                    // Passing true reloads all four lists from page 1 with the new classify id.
                    setClassifyID(subClassifyListBean.getGame_classify_id(), true);
                    EventBus.getDefault().post(subClassifyListBean.getGame_classify_id());
                }
            });
        }

        List<View> viewPageList = new ArrayList<>();

        allPullList = new FullListView(mContext);
        // The refresh callback is empty; refreshing is handled through the OnRefreshListener2 set
        // further down.
        allPullList.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {
            }
        });
        allListView = allPullList.getPullListView().getRefreshableView();
        allAdapter = new GameAdapter(mContext);
        // The same updateData(0) call is repeated in onResume for every adapter.
        allAdapter.updateData(0);
        // The header must be added before setAdapter, so the champion row sits above the game rows
        // and shifts their click positions.
        if (type == 2) {
            allChampionView=new ChampionView(mContext);
            allListView.addHeaderView(allChampionView);
            allAdapter.setRank(true);
        }
        allListView.setAdapter(allAdapter);


        disPullList = new FullListView(mContext);
        disPullList.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {
            }
        });
        disListView = disPullList.getPullListView().getRefreshableView();
        disAdapter = new GameAdapter(mContext);
        disAdapter.updateData(0);
        if (type == 2) {
            disChampionView=new ChampionView(mContext);
            disListView.addHeaderView(disChampionView);
            disAdapter.setRank(true);
        }
        disListView.setAdapter(disAdapter);

        /**
         * H5
         */
        h5PullList = new FullListView(mContext);
        h5PullList.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {
            }
        });
        h5ListView = h5PullList.getPullListView().getRefreshableView();
        h5Adapter = new GameAdapter(mContext);
        h5Adapter.updateData(0);
        if (type == 2) {
            h5ChampionView=new ChampionView(mContext);
            h5ListView.addHeaderView(h5ChampionView);
            h5Adapter.setRank(true);
        }
        h5ListView.setAdapter(h5Adapter);


        /**
         * GM
         *
         */
        gmPullList = new FullListView(mContext);
        gmPullList.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {
            }
        });
        gmListView = gmPullList.getPullListView().getRefreshableView();
        gmAdapter = new GameAdapter(mContext);
        gmAdapter.updateData(0);
        if (type == 2) {
            gmChampionView=new ChampionView(mContext);
            gmListView.addHeaderView(gmChampionView);
            gmAdapter.setRank(true);
        }
        gmListView.setAdapter(gmAdapter);

        // BOTH enables pull-down (reload page 1) and pull-up (next page) on each list.
        allPullList.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        disPullList.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        h5PullList.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        gmPullList.setRefreshMode(PullToRefreshBase.Mode.BOTH);

        // Pages are added in the order all, dis, h5, gm with closed ones skipped, so a page's
        // pager index depends on which types are open; listTab rebuilds this mapping.
        viewPageList.add(allPullList);
        if (DataUtil.getIsOpenDis(mContext)) {
            viewPageList.add(disPullList);
        } else {
            disTab.setVisibility(View.GONE);
        }
        if (DataUtil.getIsOpenH5(mContext)) {
            viewPageList.add(h5PullList);
        } else {
            h5Tab.setVisibility(View.GONE);
        }
        if (DataUtil.getIsOpenGm(mContext)) {
            viewPageList.add(gmPullList);
        } else {
            gm_tab.setVisibility(View.GONE);
        }
        // With only the "all" page left there is nothing to switch to, so the whole tab row is
        // hidden.
        if (!DataUtil.getIsOpenDis(mContext) && !DataUtil.getIsOpenH5(mContext) &&
            !DataUtil.getIsOpenGm(mContext)) {
            typeSelectParent.setVisibility(View.GONE);
        }
        viewPage.setAdapter(new ViewPageAdapter(viewPageList));
        // Page changes drive the tab highlight through onPageSelected.
        viewPage.setOnPageChangeListener(this);

        allPullList.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        disPullList.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        h5PullList.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        gmPullList.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));

        // Every list shares this fragment as listener, so the handlers use the pager's current
        // item to tell which list fired.
        allPullList.getPullListView().setOnRefreshListener(this);
        disPullList.getPullListView().setOnRefreshListener(this);
        h5PullList.getPullListView().setOnRefreshListener(this);
        gmPullList.getPullListView().setOnRefreshListener(this);

        allPullList.getPullListView().setOnItemClickListener(this);
        disPullList.getPullListView().setOnItemClickListener(this);
        h5PullList.getPullListView().setOnItemClickListener(this);
        gmPullList.getPullListView().setOnItemClickListener(this);

        // Every list starts at page 1, which getGameListSuccess treats as "replace the list".
        allPagination = new Pagination(1, 10);
        disPagination = new Pagination(1, 10);
        h5Pagination = new Pagination(1, 10);
        gmPagination = new Pagination(1, 10);

        // Applies the position given through setCurrentPosition before initView.
        viewPage.setCurrentItem(currentPosition);
    }


    /**
     * Each flag requests that list's current page; the first argument 1 to 4 is the same code
     * getGameListSuccess switches on to pick the list to update.
     */
    private void load(boolean all, boolean dis, boolean h5, boolean gm) {
        if (all) {
            mPresenter.getGameList(1, classifyId, type, "", "", allPagination, false);
        }

        if (dis) {
            mPresenter.getGameList(2, classifyId, type, "", "", disPagination, false);
        }
        if (h5) {
            mPresenter.getGameList(3, classifyId, type, "", "", h5Pagination, false);
        }
        if (gm) {
            mPresenter.getGameList(4, classifyId, type, "", "", gmPagination, false);
        }
    }

    /**
     * initViewPage must run first: load() reads the paginations it creates and would hit null
     * references otherwise.
     */
    @Override
    public void initView() {

        initViewPage();
        //加载游戏数据
        load(true, true, true, true);

    }

    /**
     * Builds the classify bar: a local "all" entry with id "0" first, then the entries from the
     * first sub-list of each top-level classify group.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyBeans) {
        if(showClassifyView){
            // A null result, a null group list or an empty group list leaves the bar unfilled.
            if (classifyBeans != null &&
                    classifyBeans.getGame_classify_list() != null && classifyBeans.getGame_classify_list().size() > 0) {
                int size = classifyBeans.getGame_classify_list().size();
                List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> listBeans = new ArrayList<>();


                ClassifyInfo.GameClassifyListBean.SubClassifyListBean subClassifyListBean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                subClassifyListBean.setGame_classify_id("0");
                subClassifyListBean.setGame_classify_name(getString(R.string.gpall));
                listBeans.add(subClassifyListBean);

                // addAll means each group's first sub-classify entry is itself a list of entries,
                // and all of them are appended in group order.
                for (int i = 0; i < size; i++) {
                    listBeans.addAll(classifyBeans.getGame_classify_list().get(i).getSub_classify_list().get(0));
                }

                subClassifyAdapter.addAllData(listBeans);
                classifyListView.setAdapter(45, subClassifyAdapter);
            }
        }
    }

    @Override
    public void getClassifyGameListFail() {

    }


    /**
     * Stops the refresh indicator on the list at the current pager index, then fills the list
     * chosen by the position code 1 to 4.
     */
    @Override
    public void getGameListSuccess(int position, GameInfo gameInfo) {

        int currentTab = viewPage.getCurrentItem();
        switch (currentTab) {
            case 0:
                allPullList.getPullListView().onRefreshComplete();
                break;
            case 1:
                disPullList.getPullListView().onRefreshComplete();
                break;
            case 2:
                h5PullList.getPullListView().onRefreshComplete();
                break;
            case 3:
                gmPullList.getPullListView().onRefreshComplete();
                break;
            default:
                break;
        }
        // Each case follows the same rule: on page 1 it clears the adapter and toggles the no-data
        // view, then in rank mode splits the result between header and list; on later pages it
        // only appends.
        switch (position) {
            case 1:
                if (allPagination.page == 1) {
                    allAdapter.clearData();
                    allPullList.showNoDataView((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0));
                    if (type == 2) {
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans != null && gameListBeans.size() != 0) {
                            // Example: 10 games gives games 0 to 2 to the champion view and the
                            // other 7 to the adapter; 2 games all go to the champion view and the
                            // adapter stays empty.
                            if (gameListBeans != null && gameListBeans.size() >= 3) {
                                allChampionView.setVisibility(View.VISIBLE);
                                allChampionView.setData(gameListBeans.subList(0, 3));
                                allAdapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                            } else {
                                allChampionView.setData(gameListBeans.subList(0, gameListBeans.size()));
                                allChampionView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty page-1 result hides the header, leaving only the no-data
                            // view.
                            allChampionView.setVisibility(View.GONE);
                        }
                    } else {
                        allAdapter.addData(gameInfo.getGame_list());
                    }
                } else {
                    // Later pages go straight to the adapter, since the top three were already
                    // taken from page 1.
                    allAdapter.addData(gameInfo.getGame_list());
                }
                break;
            case 2:
                if (disPagination.page == 1) {
                    disAdapter.clearData();
                    disPullList.showNoDataView((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0));
                    if (type == 2) {
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans != null && gameListBeans.size() != 0) {
                            if (gameListBeans != null && gameListBeans.size() >= 3) {
                                disChampionView.setVisibility(View.VISIBLE);
                                disChampionView.setData(gameListBeans.subList(0, 3));
                                disAdapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                            } else {
                                disChampionView.setVisibility(View.VISIBLE);
                                disChampionView.setData(gameListBeans.subList(0, gameListBeans.size()));
                            }
                        } else {
                            disChampionView.setVisibility(View.GONE);
                        }
                    } else {

                        disAdapter.addData(gameInfo.getGame_list());
                    }
                } else {
                    disAdapter.addData(gameInfo.getGame_list());
                }
                break;
            case 3:
                if (h5Pagination.page == 1) {
                    h5Adapter.clearData();
                    h5PullList.showNoDataView((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0));
                    if (type == 2) {
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans != null && gameListBeans.size() != 0) {
                            if (gameListBeans != null && gameListBeans.size() >= 3) {
                                h5ChampionView.setVisibility(View.VISIBLE);
                                h5ChampionView.setData(gameListBeans.subList(0, 3));
                                h5Adapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                            } else {
                                h5ChampionView.setVisibility(View.VISIBLE);
                                h5ChampionView.setData(gameListBeans.subList(0, gameListBeans.size()));
                            }
                        } else {
                            h5ChampionView.setVisibility(View.GONE);
                        }
                    } else {

                        h5Adapter.addData(gameInfo.getGame_list());
                    }
                } else {
                    h5Adapter.addData(gameInfo.getGame_list());
                }
                break;
            case 4:
                if (gmPagination.page == 1) {
                    gmAdapter.clearData();
                    gmPullList.showNoDataView((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0));
                    if (type == 2) {
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans != null && gameListBeans.size() != 0) {
                            if (gameListBeans != null && gameListBeans.size() >= 3) {
                                gmChampionView.setVisibility(View.VISIBLE);
                                gmChampionView.setData(gameListBeans.subList(0, 3));
                                gmAdapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                            } else {
                                gmChampionView.setVisibility(View.VISIBLE);
                                gmChampionView.setData(gameListBeans.subList(0, gameListBeans.size()));
                            }
                        } else {
                            gmChampionView.setVisibility(View.GONE);
                        }
                    } else {

                        gmAdapter.addData(gameInfo.getGame_list());
                    }
                } else {
                    gmAdapter.addData(gameInfo.getGame_list());
                }
                break;
            default:

                break;
        }

    }

    /**
     * Only the refresh indicator is stopped; the list content and its Pagination stay as they
     * were.
     */
    @Override
    public void getGameListFail() {
        int currentTab = viewPage.getCurrentItem();
        switch (currentTab) {
            case 0:
                allPullList.getPullListView().onRefreshComplete();
                break;
            case 1:
                disPullList.getPullListView().onRefreshComplete();
                break;
            case 2:
                h5PullList.getPullListView().onRefreshComplete();
                break;
            case 3:
                gmPullList.getPullListView().onRefreshComplete();
                break;
            default:
                break;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // with the champion header, the first two rows are headers
        if (type == 2) {
            if (position < 2) {
                return;
            }
        }
        // The pager index is first mapped to the list it shows, because closed types leave pages
        // out of the pager.
        int currentTab = listTab(viewPage.getCurrentItem());
        switch (currentTab) {
            case 0:
                // Example in rank mode: tapped position 5 opens adapter item 3; otherwise position
                // 1 opens item 0.
                int index = (type == 2) ? position - 2 : position - 1;
                GameInfo.GameListBean item = (GameInfo.GameListBean) allAdapter.getItem(index);
                GameDetailActivity.startAction(this.mContext, item.getGame_id(), item.getGame_name());
                break;
            case 1:
                int index1 = (type == 2) ? position - 2 : position - 1;
                GameInfo.GameListBean item1 = (GameInfo.GameListBean) disAdapter.getItem(index1);
                GameDetailActivity.startAction(this.mContext, item1.getGame_id(), item1.getGame_name());
                break;
            case 2:
                int index2 = (type == 2) ? position - 2 : position - 1;
                GameInfo.GameListBean item2 = (GameInfo.GameListBean) h5Adapter.getItem(index2);
                GameDetailActivity.startAction(this.mContext, item2.getGame_id(), item2.getGame_name());
                break;
            case 3:
                int index3 = (type == 2) ? position - 2 : position - 1;
                GameInfo.GameListBean item3 = (GameInfo.GameListBean) gmAdapter.getItem(index3);
                GameDetailActivity.startAction(this.mContext, item3.getGame_id(), item3.getGame_name());
                break;
            default:
                break;
        }
    }

    /**
     * Turns a pager index into list index 0 (all), 1 (dis), 2 (h5) or 3 (gm) by counting only open
     * types; returns -1 if the index is past the last open page.
     */
    private int listTab(int pagerIndex) {
        boolean[] open = {true, DataUtil.getIsOpenDis(mContext), DataUtil.getIsOpenH5(mContext), DataUtil.getIsOpenGm(mContext)};
        for (int tab = 0; tab < open.length; tab++) {
            // The decrement runs only for open entries because && short-circuits. Example: dis
            // closed and pager index 1: tab 0 is open and index drops to 0, tab 1 is skipped, tab
            // 2 matches, so 2 (h5) is returned.
            if (open[tab] && pagerIndex-- == 0) {
                return tab;
            }
        }
        return -1;
    }

    /**
     * Highlights exactly the flagged tabs and resets the others to the normal look.
     */
    private void showSelectView(boolean bt, boolean dis, boolean h5, boolean gm) {
        // With dis closed, the h5 page sits at pager index 1, so a request to highlight index 1 is
        // moved to the h5 tab.
        if(dis&&!DataUtil.getIsOpenDis(mContext)){
            dis=false;
            h5=true;
        }

        // Selected tabs get #FF802F text and the pressed background; unselected ones get #99A6A0
        // and the normal background.
        btTab.setTextColor(bt ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        btTab.setBackgroundResource(bt ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);

        disTab.setTextColor(dis ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        disTab.setBackgroundResource(dis ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);

        h5Tab.setTextColor(h5 ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        h5Tab.setBackgroundResource(h5 ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);

        gm_tab.setTextColor(gm ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        gm_tab.setBackgroundResource(gm ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Passes the raw pager index to showSelectView; index 3 and above fall to the last branch.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            showSelectView(true, false, false, false);
        } else if (position == 1) {
            showSelectView(false, true, false, false);
        } else if (position == 2) {
            showSelectView(false, false, true, false);
        } else {
            showSelectView(false, false, false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pull-down resets the current list to page 1, which makes getGameListSuccess clear it before
     * adding the new result.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        int currentTab = listTab(viewPage.getCurrentItem());
        switch (currentTab) {
            case 0:
                allPagination.page = 1;
                load(true, false, false, false);
                break;
            case 1:
                disPagination.page = 1;
                load(false, true, false, false);
                break;
            case 2:
                h5Pagination.page = 1;
                load(false, false, true, false);
                break;
            case 3:
                gmPagination.page = 1;
                load(false, false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * Pull-up advances only the current list's page, so getGameListSuccess appends the result to
     * what is already shown.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        int currentTab = listTab(viewPage.getCurrentItem());
        switch (currentTab) {
            case 0:
                allPagination.page++;
                load(true, false, false, false);
                break;
            case 1:
                disPagination.page++;
                load(false, true, false, false);
                break;
            case 2:
                h5Pagination.page++;
                load(false, false, true, false);
                break;
            case 3:
                gmPagination.page++;
                load(false, false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * The adapters are null until initViewPage has run, so each is checked before updateData(0).
     */
    @Override
    public void onResume() {
        super.onResume();
        if (allAdapter != null) {
            allAdapter.updateData(0);
        }
        if (disAdapter != null) {
            disAdapter.updateData(0);
        }
        if (h5Adapter != null) {
            h5Adapter.updateData(0);
        }
        if (gmAdapter != null) {
            gmAdapter.updateData(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Tab clicks are wired through the generated binding class, which calls this method with the
     * clicked view.
     */
    @OnClick({R.id.bt_tab, R.id.dis_tab, R.id.h5_tab, R.id.gm_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_tab:
                // The tab ids map to pager indexes 0 to 3. When dis is off, the h5 page moves down
                // one index.
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false);
                break;
            case R.id.dis_tab:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false);
                break;
            case R.id.h5_tab:
                viewPage.setCurrentItem(DataUtil.getIsOpenDis(mContext) ? 2 : 1);
                showSelectView(false, false, true, false);
                break;
            case R.id.gm_tab:
                viewPage.setCurrentItem(3);
                showSelectView(false, false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the new classify id, updates the classify bar's selection when it is shown, and with
     * refresh reloads all four lists from page 1.
     */
    public void setClassifyID(String classifyId, boolean refresh) {
        this.classifyId = classifyId;
        if(showClassifyView){
            subClassifyAdapter.setCurrentClassifyId(classifyId);
        }
        // The paginations are created in initViewPage, so refresh must not be requested before
        // initView has run.
        if (refresh) {
            allPagination.page = 1;
            load(true, false, false, false);
            disPagination.page = 1;
            load(false, true, false, false);
            h5Pagination.page = 1;
            load(false, false, true, false);
            gmPagination.page = 1;
            load(false, false, false, true);
        }
    }

    /**
     * Read only while initViewPage builds the pages and by later requests; call it before initView
     * for the header and rank mode to apply.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Must be set before initView; initViewPage decides there whether to request and show the
     * classify bar.
     */
    public void setShowClassifyView(boolean showClassifyView){
        this.showClassifyView=showClassifyView;
    }
}
