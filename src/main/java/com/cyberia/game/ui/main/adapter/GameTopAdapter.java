/*
 * Shows a row of category names with one or no entry selected, keeping the selection in isClicks,
 * a Boolean list parallel to modelList. The caller fills it through addAllData or addData, and a
 * click clears every flag, marks the clicked position, redraws and hands the whole flag list to
 * the registered listener.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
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

public class GameTopAdapter extends BaseAdapter {

    private setOnItemClickListener mOnItemClickListener = null;
    /**
     * One flag per row, rebuilt whenever data is loaded; getView reads it by position, so it must
     * be as long as modelList.
     */
    private List<Boolean> isClicks;

    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList
            = new ArrayList<>();

    public GameTopAdapter(Context context) {
        super(context);
    }

    /**
     * Loads rows with nothing selected.
     */
    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list) {
        clearData();
        modelList.addAll(list);
        isClicks = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the entry whose classify id equals selectName, or the first entry when selectName is
     * empty; e.g. ids a,b,c with "b" give false,true,false, and an id that matches nothing selects
     * no entry.
     */
    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list, String
            selectName) {
        clearData();
        modelList.addAll(list);
        isClicks = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            if (!TextUtils.isEmpty(selectName)) {
                if (modelList.get(i).getGame_classify_id().equals(selectName)) {
                    isClicks.add(true);
                } else {
                    isClicks.add(false);
                }
            } else {
                if (i == 0) {
                    isClicks.add(true);
                } else {
                    isClicks.add(false);
                }
            }
        }
        notifyDataSetChanged();
    }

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
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        View view;
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_gametop, null);
            holder.initViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        if (isClicks.get(position)) {
            holder.tv_game_name.setSelected(true);
        } else {
            holder.tv_game_name.setSelected(false);
        }
        ClassifyInfo.GameClassifyListBean.SubClassifyListBean bean = modelList.get(position);
        holder.tv_game_name.setText(bean.getGame_classify_name());
        // The click handler is only attached when a listener is already set, so rows drawn earlier
        // stay without one until they are bound again.
        if (mOnItemClickListener != null) {
            Holder holder1 = holder;
            holder.tv_game_name.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Clears every flag before marking the clicked one, keeping a single
                    // selection; notifyDataSetChanged then redraws all rows from the flags.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                        holder1.tv_game_name.setSelected(false);
                    }
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(isClicks);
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
        private TextView tv_game_name;

        void initViews(View view) {
            tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
        }
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the full flag list, so the caller finds the chosen position by looking for the true
     * entry.
     */
    public interface setOnItemClickListener {
        void onItemClick(List<Boolean> list);
    }

}
