/*
 * Shows a paged, searchable and filterable list of game accounts for trade, plus a horizontal
 * strip of featured items, and sends the page's buttons to login, verification and trade screens.
 * Search text, sort order, price range and game class are kept in fields. loadData passes these
 * fields to the presenter along with the shared Pagination. The presenter answers through
 * getTradeListSuccess, which fills the adapter, or getTradeListFail, which rolls the page back.
 * The search and sort bar exists twice, once inline and once floating; the scroll listener swaps
 * the two and keeps their text in step. Pull-to-refresh, load-more, EventBus events and filter
 * callbacks all either restart this one query or extend it.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.fragment.OffSetctionDialogFragment;
import com.cyberia.game.ui.main.adapter.OfficialSelectionAdapter;
import com.cyberia.game.ui.main.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易主页
 */
public class HomeTradeActivity   extends BaseActivity<TradeListPresenter> implements AdapterView.OnItemClickListener, TradeListContract.View, GametopsCallBack {

    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.tradeListView)
    ListView tradeListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    /**
     * Arrow images of the inline and floating bars; the sort popup is anchored under the arrow of
     * the bar that was tapped.
     */
    @BindView(R.id.im_xiala)
    ImageView im_xiala;
    @BindView(R.id.near_hint_text)
    TextView nearHintText;
    @BindView(R.id.im_xiala1)
    ImageView im_xiala1;
    @BindView(R.id.near_hint_text1)
    TextView nearHintText1;
    @BindView(R.id.near_parent)
    LinearLayout nearParent;
    @BindView(R.id.near_parent1)
    LinearLayout nearParent1;

    OfficialSelectionAdapter officialSelectionAdapter;
    @BindView(R.id.operate_parent)
    LinearLayout operateParent;
    TradeAdapter tradeAdapter;
    @BindView(R.id.rv_off)
    RecyclerView rv_off;
    @BindView(R.id.hs_view)
    HorizontalScrollView hs_view;
    /**
     * Inline search box; et_sou1 is its twin in the floating bar, and shuruk keeps both showing
     * the same text.
     */
    @BindView(R.id.et_sou)
    EditText et_sou;
    @BindView(R.id.et_sou1)
    EditText et_sou1;
    @BindView(R.id.ll_diansou)
    LinearLayout ll_diansou;
    @BindView(R.id.ll_diansou1)
    LinearLayout ll_diansou1;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Floating copy of the search, sort and filter bar, shown only while operateParent has
     * scrolled fully out of view.
     */
    @BindView(R.id.float_parent)
    LinearLayout floatParent;
    @BindView(R.id.trade_cjdt_parent)
    LinearLayout tradeCjdtParent;
    @BindView(R.id.trade_wymh_parent)
    LinearLayout tradeWymhParent;
    @BindView(R.id.trade_jyjl_parent)
    LinearLayout tradeJyjlParent;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.game_type_parent1)
    LinearLayout game_type_parent1;
    @BindView(R.id.ll_xhhs)
    LinearLayout ll_xhhs;
    @BindView(R.id.trade_lxkf_parent)
    LinearLayout tradeLxkfParent;
    @BindView(R.id.ll_gengduo)
    LinearLayout ll_gengduo;
    @BindView(R.id.ll_back)
    RelativeLayout ll_back;
    @BindView(R.id.ll_yhxy)
    LinearLayout ll_yhxy;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Query state sent with every list request; sortType is empty until the sort popup is used,
     * then one of publish, effective, asc or desc.
     */
    private String searchContent = "";
    private String searchType = "";
    private String sortType = "";
    /**
     * Device type sent with requests; it starts as "1" and is replaced only by the filter
     * callback.
     */
    private String gameDeviceType = "1";
    private String gameSpeciesType = "";
    /**
     * Price range as "low-high", or empty when either bound is missing; zuiDi and zuiGao keep the
     * two bounds apart so the filter dialog can be reopened with them.
     */
    private String trade_price_range = "";

    private String zuiGao = "";
    private String zuiDi = "";

    private String game_classify_id = "";
    /**
     * Latest text typed into either search box, copied into whichever box becomes the visible one
     * on scroll.
     */
    private String shuruk = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Shared by the trade list and the featured strip; page is reset to 1 for every new query and
     * raised by load-more.
     */
    Pagination pagination;
    /**
     * Last successful page answer; load-more reads its paginated flag to decide whether another
     * page exists.
     */
    TradeInfo tradeInfo;
    /**
     * True when the last search came from the inline box, false when it came from the floating
     * one; sort and filter changes re-read the query from that box.
     */
    boolean useTopSearch = true;
    /**
     * Scratch rect for the scroll listener; each visibility check overwrites its contents.
     */
    Rect hitRect = new Rect();


    /**
     * @describe 加载交易列表
     */
    private void loadData(boolean isRefresh) {
        // A new query (page 1) drops the last answer, so a load-more waits for this query's first
        // page instead of asking for page 2 of the old one.
        if (pagination.page == 1) {
            tradeInfo = null;
        }
        // Sends every current filter field with the shared Pagination. The answer comes later in
        // getTradeListSuccess or getTradeListFail, so the request uses the values the fields hold
        // at this call.
        mPresenter.getTradeList(isRefresh, "", trade_price_range, game_classify_id,"", "","", "", searchContent, searchType, sortType,gameDeviceType,gameSpeciesType, pagination);
    }

    /**
     * Restarts the query from page 1 with the searchContent the caller has already set.
     */
    private void searchEvent() {
        pagination.page = 1;
        loadData(false);
    }

    /**
     * @describe 排序方式弹框
     */
    private void showTypeDialog(boolean isTop) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View dialogView = View.inflate(this, R.layout.zxfbs, null);
        TextView tv_zuixin = dialogView.findViewById(R.id.tv_zuixin);
        TextView tv_xjbg = dialogView.findViewById(R.id.tv_xjbg);
        TextView tv_jgsx = dialogView.findViewById(R.id.tv_jgsx);
        TextView tv_jgjx = dialogView.findViewById(R.id.tv_jgjx);
        // Focusable and outside-touchable, so a tap outside it or the back key closes it, which
        // runs the dismiss listener below.
        PopupWindow   popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Default highlight for an empty sortType: no case below matches "", so the newest option
        // stays selected.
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
        // All four options follow the same steps: store the sort key, show its label on both bars,
        // re-read the query from the box last searched, reset to page 1, reload, then close.
        tv_zuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortType = "publish";
                nearHintText.setText(getString(R.string.gyzxfb));
                nearHintText1.setText(getString(R.string.gyzxfb));
                tv_zuixin.setSelected(true);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                if(useTopSearch){
                    searchContent =  et_sou.getText().toString().trim();
                }else{
                    searchContent =  et_sou1.getText().toString().trim();
                }
                // Page must be 1 before loadData so that the old answer is dropped and the adapter
                // is cleared when the new list arrives.
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_xjbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sortType = "effective";
                nearHintText.setText(getString(R.string.gyxjbg));
                nearHintText1.setText(getString(R.string.gyxjbg));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(true);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                if(useTopSearch){
                    searchContent =  et_sou.getText().toString().trim();
                }else{
                    searchContent =  et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });

        tv_jgsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sortType = "asc";
                nearHintText.setText(getString(R.string.gyjgsx));
                nearHintText1.setText(getString(R.string.gyjgsx));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(true);
                tv_jgjx.setSelected(false);
                if(useTopSearch){
                    searchContent =  et_sou.getText().toString().trim();
                }else{
                    searchContent =  et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_jgjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sortType = "desc";
                nearHintText.setText(getString(R.string.gyjgjx));
                nearHintText1.setText(getString(R.string.gyjgjx));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(true);
                if(useTopSearch){
                    searchContent =  et_sou.getText().toString().trim();
                }else{
                    searchContent =  et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        // Undoes the dimming set just below, however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复屏幕正常透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the whole window to half opacity while the popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f; //0.0-1.0
        getWindow().setAttributes(lp);
        // Anchors the popup under the arrow of the tapped bar, shifted 98 pixels to the left.
        if (isTop) {
            popupWindow.showAsDropDown(im_xiala, -98, 0);
        } else {
            popupWindow.showAsDropDown(im_xiala1, -98, 0);
        }
    }
    /**
     * Starts the page from any Context. NEW_TASK allows starting from a non-activity context, and
     * CLEAR_TOP finishes any activities above an existing instance in the task.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, HomeTradeActivity.class);
        intent.setFlags(  Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public void getTradeListSuccess(TradeInfo tradeInfo) {
        // A first-page answer replaces the rows and chooses between the empty view and the list;
        // later pages only append. Example: a new search with no hits clears the rows and shows
        // noDataView.
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            noDataView.setVisibility(tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() == 0 ? View.VISIBLE : View.GONE);
            tradeListView.setVisibility(tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() == 0 ? View.GONE : View.VISIBLE);;
        }
        // Stored for load-more, which checks its paginated more flag before asking for the next
        // page.
        this.tradeInfo = tradeInfo;
        tradeAdapter.addData(tradeInfo.getAccount_list());
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        // Switches the loading layout to its content after every successful page.
        loading.showContent();
    }

    @Override
    public void getTradeListFail() {
        // A failed load-more gives back its page so the next load-more asks for it again.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh restarts at page 1 and hides the end-of-list footer; the spinner is
        // stopped at once, not when the answer arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagination.page = 1;
                loadData(false);
                ll_bottom.setVisibility(View.GONE);
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // tradeInfo is null until the first page of the current query arrives, so an early
                // load-more throws here and is finished as failed instead of asking for a page.
                try {
                    // A more value of 1 means another page exists, so page goes up by one and
                    // loads, e.g. page 2 becomes 3; any other value shows the ll_bottom footer
                    // instead.
                    if (tradeInfo.getPaginated().getMore() == 1) {
                        ll_bottom.setVisibility(View.GONE);
                        pagination.page++;
                        loadData(false);
                        refreshlayout.finishLoadMore(true);
                    } else {
                        ll_bottom.setVisibility(View.VISIBLE);
                        refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Needs API 23 because View.setOnScrollChangeListener was added at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {

        // The privacy link row appears only when DataUtil.android_store_code returns true.
        if (DataUtil.android_store_code(mContext)) {
            ll_yhxy.setVisibility(View.VISIBLE);
        } else {
            ll_yhxy.setVisibility(View.GONE);
        }
        // Sends a page-view analytics event carrying age, sex, level and username taken from
        // Constants.
        Map<String, Object> examplefeel = new HashMap<>();
        examplefeel.put("age1", String.valueOf(Constants.age));
        examplefeel.put("sex", Constants.sex);
        examplefeel.put("level", Constants.level);
        examplefeel.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseAccountTransactionPage", examplefeel);
       final Handler mHandler = new Handler();

        // Registered here and unregistered in onDestroy; registering before the post at the end of
        // this method lets this activity receive its own Integer event.
        EventBus.getDefault().register(this);
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {//取消第一个点击控件的焦点

            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                // getLocalVisibleRect overwrites hitRect and returns false once operateParent is
                // fully scrolled off, which is when the floating bar takes over.
                nestedScrollView.getHitRect(hitRect);
                et_sou1.clearFocus();
                et_sou.clearFocus();
                if (operateParent.getLocalVisibleRect(hitRect)) {
                         floatParent.setVisibility(View.GONE);
                        // The box that becomes visible is given the shared text, so a query typed
                        // in one bar shows up in the other.
                        et_sou.setText(shuruk);
                } else {
                    floatParent.setVisibility(View.VISIBLE);
                    et_sou1.setText(shuruk);
                }
            }
        });
        tradeListView.setOnItemClickListener(this);
        // Built before the first requests below, since loadData, the refresh listeners and both
        // success callbacks read pagination.page.
        pagination = new Pagination(1, 10);
        tradeAdapter = new TradeAdapter(mContext);
        tradeListView.setAdapter(tradeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_off.setLayoutManager(layoutManager);
        officialSelectionAdapter = new OfficialSelectionAdapter(this);
        rv_off.setAdapter(officialSelectionAdapter);
        // The featured strip and the trade list are both requested at start with page 1.
        mPresenter.getOffcialSelct(false,"", "", "", "", searchContent, searchType, sortType,gameDeviceType,gameSpeciesType, pagination);
        loadData(false);
        // Both watchers copy every edit into shuruk; the setText calls in the scroll listener also
        // pass through here, carrying the same text.
        et_sou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 shuruk =editable.toString();
            }
        });
        et_sou1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                shuruk =editable.toString();
            }
        });
        // Search key on the inline box: marks it as the query source, hides the keyboard and
        // restarts at page 1; other actions return false so the system handles them.
        et_sou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    useTopSearch = true;
                    searchContent =  et_sou.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou);
                    searchEvent();
                    return true;
                }
                return false;
            }
        });
        // Same as the inline box, but this makes the floating box the query source.
        et_sou1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    useTopSearch = false;
                    searchContent =  et_sou1.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou1);
                    searchEvent();
                    result = true;
                }
                return result;

            }
        });
        // Set after pagination exists, because both listeners read and change it.
        ToRefresh();
        // The back row is hidden when the callback answers 1 and shown for any other value.
        DataRequestUtil.getInstance(mContext).getApption(new AppTionCallBack() {
            @Override
            public void getCallBack(int data) {
                if (1 == data) {
                    ll_back.setVisibility(View.GONE);
                } else {
                    ll_back.setVisibility(View.VISIBLE);
                }
            }
        });
        // Also delivered to this activity's Integer handler, where only 1 causes a reload, so
        // posting 16 does not reload this list.
        EventBus.getDefault().post(16);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Applies a filter choice. The third and fourth arguments are the low and high price: "100"
     * and "500" give trade_price_range "100-500", zuiDi "100" and zuiGao "500". If either is
     * empty, the range is cleared. Class, species and device type are copied as given, the query
     * is re-read from the last used box, and the list restarts at page 1.
     */
    @Override
    public void getCallBack(String game_classify_type,String zu,String game_type,String id,String game_clas) {

        if (!TextUtils.isEmpty(game_type) && !TextUtils.isEmpty(id)){
            trade_price_range =game_type+"-"+id;
            zuiGao = id;
            zuiDi = game_type;
        }else{
            zuiGao = "";
            zuiDi = "";
            trade_price_range = "";
        }
        game_classify_id = game_clas;
        gameSpeciesType = game_classify_type;
        gameDeviceType = zu;
        if(useTopSearch){
            searchContent =  et_sou.getText().toString().trim();
        }else{
            searchContent =  et_sou1.getText().toString().trim();
        }
        pagination.page = 1;
        loadData(false);
    }

    /**
     * Shares pagination with the trade list, so the strip is cleared only when that page is 1; it
     * is requested once, at start, with page 1.
     */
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

    /**
     * Main-thread EventBus handler: a String event is taken as a trade id, and its row is removed
     * from the list without a reload.
     */
    public void onEventMainThread(String accountTrade_id) {
        tradeAdapter.removeItemById(accountTrade_id);
    }
    /**
     * An Integer event of 1 reloads from page 1; any other value, such as the 16 posted in
     * initView, is ignored.
     */
    public void onEventMainThread(    Integer value) {
        if (value == 1) {
            pagination.page = 1;
            loadData(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows come from tradeAdapter, so the item is cast to AccountListBean, and its trade id
        // and game name open the detail page.
        TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
    }

    @Override
    public int getLayoutId() {

        return R.layout.act_home_trade;
    }
    /**
     * Records a browse task each time the page comes to the front, not only when it is first
     * opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI","trade");
    }

    /**
     * One handler for all bar, menu and back clicks, dispatched on the view id.
     */
    @OnClick({R.id.ll_xhhs, R.id.trade_cjdt_parent, R.id.trade_wymh_parent, R.id.trade_jyjl_parent,
            R.id.near_parent, R.id.near_parent1, R.id.game_type_parent,
            R.id.game_type_parent1, R.id.ll_gengduo, R.id.ll_diansou, R.id.ll_diansou1, R.id.trade_lxkf_parent, R.id.ll_yhxy, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xhhs:
                // Opening the recycling page requires, in order, login, a bound phone, then both
                // an identity card and a real name; the first missing step opens its own screen.
                if (DataUtil.isLogin(mContext)) {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        showShortToast(getString(R.string.gyqrshssj));
                        startActivity(BindPhoneActivity.class);
                    } else if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card()) || StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                        showShortToast(getString(R.string.gyqrshs));
                        startActivity(IdentityCardActivity.class);
                    } else {
                        startActivity(TrumpetRecyclingActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.trade_cjdt_parent:
                startActivity(TradeRequiredViewActivity.class);
                break;
            // The same three checks, in the same order, guard the sell-account form.
            case R.id.trade_wymh_parent:
                if (DataUtil.isLogin(mContext)) {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        showShortToast(getString(R.string.yyqxbdcnfb));
                        startActivity(BindPhoneActivity.class);
                    } else if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card()) || StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                        showShortToast("请先实名认证才能出售账号");
                        startActivity(IdentityCardActivity.class);
                    } else {
                        startActivity(TradeSubmitActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Trade records require only login.
            case R.id.trade_jyjl_parent:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(TradedSelfListActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.near_parent:
                showTypeDialog(true);
                break;
            case R.id.near_parent1:
                showTypeDialog(false);
                break;
            // Both filter buttons open the same dialog, seeded with the current bounds and types;
            // zuiGao is passed before zuiDi.
            case R.id.game_type_parent:
                OffSetctionDialogFragment  offSetctionDialogFragment = new OffSetctionDialogFragment();
                offSetctionDialogFragment.setDjjType(zuiGao,  zuiDi,  game_classify_id, gameSpeciesType,gameDeviceType);
                offSetctionDialogFragment.show(getSupportFragmentManager(),"");
                break;
            case R.id.game_type_parent1:
                OffSetctionDialogFragment  offSetctionDialogFragment1 = new OffSetctionDialogFragment();
                offSetctionDialogFragment1.setDjjType(zuiGao,  zuiDi,  game_classify_id, gameSpeciesType,gameDeviceType);
                offSetctionDialogFragment1.show(getSupportFragmentManager(),"");
                break;
            case R.id.ll_gengduo:
                startActivity(OfficialSelectionActivity.class);
                break;
            // These search buttons act like the keyboard search key but leave the keyboard open
            // and pass true to loadData.
            case R.id.ll_diansou:
                useTopSearch = true;
                pagination.page = 1;
                searchContent =  et_sou.getText().toString().trim();
                loadData(true);
                break;
            case R.id.ll_diansou1:
                useTopSearch = false;
                pagination.page = 1;
                searchContent =  et_sou1.getText().toString().trim();
                loadData(true);
                break;
            case R.id.trade_lxkf_parent:
                startActivity(ServiceActivity.class);
                break;
            case R.id.ll_yhxy:
                AdWebViewActivity.startAction(mContext, "http://m.app.gamestore.example//public/web/agreement_android.html", "隐私政策");
                break;
            // Closes this page; the visibility of this row is set by the getApption callback in
            // initView.
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
