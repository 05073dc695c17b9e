/*
 * Backs a list of trade listings, one account bean per row, and renders each row into a recycled
 * item view. Callers fill the list with addAllData to replace it or addData to append, and remove
 * rows by position or by trade id. Every change ends with notifyDataSetChanged so the list
 * redraws. getView reads two flags, set at construction or later. showStatus adds a status label
 * chosen from the trade type. showGameType switches the name line between the game name and a
 * server line, and toggles the game-type tag. Timestamps in the beans are whole seconds, scaled to
 * milliseconds before formatting.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易
 */
public class TradeAdapter extends BaseAdapter {

    /**
     * Row data in display order; the positions given to getItem, getView and removeItem index into
     * it.
     */
    private List<TradeInfo.AccountListBean> modelList;
    /**
     * When true, getView shows the status block and fills it from the trade type; the one-argument
     * constructor leaves it false.
     */
    boolean showStatus = false;
    /**
     * When false, the game-type tag is hidden and the name line shows a fixed prefix plus the
     * server name instead of the game name.
     */
    boolean showGameType = true;
    public TradeAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();

    }

    public TradeAdapter(Context context, boolean showStatus) {
        super(context);
        this.showStatus = showStatus;
        modelList = new ArrayList<>();

    }

    /**
     * Replaces the contents: clearData empties this list and the base class state first, so
     * afterwards the list holds exactly datas.
     */
    public void addAllData(List<TradeInfo.AccountListBean> datas) {
        clearData();
        this.modelList.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void addData(List<TradeInfo.AccountListBean> datas) {
        this.modelList.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();
        this.modelList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return modelList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }
    /**
     * Removes only the first row whose trade id equals the argument, then stops; the list redraws
     * even when nothing matched. The argument must be non-null because equals is called on it.
     */
    public void removeItemById(String trade_id) {
        for (int i = 0; i < modelList.size(); i++) {
            if (trade_id.equals(modelList.get(i).getTrade_id())){
                modelList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        // A new row view is inflated and its child views are looked up once and cached in the tag.
        // A recycled view reuses that Holder, so each field below must be set on every call to
        // replace what the previous row left.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_trade, null);

            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        TradeInfo.AccountListBean bean = modelList.get(position);
        // Glide ties the load to the image view, so on a recycled row this request replaces the
        // one made for the earlier row.
        Glide.with(mContext).load(bean.getAccount_icon()).into(holder.game_icon);

        // The tag is hidden when the flag is off or the type is empty. Otherwise the type text
        // must parse as an int; a non-numeric value makes parseInt throw NumberFormatException.
        if (!showGameType|| StringUtil.isEmpty(bean.getGame_species_type())) {
            holder.game_type.setVisibility(View.GONE);
        } else {
            holder.game_type.setVisibility(View.VISIBLE);

            int i = Integer.parseInt(bean.getGame_species_type());
            switch (i) {
                case 1:
                    holder.game_type.setText(mContext.getString(R.string.yybtb));
                    break;
                case 2:
                    holder.game_type.setText(mContext.getString(R.string.yydiscount));
                    break;
                case 3:
                    holder.game_type.setText("H5");
                    break;
            }
        }
        // With showGameType false the line reads a string-resource prefix followed by the server
        // name; otherwise it shows just the game name.
        holder.game_name.setText(!showGameType?mContext.getString(R.string.yyqfmh)+bean.getServer_name():bean.getGame_name());
        holder.trade_title.setText(bean.getTitle());

        holder.trade_price.setText(bean.getTrade_price());

        holder.tv_leichong.setText("¥" + bean.getTotal_amount());
        // Draws the total amount with a strike-through line, shown beside the trade price.
        holder.tv_leichong.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Trade type 1 shows the trade time under one label, and any other value shows the sell
        // time under another. Both times are seconds parsed with Long.decode, so "1600000000"
        // becomes 1600000000000 ms before formatting.
        int trade_type = bean.getTrade_type();
        if (trade_type==1){
            String data = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(bean.getTrade_time()) * 1000);
            holder.trade_time.setText(mContext.getString(R.string.yycjsj) + data);
        }else {
            String data = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(bean.getSell_time()) * 1000);
            holder.trade_time.setText(mContext.getString(R.string.yysjsj) + data);
        }

        // The same trade type picks the status label, for the values -1 through 3.
        if (showStatus) {
            holder.trade_status_parent.setVisibility(View.VISIBLE);
            switch (trade_type) {
                case -1:
                    holder.trade_status.setText(mContext.getString(R.string.yyysx));
                    break;
                case 0:
                    holder.trade_status.setText(mContext.getString(R.string.yydsh));
                    break;
                case 1:
                    holder.trade_status.setText(mContext.getString(R.string.yyywc));
                    break;
                case 2:
                    holder.trade_status.setText(mContext.getString(R.string.yybbh));
                    break;
                case 3:
                    holder.trade_status.setText(mContext.getString(R.string.yycsz));
                    break;
            }
        } else {
            holder.trade_status_parent.setVisibility(View.GONE);
        }
        // An empty device type clears the text. Otherwise 0 shows both platform icons, 1 shows
        // only the Android icon, 2 shows only the iOS icon, and any other number hides both.
        if (StringUtil.isEmpty(bean.getGame_device_type())) {
            holder.trade_device_type_text.setText("");
        } else {
            int type = Integer.parseInt(bean.getGame_device_type());
            switch (type) {
                case 0:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yysd));
                    holder.img_android.setVisibility(View.VISIBLE);
                    holder.img_ios.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yyandroid));
                    holder.img_android.setVisibility(View.VISIBLE);
                    holder.img_ios.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yyapple));
                    holder.img_android.setVisibility(View.GONE);
                    holder.img_ios.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.img_android.setVisibility(View.GONE);
                    holder.img_ios.setVisibility(View.GONE);
                    break;
            }
        }

        return convertView;
    }

    /**
     * Removes the row at pos from the base class and from this list; pos must lie in
     * 0..getCount()-1 or List.remove throws IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int pos) {
        super.removeItem(pos);
        modelList.remove(pos);
        notifyDataSetChanged();
    }


    /**
     * Changes the flag and redraws, so rows already on screen switch layout at once.
     */
    public void setShowGameTypeTag(boolean showGameType) {
        this.showGameType = showGameType;
        notifyDataSetChanged();
    }

    /**
     * Caches one row's child views so getView does not repeat findViewById on recycled rows.
     */
    class Holder {
        private TextView game_name;
        private TextView trade_title;
        private TextView trade_price;
        private ImageView game_icon;
        private TextView game_type;
        private RelativeLayout trade_status_parent;
        private TextView trade_status;
        private TextView tv_leichong;
        private TextView trade_time;
        private TextView trade_device_type_text;
        private ImageView img_ios;
        private ImageView img_android;

        void initViews(View convertView) {
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            trade_title = (TextView) convertView.findViewById(R.id.trade_title);
            trade_time = (TextView) convertView.findViewById(R.id.trade_time);
            game_type = (TextView) convertView.findViewById(R.id.game_type);
            trade_status = (TextView) convertView.findViewById(R.id.trade_status);
            trade_price = (TextView) convertView.findViewById(R.id.trade_price);
            trade_device_type_text = (TextView) convertView.findViewById(R.id.trade_device_type_text);
            tv_leichong = (TextView) convertView.findViewById(R.id.tv_leichong);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            trade_status_parent = (RelativeLayout) convertView.findViewById(R.id.trade_status_parent);
            img_android = (ImageView) convertView.findViewById(R.id.img_android);
            img_ios = (ImageView) convertView.findViewById(R.id.img_ios);
        }
    }

}
