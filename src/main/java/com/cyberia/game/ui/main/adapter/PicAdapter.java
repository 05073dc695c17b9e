/*
 * Supplies cover image cells through the shared BaseAdapter, built from a list of image addresses
 * given to the constructor. Each cell loads its image cropped to fill. Only the first cell can
 * show the play icon, and only when a video address was given.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;

import java.util.List;

public class PicAdapter extends BaseAdapter {
    private List<String> modelList;
    private String Vidourl;

    public PicAdapter(Context context, List<String> groups,String Vidourl) {
        super(context);
        // Keeps the caller's list object, so addAllData, addData, clearData and removeItem also
        // change the list the caller passed in.
        this.modelList = groups;
        this.Vidourl=Vidourl;
        notifyDataSetChanged();
    }

    public void addAllData(List<String> groups) {
        // Clears first so the adapter ends up holding exactly the images in groups.
        clearData();
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    public void addData(List<String> groups) {
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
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
        // A fresh row is inflated on every call and the passed-in view is not reused, so no icon
        // visibility carries over between positions.
        Holder holder = new Holder();
        view = layoutInflater.inflate(R.layout.item_cover, null);
        holder.bindViews(view);
        String item = modelList.get(i);
        ImageLoaderUtils.displayFITXY(mContext, holder.imageView, item, R.color.white);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

         // Example: with a video address set, position 0 shows the play icon and positions 1 and
         // up hide it; with an empty or null address, every position hides it.
         if (i == 0) {//呈现视频 在第一位
            if (TextUtils.isEmpty(Vidourl)){
                holder.iv_bofang.setVisibility(View.GONE);
            }else {
                holder.iv_bofang.setVisibility(View.VISIBLE);
            }
         }else {
             holder.iv_bofang.setVisibility(View.GONE);
         }

        return view;
    }


    class Holder {
        private ImageView imageView,iv_bofang;

        void bindViews(View view) {
            this.imageView = (ImageView) view.findViewById(R.id.image_cover);
            this.iv_bofang = (ImageView) view.findViewById(R.id.iv_bofang);
        }
    }
}
