/*
 * Shows one home-page section passed in by startAction. The section arrives as a serialized extra,
 * and its title and top image fill the header. Its games go into a ZtGamesAdapter list, and
 * tapping one opens GameDetailActivity with the game id and name. initView creates the adapter,
 * and every later resume refreshes it with updateData(0).
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.adapter.ZtGamesAdapter;

/**
 * Full list of one project section of the home page: its top image and all of its games; a game
 * opens its detail page.
 */
public class ProjectListsActivity extends BaseActivity {
    ZtGamesAdapter adapter;

    public static void startAction(Context context, HomeListBean.ListBeanX data) {
        Intent intent = new Intent(context, ProjectListsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_project_lists;
    }

    @Override
    public void initView() {
        // The extra is read without a null check, so the activity must be started through
        // startAction or otherwise given a "data" extra of this type.
        HomeListBean.ListBeanX data = (HomeListBean.ListBeanX) getIntent().getSerializableExtra("data");
        showTitle(data.getTitle(), null);
        ImageView topImage = findViewById(R.id.iv_project_top);
        ImageLoaderUtils.displayCorners(mContext, topImage, data.getTop_image(), R.color.white);
        ListView listView = findViewById(R.id.project_list_view);
        adapter = new ZtGamesAdapter(mContext);
        adapter.updateData(0);
        adapter.setOnItemClickLitener(new ZtGamesAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String id, String gameName, String releaseTime, int sub) {
                GameDetailActivity.startAction(mContext, id, gameName);
            }
        });
        listView.setAdapter(adapter);
        adapter.addAllData(data.getProjectGameslist(), data.getTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the list each time the screen comes back, for example from a game detail page.
        // The null check skips the refresh while no adapter has been made.
        if (adapter != null) {
            adapter.updateData(0);
        }
    }
}
