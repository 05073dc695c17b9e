/*
 * Lists sub-classification names and highlights each row whose game_classify_id equals
 * currentClassifyId with dark 14sp text and an orange underline. All other rows get grey 12sp text
 * and a transparent underline. setCurrentClassifyId replaces the selection and redraws; until it
 * is called, rows with id "0" are highlighted. addAllData replaces the rows, while addData
 * appends.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

public class SubClassifyAdapter extends BaseAdapter {
    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();
    private String currentClassifyId = "0";

    public SubClassifyAdapter(Context context) {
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
            convertView = layoutInflater.inflate(R.layout.item_sub_classify, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final ClassifyInfo.GameClassifyListBean.SubClassifyListBean classifyListBean = modelList.get(position);
        holder.classify_name.setText(classifyListBean.getGame_classify_name());

        // Both branches set colour, size and underline, so a reused row view never keeps another
        // row's highlight; if several rows share the selected id, all of them are highlighted.
        if (classifyListBean.getGame_classify_id().equals(currentClassifyId)) {
            holder.classify_name.setTextColor(Color.parseColor("#0B1611"));
            holder.classify_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.underline_view.setBackgroundColor(Color.parseColor("#FF802F"));
        } else {
            holder.classify_name.setTextColor(Color.parseColor("#5D6C66"));
            holder.classify_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.underline_view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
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
     * Stored on the row through setTag, so views are looked up once per inflated row.
     */
    class Holder {
        private TextView classify_name;
        private View underline_view;

        void findViews(View view) {
            classify_name = (TextView) view.findViewById(R.id.classify_name);
            underline_view = view.findViewById(R.id.underline_view);
        }
    }

    /**
     * Sets the selection unconditionally, so passing the same id twice keeps that row highlighted.
     */
    public void setCurrentClassifyId(String classifyId) {
        currentClassifyId = classifyId;
        notifyDataSetChanged();
    }

}
