/*
 * Seek overlay driven by the controller's slide gesture. onStartSlide shows it in front of its
 * siblings, onPositionChange updates the text and bar as the finger moves, and onStopSlide hides
 * it. It also hides itself whenever playback goes idle, fails or completes, whatever the slide is
 * doing; other states leave it as it is.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shows the target position while the controller is being slid across to seek.
 */
public class GestureView extends FrameLayout implements IControlComponent {
    /**
     * Stored by attach.
     */
    private ControlWrapper mControlWrapper;
    private TextView mPercent;
    private ProgressBar mProPercent;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden until onStartSlide.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_gesture_view, this, true);
        mPercent = findViewById(R.id.tv_percent);
        mProPercent = findViewById(R.id.pro_percent);
    }

    public void onStartSlide() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void onStopSlide() {
        setVisibility(GONE);
    }

    /**
     * Positions in milliseconds.
     */
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Shows "slide/duration", with both values formatted by VodControlView.stringForTime.
        mPercent.setText(VodControlView.stringForTime(slidePosition) + "/" + VodControlView.stringForTime(duration));
        // The 100L makes the product long. For example, a slide of 30,000,000 ms times 100 would
        // overflow an int. A slide of 90,000 of 300,000 gives 30, and a duration of zero or less
        // gives 0 rather than a division by zero.
        mProPercent.setProgress(duration > 0 ? (int) (slidePosition * 100L / duration) : 0);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Playing, paused and the other states leave visibility to the slide callbacks.
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(GONE);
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
}
