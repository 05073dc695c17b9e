/*
 * Shows a list of recyclable accounts, one bean per row, with a name, an icon and three amounts,
 * and opens SelectRecycleActivity for the tapped row. Data arrives through addAllData, which
 * replaces the list, or addData, which appends to it. Each change, removeItem included, is
 * followed by notifyDataSetChanged. Row views are recycled through the Holder stored in each
 * view's tag, so getView rewrites every field and the click listener on each bind.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.main.activity.SelectRecycleActivity;

import java.util.ArrayList;
import java.util.List;

public class TrumpetXhAdapter extends BaseAdapter {

    private List<RecyclableAltGamesInfo.ListBean> modelList;

    public TrumpetXhAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }

    /**
     * Clears first, so the list ends up holding exactly datas.
     */
    public void addAllData(List<RecyclableAltGamesInfo.ListBean> datas) {
        clearData();
        this.modelList.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void addData(List<RecyclableAltGamesInfo.ListBean> datas) {
        this.modelList.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();
        this.modelList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return modelList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_trumpet_xh, null);

            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The bean is final so the click handler below captures this row's item. The listener is
        // set again on every bind, because a recycled view would otherwise still open the row it
        // showed before.
        final RecyclableAltGamesInfo.ListBean bean = modelList.get(position);
        holder.game_name.setText(bean.getName());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, bean.getImg().getThumb(),R.color.white);
        holder.game_intro.setText(bean.getRecyclable());
        holder.intro_text.setText(bean.getRechargedAmount());
        // The coin value is shown with a fixed text suffix appended to it.
        holder.tv_hskd.setText(bean.getRecyclableCoin()+"金币");

        holder.game_top_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectRecycleActivity.startAction(mContext, bean);
            }
        });

        return convertView;
    }

    /**
     * pos must be a valid index into this list, or List.remove throws IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int pos) {
        super.removeItem(pos);
        modelList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views, found once when the view is inflated.
     */
    class Holder {
        private TextView game_name;
        private TextView game_intro;
        private TextView intro_text,tv_hskd;
        private LinearLayout game_top_parent;
        private ImageView game_icon;

        void initViews(View convertView) {
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            intro_text = (TextView) convertView.findViewById(R.id.intro_text);
            tv_hskd = (TextView) convertView.findViewById(R.id.tv_hskd);
            game_top_parent = (LinearLayout) convertView.findViewById(R.id.game_top_parent);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
        }
    }


}
