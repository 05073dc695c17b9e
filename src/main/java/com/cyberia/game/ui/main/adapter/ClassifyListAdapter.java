/*
 * Shows a single-choice list of sub-categories. A flag list, isClicks, runs in parallel with
 * modelList and marks each selected row. addData and setleixing rebuild those flags from a
 * category id. A row click clears every flag, sets its own, redraws the list and sends the row's
 * id and name to the registered listener.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的适配器
 *
 */

public class ClassifyListAdapter extends BaseAdapter {
    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList=new ArrayList<>();
    /**
     * Indexed like modelList; getView reads isClicks.get(position), so each shown row needs an
     * entry, and addData and setleixing are the methods that rebuild it.
     */
    private List<Boolean> isClicks=new ArrayList<>();
    private setOnItemClickListener mOnItemClickListener = null;
    private int showTimes = 0;


    public ClassifyListAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }




    /**
     * Clears and refills the rows but leaves isClicks as it was.
     */
    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> _modelList) {
        clearData();
        modelList.addAll(_modelList);
        notifyDataSetChanged();
    }

    /**
     * Appends rows, then rebuilds the flags for the whole list, not only the new rows.
     */
    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> _modelList,String game_classify_id) {
        modelList.addAll(_modelList);
        isClicks = new ArrayList<>();
        for(int j=0;j<modelList.size();j++){
            // With ids ["1","5","9"] and id "5" the flags become [false,true,false]; an id that
            // matches no row leaves every flag false, and every row with a matching id is flagged.
            if(!(TextUtils.isEmpty(game_classify_id))){
                if(game_classify_id.equals(modelList.get(j).getGame_classify_id())){
                    isClicks.add(true);
                }else{
                    isClicks.add(false);
                }
            }else{

                // Without an id, the first row is selected by default: [true,false,false].
                if(j==0){
                    isClicks.add(true);
                }else{
                    isClicks.add(false);
                }

            }
        }
        notifyDataSetChanged();
    }

    /**
     * The base adapter's state and this list are cleared together, but isClicks keeps its entries.
     */
    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view = convertView;
        final Holder clickHolder;
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_classify_list, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // A final copy, so the click handler can reach this row's views.
        clickHolder = holder;
        final ClassifyInfo.GameClassifyListBean.SubClassifyListBean model = modelList.get(position);
        holder.classify_name.setText(model.getGame_classify_name());
        // A selected row shows tv_htbg, bold text and the selected state; other rows hide it and
        // use normal text, so recycled views drop old styling.
        if(isClicks.get(position)){
            holder.tv_htbg.setVisibility(View.VISIBLE);
            holder.classify_name.setSelected(true);
            holder.classify_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            holder.tv_htbg.setVisibility(View.GONE);
            holder.classify_name.setSelected(false);
            holder.classify_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The click handler is attached only if a listener is already set when the row is bound,
        // so set the listener before the data is shown.
        if(mOnItemClickListener !=null){
            holder.classify_name.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Clears every flag so that at most one row stays selected.
                    for ( int i =0;i<isClicks.size();i++){
                        isClicks.set(i,false);
                        clickHolder.classify_name.setSelected(false);
                    }
                    clickHolder.classify_name.setSelected(true);
                    isClicks.set(position,true);
                    // The redraw restyles every row from the updated flags before the listener
                    // runs.
                    notifyDataSetChanged();
                    // Sends the id and name from the row bound at this position.
                    mOnItemClickListener.onItemClick(model.getGame_classify_id(),model.getGame_classify_name());
                }

            });

        }
        return view;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }




    class Holder {
        private TextView  classify_name;
        private TextView tv_htbg;

        void bindViews(View view) {
            classify_name = view.findViewById(R.id.classify_name);
            tv_htbg = view.findViewById(R.id.tv_htbg);
        }
    }

    public void setOnItemClickLitener(
            setOnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }




    /**
     * Receives the id and display name of the clicked row.
     */
    public interface setOnItemClickListener {
        void onItemClick(String classify_id, String name);
    }

    /**
     * Marks only the rows whose id equals gameYid, which must be non-null; if no row matches,
     * nothing is highlighted.
     */
    public void setleixing(String gameYid) {
        if(isClicks.size()>0){
            isClicks.clear();
        }
        for(int j=0;j<modelList.size();j++){
            if(gameYid.equals(modelList.get(j).getGame_classify_id())){
                isClicks.add(true);
            }else{
                isClicks.add(false);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Redraws the rows from the current flags without changing them; the argument is not read.
     */
    public void setydy(boolean gameYid) {
        notifyDataSetChanged();
    }
}
