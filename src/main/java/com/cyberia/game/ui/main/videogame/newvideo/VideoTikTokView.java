/*
 * Tap overlay for a video player with the same single- and double-tap handling as TikTokView, but
 * using a different layout that adds a network-warning panel. The player supplies its
 * ControlWrapper through attach and pushes play states to onPlayStateChanged, which switches the
 * thumbnail, play button, spinner and warning panel. onTouchEvent turns a press that stays within
 * the touch slop into performClick. The click listener counts taps, and a 400 ms runnable on the
 * shared handler toggles playback for one tap or posts the DouYinController event for two or more.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.L;
import com.cyberia.game.R;

import de.greenrobot.event.EventBus;

public class VideoTikTokView extends FrameLayout implements IControlComponent {
    private static int timeout=400;
    private ControlWrapper mControlWrapper;
    /**
     * Warning panel; the play button handler and the state branches that touch it all set it to
     * GONE.
     */
    private FrameLayout mNetWarning;
    private ImageView thumb;
    private  ImageView mPlayBtn;
    private int mStartX, mStartY;
    private int mScaledTouchSlop;
    private ProgressBar mLoading;
    /**
     * Count of taps in the current 400 ms window, reset to 0 by the delayed runnable that resolves
     * it.
     */
    private int clickCount=0;
    private Handler handler;
    public VideoTikTokView(@NonNull Context context) {
        this(context, null);
    }

    public VideoTikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controllers, this, true);
        thumb = findViewById(R.id.thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mNetWarning = findViewById(R.id.net_warning_layout);
        mLoading = findViewById(R.id.loading);
        handler=new Handler();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount++;
                // single tap toggles playback, double tap is posted as an event
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If taps come 150 ms apart, the first runnable sees a count of 2, posts
                        // the event and then cancels the second runnable, so a double tap is
                        // handled once and never also toggles playback.
                        if(clickCount==1){
                            mControlWrapper.togglePlay();
                        }else if(clickCount>=2){
                            EventBus.getDefault().post("DouYinController");
                        }
                        handler.removeCallbacksAndMessages(null);
                        clickCount=0;
                    }
                },timeout);
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Looks up the same play_btn view that mPlayBtn holds. Unlike TikTokView, it uses a plain
        // OnClickListener and calls togglePlay instead of start, after hiding the warning panel
        // and setting the mobile-network flag on the VideoViewManager singleton.
        findViewById(R.id.play_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetWarning.setVisibility(View.GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.togglePlay();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Stored for the tap runnable and the play button, which both call through it, so attach
        // must come before either fires.
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States not listed here, including STATE_PLAYBACK_COMPLETED, change nothing. So this view
        // is never hidden by a state change.
        switch (playState) {
            // Idle shows the thumbnail but, unlike TikTokView, neither brings the view to the
            // front nor changes the play button, which keeps whatever visibility it last had.
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(VISIBLE);

                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            // Preparing shows only the spinner and leaves the thumbnail as it was, so the idle
            // thumbnail stays up until STATE_PLAYING hides it.
            case VideoView.STATE_PREPARING:
                mPlayBtn.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            // On error the spinner is hidden and the play button comes back, so playback can be
            // retried through its togglePlay handler.
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                mLoading.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                Toast.makeText(getContext(), "出了点小问题，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case VideoView.STATE_START_ABORT:
                // Only STATE_START_ABORT sets the view visible here. Unlike TikTokView,
                // STATE_PREPARING leaves its visibility unchanged.
                setVisibility(VISIBLE);
                mNetWarning.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                thumb.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // ACTION_DOWN returns true to receive the rest of the gesture. super.onTouchEvent is not
        // called, so clicks reach the listener only through the performClick here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                return true;
            // A release counts as a tap only if both axes moved less than mScaledTouchSlop; with a
            // slop of 16 px, a move of (15, 0) is a tap and (0, 16) is not.
            case MotionEvent.ACTION_UP:
                //在手指抬起的时候检测是否发生了滑动
                if (Math.abs(x - mStartX) < mScaledTouchSlop && Math.abs(y - mStartY) < mScaledTouchSlop) {
                    //没有发生滑动，手动调用performClick()
                    performClick();
                }
                break;
            default:
                break;
        }
        // Returning false for the release and other actions reports them as not consumed.
        return false;
    }
}
