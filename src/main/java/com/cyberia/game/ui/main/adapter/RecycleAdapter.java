/*
 * Lists recyclable game accounts, showing the game name, icon, alias, coin and amount figures,
 * plus a status badge and time line chosen by the current state. The state is held once for the
 * whole adapter and set only by addData, so every row shares one badge type. addAllData replaces
 * the items but leaves that state as it was. Row views are recycled through a Holder stored as the
 * view tag.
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
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 回收商品列表
 */
public class RecycleAdapter extends BaseAdapter {
    private List<RecyclableAltGamesInfo.ListBean> modelList = new ArrayList<>();
    /**
     * Starts at 0 and changes only in addData; none of the switch cases in getView matches 0.
     */
    private int types;//状态 1、待回收 2、已回收 3、已过期

    public RecycleAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<RecyclableAltGamesInfo.ListBean> groups) {
        // Replaces the items but not types, so the rows keep the state from the last addData call.
        clearData();
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    /**
     * The state applies to every row, including ones already in the list, because types covers the
     * whole adapter.
     */
    public void addData(List<RecyclableAltGamesInfo.ListBean> groups, int state) {
        modelList.addAll(groups);
        this.types = state;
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
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_recycle, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final RecyclableAltGamesInfo.ListBean item = modelList.get(i);

        // Only states 1, 2 and 3 set the badge and the time text; for any other value a reused row
        // keeps the badge and time from its earlier item.
        switch (types) {
            case 1://待回收
                holder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_dshs));
                // The timestamp is parsed with Long.decode and multiplied by 1000 as seconds to
                // milliseconds, so "1700000000" becomes 1700000000000 before formatting with
                // dateFormatMDHM; a non-numeric value throws.
                holder.tv_time.setText(mContext.getString(R.string.gygqsj)+ TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(item.getRedeemEndTime()) * 1000L));
                break;
            case 2://已回收
                holder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_yishs));
                // Only the recycled state shows the recycled time; states 1 and 3 both show the
                // redeem end time under the same label.
                holder.tv_time.setText(mContext.getString(R.string.gyshsj)+TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(item.getRedeemedTime()) * 1000L));
                break;
            case 3://已过期
                holder.im_type.setBackground(mContext.getResources().getDrawable(R.mipmap.xh_ygqs));
                holder.tv_time.setText(mContext.getString(R.string.gygqsj)+ TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(item.getRedeemEndTime()) * 1000L));
                break;
        }

        // getGame(), its getImg() and getAlt() must all be non-null here, or the row throws a
        // NullPointerException.
        holder.game_name.setText(item.getGame().getName());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item.getGame().getImg().getThumb(), R.color.white);
        holder.game_intro.setText(item.getAlt().getAlias());

        // Appends a localized unit string to the raw figure; for example, a coin value of 30 shows
        // as "30" followed by the unit text.
        holder.intro_text.setText(item.getRecycledCoin() + mContext.getString(R.string.yycoin));
        holder.tv_hskd.setText(item.getRedeemdAmount() + mContext.getString(R.string.yyyuan));

        return view;
    }


    class Holder {
        private TextView game_name, game_intro, intro_text, tv_hskd, tv_time;
        private LinearLayout game_top_parent;
        private ImageView game_icon, im_type;

        void bindViews(View view) {
            this.game_name = (TextView) view.findViewById(R.id.game_name);
            this.game_intro = (TextView) view.findViewById(R.id.game_intro);
            this.intro_text = (TextView) view.findViewById(R.id.intro_text);
            this.tv_hskd = (TextView) view.findViewById(R.id.tv_hskd);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);

            this.game_top_parent = (LinearLayout) view.findViewById(R.id.game_top_parent);
            this.game_icon = (ImageView) view.findViewById(R.id.game_icon);
            this.im_type = (ImageView) view.findViewById(R.id.im_type);
        }
    }
}
