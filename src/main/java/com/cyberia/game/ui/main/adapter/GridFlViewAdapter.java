/*
 * Shows category names in a grid, one text cell per entry, with rows recycled through a ViewHolder
 * kept in the tag. Entries are only ever appended, through addData, which then refreshes the grid.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;

import java.util.ArrayList;
import java.util.List;

public class GridFlViewAdapter extends BaseAdapter {


    /**
     * Backs getCount, getItem and getView; it is created empty in the constructor, so addData
     * never meets a null list.
     */
    private List<HomeListBean.ListBeanX.HotCategorylistBean> channel_info;
    private Context context;

    public GridFlViewAdapter(Context context) {
        super(context);
        // Kept separately so getView can pass it to View.inflate.
        this.context = context;
        channel_info = new ArrayList<HomeListBean.ListBeanX.HotCategorylistBean>();
    }

    /**
     * New categories go after the existing ones; the list is never cleared here.
     */
    public void addData(List< HomeListBean.ListBeanX.HotCategorylistBean> modelList) {
        this.channel_info.addAll(modelList);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return channel_info.size();
    }

    @Override
    public Object getItem(int position) {
        return channel_info.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in channel_info.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, the same way as the other BaseAdapter grids here.
            convertView = View.inflate(context,R.layout.item_rmfl, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HomeListBean.ListBeanX.HotCategorylistBean bean = channel_info.get(position);
        // The category name is the only field bound, so a recycled cell just has its text
        // replaced.
        holder.channel.setText(bean.getGame_classify_name());

        return convertView;
    }



    /**
     * Holds the single text view, looked up once per inflated cell.
     */
    class ViewHolder {
        protected TextView channel;
        void initViews(View view) {
            channel = view.findViewById(R.id.iv_channel);
        }
    }

}
