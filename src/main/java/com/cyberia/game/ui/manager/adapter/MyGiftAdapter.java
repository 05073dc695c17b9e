/*
 * Lists the user's gifts in an AdapterView; each row shows the gift name, its description and code
 * after string-resource prefixes, an icon and a copy button. Items live in modelList: addAllData
 * replaces them, addData appends, and both notify so the view redraws. getView reuses row views
 * through a Holder kept as the view tag. Copying the code needs a login, and otherwise the tap
 * opens the login screen.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGiftAdapter extends BaseAdapter {
    /**
     * Rows in display order; getCount, getItem and getView all index this list.
     */
    private List<MyGiftInfo.GiftListBean> modelList;
    
    public MyGiftAdapter(Context _ctx){
        super(_ctx);
        modelList=new ArrayList<>();
    }
    
    /**
     * clearData runs first, so the list ends up holding only the new items.
     */
    public void addAllData(List<MyGiftInfo.GiftListBean> dataModel){
        clearData();
        modelList.addAll(dataModel);
        notifyDataSetChanged();
    }

    public void addData(List<MyGiftInfo.GiftListBean> dataModel){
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup){
        final Holder holder;
        // A null view means there is nothing to recycle, so the layout is inflated and a Holder
        // attached as its tag; otherwise the Holder from that earlier inflation is reused.
        if(view==null){
            holder=new Holder();
            view=layoutInflater.inflate(R.layout.item_my_gift,null);
            holder.initViews(view);
            view.setTag(holder);
        }else {
            holder=(Holder) view.getTag();
        }
        final MyGiftInfo.GiftListBean gift = modelList.get(i);

        holder.game_name.setText(gift.getGift_name());
        holder.gift_content.setText(mContext.getString(R.string.yylbnr)+gift.getGift_desc());

        ImageLoaderUtils.displayCorners(mContext,holder.game_icon,gift.getGift_image().getThumb(),R.color.white);

        // Any exception while building or setting this text is dropped, leaving whatever text the
        // recycled row held before.
        try {
            holder.gift_deadline.setText(mContext.getString(R.string.yylbm)+gift.getGift_code());
        } catch (Exception e) {
        }

        // A new listener is set on every getView call, so it always refers to the gift of the row
        // now shown.
        holder.copy_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // When not logged in nothing is copied; the login screen opens and the user has to
                // tap again afterwards.
                if(DataUtil.isLogin(mContext)){
                    StringUtil.copyContent(mContext,gift.getGift_code());
                }else{
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                }
            }
        });
        return view;
    }

    class Holder{
        private TextView game_name;
        private TextView gift_content;
        private TextView gift_deadline;
        private TextView copy_text;
        private ImageView game_icon;
        void initViews(View view){
            game_name=(TextView)view.findViewById(R.id.game_name);
            gift_content=(TextView)view.findViewById(R.id.gift_content);
            copy_text=(TextView)view.findViewById(R.id.copy_text);
            gift_deadline=(TextView)view.findViewById(R.id.gift_deadline);
            game_icon=(ImageView)view.findViewById(R.id.game_icon);
        }
    }
}
