/*
 * Shows news items as rows with a title, a formatted date and a thumbnail, and opens
 * NewsDetailActivity when a row's link area is tapped. Rows come from modelList: addAllData
 * replaces it, addData appends to it and removeItem drops one entry. Each of these calls
 * notifyDataSetChanged so the list view binds its rows again.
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

public class ActNewsAdapter extends BaseAdapter {
    private List<NewsInfo.TopNewsListBean> modelList = new ArrayList<>();

    public ActNewsAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<NewsInfo.TopNewsListBean> newsListBeans) {
        // Clearing first turns this into a replace. clearData already notifies observers, so each
        // call sends two notifications.
        this.clearData();
        this.modelList.addAll(newsListBeans);
        this.notifyDataSetChanged();
    }

    public void addData(List<NewsInfo.TopNewsListBean> newsListBeans) {
        this.modelList.addAll(newsListBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Runs the base adapter's own clearing before it empties the local list that getCount
        // reads.
        super.clearData();
        this.modelList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so after removeItem every later row's ID drops by one.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActNewsAdapter.Holder holder;
        // A null convertView means there is no row to reuse. The code inflates a new row and
        // caches its child views in a Holder, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ActNewsAdapter.Holder();
            convertView = layoutInflater.inflate(R.layout.item_act_news, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ActNewsAdapter.Holder) convertView.getTag();
        }

        final NewsInfo.TopNewsListBean news = modelList.get(position);
        holder.news_title.setText(news.getNews_title());
        // news_date holds seconds as text, and Long.decode throws NumberFormatException on
        // non-numeric input. Multiplying by 1000 gives milliseconds: 1500000000 becomes
        // 1500000000000.
        long times = Long.decode(news.getNews_date());
        holder.news_time.setText(TimeUtil.formatData(TimeUtil.dateFormat,times*1000));
        ImageLoaderUtils.displayCorners(mContext,holder.news_icon,news.getNew_image().getThumb(),
                R.color.white);
        // The listener is replaced on every bind, so a reused row opens the news it now shows and
        // not the one it held before.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsDetailActivity.startAction(mContext,
                        news.getNews_id(),news.getNews_title(),
                        "",false,false);
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position){
        super.removeItem(position);
        // ArrayList.remove throws IndexOutOfBoundsException for a position outside 0 to
        // getCount()-1.
        this.modelList.remove(position);
        this.notifyDataSetChanged();
    }

    class Holder {
        private ImageView news_icon;
        private TextView news_title;
        private TextView news_time;

        private LinearLayout news_look;

        void initViews(View view) {
            news_icon = view.findViewById(R.id.news_icon);
            news_title = view.findViewById(R.id.news_title);
            news_time = view.findViewById(R.id.news_time);
            news_look = view.findViewById(R.id.news_look);
        }
    }
}
