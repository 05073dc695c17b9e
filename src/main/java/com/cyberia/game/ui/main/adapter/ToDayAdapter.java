/*
 * Lists games with their start times: each row shows a game's first image, name, type and start
 * time formatted as hours and minutes. A tap on a row reports an analytics event carrying user and
 * game fields, then opens GameDetailActivity for that game. Items are appended through addAllData
 * or addData, the latter also setting the topic title sent with the event, and clearData empties
 * the list.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToDayAdapter extends RecyclerView.Adapter<ToDayAdapter.TypeHolder> {
    /**
     * The adapter owns this list, and addAll copies the callers' elements into it, so later
     * changes to a caller's list do not show here.
     */
    private List<HomeListBean.ListBeanX.StartingGameslistBean> modelList = new ArrayList<>();
    private Context context;

    /**
     * Stays null until addData is called, so clicks after only addAllData send a null title.
     */
    String topicTitle;//计量事件专用
    public ToDayAdapter(Context context){
        this.context =context;
    }

    public void addAllData(List<HomeListBean.ListBeanX.StartingGameslistBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }
    /**
     * Appends rather than replaces; clearData has to come first to show a fresh set.
     */
    public void addData(List<HomeListBean.ListBeanX.StartingGameslistBean> modelList,String topicTitle) {
        this.modelList.addAll(modelList);
        this.topicTitle = topicTitle;
        notifyDataSetChanged();
    }

    public void clearData(){
        this.modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
        final HomeListBean.ListBeanX.StartingGameslistBean bean = modelList.get(position);

        try {
            // Shows the first URL of the game's image list; an empty or missing list throws, the
            // exception is caught and binding goes on with the remaining fields.
            ImageLoaderUtils.displayFITXY(context,holder.game_icon,(String) bean.getGame_ur_list().get(0),R.color.white);
        }catch (Exception e){
            e.getStackTrace();
        }
        holder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.tv_gamename.setText(bean.getGame_name());
        holder.tv_gametype.setText(bean.getGame_classify_type());
        // starting_time is a string of seconds; Long.decode parses it (a leading 0x is read as hex
        // and a leading 0 as octal) and multiplying by 1000 gives milliseconds, so "90" becomes
        // 90000.
        holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatHM,Long.decode(bean.getStarting_time())*1000));

        holder.news_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Parameters combine the current user fields from Constants with this game's
                    // type and name and the section title, which is read at click time.
                    Map<String, Object> params = new HashMap<>();
                    params.put("age1", String.valueOf(Constants.age));//年龄
                    params.put("sex", Constants.sex);//性别
                    params.put("level", Constants.level);//等级
                    params.put("username",Constants.username);//账号
                    params.put("game_species_type1", "1");//游戏类型
                    params.put("game_classify_names",bean.getGame_classify_type());//游戏标签
                    params.put("gameName",bean.getGame_name());//游戏名称
                    params.put("tetle", topicTitle);//专区或者专题名称
                    params.put("NandY", "Y");//可选：当前用户是更新用户还是新用户
                    MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", params);//专区或专题点击游戏

                GameDetailActivity.startAction(context,bean.getGame_id(),bean.getGame_name());
            }
        });
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_today, parent, false);
        return new TypeHolder(view);
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items are inserted before it.
        return position;
    }
    @Override
    public int getItemCount() {
        return modelList.size();
    }
    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_gamename,tv_gametype,tv_time;
        private ImageView game_icon;
        private RelativeLayout news_look;
        public TypeHolder(View itemView) {
            super(itemView);
            tv_gamename = itemView.findViewById(R.id.tv_gamename);
            tv_gametype = itemView.findViewById(R.id.tv_gametype);
            tv_time = itemView.findViewById(R.id.tv_time);
            game_icon = itemView.findViewById(R.id.game_icon);
            news_look = itemView.findViewById(R.id.news_look);

        }
    }
}
