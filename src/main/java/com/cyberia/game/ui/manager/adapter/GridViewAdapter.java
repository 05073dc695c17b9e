/*
 * Adapts a list of screenshot beans to a grid. Each cell inflates item_grid_pic once, then is
 * reused, and shows the bean's thumbnail with a placeholder resource. A null list becomes an empty
 * one, so the grid shows no cells.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of screenshots; the screen opens the tapped one.
 */
public class GridViewAdapter extends BaseAdapter {
    private List<TradeDetailInfo.GameScreenshotsBean> modelList;

    public GridViewAdapter(Context context, List<TradeDetailInfo.GameScreenshotsBean> list) {
        super(context);
        modelList = list != null ? list : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay fixed while the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_grid_pic, parent, false);
        }
        // The image view is looked up on every call, even for a reused cell, because no view
        // holder is kept.
        imageView = convertView.findViewById(R.id.item_pic);
        ImageLoaderUtils.display(mContext, imageView, modelList.get(position).getThumb(), R.mipmap.zhan_bai);
        return convertView;
    }
}
