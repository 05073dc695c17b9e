/*
 * Binds banner entries to NewTypeViewHolder for the bannerview library. getLayoutId supplies
 * item_sybanner for every view type, createViewHolder wraps the view it is handed, and onBind
 * passes each entry with its position and page size to the holder.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.main.popup.NewTypeViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class ImageAdapter extends BaseBannerAdapter<GameInfo.BannerListBean, NewTypeViewHolder> {

    @Override
    protected void onBind(NewTypeViewHolder holder, GameInfo.BannerListBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public NewTypeViewHolder createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new NewTypeViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sybanner;
    }
}
