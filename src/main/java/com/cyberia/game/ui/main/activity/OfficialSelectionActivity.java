/*
 * Shows a paged, filterable and sortable list of trade listings, and opens a detail screen when a
 * row is tapped. The filter, sort and search fields are shared state: every entry point writes
 * into them and then calls loadData, which passes them all to the presenter. Those entry points
 * are the keyboard search action, the search buttons, the sort popup, the filter dialog callback,
 * pull-to-refresh, load-more and the Integer event. Most of them first reset pagination.page to 1,
 * and getTradeListSuccess uses that page to decide between replacing and appending rows. The
 * search box, search button and sort controls exist twice, once in operateParent and once in
 * floatParent, and shuruk carries the typed text between the two boxes as the scroll position
 * swaps them.
 */
package com.cyberia.game.ui.main.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.fragment.OffSetctionDialogFragment;
import com.cyberia.game.ui.main.adapter.OfficialSelectionAdapter;
import com.cyberia.game.ui.main.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * 交易列表的activity
 */

public class OfficialSelectionActivity extends BaseActivity<TradeListPresenter> implements AdapterView.OnItemClickListener, TradeListContract.View, GametopsCallBack {

    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tradeListView)
    ListView tradeListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.near_parent)
    LinearLayout nearParent;
    @BindView(R.id.near_parent1)
    LinearLayout nearParent1;
    @BindView(R.id.near_hint_text)
    TextView nearHintText;
    @BindView(R.id.near_hint_text1)
    TextView nearHintText1;

    /**
     * A second copy of the search and sort bar; the scroll listener shows it only while
     * operateParent is scrolled out of view.
     */
    @BindView(R.id.float_parent)
    LinearLayout floatParent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_diansou)
    LinearLayout ll_diansou;
    @BindView(R.id.ll_diansou1)
    LinearLayout ll_diansou1;

    @BindView(R.id.content_parent)
    RelativeLayout contentParent;

    /**
     * The paging cursor shared by every request, created in initView as new Pagination(1, 10);
     * searches, sort choices, refresh and the Integer event reset its page to 1, and load-more
     * increments it.
     */
    Pagination pagination;
    TradeAdapter tradeAdapter;
    /**
     * The last successful response, kept so load-more can read its paginated more flag; it stays
     * null until the first success arrives.
     */
    TradeInfo tradeInfo;

    @BindView(R.id.game_type_parent1)
    LinearLayout game_type_parent1;

    @BindView(R.id.et_sou)
    EditText et_sou;
    @BindView(R.id.et_sou1)
    EditText et_sou1;

    @BindView(R.id.operate_parent)
    LinearLayout operateParent;

    @BindView(R.id.back_img)
    TextView back_img;

    /**
     * The filter and sort state sent by loadData on every request; empty strings are passed to the
     * presenter as they are.
     */
    private String searchContent = "";
    private String searchType = "";
    private String sortType = "";
    private String gameDeviceType = "1";
    private String gameSpeciesType = "";
    /**
     * Built by getCallBack as the low bound, a dash and the high bound, or cleared when both
     * bounds are empty.
     */
    private String trade_price_range = "";
    private String zuiGao = "";
    private String zuiDi = "";
    private String game_classify_id = "";
    /**
     * Holds the latest text typed in either search box, so the scroll listener can copy it into
     * whichever box becomes visible.
     */
    private String shuruk = "";

    /**
     * Reused on every scroll: it is filled with the scroll view's hit rect and then handed to
     * getLocalVisibleRect, which overwrites it.
     */
    Rect visibleRect = new Rect();

    OfficialSelectionAdapter officialSelectionAdapter;

    @BindView(R.id.im_xiala)
    ImageView im_xiala;

    @BindView(R.id.im_xiala1)
    ImageView im_xiala1;

    @Override
    public int getLayoutId() {
        return R.layout.act_official_selection;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        new Handler();
        // Registering lets both onEventMainThread methods receive posted events; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);

        try {
            // Any exception thrown while attaching the scroll listener is swallowed, so the list
            // setup below still runs.
            if (DeviceUtil.isLollipop()) {
                nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Both boxes lose focus on every scroll, so neither keeps the cursor while
                        // the bars swap; getLocalVisibleRect returns true while any part of
                        // operateParent is on screen.
                        nestedScrollView.getHitRect(visibleRect);
                        et_sou1.clearFocus();
                        et_sou.clearFocus();
                        // Whichever bar is visible gets shuruk written into its box, so both boxes
                        // keep the same text. Setting the text fires that box's watcher, which
                        // writes back the same value.
                        if (operateParent.getLocalVisibleRect(visibleRect)) {
                            floatParent.setVisibility(View.GONE);
                            et_sou.setText(shuruk);
                        } else {
                            floatParent.setVisibility(View.VISIBLE);
                            et_sou1.setText(shuruk);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }

        tradeListView.setOnItemClickListener(this);
        // Paging starts at page 1, and the first load runs with check false.
        pagination = new Pagination(1, 10);
        tradeAdapter = new TradeAdapter(mContext);
        tradeListView.setAdapter(tradeAdapter);
        loadData(false);

        et_sou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers write the same field, so shuruk always holds the text of the box
                // edited last.
                shuruk = s.toString();
            }
        });
        et_sou1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                shuruk = s.toString();
            }
        });

        et_sou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling continues. The box that fired is recorded so later sort and
                // filter changes reread that same box.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    useFirstSearchBox = true;
                    searchContent = et_sou.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou);
                    searchEvent();
                    return true;
                } else {
                    return false;
                }
            }
        });

        et_sou1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    useFirstSearchBox = false;
                    searchContent = et_sou1.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou1);
                    searchEvent();
                    return true;
                }
                return false;
            }
        });
        // Attaches the pull-to-refresh and load-more handlers after the first load has been
        // requested.
        ToRefresh();
    }

    /**
     * True when et_sou, the box filled while operateParent is visible, was last used to search,
     * and false for et_sou1. getCallBack and the sort options read it to pick which box's text
     * becomes searchContent.
     */
    boolean useFirstSearchBox = true;

    /**
     * Sends the current price range, classify id, search text, sort and device filters and
     * pagination to the presenter, with fixed values in the other slots. The check flag is passed
     * straight through: true from searches, sort choices and the Integer event, false from the
     * first load, the filter callback, refresh and load-more. Results arrive through
     * getTradeListSuccess or getTradeListFail.
     */
    private void loadData(boolean check) {
        mPresenter.getTradeList(check, "", trade_price_range, game_classify_id, "1", "", "", "", searchContent, searchType, sortType, gameDeviceType, gameSpeciesType, pagination);


    }

    private void searchEvent() {
        // Resetting to page 1 makes getTradeListSuccess clear the old rows instead of appending to
        // them.
        pagination.page = 1;
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Integer i) {
        // An Integer event of 1 reloads from the first page; any other value is ignored.
        if (i == 1) {
            pagination.page = 1;
            loadData(true);
        }
    }

    public void onEventMainThread(String favouriteId) {
        // A String event is treated as an item id and removes that row from the adapter without
        // reloading.
        tradeAdapter.removeItemById(favouriteId);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to AccountListBean, and its trade id and game name open the
        // detail screen.
        TradeInfo.AccountListBean bean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, bean.getTrade_id(), bean.getGame_name());
    }

    @Override
    public void getTradeListSuccess(TradeInfo tradeInfo) {
        // Only a first-page result clears the adapter and swaps the empty view against the list;
        // later pages just append. For example, page 1 with zero accounts shows noDataView and
        // hides the list, while page 3 with zero accounts appends nothing and changes no
        // visibility.
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            noDataView.setVisibility(((tradeInfo.getAccount_list() != null)
                    && (tradeInfo.getAccount_list().size() != 0)) ? View.GONE : View.VISIBLE);
            tradeListView.setVisibility(((tradeInfo.getAccount_list() != null)
                    && (tradeInfo.getAccount_list().size() != 0)) ? View.VISIBLE : View.GONE);
        }
        tradeAdapter.addData(tradeInfo.getAccount_list());
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        loading.showContent();
        // Stored after the append so the next load-more reads the more flag of the newest page.
        this.tradeInfo = tradeInfo;
    }

    @Override
    public void getTradeListFail() {
        // On failure the loading layout still switches to content, and rows already shown stay in
        // place.
        loading.showContent();
    }

    @Override
    public void getOffcialSelctSuccess(TradeInfo tradeInfo) {
        if (pagination.page == 1) {
            officialSelectionAdapter.clearData();
        }
        officialSelectionAdapter.addData(tradeInfo.getFeatured_list());
    }

    @Override
    public void getOffcialSelctFail() {

    }

    @Override
    public void getCallBack(String gametype, String from, String zuiDi, String zuiGao, String gameId) {
        // The range is only rebuilt when both bounds are non-empty. For example, "10" and "50"
        // give "10-50". If both bounds are empty, the range is cleared. If only one bound is
        // empty, the previous range is kept while zuiDi and zuiGao are still overwritten below.
        if (!TextUtils.isEmpty(zuiDi) && !TextUtils.isEmpty(zuiGao)) {
            trade_price_range = zuiDi + "-" + zuiGao;
        } else if (TextUtils.isEmpty(zuiDi) && TextUtils.isEmpty(zuiGao)) {
            trade_price_range = "";
        }
        this.zuiGao = zuiGao;
        this.zuiDi = zuiDi;
        // The callback's values replace the game filters, and the text of the box last used to
        // search is read again, so typed but unsubmitted text also applies to this load.
        game_classify_id = gameId;
        this.gameSpeciesType = gametype;
        this.gameDeviceType = from;
        if (useFirstSearchBox) {
            searchContent = et_sou.getText().toString().trim();
        } else {
            searchContent = et_sou1.getText().toString().trim();
        }
        loadData(false);
    }

    @OnClick({R.id.back_img, R.id.game_type_parent, R.id.game_type_parent1, R.id.ll_diansou, R.id.ll_diansou1, R.id.near_parent, R.id.near_parent1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // Each search button mirrors the matching keyboard action: it records which box was
            // used, resets to page 1 and reloads with check true.
            case R.id.ll_diansou:
                useFirstSearchBox = true;
                pagination.page = 1;
                searchContent = et_sou.getText().toString().trim();
                loadData(true);
                break;
            case R.id.ll_diansou1:
                useFirstSearchBox = false;
                pagination.page = 1;
                searchContent = et_sou1.getText().toString().trim();
                loadData(true);
                break;
            // Both filter buttons open the same dialog, seeded with the current price bounds,
            // classify id, species type and device type.
            case R.id.game_type_parent:
                OffSetctionDialogFragment offSetctionDialogFragment = new OffSetctionDialogFragment();
                offSetctionDialogFragment.setDjjType(zuiGao, zuiDi, game_classify_id, gameSpeciesType, gameDeviceType);
                offSetctionDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.game_type_parent1:
                OffSetctionDialogFragment offSetctionDialogFragment1 = new OffSetctionDialogFragment();
                offSetctionDialogFragment1.setDjjType(zuiGao, zuiDi, game_classify_id, gameSpeciesType, gameDeviceType);
                offSetctionDialogFragment1.show(getSupportFragmentManager(), "");

                break;
            // The flag only chooses the popup's anchor: im_xiala for the operateParent bar,
            // im_xiala1 for the floating bar.
            case R.id.near_parent:
                showTypeDialog(true);
                break;
            case R.id.near_parent1:
                showTypeDialog(false);
                break;
        }
    }

    /**
     * Builds a sort popup whose four options set sortType to publish, effective, asc or desc.
     * Picking one updates both hint labels and the selection marks, rereads the active search box
     * and reloads from page 1 before dismissing.
     */
    private void showTypeDialog(boolean nomal) {
        new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.zxfbs, null);
        TextView tv_zuixin = view.findViewById(R.id.tv_zuixin);
        TextView tv_xjbg = view.findViewById(R.id.tv_xjbg);
        TextView tv_jgsx = view.findViewById(R.id.tv_jgsx);
        TextView tv_jgjx = view.findViewById(R.id.tv_jgjx);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside close the popup, and that also
        // runs the dismiss listener that restores the window alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The first option is marked before the switch, so an empty sortType, which matches no
        // case, still shows the first option as chosen.
        tv_zuixin.setSelected(true);
        switch (sortType) {
            case "publish":
                tv_zuixin.setSelected(true);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                break;
            case "effective":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(true);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                break;
            case "asc":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(true);
                tv_jgjx.setSelected(false);
                break;
            case "desc":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(true);
                break;
        }
        // The four handlers differ only in their sortType value and hint string; each one sets all
        // four marks, so exactly one option stays selected.
        tv_zuixin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "publish";
                nearHintText.setText(getString(R.string.gyzxfb));
                nearHintText1.setText(getString(R.string.gyzxfb));
                tv_zuixin.setSelected(true);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                if (useFirstSearchBox) {
                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_xjbg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "effective";
                nearHintText.setText(getString(R.string.gyxjbg));
                nearHintText1.setText(getString(R.string.gyxjbg));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(true);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                if (useFirstSearchBox) {
                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_jgsx.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "asc";
                nearHintText.setText(getString(R.string.gyjgsx));
                nearHintText1.setText(getString(R.string.gyjgsx));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(true);
                tv_jgjx.setSelected(false);
                if (useFirstSearchBox) {
                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_jgjx.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "desc";
                nearHintText.setText(getString(R.string.gyjgjx));
                nearHintText1.setText(getString(R.string.gyjgjx));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(true);
                if (useFirstSearchBox) {
                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        // Restores full window opacity whenever the popup closes, whether by a choice or by an
        // outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });
        // Dims the activity window to half opacity while the popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // The popup drops below the chosen arrow image, shifted horizontally by the same fixed x
        // offset in both cases.
        if (nomal) {
            popupWindow.showAsDropDown(im_xiala, -98, 0);
        } else {
            popupWindow.showAsDropDown(im_xiala1, -98, 0);
        }

    }

    public void ToRefresh() {
        // Turns on auto load-more, so reaching the bottom triggers the load-more handler below.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and the refresh indicator is closed right away
                // instead of waiting for the response.
                pagination.page = 1;
                loadData(false);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Load-more advances only when the last response reports more as 1; otherwise
                    // the footer shows that there is no more data. For example, after page 2
                    // arrives with more equal to 1, the next pull requests page 3. If tradeInfo is
                    // still null or lacks paging data, the exception lands in the catch, which
                    // ends load-more as failed.
                    if (tradeInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData(false);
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

    @Override
    protected void onResume() {
        // Each time the screen resumes, a browse record is sent with these two keys.
        super.onResume();
        //浏览记录
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "trade");
    }

}
