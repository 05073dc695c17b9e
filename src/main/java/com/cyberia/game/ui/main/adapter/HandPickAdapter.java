/*
 * Supplies a RecyclerView with game cells built from the item_rmhh layout, showing an icon and a
 * name in a normal-weight typeface, with the tag view always hidden. Tapping a cell asks
 * DataRequestUtil.getApption for a type; a type of 1 opens articlesFragment01.startAction and any
 * other value opens GameDetailActivity, both with the game's id and name. modelList holds the
 * rows: addAllData and addData append to it and clearData empties it, each followed by
 * notifyDataSetChanged.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.ui.fragment.articlesFragment01;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class HandPickAdapter extends RecyclerView.Adapter<HandPickAdapter.TypeHolder> {
    /**
     * The only data source for getItemCount and onBindViewHolder.
     */
    private List<GameInfo.GameCateBean.GameListBean> modelList = new ArrayList<>();
    private Context context;

    public HandPickAdapter(Context context) {
        this.context = context;
    }

    /**
     * This only appends; to replace the rows, call clearData first.
     */
    public void addAllData(List<GameInfo.GameCateBean.GameListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameCateBean.GameListBean> modelList, String source) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * The list is emptied and the whole RecyclerView is refreshed.
     */
    public void clearData() {
        this.modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {

        // Captured by the click listener below, so it must stay effectively final.
        GameInfo.GameCateBean.GameListBean bean = modelList.get(position);
        ImageLoaderUtils.displayCorners(context, holder.gameIcon, bean.getGame_image().getThumb(), R.color.white);
        holder.tv_gamename.setText(bean.getGame_name());
        // The typeface is reset on every bind, so the name is always normal weight whatever the
        // layout sets.
        holder.tv_gamename.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // The layout is shared with tagged grid cells, but no tag is ever shown here.
        holder.tv_bq.setVisibility(View.GONE);
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The destination is decided at tap time by the type getApption returns, so the
                // same cell can lead to different screens.
                DataRequestUtil.getInstance(context).getApption(new AppTionCallBack() {
                    @Override
                    public void getCallBack(int type) {
                        if (1 == type)
                            articlesFragment01.startAction(context, bean.getGame_id(), bean.getGame_name());
                        else
                            GameDetailActivity.startAction(context, bean.getGame_id(), bean.getGame_name());
                    }
                });
            }
        });
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params and
        // leaves attaching to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.item_rmhh, viewGroup, false);
        return new TypeHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position within modelList.
        return position;
    }

    /**
     * Finds the four cell views once, when RecyclerView creates the holder.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        protected ImageView gameIcon;
        private TextView tv_gamename;
        private LinearLayout news_look;
        private TextView tv_bq;

        public TypeHolder(View view) {
            super(view);
            gameIcon = view.findViewById(R.id.game_icon);
            tv_gamename = view.findViewById(R.id.tv_gamename);
            news_look = view.findViewById(R.id.news_look);
            tv_bq = view.findViewById(R.id.tv_bq);
        }
    }
}
