/*
 * Hosts the video screen: a pager whose adapter holds a single VerticalVideoFragment, plus two tab
 * labels, type and rank. Tab clicks and pager page changes both set typeTabSelected, recolour the
 * labels through showSelectView and call the fragment's onPageSwitched. Type uses the pair (true,
 * 2) and rank uses (false, 1). Because the fragment field is only assigned in initView, page and
 * click callbacks rely on initView having run first.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.FootprintFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends BasefActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    /**
     * Kept so the page-change and click handlers can forward tab switches to this fragment.
     */
    VerticalVideoFragment verticalVideoFragment;
    /**
     * Starts as true, matching the type tab being the one selected at first.
     */
    boolean typeTabSelected = true;

    /**
     * The selected label is drawn white and the other gray2; the callers always pass opposite
     * values.
     */
    private void showSelectView(boolean typeViewSelection, boolean rankViewSelection) {
        if (typeViewSelection) {
            gameTypeText.setTextColor(getResources().getColor(R.color.white));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
        }
        if (rankViewSelection) {
            gameRankText.setTextColor(getResources().getColor(R.color.white));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
        }

    }

    /**
     * NEW_TASK lets a non-activity context start this screen.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, VideosActivity.class);
        //FLAG_ACTIVITY_CLEAR_TOP 意思是在请求启动的activity在task中已经存在时，该activity上的所有activity都会被结束。
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
//设置主layout
    @Override
    public int getLayoutId() {
        // Setting the status bar colour here is a side effect of the base class asking for the
        // layout id.
        SetStatusBarColor(Color.parseColor("#000000"));
        return R.layout.act_videos;
    }
//初始化view 主页viewpager加载VerticalVideoFragment
    @Override
    public void initView() {
        List<Fragment> list = new ArrayList<>();
        // Only this fragment is added to the adapter's list, so the pager holds one page.
        verticalVideoFragment = new VerticalVideoFragment();
        new FootprintFragment();
        list.add(verticalVideoFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        // The adapter uses the support fragment manager, so the fragment lives in this activity's
        // fragment manager.
        viewPage.setAdapter(adapter);
        // Page changes call onPageSelected, which tells the fragment through onPageSwitched and recolours
        // the tabs.
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 maps to onPageSwitched(true, 2) and any other page to onPageSwitched(false, 1), the same pairs the
        // tab clicks send.
        if (position==0){
            typeTabSelected = true;
            verticalVideoFragment.onPageSwitched(typeTabSelected,2);
            showSelectView(true, false);
        }else{
            typeTabSelected = false;
            verticalVideoFragment.onPageSwitched(typeTabSelected,1);
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The binding class attaches a debounced click listener to both labels, and each one calls
     * this method.
     */
    @OnClick({R.id.game_type_text, R.id.game_rank_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Type tab: show page 0, make the type label white and tell the fragment with (true,
            // 2).
            case R.id.game_type_text:
                typeTabSelected = true;
                // setCurrentItem can also fire onPageSelected, which repeats the onPageSwitched and
                // recolour calls made below.
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                verticalVideoFragment.onPageSwitched(typeTabSelected,2);
                break;
            // Rank tab: the same steps as the type tab, with page 1 and (false, 1).
            case R.id.game_rank_text:
                typeTabSelected = false;
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                verticalVideoFragment.onPageSwitched(typeTabSelected,1);
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }
}
