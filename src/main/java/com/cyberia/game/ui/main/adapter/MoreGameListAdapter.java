/*
 * Shows a vertical series of rows, each row being one list of games laid out in a nested
 * three-column grid by MoreGameListChildAdapter. The outer list is the caller's own List object,
 * not a copy, so addData and updata append to it in place and report the inserted range. Each bind
 * builds a new grid layout manager and child adapter for its row and labels the row with its
 * zero-based position.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.OnItemChildClickListener;

import java.util.List;

public class MoreGameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Shared with the caller and appended to in place. Inserting or removing rows from outside
     * without a notify call puts the adapter out of step.
     */
    public List<List<GameInfo.GameListBean>> mList;

    private OnItemChildClickListener mOnItemChildClickListener;

    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_name;
        public RecyclerView recyclerview;

        VideoHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            tv_name = itemView.findViewById(R.id.tv_name);
            recyclerview = itemView.findViewById(R.id.recyclerview);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }


    public MoreGameListAdapter(List<List<GameInfo.GameListBean>> mList, Context context,int type) {
        this.context = context;
        this.mList = mList;
    }

    public void addData(List<List<GameInfo.GameListBean>> list) {
        // The start is read before appending: with 4 rows and 2 new ones, rows 4 and 5 are
        // reported as inserted. An empty list reports zero items.
        int positionStart = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The screen asks for stable ids; rows are only appended, so a row keeps its position.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        List<GameInfo.GameListBean> datasBean = mList.get(position);
        final VideoHolder mHolder = (VideoHolder) holder;

        LinearLayoutManager mLayoutManager = new GridLayoutManager(context, 3);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mHolder.recyclerview.setLayoutManager(mLayoutManager);
        MoreGameListChildAdapter adapter = new MoreGameListChildAdapter(datasBean, context);
        // Stable ids must be set before setAdapter, because RecyclerView.Adapter throws
        // IllegalStateException if this changes once observers are registered.
        adapter.setHasStableIds(true);
        mHolder.recyclerview.setAdapter(adapter);

        // The label is the row index as text, so the first row reads 0.
        mHolder.tv_name.setText(""+position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_more_game_list_parent, null);
        VideoHolder holder = new VideoHolder(inflate);

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    public void updata(List<List<GameInfo.GameListBean>> list) {
        mList.addAll(list);
        // Computed after appending, this gives the same range as addData: 6 rows after adding 2
        // means start 4, count 2.
        notifyItemRangeInserted(mList.size() - list.size(), list.size());
    }



}
