/*
 * Binds a list of game videos. Each row shows a video thumbnail, the game icon and name, a
 * category and size line, description chips, and like, comment and share counts. Binding hands the
 * video URL to PreloadManager, and detaching removes it again. The list is the caller's own
 * object, passed to the constructor and extended by addAllData. Like state lives in each bean: the
 * like callback updates the button, the count label and the bean together, and when fromFootprint
 * is set it also posts an EventBus event. setlike() arms a one-shot like that the next bind
 * carries out.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokView;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

@Deprecated
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {
    private static final String TAG = "TikTokAdapter";

    /**
     * The constructor stores the caller's list without copying it, so addAllData also grows the
     * caller's list.
     */
    private List<GameInfo.GameListBean> videos;
    /**
     * Called only from the comment area's click handler.
     */
    private setOnItemClickListener mOnItemClickListener = null;
    Context context;
    /**
     * Set by setlike() and cleared by the next onBindViewHolder, so each call to setlike() leads
     * to at most one automatic like request.
     */
    boolean likePending = false;
    /**
     * When true, each completed like tap also posts the string "zujiLike" on the default EventBus.
     */
    boolean fromFootprint = false;//足迹里面的like

    public TikTokAdapter(Context context, List<GameInfo.GameListBean> videos, boolean fromFootprint) {
        this.videos = videos;
        this.context = context;
        this.fromFootprint = fromFootprint;
    }

    /**
     * A count of 0 or less gives "0", and below 10000 the plain number. Larger counts are divided
     * by 10000, rounded half-up to one decimal and given a "w" suffix, e.g. 12345 gives 1.2345,
     * rounded to "1.2w", 15000 gives "1.5w", and 99999 gives 9.9999, rounded to "10.0w".
     */
    private String toNumber(int number) {
        if (number <= 0) {
            return "0";
        } else if (number < 10000) {
            return number + "";
        } else {
            return new BigDecimal(number / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "w";
        }
    }

    /**
     * Appends to the shared list and rebinds every row.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        videos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    // 自定义点击接口
    public interface setOnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Sets the flag and rebinds all rows. The bind that sends the like makes no login check of its
     * own.
     */
    public void setlike() {
        this.likePending = true;
        notifyDataSetChanged();
    }

    /**
     * Spaces around the number are trimmed first, e.g. " 42 " gives 42. A null value (its
     * NullPointerException is caught) or non-numeric text gives 0.
     */
    private int parseCount(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int mPosition) {
        Log.d(TAG, "onBindViewHolder: " + mPosition);
        final GameInfo.GameListBean game = videos.get(mPosition);
        // When setlike() has set the flag, the next bind also sends a like request for the first
        // row it binds, unless that video is liked already (the request would take the like
        // back), then binds that row as usual. The flag is cleared before the request completes.
        if (likePending) {
            if (!game.isVideoIsLiked())
            DataRequestUtil.getInstance(context).likeVideo(game.getMaiyou_gameid(), new CommonCallBack() {
                @Override
                public void getCallBack() {
                    String videoLikeNum = game.getVideoLikeNum();
                    holder.likeButton.showAnim();
                    holder.likeButton.setChecked(true);
                    // The count comes from the bean's raw string; a null or non-numeric
                    // getVideoLikeNum() counts as 0. The bean keeps what is shown.
                    holder.likeCount.setText(String.valueOf(parseCount(videoLikeNum) + 1));
                    game.setVideoIsLiked(true);
                    game.setVideoLikeNum(holder.likeCount.getText().toString());
                }
            });
            likePending = false;
        }


        ImageLoaderUtils.displayCornersnos(context, holder.thumb, game.getVideo_img_url());
        ImageLoaderUtils.displayCorners(context, holder.iv_game_img, game.getGame_image().getThumb(), R.color.black);
        // Saved so onViewDetachedFromWindow can find this row's video. It holds the position from
        // the last bind only.
        holder.mPosition = mPosition;
        // Hands the video URL and the position to PreloadManager. The matching removal by URL
        // happens in onViewDetachedFromWindow.
        PreloadManager.getInstance(holder.itemView.getContext())
                .addPreloadTask(game.getVideo_url(), mPosition);

        // Counts go through toNumber, and an empty or "0" string shows "0". A non-numeric string
        // throws NumberFormatException, which the empty catch swallows, so that label and any
        // after it are skipped here.
        try {
            String discuss = game.getGame_comment_num();
            String share = game.getVideoShareNum();
            String like = game.getVideoLikeNum();
            if (StringUtil.isEmpty(discuss) || "0".equals(discuss)) {
                holder.commentCount.setText("0");
            } else {
                holder.commentCount.setText(toNumber(Integer.parseInt(discuss)));
            }
            if (StringUtil.isEmpty(share) || "0".equals(share)) {
                holder.shareCount.setText("0");
            } else {
                holder.shareCount.setText(toNumber(Integer.parseInt(share)));
            }
            if (StringUtil.isEmpty(like) || "0".equals(like)) {
                holder.likeCount.setText("0");
            } else {
                holder.likeCount.setText(toNumber(Integer.parseInt(like)));
            }
        } catch (Exception e) {

        }

        if (!StringUtil.isEmpty(game.getLabel())) {
            holder.label_text.setText(game.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }
        // The chip container is shown on every row, even when the steps below leave it empty.
        holder.welfare_parent.setVisibility(View.VISIBLE);

        // Builds "<category>  · <size>", with two spaces before the dot because the category
        // already ends in one. A null category prints as "null", and a null size object leaves the
        // text after the dot empty.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(game.getGame_classify_type() + " ").append(" · ")
                .append(game.getGama_size() != null ? game.getGama_size().getAndroid_size() : "");
        holder.tv_game_js.setText(stringBuffer.toString());

        String game_desc = game.getGame_desc();

        // The description is split on a literal '+'. Two or more parts become separate coloured
        // chips; a single non-empty part becomes one chip on a tinted background. A null game_desc
        // gives no chips.
        String[] welfares = (game_desc == null ? "" : game_desc).split("\\+");
        // Trailing empty parts are dropped by split. So "A+B+C+D" gives four chips coloured
        // color_ff5, color_ffa, color_00a and color_10, and "+A" gives an empty first chip and
        // then "A". "A+" splits to one part and so takes the single-chip branch, which shows the
        // whole "A+".
        if (welfares != null && welfares.length > 1) {
            // Holders are reused across rows, so the chips from the previous bind are removed
            // before new ones are added.
            holder.welfare_parent.removeAllViews();
            for (int i = 0, max = welfares.length; i < max; i++) {
                TextView textview = new TextView(context);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textview.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                llp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                textview.setLayoutParams(llp);
                textview.setSingleLine(true);
                // The size is 12 dp converted to pixels and passed as a raw pixel value.
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textview.setText(welfares[i]);
                if (i == 0) {
                    textview.setTextColor(context.getResources().getColor(R.color.color_ff5));
                } else if (i == 1) {
                    textview.setTextColor(context.getResources().getColor(R.color.color_ffa));
                } else if (i == 2) {
                    textview.setTextColor(context.getResources().getColor(R.color.color_00a));
                } else {
                    textview.setTextColor(context.getResources().getColor(R.color.color_10));
                }
                holder.welfare_parent.addView(textview);
            }
        } else if (!StringUtil.isEmpty(game_desc)) {
            TextView textview = new TextView(context);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textview.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
            textview.setLayoutParams(llp);
            textview.setSingleLine(true);
            textview.setBackgroundResource(R.drawable.text_yuan_lv);

            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
            textview.setText(game_desc);
            textview.setBackgroundResource(R.drawable.text_yuan_lv);
            // An alpha of 40 out of 255 keeps the background faint behind the text.
            textview.getBackground().setAlpha(40);
            // The single-chip branch clears old chips itself; an empty game_desc clears them below.
            holder.welfare_parent.removeAllViews();
            holder.welfare_parent.addView(textview);
        } else {
            holder.welfare_parent.removeAllViews();
        }

        // Like the use above, a null getGama_size() shows an empty text.
        holder.downloadCount.setText(game.getGama_size() != null ? game.getGama_size().getAndroid_size() : "");


        // Comment area taps go to the listener set through setOnItemClickLitener, with no row or
        // position passed.
        holder.commentLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnItemClickListener.onItemClick();
            }
        });


        // init(context) runs on every bind, including rebinds of a reused holder.
        ShineButton likeButton = holder.likeButton;
        if (likeButton != null) {
            likeButton.init(context);
        }

        // The button takes the bean's liked flag on every bind, so a reused holder does not keep
        // the previous row's state.
        if (game.isVideoIsLiked()) {
            holder.likeButton.setChecked(true);
        } else {
            holder.likeButton.setChecked(false);
        }

        holder.gameName.setText(game.getGame_name());
        holder.likeCount.setText(game.getVideoLikeNum());
        holder.commentCount.setText(game.getGame_comment_num());
        holder.shareCount.setText(game.getVideoShareNum());

        //点赞
        holder.likeButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Without login the tap opens the login screen through LoginActivity.startAction
                // and sends no request.
                if (DataUtil.isLogin(context)) {
                    try {
                        DataRequestUtil.getInstance(context).likeVideo(game.getMaiyou_gameid(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                String videoLikeNum = game.getVideoLikeNum();
                                // The branch uses the bean's liked flag together with the button's
                                // current state. The count shown is the bean's count or that count
                                // plus or minus one, and the bean then keeps what is shown.
                                if (game.isVideoIsLiked()) {
                                    //已经点过赞
                                    if (holder.likeButton.isChecked()) {
                                        // Worked case: bean liked with count "10" and button
                                        // checked. The tap unchecks the button and shows 9, and
                                        // the bean becomes unliked with "9". A second tap (bean
                                        // unliked, button unchecked) checks the button and shows
                                        // 10 again.
                                        holder.likeButton.setCancel();
                                        holder.likeButton.setChecked(false);
                                        holder.likeCount.setText(String.valueOf(Integer.parseInt(videoLikeNum) - 1));
                                    } else {
                                        holder.likeButton.showAnim();
                                        holder.likeButton.setChecked(true);
                                        holder.likeCount.setText(videoLikeNum);
                                    }
                                } else {
                                    if (holder.likeButton.isChecked()) {
                                        holder.likeButton.setCancel();
                                        holder.likeButton.setChecked(false);
                                        holder.likeCount.setText(videoLikeNum);
                                    } else {
                                        holder.likeButton.showAnim();
                                        holder.likeButton.setChecked(true);
                                        holder.likeCount.setText(String.valueOf(Integer.parseInt(videoLikeNum) + 1));
                                    }
                                }
                                game.setVideoIsLiked(holder.likeButton.isChecked());
                                game.setVideoLikeNum(holder.likeCount.getText().toString());
                                // Posted only after the bean holds the new liked flag and count.
                                if (fromFootprint) {
                                    EventBus.getDefault().post("zujiLike");
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    LoginActivity.startAction(context);
                }
            }
        });


        // Opens the detail screen for this game, with no login check.
        holder.gameLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(context, game.getGame_id(), game.getGame_name());
            }
        });

        holder.ll_fenxaing.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (DataUtil.isLogin(context)) {

                    // The count label goes up as soon as the page is launched, whether or not
                    // anything is then shared.
                    WebViewActivity.startAction(context, 2);
                    // The shown share text is parsed back into a number. A value that does not
                    // parse, such as an empty one, counts as 0. Only the label is incremented; the
                    // bean is not.
                    int shareNum = parseCount(holder.shareCount.getText().toString()) + 1;
                    holder.shareCount.setText("" + shareNum);

                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Inflates with the parent's context, while the rest of the adapter uses the constructor's
     * context. viewType is ignored.
     */
    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(item);
    }

    /**
     * Uses the position saved at bind time to find the video whose preload task was added in
     * onBindViewHolder, and removes that task by URL when the row leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        GameInfo.GameListBean gameInfo = videos.get(holder.mPosition);
        PreloadManager.getInstance(holder.itemView.getContext())
                .removePreloadTask(gameInfo.getVideo_url());
    }

    /**
     * Looks up all row views once. The thumbnail is found inside the video view rather than the
     * whole row, and the holder is stored as the item view's tag so code holding only the view can
     * get it back.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {

        /**
         * Written by onBindViewHolder and read by onViewDetachedFromWindow.
         */
        public int mPosition;
        public VideoTikTokView mTikTokView;
        private ImageView thumb;
        public FrameLayout mPlayerContainer;
        LinearLayout commentLayout;  //评论布局
        LinearLayout gameLayout;  // 游戏布局
        ShineButton likeButton;
        TextView likeCount;
        TextView commentCount;
        TextView shareCount;
        private ImageView iv_game_img;
        TextView gameName;
        public TextView tv_game_js;  //游戏介绍
        public TextView tv_game_nr;
        TextView downloadCount;
        public LinearLayout welfare_parent;
        public LinearLayout ll_fenxaing;
        public TextView label_text;

        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb = mTikTokView.findViewById(R.id.thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            gameLayout = itemView.findViewById(R.id.ll_game);
            likeButton = itemView.findViewById(R.id.po_image0);
            likeCount = itemView.findViewById(R.id.tv_dianzanshu);
            commentCount = itemView.findViewById(R.id.tv_pinlun);
            shareCount = itemView.findViewById(R.id.tv_fenxaingnum);
            iv_game_img = itemView.findViewById(R.id.iv_game_img);
            gameName = itemView.findViewById(R.id.tv_game_name);
            tv_game_js = itemView.findViewById(R.id.tv_game_js);
            tv_game_nr = itemView.findViewById(R.id.tv_game_nr);

            downloadCount = itemView.findViewById(R.id.tv_xiazainum);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            ll_fenxaing = itemView.findViewById(R.id.ll_fenxaing);
            label_text = itemView.findViewById(R.id.label_text);
            itemView.setTag(this);
        }


    }
}
