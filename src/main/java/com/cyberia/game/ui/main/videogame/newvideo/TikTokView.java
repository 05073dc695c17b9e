/*
 * Overlay drawn over a video that turns taps into playback commands and swaps a thumbnail, a
 * loading spinner and a play button as play states arrive. The player hands over its
 * ControlWrapper through attach and pushes states through onPlayStateChanged. The tap handler and
 * the play button both act through that wrapper, so attach must run before either fires.
 * onTouchEvent turns a still press into performClick, the click listener counts taps, and a
 * delayed runnable on the shared handler decides between a single and a double tap.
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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;

import de.greenrobot.event.EventBus;

/**
 * 触摸控制播放
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    /**
     * Milliseconds to wait after a tap before deciding how many taps happened; it is static, so
     * every instance shares the same window.
     */
    private static int timeout=400;
    private ControlWrapper mControlWrapper;
    private ImageView thumb;
    private  ImageView mPlayBtn;
    private int mStartX, mStartY;
    private int mScaledTouchSlop;
    private ProgressBar mLoading;
    /**
     * Taps seen in the current window; the click listener increments it and only the delayed
     * runnable resets it to 0.
     */
    private int clickCount=0;
    /**
     * Built with the no-argument Handler in the constructor, so it posts to the looper of the
     * thread that creates the view, normally the main thread.
     */
    private Handler handler;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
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
                                // Worked case: taps at 0 ms and 150 ms post runnables due at 400
                                // ms and 550 ms. The first one runs with clickCount 2, posts the
                                // event, then removes the second runnable and resets the count, so
                                // one double tap yields one event and never also toggles playback.
                                // Three quick taps give the same event.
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
        // Pixel distance a finger may drift between down and up and still count as a tap;
        // onTouchEvent compares each axis against it.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mPlayBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The mobile-network flag lives on the VideoViewManager singleton rather than on
                // this view, and is set before playback starts through the wrapper.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // The tap runnable and the play button both call through this wrapper.
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                // bringToFront raises this overlay above its siblings in the parent, so the
                // thumbnail covers the video while idle.
                bringToFront();
                mLoading.setVisibility(View.GONE);
                thumb.setVisibility(VISIBLE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                break;
            // Paused leaves the loading spinner as it was and shows the play button.
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                // STATE_PLAYBACK_COMPLETED hides the whole view, and this branch is where it becomes visible again.
                setVisibility(VISIBLE);
                bringToFront();
                mPlayBtn.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            // Only a toast is shown; the thumbnail, spinner and button keep their current
            // visibility.
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                Toast.makeText(getContext(), "出了点小问题，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            // Shows the thumbnail and the play button again and stops the spinner; the button's
            // handler sets the mobile-network flag and starts playback.
            case VideoView.STATE_START_ABORT:
                mPlayBtn.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                thumb.setVisibility(VISIBLE);
                break;
            default:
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
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this view. Since
        // super.onTouchEvent is never called, the click listener runs only through the
        // performClick below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                return true;
            // Example with a slop of 16 px: down at (100, 200) and up at (110, 205) moves 10 and
            // 5, both under 16, so it is a tap; up at (100, 240) moves 40 vertically and counts as
            // a swipe.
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
