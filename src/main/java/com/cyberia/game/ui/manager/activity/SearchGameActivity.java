/*
 * Runs the game search screen: a query comes from typing, the keyboard search action, the search
 * button, a history chip or a hot-keyword chip, and each one sets searchContent and calls
 * loadData, which asks the presenter for a game list. The presenter answers through the contract
 * callbacks, which fill the results adapter or show the empty state and store the last response
 * for load-more paging. Recommendation lists and keyword chips are requested once in initView.
 * Search history is kept in shared preferences as one comma-joined string, under a key chosen by
 * searchType. searchEvent appends or moves an entry to the end of that string, and
 * getLocalSearchData shows it newest first.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.main.adapter.GameSearchAdapter;
import com.cyberia.game.ui.main.adapter.SearchRecommendGameAdapter;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.ui.manager.presenter.SearchGamePresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own TextWatcher, so each edit of the search box starts a new search. It also
 * receives the presenter's list callbacks and handles clicks on rows of the results list.
 */
public class SearchGameActivity extends BaseActivity<SearchGamePresenter> implements TextWatcher, SearchGameContract.View, AdapterView.OnItemClickListener {

    @BindView(R.id.basket_parent)
    LinearLayout basketParent;
    @BindView(R.id.history_flowlayout)
    XCFlowLayout history_flowlayout;
    @BindView(R.id.history_hint)
    LinearLayout historyHint;
    @BindView(R.id.classify_hint)
    TextView classifyHint;
    @BindView(R.id.classify_grid_view)
    GridView classify_grid_view;
    @BindView(R.id.recommend_flowlayout)
    XCFlowLayout recommend_flowlayout;
    @BindView(R.id.recommend_hint)
    TextView recommendHint;
    @BindView(R.id.recommend_grid_view)
    ExpandListView recommend_grid_view;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.game_full_list_view)
    ExpandListView gameFullListView;
    @BindView(R.id.recommend_parent)
    LinearLayout recommendParent;
    @BindView(R.id.elist_try_search)
    ExpandListView elist_try_search;
    @BindView(R.id.home_search_edit)
    ClearableEditText homeSearchEdit;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.search_parent)
    RelativeLayout searchParent;
    @BindView(R.id.tv_hot_game)
    TextView tv_hot_game;
    @BindView(R.id.tv_try_search)
    TextView tv_try_search;
    @BindView(R.id.search_game_back)
    TextView tvBack;


    /**
     * Sent as the first argument of every getGameList call.
     */
    private int gameClassfyType = 0;
    /**
     * Holds the current query, trimmed when it is read from the edit box. It is set before each
     * loadData and is also sent as the "text" value of the search-success analytics event.
     */
    private String searchContent = "";
    SearchRecommendGameAdapter recommendGameAdapter;
    SearchRecommendGameAdapter guessYouLikeAdapter;
    GameSearchAdapter gameSearchAdapter;

    /**
     * Holds the paging state shared by every search path. A new query sets page back to 1, and
     * load-more increments it before asking for the next page.
     */
    Pagination pagination;
    /**
     * Holds the last successful list response, which load-more reads to decide whether another
     * page exists. It stays null until the first success arrives.
     */
    GameInfo gameInfo;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the intent in initView with a default of 0.
     */
    int searchType = 1;//1表示游戏   2表示开服

    /**
     * Puts searchType into the extra that initView reads back. A caller that omits this path
     * leaves the mode at 0.
     */
    public static void startAction(Context context, int searchType) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_game;
    }


    @Override
    public void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.getPackageManager().canRequestPackageInstalls();//8.0新特性，查询安装未知来源应用的权限。
        }

        // Without the extra this is 0, and loadData then sends no request.
        searchType = getIntent().getIntExtra("searchType", 0);
        setFitsSystemWindows(false);
        homeSearchEdit.setHint(DataUtil.getApp_home_search_default_title(mContext));
        //热门游戏
        recommendGameAdapter = new SearchRecommendGameAdapter(mContext);
        //你可能想搜索
        guessYouLikeAdapter = new SearchRecommendGameAdapter(mContext);
        recommend_grid_view.setAdapter(recommendGameAdapter);
        elist_try_search.setAdapter(guessYouLikeAdapter);

        // A hot-game click logs an analytics event with the game name and the user profile values,
        // then opens that game's detail screen.
        recommend_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchGameInfo.GameListBean gameListBean = (SearchGameInfo.GameListBean) recommendGameAdapter.getItem(position);
                Map<String, Object> map = new HashMap<>();
                map.put("text", gameListBean.getGame_name());
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex",Constants.sex);
                map.put("level",Constants.level);
                map.put("username",Constants.username);
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickHotSeachGame" , map);
                GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });

        // Same flow as the hot list, logged under its own event name.
        elist_try_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchGameInfo.GameListBean gameListBean = (SearchGameInfo.GameListBean) guessYouLikeAdapter.getItem(position);
                Map<String, Object> map = new HashMap<>();
                map.put("text", gameListBean.getGame_name());
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex",Constants.sex);
                map.put("level",Constants.level);
                map.put("username",Constants.username);
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickSupposeYouWantToSearch" , map);
                GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });

        // Shown by the loading layout when the first page of a search comes back empty or when the
        // request fails.
        loading.setEmptyText("换个关键词试试吧");
        loading.setEmptyImage(R.mipmap.empty_sousuo);

        // One params object is shared by every chip in both flow layouts, giving 10dp of right
        // spacing and 15dp of top spacing between chips. It must be set before getLocalSearchData
        // below adds any history chips.
        flowItemLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flowItemLayoutParams.leftMargin = 0;
        flowItemLayoutParams.rightMargin = DisplayUtil.dip2px(10);
        flowItemLayoutParams.topMargin = DisplayUtil.dip2px(15);
        flowItemLayoutParams.bottomMargin = 0;

        // Only game mode creates the results adapter, so the callbacks below check it for null
        // before using it.
        if(searchType == 1){
            gameSearchAdapter = new GameSearchAdapter(mContext);
            gameSearchAdapter.updateData(0);
            gameFullListView.setAdapter(gameSearchAdapter);
        }

        getLocalSearchData();

        // Must exist before the text and editor listeners are attached, because both of them write
        // pagination.page.
        pagination = new Pagination(1, 10);

        gameFullListView.setOnItemClickListener(this);
        homeSearchEdit.addTextChangedListener(this);
        // The keyboard's search key runs the current text as a new query from page 1. Any other
        // action returns false, so the system handles it as usual.
        homeSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchContent = homeSearchEdit.getText().toString().trim();
                        pagination.page = 1;
                        loadData();
                        return true;

                    default:

                        return false;
                }
            }
        });
        // Both requests are asynchronous, and their results arrive in getRecommendGameListSuccess
        // and getClassifyGameListSuccess.
        mPresenter.getRecommendGameList();
        mPresenter.getClassifyGameList();
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex",Constants.sex);
        map.put("level",Constants.level);
        map.put("username",Constants.username);
        MobclickAgent.onEventObject(SearchGameActivity.this, "SearchViewAppear" , map);
        ToRefresh();
    }

    ViewGroup.MarginLayoutParams flowItemLayoutParams;

    private void loadData() {

        // A request is sent only when searchType is 1 or 2; any other value does nothing.
        switch (searchType) {
            case 1:
                mPresenter.getGameList(gameClassfyType, "0", 0, searchContent, pagination);
                break;
            case 2:
                mPresenter.getGameList(gameClassfyType, "0", 0, searchContent, pagination);
                break;
            default:
                break;
        }
    }

    /**
     * Attaches pull-to-refresh and load-more listeners to the refresh layout, with automatic
     * load-more enabled.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(searchType==1){
                    // In game mode the rows are cleared right away, so a refresh starts from an
                    // empty list.
                    gameSearchAdapter.clearData();
                }
                pagination.page = 1;
                loadData();
                // The refresh animation is ended as soon as the request is issued, not when the
                // response comes back.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A value of 1 means the server has another page. Before any successful
                    // response gameInfo is null, the resulting exception is caught, and the load
                    // is finished as failed.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        // Marked as successful as soon as the next page is requested; the rows are
                        // appended later in getGameListSuccess.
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


    /**
     * Holds the time of the last search-button press that was accepted, and starts at 0, so the
     * first press always passes.
     */
    private long lastClickTime = 0;
    /**
     * Presses within this many milliseconds of the last accepted press are rejected. Example: a
     * press accepted at 5000 ms and another at 5800 ms give a gap of 800, which is not above 1000,
     * so a toast is shown; a press at 6001 ms gives 1001 and searches.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    @OnClick({R.id.search_game_back, R.id.basket_parent, R.id.search_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.basket_parent:
                // Clears the history by storing an empty string under the current mode's key.
                // getLocalSearchData then finds it empty and hides the history views.
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", "");
                getLocalSearchData();
                break;
            case R.id.search_game_back:
                finish();
                break;
            case R.id.search_text:
                // Wall-clock time in milliseconds, compared with lastClickTime for the throttle.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    searchContent = homeSearchEdit.getText().toString().trim();
                    pagination.page = 1;
                    loadData();
                } else {
                    Toast.makeText(mContext, getString(R.string.yysxstkl), Toast.LENGTH_SHORT).show();

                }
                break;

        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires on every change to the box, including setText from chip clicks, and searches the
     * trimmed text from page 1.
     */
    @Override
    public void afterTextChanged(Editable s) {
        searchContent = homeSearchEdit.getText().toString().trim();
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getClassifyGameListFail() {

    }



    @Override
    public void getClassifyGameListSuccess(ClassifyInfo info) {

        // Proceeds only when the list is present and non-empty. For each classify entry it adds
        // the first element of that entry's sub-classify list into one flat list.
        if (info != null && info.getGame_classify_list() != null && info.getGame_classify_list().size() > 0) {

            classifyHint.setVisibility(View.GONE);
            int length = info.getGame_classify_list().size();

            List subClassifies = new ArrayList<>();

            for (int i = 0; i < length; i++) {
                subClassifies.addAll((List) ((ClassifyInfo.GameClassifyListBean) info.getGame_classify_list().get(i)).getSub_classify_list().get(0));
            }

        }


    }

    @Override
    public void getRecommendGameListSuccess(SearchGameInfo gameInfo) {
        // Each of the three blocks below is skipped on its own when its list is null or empty, so
        // its heading stays as the layout set it.
        if (gameInfo != null && gameInfo.getRecommend_game_list() != null && gameInfo.getRecommend_game_list().size() > 0) {
           // Keeps at most 10 items using a subList view of the response. Example: 14 items give
           // the first 10, and 7 items give all 7.
           List<SearchGameInfo.GameListBean> subGameListBeans = gameInfo.getRecommend_game_list().size() >= 10 ? gameInfo.getRecommend_game_list().subList(0, 10) : gameInfo.getRecommend_game_list();
            recommendGameAdapter.addAllData(subGameListBeans);
            tv_hot_game.setVisibility(View.VISIBLE);
        }
        if (gameInfo != null && gameInfo.getGuess_youlike() != null && gameInfo.getGuess_youlike().size() > 0) {
            List<SearchGameInfo.GameListBean> guessYouLike = gameInfo.getGuess_youlike().size() >= 10 ? gameInfo.getGuess_youlike().subList(0, 10) : gameInfo.getGuess_youlike();
            guessYouLikeAdapter.addAllData(guessYouLike);
            tv_try_search.setVisibility(View.VISIBLE);
        }

        // Builds one chip per hot keyword. The first chip gets the hot icon, the second gets the
        // top icon, and the rest get none.
        if (gameInfo != null && gameInfo.getSearch_keyword() != null && gameInfo.getSearch_keyword().size() > 0) {
            int length = gameInfo.getSearch_keyword().size();
            for (int i = 0; i < length; i++) {
                TextView linearLayout = new TextView(SearchGameActivity.this);
                linearLayout.setTextSize(13f);
                linearLayout.setTextColor(getResources().getColor(R.color.color_28));
                if (i == 0) {
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.sou_hot_icon);
                    // setCompoundDrawables draws a drawable using its own bounds, so bounds have
                    // to be set here or the icon would have zero size.
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    linearLayout.setCompoundDrawables(drawableLeft, null, null, null);
                } else if (i == 1) {
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.sou_top_icon);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    linearLayout.setCompoundDrawables(drawableLeft, null, null, null);
                }
                linearLayout.setText("" + (String) gameInfo.getSearch_keyword().get(i));
                linearLayout.setBackground(getResources().getDrawable(R.drawable.clsssify_type_normal_bg));
                linearLayout.setPadding(DisplayUtil.dip2px(10), DisplayUtil.dip2px(6), DisplayUtil.dip2px(10), DisplayUtil.dip2px(6));
                recommend_flowlayout.addView(linearLayout, flowItemLayoutParams);
                // This final copy of the index lets the click listener look up the keyword.
                final int position = i;
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads from the response passed to this callback, not from the gameInfo
                        // field.
                        searchContent = (String) gameInfo.getSearch_keyword().get(position);
                        homeSearchEdit.setText(searchContent);
                        // Puts the cursor after the inserted keyword.
                        homeSearchEdit.setSelection(searchContent.length());
                        loadData();
                    }
                });
            }
            recommendHint.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void getRecommendGameListFail() {

    }
    @Override
    public void getGameListSuccess(int flushMode, GameInfo gameInfo) {
        // Page 1 means a new query: old rows are dropped, and the empty view is shown when there
        // are no results. Later pages only append.
        if (pagination.page == 1) {
            if (gameSearchAdapter != null) gameSearchAdapter.clearData();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {

                loading.showContent();
            } else {
                loading.showEmpty();
            }

        }
            // Any success switches from the recommendation panel to the results list.
            recommendParent.setVisibility(View.GONE);
        gameFullListView.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("text", searchContent);
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex",Constants.sex);
        map.put("level",Constants.level);
        map.put("username",Constants.username);
        MobclickAgent.onEventObject(SearchGameActivity.this, "SearchDataSuccess" , map);
        // Appends this page's rows. The response is then kept so the next load-more can read its
        // paging flag.
        if (gameSearchAdapter != null) gameSearchAdapter.addData(gameInfo.getGame_list());
            this.gameInfo = gameInfo;

    }

    /**
     * Brings back the recommendation panel, hides the results list and shows the empty state.
     */
    @Override
    public void getGameListFail() {
        recommendParent.setVisibility(View.VISIBLE);
        gameFullListView.setVisibility(View.GONE);
        loading.showEmpty();
    }

    @SuppressLint("NewApi")
    public void getLocalSearchData() {

        // History is stored oldest first, joined with commas, under a key chosen by searchType.
        // Example: "a,b,c" is split into [a, b, c].
        String keyContent = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(keyContent)) {
            String[] array = keyContent.split(",");
            List<String> history = new ArrayList<>();
            for (String idV : array) {
                history.add(idV);
            }
            // Reversed so the newest entry comes first: [a, b, c] becomes chips c, b, a.
            Collections.reverse(history);
            history_flowlayout.setVisibility(View.VISIBLE);
            historyHint.setVisibility(View.VISIBLE);
            for (int i = 0; i < history.size(); i++) {
                TextView linearLayout = new TextView(SearchGameActivity.this);
                linearLayout.setText("" + history.get(i));
                linearLayout.setTextSize(13f);
                linearLayout.setTextColor(getResources().getColor(R.color.color_66));
                linearLayout.setBackground(getResources().getDrawable(R.drawable.clsssify_type_normal_bg));
                linearLayout.setPadding(DisplayUtil.dip2px(10), DisplayUtil.dip2px(6), DisplayUtil.dip2px(10), DisplayUtil.dip2px(6));
                history_flowlayout.addView(linearLayout, flowItemLayoutParams);
                // This final copy of the index lets the click listener look up the entry.
                final int position = i;
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A history chip click logs its text, puts it into the box with the cursor
                        // at the end, and runs it as the query.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex",Constants.sex);
                        map.put("level",Constants.level);
                        map.put("username",Constants.username);
                        map.put("text", history.get(position));
                        MobclickAgent.onEventObject(SearchGameActivity.this, "ClickSearchHistory" , map);
                        searchContent = history.get(position);
                        homeSearchEdit.setText(searchContent);
                        homeSearchEdit.setSelection(searchContent.length());
                        loadData();
                    }
                });

            }


        } else {
            history_flowlayout.setVisibility(View.GONE);
            historyHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only game mode has results rows. A click records the game name in the history (which also
     * re-runs the current query) and then opens the detail screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (searchType == 1) {
            GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) gameSearchAdapter.getItem(position);
                searchEvent(gameListBean.getGame_name());
            GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());

        }

    }


    /**
     * Records contents as the newest history entry for the current mode, then re-runs the current
     * query from page 1.
     */
    private void searchEvent(String contents) {
        String keyContent = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(keyContent)) {
            // contains is a substring test on the whole joined string, not a test for an exact
            // entry. Example: with "abc" stored, "ab" matches here, the loop below finds no equal
            // entry, and the result is "abc,ab".
            if (!keyContent.contains(contents)) {
                keyContent = keyContent + "," + contents;
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", keyContent);

            } else {
                // 已存在的记录移到末尾
                String[] array = keyContent.split(",");
                // Rebuilds the string without the exact matches and then appends contents at the
                // end. Example: "a,b,c" with "b" keeps "a," and "c," and becomes "a,c,b".
                List<String> history = new ArrayList<>();
                for (String idV : array) {
                    history.add(idV);
                }
                StringBuffer stringBuffer = new StringBuffer();
                for (int jj = 0; jj < history.size(); jj++) {
                    if (history.get(jj).equals(contents)) {
                        history.remove(jj);
                        // Stepping back after remove keeps the loop on the element that shifted
                        // into this index.
                        jj--;
                    } else {
                        stringBuffer.append(history.get(jj) + ",");
                    }
                }
                stringBuffer.append(contents);
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", stringBuffer + "");

            }

        } else {
            // The first entry is stored alone, with no comma.
            SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", contents);
        }
        pagination.page = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In game mode, calls updateData(0) on the results adapter again, as initView did, each
        // time the screen comes back to the foreground.
        if (searchType == 1) {
            if (gameSearchAdapter!=null){
                gameSearchAdapter.updateData(0);
            }
        }
    }

    /**
     * Required by the contract; does nothing here.
     */
    @Override
    public void getKFListFail() {

    }

    /**
     * Required by the contract and ignores its arguments.
     */
    @Override
    public void getKFListSuccess(int flushMode, KFInfo gameInfo) {


    }
}
