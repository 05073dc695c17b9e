/*
 * Shows a list of replies to a comment, binding each ReplyDetailBean to a recycled row that keeps
 * its views in a Holder. A plain reply shows its text. A reply to another user gets a prefix and
 * the target's nickname, styled with ClickableSpans. Taps on the row, on the text, or on the text
 * after the nickname reach the ReplyCallBack with the row position, so setReplyCallBack is
 * expected before taps arrive. The like button needs a logged-in user and sends a like request; on
 * success it updates both the bean and the row, so later rebinds stay in step.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.ReplyCallBack;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {
    /**
     * Backing list for the rows; each mutator below changes it and then calls notifyDataSetChanged
     * so the list view rebinds.
     */
    private List<ReplyDetailBean> modelList = new ArrayList<>();
    ReplyCallBack replyCallBack;


    public CommentReplyAdapter(Context mContext) {
        super(mContext);
    }

    public void setReplyCallBack(ReplyCallBack replyCallBack) {
        this.replyCallBack = replyCallBack;
    }

    /**
     * 添加所有数据
     */
    public void addAllData(List<ReplyDetailBean> list) {
        // Replaces rather than appends, because clearData empties the list first.
        clearData();
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<ReplyDetailBean> list) {
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    /***
     * 发表评论添加数据
     */
    public void addTheCommentData(ReplyDetailBean theCommentSendOutData) {
        // A null reply is rejected with an exception whose message is read from string resources.
        if (theCommentSendOutData == null)
            throw new IllegalArgumentException(mContext.getString(R.string.yyplsjwk));
        // Index 0 puts a just-posted reply at the top of the list.
        modelList.add(0, theCommentSendOutData);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException if position is outside 0..getCount()-1, as List.remove
        // does.
        super.removeItem(position);
        modelList.remove(position);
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
        // The id is just the position, so it shifts when replies are inserted at the top or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // A new row is inflated only when no recycled view is offered. Its Holder is stored as
            // the view tag, so later binds skip the findViewById calls.
            convertView = layoutInflater.inflate(R.layout.comment_item_reply, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ReplyDetailBean bean = modelList.get(position);
        final Holder finalHolder = holder;
        // Made visible first because a recycled row may still have it hidden from an earlier reply
        // with no level.
        holder.vip_icon.setVisibility(View.VISIBLE);
        holder.tv_name.setText(bean.getUser_nickname());

        if (!StringUtil.isEmpty(bean.getUser_level())) {
            DataUtil.setVipImageView(bean.getUser_level(), holder.vip_icon, holder.hg_icon);
        } else {
            holder.vip_icon.setVisibility(View.GONE);
            holder.hg_icon.setVisibility(View.GONE);
        }
        // An empty like count is shown as "0".
        holder.comment_item_like_num.setText(StringUtil.isEmpty(bean.getLike_count()) ? "0" : bean.getLike_count());
        holder.iv_like.setImageResource(bean.getMe_like() == 1 ? R.mipmap.ic_new_game_comment_like_select : R.mipmap.ic_new_game_comment_like);
        ImageLoaderUtils.displayRound(mContext, holder.logo, bean.getUser_logo(), R.mipmap.avatar_default);
        // The time string is read as seconds and scaled to milliseconds, so "1500" becomes
        // 1500000. Long.decode throws on text that is not a number.
        String time = TimeUtil.getDateCompareNow(Long.decode(bean.getTime()) * 1000);//获取时间
        holder.tv_time.setText(time);

        if (bean.getDevice_name() != null)
            holder.tv_device_name.setText(bean.getDevice_name());
        else
            holder.tv_device_name.setText("");

        // With no reply_user_id the reply is plain text; otherwise it is addressed to another
        // user.
        if (StringUtil.isEmpty(bean.getReply_user_id())) {
            holder.tv_content.setText(bean.getContent());
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap only sets the text view's click hint. A tap made while the
                    // hint is set goes to the reply callback.
                    if (finalHolder.tv_content.getIsClickHint())
                        replyCallBack.getCallBack(position);
                    else
                        finalHolder.tv_content.setClickHint(true);
                }
            });
        } else {
            // The text is the reply prefix, the target nickname, a space, then the content.
            SpannableString spannableString = new SpannableString(mContext.getString(R.string.yyreplyk) + bean.getReply_nickname() + " " + bean.getContent());

            //被回复者名称
            ClickableSpan nameClickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(mContext.getResources().getColor(R.color.color_5));
                }
            };
            ClickableSpan numClickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    replyCallBack.getCallBack(position);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去除下划线
                    ds.setColor(Color.parseColor("#484848"));
                }
            };
            // The spans start at offset 3, so they line up only when the prefix resource is three
            // characters long. For example, nickname "Tom" gets the name span 3..6, and 6 to the
            // end covers the space and the content.
            spannableString.setSpan(nameClickSpan, 3, bean.getReply_nickname().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(numClickSpan, bean.getReply_nickname().length() + 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_content.setText(spannableString);
            // Drops the plain-text listener a recycled row may carry, so only the spans react to
            // taps.
            holder.tv_content.setOnClickListener(null);
            // ClickableSpans receive taps only when a LinkMovementMethod is set on the TextView.
            holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight color of 0 is transparent, so a tapped span is not painted over.
            holder.tv_content.setHighlightColor(0);
        }

        // Unlike the text listeners, this one checks for a missing callback first.
        holder.replyParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyCallBack != null)
                    replyCallBack.getCallBack(position);
            }
        });
        final Holder likeHolder = holder;
        holder.commentLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogIn = DataUtil.isLogin(mContext);
                if (isLogIn) {
                    // A reply the user has already liked shows a toast and sends no request.
                    if (bean.getMe_like() == 1) {
                        ToastUitl.showShort(mContext.getString(R.string.yynyjdgzl));
                        return;
                    }
                    DataRequestUtil.getInstance(mContext).likeComment(bean.getId(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // A like count that does not parse counts as 0. So "12" becomes 13,
                            // and an empty or non-numeric value becomes 1.
                            int likeNum = 0;
                            try {
                                likeNum = Integer.parseInt(bean.getLike_count());
                            } catch (Exception e) {
                            }
                            likeHolder.comment_item_like_num.setText("" + (likeNum + 1));
                            likeHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            // Writing the new state into the bean keeps it when this row is bound
                            // again; notifyDataSetChanged then rebinds all rows.
                            bean.setMe_like(1);
                            bean.setLike_count("" + (likeNum + 1));
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // A user who is not logged in is sent to the login screen instead.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views; initView must run once on a freshly inflated row before any field is
     * used.
     */
    class Holder {
        private CircleImageView logo;
        private ExpandableTextView tv_content;
        private TextView tv_name, tv_time, tv_device_name, comment_item_like_num;
        private ImageView iv_like, vip_icon, hg_icon;
        private LinearLayout commentLikeParent, replyParent;

        public void initView(View convertView) {
            logo = convertView.findViewById(R.id.comment_item_logo);
            tv_content = convertView.findViewById(R.id.comment_item_content);
            tv_name = convertView.findViewById(R.id.comment_item_userName);
            tv_time = convertView.findViewById(R.id.comment_item_time);
            tv_device_name = convertView.findViewById(R.id.comment_device_name);
            comment_item_like_num = convertView.findViewById(R.id.comment_item_like_num);
            iv_like = convertView.findViewById(R.id.comment_item_like);
            vip_icon = convertView.findViewById(R.id.vip_icon);
            hg_icon = convertView.findViewById(R.id.hg_icon);
            commentLikeParent = convertView.findViewById(R.id.comment_item_like_parent);
            replyParent = convertView.findViewById(R.id.reply_parent);
        }
    }
}
