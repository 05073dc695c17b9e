/*
 * Shows a list of game videos; each row has a video cover, a game icon, the game name and a line
 * joining the game type and Android size. Items are appended with addAllData or addData, and
 * addData also stores the topic title used in analytics. Three parts of a row open
 * GameDetailActivity for its game: news_look opens it directly, while ll_quan and tv_dianji first
 * report the ClickTheGameInTheTopic event with user and game fields. mTikTokView and
 * mPlayerContainer are public on the holder; this adapter itself uses the first only to reach the
 * cover image.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokViews;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToVideosAdapter extends RecyclerView.Adapter<ToVideosAdapter.TypeHolder> {
    /**
     * The adapter owns this list, and addAll copies callers' elements into it.
     */
    private List<HomeListBean.ListBeanX.VideoListlistBean> modelList = new ArrayList<>();
    private Context context;

    /**
     * Null until addData runs; it is read when a row is clicked, not when it is bound.
     */
    String topicTitle;//计量事件专用
    public ToVideosAdapter(Context context){
        this.context =context;
    }

    public void addAllData(List<HomeListBean.ListBeanX.VideoListlistBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }
    /**
     * Because the title is read at click time, a new title applies to every row, including rows
     * appended earlier.
     */
    public void addData(List<HomeListBean.ListBeanX.VideoListlistBean> modelList,int position,String topicTitle) {
        this.topicTitle = topicTitle;
        this.modelList.addAll(modelList);

        notifyDataSetChanged();
    }

    public void clearData(){
        this.modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, final int mPosition) {
        // Stored on the holder so code that has only the row view, through its tag, can tell which
        // item it shows.
        holder.mPosition = mPosition;
        final HomeListBean.ListBeanX.VideoListlistBean bean = modelList.get(mPosition);
        // The icon and the cover load separately: the icon from the game image's thumb URL with
        // rounded corners, the cover from the video image URL.
        ImageLoaderUtils.displayCorners(context,holder.game_icon,bean.getGame_image().getThumb(),R.color.white);
        ImageLoaderUtils.displayCornersnos(context,holder.thumb,bean.getVideo_img_url());

        holder.tv_gamename.setText(bean.getGame_name());

        // For type "A" and size "500M" this reads "A · 500M"; a null part prints as "null" through
        // string concatenation.
        holder.tv_gametype.setText(bean.getGame_classify_type() + " · " + bean.getGama_size().getAndroid_size());

        // This area opens the detail page without sending an analytics event, unlike the two
        // targets below.
        holder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                GameDetailActivity.startAction(context,bean.getGame_id(),bean.getGame_name());
            }
        });

        //圈子按钮
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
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
        // Same event and navigation as the ll_quan target, so a tap on either records a topic game
        // click.
        holder.tv_dianji.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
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
        view = LayoutInflater.from(context).inflate(R.layout.item_the_video1, parent, false);

        return new TypeHolder(view);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return modelList.size();
    }
    /**
     * Resolves each row's views once; the ids come from item_the_video1.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        public VideoTikTokViews mTikTokView;
        public FrameLayout mPlayerContainer,ll_quan;
        private TextView tv_gamename,tv_gametype,tv_dianji;
        private ImageView thumb,game_icon;
        private LinearLayout news_look;
        public int mPosition;//第几条数据
        public TypeHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);//主要的竖版视频布局
            // The cover is looked up inside the video view, not the whole row, so the layout needs
            // tiktok_View for this lookup to succeed.
            thumb = mTikTokView.findViewById(R.id.thumb);//包含的布局文件当中播放前的界面显示
            mPlayerContainer = itemView.findViewById(R.id.layout_top);
            tv_gamename = itemView.findViewById(R.id.tv_gamename);
            tv_gametype = itemView.findViewById(R.id.tv_gametype);
            news_look = itemView.findViewById(R.id.news_look);
            game_icon = itemView.findViewById(R.id.game_icon);
            ll_quan = itemView.findViewById(R.id.ll_quan);
            tv_dianji = itemView.findViewById(R.id.tv_dianji);

            // The tag lets code holding only itemView reach this holder and its mPosition.
            itemView.setTag(this);
        }
    }
}
