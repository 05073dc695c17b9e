/*
 * Shows a ranked list of recommended games. The first three rows carry rank badges and a trailing
 * medal drawable on the name, and later rows carry a plain italic number. Each row also shows the
 * game's icon and tag names. Items enter via addAllData, which replaces the contents, or addData,
 * which appends. Row views are recycled through a Holder tag, so every branch in getView sets the
 * visibility of both rank views to undo whatever the previous row left.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.SearchGameInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchRecommendGameAdapter extends BaseAdapter {
    /**
     * Order decides rank: index 0 is shown as first place.
     */
    private List<SearchGameInfo.GameListBean> modelList = new ArrayList<>();

    public SearchRecommendGameAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<SearchGameInfo.GameListBean> groups) {
        clearData();
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    public void addData(List<SearchGameInfo.GameListBean> groups) {
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();
        this.modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void removeItem(int i) {
        super.removeItem(i);
        modelList.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_search_recommend_game, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // For the top three positions, tv_numicon shows a fixed badge and tv_num is hidden. The
        // medal gets explicit bounds from its minimum size because setCompoundDrawables needs
        // bounds already set on the drawable.
        if (i == 0) {
            holder.tv_numicon.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.GONE);
            holder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.yi_icon));
            Drawable rightds = mContext.getResources().getDrawable(R.mipmap.simo_one);
            rightds.setBounds(0, 0, rightds.getMinimumWidth(), rightds.getMinimumHeight());
            holder.game_name.setCompoundDrawables(null, null, rightds, null);
        } else if (i == 1) {
            holder.tv_numicon.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.GONE);
            holder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.er_icon));
            Drawable rightds = mContext.getResources().getDrawable(R.mipmap.simo_two);
            rightds.setBounds(0, 0, rightds.getMinimumWidth(), rightds.getMinimumHeight());
            holder.game_name.setCompoundDrawables(null, null, rightds, null);
        } else if (i == 2) {
            holder.tv_numicon.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.GONE);
            holder.tv_numicon.setBackground(mContext.getResources().getDrawable(R.mipmap.san_icon));
            Drawable rightds = mContext.getResources().getDrawable(R.mipmap.simo_tre);
            rightds.setBounds(0, 0, rightds.getMinimumWidth(), rightds.getMinimumHeight());
            holder.game_name.setCompoundDrawables(null, null, rightds, null);
        } else {
            // Shows a one-based rank, e.g. position 3 shows "4". This branch clears the
            // name's trailing drawable, since a row reused from the top three may carry a medal.
            holder.game_name.setCompoundDrawables(null, null, null, null);
            // Visibility is flipped both ways because a recycled view may come from a badged row
            // with tv_num hidden.
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_numicon.setVisibility(View.GONE);
            holder.tv_num.setText(String.valueOf(i + 1));
            // Style is reapplied on every bind, and the badged branches leave tv_num's style alone
            // since they hide it.
            holder.tv_num.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
            holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.gray2));
        }

        // Name and icon are set after the rank styling, so they apply to every position, including
        // the badged ones.
        final SearchGameInfo.GameListBean item = modelList.get(i);
        holder.game_name.setText(item.getGame_name());
        //游戏标签
        holder.tv_gameLabel.setText(item.getTagsName());

        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame_icon(), R.color.white);
        return view;
    }


    class Holder {
        private ImageView game_icon;
        private TextView game_name, tv_num, tv_gameLabel;
        /**
         * Although its name suggests text, this is an ImageView, and the badge is applied as its
         * background.
         */
        private ImageView tv_numicon;
        void bindViews(View view) {
            this.game_name = (TextView) view.findViewById(R.id.game_name);
            this.tv_num = (TextView) view.findViewById(R.id.tv_num);
            this.game_icon = (ImageView) view.findViewById(R.id.game_icon);
            this.tv_numicon = (ImageView) view.findViewById(R.id.tv_numicon);
            this.tv_gameLabel = (TextView) view.findViewById(R.id.tv_gameLabel);
        }
    }
}
