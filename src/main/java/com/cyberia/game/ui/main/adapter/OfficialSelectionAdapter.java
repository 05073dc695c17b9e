/*
 * Shows featured trade listings in a RecyclerView, with one row for each entry in modelList.
 * Callers fill the list through addAllData or addData and empty it through clearData, and each of
 * these refreshes the whole list. onBindViewHolder fills a TypeHolder's cached views from the
 * entry at that position. It also makes the row's ll_quan area open the trade detail screen for
 * that entry, using its trade id and game name.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 官方严选
 */

public class OfficialSelectionAdapter extends RecyclerView.Adapter<OfficialSelectionAdapter.TypeHolder> {
    /**
     * Backing list for every row, read by index in getItemCount and onBindViewHolder; it changes
     * only through the methods below, which each call notifyDataSetChanged so the shown rows match
     * it.
     */
    private List<TradeInfo.FeaturedListBean> modelList = new ArrayList<>();
    private Context context;

    public OfficialSelectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, exactly like addData; to swap the contents, call clearData
     * first.
     */
    public void addAllData(List<TradeInfo.FeaturedListBean> groups) {
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    public void addData(List<TradeInfo.FeaturedListBean> groups) {
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.modelList.clear();
        notifyDataSetChanged();
    }


    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row's layout params are resolved, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.offselection_item, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        // Held as final so the click handler opens the trade bound at this moment; when the holder
        // is reused, its next bind installs a new listener for the new entry.
        final TradeInfo.FeaturedListBean item = modelList.get(position);
        holder.news_title.setText(item.getGame_name());
        holder.news_time.setText(item.getTitle());
        holder.tv_qian.setText(item.getTrade_price());
        ImageLoaderUtils.displayCorners(context, holder.news_icon, item.getGame_icon(), R.color.white);
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                TradeDetailActivity.startAction(context, item.getTrade_id(), item.getGame_name());
            }
        });
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so after inserts or removals an id follows the slot and
        // not the trade.
        return position;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        private ImageView news_icon;
        private TextView news_title,tv_qian,news_time;
        private LinearLayout ll_quan;


        public TypeHolder(View itemView) {
            super(itemView);
            news_icon = (ImageView) itemView.findViewById(R.id.news_icon);
            news_title = (TextView) itemView.findViewById(R.id.news_title);
            tv_qian = (TextView) itemView.findViewById(R.id.tv_qian);
            news_time = (TextView) itemView.findViewById(R.id.news_time);
            ll_quan = (LinearLayout) itemView.findViewById(R.id.ll_quan);
        }
    }

}
