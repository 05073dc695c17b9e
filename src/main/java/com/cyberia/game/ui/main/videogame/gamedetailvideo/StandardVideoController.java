/*
 * Adds a loading spinner and touch gestures to the base video controller. Every touch goes through
 * a GestureDetector. A single tap toggles the controls and a double tap toggles play. A mostly
 * horizontal drag previews a new position and seeks to it when the finger lifts. The play state
 * kept from onPlayStateChanged gates every gesture, and the GestureView components in the base's
 * component map get start, change and stop calls during a slide.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Controller of the detail and list players: a loading indicator, tap to show or hide the
 * components, double tap to pause or play, and a horizontal slide to seek.
 */
public class StandardVideoController extends BaseVideoController {
    private ProgressBar mLoading;
    private GestureDetector mGestureDetector;
    /**
     * The last state passed to onPlayStateChanged; isInPlaybackState reads it.
     */
    private int mCurPlayState;
    private boolean mGestureEnabled = true;
    private boolean mCanChangePosition = true;
    /**
     * False by default, so sliding works only in full screen unless the owner turns this on.
     */
    private boolean mEnableInNormal;
    /**
     * Set on each down, so the first scroll of a gesture decides whether that gesture seeks.
     */
    private boolean mFirstScroll;
    /**
     * True while a horizontal slide is in progress; onTouchEvent seeks and clears it when the
     * finger lifts.
     */
    private boolean mChangePosition;
    /**
     * Latest position worked out during a slide, applied once on release.
     */
    private int mSeekPosition;

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLoading = findViewById(R.id.loading);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture, so the detector goes on to report scrolls and
                // taps for it.
                mFirstScroll = true;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps on the cover before playback are ignored here, leaving them to the
                // components.
                if (isInPlaybackState()) {
                    mControlWrapper.toggleShowState();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isLocked() && isInPlaybackState()) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scrolls are ignored if the detector has no down event, if gestures or seeking
                // are off, or if the controls are locked. They are also ignored when not in a
                // playback state, or outside full screen unless enabled there.
                if (e1 == null || !mGestureEnabled || !mCanChangePosition || isLocked() || !isInPlaybackState()
                        || (!mEnableInNormal && !mControlWrapper.isFullScreen())) {
                    return false;
                }
                // The direction is chosen once per gesture. A first move of dx 12, dy 5 counts as
                // horizontal, and the whole gesture then seeks even if it turns vertical. Starting
                // a slide hides the controls and tells each GestureView.
                if (mFirstScroll) {
                    mChangePosition = Math.abs(distanceX) >= Math.abs(distanceY);
                    mFirstScroll = false;
                    if (mChangePosition) {
                        hide();
                        for (IControlComponent component : mControlComponents.keySet()) {
                            if (component instanceof GestureView) {
                                ((GestureView) component).onStartSlide();
                            }
                        }
                    }
                }
                if (mChangePosition) {
                    // The offset is measured from where the finger went down, not from the last
                    // event, so each call recomputes the full preview.
                    slideToChangePosition(e2.getX() - e1.getX());
                }
                return mChangePosition;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_standard_controller;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        mGestureEnabled = gestureEnabled;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    public void setEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
    }

    /**
     * A slide across the whole width moves two minutes.
     */
    private void slideToChangePosition(float deltaX) {
        // Before the view is measured the width is 0; returning early avoids dividing by it.
        int width = getMeasuredWidth();
        if (width == 0) {
            return;
        }
        int duration = (int) mControlWrapper.getDuration();
        int currentPosition = (int) mControlWrapper.getCurrentPosition();
        // A full-width drag is worth 120000 ms. On a 1080 px view, a drag of 540 px from position
        // 30000 gives 0.5 * 120000 + 30000 = 90000.
        int position = (int) (deltaX / width * 120000 + currentPosition);
        // Clamped to the video: dragging left past the start gives 0, and past the end gives the
        // duration.
        position = Math.max(0, Math.min(position, duration));
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof GestureView) {
                ((GestureView) component).onPositionChange(position, currentPosition, duration);
            }
        }
        // The position is only stored here; the actual seek waits for the finger to lift.
        mSeekPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Cancel is handled like up, so an interrupted slide still seeks to the last previewed
        // position and the GestureView components are always told it stopped.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mChangePosition) {
            mControlWrapper.seekTo(mSeekPosition);
            mChangePosition = false;
            for (IControlComponent component : mControlComponents.keySet()) {
                if (component instanceof GestureView) {
                    ((GestureView) component).onStopSlide();
                }
            }
        }
        // Events the detector leaves unhandled go on to the base class's touch handling.
        return handled || super.onTouchEvent(event);
    }

    private boolean isInPlaybackState() {
        // False before attach and in the listed states, which are the ones without a running or
        // paused video to act on.
        return mControlWrapper != null
                && mCurPlayState != VideoView.STATE_ERROR
                && mCurPlayState != VideoView.STATE_IDLE
                && mCurPlayState != VideoView.STATE_PREPARING
                && mCurPlayState != VideoView.STATE_PREPARED
                && mCurPlayState != VideoView.STATE_START_ABORT
                && mCurPlayState != VideoView.STATE_PLAYBACK_COMPLETED;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The base class handles the state first, then the state is stored for the gesture checks.
        // The spinner shows only while preparing or buffering.
        super.onPlayStateChanged(playState);
        mCurPlayState = playState;
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                mLoading.setVisibility(View.VISIBLE);
                break;
            default:
                mLoading.setVisibility(View.GONE);
                break;
        }
    }
}
