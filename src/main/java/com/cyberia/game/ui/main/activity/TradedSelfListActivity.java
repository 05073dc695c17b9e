/*
 * Holds two fragments in a ViewPagerFixed under four tab TextViews. initView builds both
 * fragments, gives them to a FragmentAdapter and marks the first tab selected. A tab click moves
 * the pager and, for the first three tabs, also tells allFragment which type to show through
 * settype. selectTab keeps exactly one tab selected.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.TradingRecordAllFragment;
import com.cyberia.game.ui.fragment.TradingRecordSubmitFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;

/**
 * 交易记录: page 0 lists all, bought or sold trades (TradingRecordAllFragment types "1", "2", "4"),
 * page 1 the member's own listings in review, rejected or on sale (TradingRecordSubmitFragment).
 */
public class TradedSelfListActivity extends BaseActivity {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_bought)
    TextView tvBought;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.tv_selling)
    TextView tvSelling;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    /**
     * Kept as fields so tab clicks can call settype on the same instance the pager shows.
     */
    TradingRecordAllFragment allFragment;
    TradingRecordSubmitFragment submitFragment;

    @Override
    public int getLayoutId() {
        return R.layout.act_traded_self_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.trade_records), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        allFragment = new TradingRecordAllFragment();
        submitFragment = new TradingRecordSubmitFragment();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(submitFragment);
        // Fragment order fixes the pages: index 0 is allFragment and index 1 is submitFragment, as
        // setCurrentItem below relies on.
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Only the tab is marked here. allFragment gets no settype call at start.
        selectTab(tvAll);
    }

    /**
     * Compares by reference, so passing a view that is none of the four leaves all four tabs
     * unselected.
     */
    private void selectTab(TextView tab) {
        tvAll.setSelected(tab == tvAll);
        tvBought.setSelected(tab == tvBought);
        tvSold.setSelected(tab == tvSold);
        tvSelling.setSelected(tab == tvSelling);
    }

    @OnClick({R.id.tv_all, R.id.tv_bought, R.id.tv_sold, R.id.tv_selling})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // The pager moves before the type is set, for all three tabs that share page 0.
                viewPage.setCurrentItem(0);
                allFragment.settype("1");
                break;
            case R.id.tv_bought:
                viewPage.setCurrentItem(0);
                allFragment.settype("2");
                break;
            case R.id.tv_sold:
                viewPage.setCurrentItem(0);
                allFragment.settype("4");
                break;
            case R.id.tv_selling:
                // This tab only switches to page 1. It calls settype on neither fragment.
                viewPage.setCurrentItem(1);
                break;
        }
        // The cast holds because only the four TextView tabs are bound to this method.
        selectTab((TextView) view);
    }
}
