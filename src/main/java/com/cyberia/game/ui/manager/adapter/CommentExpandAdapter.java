/*
 * Shows a two-level list where each group row is a comment from commentBeanList and each child row
 * is one entry of that comment's reply list. Callers fill the list through addData,
 * addTheCommentData, addTheReplyData and clearData, and each of these calls notifyDataSetChanged
 * so the list binds its rows again. getGroupView draws the comment card: a game header or an
 * author header, the content, time, device, counts, like state, an optional review status and
 * reward badge, and up to three picture thumbnails. getChildView draws one reply line with
 * coloured name spans, and only the last reply row shows a footer. Most taps pass the comment bean
 * to the CommentDetailCallBack. A like tap either opens LoginActivity or sends a like request
 * that, on success, updates the shared bean and rebinds every row.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Group positions index commentBeanList directly, and child positions index the reply list of that
 * group's bean, so every lookup in this class is a position into these two lists.
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "CommentExpandAdapter";
    /**
     * Created empty by both constructors and never reassigned, so it is never null; clearData
     * empties it in place.
     */
    private List<CommentDetailBean> commentBeanList;
    private Context context;
    /**
     * Only the four-argument constructor sets this flag or isShowGameInfo, so the two-argument
     * constructor leaves both false: author header, and no review status image.
     */
    private boolean isShowCommentStatus = false;
    private boolean isShowGameInfo = false;
    private List<ReplyDetailBean> replyBeanList;

    /**
     * Click handlers call this without a null check, so it must be non-null whenever a row can be
     * tapped.
     */
    CommentDetailCallBack commentCallBack;

    /**
     * Only this constructor sets the two display flags; both are read on every group bind, so they
     * fix the card layout for the adapter's whole lifetime.
     */
    public CommentExpandAdapter(Context context, boolean isShowCommentStatus, boolean isShowGameInfo, CommentDetailCallBack commentCallBack) {
        this.context = context;
        this.isShowCommentStatus = isShowCommentStatus;
        this.isShowGameInfo = isShowGameInfo;
        this.commentCallBack = commentCallBack;
        commentBeanList = new ArrayList<>();

    }

    /**
     * Both display flags keep their default false, so groups show the author header and the reward
     * badge without a status image.
     */
    public CommentExpandAdapter(Context context,CommentDetailCallBack commentCallBack) {
        this.context = context;
        this.commentCallBack = commentCallBack;
        commentBeanList = new ArrayList<>();

    }

    /**
     * If the bean already has a reply list, that same list object is cleared and refilled, so
     * other holders of the list see the new replies. Otherwise the caller's list itself is stored
     * in the bean. groupPosition must be a valid index, or the get throws
     * IndexOutOfBoundsException.
     */
    private void addReplyList(List<ReplyDetailBean> datas, int groupPosition) {
        if (commentBeanList.get(groupPosition).getReplyList() != null) {
            commentBeanList.get(groupPosition).getReplyList().clear();
            commentBeanList.get(groupPosition).getReplyList().addAll(datas);
        } else {
            commentBeanList.get(groupPosition).setReplyList(datas);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends after any existing comments and never replaces them, so call clearData first to
     * reload a page from the start; a null list makes ArrayList.addAll throw NullPointerException.
     */
    public void addData(List<CommentDetailBean> datas) {
        commentBeanList.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void addTheCommentData(CommentDetailBean data) {
        // A null comment is rejected with IllegalArgumentException, using a message from a string
        // resource, before the list is touched.
        if (data != null) {
            commentBeanList.add(data);
            this.notifyDataSetChanged();
        } else {
            throw new IllegalArgumentException(context.getString(R.string.yyplsjwk));
        }
    }

    //添加单个回复
    public void addTheReplyData(ReplyDetailBean data, int groupPosition) {
        // The reply goes at the end of the group's reply list, and a list is created when the bean
        // has none. As in addReplyList, an out-of-range groupPosition throws before the null check
        // on data matters only for valid groups.
        if (data != null) {
            if (commentBeanList.get(groupPosition).getReplyList() != null) {
                commentBeanList.get(groupPosition).getReplyList().add(data);
            } else {
                List<ReplyDetailBean> datalist = new ArrayList<>();
                datalist.add(data);
                commentBeanList.get(groupPosition).setReplyList(datalist);
            }
            this.notifyDataSetChanged();
        } else {
            throw new IllegalArgumentException(context.getString(R.string.yyhfsjwk));
        }
    }

    /**
     * After this the group count is 0, so the list asks for no rows until data is added again.
     */
    public void clearData() {
        commentBeanList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Ids come from positions (group id = position, child id combined from the two positions), so
     * an id follows a slot in the list, not a particular comment.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This dereferences the reply list without a null check; getChildrenCount returns 0 for a
        // null list, so the list never asks for a child of such a group.
        return commentBeanList.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Combines the two positions through the base class method, which getCombinedChildId below
        // only passes through.
        return getCombinedChildId(groupPosition, childPosition);
    }

    /**
     * Binds one reply row. The name and content spans come from the reply bean, but the footer,
     * device name, reply and like counts and the like button all use the parent comment at
     * groupPosition.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder childHolder;
        // Inflated rows keep their ChildHolder in the view tag, so a recycled convertView skips
        // the findViewById lookups; every bind below must set each field again, because the row
        // may have shown another reply.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        final ReplyDetailBean dataBean = commentBeanList.get(groupPosition).getReplyList().get(childPosition);



            // The footer belongs only to the last reply of the group. Example: with 3 loaded
            // replies, childPosition 2 shows it. The total comes from the comment's reply_count
            // string: "5" gives num 5, which is above 3, so the "view all" text is shown, built
            // from two string resources around the number; "3" hides it. A non-numeric reply_count
            // makes parseInt throw NumberFormatException.
            if (childPosition == commentBeanList.get(groupPosition).getReplyList().size() - 1 || commentBeanList.get(groupPosition).getReplyList().size() == 0 || commentBeanList.get(groupPosition).getReplyList() == null) {
                childHolder.bottomParent.setVisibility(View.VISIBLE);
                int num=Integer.parseInt(commentBeanList.get(groupPosition).getReply_count());
                if (num>3){
                    childHolder.all_reply_num.setVisibility(View.VISIBLE);
                    childHolder.all_reply_num.setText(context.getString(R.string.yyckqb)+num+context.getString(R.string.yythf));
                }else {
                    childHolder.all_reply_num.setVisibility(View.GONE);
                }
            } else {
                childHolder.bottomParent.setVisibility(View.GONE);
                childHolder.all_reply_num.setVisibility(View.GONE);
            }

            // Both the footer and the session area open the comment as a whole through the
            // callback, not the single reply.
            childHolder.bottomParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
            });

            childHolder.session_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
            });

            // An empty or null nickname falls back to a string resource, so the span lengths below
            // never work on a null name.
            String username;
            if (!TextUtils.isEmpty(dataBean.getUser_nickname())) {
                username = dataBean.getUser_nickname();
            } else {
                username = context.getString(R.string.yywuming);
            }

            // An empty reply_user_id means the reply answers the comment itself and is drawn as
            // "name: content"; otherwise it names the user being answered.
            if(StringUtil.isEmpty(dataBean.getReply_user_id())){
                // The split on ": " gives back the name, so firstLength is the name plus one,
                // covering the colon. Example: "Ann" and "hi" make "Ann: hi", split[0] is "Ann",
                // firstLength is 4, the name span is [0,4) and the content span is [4,7). If the
                // name itself contains ": ", split[0] is shorter and the spans move left.
                SpannableString spannableString = new SpannableString(username+ ": " +dataBean.getContent());
                String[] split = spannableString.toString().split(": ");
                int firstLength=split[0].length()+1;


                // The empty onClick makes the name tappable with no effect; the span exists to
                // colour the name and drop the underline.
                ClickableSpan clickableSpan_two = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(context.getResources().getColor(R.color.color_5));
                    }
                };
                spannableString.setSpan(clickableSpan_two, 0, firstLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Tapping the content part of the reply forwards the parent comment to the
                // callback, as the footer does.
                ClickableSpan clickableSpan_three = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#949494"));
                    }
                };
                spannableString.setSpan(clickableSpan_three, firstLength, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // This device name does not last: the block after the if/else sets tv_device_name
                // again from the parent comment.
                if (dataBean.getDevice_name() != null) {
                    childHolder.tv_device_name.setText(dataBean.getDevice_name());
                } else {
                    childHolder.tv_device_name.setText("");
                }
                childHolder.tv_content.setText(dataBean.getContent());
                // ClickableSpan taps only fire when the TextView has LinkMovementMethod, and the
                // transparent highlight stops a coloured box from being drawn over a tapped span.
                childHolder.tv_content.setText(spannableString);
                childHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                childHolder.tv_content.setHighlightColor(Color.TRANSPARENT);
            }else {
                // The text is the name, the reply resource, the answered user's nickname, a space
                // and the content. String.split reads reply as a regular expression, and split[0]
                // is the name when the name does not contain reply.
                String reply= context.getString(R.string.yymhhf);
                SpannableString spannableString = new SpannableString(username + reply + dataBean.getReply_nickname()+" "+dataBean.getContent());
                String[] split = spannableString.toString().split(reply);
                // Example: name "Ann" (3), a 2-character reply string, nickname "Bo" and content
                // "ok" give a 10-character text. firstLength is 4, secondLength is 6 and three is
                // 8. The spans set below are then [0,4), [5,8) and [8,10).
                int firstLength=split[0].length() + 1;
                int secondLength = firstLength + reply.length();
                int three = secondLength + dataBean.getReply_nickname().length();

                // Like the name span in the other branch, this one only colours; its onClick does
                // nothing.
                ClickableSpan clickableSpan_one = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(context.getResources().getColor(R.color.color_5));
                    }
                };
                spannableString.setSpan(clickableSpan_one, 0, firstLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan_two = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(context.getResources().getColor(R.color.color_5));
                    }
                };
                // The nickname span starts one character before secondLength and ends at three,
                // where the content span begins.
                spannableString.setSpan(clickableSpan_two, secondLength-1, three, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only the content part at the end of the text forwards the parent comment to the
                // callback; both name spans do nothing when tapped.
                ClickableSpan clickableSpan_three = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#949494"));
                    }
                };
                spannableString.setSpan(clickableSpan_three, three, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                childHolder.tv_content.setText(spannableString);
                childHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                childHolder.tv_content.setHighlightColor(Color.TRANSPARENT);
            }

        TimeUtil.getDateCompareNow(Long.decode(commentBeanList.get(groupPosition).getTime()) * 1000);

        // This runs after both branches, so the row shows the comment's device name. A null or
        // empty name clears the text, so a recycled row does not keep the old one.
        if (!StringUtil.isEmpty(commentBeanList.get(groupPosition).getDevice_name())) {
            childHolder.tv_device_name.setText(commentBeanList.get(groupPosition).getDevice_name());
        } else {
            childHolder.tv_device_name.setText("");
        }
        // The reply and like counts shown in a reply row are those of the parent comment, set as
        // raw strings from the bean.
        childHolder.tv_comment_num.setText(commentBeanList.get(groupPosition).getReply_count());
        childHolder.tv_like_num.setText(commentBeanList.get(groupPosition).getLike_count());
        // Only me_like == 1 counts as liked; every other value shows the plain icon.
        if (commentBeanList.get(groupPosition).getMe_like() == 1) {
            childHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {
            childHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like);
        }

        // The handler acts on the parent comment. Logged-out users get LoginActivity, an
        // already-liked comment gets a toast, and otherwise likeComment runs and its callback
        // updates the counts.
        childHolder.commentLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(context)) {
                    if (commentBeanList.get(groupPosition).getMe_like() == 1) {
                        ToastUitl.showShort(context.getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(context).likeComment(commentBeanList.get(groupPosition).getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // If like_count does not parse, number stays 0 and the count
                                // becomes "1". Example: "12" shows "13".
                                int number=0;
                                try {
                                     number = Integer.parseInt(commentBeanList.get(groupPosition).getLike_count());
                                } catch (Exception e) {

                                }
                                childHolder.tv_like_num.setText((number + 1) + "");
                                childHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);

                                // The bean is updated as well as the views, and
                                // notifyDataSetChanged then rebinds every row. The group card and
                                // the other reply rows of this comment read the same bean, so they
                                // show the new count and icon too.
                                commentBeanList.get(groupPosition).setMe_like(1);
                                commentBeanList.get(groupPosition).setLike_count((number +1)+ "");
                                notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list reports no children; otherwise the count is the list size, and the
        // ternary gives the same value as size().
        if (commentBeanList.get(groupPosition).getReplyList() == null) {
            return 0;
        } else {
            return commentBeanList.get(groupPosition).getReplyList().size()>0?commentBeanList.get(groupPosition).getReplyList().size():0;
        }
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the position itself, which, with hasStableIds true, ties ids to list
        // slots.
        return groupPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Binds one comment card. Every branch sets visibility, text and listeners, because a recycled
     * convertView may still show the state of another comment.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder groupHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // The listeners built in this bind capture this bean. A recycled row gets new listeners on
        // each bind, so taps always act on the comment it currently shows.
        final CommentDetailBean commentBean = commentBeanList.get(groupPosition);

        groupHolder.bottomParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCallBack.getCallBack(commentBean);
            }
        });

        // In game mode the game header replaces the author header. game_info and its image must be
        // non-null, or the calls below throw NullPointerException.
        if (isShowGameInfo) {
            final CommentDetailBean.GameInfoBean gameInfo = commentBeanList.get(groupPosition)
                    .getGame_info();
            groupHolder.game_top_info_parent.setVisibility(View.VISIBLE);
            groupHolder.comment_top_info_parent.setVisibility(View.GONE);
            ImageLoaderUtils.displayCorners(
                    context,
                    groupHolder.game_icon,
                    gameInfo.getGame_image().getThumb(),
                    R.color.white);
            groupHolder.game_name.setText(gameInfo.getGame_name());

            // The tags are joined, each followed by a space: "RPG" and "Card" give "RPG Card ".
            // When the list is null or empty, game_intro is not set and keeps its old text.
            List<CommentDetailBean.GameInfoBean.GameClassifyNameBean> typeList = gameInfo.getGame_classify_name();
            StringBuffer stringBuffer = new StringBuffer();
            if (typeList != null && typeList.size() > 0) {
                int length = typeList.size();
                for (int i = 0; i < length; i++) {
                    stringBuffer.append(typeList.get(i).getTagname() + " ");
                }
                groupHolder.game_intro.setText(stringBuffer.toString());
            }

            // The game name area opens the comment through the callback, while the icon opens
            // GameDetailActivity with the game's id and name.
            groupHolder.game_name_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentCallBack.getCallBack(commentBean);
                }
            });

            groupHolder.game_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.startAction(context, gameInfo.getGame_id(), gameInfo.getGame_name());

                }
            });
        } else {
            // In author mode the user's avatar, nickname and level icons are shown, and tapping
            // the name passes the comment to the callback.
            groupHolder.comment_top_info_parent.setVisibility(View.VISIBLE);
            groupHolder.game_top_info_parent.setVisibility(View.GONE);
            groupHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentCallBack.getCallBack(commentBean);
                }
            });

            ImageLoaderUtils.displayRound(context, groupHolder.logo, commentBean.getUser_icon(), R.mipmap.avatar_default);
            groupHolder.tv_name.setText(commentBean.getUser_nickname());
            // The user level and both icon views go to DataUtil.setVipImageView, which decides
            // what they show.
            DataUtil.setVipImageView(commentBean.getUser_level(), groupHolder.vip_icon, groupHolder.hg_icon);

            // The user's comment count is hidden when it is empty or exactly "0"; any other string
            // is shown between two string resources.
            if (StringUtil.isEmpty(commentBean.getUser_comment_count()) || "0".equals(commentBean.getUser_comment_count())) {
                groupHolder.user_comment_parent.setVisibility(View.GONE);
            } else {
                groupHolder.user_comment_parent.setVisibility(View.VISIBLE);
                groupHolder.user_comment_num.setText(context.getString(R.string.yygfb) + commentBean.getUser_comment_count() + context.getString(R.string.yygyxdp));
            }
        }
        // A comment without reply_user_id shows plain text. When getIsClickHint() is true, a tap
        // opens the comment; otherwise the tap only calls setClickHint(true).
        if(StringUtil.isEmpty(commentBean.getReply_user_id())){
            groupHolder.tv_content.setText(commentBean.getContent());
            groupHolder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(groupHolder.tv_content.getIsClickHint()){
                        commentCallBack.getCallBack(commentBean);
                    }else {
                        groupHolder.tv_content.setClickHint(true);
                    }
                }
            });
        } else {
            // The text is a prefix resource, the answered nickname, a space and the content. The
            // offsets below use a fixed 3, not the prefix's length. Example: nickname "Bo" and
            // content "ok" give a name span of [3,5) and a content span from 5 to the end.
            SpannableString spannableString = new SpannableString(
                    context.getString(R.string.yyreplyk) +
                            commentBean.getReply_nickname() +
                            " " + commentBean.getContent());

            ClickableSpan clickableSpan_two = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }
            };
            spannableString.setSpan(clickableSpan_two, 3, commentBean.getReply_nickname().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int startIndex = commentBean.getReply_nickname().length() + 3;
            // The content span, which starts at the space after the nickname, uses the same
            // getIsClickHint test as the plain-text listener before it forwards the comment.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if(groupHolder.tv_content.getIsClickHint()){
                        commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                    }else {
                        groupHolder.tv_content.setClickHint(true);
                    }

                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#FFFFC000"));
                }
            }, startIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            groupHolder.tv_content.setText(spannableString);
            // Without LinkMovementMethod the spans would draw but never receive taps; a
            // transparent highlight avoids a coloured box on the tapped span.
            groupHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            groupHolder.tv_content.setHighlightColor(Color.TRANSPARENT);
        }

        // The card's own footer shows only while no replies are loaded. Once there are replies,
        // the last child row shows the footer instead (see getChildView), so exactly one footer
        // appears per comment.
        if (commentBean.getReplyList() == null || commentBean.getReplyList().size() == 0) {
            groupHolder.bottomParent.setVisibility(View.VISIBLE);
        } else {
            groupHolder.bottomParent.setVisibility(View.GONE);
        }

        // time is a string of seconds: Long.decode parses it, the result is multiplied by 1000 to
        // get the milliseconds that TimeUtil expects, and a non-numeric value throws
        // NumberFormatException.
        String time = TimeUtil.getDateCompareNow(Long.decode(commentBean.getTime()) * 1000);
        groupHolder.tv_time.setText(time);

        // A null device name is shown as an empty string, so a recycled row does not keep the old
        // name.
        if (commentBean.getDevice_name() != null) {
            groupHolder.tv_device_name.setText(commentBean.getDevice_name());
        } else {
            groupHolder.tv_device_name.setText("");
        }
        // Both counts are shown exactly as the bean's strings, with no parsing.
        groupHolder.tv_comment_num.setText(commentBean.getReply_count());
        groupHolder.tv_like_num.setText(commentBean.getLike_count());
        if (commentBean.getMe_like() == 1) {
            groupHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {
            groupHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like);
        }

        //显示评论状态
        if (isShowCommentStatus) {
            // The switch compares strings. A status matching none of the three cases changes
            // neither status_img nor rewardParent, so they keep whatever the recycled row last
            // showed.
            switch (commentBean.getStatus()) {
                case "0"://审核中
                    groupHolder.status_img.setVisibility(View.VISIBLE);
                    groupHolder.status_img.setImageResource(R.mipmap.trade_checking_icon);
                    groupHolder.rewardParent.setVisibility(View.GONE);
                    break;
                case "1"://通过
                    groupHolder.status_img.setVisibility(View.GONE);
                    // The badge is hidden for an empty amount or exactly "0". Other amounts are
                    // parsed as a double and truncated toward zero: "12.7" gives 12, which lands
                    // in the 10–14 tier. Tiers are 15 and up, 10–14, 5–9, and everything lower,
                    // including negatives and "0.0", which shows 0.
                    if (StringUtil.isEmpty(commentBean.getReward_intergral_amount()) || "0".equals(commentBean.getReward_intergral_amount())) {
                        groupHolder.rewardParent.setVisibility(View.GONE);
                    } else {
                        groupHolder.rewardParent.setVisibility(View.VISIBLE);
                        int reward = (int) Double.parseDouble(commentBean.getReward_intergral_amount());
                        groupHolder.rewardNum.setText(reward + "");
                        if (reward >= 15) {
                            groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_4);
                            groupHolder.rewardNum.setTextColor(Color.parseColor("#FA4D47"));
                        } else if (reward >= 10 && reward < 15) {
                            groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_3);
                            groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        } else if (reward >= 5 && reward < 10) {
                            groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_2);
                            groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        } else {
                            groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_1);
                            groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        }
                    }

                    break;
                case "-1"://不通过
                    groupHolder.status_img.setVisibility(View.VISIBLE);
                    groupHolder.status_img.setImageResource(R.mipmap.trade_rejected_icon);
                    groupHolder.rewardParent.setVisibility(View.GONE);
                    break;
            }
        } else {//不显示评论状态
            // Without status display the status image is always hidden, but the reward badge
            // follows the same empty/"0" check and the same four tiers as the approved case.
            groupHolder.status_img.setVisibility(View.GONE);
            if (StringUtil.isEmpty(commentBean.getReward_intergral_amount()) || "0".equals(commentBean.getReward_intergral_amount())) {
                groupHolder.rewardParent.setVisibility(View.GONE);
            } else {
                groupHolder.rewardParent.setVisibility(View.VISIBLE);
                // A non-numeric amount makes parseDouble throw NumberFormatException. Example: "7"
                // gives tier 2 with the shared blue text, and "20" gives tier 4 with the red text.
                int reward = (int) Double.parseDouble(commentBean.getReward_intergral_amount());
                groupHolder.rewardNum.setText(reward + "");
                if (reward >= 15) {
                    groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_4);
                    groupHolder.rewardNum.setTextColor(Color.parseColor("#FA4D47"));
                } else if (reward >= 10 && reward < 15) {
                    groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_3);
                    groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                } else if (reward >= 5 && reward < 10) {
                    groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_2);
                    groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                } else {
                    groupHolder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_1);
                    groupHolder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                }
            }
        }
        //显示图片
        final List<String> arrList = commentBean.getPic_list();
        // The listeners read arrList when clicked, not when bound. The first slot does nothing
        // with no picture, while the second and third fall back to opening the comment when there
        // are too few pictures. The cast needs getPic_list to return an ArrayList, or the click
        // throws ClassCastException. A null list is safe here only because the slots are hidden
        // then.
        groupHolder.img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrList.size() >= 1) {
                    PhotosShowActivity.startAction(context, (ArrayList<String>) arrList, 0, "");
                }
            }
        });

        groupHolder.img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrList.size() >= 2) {
                    // The index passed to PhotosShowActivity is the slot's position, so the viewer
                    // opens at the picture that was tapped.
                    PhotosShowActivity.startAction(context, (ArrayList<String>) arrList, 1, "");
                } else {
                    commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
            }
        });

        groupHolder.img_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (arrList.size() >= 3) {
                    PhotosShowActivity.startAction(context, (ArrayList<String>) arrList, 2, "");
                } else {
                    commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                }

            }
        });

        // img_hint is shown only for more than three pictures and hidden in every other case.
        if (arrList == null || arrList.size() <= 0) {
            // With no pictures the whole picture area and each slot are hidden, so none of the
            // click listeners above can be reached.
            groupHolder.pic_parent.setVisibility(View.GONE);
            groupHolder.img_one.setVisibility(View.GONE);
            groupHolder.img_two.setVisibility(View.GONE);
            groupHolder.img_three_parent.setVisibility(View.GONE);
            groupHolder.img_hint.setVisibility(View.GONE);
        } else {
            groupHolder.pic_parent.setVisibility(View.VISIBLE);
            // Up to three pictures load into the three slots with game_icon_default as the
            // placeholder; any beyond the third are reachable only through PhotosShowActivity.
            switch (arrList.size()) {
                // All three slots are made visible even for one or two pictures. Unfilled slots
                // are cleared so they show no image.
                case 1:
                    groupHolder.img_one.setVisibility(View.VISIBLE);
                    groupHolder.img_two.setVisibility(View.VISIBLE);
                    groupHolder.img_three_parent.setVisibility(View.VISIBLE);
                    groupHolder.img_hint.setVisibility(View.GONE);
                    groupHolder.img_two.setImageDrawable(null);
                    groupHolder.img_three.setImageDrawable(null);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_one, arrList.get(0), R.drawable.game_icon_default);
                    break;
                case 2:
                    groupHolder.img_one.setVisibility(View.VISIBLE);
                    groupHolder.img_two.setVisibility(View.VISIBLE);
                    groupHolder.img_three_parent.setVisibility(View.VISIBLE);
                    groupHolder.img_hint.setVisibility(View.GONE);
                    groupHolder.img_three.setImageDrawable(null);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_one, arrList.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_two, arrList.get(1), R.drawable.game_icon_default);
                    break;
                case 3:
                    groupHolder.img_one.setVisibility(View.VISIBLE);
                    groupHolder.img_two.setVisibility(View.VISIBLE);
                    groupHolder.img_three_parent.setVisibility(View.VISIBLE);
                    groupHolder.img_hint.setVisibility(View.GONE);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_one, arrList.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_two, arrList.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_three, arrList.get(2), R.drawable.game_icon_default);
                    break;
                default:
                    groupHolder.img_one.setVisibility(View.VISIBLE);
                    groupHolder.img_two.setVisibility(View.VISIBLE);
                    groupHolder.img_three_parent.setVisibility(View.VISIBLE);
                    groupHolder.img_hint.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_one, arrList.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_two, arrList.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, groupHolder.img_three, arrList.get(2), R.drawable.game_icon_default);

                    // The hint counts the pictures not shown: five pictures display the first
                    // three and "+2".
                    groupHolder.img_hint.setText("+" + (arrList.size() - 3));
                    break;
            }
        }

        // Same flow as the reply row's like handler, but on the captured commentBean: login check,
        // toast if already liked, otherwise a likeComment request whose callback updates the bean
        // and rebinds.
        groupHolder.commentLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(context)) {
                    if (commentBean.getMe_like() == 1) {
                        ToastUitl.showShort(context.getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(context).likeComment(commentBean.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                int number=0;
                                try {
                                    // A like_count that does not parse leaves number at 0, so the
                                    // display and the bean both become "1".
                                    number = Integer.parseInt(commentBean.getLike_count());
                                } catch (Exception e) {

                                }
                                groupHolder.tv_like_num.setText((number + 1) + "");
                                groupHolder.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                // Writing me_like and like_count back to the bean before
                                // notifyDataSetChanged keeps the rebinding rows consistent: this
                                // card and every reply row of the comment read the new values.
                                commentBean.setMe_like(1);
                                commentBean.setLike_count((number + 1) + "");
                                notifyDataSetChanged();
                            }
                        });
                    }

                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        return convertView;
    }


    /**
     * Holds the views of one inflated comment_item_layout row and is stored in its tag, so
     * getGroupView looks each view up once per inflation rather than once per bind.
     */
    private class GroupHolder {

        private CircleImageView logo;
        private ExpandableTextView tv_content;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_device_name;
        private TextView img_hint;
        private TextView tv_like_num;
        private TextView user_comment_num;
        private TextView tv_comment_num;
        private TextView rewardNum;//红包数额
        private TextView game_name;
        private TextView game_intro;

        private ImageView iv_commentNums;
        private ImageView game_icon;//游戏图标
        private ImageView vip_icon;
        private ImageView hg_icon;
        private ImageView img_one;
        private ImageView img_two;
        private ImageView img_three;
        private ImageView iv_like;//点赞图标
        private ImageView status_img;//评论状态显示图片


        private LinearLayout commentNumParent;
        private LinearLayout commentLikeParent;
        private LinearLayout bottomParent;
        private LinearLayout rewardParent;//红包父容器

        private LinearLayout game_top_info_parent;//游戏信息的父容器
        private LinearLayout game_name_parent;
        private LinearLayout comment_top_info_parent;//评论信息的父容器
        private LinearLayout user_comment_parent;//用户发表评论数的父容器

        private RelativeLayout img_three_parent;
        private RelativeLayout pic_parent; //对应图片父容器


        /**
         * Each cast must match the view type in comment_item_layout, or the row throws
         * ClassCastException when first inflated.
         */
        public GroupHolder(View convertView) {
            logo =
                    (CircleImageView) convertView.findViewById(R.id.comment_item_logo);

            tv_content = (ExpandableTextView) convertView.findViewById(R.id.comment_item_content);
            tv_name = (TextView) convertView.findViewById(R.id.comment_item_userName);
            tv_time = (TextView) convertView.findViewById(R.id.comment_item_time);
            tv_device_name = (TextView) convertView.findViewById(R.id.comment_device_name);
            img_hint = (TextView) convertView.findViewById(R.id.img_hint);
            tv_like_num = (TextView) convertView.findViewById(R.id.comment_item_like_num);
            tv_comment_num = (TextView) convertView.findViewById(R.id.comment_num);
            rewardNum = (TextView) convertView.findViewById(R.id.reward_num_hint);

            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            user_comment_num = (TextView) convertView.findViewById(R.id.user_comment_num);

            iv_commentNums =
                    (ImageView) convertView.findViewById(R.id.comment_item_num);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            vip_icon = (ImageView) convertView.findViewById(R.id.vip_icon);
            hg_icon = (ImageView) convertView.findViewById(R.id.hg_icon);


            img_one = (ImageView) convertView.findViewById(R.id.img_one);
            img_two = (ImageView) convertView.findViewById(R.id.img_two);
            img_three = (ImageView) convertView.findViewById(R.id.img_three);

            iv_like =
                    (ImageView) convertView.findViewById(R.id.comment_item_like);
            status_img = (ImageView) convertView.findViewById(R.id.status_img);

            commentNumParent = (LinearLayout) convertView.findViewById(R.id.comment_num_parent);
            commentLikeParent =
                    (LinearLayout) convertView.findViewById(R.id.comment_item_like_parent);
            bottomParent = (LinearLayout) convertView.findViewById(R.id.bottom_parent);
            rewardParent =
                    (LinearLayout) convertView.findViewById(R.id.reward_parent);
            game_top_info_parent =
                    (LinearLayout) convertView.findViewById(R.id.game_top_info_parent);
            game_name_parent =
                    (LinearLayout) convertView.findViewById(R.id.game_name_parent);
            comment_top_info_parent =
                    (LinearLayout) convertView.findViewById(R.id.comment_top_info_parent);
            user_comment_parent = (LinearLayout) convertView.findViewById(R.id.user_comment_parent);

            img_three_parent = (RelativeLayout) convertView.findViewById(R.id.img_three_parent);
            pic_parent = (RelativeLayout) convertView.findViewById(R.id.pic_parent);
        }

    }

    /**
     * Holds the views of one comment_reply_item_layout row and is kept in its tag for reuse by
     * getChildView.
     */
    private class ChildHolder {
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_device_name;
        private TextView all_reply_num;
        private TextView tv_like_num;
        private TextView tv_comment_num;
        private ImageView iv_commentNums;
        private ImageView iv_like;

        private LinearLayout commentNumParent;
        private LinearLayout commentLikeParent;
        private LinearLayout bottomParent;
        private LinearLayout session_parent;


        /**
         * The lookups use ids from comment_reply_item_layout; the casts must match the layout's
         * view types.
         */
        public ChildHolder(View convertView) {
            tv_name = (TextView) convertView.findViewById(R.id.reply_item_user);
            tv_content = (TextView) convertView.findViewById(R.id.reply_item_content);
            tv_device_name = (TextView) convertView.findViewById(R.id.comment_device_name);
            tv_like_num = (TextView) convertView.findViewById(R.id.comment_item_like_num);
            tv_comment_num = (TextView) convertView.findViewById(R.id.comment_num);
            all_reply_num = (TextView) convertView.findViewById(R.id.all_reply_num);
            iv_commentNums =
                    (ImageView) convertView.findViewById(R.id.comment_item_num);
            iv_like =
                    (ImageView) convertView.findViewById(R.id.comment_item_like);

            commentNumParent = (LinearLayout) convertView.findViewById(R.id.comment_num_parent);
            commentLikeParent =
                    (LinearLayout) convertView.findViewById(R.id.comment_item_like_parent);
            bottomParent = (LinearLayout) convertView.findViewById(R.id.bottom_parent);
            session_parent =(LinearLayout) convertView.findViewById(R.id.session_parent);
        }
    }
}
