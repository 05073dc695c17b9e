/*
 * Lists classification names as selectable labels. The row whose game_classify_id equals
 * currentClassifyId gets orange text and the pressed background; the others get grey text and the
 * normal background. setCurrentClassifyId toggles, so choosing the selected id again clears the
 * selection by setting it to "0". isContainsClassifyId lets a caller check whether an id is among
 * the loaded rows.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

public class SupClassifyAdapter extends BaseAdapter {
    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();
    private String currentClassifyId = "";

    public SupClassifyAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list) {
        // Old rows are dropped first, so afterwards modelList holds exactly the given rows in
        // order.
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list) {
        modelList.addAll(list);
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
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_classify, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final ClassifyInfo.GameClassifyListBean.SubClassifyListBean classifyListBean = modelList.get(position);
        holder.classify_name.setText(classifyListBean.getGame_classify_name());

        // Both branches set text colour and background resource, so a reused row never keeps the
        // previous row's look; rows sharing the selected id are all highlighted.
        if (classifyListBean.getGame_classify_id().equals(currentClassifyId)) {
            holder.classify_name.setTextColor(Color.parseColor("#FF802F"));
            holder.classify_name.setBackgroundResource(R.drawable.clsssify_type_press_bg);
        } else {
            holder.classify_name.setTextColor(Color.parseColor("#5D6C66"));
            holder.classify_name.setBackgroundResource(R.drawable.clsssify_type_normal_bg);
        }
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Stored on the row view through setTag, so the lookup runs once per inflated row.
     */
    class Holder {
        private TextView classify_name;

        void findViews(View view) {
            classify_name = (TextView) view.findViewById(R.id.classify_name);
        }
    }

    public void setCurrentClassifyId(String classifyId) {
        // With "5" selected, passing "5" sets "0" and removes the highlight unless some row's id
        // is "0"; passing "7" selects "7".
        if (classifyId.equals(currentClassifyId)) {
            currentClassifyId = "0";
        } else {
            currentClassifyId = classifyId;
        }
        notifyDataSetChanged();
    }

    /**
     * Linear scan that stops at the first row with an equal id; an empty list gives false.
     */
    public boolean isContainsClassifyId(String classifyId) {
        boolean isContains = false;
        for (int i = 0; i < modelList.size(); i++) {
            if (classifyId.equals(modelList.get(i).getGame_classify_id())) {
                isContains = true;
                break;
            }
        }
        return isContains;
    }

}
