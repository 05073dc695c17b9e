/*
 * Feeds a RecyclerView of community posts from a list shared with the caller, binding every row as
 * a post card. Binding fills in the author, time and text, an optional video thumbnail, a
 * three-column photo grid, the first comment and the agree and disagree counts, then sets the
 * click handlers. An agree or disagree tap changes the flag and count on that row's entry in mList
 * and calls notifyItemChanged, so the row is bound again from the changed data. Taps on the card,
 * the video, its preview or a still tap on the photo grid open the post details screen; a tap on
 * the topic name opens that topic's post list.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.PostListBean;
import com.cyberia.game.interfaces.OnItemChildClickListener;
import com.cyberia.game.ui.main.activity.TopicDetailsActivity;
import com.cyberia.game.ui.main.activity.TopicPostActivity;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView01;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * mList is held by reference, not copied, so addData, updata and the click handlers all change the
 * caller's list.
 */
public class CommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType only ever returns TYPE_GAME, so the holders for the other two types are not
     * created through this adapter's own type lookup.
     */
    public static final int TYPE_GAME = 0;
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_SPECIAL = 2;
    Context context;
    public List<PostListBean.ForuminvitListBean.ListBean> mList;
    private String tag;
    /**
     * Shared by every row's photo grid: a still tap opens the details only if more than 1000 ms
     * have passed since the last still tap on any row. It starts at construction time, so a still
     * tap within the first second after the adapter is created is ignored.
     */
    long lastClickTime = System.currentTimeMillis();
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Width in pixels given to each row's text view on every bind, replacing the width from the
     * layout.
     */
    int contentWidth;

    public CommunityListAdapter(List<PostListBean.ForuminvitListBean.ListBean> mList, Context context, int contentWidth) {
        this.context = context;
        this.mList = mList;
        this.contentWidth = contentWidth;
    }

    /**
     * Reads one frame of the video at videoUrl, passing an empty header map. It returns null when
     * the retriever rejects the source with IllegalArgumentException, and the retriever is
     * released on every path, including when an exception escapes.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) throws IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取网络视频
            retriever.setDataSource(videoUrl, new HashMap());
            // With no time argument the retriever chooses the frame itself; the result can still
            // be null if no frame is decoded.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return bitmap;
    }

    /**
     * Appends mlist to the shared list, so the caller's list is changed too. For example, 10
     * existing rows plus 5 appended are reported as 5 rows inserted at 10.
     */
    public void addData(List<PostListBean.ForuminvitListBean.ListBean> mlist) {
        int starNum = mList.size();
        mList.addAll(mlist);
        notifyItemRangeInserted(starNum, mlist.size());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Parses the post id string as a long; a null or non-numeric id throws
        // NumberFormatException.
        return Long.parseLong(mList.get(position).getId());
    }

    public String getTag() {
        return tag;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured by the click handlers below, so each handler reads the post as it was when this
        // row was bound.
        PostListBean.ForuminvitListBean.ListBean listBean = mList.get(position);
        // Always TYPE_GAME, so every holder reaching this method is cast to VideoHolder.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_GAME) {
            final VideoHolder videoHolder = (VideoHolder) holder;

            // New params are built on every bind, with contentWidth as the width and wrap-content
            // as the height.
            videoHolder.tv_content.setLayoutParams(new LinearLayout.LayoutParams(this.contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            PostListBean.ForuminvitListBean.ListBean.UserBean user = listBean.getUser();
            // A missing author shows the placeholder avatar and an empty name, so a recycled
            // holder keeps nothing from its previous post.
            if (user == null) {
                ImageLoaderUtils.displayRound(context, videoHolder.img_user, "", R.mipmap.zhan_tou);
                videoHolder.tv_userName.setText("");
            } else {
                ImageLoaderUtils.displayRound(context, videoHolder.img_user, user.getAvatar(), R.mipmap.zhan_tou);
                videoHolder.tv_userName.setText(user.getNickname());
            }
            // The creation time is multiplied by 1000L before formatting; the long literal keeps
            // the product in long even if the getter returns an int, e.g. 1700000000 becomes
            // 1700000000000.
            videoHolder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatM_Ds, listBean.getCreatetime() * 1000L));
            videoHolder.tv_content.setText(listBean.getContent());
            // Counts characters after trim, not rendered lines. Above 100 characters the text is
            // clamped to 3 lines and the toggle is shown collapsed. At or below 100 the text is not
            // clamped, whatever the holder's previous row left.
            if (videoHolder.tv_content.getText().toString().trim().length() > 100) {
                videoHolder.ll_more.setVisibility(View.VISIBLE);
                videoHolder.tv_content.setMaxLines(3);
                videoHolder.tv_more.setText("更多");
                videoHolder.img_more.setImageResource(R.mipmap.zkgd_icon);
            } else {
                videoHolder.ll_more.setVisibility(View.GONE);
                videoHolder.tv_content.setMaxLines(Integer.MAX_VALUE);
            }
            // The toggle reads its state from its own label: 更多 expands to 500 lines and switches
            // the label to 收起, and any other label collapses back to 3 lines. A new listener is
            // set on every bind and replaces the one left by the holder's previous post.
            videoHolder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if ("更多".equals(videoHolder.tv_more.getText().toString().trim())) {
                        videoHolder.tv_content.setMaxLines(500);
                        videoHolder.tv_more.setText("收起");
                        videoHolder.img_more.setImageResource(R.mipmap.sq_icon);
                    } else {
                        videoHolder.tv_content.setMaxLines(3);
                        videoHolder.tv_more.setText("更多");
                        videoHolder.img_more.setImageResource(R.mipmap.zkgd_icon);
                    }


                }
            });
            // Hiding the card when there is no video matters for recycled holders, whose card may
            // still be visible from an earlier post.
            if (listBean.getVideo() == null) {
                videoHolder.cv_video.setVisibility(View.GONE);
            } else {
                // A landscape video (width greater than height) fills the row with 15 dp side
                // margins; a square or portrait video gets a fixed 110 dp wide card with only left
                // and top margins. E.g. 1920x1080 takes the first branch and 1080x1080 the second.
                if (listBean.getVideo().getWidth() > listBean.getVideo().getHeight()) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.leftMargin = DisplayUtil.dip2px(15);
                    layoutParams.rightMargin = DisplayUtil.dip2px(15);
                    layoutParams.topMargin = DisplayUtil.dip2px(10);
                    videoHolder.cv_video.setLayoutParams(layoutParams); //设置Player宽高

                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            DisplayUtil.dip2px(110), LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.leftMargin = DisplayUtil.dip2px(15);
                    layoutParams.topMargin = DisplayUtil.dip2px(10);
                    videoHolder.cv_video.setLayoutParams(layoutParams); //设置Player宽高
                }
                //显示缩略图
                Glide.with(videoHolder.mThumb.getContext())
                        .load(listBean.getVideo().getVideo()) //可以是网络图片路径
                        .placeholder(android.R.color.darker_gray) //加载过程中的缩略图，这里是一个颜色
                        .into(videoHolder.mThumb);
                videoHolder.cv_video.setVisibility(View.VISIBLE);
            }

            // getImgs must not return null; an empty list hides the grid. A non-empty list gets a
            // new three-column layout manager and a new CommunityPhotoAdapter on every bind.
            List<PostListBean.ForuminvitListBean.ListBean.ImgsBean> imgds = listBean.getImgs();
            if (imgds.size() > 0) {
                videoHolder.rv_photo.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
                videoHolder.rv_photo.setLayoutManager(gridLayoutManager);
                CommunityPhotoAdapter communityPhotoAdapter = new CommunityPhotoAdapter();
                communityPhotoAdapter.addData(imgds);
                videoHolder.rv_photo.setAdapter(communityPhotoAdapter);
            } else {
                videoHolder.rv_photo.setVisibility(View.GONE);
            }

            // getComments must not return null. Only the first comment is shown, and the whole
            // comment block is hidden when there are none.
            if (listBean.getComments().size() > 0) {
                videoHolder.rl_comment.setVisibility(View.VISIBLE);
                PostListBean.ForuminvitListBean.ListBean.CommentsBean commentsBean = listBean.getComments().get(0);
                PostListBean.ForuminvitListBean.ListBean.CommentsBean.UserBeanX user1 = commentsBean.getUser();
                if (user1 == null) {
                    videoHolder.tv_userNameComment.setText("");
                    ImageLoaderUtils.displayRound(context, videoHolder.img_userComment, "", R.mipmap.zhan_tou);
                } else {
                    videoHolder.tv_userNameComment.setText(user1.getNickname());
                    ImageLoaderUtils.displayRound(context, videoHolder.img_userComment, user1.getAvatar(), R.mipmap.zhan_tou);
                }
                videoHolder.tv_commentNum.setText(String.valueOf(commentsBean.getAgreeCount()));
                videoHolder.tv_commentContent.setText(commentsBean.getContent());
                videoHolder.tv_commentZanNum.setText(String.valueOf(commentsBean.getAgreeCount()));
                if (commentsBean.isAgreed()) {
                    videoHolder.img_commentZan.setImageResource(R.mipmap.zan_icon);
                } else {
                    videoHolder.img_commentZan.setImageResource(R.mipmap.zan_kong);
                }
                if (commentsBean.isGodCom()) {
                    videoHolder.img_isCommentary.setVisibility(View.VISIBLE);
                } else {
                    videoHolder.img_isCommentary.setVisibility(View.GONE);
                }
            } else {
                videoHolder.rl_comment.setVisibility(View.GONE);
            }
            //话题名称
            videoHolder.tv_topicName.setText("#" + listBean.getThemename() + "#");
            //点赞
            videoHolder.tv_zanNum.setText(String.valueOf(listBean.getAgreeCount()));
            //踩
            videoHolder.tv_stepOnNum.setText(String.valueOf(listBean.getDisagreeCount()));
            //评论
            videoHolder.tv_commentNum.setText(String.valueOf(listBean.getCommentCount()));

            //点赞背景图
            if (listBean.isAgreed()) {
                videoHolder.img_zan.setImageResource(R.mipmap.zan_icon);
            } else {
                videoHolder.img_zan.setImageResource(R.mipmap.zan_kong);
            }

            //踩背景图
            if (listBean.isDisagreed()) {
                videoHolder.img_stepOn.setImageResource(R.mipmap.nozan);
            } else {
                videoHolder.img_stepOn.setImageResource(R.mipmap.nozan_kong);
            }

            //点赞评论
            videoHolder.img_commentZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataUtil.isLogin(context)) {
                        // Agreeing or un-agreeing a comment redraws the row with its icon and count.
                        if (!listBean.getComments().get(0).isAgreed()) {
                            mList.get(position).getComments().get(0).setAgreed(true);
                            mList.get(position).getComments().get(0).setAgreeCount(mList.get(position).getComments().get(0).getAgreeCount() + 1);
                            notifyItemChanged(position);
                        } else {
                            mList.get(position).getComments().get(0).setAgreed(false);
                            mList.get(position).getComments().get(0).setAgreeCount(mList.get(position).getComments().get(0).getAgreeCount() - 1);
                            notifyItemChanged(position);
                        }
                    } else {
                        LoginActivity.startAction(context);
                    }
                }
            });

            //点赞
            videoHolder.img_zan.setOnClickListener(new View.OnClickListener() {
                // Agree and disagree are kept apart: each tap changes only its own flag, moves
                // only its own count by one, and never clears the other.
                @Override
                public void onClick(View view) {
                    if (DataUtil.isLogin(context)) {
                        if (!listBean.isAgreed()) {
                            mList.get(position).setAgreed(true);
                            mList.get(position).setAgreeCount(mList.get(position).getAgreeCount() + 1);
                            notifyItemChanged(position);
                        } else {
                            mList.get(position).setAgreed(false);
                            mList.get(position).setAgreeCount(mList.get(position).getAgreeCount() - 1);
                            notifyItemChanged(position);
                        }
                    } else {
                        LoginActivity.startAction(context);
                    }
                }
            });

            //踩
            videoHolder.img_stepOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataUtil.isLogin(context)) {
                        if (!listBean.isDisagreed()) {
                            mList.get(position).setDisagreed(true);
                            mList.get(position).setDisagreeCount(mList.get(position).getDisagreeCount() + 1);
                            notifyItemChanged(position);
                        } else {
                            mList.get(position).setDisagreed(false);
                            mList.get(position).setDisagreeCount(mList.get(position).getDisagreeCount() - 1);
                            notifyItemChanged(position);
                        }
                    } else {
                        LoginActivity.startAction(context);
                    }
                }
            });
            //详情
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailsActivity.startAction(context,listBean.getId());
                }
            });

            //空白处详情
            videoHolder.v_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailsActivity.startAction(context,listBean.getId());
                }
            });

            //预览图详情
            videoHolder.mPrepareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailsActivity.startAction(context,listBean.getId());
                }
            });
            //视屏详情
            videoHolder.cv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicDetailsActivity.startAction(context,listBean.getId());
                }
            });

            //话题
            videoHolder.tv_topicName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes both the theme id and the theme name to the topic screen.
                    TopicPostActivity.startAction(context,listBean.getThemeid(),listBean.getThemename());
                }
            });

            /**
             * 达到能够点击图片
             */
            videoHolder.rv_photo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) { // 按下
                        // These are adapter fields, so the latest press on any row's grid
                        // overwrites them.
                        touchDownX = motionEvent.getX();
                        touchDownY = motionEvent.getY();
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) { //抬起
                        if (view.getId() != 0) {
                            // E.g. a press at (10, 10) and a release at (14, 13) count as a tap; a
                            // release at (16, 10) does not.
                            if ((Math.abs(touchDownX - motionEvent.getX()) <= 5F)  //这里认为5F为误差值
                                    && Math.abs(touchDownY - motionEvent.getY()) <= 5F) {
                                // Taps that arrive too soon are ignored but still update
                                // lastClickTime below, so taps at 0, 800 and 1600 ms open the
                                // details only the first time, since each gap is under 1000 ms.
                                if (System.currentTimeMillis() - lastClickTime > 1000){
                                    TopicDetailsActivity.startAction(context,listBean.getId());
                                }

                                lastClickTime = System.currentTimeMillis();
                            }

                        }

                    }
                    return false;
                }
            });

            // Read by the holder's onClick when it reports the row to the child click listener.
            videoHolder.mPosition = position;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // All three view types inflate the same item_community_list layout, each wrapped in its
        // own holder class.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == TYPE_GAME) {
            view = LayoutInflater.from(context).inflate(R.layout.item_community_list, null);
            viewHolder = new VideoHolder(view);
        } else if (viewType == TYPE_RECOMMEND) {
            view = LayoutInflater.from(context).inflate(R.layout.item_community_list, null);
            viewHolder = new VideoHolderRecommend(view);
        } else if (viewType == TYPE_SPECIAL) {
            view = LayoutInflater.from(context).inflate(R.layout.item_community_list, null);
            viewHolder = new VideoHolderSpecial(view);
        }
        return viewHolder;
    }

    /**
     * Position of the latest press on any row's photo grid, read again when that press is
     * released.
     */
    float touchDownX;
    float touchDownY;

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Looks up every child view once, when the holder is created. Its own onClick only reacts to
     * the player_container view, and it reports mPosition to the adapter's child click listener.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView img_user;
        private TextView tv_userName;
        private TextView tv_time;
        private TextView tv_content;
        private RecyclerView rv_photo;
        private CardView cv_video;
        private RelativeLayout rl_comment;
        private CircleImageView img_userComment;
        private TextView tv_userNameComment;
        private TextView tv_commentZanNum;
        private TextView tv_commentContent;
        private ImageView img_commentZan;
        private ImageView img_isCommentary;
        private TextView tv_more;
        private ImageView img_more;
        private LinearLayout ll_more;
        private TextView tv_topicName;
        private TextView tv_zanNum;
        private TextView tv_stepOnNum;
        private TextView tv_commentNum;
        private ImageView img_zan;
        private ImageView img_stepOn;
        public FrameLayout mPlayerContainer;
        public PrepareView01 mPrepareView;
        public ImageView mThumb;
        public int mPosition;
        public RelativeLayout v_empty;


        VideoHolder(View itemView) {
            super(itemView);
            // Stores the holder as the item view's tag, so code that has only the view can get
            // back to its holder.
            itemView.setTag(this);
            img_user = itemView.findViewById(R.id.img_user);
            tv_userName = itemView.findViewById(R.id.tv_userName);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            rv_photo = itemView.findViewById(R.id.rv_photo);
            cv_video = itemView.findViewById(R.id.cv_video);
            rl_comment = itemView.findViewById(R.id.rl_comment);
            img_userComment = itemView.findViewById(R.id.img_userComment);
            tv_userNameComment = itemView.findViewById(R.id.tv_userNameComment);
            tv_commentZanNum = itemView.findViewById(R.id.tv_commentZanNum);
            tv_commentContent = itemView.findViewById(R.id.tv_commentContent);
            img_commentZan = itemView.findViewById(R.id.img_commentZan);
            img_isCommentary = itemView.findViewById(R.id.img_isCommentary);
            tv_more = itemView.findViewById(R.id.tv_more);
            img_more = itemView.findViewById(R.id.img_more);
            ll_more = itemView.findViewById(R.id.ll_more);
            tv_topicName = itemView.findViewById(R.id.tv_topicName);
            tv_zanNum = itemView.findViewById(R.id.tv_zanNum);
            tv_stepOnNum = itemView.findViewById(R.id.tv_stepOnNum);
            tv_commentNum = itemView.findViewById(R.id.tv_commentNum);
            img_zan = itemView.findViewById(R.id.img_zan);
            img_stepOn = itemView.findViewById(R.id.img_stepOn);
            mPlayerContainer = itemView.findViewById(R.id.player_container);
            mPrepareView = (PrepareView01) itemView.findViewById(R.id.prepare_view);
            // The thumbnail is looked up inside the preview view, not the whole row.
            mThumb = mPrepareView.findViewById(R.id.thumb);
            v_empty = itemView.findViewById(R.id.v_empty);
        }

        @Override
        public void onClick(View v) {
            // Nothing is reported unless a listener has been set through
            // setOnItemChildClickListener.
            if (v.getId() == R.id.player_container) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to TYPE_GAME, whatever its data holds.
        return TYPE_GAME;
    }


    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public class VideoHolderRecommend extends RecyclerView.ViewHolder {
        public ImageView comment_item_logo;
        public TextView tv_ues_name;
        public ScaleRatingBar srb_bar;
        public LinearLayout ll_plxq;
        public ViewPager viewPager;
        public TextView comment_item_content;
        public RelativeLayout rl_anli_more;
        public TextView tv_time;

        /**
         * Only the time, content and logo views are looked up; its other fields stay null.
         */
        VideoHolderRecommend(View itemView) {
            super(itemView);

            tv_time = itemView.findViewById(R.id.tv_time);
            comment_item_content = itemView.findViewById(R.id.comment_item_content);
            comment_item_logo = itemView.findViewById(R.id.comment_item_logo);
        }
    }

    public class VideoHolderSpecial extends RecyclerView.ViewHolder {
        public RelativeLayout rl_zt_more;
        public ImageView tv_zt_bgicon;
        public TextView zt_name;

        VideoHolderSpecial(View itemView) {
            super(itemView);
        }
    }

    /**
     * Appends to the shared list and reports the new rows as inserted at the old end. For example,
     * 10 existing rows plus 5 new ones gives the range (10, 5).
     */
    public void updata(List<PostListBean.ForuminvitListBean.ListBean> mList) {
        this.mList.addAll(mList);
        notifyItemRangeInserted(this.mList.size() - mList.size(), mList.size());
    }
}
