/*
 * Hosts three game-list pages in a swipeable pager and keeps a top tab strip, a title and a
 * category popup in step with them. The `type` field, set from the page index, picks which of
 * three fragments receives refresh and scroll-to-top calls. `gameClassifyType` is chosen in the
 * popup and pushed to the fragment on screen; after a swipe it also goes to the newly shown
 * fragment when that page has not yet been given the current value. String events posted on the
 * shared EventBus switch pages or trigger refreshes; the activity registers in `initViewPage` and
 * unregisters in `onDestroy`. Selecting a tab also logs an analytics event carrying the user
 * profile held in `Constants`.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.TopBtFragment;
import com.cyberia.game.ui.fragment.TopBtsFragment;
import com.cyberia.game.ui.fragment.Toph5Fragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GamePageActivity extends BasezActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    /**
     * The pager holds pages 0 to 2 in the order the fragments are added in `initViewPage`, and
     * every `setCurrentItem` call below relies on that order.
     */
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.game_type_parent)
    LinearLayout game_type_parent;
    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;
    @BindView(R.id.ll_tetle)
    LinearLayout ll_tetle;
    @BindView(R.id.tv_gmlaxia)
    TextView tv_gmlaxia;
    @BindView(R.id.title_text)
    TextView title_text;
    /**
     * 弹窗中的分类文字
     */
    TextView btTabText, discountTabText, h5TabText;

    @BindView(R.id.tv_fenghe)
    TextView tv_fenghe;
    @BindView(R.id.rl_down)
    RelativeLayout rl_down;


    FragmentAdapter fragmentAdapter;
    TopBtFragment topBtFragment;
    TopBtsFragment topBtsFragment;//折扣
    Toph5Fragment toph5Fragment;
    /**
     * Built on first use in `showPartShadow` and reused afterwards, so its anchor view and
     * callback are fixed by that first call.
     */
    private CustomPartShadowPopupView popupView;
    private int type = 0;//0、2、3 分别对应第 0、1、2 页
    /**
     * Only the popup rows change this value, and it is shared by all three pages. Picking a
     * category while one page is showing therefore also decides what the other pages are given
     * when they are next selected.
     */
    private int gameClassifyType = 1;//1 bt 2 zhekou 3 h5 4gm

    @Override
    public int getLayoutId() {
        return R.layout.act_game_page;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    public void initViewPage() {
        // Pairs with the unregister in `onDestroy`; `onEventMainThread` receives only posts made
        // while the activity is registered.
        EventBus.getDefault().register(this);

        List<Fragment> fragmentList = new ArrayList<>();
        topBtFragment = new TopBtFragment();
        topBtsFragment = new TopBtsFragment();
        toph5Fragment = new Toph5Fragment();
        fragmentList.add(topBtFragment);
        fragmentList.add(topBtsFragment);
        fragmentList.add(toph5Fragment);

        // The list order fixes position 0 to `topBtFragment`, 1 to `topBtsFragment` and 2 to
        // `toph5Fragment`; `onPageSelected` maps those positions to `type` 0, 2 and 3.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(fragmentAdapter);
        // Without this listener, `type` and the tab styling would not follow swipes, and later
        // events would go to the fragment of whichever page was last clicked.
        viewPage.setOnPageChangeListener(this);

    }

    @Override
    protected void onDestroy() {
        // Unregistering before `super.onDestroy` stops the bus from delivering events to, or
        // keeping a reference to, a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because of its name, EventBus delivers every posted String here on the main thread, so the
     * view and fragment calls below run on the UI thread. Unknown tags match no case and do
     * nothing. The first three tags highlight a tab and move the pager; the last two act on the
     * fragment chosen by the current `type`.
     */
    public void onEventMainThread(String tag) {

        switch (tag) {
            case "首页分类":
                showSelectView(true, false, false, false);
                // Only the first page's fragment gets `fenlei` called before the pager moves to
                // it.
                topBtFragment.fenlei();
                viewPage.setCurrentItem(0);
                break;
            case "排行榜":
                showSelectView(false, true, false, false);
                viewPage.setCurrentItem(1);
                break;
            case "新游榜":
                showSelectView(false, false, true, false);
                viewPage.setCurrentItem(2);
                break;
            case "游戏置顶":
                // `type`, not the pager's position, picks the fragment. Before any page has been
                // selected, `type` is still 0, so the first fragment is used.
                if (type == 2) {
                    topBtsFragment.Istop();
                } else if (type == 0) {
                    topBtFragment.Istop();
                } else if (type == 3) {
                    toph5Fragment.Istop();
                }
                break;
            case "游戏刷新":
                // The fragment receives the current category and type before `Istop` is called on
                // it.
                if (type == 2) {
                    topBtsFragment.setgameClassifyType(gameClassifyType,type);
                    topBtsFragment.Istop();

                } else if (type == 0) {
                    topBtFragment.setgameClassifyType(gameClassifyType,type);
                    topBtFragment.Istop();
                } else if (type == 3) {
                    toph5Fragment.setgameClassifyType(gameClassifyType,type);
                    toph5Fragment.Istop();

                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * -1 never equals a category the popup can set (1 to 4), so the first time each page is
     * selected it always gets `gameClassifyType`.
     */
    int lastBtClassifyType = -1,lastDiscountClassifyType = -1,lastH5ClassifyType = -1;

    /**
     * ViewPager reports several state changes per swipe. Each one stores the current category
     * under the page that `type` names at that moment, which is how `onPageSelected` later tells
     * whether that page already has the value. Example: on page 0 the popup sets category 2, and
     * the swipe's first state change stores `lastBtClassifyType = 2`. Returning to page 0 with the
     * category still 2 then skips the push.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (type) {
            case 0:
                lastBtClassifyType = gameClassifyType;
                break;
            case 2:
                lastDiscountClassifyType = gameClassifyType;
                break;
            case 3:
                lastH5ClassifyType = gameClassifyType;
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            type = 0;
            if (lastBtClassifyType != gameClassifyType)
                topBtFragment.setgameClassifyType(gameClassifyType,type);
            showSelectView(true, false, false, false);
        } else if (position == 1) {
            type = 2;
            if (lastDiscountClassifyType != gameClassifyType)
                topBtsFragment.setgameClassifyType(gameClassifyType,type);
            showSelectView(false, true, false, false);
        } else if (position == 2) {
            type = 3;
            if (lastH5ClassifyType != gameClassifyType)
                toph5Fragment.setgameClassifyType(gameClassifyType,type);
            showSelectView(false, false, true, false);
        }
    }

    /**
     * Pushes the category to the current page's fragment with no last-value check, since it runs
     * right after a popup row has just changed `gameClassifyType`.
     */
    private void fanying() {
        if (type == 0) {
            topBtFragment.setgameClassifyType(gameClassifyType,type);

        } else if (type == 2) {
            topBtsFragment.setgameClassifyType(gameClassifyType,type);

        } else if (type == 3) {
            toph5Fragment.setgameClassifyType(gameClassifyType,type);

        }
    }

    /**
     * 显示半集弹窗
     *
     * @param view 弹窗依附的视图
     */
    private void showPartShadow(View view) {
        // The popup and its callback are created once; later calls just show the same instance, so
        // the `view` argument matters only on the first call.
        if (popupView == null) {
            popupView = (CustomPartShadowPopupView) new XPopup.Builder(this)
                    .atView(view)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            // The tab text views are assigned in the popup's onCreate(), so they must be
                            // initialised before this runs. Type 4 has no case here and leaves all
                            // three colours unchanged.
                            switch (gameClassifyType) {
                                case 1:
                                    btTabText.setTextColor(getResources().getColor(R.color.orange));
                                    discountTabText.setTextColor(getResources().getColor(R.color.color_28));
                                    h5TabText.setTextColor(getResources().getColor(R.color.color_28));
                                    break;
                                case 2:
                                    btTabText.setTextColor(getResources().getColor(R.color.color_28));
                                    discountTabText.setTextColor(getResources().getColor(R.color.orange));
                                    h5TabText.setTextColor(getResources().getColor(R.color.color_28));
                                    break;
                                case 3:
                                    btTabText.setTextColor(getResources().getColor(R.color.color_28));
                                    discountTabText.setTextColor(getResources().getColor(R.color.color_28));
                                    h5TabText.setTextColor(getResources().getColor(R.color.orange));
                                    break;
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }

                        @Override
                        public void onCreated(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new CustomPartShadowPopupView(this));
        }
        popupView.show();

    }

    /**
     * 选中的颜色
     */
    private void showSelectView(boolean isGameType, boolean isGameRank, boolean isGameNew, boolean showcPartShadow) {
        //游戏
        if (isGameType) {
            // Each tab is styled from its own flag alone. A selected tab gets color_18, 17sp bold
            // and an orange4 indicator; the others get gray2, 14sp normal and a transparent
            // indicator. Each selected tab also sends one analytics event with the same four
            // profile fields, with age converted to a string under the key `age1`. For the first
            // tab the event name depends on `gameClassifyType`; a value outside 1 to 4 sends no
            // event but still restyles.
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            switch (gameClassifyType) {
                case 1:
                    MobclickAgent.onEventObject(this, "ClickBTGames", map);
                    break;
                case 2:
                    MobclickAgent.onEventObject(this, "ClickDiscountGames", map);
                    break;
                case 3:
                    MobclickAgent.onEventObject(this, "ClickH5Games", map);
                    break;
                case 4:
                    MobclickAgent.onEventObject(this, "ClickGMGames", map);
                    break;
            }
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        }
        else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        //排行榜
        if (isGameRank) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);

            MobclickAgent.onEventObject(this, "ClickTheLeaderboard", map);
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(17);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(14);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (isGameNew) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(this, "ClickTheNewGameList", map);
            gameNewText.setTextColor(getResources().getColor(R.color.color_18));
            gameNewText.setTextSize(17);
            gameNewText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameNewView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameNewText.setTextColor(getResources().getColor(R.color.gray2));
            gameNewText.setTextSize(14);
            gameNewText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

    }



    @OnClick({R.id.game_rank_text, R.id.game_new_text,R.id.rl_search, R.id.game_type_parent, R.id.ll_selgame, R.id.rl_down})
    public void onViewClicked(View view) {
        // Each tab click moves the pager, restyles the tabs and sets `type` directly. When the
        // page actually changes, `setCurrentItem` also triggers `onPageSelected`, which sets the
        // same `type`.
        switch (view.getId()) {
            case R.id.ll_selgame:
                // The popup is anchored to `tv_fenghe` rather than to the row that was clicked.
                showPartShadow(tv_fenghe);
                break;
            case R.id.rl_down:
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.game_type_parent:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false);
                type = 0;
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false);
                type = 2;
                break;

            case R.id.game_new_text:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true, false);
                type = 3;
                break;
            case R.id.rl_search:
                SearchGameActivity.startAction(mContext, 1);
                break;

        }
    }

    /**
     * xpop定义半集弹窗
     */
    public class CustomPartShadowPopupView extends PartShadowPopupView {

        /**
         * A non-static inner class, so its row listeners and `onCreate` can write the activity's
         * `title_text`, `gameClassifyType` and tab text fields directly.
         */
        public CustomPartShadowPopupView(@NonNull Context context) {
            super(context);
        }

        // 弹窗内部的布局文件
        @Override
        protected int getImplLayoutId() {
            return R.layout.drawer_layout_left_head;
        }

        /**
         * Runs when the popup's layout is first built. It fills the outer tab text fields that the
         * builder callback's `onShow` colours. It hides the discount, H5 and GM rows when their
         * `DataUtil` flags are off, while the BT row is never hidden here.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            LinearLayout ll_bt, ll_zk, ll_h5,ll_gm;

            ll_bt = findViewById(R.id.ll_bt);
            ll_zk = findViewById(R.id.ll_zk);
            ll_h5 = findViewById(R.id.ll_h5);
            ll_gm = findViewById(R.id.ll_gm);
            btTabText = findViewById(R.id.tv_bt);
            discountTabText = findViewById(R.id.tv_zk);
            h5TabText = findViewById(R.id.tv_h5);


            if (DataUtil.getIsOpenDis(getContext())) {
                ll_zk.setVisibility(View.VISIBLE);
            } else {
                ll_zk.setVisibility(View.GONE);
            }
            if (DataUtil.getIsOpenH5(getContext())) {
                ll_h5.setVisibility(View.VISIBLE);
            } else {
                ll_h5.setVisibility(View.GONE);
            }
            if (DataUtil.getIsOpenGm(getContext())) {
                ll_gm.setVisibility(View.VISIBLE);
            } else {
                ll_gm.setVisibility(View.GONE);
            }

            // Every row follows the same order: set the title, store the category, push it with
            // `fanying`, then dismiss. `fanying` must come after the assignment, or the fragment
            // would receive the previous category.
            ll_bt.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    title_text.setText("BT游戏");
                    gameClassifyType = 1;
                    fanying();
                    dismiss();
                }
            });
            ll_zk.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    title_text.setText("折扣游戏");
                    gameClassifyType = 2;
                    fanying();

                    dismiss();
                }
            });
            ll_h5.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    title_text.setText("H5游戏");
                    gameClassifyType = 3;
                    fanying();

                    dismiss();
                }
            });
            ll_gm.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Unlike the other rows, the GM row takes its title from a string resource.
                    // Category 4 has no colour case in the popup's `onShow`, so the tab colours
                    // stay as they were.
                    title_text.setText(getString(R.string.simon_GM));
                    gameClassifyType = 4;
                    fanying();
                    dismiss();
                }
            });
        }

        /**
         * This override and `onDismiss` only defer to the base popup; the tab colouring happens in
         * the builder callback's `onShow` instead.
         */
        @Override
        protected void onShow() {
            super.onShow();
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

    }
}
