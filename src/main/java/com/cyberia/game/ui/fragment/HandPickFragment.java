/*
 * Builds the home recommendation screen. It fills a top banner with game info and welfare tags,
 * then shows a vertical list of sections inside a NestedScrollView, with a header and footer.
 * Section data comes either from the presenter (`getHomeGameListSuccess`, a full rebuild) or from
 * `DataRequestUtil` (pull-to-refresh and `Refresh`, which only append into existing adapters).
 * `ShowView` turns sorted `ListBeanX` beans into typed items in the shared `items` list.
 * `ContentItemBinder` reads that list to choose a layout per item type and wires each section's
 * own adapter. It also drives one shared muted, looping VideoView across a horizontal pager of
 * video cards. Scrolling moves the host `HomeActivity` title bar, and the fragment's lifecycle
 * callbacks pause, resume and release the player.
 */
package com.cyberia.game.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.cyberia.common.base.BaseVideoFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.interfaces.HomeListBack;
import com.cyberia.game.ui.main.activity.ForeshowActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.main.adapter.GridFlViewAdapter;
import com.cyberia.game.ui.main.adapter.GridHhViewAdapter;
import com.cyberia.game.ui.main.adapter.HotSaleAdapter;
import com.cyberia.game.ui.main.adapter.TheTopAdapter;
import com.cyberia.game.ui.main.adapter.TheYouLikeAdapter;
import com.cyberia.game.ui.main.adapter.TheyyAdapter;
import com.cyberia.game.ui.main.adapter.ToDayAdapter;
import com.cyberia.game.ui.main.adapter.ToVideosAdapter;
import com.cyberia.game.ui.main.adapter.YouLikeAdapter;
import com.cyberia.game.ui.main.contract.HandPickContract;
import com.cyberia.game.ui.main.presenter.HandPickPresenter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.MyViewPagerLayoutManager;
import com.cyberia.game.ui.main.videogame.newvideo.OnViewPagerListener;
import com.cyberia.game.ui.main.videogame.newvideo.VideoUtils;
import com.cyberia.game.ui.manager.activity.BoutActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListsActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.RecyclerViewPageChangeListenerHelper;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.jetbrains.annotations.NotNull;

import static com.cyberia.game.util.Constants.age;
import static com.cyberia.game.util.Constants.level;
import static com.cyberia.game.util.Constants.sex;
import static com.cyberia.game.util.Constants.username;

/**
 * 首页推荐页
 */
public class HandPickFragment extends BaseVideoFragment<HandPickPresenter> implements HandPickContract.View, XExecutor.OnAllTaskEndListener {

    /**
     * One binder adapter backs the whole section list: the header view, the footer view and every
     * `ListBeanX` section, each of which goes through `ContentItemBinder`.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();//适配器

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_game_name)
    TextView game_name;
    @BindView(R.id.tv_game_js)
    TextView game_intro;
    @BindView(R.id.tv_game_nr)
    TextView intro_text;
    @BindView(R.id.iv_game_img)
    ImageView iv_game_img;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    /**
     * Set in `initView` and used by the scroll listener to move the title bar, so it must be
     * assigned before any scroll event arrives.
     */
    HomeActivity homeActivity;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.welfare_parent)
    LinearLayout welfare_parent;//福利父布局

    /**
     * Holds the bean last looked up by `onCreateViewHolder`; each new view holder replaces it.
     */
    HomeListBean.ListBeanX currentItem = new HomeListBean.ListBeanX();
    /**
     * Shared between `ShowView`, which rebuilds it, and `onCreateViewHolder`, which indexes into
     * it to pick a layout; the adapter receives this same list through `setList`.
     */
    List<Object> items = new ArrayList<>();
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend;
    }

    /**
     * Renders one home response. The banner part always runs; `isfrash` false rebuilds the whole
     * section list, while true only appends recommended and you-like games into adapters that a
     * previous bind already created.
     */
    private void ShowView(HomeListBean bean, boolean isfrash) {
        ImageLoaderUtils.displayCor(getActivity(), iv_game_img, bean.getBanner().getBanner_list().getImg(), R.color.white);
        //首页推荐页-banner大图展示
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(age));
        map.put("sex", sex);
        map.put("level", level);
        map.put("username", username);
        map.put("game_species_type1", String.valueOf(bean.getBanner().getBanner_list().getGameinfo().getGame_species_type()));
        map.put("game_classify_names", bean.getBanner().getBanner_list().getGameinfo().getGame_classify_type());
        map.put("gameName", bean.getBanner().getBanner_list().getGameinfo().getGame_name());
        MobclickAgent.onEventObject(getActivity(), "ShowHomeFeaturedBanner", map);
        // The no-double-click wrapper guards against repeated taps: a tap logs the click event and
        // then opens the game detail screen with the banner game's id and name.
        rl_image.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //首页推荐页-banner大图点击
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(age));
                map.put("sex", sex);
                map.put("level", level);
                map.put("username", username);
                map.put("game_species_type1", String.valueOf(bean.getBanner().getBanner_list().getGameinfo().getGame_species_type()));
                map.put("game_classify_names", bean.getBanner().getBanner_list().getGameinfo().getGame_classify_type());
                map.put("gameName", bean.getBanner().getBanner_list().getGameinfo().getGame_name());
                MobclickAgent.onEventObject(getActivity(), "ClickHomeFeaturedBanner", map);

                GameDetailActivity.startAction(getActivity(), bean.getBanner().getBanner_list().getGameinfo().getGame_id(), bean.getBanner().getBanner_list().getGameinfo().getGame_name());
            }

        });
        game_name.setText(bean.getBanner().getBanner_list().getGameinfo().getGame_name());
        // Shows classify type and Android size joined by a bullet, e.g. type X and size Y display
        // as "X•Y".
        game_intro.setText(bean.getBanner().getBanner_list().getGameinfo().getGame_classify_type() + "•" + bean.getBanner().getBanner_list().getGameinfo().getGama_size().getAndroid_size());
        String text=bean.getBanner().getBanner_list().getGameinfo().getIntroduction();
        // A non-empty introduction wins and hides the welfare row; only when it is empty are
        // welfare tags built from `game_desc`.
        if(!StringUtil.isEmpty(text)){
            intro_text.setText(text);
            intro_text.setVisibility(View.VISIBLE);
            welfare_parent.setVisibility(View.GONE);
        }else {
            welfare_parent.setVisibility(View.VISIBLE);
            intro_text.setVisibility(View.GONE);
            //福利数据填写
            String game_desc = bean.getBanner().getBanner_list().getGameinfo().getGame_desc();
            // Tags are separated by "+", e.g. "A+B+C" gives three tags; a null description becomes
            // an empty array so the length check below is skipped.
            String[] strings = game_desc == null ? new String[0] : game_desc.split("\\+");
            // With two or more parts, one chip per part is added after clearing old chips. "A+"
            // splits to just ["A"], length 1, so it falls to the single-chip branch with the full
            // text.
            if(strings!=null&&strings.length>1){
                welfare_parent.removeAllViews();
                for (int i = 0, len = strings.length; i < len; i++) {
                    TextView  textView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(3),DisplayUtil.dip2px(1),DisplayUtil.dip2px(3),DisplayUtil.dip2px(1));
                    layoutParams.setMargins(0,0,DisplayUtil.dip2px(5),0);
                    textView.setLayoutParams(layoutParams);
                    textView.setSingleLine(true);
                    // The size is already converted by `dip2px`, so the unit is set to pixels to
                    // keep it from being scaled a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                    textView.setText(strings[i]);
                    // Chip colours follow position: the first three parts each get their own
                    // background, and every part from the fourth on shares the last one. All of
                    // them use white text.
                    if (i == 0) {
                        textView.setBackgroundResource(R.drawable.text_yuan_lan);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    } else if (i == 1) {
                        textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    } else if (i == 2) {
                        textView.setBackgroundResource(R.drawable.text_yuan_huang);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    welfare_parent.addView(textView);
                }
            }else if(!StringUtil.isEmpty(game_desc)){
                TextView  textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setPadding(DisplayUtil.dip2px(5),DisplayUtil.dip2px(3),DisplayUtil.dip2px(5),DisplayUtil.dip2px(3));
                textView.setLayoutParams(layoutParams);
                textView.setSingleLine(true);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(game_desc);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                textView.getBackground().setAlpha(40);
                welfare_parent.removeAllViews();
                welfare_parent.addView(textView);
            }
        }

        // Full rebuild path, taken from the presenter's success callback.
        if (!isfrash) {
            if (items.size() > 0) {
                items.clear();
            }
            // Seeds 30 "1" placeholders so that `items.add(i, ...)` below can insert at the bean's
            // own index even when earlier beans were skipped. For example, with three beans where
            // the middle one has an empty list: bean 0 goes to index 0, bean 2 goes to index 2
            // ahead of a placeholder, and removing placeholders leaves [bean0, bean2].
            for (int i = 0; i < 30; i++) {
                items.add("1");
            }
            // Orders sections by ascending `sort`, so the insertion index `i` follows display
            // order.
            Collections.sort(bean.getList(), new Comparator<HomeListBean.ListBeanX>() {
                @Override
                public int compare(HomeListBean.ListBeanX p1, HomeListBean.ListBeanX p2) {
                    return p1.getSort() - p2.getSort();
                }
            });
            // Each tag is checked only with a non-null, non-empty list, so every section that
            // reaches the binder has data. That lets later code, such as `get(0)` on the video
            // list, rely on at least one entry.
            for (int i = 0; i < bean.getList().size(); i++) {
                if ("recommendGames".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getRecommendGameslist() != null && bean.getList().get(i).getRecommendGameslist().size() > 0) {
                    bean.getList().get(i).setItemType(6);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    items.add(i, bean.getList().get(i));
                }
                if ("youLikeGames".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getYouLikeGameslist() != null && bean.getList().get(i).getYouLikeGameslist().size() > 0) {
                    bean.getList().get(i).setItemType(13);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    items.add(i, bean.getList().get(i));
                }
                if ("hotGames".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getHotGameslist() != null && bean.getList().get(i).getHotGameslist().size() > 0) {
                    bean.getList().get(i).setItemType(7);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    items.add(i, bean.getList().get(i));
                }
                if ("projectGames".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getProjectGameslist() != null && bean.getList().get(i).getProjectGameslist().size() > 0) {
                    // Project sections map their string type "1" to "5" onto item types 1 to 5;
                    // any other type value is not added.
                    switch (bean.getList().get(i).getType()) {
                        case "1":
                            bean.getList().get(i).setItemType(1);
                            bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                            items.add(i, bean.getList().get(i));
                            break;
                        case "2":
                            bean.getList().get(i).setItemType(2);
                            bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                            items.add(i, bean.getList().get(i));
                            break;
                        case "3":
                            bean.getList().get(i).setItemType(3);
                            bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                            items.add(i, bean.getList().get(i));
                            break;
                        case "4":
                            bean.getList().get(i).setItemType(4);
                            bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                            items.add(i, bean.getList().get(i));
                            break;
                        case "5":
                            bean.getList().get(i).setItemType(5);
                            bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                            items.add(i, bean.getList().get(i));
                            break;
                    }
                }
                if ("reserverGames".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getReserverGameslist() != null && bean.getList().get(i).getReserverGameslist().size() > 0) {
                    bean.getList().get(i).setItemType(8);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    items.add(i, bean.getList().get(i));
                }
                if ("startingGames".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getStartingGameslist() != null && bean.getList().get(i).getStartingGameslist().size() > 0) {
                    bean.getList().get(i).setItemType(9);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    items.add(i, bean.getList().get(i));
                }
                if ("videoList".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getVideoListlist() != null && bean.getList().get(i).getVideoListlist().size() > 0) {
                    //视频数据
                    bean.getList().get(i).setItemType(10);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    HomeListBean.ListBeanX vify = bean.getList().get(i);
                    items.add(i, bean.getList().get(i));
                }
                if ("hotCategory".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getHotCategorylist() != null && bean.getList().get(i).getHotCategorylist().size() > 0) {
                    bean.getList().get(i).setItemType(11);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    items.add(i, bean.getList().get(i));
                }
                if ("diycategory".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getDiycategorylist() != null && bean.getList().get(i).getDiycategorylist().size() > 0) {
                    bean.getList().get(i).setItemType(12);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    items.add(i, bean.getList().get(i));
                }

            }
            // Strips the placeholders, leaving only the typed section beans in sorted order.
            Iterator<Object> it = items.iterator();
            while (it.hasNext()) {
                if (it.next().equals("1")) {
                    it.remove();
                }
            }
            // Hands the rebuilt list to the adapter, which triggers fresh `onCreateViewHolder` and
            // `convert` calls.
            adapter.setList(items);
        } else {
            // Refresh path: the list is left as is, and only the recommended and you-like sections
            // push new games into their adapter fields when those fields are set.
            for (int i = 0; i < bean.getList().size(); i++) {
                if ("recommendGames".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getRecommendGameslist() != null && bean.getList().get(i).getRecommendGameslist().size() > 0) {
                    bean.getList().get(i).setItemType(6);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    if(topAdapter!=null){
                        topAdapter.addData(bean.getList().get(i).getRecommendGameslist(), bean.getList().get(i).getTitle());
                    }
                }
                if ("youLikeGames".equals(bean.getList().get(i).getTag()) && bean.getList().get(i).getYouLikeGameslist() != null && bean.getList().get(i).getYouLikeGameslist().size() > 0) {
                    bean.getList().get(i).setItemType(13);
                    bean.getList().get(i).setTitle(bean.getList().get(i).getTitle());
                    if(youLikeAdapter!=null){
                        youLikeAdapter.addData(bean.getList().get(i).getYouLikeGameslist(), bean.getList().get(i).getTitle());
                    }
                }
            }
        }
        // Runs on both paths: the footer is shown, the integer 16 is posted on the default
        // EventBus, and the scroll view jumps to the top.
        bottomLayout.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(16);
        Istop();
    }
    /**
     * Scrolls the NestedScrollView back to its top; every `convert` branch also calls it after
     * binding.
     */
    public void Istop() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
    @Override
    public void initView() {
        // Casts the host, so this fragment must sit in a `HomeActivity`.
        homeActivity = (HomeActivity) getActivity();
    }
    /**
     * Footer row, assigned in `initRv`; `ShowView` uses it, so `initRv` has to run before any data
     * is shown.
     */
    LinearLayout bottomLayout;
    /**
     * Sets up the section list: it registers the single binder, attaches the header and footer,
     * and sizes the banner image square to the screen width. The later `setLayoutManager` call
     * replaces the first one.
     */
    private void initRv() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        adapter.addItemBinder(HomeListBean.ListBeanX.class, new ContentItemBinder());
        // 创建头部和底部布局
        View headerView = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        View bottomView = getLayoutInflater().inflate(R.layout.activity_bottom, null, false);
        bottomLayout = bottomView.findViewById(R.id.ll_bottom);
        bottomLayout.setVisibility(View.VISIBLE);
        TextView tv_bottom=(TextView) bottomView.findViewById(R.id.tv_bottom);
        tv_bottom.setText("更多游戏请到游戏大厅中查看");
        adapter.setHeaderView(headerView);
        adapter.setFooterView(bottomView);
        ViewGroup.LayoutParams params = iv_game_img.getLayoutParams();
        Rect rect = new Rect();
        //获取屏幕尺寸
        getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
        //宽度为屏幕宽度
        itemWidth = rect.right;
        // Width and height both take the screen width, which makes the banner image a full-width
        // square.
        params.height = itemWidth;
        params.width = itemWidth;
        iv_game_img.setLayoutParams(params);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Order matters: download and scroll hooks come first, then the list and footer, then the
        // first data request, then the pull-to-refresh setup.
        initViewPage();
        initRv();
        mPresenter.getHomeGameList();
        ToRefresh();

    }

    /**
     * Shared download manager instance; this fragment only registers itself as a listener and
     * pauses tasks through it.
     */
    private OkDownload okDownload;

    private void initViewPage() {

        // Registers the fragment for the all-tasks-ended callback and pauses every download task
        // when the screen initialises.
        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);
        okDownload.pauseAll();
        // `View.setOnScrollChangeListener` exists from API 23, so on older devices the title bar
        // never follows the scroll.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Moves the title bar in four bands of scrollY (each bound goes through
                    // `dip2px`). Up to 75 it moves up one-for-one in mode 0. Between 75 and 170 it
                    // holds at -75 in mode 1. From 170 to 245 the offset is -(245 - scrollY),
                    // which slides it from -75 back to 0. Crossing 245 from below pins it at 0.
                    if (scrollY <= DisplayUtil.dip2px(75)) {
                        homeActivity.setTitleBarPosition(-scrollY, 0);
                    } else if (DisplayUtil.dip2px(75) < scrollY && scrollY < DisplayUtil.dip2px(170)) {
                        homeActivity.setTitleBarPosition(-DisplayUtil.dip2px(75), 1);
                    } else if (DisplayUtil.dip2px(170) <= scrollY && scrollY < DisplayUtil.dip2px(245)) {
                        homeActivity.setTitleBarPosition(-(DisplayUtil.dip2px(245) - scrollY), 1);
                    } else if (scrollY >= DisplayUtil.dip2px(245) && oldScrollY < DisplayUtil.dip2px(245)) {
                        homeActivity.setTitleBarPosition(0, 1);
                    }
                }
            });
        }
    }
    /**
     * Configures the SmartRefreshLayout: loading more is off, and a pull re-requests the home list
     * and appends through `ShowView(bean, true)`.
     */
    public void ToRefresh() {
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(true);//是否在滑动到底部时自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                DataRequestUtil.getInstance(getActivity()).getHomeGameList(false, new HomeListBack() {
                    @Override
                    public void getCallBack(HomeListBean bean) {
                        ShowView(bean, true);
                    }
                });
                // The spinner is closed as soon as the request is issued, without waiting for its
                // callback.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Required by the download executor listener; it does nothing here.
     */
    @Override
    public void onAllTaskEnd() {

    }

    @Override
    public void getHomeGameListSuccess(HomeListBean bean) {
        // A presenter result rebuilds the whole list rather than appending.
        ShowView(bean, false);
    }

    @Override
    public void getHomeGameListFail() {
        // Posts the same integer 16 that `ShowView` posts at its end, so subscribers receive it on
        // both success and failure.
        EventBus.getDefault().post(16);
    }

    /**
     * Pixel width reused for sizing: `initRv` sets it to the screen width, and `convert` case 13
     * overwrites it with the screen width minus `dip2px(50)`.
     */
    int itemWidth;
    /**
     * Records the position that was playing when the player last went idle.
     */
    protected int previousPlayPosition;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video view exists only after a video section has been bound, hence the null checks
        // in all three lifecycle methods.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores download tasks from the persisted records when the fragment becomes visible
        // again.
        List<DownloadTask> downloadList1 = OkDownload.restore(DownloadManager.getInstance().getAll());// 取出持久化中的任务集合
        if (downloadList1 != null) {
            int size = downloadList1.size();
        }
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * One binder serves every section type: `onCreateViewHolder` chooses a layout from the item
     * type, and `convert` wires that section's adapter, click handlers and analytics.
     */
    private class ContentItemBinder extends BaseItemBinder<HomeListBean.ListBeanX, BaseViewHolder> {

        @NotNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = null;
            // The bean used to choose the layout is taken from `items` at the parent's current
            // child count minus one, and not from a type parameter.
            int childRealIndex = parent.getChildCount() - 1;
            currentItem = null;
            currentItem = (HomeListBean.ListBeanX) items.get(childRealIndex);
            // Types 1 to 5 and any unknown type share the project layout; each of 6 to 13 has its
            // own layout.
            switch (currentItem.getItemType()) {
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);
                    break;
                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);
                    break;
                case 3:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);
                    break;
                case 4:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);
                    break;
                case 5:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);
                    break;
                case 6:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jphy_nh, parent, false);
                    break;
                case 7:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jphy, parent, false);
                    break;
                case 8:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jphygd, parent, false);
                    break;
                case 9:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jrsfs, parent, false);
                    break;
                case 10:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos, parent, false);
                    break;
                case 11:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fl, parent, false);
                    break;
                case 12:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hh, parent, false);
                    break;
                case 13:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_you_like, parent, false);
                    break;
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);
                    break;
            }
            return new BaseViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void convert(@NotNull BaseViewHolder holder, HomeListBean.ListBeanX data) {
            // A new horizontal-capable manager is made per bind because a RecyclerView can take
            // only one layout manager instance.
            ImageView iv_game_img;
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
            switch (data.getItemType()) {
                // Project sections and unknown types show a title and a rounded top image; the
                // header row and the image both open the project list, and only the header row
                // logs an analytics event.
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                default:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    iv_game_img = holder.getView(R.id.banner_img);
                    ImageLoaderUtils.displayCorners(getActivity(), iv_game_img, data.getTop_image(), R.color.white);
                    holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            //首页推荐页-更多点击
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(age));
                            map.put("sex", sex);
                            map.put("level", level);
                            map.put("title", data.getTitle());
                            map.put("username", username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            ProjectListsActivity.startAction(mContext, data);
                        }
                    });
                    holder.getView(R.id.banner_img).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            ProjectListsActivity.startAction(mContext, data);
                        }
                    });
                    Istop();
                    break;
                case 6:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridview = holder.getView(R.id.gridview);
                    // The adapter is stored in a field so the refresh path in `ShowView` can
                    // append to it later.
                    topAdapter = new TheTopAdapter(getActivity());
                    gridview.setAdapter(topAdapter);
                    // At most six recommended games are shown, e.g. a list of 9 is cut to the
                    // first 6 with `subList`.
                    if (data.getRecommendGameslist().size() > 6) {
                        topAdapter.addData(data.getRecommendGameslist().subList(0, 6), data.getTitle());
                    } else {
                        topAdapter.addData(data.getRecommendGameslist(), data.getTitle());
                    }
                    Istop();
                    break;
                case 7:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    ViewPager viewPager = holder.getView(R.id.viewpager1);
                    CircleIndicator indicator = holder.getView(R.id.indicator);
                    hotSaleAdapter = new HotSaleAdapter(getActivity());
                    // Keeps two pages on each side alive so nearby hot-sale pages are not rebuilt
                    // while swiping.
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setAdapter(hotSaleAdapter);
                    hotSaleAdapter.addData(data.getHotGameslist(), data.getTitle());
                    indicator.setViewPager(viewPager);
                    // Registers the indicator's observer so its dots change when the adapter's
                    // data set changes.
                    hotSaleAdapter.registerDataSetObserver(indicator.getDataSetObserver());
                    Istop();
                    break;
                case 8:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    // `offRecyclerView` is a field shared with cases 9 and 13, so it points at
                    // whichever of those sections was bound last.
                    offRecyclerView = holder.getView(R.id.rv_off);
                    MyViewPagerLayoutManager myViewPagerLayoutManager1 = new MyViewPagerLayoutManager(getActivity(), RecyclerView.HORIZONTAL);
                    offRecyclerView.setLayoutManager(myViewPagerLayoutManager1);
                    reserveAdapter = new TheyyAdapter(getActivity());
                    reserveAdapter.addData(data.getReserverGameslist(), data.getTitle());
                    // The 14 left padding applies only while the first page is shown; the page
                    // listener clears it for later pages and restores it on page 0.
                    offRecyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    offRecyclerView.setAdapter(reserveAdapter);

                    myViewPagerLayoutManager1.setOnViewPagerListener(new OnViewPagerListener() {
                        @Override
                        public void onInitComplete() {

                        }

                        @Override
                        public void onPageRelease(boolean isNext, int position) {

                        }

                        @Override
                        public void onPageSelected(int position, boolean isBottom) {
                            // The listener reads the shared field when a page is selected, so it
                            // pads whatever `offRecyclerView` points at then.
                            if (position == 0) {
                                offRecyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                            } else {
                                offRecyclerView.setPadding(0, 0, 0, 0);
                            }
                        }
                    });
                    // The header row logs a see-more event and opens the foreshow screen rather
                    // than a project list.
                    holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            //首页推荐页-专题更多点击
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(age));
                            map.put("sex", sex);
                            map.put("level", level);
                            map.put("title", data.getTitle());
                            map.put("username", username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            ForeshowActivity.startAction(mContext);
                        }
                    });
                    Istop();
                    break;
                case 9:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    offRecyclerView = holder.getView(R.id.rv_off);
                    layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    offRecyclerView.setLayoutManager(layoutManager1);
                    todayAdapter = new ToDayAdapter(getActivity());
                    offRecyclerView.setAdapter(todayAdapter);
                    // Starting-games cards scroll horizontally with a plain linear manager, and
                    // the header opens the new-game-start screen.
                    todayAdapter.addData(data.getStartingGameslist(), data.getTitle());
                    holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            //首页推荐页-开服更多点击
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(age));
                            map.put("sex", sex);
                            map.put("level", level);
                            map.put("title", data.getTitle());
                            map.put("username", username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            startActivity(NewGameStartActivity.class);
                        }
                    });
                    Istop();
                    break;
                case 10:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    RecyclerView recyclerView1 = holder.getView(R.id.rl_video);
                    // One VideoView is created per bind of this section and kept in a field;
                    // `startPlay` moves it between card containers instead of creating one player
                    // per card.
                    videoView = new VideoView<>(getActivity());
                    videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                        @Override
                        public void onPlayStateChanged(int playState) {
                            //监听VideoViewManager释放，重置状态
                            if (playState == VideoView.STATE_IDLE) {
                                VideoUtils.removeViewFormParent(videoView);
                                previousPlayPosition = playingPosition;
                                playingPosition = -1;
                            }
                        }
                    });
                    videoController = new StandardVideoController(getActivity());
                    // Gestures are off so the player does not take swipes meant for the horizontal
                    // pager.
                    videoController.setGestureEnabled(false);
                    ErrorView errorView = new ErrorView(getActivity());
                    videoController.addControlComponent(errorView);
                    videoView.setVideoController(videoController);

                    videosAdapter = new ToVideosAdapter(getActivity());
                    videosAdapter.addData(data.getVideoListlist(), 0, data.getTitle());
                    recyclerView1.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    videoLayoutManager = new LinearLayoutManager(getActivity());
                    videoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView1.setLayoutManager(videoLayoutManager);
                    // The snap helper makes the horizontal list stop on one card per page, and the
                    // page-change helper reports which card is selected.
                    SnapHelper mPagerSnapHelper1 = new PagerSnapHelper();

                    mPagerSnapHelper1.attachToRecyclerView(recyclerView1);
                    recyclerView1.setAdapter(videosAdapter);
                    // Posted so the first card is laid out before `startPlay` calls
                    // `findViewByPosition`; index 0 exists because this type is only assigned to
                    // non-empty video lists.
                    recyclerView1.post(() -> startPlay(0, data.getVideoListlist().get(0).getVideo_url()));
                    recyclerView1.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override
                        public void onChildViewAttachedToWindow(@NonNull View view) {

                        }

                        @Override
                        public void onChildViewDetachedFromWindow(@NonNull View view) {
                            // When a card scrolls off, its player is released only if that card's
                            // container holds the shared VideoView at index 0 and it is not full
                            // screen; a full-screen player keeps running.
                            FrameLayout playerContainer = view.findViewById(R.id.layout_top);
                            if (playerContainer != null) {
                                View v = playerContainer.getChildAt(0);
                                if (v != null && v == videoView && !videoView.isFullScreen()) {
                                    releaseVideoView();
                                }
                            }
                        }
                    });
                    recyclerView1.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(mPagerSnapHelper1, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Page 0 keeps the 14 left padding and later pages drop it, and then
                            // the selected card starts playing.
                            if (position == 0) {
                                recyclerView1.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                            } else {
                                recyclerView1.setPadding(0, 0, 0, 0);
                            }
                            startPlay(position, data.getVideoListlist().get(position).getVideo_url());
                        }
                    }));

                    Istop();
                    break;
                case 11:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridview1 = holder.getView(R.id.gridview1);
                    categoryAdapter = new GridFlViewAdapter(getActivity());
                    gridview1.setAdapter(categoryAdapter);
                    categoryAdapter.addData(data.getHotCategorylist());
                    gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                            // A category tap logs the category name, stores its id in the global
                            // `Constants.ClassId`, and posts the integer 14 for subscribers to act
                            // on.
                            HomeListBean.ListBeanX.HotCategorylistBean bean = (HomeListBean.ListBeanX.HotCategorylistBean) categoryAdapter.getItem(position);
                            //首页推荐页-热门分类点击
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(age));
                            map.put("sex", sex);
                            map.put("level", level);
                            map.put("title", bean.getGame_classify_name());
                            map.put("username", username);
                            MobclickAgent.onEventObject(getActivity(), "ClickThePopularCategories", map);
                            Constants.ClassId = bean.getGame_classify_id();
                            EventBus.getDefault().post(14);
                        }
                    });
                    Istop();
                    break;
                case 12:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridview2 = holder.getView(R.id.gridview2);
                    diyCategoryAdapter = new GridHhViewAdapter(getActivity());
                    gridview2.setAdapter(diyCategoryAdapter);
                    // The custom category grid shows at most six entries, e.g. 8 becomes the first
                    // 6; a null list is passed to the adapter as is.
                    List<HomeListBean.ListBeanX.DiycategorylistBean> diycategorylist = data.getDiycategorylist();
                    //分类游戏默认取6个
                    if (diycategorylist != null && diycategorylist.size() > 6) {
                        diycategorylist = diycategorylist.subList(0, 6);
                    }
                    diyCategoryAdapter.addData(diycategorylist);
                    holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            //首页推荐页-发现更多
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(age));
                            map.put("sex", sex);
                            map.put("level", level);
                            map.put("title", data.getTitle());
                            map.put("username", username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            // Target type "2" switches by category, setting `ClassId` and posting
                            // 14; any other type opens the bout screen with this section.
                            if (data.getTarget_type().equals("2")) {
                                Constants.ClassId = data.getTarget_game_cate();
                                EventBus.getDefault().post(14);
                            } else {
                                BoutActivity.startAction(mContext, data);
                            }
                        }
                    });
                    Istop();
                    break;
                case 13:
                    // Card width splits the screen width minus `dip2px(50)` into three, e.g. 950
                    // pixels gives 950 / 3 = 316 per card (integer division, so `Math.round` does
                    // not change it).
                    Rect rect = new Rect();
                    //获取屏幕尺寸
                    getActivity().getWindowManager().getDefaultDisplay().getRectSize(rect);
                    //宽度为屏幕宽度
                    itemWidth = (rect.right) - DisplayUtil.dip2px(50);
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    offRecyclerView = holder.getView(R.id.rv_off);
                    layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    offRecyclerView.setLayoutManager(layoutManager1);
                    // This local adapter hides the outer list adapter field inside the case and is
                    // not stored, so the refresh path does not append to it.
                    YouLikeAdapter adapter = new YouLikeAdapter(getActivity(), Math.round(itemWidth / 3));
                    offRecyclerView.setAdapter(adapter);
                    // At most three you-like games are shown, and fewer if the list is shorter,
                    // e.g. 2 games show both.
                    adapter.addData(data.getYouLikeGameslist().subList(0, Math.min(3, data.getYouLikeGameslist().size())), data.getTitle());
                    Istop();
                    break;
            }
        }
    }

    /**
     * These fields keep the adapters and views created by the most recent `convert` call for each
     * section type, so later code can reach them.
     */
    TheTopAdapter topAdapter;
    TheYouLikeAdapter youLikeAdapter;
    HotSaleAdapter hotSaleAdapter;
    RecyclerView offRecyclerView;
    TheyyAdapter reserveAdapter;
    ToDayAdapter todayAdapter;
    ToVideosAdapter videosAdapter;
    GridFlViewAdapter categoryAdapter;
    GridHhViewAdapter diyCategoryAdapter;
    /**
     * The single shared player for the video section; it is null until a video section is bound.
     */
    VideoView videoView;
    StandardVideoController videoController;
    LinearLayoutManager videoLayoutManager;

    /**
     * Position of the card now holding the player, or -1 when nothing is playing.
     */
    protected int playingPosition = -1;

    /**
     * Releasing the player moves it to idle, which also fires the state listener that detaches it
     * from its card.
     */
    private void releaseVideoView() {
        videoView.release();
        playingPosition = -1;
    }

    /**
     * Switches playback to the card at `position`. It returns at once if that card is already
     * playing, otherwise releases the current player before loading the new URL.
     */
    private void startPlay(int position, String videoUrl) {
        if (playingPosition == position) return;
        if (playingPosition != -1) {
            releaseVideoView();
        }

        videoView.setUrl(videoUrl);

        View itemView = videoLayoutManager.findViewByPosition(position);
        // If the card is not laid out yet, the URL is set but playback does not start, and
        // `playingPosition` stays as it was.
        if (itemView == null) return;
        // Each card's root view carries its view holder as a tag, which gives access to the cover
        // view and the player container.
        ToVideosAdapter.TypeHolder typeHolder = (ToVideosAdapter.TypeHolder) itemView.getTag();

        videoController.addControlComponent(typeHolder.mTikTokView, true);
        // The player is removed from any earlier card before being put in slot 0 of this card's
        // container, the slot the detach listener checks.
        VideoUtils.removeViewFormParent(videoView);
        typeHolder.mPlayerContainer.addView(videoView, 0);
        //将VideoView添加到VideoViewManager以便在别的页面也能操作它
        VideoViewManager.instance().add(videoView, "list");
        // Videos loop and play muted, and the position is recorded only after `start`.
        videoView.setLooping(true);
        videoView.start();
        videoView.setMute(true);
        playingPosition = position;
    }


    /**
     * Public entry point that re-requests the home list with `true` and appends through the
     * refresh path of `ShowView`.
     */
    public void Refresh() {
        DataRequestUtil.getInstance(getActivity()).getHomeGameList(true, new HomeListBack() {
            @Override
            public void getCallBack(HomeListBean bean) {
                ShowView(bean, true);
            }
        });
    }
}
