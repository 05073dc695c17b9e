/*
 * Shows the chosen pictures in a RecyclerView grid, with an extra add cell at the end while the
 * count is below MAX_PICS. Binding decides by position: the index equal to the list size is the
 * add cell, and every lower index is a picture with a delete button. The adapter shares the
 * caller's list and reports taps through the listener, so the caller can open a picker or react to
 * a removal. update swaps in another list and redraws.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.OnCallBackListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Grid of the pictures chosen for a new post, followed by an add cell while fewer than nine are
 * chosen. The callback gets "type,position": type 0 when the add cell is tapped, type 1 after a
 * picture was removed from mList.
 */
public class UploadPicAdapter extends RecyclerView.Adapter<UploadPicAdapter.ViewHolder> {
    /**
     * When the count reaches 9, the add cell disappears.
     */
    private static final int MAX_PICS = 9;

    Context context;
    /**
     * The caller's list itself, so removing a picture here removes it from the caller's list too.
     */
    public List<LocalMedia> mList;
    OnCallBackListener listener;

    public UploadPicAdapter(Context context, List<LocalMedia> mList, OnCallBackListener listener) {
        this.context = context;
        this.mList = mList;
        this.listener = listener;
    }

    public void update(List<LocalMedia> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures give 4 items with the add cell last, and 9 pictures give 9 items
        // with no add cell.
        return mList.size() < MAX_PICS ? mList.size() + 1 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_upload_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With 9 pictures the position never reaches 9, so the add-cell branch never binds.
        if (position == mList.size()) {
            holder.img_pic.setImageResource(R.mipmap.photo_add_icon);
            holder.img_delete.setVisibility(View.GONE);
            holder.img_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, when it equals mList.size().
                    listener.callBack("0," + holder.getAdapterPosition());
                }
            });
        } else {
            ImageLoaderUtils.display(context, holder.img_pic, mList.get(position).getPath(), R.drawable.game_icon_default);
            holder.img_delete.setVisibility(View.VISIBLE);
            // Clears the listener a recycled add-cell holder may still carry, so tapping a picture
            // does nothing.
            holder.img_pic.setOnClickListener(null);
            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not captured at bind, so it stays right
                    // after earlier removals have shifted items.
                    int p = holder.getAdapterPosition();
                    mList.remove(p);
                    // The whole set is redrawn because a removal can bring the add cell back. For
                    // example, 9 pictures show 9 items; after one removal there are 8 pictures
                    // plus the add cell.
                    notifyDataSetChanged();
                    // Fires after the removal, so the caller's list is already one shorter.
                    listener.callBack("1," + p);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_pic;
        ImageView img_delete;

        ViewHolder(View itemView) {
            super(itemView);
            img_pic = itemView.findViewById(R.id.img_pic);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }
}
