/*
 * Shows FAQ entries as question and answer rows in a list, keeping its own list of entries. On
 * clear and remove it calls the base adapter's clearData and removeItem before changing its own
 * list.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;

import java.util.ArrayList;
import java.util.List;

public class IssuseAdapter extends BaseAdapter {
    private List<KefuInfo.FaqBean.ItemsBean> modelList = new ArrayList<>();

    public IssuseAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<KefuInfo.FaqBean.ItemsBean> list) {
        // Replaces the content: clearData empties the list first, so it ends up holding only the
        // new entries, and two change notifications are sent.
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<KefuInfo.FaqBean.ItemsBean> list) {
        // Appends to the existing entries, so the same entry added twice is shown twice.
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
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when a row is removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Builds a holder only for a new row. A recycled convertView carries its holder in the
        // tag, which avoids repeating the view lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_lssuse, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        KefuInfo.FaqBean.ItemsBean data = modelList.get(position);
        holder.guide_name.setText(data.getQ());
        holder.guide_content.setText(data.getA());

        return convertView;
    }

    @Override
    public void removeItem(int position) {
        // Base removal runs first, then the local list; a position outside the local list makes
        // remove throw IndexOutOfBoundsException.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView guide_name, guide_content;

        void findViews(View view) {
            guide_name = (TextView) view.findViewById(R.id.guide_name);
            guide_content = (TextView) view.findViewById(R.id.guide_content);
        }
    }

}
