/*
 * Shows server-opening entries as one coloured line each: the start time formatted with
 * dateFormatMDHM, then the entry's kaifu_name. The rows are held in modelList and changed through
 * addAllData (replace), addData (append) and removeItem, each ending in notifyDataSetChanged.
 * getView converts the start date from seconds to milliseconds and compares it with the device
 * clock. It picks color_4 for entries that have already started and color_5 for ones still ahead.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class GameKfAdapter extends BaseAdapter{
    private List<GameInfo.KaifuListBean> modelList = new ArrayList<>();

    public GameKfAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<GameInfo.KaifuListBean> list) {
        // clearData empties modelList and notifies before the new rows are appended, so the result
        // holds only the given list.
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    public void addData( List<GameInfo.KaifuListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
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
        // The id is the position itself, so it does not follow an entry after removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_game_kf, null);
            holder.bindKfViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameInfo.KaifuListBean kaifuListBean = (GameInfo.KaifuListBean) modelList.get(position);
        // kaifu_start_date must be an integer string in seconds; Long.decode throws otherwise, and
        // the times 1000 turns it into milliseconds.
        Long startTime = Long.decode(kaifuListBean.getKaifu_start_date()) * 1000;
        // A start time equal to the current millisecond counts as started; e.g. a start of 1000
        // seconds becomes 1000000 ms, and any clock reading at or after that gives color_4.
        if (startTime <= System.currentTimeMillis()) {
            // mContext is inherited from BaseAdapter; the colour is set in both branches so a
            // recycled row never keeps the previous entry's colour.
            holder.kf_name.setTextColor(mContext.getResources().getColor(R.color.color_4));
        } else {
            holder.kf_name.setTextColor(mContext.getResources().getColor(R.color.color_5));
        }
        // The formatted time and the name are joined by one space; the same startTime drives both
        // the colour choice and the displayed date.
        holder.kf_name.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, startTime) + " " + kaifuListBean.getKaifu_name());

        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        /**
         * Only this view is looked up, once per inflated row, and reused on every rebind.
         */
        private TextView kf_name;

        void bindKfViews(View convertView) {
            kf_name = (TextView) convertView.findViewById(R.id.kf_name);

        }
    }
}
