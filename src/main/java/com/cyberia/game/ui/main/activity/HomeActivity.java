/*
 * Builds a two-page home screen: page 0 is a HandPickFragment and page 1 a NewVideoFragment,
 * switched by swiping or by tapping the two tab labels. Every page change goes through
 * onPageSelected into showSelectView. showSelectView restyles both tabs, posts an Integer on the
 * default EventBus, pauses or resumes the video fragment through zanting/jixu and logs a
 * MobclickAgent event. String events from the EventBus and double taps on the title bar are passed
 * on to the featured fragment. initView must run first because it creates the fragments that every
 * other method calls.
 */
package com.cyberia.game.ui.main.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.HandPickFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoFragment;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BasefActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.home_search_edit)
    TextView homeSearchEdit;
    @BindView(R.id.share_img)
    TextView share_img;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.top_parent)
    RelativeLayout top_parent;
    @BindView(R.id.rl_xs)
    RelativeLayout rl_xs;

    /**
     * Both are created once in initView and never replaced, so the event handlers and page
     * callbacks assume initView has already run.
     */
    HandPickFragment handPickFragment;
    NewVideoFragment newVideoFragment;
    /**
     * Counts title-bar taps inside the current timeout window and is reset to 0 by the delayed
     * runnable.
     */
    private int clickCount = 0;
    private Handler handler;
    /**
     * Length in milliseconds of the double-tap window; a second tap must land within it, counted
     * from the first tap.
     */
    private static int timeout = 400;

    @Override
    public void initView() {
        // Registration lets onEventMainThread receive String posts, and it lasts until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // Insertion order fixes the page indices (0 featured, 1 video) that onViewClicked and
        // onPageSelected depend on.
        List<Fragment> list = new ArrayList<>();
        handPickFragment = new HandPickFragment();
        newVideoFragment = new NewVideoFragment();
        list.add(handPickFragment);
        list.add(newVideoFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPage.setAdapter(adapter);
        viewPage.addOnPageChangeListener(this);

        handler = new Handler();
        // A double tap on the title bar scrolls the featured list back to the top
        top_parent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ++clickCount;
                        // Each tap posts its own runnable, and the one from the first tap runs
                        // first. Example: taps at 0 ms and 150 ms give clickCount 2 when the first
                        // runnable fires at 400 ms, so the list scrolls to top. A single tap
                        // leaves the count at 1, so nothing happens.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (clickCount >= 2) {
                                    handPickFragment.Istop();
                                }
                                // Dropping the runnables still queued from later taps, then
                                // zeroing the count, means each burst of taps is judged once.
                                handler.removeCallbacksAndMessages(null);
                                clickCount = 0;
                            }
                        }, timeout);
                    }
                });

        SPUtils.getSharedBooleanData(HomeActivity.this, "sp_key_is_danmaku_view", true).booleanValue();
    }

    /**
     * Callers pass exactly one true flag, so one tab is emphasised (19sp bold, white underline)
     * and the other is reset (16sp normal, transparent).
     */
    private void showSelectView(boolean type, boolean rank) {

        if (type) {
            rl_xs.setVisibility(View.VISIBLE);
            // Integer events are broadcast to other subscribers; onEventMainThread here takes a
            // String and is not matched by them.
            EventBus.getDefault().post(101);
            newVideoFragment.zanting();
            gameTypeText.setTextSize(19);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.white));

            // Analytics payload: age is converted with String.valueOf, and the other Constants
            // values are passed as they are.
            Map<String, Object> event = new HashMap<>();
            event.put("age1", String.valueOf(Constants.age));
            event.put("sex", Constants.sex);
            event.put("level", Constants.level);
            event.put("username", Constants.username);
            MobclickAgent.onEventObject(HomeActivity.this,"ClickTheFeaturedTab",event);

        } else {
            rl_xs.setVisibility(View.GONE);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeText.setTextSize(16);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        // This branch runs after the type branch, so its rl_xs setting is the one that remains.
        // With (true, false) both branches show rl_xs, and with (false, true) both hide it.
        if (rank) {
            rl_xs.setVisibility(View.GONE);
            EventBus.getDefault().post(102);

            newVideoFragment.jixu();
            gameRankText.setTextSize(19);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.white));

            Map<String, Object> event = new HashMap<>();
            event.put("age1", String.valueOf(Constants.age));
            event.put("sex", Constants.sex);
            event.put("level", Constants.level);
            event.put("username", Constants.username);
            MobclickAgent.onEventObject(HomeActivity.this,"ClickTheVideoTab",event);
        } else {
            rl_xs.setVisibility(View.VISIBLE);
            newVideoFragment.zanting();
            gameRankText.setTextSize(16);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }


    /**
     * greenrobot EventBus calls methods with this name on the main thread for posted Strings; any
     * string that matches no case is ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "首页刷新":
                handPickFragment.Refresh();
                break;
            case "首页置顶":
                handPickFragment.Istop();
                break;
        }
    }

    /**
     * Selecting a tab only changes the page, and the restyling follows in onPageSelected.
     * ViewPager does not call that when the page is already current.
     */
    @OnClick({R.id.home_search_edit, R.id.share_img, R.id.game_type_text, R.id.game_rank_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.share_img:
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Going back to the featured page restores the opaque title bar.
        if (position == 0) {
            top_parent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            showSelectView(true, false);

        } else {
            // The null checks cover a featured fragment whose scrollView does not exist yet. If
            // scrollY is below dip2px(245), for example 0, the list jumps to dip2px(285); if it is
            // at or past that point, it stays put.
            if (handPickFragment != null) {
                if (handPickFragment.scrollView != null) {
                    if (handPickFragment.scrollView.getScrollY() < DisplayUtil.dip2px(245)) {
                        handPickFragment.scrollView.scrollTo(0, DisplayUtil.dip2px(245 + 40));
                    }
                    // The bar turns transparent only when the scroll view exists; otherwise it
                    // keeps its previous colour.
                    top_parent.setBackgroundColor(getResources().getColor(R.color.transparent));

                }
            }
            showSelectView(false, true);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Moves the title bar by offsetY pixels through translation, so layout is unchanged. id 0
     * makes it transparent and any other id uses colorPrimary. The null check covers calls after
     * the binding's unbind has cleared top_parent.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setTitleBarPosition(int offsetY, int id) {
        if (top_parent != null) {
            top_parent.setTranslationY(offsetY);

            if (id == 0) {
                top_parent.setBackgroundColor(getResources().getColor(R.color.transparent));

            } else {
                top_parent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching fragments that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
