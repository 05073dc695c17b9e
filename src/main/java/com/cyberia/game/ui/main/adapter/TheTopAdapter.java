/*
 * Shows recommended games with a rounded icon, name and classify types. Tapping a row's news_look
 * area first records a "ClickTheGameInTheTopic" analytics event through MobclickAgent, then opens
 * the game's detail screen. addData replaces the rows and stores the title tetles sent with that
 * event, while addAllData only appends and leaves tetles unchanged. clearData here empties only
 * modelList and does not call the base clearData.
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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheTopAdapter extends BaseAdapter {

    private List<HomeListBean.ListBeanX.RecommendGameslistBean> modelList = new ArrayList<>();
    private Context context;
    /**
     * Sent as "tetle" with each click event; null until addData is first called.
     */
    private String tetles;

    public TheTopAdapter(Context context) {
        super(context);
        // Kept for image loading, inflation and starting the detail screen; the click event uses
        // the inherited mContext instead.
        this.context = context;
    }

    public void addAllData(List<HomeListBean.ListBeanX.RecommendGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }


    public void addData(List<HomeListBean.ListBeanX.RecommendGameslistBean> list, String tetle) {
        clearData();
        modelList.addAll(list);
        tetles = tetle;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_thetop, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeListBean.ListBeanX.RecommendGameslistBean bean = modelList.get(position);
        ImageLoaderUtils.displayCorners(context, holder.game_icon, bean.getGame_image().getThumb(), R.color.white);
        holder.tv_gamename.setText(bean.getGame_name());
        // Outer spaces are trimmed and each inner space becomes a middle dot, so "A B C" shows as
        // "A·B·C".
        String replace = bean.getGame_classify_type().trim().replaceAll(" ", "·");
        holder.tv_gametype.setText(replace);

        // Set on every bind, so a reused row opens the game it currently shows; onNoDoubleClick is
        // the callback used instead of onClick.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // 点击进入游戏详情的埋点

                Map<String, Object> map = new HashMap<>();
                // The event map mixes profile values read from Constants at tap time with this
                // row's game and the current tetles; the event is recorded before the detail
                // screen starts.
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", bean.getGame_classify_type());
                map.put("gameName", bean.getGame_name());
                map.put("tetle", tetles);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", map);

                GameDetailActivity.startAction(context, bean.getGame_id(), bean.getGame_name());
            }
        });

        return convertView;
    }

    /**
     * Cached on the row view with setTag, so lookups run once per inflated row.
     */
    class ViewHolder {
        private ImageView game_icon;
        private TextView tv_gamename;
        private TextView tv_gametype;
        private LinearLayout news_look;

        void findViews(View view) {
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            news_look = (LinearLayout) view.findViewById(R.id.news_look);
        }
    }

}
