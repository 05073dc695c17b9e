/*
 * Binds gift entries to list rows, each showing a name, a description, an icon, a formatted
 * deadline and a progress ring for the remaining stock. Rows are recycled through a Holder kept in
 * each view's tag, so every field is set again on each bind. Tapping the ring claims the gift
 * through DataRequestUtil and shows the reply in a dialog when the user is logged in; otherwise it
 * opens LoginActivity. All rows come from modelList, which addAllData replaces, addData appends
 * to, and clearData and removeItem shrink, each followed by notifyDataSetChanged.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.RoundProgressBar;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseAdapter {
    /**
     * getCount, getItem and getView read only this list; clearData and removeItem also call the
     * superclass version before changing it.
     */
    private List<GiftInfo.GiftListBean> modelList = new ArrayList<>();

    public GiftAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<GiftInfo.GiftListBean> modelList) {
        // Clearing first turns this into a replace; clearData already notifies, so the view is
        // told of a change twice.
        clearData();
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so the positions already shown do not move.
     */
    public void addData(List<GiftInfo.GiftListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    @Override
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
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after removeItem every later row gets a new id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_gift, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final GiftInfo.GiftListBean giftBean = modelList.get(position);
        holder.game_name.setText(giftBean.getGift_name());
        holder.gift_content.setText(mContext.getString(R.string.yylbnr) + giftBean.getGift_desc());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, giftBean.getNew_image().getThumb(), R.color.white);
        // Starting at 0 means a failed parse shows an empty ring rather than the progress of the
        // row this view last showed.
        int progress = 0;
        // One try covers both steps, so if the deadline fails to parse, the progress is never
        // computed and stays 0.
        try {
            // The deadline string is treated as seconds; Long.decode also accepts 0x hex or
            // leading-zero octal, and times 1000 gives milliseconds, e.g. "86400" becomes
            // 86400000.
            holder.gift_deadline.setText(mContext.getString(R.string.yyyxqmh) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(giftBean.getGift_dealine()) * 1000));
            // Remaining divided by total, times 100, truncated: 30 of 120 gives 25, and 1 of 3
            // gives 33. Float division by zero does not throw: 0/0 casts to 0 and n/0 to
            // Integer.MAX_VALUE.
            progress = (int) ((Float.parseFloat(giftBean.getGift_surplus_num()) / Float.parseFloat(giftBean.getGift_num())) * 100);
        } catch (Exception e) {
        }
        holder.receive_bar.setProgress(progress);

        // A new listener is set on every bind, so a recycled ring acts on the gift of its current
        // row, captured through the final giftBean.
        holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Login is checked when the ring is tapped, not when the row is bound.
                if (DataUtil.isLogin(mContext))
                    DataRequestUtil.getInstance(mContext).receiveGift(giftBean.getGift_id(), new GiftCallBack() {
                        @Override
                        public void getCallBack(String message) {
                            // The server's message is shown with the yypaste string; the callback
                            // body is empty, so the dialog's action only closes it.
                            DialogUtil.showEnsureDialogView(mContext, message, mContext.getString(R.string.yypaste), new CommonCallBack() {
                                @Override
                                public void getCallBack() {

                                }
                            });
                        }
                    });
                else
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        // The superclass is updated first, and modelList then loses the same index, so both stay
        // the same length.
        super.removeItem(position);
        this.modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's five views once per inflated row, so recycled rows skip findViewById.
     */
    class Holder {
        private TextView gift_content;
        private RoundProgressBar receive_bar;
        private TextView gift_deadline;
        private TextView game_name;
        private ImageView game_icon;

        void initViews(View view) {
            game_name = view.findViewById(R.id.game_name);
            gift_content = view.findViewById(R.id.gift_content);
            gift_deadline = view.findViewById(R.id.gift_deadline);
            game_icon = view.findViewById(R.id.game_icon);
            receive_bar = view.findViewById(R.id.receive_bar);
        }
    }
}
