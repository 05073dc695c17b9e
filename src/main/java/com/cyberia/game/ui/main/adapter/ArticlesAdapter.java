/*
 * Lists activity articles, each with a coloured category tag, a title and a date. modelList is a
 * public field: addAllData replaces its contents, addData appends to it and removeItem trims it,
 * and each change calls notifyDataSetChanged. getView reuses rows through a Holder kept in the
 * view's tag. It picks the tag's label and background from the item's numeric type.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

public  class ArticlesAdapter extends BaseAdapter {
    public List<ActivityInfo.TopNewsListBeans> modelList = new ArrayList<ActivityInfo.TopNewsListBeans>();


    public ArticlesAdapter(  Context context) {
        super(context);
         this.modelList = new ArrayList<>();
     }


    /**
     * The parameter shadows the field, so this.modelList is the adapter's list and modelList is
     * the incoming one. clearData runs first, which makes the call a replace and not an append.
     */
    public void addAllData(List<ActivityInfo.TopNewsListBeans> modelList) {
        this.clearData();
        this.modelList.addAll(modelList);
        this.notifyDataSetChanged();
    }

    public void addData(List<ActivityInfo.TopNewsListBeans> modelList) {
        this.modelList.addAll(modelList);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        this.modelList.clear();
        this.notifyDataSetChanged();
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
        // The position is the ID, so the IDs of later rows shift down by one after removeItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means a fresh row is inflated and its views are cached in a Holder.
        // Otherwise the Holder comes back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_activity, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final  ActivityInfo.TopNewsListBeans model = modelList.get(position);

        // Each listed type sets a fixed label and a background drawable, and types 0 and 5 share
        // one drawable. A type with no case, such as 1, leaves the label and background exactly as
        // the view last had them.
        switch (model.getType()){
            case 0:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
                holder.tv_gonglue.setText("其他");
                break;
            case 2:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_5b));
                holder.tv_gonglue.setText("游戏攻略");
                break;
            case 3:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_51c));
                holder.tv_gonglue.setText("独家永久");
                break;
            case 4:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_6b));
                holder.tv_gonglue.setText("独家限时");
                break;
            case 5:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ff84));
                holder.tv_gonglue.setText("永久活动");
                break;
            case 6:
                holder.tv_gonglue.setBackground(mContext.getResources().getDrawable(R.drawable.botton_yuan_ffc));
                holder.tv_gonglue.setText("限时活动");
                break;
        }
        holder.activity_hint.setText(model.getNews_title());

        // news_date holds seconds, and multiplying by 1000 gives milliseconds for the
        // year-month-day format: 1700000000 becomes 1700000000000. Long.decode throws
        // NumberFormatException on non-numeric text.
        holder.activity_date.setText(
                TimeUtil.formatData(TimeUtil.dateFormatYMD,
                        Long.decode(model.getNews_date())*1000));
        return convertView;
    }


    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // ArrayList.remove throws IndexOutOfBoundsException for a position outside 0 to
        // getCount()-1.
        this.modelList.remove(position);
        this.notifyDataSetChanged();
  }

    /**
     * Caches one row's child views and is stored as the row's tag so that reuse skips
     * findViewById.
     */
    class Holder {
        private TextView activity_hint;
        private TextView activity_date;
        private TextView tv_gonglue;
        private RelativeLayout rl_item;

        void initViews(View view) {
            activity_hint = view.findViewById(R.id.activity_hint);
            activity_date = view.findViewById(R.id.activity_date);
            tv_gonglue = view.findViewById(R.id.tv_gonglue);
            rl_item = view.findViewById(R.id.rl_item);
        }
    }
}
