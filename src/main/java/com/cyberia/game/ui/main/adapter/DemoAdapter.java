/*
 * Binds FAQ data to an expandable list. Each group row shows a category's text and an icon chosen
 * by that text, and each child row shows one question. A group position indexes both stored lists
 * in parallel: group views, group counts and child row text read from groups, while child counts
 * and getChild read from childGroups, so the two lists must stay aligned. Row views are inflated
 * once and reused through a holder kept in the view's tag, and addData appends to both lists and
 * triggers a redraw.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;

import java.util.List;

public class DemoAdapter extends BaseExpandableListAdapter {

    /**
     * The list passed in is kept, not copied, so addData grows the caller's list too.
     */
    List<KefuInfo.FaqBean> groups;
    /**
     * Supplies child counts and getChild results for the same group position used in groups.
     */
    List<KefuInfo.FaqBean> childGroups;

    /**
     * Used only to load the header icon drawables.
     */
    Context context;
    public DemoAdapter(Context context,List<KefuInfo.FaqBean> groups, List<KefuInfo.FaqBean> childGroups) {
        this.groups = groups;
        this.childGroups = childGroups;
        this.context = context;
    }
    /**
     * Appends in place to the lists given to the constructor, so those lists must be modifiable;
     * notifyDataSetChanged makes the list view re-query counts and rebind its visible rows.
     */
    public void addData(List<KefuInfo.FaqBean> groups, List<KefuInfo.FaqBean> childGroups) {
        this.groups.addAll(groups);
        this.childGroups.addAll(childGroups);
        notifyDataSetChanged();
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Takes the category at groupPosition in childGroups, then the item at childPosition
        // inside it.
        return childGroups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean b, View view, ViewGroup viewGroup) {
        Holders holders;
        // A null view means there is nothing to recycle: inflate without attaching, since the list
        // view attaches the row itself, and store the holder in the tag.
        if (view == null) {
            holders=new Holders();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section_content, viewGroup, false);
            holders.initViews(view);
            view.setTag(holders);
        }else{
            // A recycled row already carries its Holders, so the findViewById lookup is skipped.
            holders= (Holders) view.getTag();
        }
        KefuInfo.FaqBean.ItemsBean itemsBean = (KefuInfo.FaqBean.ItemsBean) groups.get(groupPosition).getItems().get(childPosition);
        // Only the question text from getQ is shown.
        StringBuffer result = new StringBuffer()
                .append(itemsBean.getQ());

        holders.tv.setText(result.toString());

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A groupPosition beyond the end of childGroups throws IndexOutOfBoundsException.
        return childGroups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean b, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder=new Holder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.def_section_head, viewGroup, false);
            holder.initViews(view);
            view.setTag(holder);
        }else{
            holder= (Holder) view.getTag();
        }
        KefuInfo.FaqBean groupItem = groups.get(groupPosition);
        // Text matching none of the cases below sets no background, so a reused header keeps the
        // icon it showed for its previous row.
        String text = groupItem.getText();
        // Pick the header icon by category name
        switch (text){
            case "平台问题":
                holder.image_header.setBackground(context.getResources().getDrawable(R.mipmap.ptwt_icon));
                break;
            case "游戏问题":
                holder.image_header.setBackground(context.getResources().getDrawable(R.mipmap.gamewt_icon));
                break;
            case "交易问题":
                holder.image_header.setBackground(context.getResources().getDrawable(R.mipmap.jywt_icon));
                break;
            case "货币问题":
                holder.image_header.setBackground(context.getResources().getDrawable(R.mipmap.hbwt_icon));
                break;
            case "会员问题":
                holder.image_header.setBackground(context.getResources().getDrawable(R.mipmap.hywt_icon));
                break;
        }

        holder.header.setText(groupItem.getText());
        return view;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    /**
     * Caches the header's title and icon views so a recycled group row skips findViewById.
     */
    class Holder {
        private TextView header;
        private ImageView image_header;


        void initViews(View root) {
            header = root.findViewById(R.id.header);
            image_header = root.findViewById(R.id.image_header);

        }

    }

    /**
     * Same caching for a child row's single text view.
     */
    class Holders {
        private TextView tv;

        void initViews(View root) {
            tv = root.findViewById(R.id.tv);
        }

    }
}
