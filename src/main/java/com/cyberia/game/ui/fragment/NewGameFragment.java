/*
 * Shows new games in a vertical RecyclerView with pull-to-refresh and load-more. initViews builds
 * the list and adapter, hides tv_myy, creates the pagination and fetches the first page.
 * getnewGamesSuccess then flattens the grouped response into one NewGameList row per game and
 * hands the rows to the adapter. pagination and the last response, gameInfoList, are shared
 * between the refresh listeners and the callbacks. gameInfoList's more flag decides whether
 * load-more may advance the page. The reserved-game and recommend-list callbacks of the contract
 * do nothing here.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.NewGameList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.ui.main.adapter.NewGameAdapter;
import com.cyberia.game.ui.main.contract.NewGameContract;
import com.cyberia.game.ui.main.presenter.NewGamePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class NewGameFragment extends BaseFragment<NewGamePresenter> implements NewGameContract.View {

    /**
     * The field name differs from the layout id it binds to, R.id.recyclerview.
     */
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_myy)
    TextView tv_myy;
    Pagination pagination;
    NewGameAdapter adapter;
    /**
     * Last successful response; it is null until the first getnewGamesSuccess call.
     */
    GameInfoList gameInfoList;
    private void loadData() {
        mPresenter.getnewGames(pagination);
    }

    public void ToRefresh() {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(final RefreshLayout refreshLayout) {
                    // Resetting to page 1 makes the success callback clear the adapter before
                    // adding rows.
                    pagination.page=1;
                    loadData();
                    // The same updateData(0) call is made at setup and in onResume.
                    adapter.updateData(0);
                    refreshLayout.finishRefresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // A null gameInfoList before the first success throws here. The catch turns
                    // that into a failed load-more.
                    try {
                        // Only a more value of 1 advances the page, for example 1 becomes 2. Other
                        // values show the no-more-data footer.
                        if (gameInfoList.getPaginated().getMore()==1){
                            pagination.page+=1;
                            // This is the same request loadData makes, sent after the page has
                            // been moved.
                            mPresenter.getnewGames(pagination);
                            refreshLayout.finishLoadMore(true);
                        }else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } catch (Exception e) {
                        refreshLayout.finishLoadMore(false);
                    }

                }
            });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newgame;
    }

    @RequiresApi(api = 23)
    @Override
    public void initView() {
        // All setup lives in initViews, which is public.
        initViews();
    }

    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(linearLayoutManager);
        adapter = new NewGameAdapter(mContext);
        adapter.updateData(0);
        tradeListView.setAdapter(adapter);
        // This pagination object is the one every request and refresh reads and changes.
        pagination = new Pagination(1, 3);
        new Pagination(1, 30);
        // tv_myy is hidden for the whole life of this fragment, since nothing shows it again.
        tv_myy.setVisibility(View.GONE);
        // The fetch runs only after the adapter is attached, so the success callback always has an
        // adapter to fill.
        loadData();
        ToRefresh();
    }

    @Override
    public void getnewGamesFail() {
        // Example: load-more moved page from 3 to 4 and failed. Page returns to 3, so the next
        // attempt asks for 4 again. A page 1 failure leaves the list and loading state unchanged.
        if (pagination.page > 1) {
            pagination.page -= 1;
        }
    }

    @Override
    public void getnewGamesSuccess(GameInfoList gameInfoList) {
        // Page 1 clears the old rows and hides the RecyclerView when no groups came back. Later
        // pages only append.
        if (pagination.page == 1) {
            adapter.clearData();
            if (gameInfoList.getList() == null || gameInfoList.getList().size() == 0) {
                tradeListView.setVisibility(View.GONE);
            } else {
                tradeListView.setVisibility(View.VISIBLE);
            }
        }
        // Saved for the next load-more check of getPaginated().getMore().
        this.gameInfoList=gameInfoList;
        List<NewGameList> list = new ArrayList<>();
        // A null group list adds no rows.
        for (int i = 0; gameInfoList.getList() != null && i < gameInfoList.getList().size(); i++) {
            // only the first game of each group carries the group header
            boolean first=true;
            // Each group's inner list must be non-null, because its size is read without a check.
            for (int j = 0; j < gameInfoList.getList().get(i).getList().size(); j++) {
                NewGameList gameInfo=new NewGameList();
                gameInfo.setDiscount(gameInfoList.getList().get(i).getList().get(j).getDiscount());
                // getGama_url, getGame_image and getGama_size must be non-null for every game. A
                // null one throws out of this callback before any row of this response is added.
                gameInfo.setAndroid_url(gameInfoList.getList().get(i).getList().get(j).getGama_url().getAndroid_url());
                gameInfo.setGame_classify_type(gameInfoList.getList().get(i).getList().get(j).getGame_classify_type());
                gameInfo.setGame_desc(gameInfoList.getList().get(i).getList().get(j).getGame_desc());
                gameInfo.setGame_id(gameInfoList.getList().get(i).getList().get(j).getGame_id());
                gameInfo.setGame_name(gameInfoList.getList().get(i).getList().get(j).getGame_name());
                gameInfo.setMaiyou_gameid(gameInfoList.getList().get(i).getList().get(j).getMaiyou_gameid());
                gameInfo.setGame_species_type(gameInfoList.getList().get(i).getList().get(j).getGame_species_type());
                gameInfo.setThumb(gameInfoList.getList().get(i).getList().get(j).getGame_image().getThumb());
                gameInfo.setGame_download_num(gameInfoList.getList().get(i).getList().get(j).getGame_download_num());
                gameInfo.setScreen_orientation(gameInfoList.getList().get(i).getList().get(j).getScreen_orientation());
                gameInfo.setLabel(gameInfoList.getList().get(i).getList().get(j).getLabel());
                gameInfo.setIs_give_first_recharge(gameInfoList.getList().get(i).getList().get(j).isIs_give_first_recharge());
                gameInfo.setUse_type(gameInfoList.getList().get(i).getList().get(j).getUse_type());
                gameInfo.setHas_voucher(gameInfoList.getList().get(i).getList().get(j).isHas_voucher());
                gameInfo.setGame_comment_num(gameInfoList.getList().get(i).getList().get(j).getGame_comment_num());
                gameInfo.setIntroduction(gameInfoList.getList().get(i).getList().get(j).getIntroduction());
                gameInfo.setAndroid_size(gameInfoList.getList().get(i).getList().get(j).getGama_size().getAndroid_size());
                // Example: groups of 2 and 1 games give three rows. Only rows 0 and 2 get
                // setGroup, from the game's own getGroup(), and row 1 keeps NewGameList's default.
                if (first) {
                    gameInfo.setGroup(gameInfoList.getList().get(i).getList().get(j).getGroup());
                }
               list.add(gameInfo);
                // This is cleared after the first add, so later games in the same group skip
                // setGroup.
                first=false;
            }

        }

        // The whole response goes in as one batch, after the clear on page 1.
        adapter.addData(list);

        // The content state is shown even when the list came back empty; only the RecyclerView
        // visibility above reflects that.
        loading.showContent();
    }

    /**
     * This and the next three callbacks are required by NewGameContract.View but are not used by
     * this screen.
     */
    @Override
    public void getreservedGamesSuccess(int i, GameInfo gameInfo) {

    }
    @Override
    public void getreservedGamesFail() {

    }
    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> list) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until initViews runs, so updateData(0) is repeated only once the list
        // has been set up.
        if (adapter != null) {
            adapter.updateData(0);
        }
    }


}
