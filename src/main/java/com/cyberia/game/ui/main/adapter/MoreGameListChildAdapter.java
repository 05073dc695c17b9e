/*
 * Binds a list of GameInfo.GameListBean entries to rows inflated from item_rmhh, with one view
 * type whose holder is always a VideoHolder. Each row shows the game's thumbnail with rounded
 * corners and its name in the normal typeface, and hides tv_bq. Tapping a row passes the game id
 * and name to articlesFragment01.startAction. The constructor keeps the caller's list as mList,
 * and addData and updata append to it and announce only the inserted range.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.OnItemChildClickListener;
import com.cyberia.game.ui.fragment.articlesFragment01;

import java.util.List;

public class MoreGameListChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the same list object the constructor received, so appends made here also grow the
     * caller's list.
     */
    public List<GameInfo.GameListBean> mList;
    private OnItemChildClickListener mOnItemChildClickListener;
    Context context;

    public MoreGameListChildAdapter(List<GameInfo.GameListBean> list,Context context1) {
        context = context1;
        mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw on the first layout.
        return mList.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GameInfo.GameListBean gameBean = mList.get(position);
        // The cast holds because onCreateViewHolder returns only VideoHolder instances.
        VideoHolder videoHolder = (VideoHolder) holder;
        ImageLoaderUtils.displayCorners(context, videoHolder.game_icon, gameBean.getGame_image().getThumb(), R.color.white);
        videoHolder.tv_gamename.setText(gameBean.getGame_name());
        // Applied on every bind, so the name is drawn in the default normal style whatever the row
        // showed before.
        videoHolder.tv_gamename.setTypeface( Typeface.defaultFromStyle(Typeface.NORMAL ));
        videoHolder.tv_bq.setVisibility(View.GONE);
        // Replaced on each bind, so a recycled row opens the game it currently shows.
        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                articlesFragment01.startAction(context,gameBean.getGame_id(),gameBean.getGame_name());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_rmhh, null);
        return new VideoHolder(convertView);
    }

    public void addData(List<GameInfo.GameListBean> list) {
        // Size is read before appending: with 10 items and 5 new ones, rows 10 to 14 are announced
        // as inserted.
        int size = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    public void updata(List<GameInfo.GameListBean> list) {
        mList.addAll(list);
        // Start is derived after appending: 15 - 5 = 10 gives the same range addData reports.
        notifyItemRangeInserted(mList.size() - list.size(), list.size());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView game_icon;
        public TextView tv_gamename;
        public TextView tv_bq;

        VideoHolder(View view) {
            super(view);
            // Lets code that only has the row view get back to its holder.
            view.setTag(this);
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_bq = (TextView) view.findViewById(R.id.tv_bq);
            game_icon = (ImageView)view.findViewById(R.id.game_icon);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    }
}
