/*
 * Shows a list of trade records inside a LoadingLayout. initView sets the title with a back
 * action, sets the empty text and image, attaches a TradeAdapter, then asks DataRequestUtil once
 * for the list with type "1". The callback fills the adapter and shows content, or shows the empty
 * state. Tapping a row opens TradeDetailActivity for that row's trade.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.TradeListCallBack;
import com.cyberia.game.ui.main.adapter.TradeAdapter;
import com.cyberia.game.util.DataRequestUtil;

import ezy.ui.layout.LoadingLayout;

/**
 * 成交动态: the latest completed deals (trade_type 1) of all members.
 */
public class TradeRequiredViewActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tradeListView)
    ListView tradeListView;

    TradeAdapter tradeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_required;
    }

    @Override
    public void initView() {
        // The title's back action is an OnNoDoubleClickListener, so rapid repeated taps call
        // finish only once.
        showTitle(getString(R.string.trade_deal_news), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        tradeAdapter = new TradeAdapter(mContext);
        tradeListView.setAdapter(tradeAdapter);
        tradeListView.setOnItemClickListener(this);
        // The request is made once in initView. There is no refresh or paging, so the screen shows
        // whatever that single call returns.
        DataRequestUtil.getInstance(mContext).getTradedList("1", new TradeListCallBack() {
            @Override
            public void getCallBack(TradeInfo tradeInfo) {
                // A null and an empty account_list both lead to the empty state. Content is shown
                // only after the rows have been added.
                if (tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 0) {
                    tradeAdapter.addAllData(tradeInfo.getAccount_list());
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item is cast, so every row it holds must be an AccountListBean. The trade
        // id and game name go to the detail screen.
        TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
    }
}
