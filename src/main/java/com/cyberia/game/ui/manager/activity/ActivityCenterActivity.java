/*
 * Shows a two-tab screen whose pages are a ViewPager holding MyActivityFragment at index 0 and
 * MyActivityGgFragment at index 1. The tab headers and the pager stay in sync both ways. Tapping a
 * header moves the pager and restyles the headers. Swiping fires onPageSelected, which restyles
 * them as well. initView sets a title whose back action finishes the activity, then builds the
 * pager; the layout comes from getLayoutId.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.MyActivityFragment;
import com.cyberia.game.ui.fragment.MyActivityGgFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;

/**
 * 活动中心
 */
public class ActivityCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Both tab containers route their clicks to onViewClicked, which chooses the page by container
     * id.
     */
    @BindView(R.id.act_recommend_parent)
    RelativeLayout actRecommendParent;
    @BindView(R.id.act_sign_parent)
    RelativeLayout actSignParent;

    /**
     * Despite the names, gameTypeText and gameTypeView belong to the recommend tab, and
     * gameRankText and gameRankView belong to the sign tab. Each View is an indicator whose
     * background color marks the selected tab.
     */
    @BindView(R.id.act_recommend_text)
    TextView gameTypeText;
    @BindView(R.id.act_recommend_view)
    View gameTypeView;
    @BindView(R.id.act_sign_text)
    TextView gameRankText;
    @BindView(R.id.act_sign_view)
    View gameRankView;

    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    private void initViewPage() {
        // The order of insertion fixes the page indices: 0 for the recommend tab and 1 for the
        // sign tab. onPageSelected and onViewClicked both rely on these numbers.
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment myActivityFragment = new MyActivityFragment();
        Fragment myActivityFragment1 = new MyActivityGgFragment();
        fragments.add(myActivityFragment);
        fragments.add(myActivityFragment1);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(mFragmentAdapter);
        // This activity itself receives the page callbacks, which keeps the header styling matched
        // to swipes.
        viewPage.setOnPageChangeListener(this);
    }

    /**
     * Each flag styles one tab on its own. A selected tab gets color_18, 17sp bold text and an
     * orange4 indicator. An unselected tab gets gray2, 14sp normal text and a transparent
     * indicator. Callers always pass exactly one true; passing two trues would highlight both
     * tabs.
     */
    private void showSelectView(boolean recommendTab, boolean signTab) {
        if (recommendTab) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (signTab) {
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
    }

    @Override
    public void initView() {
        // OnNoDoubleClickListener ignores quick repeat taps on the title's back action, so finish
        // is not triggered twice.
        showTitle(getString(R.string.yyhdzx),new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // No tab styling is applied here, so the headers show whatever the layout defines until
        // the first page selection or tap.
        initViewPage();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist; any other value leaves the styling unchanged.
        if (position == 0) {
            showSelectView(true, false);
        } else if (position == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.act_recommend_parent, R.id.act_sign_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_recommend_parent:
                // When the pager is already on this page, setCurrentItem fires no onPageSelected,
                // so the explicit showSelectView is what restyles the header. When the page does
                // change, the same styling is simply applied twice.
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            case R.id.act_sign_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_center;
    }
}
