/*
 * Binds post comments into rows through BaseMultiItemQuickAdapter: each row shows the author's
 * avatar and nickname, a month-day time, a like count and icon, and the text. Replies get a prefix
 * with the colored nickname of the user being answered. Taps on the like icon and the reply text
 * are exposed as child clicks for the adapter's owner to handle, and row ids come from comment
 * ids.
 */
package com.cyberia.game.ui.main.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.PostDetailsCommentBean;

public class TopicDetailsCommentAdapter extends BaseMultiItemQuickAdapter<PostDetailsCommentBean.ForuminvitCommentListBean.ListBean, BaseViewHolder>
        implements OnItemClickListener {
    /**
     * Only item type 1 is registered, so every comment has to report type 1 for a layout to be
     * found.
     */
    public TopicDetailsCommentAdapter() {
        addItemType(1, R.layout.item_topic_details_comment);
        addChildClickViewIds(R.id.img_zan,R.id.tv_reply);
    }



    @Override
    protected void convert( @NonNull BaseViewHolder holder, PostDetailsCommentBean.ForuminvitCommentListBean.ListBean item) {
        PostDetailsCommentBean.ForuminvitCommentListBean.ListBean.UserBean user = item.getUser();
        // A missing author still clears the name and loads the placeholder, so a reused row shows
        // no earlier author.
        if (user==null){
            ImageLoaderUtils.displayRound(getContext(), ((ImageView) holder.getView(R.id.img_user)),"",R.mipmap.zhan_tou);
            holder.setText(R.id.tv_userName,"");
        }else {
            ImageLoaderUtils.displayRound(getContext(), ((ImageView) holder.getView(R.id.img_user)),user.getAvatar(),R.mipmap.zhan_tou);
            holder.setText(R.id.tv_userName,user.getNickname());
        }

        // createtime is in seconds; the 1000L multiplier makes the product a long, while an int
        // product would overflow past about 2147483 seconds.
        holder.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatM_Ds, item.getCreatetime() * 1000L));
        holder.setText(R.id.tv_zanNum,String.valueOf(item.getAgree_count()));
        if (item.getReplyUser()==null){
            holder.setText(R.id.tv_content,item.getContent());
        }else {
            // The prefix "回复" is two characters, so the span from 2 to 2 plus the nickname length
            // colors exactly the nickname; for "Ann" that is indices 2 to 5.
            SpannableStringBuilder style=new SpannableStringBuilder("回复"+item.getReplyUser().getNickname()+"："+item.getContent());
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC000")),2,2+item.getReplyUser().getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_content,style);
        }
        // Both branches set visibility because rows are reused, so a badge from an earlier comment
        // would otherwise remain.
        if (item.isGodCom()){
            holder.getView(R.id.img_isCommentary).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.img_isCommentary).setVisibility(View.GONE);
        }



        ImageView zan = holder.getView(R.id.img_zan);
        if (item.isAgreed()){
            zan.setImageResource(R.mipmap.zan_icon);
        }else {
            zan.setImageResource(R.mipmap.zan_kong);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the comment's own id, so an id follows its comment rather than its position.
        return getData().get(position).getId();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
