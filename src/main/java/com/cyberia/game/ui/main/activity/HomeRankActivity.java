/*
 * Shows two GameRankFragment pages, page 0 built with type 2 and page 1 with type 3, plus tab
 * labels and a slide-out list of game classifications that filters the visible page. startAction
 * passes a boolean that picks the opening page and an int that is forwarded to both fragments.
 * Classification data is requested from the presenter and arrives in getClassifyGameListSuccess.
 * Picking an entry runs the adapter callback, which stores a classification id for the current
 * page and pushes it to that page's fragment. showSelectView keeps the tab colours and the
 * adapter's highlighted id in step with the visible page.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.ui.fragment.GameRankFragment;
import com.cyberia.game.ui.main.adapter.ClassifyGameAdapter;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.DataRequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeRankActivity extends BaseActivity<GameCenterPresenter> implements GameCenterContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.ensure_text)
    TextView ensureText;
    @BindView(R.id.reset_text)
    TextView resetText;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.slid_view)
    RelativeLayout slidView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.left_parent)
    LinearLayout leftParent;
    @BindView(R.id.type_list_view)
    ListView typeListView;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    GameRankFragment rankFragment;
    GameRankFragment newFragment;

    ClassifyGameAdapter classifyGameAdapter;
    /**
     * Each page has its own selected classification. It starts empty and becomes "0" when the
     * selected entry is tapped again.
     */
    String rankClassifyId = "";
    String newClassifyId = "";

    /**
     * isRank chooses the opening page in initView, and currentPosition is read in initViewPage.
     */
    public static void startAction(Context context, boolean isRank, int currentPosition) {
        Intent intent = new Intent(context, HomeRankActivity.class);
        intent.putExtra("isRank", isRank);
        intent.putExtra("currentPosition", currentPosition);
        context.startActivity(intent);
    }

    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        rankFragment = new GameRankFragment();
        rankFragment.setType(2);
        newFragment = new GameRankFragment();
        newFragment.setType(3);
        // Only values 0 to 3 reach setCurrentPosition; any other value leaves both fragments
        // untouched. A missing extra defaults to 0.
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        switch (currentPosition) {
            case 0:
                rankFragment.setCurrentPosition(0);
                newFragment.setCurrentPosition(0);
                break;
            case 1:
                rankFragment.setCurrentPosition(1);
                newFragment.setCurrentPosition(1);
                break;
            case 2:
                rankFragment.setCurrentPosition(2);
                newFragment.setCurrentPosition(2);
                break;
            case 3:
                rankFragment.setCurrentPosition(3);
                newFragment.setCurrentPosition(3);
                break;
        }
        // Insertion order makes rankFragment page 0 and newFragment page 1, which the callback and
        // the click handler rely on.
        list.add(rankFragment);
        list.add(newFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPage.setAdapter(adapter);
        // setOnPageChangeListener replaces any listener set earlier instead of adding to it.
        viewPage.setOnPageChangeListener(this);
    }

    /**
     * type true means page 0. The same flag picks which stored id the adapter highlights, so on
     * page 1 it shows newClassifyId.
     */
    private void showSelectView(boolean type, boolean rank) {
        if (type) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_5));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_5));
            classifyGameAdapter.setCurrentClassifyId1(rankClassifyId);
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_11));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            classifyGameAdapter.setCurrentClassifyId1(newClassifyId);
        }

        if (rank) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_5));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.color_11));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void getGameListSuccess(int page, GameInfo mGameInfo) {

    }

    @Override
    public void getGameListFail() {

    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        // The fetched classifications are added to the adapter, and then StringUtil adjusts
        // typeListView's height once the new rows are present.
        classifyGameAdapter.addAllData(classifyInfo.getGame_classify_list());
        StringUtil.setListViewHeightBasedOnChildren(typeListView);

    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void initView() {
        SetStatusBarColor(getResources().getColor(R.color.white));

        // The pages must exist before the adapter below, because its callback calls rankFragment
        // and newFragment.
        initViewPage();
        // Drawable alpha ranges from 0 to 255, so 100 leaves the panel background about 39%
        // opaque.
        leftParent.getBackground().setAlpha(100);
        // A pick toggles per page. With rankClassifyId "" on page 0, picking "5" stores and sends
        // "5", and picking "5" again stores and sends "0".
        classifyGameAdapter = new ClassifyGameAdapter(mContext, new ClassifyIdCallBack() {
            @Override
            public void getCallBack(String classifyId) {
                // The panel closes on every pick, before the filter is applied.
                rightLayout.setVisibility(View.GONE);
                if (viewPage.getCurrentItem() == 0) {
                    if (classifyId.equals(rankClassifyId)) {
                        rankClassifyId = "0";
                    } else {
                        rankClassifyId = classifyId;
                    }
                    rankFragment.setClassifyID(rankClassifyId, true);

                } else {
                    if (classifyId.equals(newClassifyId)) {
                        newClassifyId = "0";
                    } else {
                        newClassifyId = classifyId;
                    }
                    newFragment.setClassifyID(newClassifyId, true);
                }
            }
        });
        typeListView.setAdapter(classifyGameAdapter);
        mPresenter.getClassifyGameList();
        // The adapter is created first because setCurrentItem(1) fires onPageSelected, which
        // reaches showSelectView and uses classifyGameAdapter. setCurrentItem(0) on the starting
        // page fires nothing, so the tabs keep their layout styling.
        if (getIntent().getBooleanExtra("isRank", false)) {
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "ranking");
            viewPage.setCurrentItem(0);
        } else {
            viewPage.setCurrentItem(1);
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "new");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back_img, R.id.reset_text, R.id.ensure_text, R.id.game_rank_text, R.id.game_type_text, R.id.left_parent, R.id.select_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.reset_text:
                break;
            case R.id.ensure_text:
                break;
            case R.id.game_rank_text:
                // The text ids map to pages this way: game_rank_text opens page 1 and
                // game_type_text page 0. showSelectView is also called directly, so the styling
                // refreshes even when the page does not change.
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            // Tapping the left area only closes the panel, while select_img toggles it.
            case R.id.left_parent:
                if (rightLayout.getVisibility() == View.VISIBLE) {
                    rightLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.select_img:
                // GONE and VISIBLE are the only states set on rightLayout, so this toggles between
                // them.
                if (rightLayout.getVisibility() == View.GONE) {
                    rightLayout.setVisibility(View.VISIBLE);
                } else {
                    rightLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 are ignored; the adapter holds only two pages.
        if (position == 0)
            showSelectView(true, false);
        else if (position == 1)
            showSelectView(false, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_rank;
    }

}
