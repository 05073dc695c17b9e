/*
 * Shows games from YouLikeGameslistBean, each with the first entry of its image list and its name.
 * Tapping a row's ll_quan area records the same "ClickTheGameInTheTopic" MobclickAgent event as
 * the top list, then opens the game's detail screen. addData replaces the rows and the title
 * tetles, addAllData appends without touching tetles, and clearData empties only modelList.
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

public class TheYouLikeAdapter extends BaseAdapter {

    private List<HomeListBean.ListBeanX.YouLikeGameslistBean> modelList = new ArrayList<>();
    private Context context;
    /**
     * Title sent as "tetle" with click events; null until addData is first called.
     */
    private String tetles;


    public TheYouLikeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void addAllData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }


    public void addData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> list, String tetle) {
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
            convertView = View.inflate(context, R.layout.item_youlike, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeListBean.ListBeanX.YouLikeGameslistBean bean = modelList.get(position);
        // If the image list is null or empty, or its first entry is not a String, the exception is
        // caught and the icon keeps whatever it showed before. e.getStackTrace() only fetches the
        // trace and neither logs nor rethrows.
        try {
            ImageLoaderUtils.displayFITXY(context, holder.game_icon, (String) bean.getGame_ur_list().get(0), R.color.white);
        } catch (Exception e) {
            e.getStackTrace();
        }
        // Set on every bind, after the load call, whether or not that call threw.
        holder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.tv_gamename.setText(bean.getGame_name());

        // Replaced on each bind, so a reused row opens the game it now shows; the callback is
        // onNoDoubleClick from OnNoDoubleClickListener.
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                //点击进入游戏详情的埋点

                Map<String, Object> map = new HashMap<>();
                // Profile values from Constants are read at tap time, and tetles is whatever
                // addData stored last, possibly null. The event is recorded before the detail
                // screen is started.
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
     * Cached on the row with setTag, so lookups run once per inflated row.
     */
    class ViewHolder {
        private ImageView game_icon;
        private TextView tv_gamename;
        private LinearLayout ll_quan;

        void findViews(View view) {
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            ll_quan = (LinearLayout) view.findViewById(R.id.ll_quan);
        }
    }

}
