/*
 * Lists gold-coin records, one row each with a note, a coin amount and a formatted time, and shows
 * the title header only above the first row. Rows are recycled through a Holder kept in the view's
 * tag. The records live in modelList: addAllData clears and refills it, addData appends, clearData
 * and removeItem shrink it, and each change calls notifyDataSetChanged.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GoldsInfo;

import java.util.ArrayList;
import java.util.List;

public class GoldAdapter extends BaseAdapter {
    /**
     * The only source for getCount, getItem and getView; clearData and removeItem also call the
     * superclass version.
     */
    private List<GoldsInfo.OrderListBean> modelList = new ArrayList<>();

    public GoldAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<GoldsInfo.OrderListBean> modelList) {
        // clearData notifies on its own, so a replace notifies twice.
        clearData();
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    public void addData(List<GoldsInfo.OrderListBean> modelList) {
        this.modelList.addAll(modelList);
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
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_gold, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final GoldsInfo.OrderListBean orderBean = modelList.get(position);
        // The header must be hidden outright on every other row, because a view first inflated for
        // row 0 can be recycled further down with it still visible.
        if (position == 0)
            holder.title_parent.setVisibility(View.VISIBLE);
        else
            holder.title_parent.setVisibility(View.GONE);
        holder.charge_way.setText(orderBean.getNote());
        holder.charge_money.setText(orderBean.getGold_coin());
        try {
            // The time is taken as seconds and multiplied by 1000 for formatting, so "60" becomes
            // 60000 ms; if it cannot be decoded, the text is left as it was on this view.
            holder.charge_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(orderBean.getGold_time()) * 1000));
        } catch (Exception e) {
        }

        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Removes by index, matching the position that was passed to the superclass.
        this.modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Caches the four row views found when the row is first inflated.
     */
    class Holder {
        private TextView charge_time;
        private TextView charge_money;
        private TextView charge_way;
        private LinearLayout title_parent;

        void initViews(View view) {
            charge_time = view.findViewById(R.id.charge_time);
            charge_money = view.findViewById(R.id.charge_money);
            charge_way = view.findViewById(R.id.charge_way);
            title_parent = view.findViewById(R.id.title_parent);
        }
    }
}
