/*
 * Shows a game hall screen: a banner carousel above a list that mixes single game rows with
 * category blocks, filled from GameCenterPresenter through the GameCenterContract.View callbacks.
 * initView wires the list and the pull-to-refresh listeners, builds the banner and asks for the
 * first page through Load. getGameListSuccess turns each response into one flat list, stores some
 * of it with SPUtils, and either replaces or extends the adapter depending on pagination.page. A
 * gameClassifyId of "-1" selects the featured mode: the banner is shown, refresh is served from
 * the stored data and load-more never requests another page. The fields pagination, gameInfo and
 * tab are shared by the request code, the listeners and both row binders.
 */
package com.cyberia.game.ui.main.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.articlesFragment01;
import com.cyberia.game.ui.main.adapter.HandPickAdapter;
import com.cyberia.game.ui.main.adapter.ImageAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.popup.NewTypeViewHolder;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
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

public class GameListActivity extends BasefActivity<GameCenterPresenter> implements GameCenterContract.View {
    @BindView(R.id.loading)  LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Last successful response, kept so load-more can read its paginated "more" flag; it stays
     * null until the first success arrives.
     */
    GameInfo gameInfo;
    /**
     * Looked up with findViewById in initView rather than bound by annotation, so it must be
     * assigned before Load or any callback touches it.
     */
    BannerViewPager<GameInfo.BannerListBean, NewTypeViewHolder> bannerViewPager;
    /**
     * One adapter for the whole list; it picks the row binder by each element's class, so the list
     * it holds may contain GameListBean and GameCateBean objects side by side.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();
    /**
     * Paging state passed with every request; page 1 means the next success replaces the list, any
     * higher page means it is appended.
     */
    Pagination pagination;

    /**
     * Compared as a string in Load, refresh, load-more and getGameListSuccess; "-1" switches all
     * of them to the featured behaviour.
     */
    String gameClassifyId="-1";
    int pageNum=1;
    int sortType=0;
    /**
     * Forwarded to the presenter and to HandPickAdapter; GameItemBinder also checks it for "new"
     * when deciding whether to hide a label.
     */
    public String tab ="def";
    @Override
    public int getLayoutId() {
        return R.layout.activity_game_list;
    }

    /**
     * bannerViewPager and pagination are assigned before initViews and Load, because Load and the
     * listeners read both. Pagination starts at page 1 with a second argument of 10.
     */
    @Override
    public void initView() {

        bannerViewPager = findViewById(R.id.banner_view);
        pagination = new Pagination(1,10);
        initViews();

        Load(false);
        setupViewPager();
    }



    /**
     * Autoplay moves every 6000 ms with a 700 ms scroll, corners are rounded by 8 dp converted to
     * px, and the activity lifecycle is handed to the banner. create() has to come last, after
     * every setting and listener has been applied.
     */
    private void setupViewPager() {
        bannerViewPager
                .setAutoPlay(true)
                .setRoundCorner(DisplayUtil.dip2px( 8))
                .setScrollDuration(700)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ee), getResources().getColor(R.color.orange))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(6000)
                .setAdapter(new ImageAdapter())
                .setOnPageClickListener(position -> {
                    // position indexes the banner's current data, which is the list last given to
                    // refreshData.
                    articlesFragment01.startAction(mContext, bannerViewPager.getData().get(position).getGame_id(), bannerViewPager.getData().get(position).getGame_name());


                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        // Each page shown logs an analytics event with the user profile values
                        // from Constants plus the shown banner's classify type and game name; age
                        // becomes a string by concatenation.
                        Map<String, Object> params = new HashMap<>();
                        params.put("age1", Constants.age+"");
                        params.put("sex", Constants.sex);
                        params.put("level", Constants.level);
                        params.put("username", Constants.username);
                        params.put("game_classify_names", bannerViewPager.getData().get(position).getGame_classify_type());
                        params.put("gameName", bannerViewPager.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(GameListActivity.this, "ShowFeaturedBannerOfGameHall", params);
                    }
                })
                .create();
    }


    /**
     * Both branches send the same request with the current classify id, sort type, tab and
     * pagination; featured mode also makes the banner visible first. The more flag is passed
     * through unchanged.
     */
    public void Load(boolean more) {
        if ("-1".equals(gameClassifyId)){
            bannerViewPager.setVisibility(View.VISIBLE);
            mPresenter.getGameList01(pageNum, gameClassifyId, sortType, "",tab,pagination,more);
        }else {
            mPresenter.getGameList01(pageNum, gameClassifyId, sortType, "",tab, pagination, more);
        }
    }


    /**
     * Called once from initViews; the listeners capture gameClassifyId and pagination, so they
     * always read their current values.
     */
    public void ToRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

               // Resetting to page 1 makes the next success replace the list instead of appending
               // to it.
               pagination.page= 1;
                if ("-1".equals(gameClassifyId)){
                    // the featured tab is refreshed from the cached banner and game list
                    bannerViewPager.setVisibility(View.VISIBLE);
                    // The unchecked casts rely on the types stored by getGameListSuccess. The
                    // stored game list holds only category entries, so after this refresh the list
                    // shows category blocks and no single game rows.
                    bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                    adapter.setList((List<Object>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
                }else {
                    mPresenter.getGameList01(pageNum, gameClassifyId, sortType, "",tab, pagination, false);
                }

                // The refresh indicator is closed right away, without waiting for the presenter's
                // answer.
                refreshLayout.finishRefresh();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A value of 1 means the server reports more pages. If no response has come
                    // yet, gameInfo is null and the resulting exception ends up in the catch
                    // below, which closes load-more as failed.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        if ("-1".equals(gameClassifyId)){
                            // Featured mode never pages further, so load-more is closed as failed
                            // without a request.
                            refreshLayout.finishLoadMore(false);
                        }else {
                            // The page is raised before Load so the request asks for the next page
                            // and the success appends its rows; load-more is reported successful
                            // at once.
                            pagination.page++;
                            Load(false);
                            refreshLayout.finishLoadMore(true);
                        }

                    } else {
                        // Any other value, for example 0, shows the no-more-data footer.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }catch (Exception e){
                    refreshLayout.finishLoadMore(false);

                }
            }
        });
    }

    /**
     * Both binders are registered before setAdapter, each keyed by the row class it draws. The
     * header is inflated with no parent and sits above every data row.
     */
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter.addItemBinder(GameInfo.GameListBean.class,new GameItemBinder())
                .addItemBinder(GameInfo.GameCateBean.class,new HandPickBinder());

        View view = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        adapter.setHeaderView(view);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        ToRefresh();
    }

    /**
     * This screen ignores classify-list results.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo info) {

    }

    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * Example: a response with 3 games and 2 categories gives a list of 5, with the games first
     * and the categories after them. On page 1 it replaces the adapter data; on page 2 the 5 rows
     * are appended.
     */
    @Override
    public void getGameListSuccess(int type, GameInfo info) {
        if ("-1".equals(gameClassifyId)){
            bannerViewPager.refreshData(info.getBanner_list());
            // Stored under the key that the featured refresh reads back.
            SPUtils.setSharedObjectData(mContext,"sp_key_jing_xuan_banner",info.getBanner_list());
        }else {
            // Outside featured mode the banner is hidden on every success.
            bannerViewPager.setVisibility(View.GONE);
        }


        List<Object> list = new ArrayList<>();
        if (info.getGame_list() != null&&info.getGame_list().size()>0) {
            for (int i = 0; i <info.getGame_list().size() ; i++) {
                list.add(info.getGame_list().get(i));
            }
        }

        if (info.getGame_cate() != null&&info.getGame_cate().size()>0) {
            for (int i = 0; i <info.getGame_cate().size() ; i++) {
                list.add(info.getGame_cate().get(i));
            }
            // Only the category entries are stored; single games are not.
            SPUtils.setSharedObjectData(mContext,"sp_key_jing_xuan_gamelist",info.getGame_cate());
        }
        if (pagination.page==1){
            adapter.setList(list);
        }else {
            adapter.addData( list);
        }

        // Saved after the list is built, so the next load-more reads this response's paging flag.
        this.gameInfo = info;
        // An empty state is shown only outside featured mode and only when there are no single
        // games; featured mode always shows content, even if only category blocks arrived.
        if (!"-1".equals(gameClassifyId)) {
            if (info.getGame_list()!=null&&info.getGame_list().size()>0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }else {
            loading.showContent();
        }

    }

    @Override
    public void getGameListFail() {
        // A failure shows the content view, so the rows already shown stay visible.
        loading.showContent();
    }


    /**
     * Binds one game row from item_flgames. The view fields are reassigned on each convert call,
     * so they only ever refer to the row currently being bound.
     */
    private final class GameItemBinder extends QuickItemBinder<GameInfo.GameListBean> {

        private TextView game_name;
        private TextView game_intro;
        private TextView game_comment_num;
        private TextView label_text;
        private TextView dis_tag;
        private TextView tv_ssc,tv_ssc1,tv_djj;
        private View divider_view;
        private ImageView game_icon;
        private LinearLayout game_comment_num_parent;
        private TextView intro_text;
        private ImageView banner_game_icon;
        private TextView banner_game_content;
        private LinearLayout banner_view;
        private LinearLayout welfare_parent;
        private LinearLayout game_top_parent;
        private RelativeLayout rl_xiazai;


        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, GameInfo.GameListBean item) {
            tv_ssc = (TextView) baseViewHolder.getView(R.id.tv_ssc);
            tv_ssc1 = (TextView) baseViewHolder.getView(R.id.tv_ssc1);
            tv_djj = (TextView) baseViewHolder.getView(R.id.tv_djj);
            game_name = baseViewHolder.getView(R.id.game_name);
            label_text = baseViewHolder.getView(R.id.label_text);
            divider_view = baseViewHolder.getView(R.id.divider_view);
            game_intro = baseViewHolder.getView(R.id.game_intro);
            game_comment_num = baseViewHolder.getView(R.id.game_comment_num);
            game_icon = baseViewHolder.getView(R.id.game_icon);
            welfare_parent = baseViewHolder.getView(R.id.welfare_parent);
            game_comment_num_parent = baseViewHolder.getView(R.id.game_comment_num_parent);
            banner_view = baseViewHolder.getView(R.id.banner_view);
            banner_game_content = baseViewHolder.getView(R.id.banner_game_content);
            banner_game_icon = baseViewHolder.getView(R.id.banner_game_icon);
            dis_tag = baseViewHolder.getView(R.id.dis_tag);
            intro_text = baseViewHolder.getView(R.id.intro_text);
            game_top_parent = baseViewHolder.getView(R.id.game_top_parent);
            rl_xiazai = baseViewHolder.getView(R.id.rl_xiazai);

            game_name.setText(item.getGame_name());
            game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
            String download_num = item.getGame_classify_type();
            // A non-empty label is hidden unless tab is "new"; an empty label is always hidden.
            if (!StringUtil.isEmpty(item.getLabel())) {
                label_text.setText(item.getLabel());
                if (!"new".equals(tab)) {
                    label_text.setVisibility(View.GONE);
                }
            }else{
                label_text.setVisibility(View.GONE);

            }




            if ("direct".equals(item.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
            }

            if ("deduct".equals(item.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
            }


            // Type 3 shows only the classify text. Every other type appends " · " and the Android
            // size, as in "Action · 120M", so getGama_size must not be null for those games.
            if (item.getGame_species_type() == 3) {
                game_intro.setText(download_num);
            } else {
                game_intro.setText(download_num +" \u00b7 " +item.getGama_size().getAndroid_size());
            }

            // A non-empty introduction replaces the welfare tags. Otherwise the tags are built
            // from game_desc.
            String intro = item.getIntroduction();
            if (!StringUtil.isEmpty(intro)) {
                intro_text.setText(intro);
                intro_text.setVisibility(View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);

            } else {


                welfare_parent.setVisibility(View.VISIBLE);
                intro_text.setVisibility(View.GONE);


                // A null itemDesc is split as empty text. Input with no '+' gives one part and falls through to the single-tag
                // branch. "a+b+c" gives three coloured tags.
                String itemDesc = item.getGame_desc();

                // welfare tags are separated by '+'
                String[] parts = (itemDesc == null ? "" : itemDesc).split("\\+");


                // With two or more parts, each part becomes its own tag. Old tags are removed
                // first because rows are reused and earlier tags would otherwise stay.
                if (parts != null && parts.length > 1) {

                    welfare_parent.removeAllViews();
                    for (int i = 0, len = parts.length; i < len; i++) {

                        TextView textView = new TextView(mContext);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        // Padding is 3/1 dp and there is a 2 dp right margin. The text size is set
                        // in raw pixels, so the user's font scale is not applied to it.
                        textView.setPadding(DisplayUtil.dip2px( 3), DisplayUtil.dip2px( 1), DisplayUtil.dip2px( 3), DisplayUtil.dip2px( 1));
                        params.setMargins(0, 0, DisplayUtil.dip2px( 2), 0);
                        textView.setLayoutParams(params);
                        textView.setSingleLine(true);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px( 12));
                        textView.setText(parts[i]);

                        // Only the first three tags get their own colours; a fourth tag or any
                        // later one keeps the TextView's default colour.
                        if (i == 0) {
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                        } else if (i == 1) {
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));

                        } else if (i == 2) {
                            textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                        }

                        welfare_parent.addView(textView);
                    }
                } else if (!StringUtil.isEmpty(itemDesc)) {
                    // A single tag gets a rounded background drawn at alpha 40 out of 255, with
                    // larger padding and 11 dp text.
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px( 5), DisplayUtil.dip2px( 3), DisplayUtil.dip2px( 5), DisplayUtil.dip2px( 3));
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px( 11));
                    textView.setText(itemDesc);

                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.getBackground().setAlpha(40);

                    welfare_parent.removeAllViews();
                    welfare_parent.addView(textView);
                } else {
                    // An empty or missing description leaves no tags in the row.
                    welfare_parent.removeAllViews();
                }

            }

            // getGame_image() must not be null here.
            ImageLoaderUtils.displayCorners(mContext, game_icon, item.getGame_image().getThumb(), R.color.white);

            // Types 2 and 3 show a discount tag whenever the discount is not 1. Example: 0.5 × 10
            // gives "5.0", which goes through getSingleDouble2 and then has the yyzhe string
            // appended. Type 1 hides the tag, and any other type leaves it as the previous binding
            // set it.
            switch (item.getGame_species_type()) {
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    break;
                case 2:
                    if (item.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2(item.getDiscount() * 10 + "")+mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (item.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2(item.getDiscount()  * 10 + "")+mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_flgames;
        }

        @Override
        public void onClick(@NonNull BaseViewHolder baseViewHolder, @NonNull View view, @NonNull GameInfo.GameListBean gameListBean, int i) {
            // Tapping a row opens the same detail screen as a banner tap, with that game's id and
            // name.
            articlesFragment01.startAction(mContext,gameListBean.getGame_id(),gameListBean.getGame_name());
        }
    }



    /**
     * Binds a category block: a title, a header that opens MoreGameListActivity for that category,
     * and a nested three-column grid. A new HandPickAdapter is created on each bind, so a reused
     * row never keeps the previous category's games.
     */
    private final class HandPickBinder extends QuickItemBinder<GameInfo.GameCateBean> {
        private RelativeLayout rl_rm;
        private TextView tv_rm_name;

        private RecyclerView recyclerview;

        @Override
        public int getLayoutId() {
            return R.layout.item_jingxuan;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, GameInfo.GameCateBean gameCateBean) {
            // Any exception during binding, for example from a null game list, is caught and
            // dropped, and the row keeps whatever had been set so far.
            try {
                rl_rm = baseViewHolder.getView(R.id.rl_rm);
                tv_rm_name = baseViewHolder.getView(R.id.tv_rm_name);
                recyclerview = baseViewHolder.getView(R.id.recyclerview);

                rl_rm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MoreGameListActivity.startAction(GameListActivity.this, gameCateBean.getGame_classify_id());
                    }
                });

                tv_rm_name.setText(gameCateBean.getGame_classify_name());
                GridLayoutManager layoutManager = new GridLayoutManager(GameListActivity.this, 3);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerview.setLayoutManager(layoutManager);
                HandPickAdapter handPickAdapter = new HandPickAdapter(mContext);
                recyclerview.setAdapter(handPickAdapter);
                // show at most six games per category
                if (gameCateBean.getGame_listX().size() > 6) {
                    // Example: 8 games give subList(0, 6), the first six, which is a view of the
                    // original list; 6 or fewer are passed whole.
                    handPickAdapter.addData(gameCateBean.getGame_listX().subList(0, 6), tab);
                } else {
                    handPickAdapter.addData(gameCateBean.getGame_listX(), tab);
                }
            } catch (Exception e) {

            }

        }

        /**
         * Taps on the block itself do nothing; navigation goes only through the rl_rm header.
         */
        @Override
        public void onClick(@NonNull BaseViewHolder baseViewHolder, @NonNull View view, GameInfo.GameCateBean gameCateBean, int i) {

        }
    }


    /**
     * Bound to the back button by GameListActivity_ViewBinding; it closes the activity.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }
}
