/*
 * Shows a list of game categories, each row holding a name and a grid of sub-categories filled by
 * a new SupClassifyAdapter. All rows share one selected sub-category id, currentClassifyId. Each
 * redraw highlights that id only in the row whose grid contains it and passes "0" to the other
 * rows. A click in a grid updates the id, which redraws every row, and then reports the clicked id
 * to the optional ClassifyIdCallBack.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGameAdapter extends BaseAdapter {


    private List<ClassifyInfo.GameClassifyListBean> modelList;
    /**
     * Starts empty, so the first bind gives every grid "0" until a sub-category is chosen.
     */
    private String currentClassifyId = "";
    /**
     * Left null by the one-argument constructor; clicks then only change the highlight.
     */
    ClassifyIdCallBack classifyIdCallback;

    public ClassifyGameAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
    }




    /**
     * Replaces the contents, going through clearData so the base adapter is reset too.
     */
    public void addAllData(List<ClassifyInfo.GameClassifyListBean> _modelList) {
        clearData();
        modelList.addAll(_modelList);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so calling it twice with the same list shows each category twice.
     */
    public void addData(List<ClassifyInfo.GameClassifyListBean> _modelList) {
        modelList.addAll(_modelList);
        notifyDataSetChanged();
    }



    public ClassifyGameAdapter(Context context, ClassifyIdCallBack classifyIdCallback) {

        super(context);
        this.classifyIdCallback = classifyIdCallback;
        modelList = new ArrayList<>();
    }

    @Override
    public void clearData() {
        // Clears the base adapter's own state as well as this adapter's list, keeping the two in
        // step.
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
        Holder holder;
        View view = convertView;
        if (view == null) {
            holder = new Holder();
            // Inflated only when no recycled view exists; the Holder stored in the tag saves
            // repeated findViewById calls.
            view = layoutInflater.inflate(R.layout.item_classify_game, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final ClassifyInfo.GameClassifyListBean model = modelList.get(position);
        holder.game_classify_name.setText(model.getGame_classify_name());
        // Only the first inner list is ever displayed; an empty outer list shows no sub-categories.
        List<List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean>> classifyList = model.getSub_classify_list();
        // Runs on every bind, because a recycled row may hold a grid built for another category.
        UpDateClassify(classifyList,holder,currentClassifyId);

        return view;
    }

    private void UpDateClassify(List<List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean>> classifyList,Holder holder,String currentClassifyId){
        // A new grid adapter is built on each bind, so the grid's selection always comes from
        // currentClassifyId.
        final SupClassifyAdapter  older = new SupClassifyAdapter(mContext);
        older.addAllData(classifyList.isEmpty()
                ? new ArrayList<ClassifyInfo.GameClassifyListBean.SubClassifyListBean>()
                : classifyList.get(0));
        // With current id "12", only the row whose list contains "12" marks it; every other row
        // gets "0", so a single row shows a selection.
        if(!StringUtil.isEmpty(currentClassifyId)){
            boolean isContain = older.isContainsClassifyId(currentClassifyId);
            if(isContain){
                older.setCurrentClassifyId(currentClassifyId);
            }else {
                older.setCurrentClassifyId("0");
            }
        }else{
            older.setCurrentClassifyId("0");
        }
        holder.classifyGridView.setAdapter(older);
        // The listener is replaced on each bind, so the bean it reads always comes from this row's
        // grid adapter.
        holder.classifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                ClassifyInfo.GameClassifyListBean.SubClassifyListBean bean = (ClassifyInfo.GameClassifyListBean.SubClassifyListBean)older.getItem(i);
                // This toggles the shared id and redraws all rows; a second click on the same item
                // clears the highlight.
                setCurrentClassifyId(bean.getGame_classify_id());
                if(classifyIdCallback!=null){
                    // The callback gets the clicked id even when the toggle has just reset the
                    // selection to "0".
                    classifyIdCallback.getCallBack(bean.getGame_classify_id());
                }



            }
        });


    }

    @Override
    public void removeItem(int position) {
        // Removes from both the base adapter and this list so that getCount and getItem stay in
        // step.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView game_classify_name;
        private TextView more_text;
        private LinearLayout game_parent;
        private MyGridView classifyGridView;

        void bindViews(View view) {
            game_classify_name = view.findViewById(R.id.game_classify_name);
            more_text = view.findViewById(R.id.more_text);
            game_parent = view.findViewById(R.id.game_parent);
            classifyGridView = view.findViewById(R.id.classify_grid);
        }
    }

    // Selecting the already selected id again resets the selection to "0".
    public void setCurrentClassifyId(String currentClassifyId) {
        // The argument must be non-null, because equals is called on it.
        if(currentClassifyId.equals(this.currentClassifyId)){
            this.currentClassifyId = "0";
        }else{
            this.currentClassifyId = currentClassifyId;
        }
        notifyDataSetChanged();
    }


    /**
     * Sets the id without the toggle, so setting the current id again keeps it selected.
     */
    public void setCurrentClassifyId1(String _classifyId) {
        currentClassifyId=_classifyId;
        notifyDataSetChanged();
    }

}
