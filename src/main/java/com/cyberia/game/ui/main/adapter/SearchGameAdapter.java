/*
 * Shows game search results as text rows: the game name, a type label and, for discount games
 * only, a discount figure. Results enter through addAllData, which replaces the contents, or
 * addData, which appends. Row views are recycled through a Holder kept as the view tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchGameAdapter extends BaseAdapter {
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    public SearchGameAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<GameInfo.GameListBean> groups) {
        // Clears first so only the new results remain.
        clearData();
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> groups) {
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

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
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void removeItem(int i) {
        super.removeItem(i);
        modelList.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // A null view means no recycled row is available, so one is inflated and its Holder stored
        // as the tag for later calls.
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_search_game, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final GameInfo.GameListBean item = modelList.get(i);
        holder.game_name.setText(item.getGame_name());

        // Only species types 1 to 3 are handled; for any other value, a reused row keeps the type
        // and discount text of its previous item.
        switch (item.getGame_species_type()) {
            case 1://1、变身游戏；
                //游戏类型
                holder.game_type.setText(mContext.getString(R.string.yybsy));
                // Emptied because the view may come from a discount game row that showed a figure.
                holder.game_dis.setText("");
                break;
            case 2://2零折扣游戏，
               // 折扣显示
                holder.game_type.setText(mContext.getString(R.string.yyzksy));
                // The discount is multiplied by 10 before the unit text is added, so a fractional
                // value of 0.5 becomes 5.0 followed by the unit.
                holder.game_dis.setText(item.getDiscount() * 10 + mContext.getString(R.string.yyzhe));

                break;
            case 3://3、H5游戏，
                // 游戏类型
                holder.game_type.setText(mContext.getString(R.string.yyh5sy));

                holder.game_dis.setText("");
                break;
        }

        return view;
    }


    class Holder {
        private TextView game_name, game_type, game_dis;

        void bindViews(View view) {
            this.game_name = (TextView) view.findViewById(R.id.game_name);
            this.game_type = (TextView) view.findViewById(R.id.game_type);
            this.game_dis = (TextView) view.findViewById(R.id.game_dis);
        }
    }
}
