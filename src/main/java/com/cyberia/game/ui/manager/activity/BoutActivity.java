/*
 * Lists the games of one home-page section passed in as a serialized ListBeanX: initView reads it
 * from the intent, titles the page with it, fills a BoutAdapter with its diy category list and
 * opens GameDetailActivity with the clicked game's id and name.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.adapter.BoutAdapter;

/**
 * Full list of one custom-category section of the home page; a game opens its detail page.
 */
public class BoutActivity extends BaseActivity {
    BoutAdapter adapter;

    public static void startAction(Context context, HomeListBean.ListBeanX data) {
        Intent intent = new Intent(context, BoutActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bout;
    }

    @Override
    public void initView() {
        // Requires the "data" extra that startAction puts; the page title comes from it.
        HomeListBean.ListBeanX data = (HomeListBean.ListBeanX) getIntent().getSerializableExtra("data");
        showTitle(data.getTitle(), null);
        ListView listView = findViewById(R.id.bout_list_view);
        adapter = new BoutAdapter(mContext);
        // updateData is always called with 0 here, before the data is added and again on every
        // resume once the adapter exists.
        adapter.updateData(0);
        adapter.setOnItemClickLitener(new BoutAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String id, String name) {
                GameDetailActivity.startAction(mContext, id, name);
            }
        });
        listView.setAdapter(adapter);
        adapter.addAllData(data.getDiycategorylist(), data.getTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.updateData(0);
        }
    }
}
