/*
 * Fills a calendar grid from day strings with three dash-separated fields. Each cell shows the
 * third field and is coloured by whether the second field equals TimeUtil.getCurrentDay4(). Its
 * background depends on whether the day is in mSignDaylist and whether it falls after
 * TimeUtil.getCurrentDay3(). Both lists are the caller's own objects held by reference, so
 * clearData and removeItem also change the list passed to the constructor.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignlnAdapter extends BaseAdapter {

    public List<String> mList = new ArrayList<>();
    public List<String> mSignDaylist = new ArrayList<>();

    public Calendar calendar = Calendar.getInstance();
    public Calendar selectCalender = Calendar.getInstance();


    public SignlnAdapter(Context context, List<String> mSignDaylistdate, List<String> dayslist, int calendaroneday, Calendar currentCalenda) {
        super(context);
        this.mContext = context;
        this.mSignDaylist = mSignDaylistdate;
        this.mList = dayslist;
        //复制当前日期
        this.calendar.setTime(currentCalenda.getTime());
        this.selectCalender.setTime(currentCalenda.getTime());
    }

    @Override
    public void clearData() {
        super.clearData();
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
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
            convertView = layoutInflater.inflate(R.layout.item_calendar_parent, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        String s = mList.get(position);
        // For a string "x-y-z" the cell shows "z"; a string with fewer than three fields throws
        // here.
        holder.tv_time.setText(s.split("-")[2]);
        String currentDay = TimeUtil.getCurrentDay4();
        if (s.split("-")[1].equals(currentDay)) {
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_28));
        } else {
            holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_99));

        }
        if (mSignDaylist.size() > 0) {
            // Each non-matching entry before a match applies the past-or-future look, and a match
            // then overwrites the background with qdh_icon and stops. For a list [a, s], the cell
            // first gets wqdh_icon and color_28 text if s is not after the current day, then
            // qdh_icon, while keeping that text colour.
            for (int i = 0; i < mSignDaylist.size(); i++) {
                if (mSignDaylist.get(i).equals(s)) {
                    holder.tv_time.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
                    break;
                } else {
                    if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(s)) {
                        holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_28));
                        holder.tv_time.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                    } else {
                        // Clearing matters because a reused cell may still carry the icon of the
                        // day it showed before.
                        holder.tv_time.setBackground(null);
                    }
                }
            }
        } else {
            // With no signed days, every day up to the current one gets wqdh_icon and color_28
            // text; later days keep the colour chosen above and lose any background.
            if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(s)) {
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.color_28));
                holder.tv_time.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
            } else {
                holder.tv_time.setBackground(null);
            }

        }


        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        mList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView tv_time;

        void findViews(View view) {
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

}
