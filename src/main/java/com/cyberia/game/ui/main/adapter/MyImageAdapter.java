/*
 * Adapts MyBenner items for the bannerview library's BaseBannerAdapter. Each page inflates
 * item_mybanner and wraps it in a MyViewHolder, and onBind forwards the item, its position and the
 * page count to bindData.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyberia.game.R;
import com.cyberia.game.bean.MyBenner;
import com.cyberia.game.ui.main.popup.MyViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class MyImageAdapter extends BaseBannerAdapter<MyBenner, MyViewHolder> {
    @Override
    protected void onBind(MyViewHolder holder, MyBenner benner, int position, int pageSize) {
        holder.bindData(benner, position, pageSize);
    }

    @Override
    public MyViewHolder createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new MyViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mybanner;
    }

}
