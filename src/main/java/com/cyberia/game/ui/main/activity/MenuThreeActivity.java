/*
 * Lists gifts in a pull-to-refresh list with a search box in its header, and loads pages through
 * the presenter. Every request shares one Pagination object and the keyword field. Typing, the
 * keyboard search action and pull-down all reset the page to 1 and request again, while pull-up
 * moves to the next page. On success, page 1 replaces the list and later pages extend it.
 */
package com.cyberia.game.ui.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GiftAdapter;
import com.cyberia.game.ui.main.contract.MenuThreeContract;
import com.cyberia.game.ui.main.presenter.MenuThreePresenter;
import com.cyberia.game.ui.manager.activity.GiftDetailActivity;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MenuThreeActivity extends BaseActivity<MenuThreePresenter>
        implements TextWatcher, MenuThreeContract.View, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    EditText searchEdit;
    @BindView(R.id.fullListView)
    FullListView fullListView;

    Pagination pagination;

    GiftAdapter giftAdapter;
    ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.act_menu_three;
    }

    /**
     * Needs listView to be set first, since the header is added to it, so initView calls this only
     * after building the list.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.menu_three_header_view, null);
        searchEdit = (EditText) headerView.findViewById(R.id.home_search_edit);

        listView.addHeaderView(headerView);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyBordUtil.hideSoftKeyboard(MenuThreeActivity.this.searchEdit);

                    // The search action hides the keyboard, then requests the current trimmed text
                    // from page 1.
                    keyword = searchEdit.getText().toString().trim();
                    pagination.page = 1;
                    mPresenter.getGiftList(keyword, pagination);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void getGiftListFail() {
        this.fullListView.getPullListView().onRefreshComplete();
    }

    @Override
    public void getGiftListSuccess(GiftInfo giftInfo) {
        this.fullListView.getPullListView().onRefreshComplete();
        // Page 1 means a fresh query, so the old rows are dropped before adding. Any higher page
        // appends; for example, after two pull-ups the page is 3 and the new rows follow the
        // existing ones.
        if (pagination.page == 1) {
            giftAdapter.clearData();
        }
        giftAdapter.addData(giftInfo.getGift_list());
    }


    String keyword = "";

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, deletions included, restarts from page 1 with the trimmed text.
        keyword = s.toString().trim();

        pagination.page = 1;
        mPresenter.getGiftList(keyword, pagination);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void initView() {

        // Created before the first request and before any listener can fire, because every handler
        // here reads or writes its page.
        pagination = new Pagination(1, 10);

        // BOTH turns on pull-down and pull-up, which call onPullDownToRefresh and
        // onPullUpToRefresh.
        fullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        listView = fullListView.getPullListView().getRefreshableView();
        giftAdapter = new GiftAdapter(mContext);
        listView.setAdapter(giftAdapter);
        fullListView.getPullListView().setOnRefreshListener(this);
        fullListView.getPullListView().setOnItemClickListener(this);

        mPresenter.getGiftList(keyword, pagination);


        initHeaderView();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The adapter is cleared at once as well as on success, so the list stays empty while the
        // request runs.
        giftAdapter.clearData();
        pagination.page = 1;
        mPresenter.getGiftList(keyword, pagination);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pagination.page++;
        mPresenter.getGiftList(keyword,pagination);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts the header rows in front of the adapter's items, so two is subtracted:
        // position 2 maps to adapter item 0.
        GiftInfo.GiftListBean listBean = (GiftInfo.GiftListBean) giftAdapter.getItem(position-2);
        GiftDetailActivity.startAction(mContext,
                listBean.getGift_id(),
                listBean.getGift_name(),
                false);
    }
}
