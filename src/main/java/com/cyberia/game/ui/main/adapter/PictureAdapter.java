/*
 * Drives a picture picker grid, with one cell per selected image path plus an optional trailing
 * add cell while fewer than maxPics paths are chosen. setSelectPaths swaps in a new path list and
 * setShowAdd toggles the add cell, and each refreshes the grid. maxPics stays 0 until setMaxPics
 * is called, and getCount compares the path count against it.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;

import java.util.ArrayList;

public class PictureAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private int selectedPosition = -1;
    private ArrayList<String> selectPaths = new ArrayList<>();

    private boolean isShowAdd = true;// 影响getCount()的返回结果

    private boolean isDelete = false;//是否隐藏右上角删除图像

    /**
     * Upper bound on chosen images, package-visible and set only through setMaxPics.
     */
    int maxPics;

    public PictureAdapter(Context mContext, boolean isShowAdd) {
        this.mContext = mContext;
        this.isShowAdd = isShowAdd;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Example: with maxPics 9 and isShowAdd true, 3 paths give 4 cells, the last being the add
     * cell, while 9 paths give 9 cells and no add cell.
     */
    public int getCount() {
        if (isShowAdd) {
            if (selectPaths.size() == maxPics) {
                return maxPics;
            }
            return (selectPaths.size() + 1);
        } else
            return selectPaths.size();
    }

    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int arg0) {
        return 0;
    }

    public void setMaxPics(int maxPics) {
        this.maxPics = maxPics;
    }

    public View getView(final int position, View arg1, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        // Inflated fresh for each position; the holder only gathers the two image views and is not
        // stored as a tag.
        View view = inflater.inflate(R.layout.item_published_grida, arg2, false);
        viewHolder = new ViewHolder();
        viewHolder.image = (ImageView) view.findViewById(R.id.item_grida_image);
        viewHolder.delete_image = (ImageView) view.findViewById(R.id.delete_image);
        // The cell right after the last path is the add cell, which getCount includes only when
        // isShowAdd is true.
        if (position == selectPaths.size() && isShowAdd) {
            viewHolder.delete_image.setVisibility(View.GONE);
            viewHolder.image.setImageResource(R.mipmap.photo_add_icon);
            if (position == maxPics) {
                viewHolder.image.setVisibility(View.GONE);
            }
        } else {
            // The delete badge is hidden on image cells as well, so no cell shows it.
            viewHolder.delete_image.setVisibility(View.GONE);
            ImageLoaderUtils.display(mContext, viewHolder.image, selectPaths.get(position), R.drawable.game_icon_default);
        }
        return view;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView delete_image;
    }


    public void setDeleteView(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    public void setSelectPaths(ArrayList<String> select_paths) {
        // Keeps the caller's list rather than a copy, so later edits to it appear after the next
        // refresh.
        selectPaths = select_paths;
        this.notifyDataSetChanged();
    }

    public void setComm(CommonCallBack callBack) {

    }


    public void setShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
        this.notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
