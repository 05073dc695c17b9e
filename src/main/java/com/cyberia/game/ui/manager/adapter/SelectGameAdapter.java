/*
 * Shows selectable games in an AdapterView, one row of name and type text per item. Items are held
 * in modelList, which addAllData replaces and addData appends to, each call notifying the view.
 * getView reuses row views through a Holder stored in the view tag.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.SelectGameInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectGameAdapter extends BaseAdapter {
    private List<SelectGameInfo.ListBean> modelList;
    
    public SelectGameAdapter(Context _ctx){
        super(_ctx);
        modelList=new ArrayList<>();
    }
    
    public void addAllData(List<SelectGameInfo.ListBean> dataModel){
        clearData();
        modelList.addAll(dataModel);
        notifyDataSetChanged();
    }

    public void addData(List<SelectGameInfo.ListBean> dataModel){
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

    /**
     * Removes through the base class and then from modelList; i must be a valid index or
     * List.remove throws.
     */
    @Override
    public void removeItem(int i) {
        super.removeItem(i);
        modelList.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup){
        final Holder holder;
        // Inflation runs only for a new row; recycled rows reuse the Holder from their tag, so the
        // view lookups are not repeated.
        if(view==null){
            holder=new Holder();
            view=layoutInflater.inflate(R.layout.item_select_game,null);
            holder.initViews(view);
            view.setTag(holder);
        }else {
            holder=(Holder) view.getTag();
        }

        // Both texts are set on every call, so a recycled row never keeps another game's name or
        // type.
        SelectGameInfo.ListBean bean = modelList.get(i);
        holder.game_name.setText(bean.getGamename());
        holder.game_type.setText(bean.getGametype());
       
        return view;
    }

    class Holder{
        private TextView game_name;
        private TextView game_type;

        void initViews(View view){
            game_name=(TextView)view.findViewById(R.id.game_name);
            game_type=(TextView)view.findViewById(R.id.game_type);
        }
    }
}
