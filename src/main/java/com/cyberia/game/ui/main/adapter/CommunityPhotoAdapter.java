/*
 * Shows one post's images as a grid, one cell per image entry, each loaded from its original URL.
 * The first cell to bind fills imageUrls from all of the adapter's data. A tap on a cell opens the
 * photo viewer with that list and the cell's index.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.PostListBean;
import com.cyberia.game.ui.main.activity.PhotosShowsActivity;

import java.util.ArrayList;
import java.util.List;

public class CommunityPhotoAdapter extends BaseMultiItemQuickAdapter<PostListBean.ForuminvitListBean.ListBean.ImgsBean, BaseViewHolder> implements OnItemClickListener {


    /**
     * Built from the full data the first time a cell binds while it is empty, and reused for every
     * tap after that.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Starts with no data; the layout item_community_photo is registered for item type 1.
     */
    public CommunityPhotoAdapter() {
        super(null);
        addItemType(1, R.layout.item_community_photo);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, PostListBean.ForuminvitListBean.ListBean.ImgsBean item) {
        ImageView img = holder.getView(R.id.img);
        ImageLoaderUtils.displayCornersnos(getContext(), img, item.getOriginal());
        if (imageUrls.size() == 0) {
            for (PostListBean.ForuminvitListBean.ListBean.ImgsBean bean : getData()) {
                imageUrls.add(bean.getOriginal());
            }
        }


        //跳转选中的图片
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time, so the viewer opens at the tapped
                // cell's current index.
                PhotosShowsActivity.startAction(getContext(), holder.getLayoutPosition(), (ArrayList) imageUrls, "");

            }
        });

    }
}
