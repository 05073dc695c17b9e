/*
 * Fills a grid with one cell per liked-game entry, showing the game's name and its icon with
 * rounded corners. Cells are reused through a Holder stored in the view's tag, so each cell view
 * is inflated once and then rebound for each position. The list is fixed when the adapter is
 * built, and no method here changes it.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.WhatLikeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the "guess you like" games on the detail screen: icon and name; the screen handles the
 * taps.
 */
public class GridWhatLikeAdapter extends BaseAdapter {
    private List<WhatLikeBean.ListBean> modelList;

    public GridWhatLikeAdapter(Context context, List<WhatLikeBean.ListBean> list) {
        super(context);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a new cell is inflated and given a Holder; a recycled cell brings its Holder back
        // through the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_what_like, parent, false);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        WhatLikeBean.ListBean bean = modelList.get(position);
        holder.game_name.setText(bean.getGame_name());
        // Without an image object no load is started, and the icon view is left as it was.
        if (bean.getGame_image() != null) {
            ImageLoaderUtils.displayCorners(mContext, holder.game_icon, bean.getGame_image().getThumb(), R.color.white);
        }
        return convertView;
    }

    /**
     * Caches the two child views so findViewById runs once per inflated cell rather than on every
     * bind.
     */
    class Holder {
        private ImageView game_icon;
        private TextView game_name;

        void initViews(View view) {
            game_icon = view.findViewById(R.id.game_icon);
            game_name = view.findViewById(R.id.game_name);
        }
    }
}
