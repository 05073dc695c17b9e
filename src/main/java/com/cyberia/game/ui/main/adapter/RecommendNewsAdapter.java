/*
 * Lists top news items, each with a formatted date and a cover thumbnail. Row views are recycled
 * through a Holder stored as the view's tag. Data enters through addAllData, which replaces the
 * contents, or addData, which appends, and both refresh the list. Tapping a row's news_look area
 * opens the news detail screen for that row's item.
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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告、新闻
 */

public class RecommendNewsAdapter extends BaseAdapter {
    /**
     * Backing list read by index in getCount, getItem and getView.
     */
    private List<NewsInfo.TopNewsListBean> modelList = new ArrayList<>();

    public RecommendNewsAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<NewsInfo.TopNewsListBean> groups) {
        // Clears first so the list ends up equal to groups.
        clearData();
        modelList.addAll(groups);
        notifyDataSetChanged();
    }

    public void addData(List<NewsInfo.TopNewsListBean> groups) {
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
        // A null view means there is no row to reuse, so one is inflated and its Holder stored as
        // the tag; later calls recover the bound views through getTag instead of looking them up
        // again.
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_recommend_news, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final NewsInfo.TopNewsListBean item = modelList.get(i);
        // news_date is parsed as a number with Long.decode and multiplied by 1000, read as seconds
        // turned into milliseconds; for example "1600000000" becomes 1600000000000. A null or
        // non-numeric value throws here.
        holder.news_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(item.getNews_date()) * 1000L));
        //资讯封面
        ImageLoaderUtils.displayCorners(mContext, holder.news_icon, item.getNew_image().getThumb(), R.color.white);
        // Replaces the listener left by the row's previous item, so a reused view opens the item
        // it now shows.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                NewsDetailActivity.startAction(mContext, item.getNews_id(), item.getNews_title(), "", false, false);
            }
        });
        return view;
    }


    class Holder {
        private TextView news_time;
        private ImageView news_icon;
        private LinearLayout news_look;
        void bindViews(View view) {
            this.news_icon = (ImageView) view.findViewById(R.id.news_icon);
            this.news_time = (TextView) view.findViewById(R.id.news_time);
            this.news_look = (LinearLayout) view.findViewById(R.id.news_look);
        }
    }
}
