/*
 * Shows a game list screen: a banner carousel above a RecyclerView that mixes single game rows
 * with category blocks, each block showing up to six games in a grid. initView looks up the
 * banner, creates the pagination, builds the adapter and refresh listeners in initViews, asks the
 * presenter for data through Load, then configures the banner. The presenter answers through
 * getGameListSuccess or getGameListFail, which fill the adapter and move pagination.page. When
 * gameClassifyId is "-1" the banner and category list are saved to shared preferences and
 * pull-to-refresh restores them from there. Any other id hides the banner and pages through the
 * presenter, with gameInfo holding the last response for the load-more check.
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
import com.cyberia.common.base.BaseFragment;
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
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *游戏中心
 */
public class GameListFragment extends BaseFragment<GameCenterPresenter> implements GameCenterContract.View {

    /**
     * Switched to content or empty after each response, depending on the mode and on whether
     * game_list has entries.
     */
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds both GameListBean and GameCateBean items; initViews registers one binder per class,
     * and each item is drawn by the binder of its class.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();

    /**
     * "-1" selects the featured mode: the banner is shown and cached, refresh reads the cache, and
     * load-more stops. Any other id hides the banner and pages through the presenter.
     */
    String gameClassifyId = "-1";
    /**
     * pageNo and sortMode never change here and go out with every request; paging moves
     * pagination.page instead.
     */
    int pageNo = 1;
    int sortMode = 0;

    /**
     * Created in initView as Pagination(1, 10). Refresh sets page to 1, load-more raises it, a
     * failure lowers it, and getGameListSuccess reads it to choose between replacing and
     * appending.
     */
    Pagination pagination;

    /**
     * Last successful response. It is null before the first success; load-more then throws inside
     * its try and ends as a failed load.
     */
    GameInfo gameInfo;

    BannerViewPager<GameInfo.BannerListBean, NewTypeViewHolder> bannerPager;

    /**
     * Sent with every request and passed to HandPickAdapter; row labels stay visible only when it
     * is "new".
     */
    public String tab = "def";


    /**
     * Auto-plays every 6000 ms with a 700 ms slide, and gets the fragment lifecycle through
     * setLifecycleRegistry. Must run after bannerPager is looked up in initView.
     */
    private void setupViewPager() {
        bannerPager
                .setAutoPlay(true)
                .setRoundCorner(DisplayUtil.dip2px(8))
                .setScrollDuration(700)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ee), getResources().getColor(R.color.orange))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(6000)
                .setAdapter(new ImageAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int i) {
                        // Opens the detail screen with the id and name of the clicked banner
                        // entry, looked up by page index in the banner's current data.
                        articlesFragment01.startAction(mContext, bannerPager.getData().get(i).getGame_id(), bannerPager.getData().get(i).getGame_name());

                    }

                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Sends one analytics event per selected page, with profile fields from
                        // Constants and the shown banner's classify type and name; age is turned
                        // into a String by concatenating it with "".
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", Constants.age + "");
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_classify_names", bannerPager.getData().get(position).getGame_classify_type());
                        map.put("gameName", bannerPager.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(getActivity(), "ShowFeaturedBannerOfGameHall", map);
                    }
                })
                .create();

    }

    @Override
    public void initView() {
        // bannerPager has no @BindView, so it is looked up in rootView here.
        bannerPager = rootView.findViewById(R.id.banner_view);
        // Must exist before initViews installs listeners that change page, and before Load hands
        // it to the presenter.
        pagination = new Pagination(1, 10);
        initViews();
        Load(false);
        setupViewPager();


    }


    /**
     * Draws a category block: a header row that opens the full category, and a three-column grid
     * holding at most the category's first six games.
     */
    private final class HandPickBinder extends QuickItemBinder<GameInfo.GameCateBean> {
        private RelativeLayout rl_rm;
        private TextView tv_rm_name;
        private RecyclerView recyclerview;


        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, GameInfo.GameCateBean data, int position) {
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, GameInfo.GameCateBean bean) {


            try {
                // The views are fetched again on every bind into binder fields, so those fields
                // refer to the row bound most recently.
                rl_rm = holder.getView(R.id.rl_rm);
                tv_rm_name = holder.getView(R.id.tv_rm_name);
                recyclerview = holder.getView(R.id.recyclerview);

                // Tapping the header opens MoreGameListActivity for this block's category id.
                rl_rm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MoreGameListActivity.startAction(getActivity(), bean.getGame_classify_id());
                    }
                });

                tv_rm_name.setText(bean.getGame_classify_name());
                //添加RecyclerView的布局管理器
                LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerview.setLayoutManager(layoutManager);

                // A new adapter on every bind means a recycled block never keeps the games of the
                // category it showed before.
                HandPickAdapter handPickAdapter = new HandPickAdapter(mContext);
                recyclerview.setAdapter(handPickAdapter);
                // For example, 8 games show subList(0, 6), the first six; 4 games are all shown.
                if (bean.getGame_listX().size() > 6) {
                    handPickAdapter.addData(bean.getGame_listX().subList(0, 6), tab);
                } else {
                    handPickAdapter.addData(bean.getGame_listX(), tab);
                }
            } catch (Exception e) {

            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jingxuan;
        }
    }

    /**
     * Draws one game row: name, classify and size line, either an intro or welfare tags, icon and
     * discount tag. Tapping the row opens the game detail.
     */
    private final class GameItemBinder extends QuickItemBinder<GameInfo.GameListBean> {
        private TextView tv_ssc, tv_ssc1, tv_djj, game_name, label_text;
        private TextView game_comment_num, intro_text, dis_tag;
        private View divider_view;
        private ImageView game_icon, banner_game_icon;
        private TextView game_intro;
        private RelativeLayout rl_xiazai;
        private LinearLayout game_comment_num_parent, game_top_parent;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private LinearLayout welfare_parent;

        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, @NonNull GameInfo.GameListBean bean, int position) {


            // The adapter routes item clicks to this binder's onClick, which opens the detail
            // screen with the game's id and name.
            articlesFragment01.startAction(mContext, bean.getGame_id(), bean.getGame_name());

        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, GameInfo.GameListBean gameListBean) {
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

            game_name.setText(gameListBean.getGame_name());

            // Reset on every bind because rows are recycled.
            game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
            String game_classify_type = gameListBean.getGame_classify_type();
            ///签约返回游戏标签
            if (!StringUtil.isEmpty(gameListBean.getLabel())) {
                label_text.setText(gameListBean.getLabel());
                if (!"new".equals(tab)) {
                    label_text.setVisibility(View.GONE);
                }
            } else {
                label_text.setVisibility(View.GONE);
            }

            if ("direct".equals(gameListBean.getUse_type())) {
                //直充
                tv_ssc.setVisibility(View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
            }

            if ("deduct".equals(gameListBean.getUse_type())) {
                //代金卷
                tv_djj.setVisibility(View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
            }

            // Species type 3 shows only the classify type. Other types add the Android size after
            // " · ", so a null size object would throw here.
            if (gameListBean.getGame_species_type() == 3) {
                game_intro.setText(game_classify_type);
            } else {
                game_intro.setText(game_classify_type + " · " + gameListBean.getGama_size().getAndroid_size());
            }


            String introduction = gameListBean.getIntroduction();
            // A non-empty introduction replaces the welfare tags; otherwise tags are built from
            // game_desc.
            if (!StringUtil.isEmpty(introduction)) {
                intro_text.setText(introduction);
                intro_text.setVisibility(View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
            } else {

                welfare_parent.setVisibility(View.VISIBLE);
                // Clears tags left by the game this recycled row showed before.
                welfare_parent.removeAllViews();
                intro_text.setVisibility(View.GONE);
                String game_desc = gameListBean.getGame_desc();

                // game_desc is split on '+' into tags, e.g. "a+b+c" gives three tags coloured by
                // index, with the 4th and later keeping the default colour. A null game_desc
                // gives no tags.
                String[] arrays = game_desc == null ? new String[0] : game_desc.split("\\+");
                // Two or more parts give one small tag per part. A desc without '+' splits into
                // one part and falls through to the single-badge branch below.
                if (arrays != null && arrays.length > 1) {
                    welfare_parent.removeAllViews();
                    for (int i = 0, length = arrays.length; i < length; i++) {
                        TextView content = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        content.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);

                        content.setLayoutParams(layoutParams);
                        content.setSingleLine(true);
                        // dip2px converts 12 dp to pixels, so the size is given in
                        // COMPLEX_UNIT_PX.
                        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (DisplayUtil.dip2px(12)));
                        content.setText(arrays[i]);
                        if (i == 0) {
                            content.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                        } else if (i == 1) {
                            content.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                        } else if (i == 2) {
                            content.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                        }
                        welfare_parent.addView(content);
                    }
                } else if (!StringUtil.isEmpty(game_desc)) {
                    TextView content = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    content.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    content.setLayoutParams(layoutParams);
                    content.setSingleLine(true);
                    content.setBackgroundResource(R.drawable.text_yuan_lv);
                    content.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (DisplayUtil.dip2px(11)));
                    content.setText(game_desc);
                    content.setBackgroundResource(R.drawable.text_yuan_lv);
                    content.getBackground().setAlpha(40);
                    welfare_parent.removeAllViews();
                    welfare_parent.addView(content);
                }
            }

            ImageLoaderUtils.displayCorners(mContext, game_icon, gameListBean.getGame_image().getThumb(), R.color.white);

            // Type 1 never shows a discount. Types 2 and 3 show it unless discount is exactly 1.0;
            // for example 0.8 * 10 gives "8.0", which goes through getSingleDouble2 and gets the
            // yyzhe string appended. Other type values leave dis_tag as the recycled row had it.
            switch (gameListBean.getGame_species_type()) {
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    break;

                case 2:
                    if (gameListBean.getDiscount() != 1.0) {
                        dis_tag.setText(StringUtil.getSingleDouble2(gameListBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (gameListBean.getDiscount() != 1.0) {
                        dis_tag.setText(StringUtil.getSingleDouble2(gameListBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_flgames;
        }
    }


    /**
     * Sends a request with the shared pagination; first is passed through to the presenter
     * unchanged.
     */
    public void Load(boolean first) {
        if ("-1".equals(gameClassifyId)) {
            mPresenter.getGameList01(pageNo, gameClassifyId, sortMode, "", tab, pagination, first);
        } else {
            mPresenter.getGameList01(pageNo, gameClassifyId, sortMode, "", tab, pagination, first);
        }
    }

    /**
     * Installs the pull-to-refresh and load-more listeners; initViews calls it once.
     */
    public void ToRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Page 1 makes the next success replace the list instead of appending to it.
            pagination.page = 1;
            if ("-1".equals(gameClassifyId)) {
                // The featured mode restores the banner and category list saved by
                // getGameListSuccess, with no network request.
                bannerPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                adapter.setList((List<GameInfo.GameCateBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
            } else {
                mPresenter.getGameList01(pageNo, gameClassifyId, sortMode, "", tab, pagination, false);
            }
            // Refresh is reported finished at once, without waiting for a presenter response.
            refreshlayout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout1 -> {
            try {
                // Only a more value of 1 leads to another page; any other value ends load-more
                // with no more data.
                if (gameInfo.getPaginated().getMore() == 1) {

                    if ("-1".equals(gameClassifyId)) {
                        // The featured mode never pages, so load-more ends as not successful.
                        refreshlayout1.finishLoadMore(false);
                    } else {
                        // The page is advanced before the request; getGameListFail steps it back.
                        // Loading is reported finished when the response arrives.
                        pagination.page++;
                        Load(false);
                    }
                } else {
                    refreshlayout1.finishLoadMoreWithNoMoreData();
                }
            } catch (Exception e) {
                refreshlayout1.finishLoadMore(false);
            }
        });
    }

    /**
     * Sets a vertical list, registers one binder per bean class, and adds item_game_view as the
     * header before the adapter is attached.
     */
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        adapter.addItemBinder(GameInfo.GameListBean.class, new GameItemBinder())
                .addItemBinder(GameInfo.GameCateBean.class, new HandPickBinder());
        View view = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        adapter.setHeaderView(view);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        ToRefresh();

    }


    /**
     * Updates and caches the banner in the featured mode, then turns the response into adapter
     * items.
     */
    @Override
    public void getGameListSuccess(int mode, GameInfo gameInfo) {
        if ("-1".equals(gameClassifyId)) {
            bannerPager.refreshData(gameInfo.getBanner_list());
            SPUtils.setSharedObjectData(mContext, "sp_key_jing_xuan_banner", gameInfo.getBanner_list());
        } else {
            bannerPager.setVisibility(View.GONE);
        }

        // Games come before categories; for example 3 games and 2 categories give 5 items with the
        // 3 games first.
        List<Object> list = new ArrayList<>();
        if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
            for (int i = 0; i < gameInfo.getGame_list().size(); i++) {
                list.add(gameInfo.getGame_list().get(i));
            }

        }
        if (gameInfo.getGame_cate() != null && gameInfo.getGame_cate().size() > 0) {
            for (int i = 0; i < gameInfo.getGame_cate().size(); i++) {
                list.add(gameInfo.getGame_cate().get(i));
            }
            // Saved only when non-empty, so an empty response keeps the previously cached list for
            // refresh.
            SPUtils.setSharedObjectData(mContext, "sp_key_jing_xuan_gamelist", gameInfo.getGame_cate());
        }

        // Page 1 replaces the list; later pages append.
        if (pagination.page == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }

        // Stored so the next load-more can read its paginated more flag.
        this.gameInfo = gameInfo;
        refreshLayout.finishLoadMore(true);
        // In category mode the empty state appears only when game_list is empty; the featured mode
        // always shows content.
        if (!"-1".equals(gameClassifyId)) {
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        } else {//精选
            loading.showContent();
        }

    }

    @Override
    public void getGameListFail() {
        // A failure still shows content, so an empty list looks empty without any error state. A
        // failed load-more gives back its page, so the next load-more asks for it again.
        if (pagination.page > 1) {
            pagination.page--;
        }
        refreshLayout.finishLoadMore(false);
        loading.showContent();
    }

    /**
     * The contract requires these callbacks; this screen does nothing with classify results.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_game_list;
    }

    /**
     * The back row closes the host activity; GameListFragment_ViewBinding connects this click.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                getActivity().finish();
                break;
        }
    }
}
