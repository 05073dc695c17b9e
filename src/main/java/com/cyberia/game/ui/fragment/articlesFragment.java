/*
 * Although named as a fragment, it is an activity that lists the articles of one game, paged 10 at
 * a time, with pull-to-refresh and load-more. startAction puts the serialized GameDetailInfo in
 * the intent, and initView reads it back, sets the title and requests page 1. getarticlesSuccess
 * replaces the rows on page 1, appends them on later pages and then resizes the list to fit all
 * rows. A row click opens the news detail screen and passes the same GameDetailInfo along.
 */
package com.cyberia.game.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ArticlesAdapter;
import com.cyberia.game.ui.main.contract.ArticlesContract;
import com.cyberia.game.ui.main.presenter.ArticlesPresenter;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class articlesFragment extends BaseActivity<ArticlesPresenter> implements AdapterView.OnItemClickListener, ArticlesContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.back_img)
    TextView back_img;

    @BindView(R.id.title_text)
    TextView tv_title;

    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;

    Pagination pagination;
    ArticlesAdapter articlesAdapter;

    GameDetailInfo gameDetailInfo;
    ActivityInfo activityInfo;

    private void loadData() {
        // Reads the game id from gameDetailInfo on every call, so initView must load that extra
        // before the first request. The current page comes from the shared pagination.
        mPresenter.getarticles(gameDetailInfo.getGame_info().getGame_id(), "", pagination);
    }

    /**
     * The "gameDetailInfo" key must match the one initView reads. FLAG_ACTIVITY_NEW_TASK allows
     * starting from a context that is not an activity, and FLAG_ACTIVITY_CLEAR_TOP finishes
     * activities above an existing instance of this one.
     */
    public static void startAction(Context mContext, GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(mContext, articlesFragment.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the old rows before adding
                // the new ones.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // Uses the more flag from the last successful page. Before any page has
                    // arrived, activityInfo is null, so the exception is caught and load-more is
                    // marked failed.
                    if (activityInfo.getPaginated().getMore() == 1) {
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


    /**
     * Failure shows the empty state on any page, even when earlier pages already filled the list.
     */
    @Override
    public void gearticlesFail() {
        loading.showEmpty();

    }

    @Override
    public void getarticlesSuccess(ActivityInfo info) {

        // The empty or content state is decided only on page 1, from this response's list. Later
        // pages append rows without changing it.
        if (pagination.page == 1) {
            articlesAdapter.clearData();
            if (info.getList() != null && info.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }

        }

        articlesAdapter.addData(info.getList());

        // The list height is recomputed from its children after the rows are added, so every row,
        // including new ones, is measured.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        // Stored so the load-more listener can check whether the server reports another page.
        this.activityInfo = info;
    }

    @Override
    public void initView() {
        // The extra is read first because the title and loadData both read gameDetailInfo.
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");
        tv_title.setText(gameDetailInfo.getGame_info().getGame_name());
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");
        pagination = new Pagination(1, 10);
        loadData();

        tradeListView.setOnItemClickListener(this);
        articlesAdapter = new ArticlesAdapter(mContext);
        tradeListView.setAdapter(articlesAdapter);
        ToRefresh();
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the detail screen of the clicked article, passing its id, title and content along with
     * the game info this activity was started with.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityInfo.TopNewsListBeans topNewsListBeans = (ActivityInfo.TopNewsListBeans) articlesAdapter.getItem(position);
        NewsDetailGameActivity.startAction(mContext, topNewsListBeans.getNews_id(), topNewsListBeans.getNews_title(), topNewsListBeans.getNew_content(), false, false,gameDetailInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreshowc;
    }
}
