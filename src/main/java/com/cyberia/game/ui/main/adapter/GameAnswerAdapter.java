/*
 * Backs a list of questions that each carry up to two answers, keeping the rows in modelList and
 * binding them in getView through a reused Holder. addAllData replaces the contents via clearData,
 * while addData appends rows and also swaps the context used to resolve answer colours. Every
 * mutator ends with notifyDataSetChanged, so the list redraws. getView reads each row's question,
 * its seconds timestamp, its answer list and the answer count, then chooses which answer views or
 * the empty-state layout to show.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;

import java.util.ArrayList;
import java.util.List;

public class GameAnswerAdapter extends BaseAdapter {
    /**
     * Context used for colour lookups in getView; addData can replace it, so it may differ from
     * the one passed to super.
     */
    private Context contexts;
    /**
     * Backing list owned by this adapter; getCount, getItem, getView and removeItem all index into
     * it.
     */
    private List<GameAnswerInfo.listinfo> modelList = new ArrayList<>();

    public GameAnswerAdapter(Context context) {
        super(context);
        this.contexts = context;
    }

    public void addAllData(List<GameAnswerInfo.listinfo> list) {
        // Clearing first makes this a replace rather than an append; clearData also notifies on
        // its own.
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the context that getView uses for answer text colours. Until this has been called,
     * contexts holds the context given to the constructor.
     */
    public void addData(Context context ,List<GameAnswerInfo.listinfo> list) {
        this.contexts = context;
        // Appends after the existing rows instead of replacing them, unlike addAllData.
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void setNewRecommend(boolean isNewRecommend) {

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
        // The id is just the position, so ids shift after removeItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated and given a Holder only when none is recycled; a reused convertView
        // already carries its Holder in the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_answer, null);
            holder.bindAnswerViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GameAnswerInfo.listinfo info = (GameAnswerInfo.listinfo) modelList.get(position);

        if (StringUtil.isEmpty(info.getQuestion())) {
            holder.tv_wen.setText("");
        } else holder.tv_wen.setText(info.getQuestion());

        // getTime must be an integer string in seconds, and Long.decode throws on anything else
        // outside the try blocks; multiplying by 1000 gives milliseconds, e.g. "1600000000"
        // becomes 1600000000000.
        Long timelong = Long.decode(info.getTime()) * 1000;
        holder.tv_time.setText(TimeUtil.getDateCompareNow(timelong));

        //回答内容
        try {
            // Rows are recycled, so each branch sets all four visibilities explicitly; an empty
            // answer list hides the answer area and shows ll_zanwu.
            if (info.getAnswers().getList().size() == 0){
                holder.ll_huida.setVisibility(View.GONE);
                holder.tv_da1.setVisibility(View.GONE);
                holder.tv_da2.setVisibility(View.GONE);
                holder.ll_zanwu.setVisibility(View.VISIBLE);
            }else if (info.getAnswers().getList().size() == 1){
                holder.ll_huida.setVisibility(View.VISIBLE);
                holder.tv_da1.setVisibility(View.VISIBLE);
                holder.tv_da2.setVisibility(View.GONE);
                holder.ll_zanwu.setVisibility(View.GONE);
                // Only an is_official of exactly "1" colours the answer red; any other value,
                // including null, uses heizi.
                if("1".equals(info.getAnswers().getList().get(0).getIs_official())){
                    holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.red));
                }else {
                    holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.heizi));
                }

                // Empty content is written as "" so that a recycled row does not keep the previous
                // row's answer text.
                if (StringUtil.isEmpty(info.getAnswers().getList().get(0).getContent())) {
                    holder.tv_da1.setText("");
                } else
                    holder.tv_da1.setText(info.getAnswers().getList().get(0).getContent());
            }else if (info.getAnswers().getList().size() == 2){
                holder.ll_huida.setVisibility(View.VISIBLE);
                holder.tv_da1.setVisibility(View.VISIBLE);
                holder.tv_da2.setVisibility(View.VISIBLE);
                holder.ll_zanwu.setVisibility(View.GONE);
                // Both colours are set on every bind because a recycled view keeps the last colour
                // given to it.
                if("1".equals(info.getAnswers().getList().get(0).getIs_official())){
                    holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.red));
                }else {
                    holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.heizi));
                }
                if("1".equals(info.getAnswers().getList().get(1).getIs_official())){
                    holder.tv_da2.setTextColor(contexts.getResources().getColor(R.color.red));
                }else {
                    holder.tv_da2.setTextColor(contexts.getResources().getColor(R.color.heizi));
                }
                if (StringUtil.isEmpty(info.getAnswers().getList().get(0).getContent())) {
                    holder.tv_da1.setText("");
                } else
                    holder.tv_da1.setText(info.getAnswers().getList().get(0).getContent());
                if (StringUtil.isEmpty(info.getAnswers().getList().get(1).getContent())) {
                    holder.tv_da2.setText("");
                } else
                    holder.tv_da2.setText(info.getAnswers().getList().get(1).getContent());
            }
        }catch (Exception e){

        }
        // Kept in its own try, so an exception in the answer block does not stop the count from
        // being set.
        try {
            String count = info.getAnswers().getCount();
            // A count of "0" is shown as blank, the same as a missing count; e.g. "3" is
            // displayed, while "0" clears tv_num.
            if(StringUtil.isEmpty(count) || "0".equals(count)){
                holder.tv_num.setText("");
            }else {
                holder.tv_num.setText(count);
            }
        }catch (Exception e){

        }

        return convertView;
    }

    @Override
    public void removeItem(int position) {
        // The position must be valid for modelList, or remove throws IndexOutOfBoundsException
        // after the super call has already run.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Caches the item_answer child views once per inflated row, so rebinding skips findViewById.
     */
    class Holder {
        private LinearLayout ll_zong;
        private LinearLayout ll_huida;
        private LinearLayout ll_zanwu;
        private TextView tv_wen;
        private TextView tv_da1;
        private TextView tv_da2;
        private TextView tv_num;
        private TextView tv_time;

        void bindAnswerViews(View convertView) {
            ll_zong = (LinearLayout) convertView.findViewById(R.id.ll_zong);
            ll_huida = (LinearLayout) convertView.findViewById(R.id.ll_huida);
            ll_zanwu = (LinearLayout) convertView.findViewById(R.id.ll_zanwu);
            tv_wen = (TextView) convertView.findViewById(R.id.tv_wen);
            tv_da1 = (TextView) convertView.findViewById(R.id.tv_da1);
            tv_da2 = (TextView) convertView.findViewById(R.id.tv_da2);
            tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        }
    }
}
