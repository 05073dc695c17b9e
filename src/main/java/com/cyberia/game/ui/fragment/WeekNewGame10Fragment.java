/*
 * Shows a vertical list of weekly top games, requested through the presenter with a pagination of
 * page 1 and size 10. This file never advances the page. initView reports a page-view analytics
 * event, registers on the EventBus, builds the list and requests the data. The presenter then
 * calls getoneWeekGameTopSuccess or getoneWeekGameTopFail. A String event equal to
 * "GameDetailActivity" triggers a new request, and the registration made in initView is undone in
 * onDestroy.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.main.adapter.WeekTopGameAdapter;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;
import com.cyberia.game.ui.manager.presenter.WeekNewGamePresenter;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class WeekNewGame10Fragment extends BaseFragment<WeekNewGamePresenter> implements WeekNewGameContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    Pagination pagination;
    WeekTopGameAdapter weekTopGameAdapter;

    private void loadData() {
        mPresenter.getoneWeekGameTopGame(pagination);
    }

    /**
     * Even on failure the content view is shown, so any rows already loaded stay visible instead
     * of the screen being left on the loading state.
     */
    @Override
    public void getoneWeekGameTopFail() {
        loading.showContent();

    }

    @Override
    public void getoneWeekGameTopSuccess(WeekTopBean bean) {
        // Page stays 1 in this class, so every success clears the adapter and refills it. A reload
        // triggered by the EventBus therefore replaces the rows rather than adding them again.
        if (pagination.page == 1) {
            weekTopGameAdapter.clearData();

        }

        weekTopGameAdapter.addData(bean.getList());
        loading.showContent();
    }

    @Override
    public void initView() {

        /*
         * 上报页面浏览统计事件
         */

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("level", Constants.level);
        map.put("username", Constants.username);

        MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameReservationPage", map);

        // Registration pairs with the unregister call in onDestroy. onEventMainThread receives
        // posts only between the two.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(layoutManager);
        weekTopGameAdapter = new WeekTopGameAdapter(mContext);
        // The rows look up their downloads in the adapter's task list, as in the new-game list.
        weekTopGameAdapter.updateData(0);
        tradeListView.setAdapter(weekTopGameAdapter);
        pagination = new Pagination(1, 10);
        ll_bottom.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    protected int getLayoutResource() {

        return R.layout.fragment_week_top_game;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 从游戏详情页返回后重新加载列表
     */

    public void onEventMainThread(String strEvent) {
        if ("GameDetailActivity".equals(strEvent)) {
            loadData();
        }

    }

}
