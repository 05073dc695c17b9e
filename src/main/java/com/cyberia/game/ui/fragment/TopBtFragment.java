/*
 * Shows a paged list of games in two modes chosen by selectedClassId, with a banner and category
 * list. The value "-1" is the featured mode: the banner is visible and the list holds featured
 * groups, which are saved through SPUtils so that refresh and category switches can redraw them
 * from the saved copy. Any other id shows ll_fenlei and a plain game list fetched from
 * GameCenterPresenter. Requests go out through mPresenter.getGameList with the shared pagination,
 * tab and sort fields. The presenter answers through getGameListSuccess or getGameListFail, which
 * replace or append rows and close the refresh layout's loading state. Two QuickItemBinder classes
 * draw the two row types in one BaseBinderAdapter.
 */
package com.cyberia.game.ui.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ClassifyListAdapter;
import com.cyberia.game.ui.main.adapter.HandPickAdapter;
import com.cyberia.game.ui.main.adapter.ImageAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.popup.NewTypeViewHolder;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of GameCenterContract, so the presenter's callbacks below are the only place
 * list data and classification data enter this fragment.
 */
public class TopBtFragment extends BaseNewsFragment<GameCenterPresenter>
        implements GameCenterContract.View {
    /**
     * Bound by hand in initView rather than by BindView, because it must exist before Load runs
     * and setupViewPager configures it.
     */
    BannerViewPager<GameInfo.BannerListBean, NewTypeViewHolder> bannerViewPager;//banner轮播
    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_fenlei)
    LinearLayout ll_fenlei;
    @BindView(R.id.lv_fl)
    ListView lv_fl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Shared by every request path; it is created in initView and replaced in setgameClassifyType,
     * and the refresh and load-more listeners read whatever instance is current.
     */
    Pagination pagination;
    /**
     * "-1" selects the featured mode with banner; setgameClassifyType and the item click swap it
     * with "0" when gameClassifyType is not 1.
     */
    String selectedClassId = "-1";
    /**
     * Sent with every request from this class except setgameClassifyType, which passes its own
     * sokemode argument and leaves this field unchanged.
     */
    int sortMode = 0;
    private int gameClassifyType = 1;
    /**
     * Holds both GameListBean and GameCateBean rows; the binder registered for each class in
     * initViews picks the layout per item.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();
    /**
     * The last successful response; load-more reads its paging flag, so it stays null until the
     * first success arrives.
     */
    GameInfo gameInfo;
    ClassifyListAdapter classifyAdapter;
    /**
     * Rebuilt on each classification response; it holds the featured entry followed by the
     * sub-classifications.
     */
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyList = new ArrayList<>();

    /**
     * Scrolls the outer NestedScrollView back to its top, the same jump the category click does
     * after switching lists.
     */
    public void Istop() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbt;
    }

    /**
     * Both branches send the same request; the featured branch also hides ll_fenlei and shows the
     * banner first, so the banner is visible before the response lands.
     */
    public void Load(boolean mPull) {
        if (("-1").equals(selectedClassId)) {
            ll_fenlei.setVisibility(View.GONE);
            bannerViewPager.setVisibility(View.VISIBLE);
            mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode, "", tab, pagination, mPull);

        }else{
            mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode, "", tab, pagination, mPull);

        }
    }

    /**
     * Wires pull-to-refresh and load-more. initViews calls it after the adapter is set, and both
     * listeners rely on pagination already existing, which initView creates before calling
     * initViews.
     */
    public void ToRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at the first page, so the next getGameListSuccess
                // replaces the list instead of appending.
                pagination.page = 1;
                if (("-1").equals(selectedClassId)) {
                    ll_fenlei.setVisibility(View.GONE);
                    bannerViewPager.setVisibility(View.VISIBLE);
                    // Featured mode does not hit the network on refresh; it redraws the banner and
                    // groups saved by the last successful featured response.
                    bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                    adapter.setList((List<GameInfo.GameCateBean> ) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
                } else {

                    mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode, "", tab, pagination, false);

                }
                // The refresh indicator is closed at once, not when a category request returns.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                try {

                    // Before any success gameInfo is null and this call throws; the catch below
                    // then ends the load-more as failed.
                    if (gameInfo.getPaginated().getMore() == 1) {

                        if (("-1").equals(selectedClassId)) {
                            // Featured mode has no further pages here, so load-more ends as failed
                            // even when the server reports more.
                            refreshLayout.finishLoadMore(false);
                        } else {
                            // The page is bumped before Load reads it, so the request asks for the
                            // next page; getGameListFail steps it back. Loading is reported
                            // finished when the response arrives.
                            pagination.page++;
                            Load(false);
                        }

                    } else {
                        // A paging flag other than 1 ends paging and shows the no-more-data
                        // footer.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Applies a category chosen elsewhere through Constants.ClassId: it highlights the row in the
     * category list, resets to page 1 and shows either the cached featured content or a fresh
     * filtered request. An empty ClassId leaves everything as is.
     */
    public void fenlei() {
        if (!TextUtils.isEmpty(Constants.ClassId)) {
            classifyAdapter.setleixing(Constants.ClassId);
            selectedClassId = Constants.ClassId;
            pagination.page = 1;
            if (("-1").equals(selectedClassId)) {
                ll_fenlei.setVisibility(View.GONE);
                bannerViewPager.setVisibility(View.VISIBLE);
                bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                adapter.setList((List<GameInfo.GameCateBean> ) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
            } else {

                mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode, "", tab, pagination, true);

            }
        }
    }

    /**
     * The order matters: pagination must exist before initViews installs listeners that use it,
     * and bannerViewPager must be found before Load touches its visibility.
     */
    @Override
    public void initView(View view) {
        pagination = new Pagination(1, 10);
        bannerViewPager = (BannerViewPager<GameInfo.BannerListBean, NewTypeViewHolder>) view.findViewById(R.id.banner_view);
        initViews();
        // A category preselected through Constants.ClassId replaces the default "-1" before the
        // first request, so the first load is already filtered.
        if (!TextUtils.isEmpty(Constants.ClassId)) {
            selectedClassId = Constants.ClassId;
        }
        loading.setEmptyText(getString(R.string.gyzwcyx));
        loading.setEmptyImage(R.mipmap.empty_game);
        Load(false);
        // Fetches the category list; its callback fills classifyAdapter and consumes
        // Constants.ClassId.
        mPresenter.getClassifyGameList();

        // Reports a page-view analytics event carrying the user fields held in Constants.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(com.cyberia.game.util.Constants.age));
        map.put("sex", com.cyberia.game.util.Constants.sex);
        map.put("level", com.cyberia.game.util.Constants.level);
        map.put("username", com.cyberia.game.util.Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheGameCategoryListPage", map);

        //设置轮播属性
        setupViewPager();
    }

    /**
     * Builds the category list and the main RecyclerView, then hands over to ToRefresh. The
     * category click maps ids between the two classify types. For example, with gameClassifyType 2
     * and selectedClassId "-1", clicking id "12" gives "0". With type 1 and selectedClassId "0",
     * any click gives "-1". Otherwise the clicked id is used.
     */
    public void initViews() {
        classifyAdapter = new ClassifyListAdapter(mContext);
        lv_fl.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickLitener(new ClassifyListAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String classID, String title) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(com.cyberia.game.util.Constants.age));
                map.put("sex", com.cyberia.game.util.Constants.sex);
                map.put("level", com.cyberia.game.util.Constants.level);
                map.put("title ", title);
                map.put("username", com.cyberia.game.util.Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickGameCategory", map);

                if (gameClassifyType != 1) {
                    if ("-1".equals(selectedClassId) || "-1".equals(classID)) {
                        selectedClassId = "0";
                    } else {
                        selectedClassId = classID;
                    }
                } else {
                    if ("0".equals(selectedClassId)) {
                        selectedClassId = "-1";
                    } else {
                        selectedClassId = classID;
                    }
                }
                // Every category switch starts from page 1 so the response replaces the old rows.
                pagination.page = 1;
                if (("-1").equals(selectedClassId)) {
                    ll_fenlei.setVisibility(View.GONE);
                    bannerViewPager.setVisibility(View.VISIBLE);
                    bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                    // The cached groups are copied into a new list before setList, so the adapter
                    // does not hold the list returned from SPUtils; a null or empty cache shows an
                    // empty list.
                    List<GameInfo.GameCateBean>  gameCateBeans=(List<GameInfo.GameCateBean> ) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist");
                    List<GameInfo.GameCateBean>  realList=new ArrayList<>();
                    if(gameCateBeans != null && gameCateBeans.size() > 0)
                    {
                        for(int i = 0; i < gameCateBeans.size(); i ++)
                        {
                            realList.add(gameCateBeans.get(i));
                        }
                    }
                    adapter.setList(realList);
                } else {
                    mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode, "", tab, pagination, true);
                }
                // Jumps back to the top so the new category's first rows are visible.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        this.recyclerview.setLayoutManager(manager);
        // Rows are routed by their class: GameListBean rows use item_flgames and GameCateBean rows
        // use item_jingxuan.
        adapter
                .addItemBinder(GameInfo.GameListBean.class, new GameItemBinder())
                .addItemBinder(GameInfo.GameCateBean.class, new HandPickBinder());//添加多类型关联适配器

        // The inflated item_game_view stays as a fixed header above all rows for the adapter's
        // lifetime.
        View headView = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        adapter.setHeaderView(headView);
        this.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerview.setAdapter(adapter);
        ToRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Merges the response into one list of plain games followed by featured groups. It replaces
     * the adapter contents on page 1 and appends on later pages. For example, after a load-more
     * has raised the page to 2, a response with 10 games is added below the first 10.
     */
    @Override
    public void getGameListSuccess(int total, GameInfo mListInfo) {
        // Only a featured response updates and saves the banner; a category response hides the
        // banner and shows ll_fenlei instead.
        if (("-1").equals(selectedClassId)) {
            bannerViewPager.refreshData(mListInfo.getBanner_list());
            SPUtils.setSharedObjectData(mContext,"sp_key_jing_xuan_banner",mListInfo.getBanner_list());
        } else {
            ll_fenlei.setVisibility(View.VISIBLE);
            bannerViewPager.setVisibility(View.GONE);

        }
        List realList = new ArrayList();
        if(mListInfo.getGame_list() != null && mListInfo.getGame_list().size() > 0)
        {
            for(int i = 0; i < mListInfo.getGame_list().size(); i++)
            {
                realList.add(mListInfo.getGame_list().get(i));
            }
        }
        // Groups are saved only when the response carries some, so an empty featured response
        // keeps the previously saved groups for later redraws.
        if(mListInfo.getGame_cate() != null && mListInfo.getGame_cate().size() > 0){
            for(int i = 0; i < mListInfo.getGame_cate().size(); i++)
            {
                realList.add(mListInfo.getGame_cate().get(i));
            }
            SPUtils.setSharedObjectData(mContext,"sp_key_jing_xuan_gamelist",mListInfo.getGame_cate());
        }
        if (pagination.page == 1) {
            adapter.setList(realList);
        } else {
            adapter.addData(realList);
        }
        // Kept so the next load-more can check the server's paging flag.
        gameInfo = mListInfo;
        refreshLayout.finishLoadMore(true);

        // The empty view is used only in category mode when no games came back; featured mode
        // always shows content.
        if (!("-1").equals(selectedClassId)) {
            if (mListInfo.getGame_list() != null && mListInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        } else {
            loading.showContent();
        }
    }
    /**
     * Also read by the row binders: GameItemBinder shows labels only on the "new" tab, and
     * HandPickAdapter receives it with each group.
     */
    public String tab="def";
    public String getTab()
    {
        return tab;
    }

    /**
     * Each tab resets paging, requests the list for the current category with the new tab and
     * highlights the chosen text in color_25 while the other two use color_99.
     */
    @OnClick({R.id.tv_moren, R.id.tv_new, R.id.tv_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moren:
                //默认
                tab = "def";
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode,  "",tab, pagination, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_25));
                tvNew.setTextColor(getResources().getColor(R.color.color_99));
                tvHot.setTextColor(getResources().getColor(R.color.color_99));
                break;
            case R.id.tv_new:
                tab = "new";
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode,  "",tab, pagination, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_99));
                tvNew.setTextColor(getResources().getColor(R.color.color_25));
                tvHot.setTextColor(getResources().getColor(R.color.color_99));
                break;
            case R.id.tv_hot:
                tab = "hot";
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode,  "",tab, pagination, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_99));
                tvNew.setTextColor(getResources().getColor(R.color.color_99));
                tvHot.setTextColor(getResources().getColor(R.color.color_25));
                break;
        }
    }


    /**
     * Sets loading to content, so a failure leaves the current rows on screen.
     */
    @Override
    public void getGameListFail() {
        // A failed load-more gives back its page, so the next load-more asks for it again.
        if (pagination.page > 1) {
            pagination.page--;
        }
        refreshLayout.finishLoadMore(false);
        loading.showContent();
    }


    /**
     * Builds the category list with a first entry of id "-1", labelled by the string literal set
     * below, then the first sub-list of each top-level classification in order. Nothing changes
     * when the response or its list is null or empty.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo mList) {
        if (mList != null && mList.getGame_classify_list() != null && mList.getGame_classify_list().size() > 0) {
            int count = mList.getGame_classify_list().size();
            ClassifyInfo.GameClassifyListBean.SubClassifyListBean subclass = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
            subclass.setGame_classify_id("-1");
            subclass.setGame_classify_name("精选");
            subClassifyList.clear();
            subClassifyList.add(subclass);
            for (int i = 0; i < count; i++) {
                // Only element 0 of each classification's sub_classify_list is added; any further
                // inner lists are not shown.
                List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> sub = mList.getGame_classify_list().get(i).getSub_classify_list().get(0);
                subClassifyList.addAll(sub);
            }
            // The adapter receives the pending Constants.ClassId for its initial selection, and
            // the field is then cleared so the preselection applies once.
            classifyAdapter.addData(subClassifyList, Constants.ClassId);
            Constants.ClassId="";
        }
    }

    @Override
    public void getClassifyGameListFail() {
    }


    /**
     * Switches classify type and moves the special id between "-1" and "0" to match, for example
     * "-1" becomes "0" when the type is not 1. It then resets paging with a new Pagination and
     * shows either cached featured content or a new request. View null checks allow a call before
     * the views are bound.
     */
    public void setgameClassifyType(int gameClassifyType,int sokemode) {
        this.gameClassifyType = gameClassifyType;
        if (gameClassifyType != 1) {
            if ("-1".equals(selectedClassId)) {
                selectedClassId = "0";
            }
        } else {
            if ("0".equals(selectedClassId)) {
                selectedClassId = "-1";
            }
        }
        pagination = new Pagination(1, 10);
        if (("-1").equals(selectedClassId)) {
            if(ll_fenlei!=null)
                ll_fenlei.setVisibility(View.GONE);
            if(bannerViewPager!=null){
                bannerViewPager.setVisibility(View.VISIBLE);
                bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
            }

            adapter.setList((List<GameInfo.GameCateBean> ) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
        } else {
            if(ll_fenlei!=null)
                ll_fenlei.setVisibility(View.VISIBLE);
            if(bannerViewPager!=null)
                bannerViewPager.setVisibility(View.GONE);
            // This request uses the sokemode argument; later loads from other paths still send the
            // sortMode field.
            mPresenter.getGameList(gameClassifyType, selectedClassId, sokemode, "",tab, pagination, true);

        }
    }


    /**
     * 精选游戏列表
     */
    private final class GameItemBinder extends QuickItemBinder<GameInfo.GameListBean> {
        /**
         * Views looked up from the holder on each convert call; they are overwritten for every
         * row, so they hold no per-row state between calls.
         */
        private TextView tv_ssc, tv_ssc1, tv_djj, game_name, label_text, game_intro, game_comment_num;
        private View divider_view;
        private LinearLayout welfare_parent, game_comment_num_parent, game_top_parent, banner_view;
        private TextView banner_game_content;
        private ImageView game_icon, banner_game_icon;
        private TextView dis_tag, intro_text;
        private RelativeLayout rl_xiazai;

        /**
         * Fills one plain game row. A non-empty introduction hides the tag strip; otherwise
         * game_desc is split on "+" into tags. For example, "A+B+C" gives three tags coloured
         * color_ff5, color_ffa and color_00a in order. A fourth or later tag keeps the default
         * text colour. A desc with no "+" becomes one tinted pill.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, GameInfo.GameListBean bean) {
            tv_ssc = holder.getView(R.id.tv_ssc);
            tv_ssc1 = holder.getView(R.id.tv_ssc1);
            tv_djj = holder.getView(R.id.tv_djj);
            game_name = holder.getView(R.id.game_name);
            label_text = holder.getView(R.id.label_text);
            divider_view = holder.getView(R.id.divider_view);
            game_intro = holder.getView(R.id.game_intro);
            game_comment_num = holder.getView(R.id.game_comment_num);
            game_icon = holder.getView(R.id.game_icon);
            welfare_parent = holder.getView(R.id.welfare_parent);
            game_comment_num_parent = holder.getView(R.id.game_comment_num_parent);
            banner_view = holder.getView(R.id.banner_view);
            banner_game_content = holder.getView(R.id.banner_game_content);
            banner_game_icon = holder.getView(R.id.banner_game_icon);
            dis_tag = holder.getView(R.id.dis_tag);
            intro_text = holder.getView(R.id.intro_text);
            game_top_parent = holder.getView(R.id.game_top_parent);
            rl_xiazai = holder.getView(R.id.rl_xiazai);
            game_name.setText(bean.getGame_name());
            game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
            // The label is shown only while tab is "new", so switching tabs changes which rows
            // display it.
            if (!StringUtil.isEmpty(bean.getLabel())) {
                label_text.setText(bean.getLabel());
                if(!"new".equals(tab)){
                    label_text.setVisibility(View.GONE);
                } else {
                    label_text.setVisibility(View.VISIBLE);
                }
            } else {
                label_text.setVisibility(View.GONE);
            }
            if ("direct".equals(bean.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
            }
            if ("deduct".equals(bean.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
            }
            // Species type 3 shows only the classify type; the other types append the Android size
            // after " · ".
            if (bean.getGame_species_type() == 3) {
                game_intro.setText(bean.getGame_classify_type());
            } else {
                game_intro.setText((bean.getGame_classify_type() + " · " + bean.getGama_size().getAndroid_size()));
            }
            String description = bean.getIntroduction();
            if (!StringUtil.isEmpty(description)) {
                intro_text.setText(description);
                intro_text.setVisibility(View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
            } else {
                welfare_parent.setVisibility(View.VISIBLE);
                intro_text.setVisibility(View.GONE);
                String bufstr = bean.getGame_desc();
                String[] arrstr = bufstr.split("\\+");
                if (arrstr != null && arrstr.length > 1) {
                    // Clears tags left by a recycled holder before the new ones are added.
                    welfare_parent.removeAllViews();
                    int count = arrstr.length;
                    for (int i = 0; i < count; i++) {
                        TextView text1 = new TextView(mContext);
                        text1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        text1.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) text1.getLayoutParams();
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        text1.setLayoutParams(layoutParams);
                        text1.setSingleLine(true);
                        text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        text1.setText(arrstr[i]);
                        if (i == 0) {
                            text1.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                        } else if (i == 1) {
                            text1.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                        } else if (i == 2) {
                            text1.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                        }
                        welfare_parent.addView(text1);
                    }

                } else {
                    // Old tags are removed first, so a recycled holder with an empty description
                    // shows no tags from the previous row.
                    welfare_parent.removeAllViews();
                    if (!StringUtil.isEmpty(bufstr)) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParamstwo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                        textView.setLayoutParams(layoutParamstwo);
                        textView.setSingleLine(true);
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                        textView.setText(bufstr);
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.getBackground().setAlpha(40);
                        welfare_parent.removeAllViews();
                        welfare_parent.addView(textView);
                    }
                }
            }
            // Loads the thumbnail with rounded corners, using white as the placeholder colour.
            ImageLoaderUtils.displayCorners(mContext, game_icon, bean.getGame_image().getThumb(), R.color.white);
            // Types 2 and 3 show a discount tag unless the discount is 1.0. For example, a
            // discount of 0.8 is scaled to 8 and passed as a string to getSingleDouble2, then
            // followed by the yyzhe string. Type 1 and any other type show no tag.
            switch (bean.getGame_species_type()) {
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    break;
                case 2:
                    if (bean.getDiscount()!=1.0) {
                        float zhekou = bean.getDiscount() * 10;
                        String strZheKou = StringUtil.getSingleDouble2(zhekou + "");
                        dis_tag.setText(strZheKou + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (bean.getDiscount()!=1.0) {
                        float zhekou = bean.getDiscount() * 10;
                        String strZheKou = StringUtil.getSingleDouble2(zhekou + "");
                        dis_tag.setText(strZheKou + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        /**
         * Tapping a row opens the detail screen for that game's id and name.
         */
        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, @NonNull GameInfo.GameListBean data, int position) {
            GameDetailActivity.startAction(getActivity(), data.getGame_id(), data.getGame_name());

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_flgames;
        }
    }

    /**
     * 轮播浏览
     */
    private void setupViewPager() {
        // Configures the banner: it autoplays every 6000 ms with a 700 ms scroll and a rounded
        // slider indicator. It is tied to the fragment lifecycle through setLifecycleRegistry.
        // Clicks and page changes read the banner's current data at the given position, so they
        // reflect the last refreshData call.
        bannerViewPager.setAutoPlay(true)
                .setRoundCorner(DisplayUtil.dip2px(8))
                .setScrollDuration(700)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4),
                        getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ee), getResources().getColor(R.color.orange))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(6000)
                .setAdapter(new ImageAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // A banner click reports an analytics event with the slide's category and
                        // name, then opens that game's detail.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(com.cyberia.game.util.Constants.age));
                        map.put("sex", com.cyberia.game.util.Constants.sex);
                        map.put("level", com.cyberia.game.util.Constants.level);
                        map.put("username", com.cyberia.game.util.Constants.username);
                        map.put("game_classify_names", bannerViewPager.getData().get(position).getGame_classify_type());
                        map.put("gameName", bannerViewPager.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(getActivity(), "ClickFeaturedBannerOfGameHall", map);
                        GameDetailActivity.startAction(mContext, bannerViewPager.getData().get(position).getGame_id(), bannerViewPager.getData().get(position).getGame_name());
                    }
                })
                .registerOnPageChangeCallback(
                        new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                // Each page that becomes selected reports a show event for the
                                // slide at that position.
                                Map<String, Object> map = new HashMap<>();
                                map.put("age1", String.valueOf(com.cyberia.game.util.Constants.age));
                                map.put("sex", com.cyberia.game.util.Constants.sex);
                                map.put("level", com.cyberia.game.util.Constants.level);
                                map.put("username", com.cyberia.game.util.Constants.username);
                                map.put("game_classify_names", bannerViewPager.getData().get(position).getGame_classify_type());
                                map.put("gameName", bannerViewPager.getData().get(position).getGame_name());
                                MobclickAgent.onEventObject(getActivity(), "ShowFeaturedBannerOfGameHall", map);
                            }
                        }
                ).create();
    }

    /**
     * 精选分类游戏列表
     */
    private final class HandPickBinder extends QuickItemBinder<GameInfo.GameCateBean> {

        /**
         * Draws one featured group: a header that switches the whole list to that category, and a
         * three-column grid of at most six games.
         */
        private RelativeLayout rl_rm;
        private TextView tv_rm_name;
        private RecyclerView recyclerview;

        @Override
        public void convert(@NonNull BaseViewHolder holder, GameInfo.GameCateBean GameCateBean) {
            try {
                rl_rm = holder.getView(R.id.rl_rm);
                tv_rm_name = holder.getView(R.id.tv_rm_name);
                recyclerview = holder.getView(R.id.recyclerview);
                // Tapping a group's header selects its category in the list and in
                // selectedClassId, resets to page 1 and reloads. A group id of "-1" redraws the
                // cached featured content instead of sending a request.
                rl_rm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(com.cyberia.game.util.Constants.age));
                        map.put("sex", com.cyberia.game.util.Constants.sex);
                        map.put("level", com.cyberia.game.util.Constants.level);
                        map.put("username", com.cyberia.game.util.Constants.username);
                        map.put("tetle", GameCateBean.getGame_classify_name());
                        MobclickAgent.onEventObject(getActivity(), "ClickSelectedFeature", map);
                        classifyAdapter.setleixing(GameCateBean.getGame_classify_id());
                        selectedClassId = GameCateBean.getGame_classify_id();
                        pagination.page = 1;
                        if (("-1").equals(selectedClassId)) {
                            ll_fenlei.setVisibility(View.GONE);
                            bannerViewPager.setVisibility(View.VISIBLE);
                            bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                            adapter.setList((List<GameInfo.GameCateBean> ) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
                        } else {

                            mPresenter.getGameList(gameClassifyType, selectedClassId, sortMode, "",tab, pagination, true);

                        }
                    }
                });
                tv_rm_name.setText(GameCateBean.getGame_classify_name());

                // A new grid manager and HandPickAdapter are made on every bind, so a recycled
                // holder never shows the previous group's games.
                LinearLayoutManager manager = new GridLayoutManager(getActivity(), 3);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(manager);
                HandPickAdapter adapter = new HandPickAdapter(mContext);
                recyclerview.setAdapter(adapter);
                // The list is cut to its first six games, which fill two rows of the three-column
                // grid.
                if (GameCateBean.getGame_listX().size() > 6) {
                    adapter.addData(GameCateBean.getGame_listX().subList(0, 6),tab);
                } else {
                    adapter.addData(GameCateBean.getGame_listX(),tab);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, GameInfo.GameCateBean data, int position) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jingxuan;
        }
    }

    /**
     * Passes true to classifyAdapter through setydy; classifyAdapter must already exist, so this
     * only works after initViews has run.
     */
    public void showGuideView1() {
        classifyAdapter.setydy(true);
    }
}
