/*
 * A list adapter that shows rows of RecyclableAltGamesInfo.ListBean, each with a check image, and
 * keeps the checked state in isClicks, a list parallel to modelList. addAllData, addData,
 * clearData and removeItem change both lists together, so index i of isClicks belongs to row i.
 * Tapping a row's check area flips its flag, redraws the list and passes the row id, position and
 * flag list to the listener set through setOnItemClickLitener. That listener must be set before
 * any row is tapped.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectXhAdapter extends BaseAdapter {

    private setOnItemClickListener mOnItemClickListener = null;
    private List<RecyclableAltGamesInfo.ListBean> modelList = new ArrayList<>();
    /**
     * One flag per row of modelList; true shows the agree image.
     */
    private List<Boolean> isClicks = new ArrayList<>();

    public SelectXhAdapter(Context context) {
        super(context);
    }

    /**
     * isClicks is rebuilt with one false per row, so it always matches modelList.
     */
    public void addAllData(List<RecyclableAltGamesInfo.ListBean> list) {
        clearData();
        modelList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * isClicks keeps the existing flags and gets one false per appended row, so it always has one
     * entry per row.
     */
    public void addData(List<RecyclableAltGamesInfo.ListBean> list) {
        modelList.addAll(list);
        // The flags are copied into a new list first, so a flag list handed earlier to the
        // listener keeps its old contents while this adapter appends to the new one.
        isClicks = new ArrayList<>(isClicks);
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        // A fresh list is used rather than clear(), so a list already passed to the listener is
        // left untouched.
        isClicks = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_select_xh, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final RecyclableAltGamesInfo.ListBean bean = modelList.get(position);

        holder.tv_xhname.setText(bean.getAlias());
        // The recharged amount is followed by the yyyuan string resource.
        holder.tv_xhczje.setText(bean.getRechargedAmount() + mContext.getString(R.string.yyyuan));
        holder.tv_xhhsje.setText(bean.getRecycledCoin());


        // Both branches set the background, so a reused row never keeps another row's check image.
        if (isClicks.size() > 0) {
            if (isClicks.get(position)) {
                holder.checkbox_img.setBackground(mContext.getResources().getDrawable(R.mipmap.agree_icon));
            } else {
                holder.checkbox_img.setBackground(mContext.getResources().getDrawable(R.mipmap.no_agree_icon));
            }
        }


        // The listener is replaced on every bind, so a reused view captures this row's bean and
        // position, not those of the row it showed last.
        holder.rl_checkbox_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag: false becomes true, and the agree image appears after the redraw
                // below.
                if (isClicks.get(position)) {
                    isClicks.set(position, false);
                } else {
                    isClicks.set(position, true);
                }
                notifyDataSetChanged();
                // The listener gets the live flag list, so it sees this toggle and any later ones
                // until the list is replaced.
                mOnItemClickListener.onItemClick(bean.getId(), position, isClicks);
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        // Removed at the same index as in modelList to keep the two lists aligned.
        isClicks.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Cached on the row view through setTag, so findViewById runs only when a row is first
     * inflated.
     */
    class Holder {
        private TextView tv_xhname;
        private TextView tv_xhczje;
        private TextView tv_xhhsje;
        private RelativeLayout rl_checkbox_img;
        private ImageView checkbox_img;

        void findViews(View view) {
            tv_xhname = (TextView) view.findViewById(R.id.tv_xhname);
            tv_xhczje = (TextView) view.findViewById(R.id.tv_xhczje);
            tv_xhhsje = (TextView) view.findViewById(R.id.tv_xhhsje);
            rl_checkbox_img = (RelativeLayout) view.findViewById(R.id.rl_checkbox_img);
            checkbox_img = (ImageView) view.findViewById(R.id.checkbox_img);
        }
    }

    /**
     * 列表项点击事件接口
     */
    public interface setOnItemClickListener {
        public void onItemClick(String id, int postion, List<Boolean> isClicksw);
    }

    /**
     * 设置列表某项的监听
     */
    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
