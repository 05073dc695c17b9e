/*
 * Binds a list of games to cards of a fixed width passed in by the caller, each showing the game's
 * name and the first image from its list. Tapping a card records an analytics event that includes
 * the section title stored by addData, then opens the game detail screen. Both add methods append
 * without clearing, so a caller that wants to replace the contents must call clearData first.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class YouLikeAdapter extends RecyclerView.Adapter<YouLikeAdapter.TypeHolder> {
    private Context context;
    private List<HomeListBean.ListBeanX.YouLikeGameslistBean> modelList = new ArrayList<>();
    /**
     * Applied to the ll_quan layout on every bind, so all cards share this width.
     */
    int itemWidth;

    public YouLikeAdapter(Context context, int itemWidth) {
        this.itemWidth = itemWidth;
        this.context = context;
    }


    /**
     * Appends without clearing or changing title.
     */
    public void addAllData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> storeList) {
        modelList.addAll(storeList);
        notifyDataSetChanged();

    }

    /**
     * Sent as the "tetle" event value. It stays null until addData is called.
     */
    String title;
    public void addData(List<HomeListBean.ListBeanX.YouLikeGameslistBean> storeList, String title) {
        modelList.addAll(storeList);
        this.title = title;
        notifyDataSetChanged();

    }

    public void clearData() {
        this.modelList.clear();
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }


    public class TypeHolder extends RecyclerView.ViewHolder {

        private ImageView game_icon;

        private TextView tv_gamename;
        private LinearLayout ll_quan;

        public TypeHolder(View itemView) {
            super(itemView);

            tv_gamename = itemView.findViewById(R.id.tv_gamename);
            game_icon = itemView.findViewById(R.id.game_icon);
            ll_quan = itemView.findViewById(R.id.ll_quan);

        }


    }


    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_youlike, parent, false);
        TypeHolder typeHolder = new TypeHolder(view);
        // 将view 传入ViewHolder
        return typeHolder;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {

        // Width is set on each bind, so a recycled holder always gets the current itemWidth.
        ViewGroup.LayoutParams layoutParams = holder.ll_quan.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.ll_quan.setLayoutParams(layoutParams);

        final HomeListBean.ListBeanX.YouLikeGameslistBean gameBean = modelList.get(position);


        try {
        // Uses only the first image URL. An empty or missing list ends in the catch, and the image
        // is not set.
        ImageLoaderUtils.displayFITXY(context, holder.game_icon, gameBean.getGame_ur_list().get(0), R.color.white);
        }catch (Exception e){
            e.getStackTrace();
        }
        // Applied after the load call, so the image is shown center-cropped.
        holder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

        holder.tv_gamename.setText(gameBean.getGame_name());
        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                // Always reports "1" as the species type, whatever the game's own type is.
                map.put("game_species_type1", "1");
                map.put("game_classify_names", gameBean.getGame_classify_type());
                map.put("gameName", gameBean.getGame_name());

                map.put("tetle", title);
                // Sent with every click from this adapter, alongside the title and game fields.
                map.put("NandY", "Y");

                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);


                GameDetailActivity.startAction(context, gameBean.getGame_id(), gameBean.getGame_name());
            }
        });


    }

}
