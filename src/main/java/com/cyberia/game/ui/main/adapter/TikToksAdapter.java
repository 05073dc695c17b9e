/*
 * Feeds a vertical video list in which each row shows a video cover, comment and like counts and a
 * like button. Binding a row registers the video URL with PreloadManager, and the URL is removed
 * again when the row leaves the window. Counts arrive as strings on GameInfo.GameListBean, and
 * toNumber shortens large ones. A like tap needs a logged-in user; it calls
 * DataRequestUtil.likeVideo, and its callback updates the button, the count text and the bean so
 * later binds agree. setlike arms a one-shot flag so the next bind sends a like instead of doing
 * the normal row setup.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokView;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

/**
 * The list passed to the constructor is kept, not copied, so addAllData appends to the caller's
 * own list.
 */
@Deprecated
public class TikToksAdapter extends RecyclerView.Adapter<TikToksAdapter.VideoHolder> {

    private static final String TAG = "TikTokAdapter";
    private List<GameInfo.GameListBean> videos;
    /**
     * Starts null and is called without a check when a comment area is tapped, so
     * setOnItemClickLitener has to be called before rows are clicked.
     */
    private setOnItemClickListener mOnItemClickListener = null;
       Context context;
    /**
     * One-shot flag: set by setlike and cleared by the first onBindViewHolder that runs
     * afterwards.
     */
    boolean pendingLike = false;
    /**
     * When true, each finished like toggle also posts the string event "zujiLike" on the default
     * EventBus.
     */
    boolean isFootprintPage = false;

   public TikToksAdapter(Context context, List<GameInfo.GameListBean> videos,boolean isFootprintPage) {
        this.videos = videos;
        this.context = context;
        this.isFootprintPage = isFootprintPage;


    }


    /**
     * Caches a row's views once per holder; the tag set on itemView lets code that has only the
     * view get back to its holder.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {

        public VideoTikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        private ImageView thumb;
        LinearLayout commentLayout;
        ShineButton likeButton;
        TextView  likeCountView;
        TextView  commentCountView;
        /**
         * Position of the bound item, written in onBindViewHolder and read in
         * onViewDetachedFromWindow to find which URL to drop from preloading.
         */
        public int mPosition;

        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);//主要的竖版视频布局
            thumb = mTikTokView.findViewById(R.id.thumb);//包含的布局文件当中播放前的界面显示
            mPlayerContainer = itemView.findViewById(R.id.container);

            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            likeButton = itemView.findViewById(R.id.po_image0);
            likeCountView = itemView.findViewById(R.id.tv_dianzanshu);
            commentCountView = itemView.findViewById(R.id.tv_pinlun);

            itemView.setTag(this);
        }
    }
    /**
     * Formats a count for display: 0 or less gives "0", below 10000 the plain number, otherwise
     * tens of thousands rounded half up to one decimal with a "w" suffix; 12345 becomes 1.2345,
     * rounds to 1.2 and shows "1.2w", and 10000 shows "1.0w".
     */
    private String toNumber(int count){
        if(count<=0)return "0";
        if (count<10000){
            return ""+count;
        }
        BigDecimal bg = new BigDecimal(count/10000d);
        double d = bg.setScale(1, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        String finalCount = d+"w";
        return finalCount;
    }

    /**
     * Appends to the held list and redraws every row; existing items are kept.
     */
    public void addAllData(List<GameInfo.GameListBean> videoList) {
        videos.addAll(videoList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        int size = videos.size();
        return size;
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Arms the one-shot like: notifyDataSetChanged forces rebinding, and whichever row binds first
     * afterwards sends a like for its item.
     */
    public void setlike() {
        pendingLike = true;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int i) {
        Log.d(TAG, "onBindViewHolder: " + i);
        final GameInfo.GameListBean bean = videos.get(i);

        // Only the like request is sent in this branch; the flag is cleared even when the bean is
        // already liked, and then no request goes out.
        if (pendingLike){
            if (!bean.isVideoIsLiked())
            DataRequestUtil.getInstance(context).likeVideo(bean.getMaiyou_gameid(), new CommonCallBack() {
                @Override
                public void getCallBack() {
                    final String currentLikeCount = bean.getVideoLikeNum();

                    holder.likeButton.showAnim();
                    holder.likeButton.setChecked(true);
                    // Assumes the bean's like count is a numeric string. The bean keeps what is
                    // shown, so a later bind shows the like too.
                    holder.likeCountView.setText(String.valueOf(Integer.parseInt(currentLikeCount) + 1));
                    bean.setVideoIsLiked(true);
                    bean.setVideoLikeNum(holder.likeCountView.getText().toString());
                }
            });
            pendingLike = false;
        }else {
            ImageLoaderUtils.displayCornersnos(context, holder.thumb, bean.getVideo_img_url());//大图
            // Saved so onViewDetachedFromWindow can look up this row's URL later.
            holder.mPosition = i;
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(bean.getVideo_url(), i);

            // A count that is not a number makes parseInt throw; the exception is swallowed and
            // the count views keep the text they already had.
            try {
                String commentCount = bean.getGame_comment_num();
                String forwardCount = bean.getVideoShareNum() ;
                String likeCount = bean.getVideoLikeNum();

                // Null, empty and "0" all show "0" without parsing.
                if (StringUtil.isEmpty(commentCount) || "0".equals(commentCount)){
                    holder.commentCountView.setText("0");
                }else {
                    holder.commentCountView.setText(toNumber(Integer.parseInt(commentCount)));
                }

                if (StringUtil.isEmpty(likeCount) || "0".equals(likeCount)){
                    holder.likeCountView.setText("0");
                }else {
                    holder.likeCountView.setText(toNumber(Integer.parseInt(likeCount)));
                }

            } catch (Exception e) {

            }

            holder.commentLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick();
                }
            });

            if (holder.likeButton != null){
                holder.likeButton.init(context);
            }

            // Both states are set explicitly because holders are reused, so a checked state left
            // from an earlier item would otherwise carry over.
            if (bean.isVideoIsLiked()){
                holder.likeButton.setChecked(true);
            }else {
                holder.likeButton.setChecked(false);
            }

            holder.likeCountView.setText(bean.getVideoLikeNum());
            holder.commentCountView.setText(bean.getGame_comment_num());

            holder.likeButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Logged-out users are sent to LoginActivity and no request is made.
                    if (DataUtil.isLogin(context) ) {
                        try {
                            // The server call toggles the like; the callback reconciles the view
                            // from two inputs: the bean's liked state and the button's current
                            // checked state, then stores what is shown in the bean.
                            DataRequestUtil.getInstance(context).likeVideo(bean.getMaiyou_gameid(), new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    final String currentLikeCount = bean.getVideoLikeNum();

                                    // Four cases: liked and checked unchecks and shows the count
                                    // minus one ("5" becomes "4"); liked but unchecked checks and
                                    // keeps the stored count; not liked but checked unchecks and
                                    // keeps the count; not liked and unchecked checks and adds
                                    // one, treating an empty count as "0" so it shows "1".
                                    if (bean.isVideoIsLiked()){
                                        if (holder.likeButton.isChecked()){
                                            holder.likeButton.setCancel();
                                            holder.likeButton.setChecked(false);

                                            holder.likeCountView.setText(String.valueOf(Integer.parseInt(currentLikeCount) - 1));
                                        }else {
                                            holder.likeButton.showAnim();
                                            holder.likeButton.setChecked(true);

                                            holder.likeCountView.setText(currentLikeCount);
                                        }
                                    }else {
                                        if (holder.likeButton.isChecked()){
                                            holder.likeButton.setCancel();
                                            holder.likeButton.setChecked(false);

                                            holder.likeCountView.setText(currentLikeCount);
                                        }else {
                                            holder.likeButton.showAnim();
                                            holder.likeButton.setChecked(true);

                                            holder.likeCountView.setText(String.valueOf(Integer.parseInt(StringUtil.isEmpty(currentLikeCount) ? "0" : currentLikeCount) + 1));
                                        }
                                    }
                                    // Writing back what is shown keeps the bean in step with the
                                    // view, so the next bind and the next tap start from what the
                                    // user sees.
                                    bean.setVideoIsLiked(holder.likeButton.isChecked());
                                    bean.setVideoLikeNum(holder.likeCountView.getText().toString());

                                    if (isFootprintPage) {
                                        EventBus.getDefault().post("zujiLike");
                                    }
                                }
                            });
                        } catch (Exception e) {}
                    } else {
                        LoginActivity.startAction(context);
                    }
                }
            });
        }
    }

    /**
     * Each row inflates item_tik_toks, and VideoHolder resolves its views once here instead of on
     * every bind.
     */
    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tik_toks, viewGroup, false);
        VideoHolder holder = new VideoHolder(v);
        return holder;
    }

    /**
     * Uses the position saved at bind time to remove that item's URL from PreloadManager once the
     * row leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);

        GameInfo.GameListBean info = videos.get(holder.mPosition);
        PreloadManager.getInstance(holder.itemView.getContext())
                .removePreloadTask(info.getVideo_url());
    }


    /**
     * Callback for taps on a row's comment area; it is passed no position or item.
     */
    public interface setOnItemClickListener {
        void onItemClick();
    }
}
