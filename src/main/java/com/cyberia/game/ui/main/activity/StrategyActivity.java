/*
 * initView commits a replace into R.id.fl_content, so each call swaps in a fresh CommunityFragment
 * instead of stacking one more; commit is asynchronous, so the fragment attaches on a later
 * main-thread pass.
 */
package com.cyberia.game.ui.main.activity;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.game.R;

/**
 * The new UI's second tab: hosts CommunityFragment, the topic tags and the post feed.
 */
public class StrategyActivity extends BasefActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new CommunityFragment()).commit();
    }
}
