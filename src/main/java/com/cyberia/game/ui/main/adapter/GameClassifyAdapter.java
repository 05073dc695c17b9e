/*
 * Lists sub-classification entries, showing each one's game_classify_name in the single TextView
 * of an item_classify1 row. The rows live in modelList. addAllData clears and refills the list,
 * addData appends to it and removeItem drops one position, and each of these ends with
 * notifyDataSetChanged. getView reuses rows through a Holder stored in the view tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 游戏分类
 */
public class GameClassifyAdapter extends BaseAdapter{

    /**
     * Backing list owned by this adapter; getCount, getItem and getView all read positions from
     * it.
     */
    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();

    public GameClassifyAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list) {
        // Goes through the clearData override, so the super call runs too before the new rows are
        // added.
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    public void addData( List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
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
        // Position doubles as the id, so ids shift whenever removeItem runs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a fresh row is inflated and given a Holder; a recycled convertView already has one
        // in its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_classify1, null);
            holder.bindClassifyViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ClassifyInfo.GameClassifyListBean.SubClassifyListBean info = (ClassifyInfo.GameClassifyListBean.SubClassifyListBean) modelList.get(position);

        // Every bind overwrites the text, so a recycled row never shows an old name.
        holder.classify_name.setText(info.getGame_classify_name());

        return convertView;
    }

    @Override
    public void removeItem(int position) {
        // The position must be in range for modelList, otherwise remove throws
        // IndexOutOfBoundsException.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView classify_name;

        void bindClassifyViews(View convertView) {
            classify_name = (TextView) convertView.findViewById(R.id.classify_name);
        }
    }
}
