/*
 * Hosts three fragment pages in a ViewPager under a row of three tabs. Each tab has an underline
 * view that is coloured when its page is selected. initView logs an analytics event, stores the
 * current day in shared preferences, and builds the pages in tab order. Tapping a tab moves the
 * pager and sets the underline directly. Swiping sets it through onPageSelected, so both paths use
 * showSelectView with the same position-to-tab mapping.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.ForeshowsFragment;
import com.cyberia.game.ui.fragment.NewGameFragment;
import com.cyberia.game.ui.fragment.WeekNewGame10Fragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新游
 */
public class NewGameStartActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.game_type_parent)
    LinearLayout game_type_parent;
    @BindView(R.id.game_rank_parent)
    LinearLayout game_rank_parent;
    @BindView(R.id.game_new_parent)
    LinearLayout game_new_parent;

    FragmentAdapter fragmentAdapter;
    NewGameFragment newGameFragment;
    WeekNewGame10Fragment weekNewGame10Fragment;
    ForeshowsFragment foreshowsFragment;

    /**
     * No extras are sent, since the screen needs no input.
     */
    public static void startAction(Context mContext) {
        Intent it = new Intent(mContext, NewGameStartActivity.class);
        mContext.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_game_star;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    /**
     * Each flag controls one underline, orange4 when true and transparent otherwise; for example,
     * (false, true, false) highlights only the rank tab.
     */
    private void showSelectView(boolean text, boolean text1, boolean text2) {
        if (text) {
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (text1) {
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (text2) {
            gameNewView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    public void initViewPage() {
//        友盟数据统计
        Map<String, Object> Tag = new HashMap<>();
        // The age is stored as a string, and the other profile values are put in as they are.
        Tag.put("age1", String.valueOf(Constants.age));
        Tag.put("sex", Constants.sex);
        Tag.put("level", Constants.level);
        Tag.put("username", Constants.username);
        // Sends the "NewGamesViewAppear" event through the Umeng agent with the map as its
        // attributes.
        MobclickAgent.onEventObject(this, "NewGamesViewAppear", Tag);
        // Overwrites the stored day each time the screen opens.
        SPUtils.setSharedStringData(NewGameStartActivity.this, "sp_key_newgame_first_open", TimeUtil.getCurrentDay3());
        List<Fragment> fragments = new ArrayList<>();
        newGameFragment = new NewGameFragment();
        weekNewGame10Fragment = new WeekNewGame10Fragment();
        foreshowsFragment = new ForeshowsFragment();
        // The list order fixes the page positions 0, 1 and 2 that onPageSelected and the tab
        // clicks rely on.
        fragments.add(newGameFragment);
        fragments.add(weekNewGame10Fragment);
        fragments.add(foreshowsFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(fragmentAdapter);
        // This setter replaces any earlier page-change listener rather than adding one.
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0–2 leave the underlines unchanged.
        if (position == 0) {
            showSelectView(true, false, false);
        } else if (position == 1) {
            showSelectView(false, true, false);
        } else if (position == 2) {
            showSelectView(false, false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.back_img, R.id.game_type_parent, R.id.game_rank_parent, R.id.game_new_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // The back control only closes this screen.
                finish();
                break;
            case R.id.game_type_parent:
                viewPage.setCurrentItem(0);
                // The highlight is set here as well, because tapping the tab that is already
                // showing does not fire onPageSelected.
                showSelectView(true, false, false);
                break;
            case R.id.game_rank_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false);
                break;
            case R.id.game_new_parent:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true);
                break;
        }
    }
}
