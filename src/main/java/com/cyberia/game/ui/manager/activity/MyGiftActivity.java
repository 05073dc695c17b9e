/*
 * Shows the member's gifts as a paged, searchable list. Every load goes through the presenter's
 * getGiftList with the current searchKeyword and the shared pagination, and results come back
 * through getGiftListSuccess or getGiftListFail. Refresh, search submit and each text change reset
 * the page to 1, which makes getGiftListSuccess clear the adapter. Load-more advances the page and
 * appends. The last response is kept in giftInfo so load-more can read whether another page
 * exists.
 */
package com.cyberia.game.ui.manager.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.adapter.MyGiftAdapter;
import com.cyberia.game.ui.manager.contract.MyGiftContract;
import com.cyberia.game.ui.manager.presenter.MyGiftPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyGiftActivity extends BaseActivity<MyGiftPresenter>
        implements TextWatcher, MyGiftContract.View, AdapterView.OnItemClickListener {

    /**
     * Not bound by ButterKnife: it lives in the list header and is assigned in initHeaderView.
     */
    EditText searchEdit;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared by every request: page is changed in place and the page size stays 10.
     */
    Pagination pagination;
    MyGiftAdapter adapter;
    /**
     * Last successful response; null until the first one arrives.
     */
    MyGiftInfo giftInfo;
    String searchKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_my_gift;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yywdlb), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        loading.setEmptyText("暂无礼包，快去游戏详情页领取吧~");
        loading.setEmptyImage(R.mipmap.empty_libao);
        pagination = new Pagination(1, 10);
        adapter = new MyGiftAdapter(mContext);
        fullListView.setAdapter(adapter);
        fullListView.setOnItemClickListener(this);
        mPresenter.getGiftList(searchKeyword, pagination);
        initHeaderView();
        ToRefresh();
    }

    private void initHeaderView() {
        // The header takes list position 0, which is why onItemClick subtracts one from the
        // position.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.menu_three_header_view, null);
        searchEdit = (EditText) headerView.findViewById(R.id.home_search_edit);
        fullListView.addHeaderView(headerView);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘并搜索
                    KeyBordUtil.hideSoftKeyboard(searchEdit);
                    searchKeyword = searchEdit.getText().toString().trim();
                    // Resetting to page 1 makes getGiftListSuccess clear the old results instead
                    // of appending to them.
                    pagination.page = 1;
                    mPresenter.getGiftList(searchKeyword, pagination);
                    return true;
                }
                return false;
            }
        });
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                mPresenter.getGiftList(searchKeyword, pagination);
                // The refresh indicator closes as soon as the request is issued, not when the new
                // page arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more value of 1 means another page can be fetched. If no page has loaded
                    // yet, giftInfo is null, the exception is caught and the load-more is reported
                    // as failed.
                    if (giftInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getGiftList(searchKeyword, pagination);
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception ex) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so each keystroke, including clearing the field, requests page 1 for
        // the new keyword.
        searchKeyword = s.toString().trim();
        pagination.page = 1;
        mPresenter.getGiftList(searchKeyword, pagination);
    }

    @Override
    public void getGiftListFail() {
        loading.showEmpty();
    }

    @Override
    public void getGiftListSuccess(MyGiftInfo giftInfo) {
        // Only a first-page result chooses between the content and empty states; later pages just
        // append, so an empty later page leaves the list as it is.
        if (pagination.page == 1) {
            adapter.clearData();
            if (null != giftInfo.getGift_list() && giftInfo.getGift_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.giftInfo = giftInfo;
        adapter.addData(giftInfo.getGift_list());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts the header view, so list position 1 is adapter item 0.
        MyGiftInfo.GiftListBean gift = (MyGiftInfo.GiftListBean) adapter.getItem(position - 1);
        GiftDetailActivity.startAction(mContext, gift.getGift_id(), gift.getGift_name(), true);
    }
}
