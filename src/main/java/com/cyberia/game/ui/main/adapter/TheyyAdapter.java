/*
 * Shows a list of upcoming games that can be reserved, each row with a cover image, a thumbnail,
 * the name, the first-release time and a reserve toggle. Callers fill the list with addAllData or
 * addData, which append and refresh every row, and empty it with clearData. Each bind reads the
 * bean's reserve flag to set the toggle. A row tap logs an analytics event carrying the topic
 * title last passed to addData and then opens the game detail screen. A toggle tap sends a reserve
 * or cancel request whose callback updates both the bean and the row.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.interfaces.HomeYyCallBack;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheyyAdapter extends RecyclerView.Adapter<TheyyAdapter.TypeHolder> {

    /**
     * Backing rows. The add methods append without checking, so adding the same list twice shows
     * each game twice.
     */
    private List<HomeListBean.ListBeanX.ReserverGameslistBean> modelList = new ArrayList<>();
    private Context context;
    /**
     * Set only by addData and sent as the "tetle" analytics value on row taps. It stays null if
     * only addAllData is used.
     */
    String topicTitle;


    public TheyyAdapter(Context context) {
        this.context = context;
    }

    public void addAllData(List<HomeListBean.ListBeanX.ReserverGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Same as addAllData, but it also replaces the topic title, which then applies to the taps of
     * every row, including rows added earlier.
     */
    public void addData(List<HomeListBean.ListBeanX.ReserverGameslistBean> list, String topicTitle) {
        modelList.addAll(list);
        this.topicTitle = topicTitle;
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public void onBindViewHolder(final TypeHolder holder, final int position) {

        final HomeListBean.ListBeanX.ReserverGameslistBean item = modelList.get(position);
        // A failing loader or a null getGame_image() throws here and is caught, which leaves the
        // images unset while the rest of the row still binds.
        try {
            ImageLoaderUtils.displayCor(context, holder.game_icon, item.getVideo_img_url(), R.color.white);
            ImageLoaderUtils.displayCorners(context, holder.game_icon_somle, item.getGame_image().getThumb(), R.color.white);
        } catch (Exception e) {
            e.getStackTrace();
        }
        holder.tv_gamename.setText(item.getGame_name());

        // getStarting_time() holds seconds as a string, and Long.decode also accepts "0x" hex and
        // leading-zero octal forms. Multiplying by 1000 gives milliseconds, e.g. "1700000000"
        // becomes 1700000000000. A null or non-numeric value throws here, outside the try above.
        holder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(item.getStarting_time()) * 1000) + "首发");


        // Any value other than 0 counts as reserved.
        if (item.isIs_reserve() == 0) {
            holder.receive_bar.setSelected(false);
            holder.receive_bar.setText("预约");
        } else {
            holder.receive_bar.setSelected(true);
            holder.receive_bar.setText("已预约");
        }

        holder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The profile values are read from Constants when the tap happens, not when the
                // row is bound.
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", item.getGame_classify_type());
                map.put("gameName", item.getGame_name());
                map.put("tetle", topicTitle);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);
                GameDetailActivity.startAction(context, item.getGame_id(), item.getGame_name(), "1");
            }
        });


        holder.receive_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the tap only opens LoginActivity and sends no request.
                if (DataUtil.isLogin(context)) {
                    // The selected state of the button, not the bean, decides whether to cancel or
                    // reserve. The callbacks below flip the view and record the new state in
                    // the bean, which a rebind reads through isIs_reserve().
                    if (holder.receive_bar.isSelected()) {
                        //取消预约
                        DataRequestUtil.getInstance(context).getcancelReserveGame(item.getMaiyou_gameid(), "", new HomeYyCallBack() {
                            @Override
                            public void getCallBack() {
                                item.setIs_reserve(0);
                                holder.receive_bar.setSelected(false);
                                holder.receive_bar.setText("预约");
                                Toast.makeText(context, "已取消预约", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        //预约
                        DataRequestUtil.getInstance(context).getreserveGame(item.getMaiyou_gameid(), "", new HomeYyCallBack() {
                            @Override
                            public void getCallBack() {
                                item.setIs_reserve(1);
                                holder.receive_bar.setSelected(true);
                                holder.receive_bar.setText("已预约");
                                Toast.makeText(context, "预约成功", Toast.LENGTH_SHORT).show();

                                Long.decode(item.getStarting_time());
                            }
                        });

                    }

                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

    }

    /**
     * viewType is ignored, so every row inflates the same layout, using the adapter's context
     * rather than the parent's.
     */
    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_newgame_yy, viewGroup, false);
        TypeHolder holder = new TypeHolder(view);

        return holder;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's views once per inflated layout so that each bind can reuse them.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        //游戏名字
        private TextView tv_gamename;
        private TextView tv_time;
        private ImageView game_icon_somle;
        private ImageView game_icon;
        private LinearLayout ll_quan;
        private TextView receive_bar;

        public TypeHolder(View convertView) {
            super(convertView);
            tv_gamename = (TextView) convertView.findViewById(R.id.tv_gamename);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            game_icon_somle = (ImageView) convertView.findViewById(R.id.game_icon_somle);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            ll_quan = (LinearLayout) convertView.findViewById(R.id.ll_quan);
            receive_bar = (TextView) convertView.findViewById(R.id.receive_bar);

        }
    }

}
