/*
 * Lists trade entries in an AdapterView, each with an icon, name, title, price, a time line, and
 * optional species, status and device tags. Two flags shape every row: showTradeStatus, fixed at
 * construction, shows the status area, and showGameTypeTag, changed through setShowGameTypeTag,
 * picks between a species tag with the game name and a prefixed server name with no tag. Items
 * live in modelList; addAllData replaces them, addData appends, and removeItem and removeItemById
 * drop rows, each notifying. getView reuses row views through a Holder kept in the view tag.
 */
package com.cyberia.game.ui.manager.adapter;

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
import com.cyberia.game.bean.TradeDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class TradeGameDetailAdapter extends BaseAdapter {
    private List<TradeDetailInfo.related_tradesBean> modelList;
    /**
     * Set only by the two-argument constructor; while false, trade_status_parent is hidden on
     * every row.
     */
    boolean showTradeStatus =false;
    /**
     * True shows the species tag and the game name; false hides the tag and shows the server name
     * after a resource prefix.
     */
    boolean showGameTypeTag =true;
    public TradeGameDetailAdapter(Context _ctx,boolean showStatus){
        super(_ctx);
        showTradeStatus =showStatus;
        modelList=new ArrayList<>();
    }

    public TradeGameDetailAdapter(Context _ctx){
        super(_ctx);
        modelList=new ArrayList<>();
    }
    
    public void addAllData(List<TradeDetailInfo.related_tradesBean> dataModel){
        clearData();
        modelList.addAll(dataModel);
        notifyDataSetChanged();
    }

    public void addData(List<TradeDetailInfo.related_tradesBean> dataModel){
        modelList.addAll(dataModel);
        notifyDataSetChanged();
    }

    @Override
    public void clearData(){
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount(){
        return modelList.size();
    }
    
    @Override
    public Object getItem(int i){
        return modelList.get(i);
    }
    
    @Override
    public long getItemId(int i){
        return i;
    }

    @Override
    public void removeItem(int i) {
        super.removeItem(i);
        modelList.remove(i);
        notifyDataSetChanged();
    }
    /**
     * Removes only the first row whose trade_id equals tradeId and notifies even when nothing
     * matches; a null tradeId throws NullPointerException once the list has rows.
     */
    public void removeItemById(String tradeId) {
        for(int i=0;i<modelList.size();i++){
            TradeDetailInfo.related_tradesBean relatedTradesBean = modelList.get(i);
            if(tradeId.equals(relatedTradesBean.getTrade_id())){
                modelList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup){
        final Holder holder;
        if(view==null){
            holder=new Holder();
            view=layoutInflater.inflate(R.layout.item_trade,null);
            holder.initViews(view);
            view.setTag(holder);
        }else {
            holder=(Holder) view.getTag();
        }

        final TradeDetailInfo.related_tradesBean bean = modelList.get(i);
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, bean.getAccount_icon(), R.color.white);

        if(showGameTypeTag&&!StringUtil.isEmpty(bean.getGame_species_type())){
            holder.game_type.setVisibility(View.VISIBLE);
            // parseInt throws NumberFormatException on non-numeric input; values other than 1 to 3
            // keep the tag visible with whatever text the recycled view held.
            int curTag = Integer.parseInt(bean.getGame_species_type());
            switch (curTag) {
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
        }else{
            holder.game_type.setVisibility(View.GONE);
        }

        holder.game_name.setText(showGameTypeTag?bean.getGame_name():mContext.getString(R.string.yyqfmh)+bean.getServer_name());
        holder.trade_title.setText(bean.getTitle());
        holder.trade_price.setText("¥"+bean.getTrade_price());

        // trade_type drives both this time line and the status text below: type 1 shows trade_time
        // and every other type shows sell_time. Both are seconds, so "1500" decodes to 1500 and
        // becomes 1500000 ms for formatting; a null or unparsable value throws.
        int curStatus = bean.getTrade_type();
        if(curStatus==1){
            String curTime = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(bean.getTrade_time()) * 1000);
            holder.trade_time.setText(mContext.getString(R.string.yycjsj)+curTime);
        }else{
            String curTime = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(bean.getSell_time()) * 1000);
            holder.trade_time.setText(mContext.getString(R.string.yysjsj)+curTime);
        }

        if(showTradeStatus){
            holder.trade_status_parent.setVisibility(View.VISIBLE);
            // Codes -1 to 3 map to fixed strings; any other code leaves the previous text in
            // place.
            switch (curStatus){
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

        }else{
            holder.trade_status_parent.setVisibility(View.GONE);
        }

        // An empty device type clears the text but leaves game_device's visibility and image as
        // they were; a non-numeric value throws from parseInt.
        if (!StringUtil.isEmpty(bean.getGame_device_type())) {
            int deviceType = Integer.parseInt(bean.getGame_device_type());//0 -- both  1-- Android  2-- iOS
            switch (deviceType) {
                case 0:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yysd));
                    holder.game_device.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yyandroid));
                    holder.game_device.setVisibility(View.VISIBLE);
                    holder.game_device.setImageResource(R.mipmap.android);
                    break;
                case 2:
                    holder.trade_device_type_text.setText(mContext.getString(R.string.yyapple));
                    holder.game_device.setVisibility(View.VISIBLE);
                    holder.game_device.setImageResource(R.mipmap.ios);
                    break;
            }
        } else {
            holder.trade_device_type_text.setText("");
        }
       
        return view;
    }

    /**
     * Notifies so that every row rebinds with the new name and tag choice.
     */
    public  void setShowGameTypeTag(boolean showTag){
        showGameTypeTag =showTag;
        notifyDataSetChanged();
    }
    class Holder{
        private TextView game_name;
        private TextView trade_title;
        private TextView trade_time;
        private TextView game_type;
        private TextView trade_status;
        private TextView trade_price;
        private TextView trade_device_type_text;
        private ImageView game_icon;
        private RelativeLayout trade_status_parent;
        private ImageView game_device;
        void initViews(View view){
            game_name=(TextView)view.findViewById(R.id.game_name);
            trade_title=(TextView)view.findViewById(R.id.trade_title);
            trade_time=(TextView)view.findViewById(R.id.trade_time);
            game_type=(TextView)view.findViewById(R.id.game_type);
            trade_status=(TextView)view.findViewById(R.id.trade_status);
            trade_price=(TextView)view.findViewById(R.id.trade_price);
            trade_device_type_text = (TextView) view.findViewById(R.id.trade_device_type_text);

            game_icon=(ImageView)view.findViewById(R.id.game_icon);
            trade_status_parent=(RelativeLayout)view.findViewById(R.id.trade_status_parent);
            // The icon is found under img_android but is set to either platform's image by the
            // device switch.
            game_device=(ImageView)view.findViewById(R.id.img_android);
        }
    }
}
