/*
 * Shows sub-accounts for recycling in two tabs: a list of games with recyclable sub-accounts,
 * loaded through the presenter, and a pager of three RecycleFragment pages for recycled ones.
 * initView builds the list adapter and the fragments, selects the first tab in each tab row, and
 * makes the first request. The presenter answers through getRecyclableAltGamesSuccess or
 * getRecyclableAltGamesFail, which fill the adapter or show the empty state. The activity stays
 * registered on EventBus from initView until onDestroy so a recycle done elsewhere triggers a
 * reload. onViewClicked keeps the tab highlight, the visible area and the pager page in step.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.fragment.RecycleFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.adapter.TrumpetXhAdapter;
import com.cyberia.game.ui.main.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.main.presenter.TrumpetRecyXhPresenter;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * 小号回收: the games with recyclable sub-accounts (a row opens SelectRecycleActivity), and the
 * recycled sub-accounts in three RecycleFragment pages: redeemable (1), redeemed (2), expired (3).
 */
public class TrumpetRecyclingActivity extends BaseActivity<TrumpetRecyXhPresenter> implements TrumpetRecyXhContract.View {
    @BindView(R.id.tv_recyclable)
    TextView tvRecyclable;
    @BindView(R.id.tv_recycled)
    TextView tvRecycled;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tradeListView)
    ListView tradeListView;
    @BindView(R.id.ll_recycled)
    LinearLayout llRecycled;
    @BindView(R.id.tv_redeem)
    TextView tvRedeem;
    @BindView(R.id.tv_redeemed)
    TextView tvRedeemed;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    /**
     * Filled only by getRecyclableAltGamesSuccess, which always clears it first.
     */
    TrumpetXhAdapter adapter;
    /**
     * Built once in initView and passed unchanged on every reload, so each reload asks for the
     * same page.
     */
    Pagination pagination;

    @Override
    public int getLayoutId() {
        return R.layout.act_trumpet_recycling;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.trade_recycling), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Registered here and unregistered in onDestroy; onEventMainThread receives posted strings
        // on the main thread.
        EventBus.getDefault().register(this);
        // The same empty text and image serve both an empty result and a failed request.
        loading.setEmptyText(getString(R.string.trade_no_recyclable));
        loading.setEmptyImage(R.mipmap.empty_hsjl);
        adapter = new TrumpetXhAdapter(mContext);
        tradeListView.setAdapter(adapter);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Types 1 to 3 line up with pager pages 0 to 2 that onViewClicked selects, so type is page
        // plus one.
        for (int type = 1; type <= 3; type++) {
            RecycleFragment fragment = new RecycleFragment();
            fragment.setDjjType(type);
            fragments.add(fragment);
        }
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // The same object is passed on every later request.
        pagination = new Pagination(1, 100);
        // Matches what is shown at start: the games list, and page 0 of the pager.
        tvRecyclable.setSelected(true);
        tvRedeem.setSelected(true);
        // The two empty strings are the other arguments; the same call is repeated on reload.
        mPresenter.getRecyclableAltGames(pagination, "", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so no more events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * SelectRecycleActivity posts "SelectRecycleActivity" after a recycle: the games list is reloaded.
     */
    public void onEventMainThread(String tag) {
        // Any other string posted on the bus is ignored; putting the literal first also handles a
        // null tag.
        if ("SelectRecycleActivity".equals(tag)) {
            mPresenter.getRecyclableAltGames(pagination, "", "");
        }
    }

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo info) {
        // A null list and an empty list both lead to the empty state; the adapter is cleared
        // either way, so rows from an earlier load are not kept.
        if (info.getList() != null && info.getList().size() > 0) {
            adapter.clearData();
            adapter.addAllData(info.getList());
            loading.showContent();
        } else {
            adapter.clearData();
            loading.showEmpty();
        }
    }

    @Override
    public void getRecyclableAltGamesFail() {
        // The adapter is not cleared here, so rows from an earlier load stay in it behind the
        // empty state.
        loading.showEmpty();
    }

    /**
     * These contract callbacks do nothing in this activity.
     */
    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo info) {
    }

    @Override
    public void getRecyclableAltsFail() {
    }

    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo info) {
    }

    @Override
    public void getRecycledAltsFail() {
    }

    @OnClick({R.id.tv_recyclable, R.id.tv_recycled, R.id.tv_redeem, R.id.tv_redeemed, R.id.tv_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recyclable:
            case R.id.tv_recycled:
                // One flag drives both tabs. For example, tapping tv_recycled gives recycled =
                // true, which deselects tv_recyclable, hides the loading and list area and shows
                // llRecycled.
                boolean recycled = view.getId() == R.id.tv_recycled;
                tvRecyclable.setSelected(!recycled);
                tvRecycled.setSelected(recycled);
                loading.setVisibility(recycled ? View.GONE : View.VISIBLE);
                llRecycled.setVisibility(recycled ? View.VISIBLE : View.GONE);
                break;
            default:
                // Maps the pager tabs to pages: tv_redeem gives 0, tv_redeemed gives 1, and
                // anything else, which here can only be tv_expired, gives 2.
                int page = view.getId() == R.id.tv_redeem ? 0 : view.getId() == R.id.tv_redeemed ? 1 : 2;
                tvRedeem.setSelected(page == 0);
                tvRedeemed.setSelected(page == 1);
                tvExpired.setSelected(page == 2);
                viewPage.setCurrentItem(page);
                break;
        }
    }
}
