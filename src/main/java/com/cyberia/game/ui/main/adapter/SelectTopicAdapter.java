/*
 * Shows each theme as a row whose name is wrapped in hash signs, using the multi-item adapter with
 * one registered view type; taps on the name view go to the adapter's child-click listener.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.game.R;
import com.cyberia.game.bean.TopicListBean;

public class SelectTopicAdapter extends BaseMultiItemQuickAdapter<TopicListBean.ThemeListBean, BaseViewHolder> implements OnItemClickListener {

    public SelectTopicAdapter() {
        super();
        // Only items whose item type is 1 have a layout; no other type is registered here.
        addItemType(1, R.layout.item_select_topic);
        addChildClickViewIds(R.id.tv_topicName);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicListBean.ThemeListBean item) {
        // A theme named "abc" is shown as "#abc#".
        helper.setText(R.id.tv_topicName, "#" + item.getThemename() + "#");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
