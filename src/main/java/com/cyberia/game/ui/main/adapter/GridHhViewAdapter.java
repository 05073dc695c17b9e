/*
 * Shows games in a grid cell with a rounded icon, a name and an optional tag taken from the
 * description, and opens the game's detail screen on tap. Cells are recycled through a ViewHolder
 * kept in the tag, so the icon, text, tag visibility and click listener are all set again on each
 * bind. Entries are only ever appended, through addData.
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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GridHhViewAdapter extends BaseAdapter {


    /**
     * Created empty in the constructor and backs all the count, item and view lookups.
     */
    private List<HomeListBean.ListBeanX.DiycategorylistBean> channel_info;
    private Context context;

    public GridHhViewAdapter(Context context) {
        super(context);
        this.context = context;
        channel_info = new ArrayList<HomeListBean.ListBeanX.DiycategorylistBean>();
    }

    /**
     * Appends and refreshes; existing cells keep their positions.
     */
    public void addData(List< HomeListBean.ListBeanX.DiycategorylistBean> modelList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context,R.layout.item_rmhh, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HomeListBean.ListBeanX.DiycategorylistBean bean = channel_info.get(position);
        // getGame_image() must not be null here; its thumb URL is drawn with rounded corners on a
        // white placeholder.
        ImageLoaderUtils.displayCorners(context, holder.gameIcon, bean.getGame_image().getThumb(), R.color.white);
        holder.tv_gamename.setText(bean.getGame_name());
        // the tag is the part of the description after the '+'
        String[] parts = (bean.getGame_desc() == null ? "" : bean.getGame_desc()).split("\\+");
        // The tag is hidden for a row without one and shown again when a later row has one, so a
        // recycled cell does not stay hidden.
        if (parts.length > 1) {
            // Only the second segment is used, so "RPG+Hot+New" shows "Hot". An empty or null
            // description splits to one element, so the tag is hidden.
            holder.tv_bq.setText(parts[1]);
            holder.tv_bq.setVisibility(View.VISIBLE);
        } else
            holder.tv_bq.setVisibility(View.GONE);
        // Each bind sets a fresh listener over the current bean, so a recycled cell opens the
        // right game.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Passes the game's id and name to the detail screen.
                GameDetailActivity.startAction(context, bean.getGame_id(),  bean.getGame_name());
            }
        });


        return convertView;
    }



    /**
     * Caches the icon, name, tap area and tag views of one inflated cell.
     */
    class ViewHolder {
        protected ImageView gameIcon;
        private TextView tv_gamename;
        private LinearLayout news_look;
        private TextView tv_bq;

        void initViews(View view) {
            gameIcon = view.findViewById(R.id.game_icon);
            tv_gamename = view.findViewById(R.id.tv_gamename);
            news_look = view.findViewById(R.id.news_look);
            tv_bq = view.findViewById(R.id.tv_bq);
        }
    }

}
