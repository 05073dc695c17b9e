/*
 * Binds answer comments into list rows, each with the author's name, level icons, a relative time,
 * a round avatar and the text. modelList holds the rows and is changed by addAllData, addData,
 * clearData and removeItem, each of which calls notifyDataSetChanged. Text colours are resolved
 * through contexts, which addData can replace, while the avatar loads through the base adapter's
 * mContext. Official answers get red text and a badge in place of the level icons.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AnswerDetailsAdapter extends BaseAdapter {
    private List<GameAnswerInfo.listinfo> modelList = new ArrayList<GameAnswerInfo.listinfo>();
    private Context contexts;//上下文



    public AnswerDetailsAdapter(Context context) {
        super(context);
        this.contexts = context;
    }

    /**
     * Does not change contexts; getView uses the one from the constructor or the last addData call.
     */
    public void addAllData(List<GameAnswerInfo.listinfo> listInfo) {
        this.clearData();
        this.modelList.addAll(listInfo);
        this.notifyDataSetChanged();
    }

    /**
     * Appends without clearing, and also replaces the Context that getView uses to look up
     * colours.
     */
    public void addData(Context context, List<GameAnswerInfo.listinfo> listInfo) {
        this.contexts = context;
        this.modelList.addAll(listInfo);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        this.modelList.clear();
        this.notifyDataSetChanged();
    }
    public void setNewRecommend(boolean active) {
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
        Holder holder;
        // The item is read before the row is prepared, so an out-of-range position throws before
        // anything is inflated.
        final GameAnswerInfo.listinfo model = modelList.get(position);
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_answerdetails, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // is_official is compared with the string "1", and any other value, null included, takes
        // the regular-user branch. Both branches set every colour and visibility because a reused
        // row may still carry the other kind's settings.
        if ("1".equals(model.getIs_official())) {
            holder.tv_userName.setTextColor(contexts.getResources().getColor(R.color.red));
            holder.tv_pinglun.setTextColor(contexts.getResources().getColor(R.color.red));
            holder.rl_biaoshi.setVisibility(View.VISIBLE);
            holder.vip_icon.setVisibility(View.GONE);
            holder.hg_icon.setVisibility(View.GONE);
        }else {
            holder.tv_userName.setTextColor(contexts.getResources().getColor(R.color.heizi));
            holder.tv_pinglun.setTextColor(contexts.getResources().getColor(R.color.heizi));
            holder.rl_biaoshi.setVisibility(View.GONE);
            holder.vip_icon.setVisibility(View.VISIBLE);
            holder.hg_icon.setVisibility(View.VISIBLE);
            DataUtil.setVipImageView(model.getUser_level(), holder.vip_icon, holder.hg_icon);
        }
        // An empty or missing nickname writes an empty string, so a reused row does not keep the
        // previous author's name.
        if (!StringUtil.isEmpty(model.getUser_nickname())) {
            holder.tv_userName.setText(model.getUser_nickname());
        } else {
            holder.tv_userName.setText("");
        }

        if (!StringUtil.isEmpty(model.getUser_level())){
            DataUtil.setVipImageView(model.getUser_level(), holder.vip_icon, holder.hg_icon);
        }

        // time holds seconds. Multiplying by 1000L gives milliseconds before the comparison with
        // now: 1600000000 becomes 1600000000000. Long.decode throws NumberFormatException on
        // non-numeric text.
        long times = Long.decode(model.getTime()) * 1000L;
        holder.tv_time.setText(TimeUtil.getDateCompareNow(times));
        ImageLoaderUtils.displayRound(mContext, holder.comment_item_logo, model.getUser_icon(),
                R.mipmap.avatar_default);
        String content = model.getContent();
        // Empty content likewise blanks the text view instead of leaving a reused row's old
        // comment.
        if (!StringUtil.isEmpty(content)) {
            holder.tv_pinglun.setText(content);
        } else {
            holder.tv_pinglun.setText("");
        }
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // ArrayList.remove throws IndexOutOfBoundsException when position is outside the list.
        this.modelList.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * Caches one row's child views. It is stored as the row's tag so getView can find them again
     * when the row is reused.
     */
    class Holder {
        private TextView tv_userName;
        private TextView tv_pinglun;
        private ImageView vip_icon;
        private ImageView hg_icon;
        private TextView tv_time;

        private CircleImageView comment_item_logo;
        private RelativeLayout rl_biaoshi;


        void initViews(View view) {
            tv_userName = view.findViewById(R.id.tv_userName);
            tv_pinglun = view.findViewById(R.id.tv_pinglun);
            tv_time = view.findViewById(R.id.tv_time);
            vip_icon=  view.findViewById(R.id.vip_icon);
            hg_icon=  view.findViewById(R.id.hg_icon);
            comment_item_logo = view.findViewById(R.id.comment_item_logo);
            rl_biaoshi =  view.findViewById(R.id.rl_biaoshi);
        }
    }
}
