/*
 * Shows a paged list of games for the category id passed in the launching Intent, grouping each
 * page's games into rows of six for the adapter. initView reads the id, creates the shared
 * Pagination, builds the RecyclerView and adapter, and requests the first page before installing
 * the refresh and load-more listeners. Results come back from the presenter through
 * getGameListSuccess, which replaces the rows when the page is 1 and appends them otherwise. The
 * listeners and that callback share pagination and the last GameInfo, so loading more depends on
 * an earlier successful response.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.MoreGameListAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreGameListActivity extends BasefActivity<GameCenterPresenter> implements GameCenterContract.View {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    MoreGameListAdapter adapter;
    /**
     * Replaced in initView by the Intent extra, which is null if the launcher did not set it.
     */
    String classifyId = "-1";
    Pagination pagination;
    GameInfo gameInfo;
    /**
     * fromType, sortIndex and tab go unchanged into every presenter request made here.
     */
    int fromType = 1;
    int sortIndex = 0;
    public String tab = "def";

    private void setPostList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        // A zero change duration turns off the cross-fade the default item animator plays when a
        // row is rebound.
        recyclerview.getItemAnimator().setChangeDuration(0L);
        // The adapter receives the current display width in pixels.
        adapter = new MoreGameListAdapter(new ArrayList<>(), this, getWindowManager().getDefaultDisplay().getWidth());
        adapter.setHasStableIds(true);
        recyclerview.setAdapter(adapter);
    }

    /**
     * The extra key "classifyID" must match the key initView reads back.
     */
    public static void startAction(Context context, String classifyId) {
        Intent it = new Intent(context, MoreGameListActivity.class);
        it.putExtra("classifyID", classifyId);
        context.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_game_list;
    }


    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {

    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void getGameListSuccess(int classify_size, GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        // Example: 14 games become three rows of 6, 6 and 2.
        List list = splitList(gameInfo.getGame_list(), 6);
        // Page 1 means a first load or a pull-to-refresh, so the old rows are dropped instead of
        // extended.
        if (pagination.page == 1) {
            adapter.updata(list);
        } else {
            adapter.addData(list);
        }
        loading.showContent();
    }

    public void Load(boolean isVerify) {
        if ("-1".equals(classifyId)) {
            mPresenter.getGameList01(fromType, classifyId, sortIndex, "", tab, pagination, isVerify);
        } else {
            mPresenter.getGameList01(fromType, classifyId, sortIndex, "", tab, pagination, isVerify);
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resetting the page makes the response replace the list in getGameListSuccess.
                pagination.page = 1;
                mPresenter.getGameList01(fromType, classifyId, sortIndex, "", tab, pagination, false);
                // The spinner is closed right away and does not wait for the response.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // getMore() comes from the last response; the page is incremented before Load
                    // so the request asks for the next one.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        Load(false);
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // This branch catches, for example, a null gameInfo when no page has loaded
                    // yet, and marks the load as failed.
                    refreshlayout.finishLoadMore(false);
                }

            }
        });
    }

    @Override
    public void initView() {



        classifyId = getIntent().getStringExtra("classifyID");

        // Pagination must exist before Load and the listeners read it.
        pagination = new Pagination(1, 30);


        setPostList();
        Load(false);
        ToRefresh();
    }


    @Override
    public void getGameListFail() {
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    /**
     * 将一个链表按指定大小切割
     */
    public <T> List<List<T>> splitList(List<T> source, int n) {
        int sourceSize = source.size();
        // This is ceiling division: with 14 items and n = 6, (14 + 5) / 6 = 3 groups.
        int size = (sourceSize + n - 1) / n;
        List<List<T>> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            int fromIndex = i * n;
            int toIndex = (i + 1) * n;
            if (toIndex >= sourceSize) {
                toIndex = sourceSize;
            }
            // subList returns a view backed by source, not a copy.
            List<T> subList = source.subList(fromIndex, toIndex);
            result.add(subList);
        }
        return result;
    }
}
