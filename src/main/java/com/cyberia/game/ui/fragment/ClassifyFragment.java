/*
 * Hosts a tabbed ViewPager of TopBtFragment pages whose tab headers are shown or hidden by three
 * DataUtil flags. initViewPage always adds the first page and adds each of the other three only
 * when its flag is on, so page indexes shift when earlier tabs are hidden. Tab clicks and page
 * swipes both go through showSelectView. It remaps the requested tab against the flags, then
 * paints the chosen header in color_13 and the others in color_14 with transparent underlines.
 * newTabClicked carries one click's intent into the next showSelectView call.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class ClassifyFragment extends BaseNewFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_new_tvgm)
    TextView game_new_tvgm;
    @BindView(R.id.game_new_vgm)
    View game_new_vgm;
    @BindView(R.id.top_parent)
    RelativeLayout topParent;

    @BindView(R.id.game_type_parent)
    RelativeLayout gameTypeParent;

    @BindView(R.id.game_rank_parent)
    RelativeLayout gameRankParent;

    @BindView(R.id.game_new_parent)
    RelativeLayout gameNewParent;

    @BindView(R.id.game_new_rlgm)
    RelativeLayout game_new_rlgm;

    /**
     * Set by a click on the new tab so the next showSelectView keeps t3 instead of remapping it to
     * t4; reset at the end of every showSelectView call.
     */
    boolean newTabClicked = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initView() {

        initViewPage();
    }

    /**
     * Pages follow header order: type, rank, new, gm. The first page is always added, and each
     * later page is added only together with its visible header.
     */
    private void initViewPage() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        TopBtFragment fragment1 = new TopBtFragment();
        TopBtFragment fragment2 = new TopBtFragment();
        TopBtFragment fragment3 = new TopBtFragment();
        TopBtFragment fragment4 = new TopBtFragment();
        fragmentList.add(fragment1);
        // Each flag decides both its header's visibility and whether its page is added, which
        // keeps the page list aligned with the visible headers.
        if (DataUtil.getIsOpenDis(mContext)) {

            gameRankParent.setVisibility(View.VISIBLE);

            fragmentList.add(fragment2);
        } else {
            gameRankParent.setVisibility(View.GONE);
        }
        if (DataUtil.getIsOpenH5(mContext)) {

            gameNewParent.setVisibility(View.VISIBLE);


            fragmentList.add(fragment3);
        } else {

            gameNewParent.setVisibility(View.GONE);

        }

        if (DataUtil.getIsOpenGm(mContext)) {

            game_new_rlgm.setVisibility(View.VISIBLE);


            fragmentList.add(fragment4);
        } else {

            game_new_rlgm.setVisibility(View.GONE);

        }

        // The child fragment manager is used because these pages are nested inside this fragment.
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPage.setAdapter(mAdapter);
        viewPage.setOnPageChangeListener(this);
    }

    public void setGameClassifyType(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes the shortened page list, and showSelectView maps it back to a header.
        // Example: with rank off and new on, position 1 arrives as t2 and is remapped to t3.
        if (position == 0) {
            showSelectView(true, false, false, false);
        } else if (position == 1) {
            showSelectView(false, true, false, false);
        } else if (position == 2) {
            showSelectView(false, false, true, false);
        } else {
            // Every position other than 0, 1 and 2 selects the gm header.
            showSelectView(false, false, false, true);
        }
    }

    @OnClick({R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text, R.id.game_new_tvgm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false);
                break;

            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false);
                break;
            case R.id.game_new_text:


                // When the rank page is absent, the new page sits one index earlier, at 1 instead
                // of 2.
                if (DataUtil.getIsOpenDis(mContext)) {

                    viewPage.setCurrentItem(2);

                } else {
                    viewPage.setCurrentItem(1);
                }
                newTabClicked = true;
                showSelectView(false, false, true, false);
                break;
            case R.id.game_new_tvgm:

                // The gm index is 3 when rank is shown and 2 otherwise; the new page's flag is not
                // checked here.
                if (DataUtil.getIsOpenDis(mContext)) {
                    viewPage.setCurrentItem(3);

                } else {
                    viewPage.setCurrentItem(2);
                }
                showSelectView(false, false, false, true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Takes the header the caller asked for by its slot in the full four-tab order and moves the
     * selection to the header that owns that page index when earlier tabs are hidden. The four
     * checks run in sequence, and each one sees the previous check's result.
     */
    private void showSelectView(boolean t1, boolean t2, boolean t3, boolean t4) {

        // With rank off, a t3 request means index 2, which is the gm page unless the call came
        // from a new-tab click. Example: rank off and a swipe to position 2 gives t3, which is
        // remapped to t4.
        if (t3 && !DataUtil.getIsOpenDis(mContext)) {

            if (newTabClicked) {
                t2 = false;
                t3 = true;
                t4 = false;
            } else {
                t2 = false;
                t3 = false;
                t4 = true;
            }
        }

        // With rank and new both off, index 1 can only be the gm page.
        if (t2 && !DataUtil.getIsOpenDis(mContext) && !DataUtil.getIsOpenH5(mContext)) {

            t2 = false;
            t3 = false;
            t4 = true;

        }

        // With rank off but new on, index 1 is the new page.
        if (t2 && !DataUtil.getIsOpenDis(mContext)) {

            t2 = false;
            t3 = true;
            t4 = false;

        }
        // With new off, a t3 request is moved to gm. Example: rank on, new off, and position 2
        // gives t3, which ends as t4.
        if (t3 && !DataUtil.getIsOpenH5(mContext)) {

            t2 = false;
            t3 = false;
            t4 = true;

        }
        // Cleared before painting so a click's intent does not carry over into a later swipe.
        newTabClicked = false;
        // The selected header gets color_13 text and underline; the unselected ones get color_14
        // text and a transparent underline.
        if (t1) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_13));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_13));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_14));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (t2) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_13));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_13));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.color_14));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (t3) {
            gameNewText.setTextColor(getResources().getColor(R.color.color_13));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.color_13));
        } else {
            gameNewText.setTextColor(getResources().getColor(R.color.color_14));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (t4) {
            game_new_tvgm.setTextColor(getResources().getColor(R.color.color_13));
            game_new_vgm.setBackgroundColor(getResources().getColor(R.color.color_13));
        } else {
            game_new_tvgm.setTextColor(getResources().getColor(R.color.color_14));
            game_new_vgm.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }
}
