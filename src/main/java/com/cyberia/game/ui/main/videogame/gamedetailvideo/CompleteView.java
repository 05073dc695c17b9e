/*
 * Overlay component for the player's controller. It is hidden from construction, shows itself and
 * comes to the front only when the play state becomes playback completed, and hides on every other
 * state. Its replay button goes through the ControlWrapper stored by attach, so attach must run
 * before the button is used. The remaining callbacks do nothing.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shown when playback has finished; its button plays the video again from the start.
 */
public class CompleteView extends FrameLayout implements IControlComponent {
    /**
     * Set by attach; the replay click needs it.
     */
    private ControlWrapper mControlWrapper;

    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden, so it appears only once completion is reported.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_complete_view, this, true);
        findViewById(R.id.replay_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true, whereas ErrorView passes false, so the position is reset before
                // playing again.
                mControlWrapper.replay(true);
            }
        });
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
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            // Raises this view above its siblings in the parent, so the other components do not
            // cover it.
            bringToFront();
        } else {
            // Every other state, including the playing state after a replay, hides it again.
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
