/*
 * Lists stored name and password pairs, one row each, and reports taps to two listeners supplied
 * by the caller. One listener is for the tv_quxiao view and also receives the row position; the
 * other is for a tap anywhere on the row. Rows are appended with addData and removed with
 * removeItem or clearData, and each change redraws the list. The first row's name is drawn in a
 * different color from the rest.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.UserNameListInfo;

import java.util.ArrayList;
import java.util.List;

public class UserNameListAdapter extends BaseAdapter {

    /**
     * Row data; the position passed to the first listener indexes into it, so a caller can hand
     * that position to removeItem.
     */
    private List<UserNameListInfo> mDatas;
    private int pos;
    private setOnItemClickListener mOnItemClickListener = null;
    private setOnItemClickListeners mOnItemClickListeners = null;
    private Context context;

    /**
     * Both listeners start null and must be set through the two setters before any row is clicked,
     * because the click handlers call them directly.
     */
    public UserNameListAdapter(Context context) {
        super(context);
        this.context = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Appends without clearing, so calling it twice with the same list shows each pair twice.
     */
    public void addData(List<UserNameListInfo> datas) {


        this.mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();
        this.mDatas.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mDatas.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_usname_list_adapter, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final UserNameListInfo userNameListInfo = mDatas.get(position);


        // Both branches set the color, because a recycled view keeps the color of the row it last
        // showed. Position 0 gets orange3 and every other row gets black2.
        if (position == 0) {

            holder.tv_userName.setTextColor(context.getResources().getColor(R.color.orange3));
        } else {
            holder.tv_userName.setTextColor(context.getResources().getColor(R.color.black2));
        }

        holder.tv_userName.setText(userNameListInfo.getUserName());
        holder.tv_passWord.setText(userNameListInfo.getPassWord());

        // The position captured here is the one at bind time. After removeItem the list redraws
        // and each row rebinds with its new position.
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnItemClickListener.onItemClick(userNameListInfo.getUserName(), userNameListInfo.getPassWord(), position);
            }
        });


        holder.rl_xhitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onItemClick(userNameListInfo.getUserName(), userNameListInfo.getPassWord());
            }
        });
        return convertView;
    }

    /**
     * pos must be valid for both the base class and this list; an index past the end makes
     * List.remove throw IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int pos) {
        super.removeItem(pos);
        mDatas.remove(pos);
        notifyDataSetChanged();
    }

    class Holder {
        private TextView tv_userName;
        private TextView tv_quxiao;
        private TextView tv_passWord;
        private RelativeLayout rl_xhitem;

        void initViews(View convertView) {
            tv_userName = (TextView) convertView.findViewById(R.id.tv_userName);
            tv_quxiao = (TextView) convertView.findViewById(R.id.tv_quxiao);
            tv_passWord = (TextView) convertView.findViewById(R.id.tv_passWord);
            rl_xhitem = (RelativeLayout) convertView.findViewById(R.id.rl_xhitem);
        }
    }

    //define interface
    public interface setOnItemClickListener {
        /**
         * Receives the tapped row's name, password and position when the view inside the row is
         * clicked.
         */
        void onItemClick(String userNmae, String passWord, int position);
    }

    public interface setOnItemClickListeners {
        /**
         * Receives the tapped row's name and password when the row itself is clicked.
         */
        void onItemClick(String userNmae, String passWord);

    }

    /**
     * Sets the listener for the inner view, replacing any earlier one.
     */
    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Sets the whole-row listener, replacing any earlier one.
     */
    public void setOnItemClickLiteners(setOnItemClickListeners mOnItemClickListener) {
        this.mOnItemClickListeners = mOnItemClickListener;
    }
}
