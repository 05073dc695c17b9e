/*
 * Renders the second-level rows of a node tree list, registered under view type 1 with the
 * item_section_content layout. convert writes each ItemNode's name into the tv text view, and taps
 * on these rows do nothing.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.game.R;
import com.cyberia.game.bean.ItemNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SecondNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_content;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // The cast expects every node routed to view type 1 to be an ItemNode; a null node returns
        // early and leaves the row's text unchanged.
        ItemNode entity = (ItemNode) item;
        if (entity == null){
            return;
        }
        helper.setText(R.id.tv, (entity).getName());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }
}
