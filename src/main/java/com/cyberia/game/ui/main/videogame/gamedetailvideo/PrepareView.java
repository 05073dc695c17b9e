/*
 * Draws the cover that a player shows before playback and keeps it in step with the player's play
 * state. The controller calls attach first, then onPlayStateChanged on each state change; the
 * cover switches between three faces: thumb and start button, thumb and loading spinner, or the
 * mobile-network warning. Both buttons act through the attached ControlWrapper. Once playback is
 * under way, the cover hides itself.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

/**
 * Cover shown before playback: the thumb with a start button, the loading indicator while
 * preparing, and the mobile-network warning when the player refuses to start.
 */
public class PrepareView extends FrameLayout implements IControlComponent {
    /**
     * Set by attach. Both click listeners call it, so attach must run before either button can be
     * tapped.
     */
    protected ControlWrapper mControlWrapper;
    protected ImageView mThumb;
    protected ImageView mStartPlay;
    protected ProgressBar mLoading;
    protected FrameLayout mNetWarning;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated as children of this view, which is why the findViewById calls
        // below find its parts.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_prepare_view, this, true);
        mThumb = findViewById(R.id.thumb);
        mStartPlay = findViewById(R.id.start_play);
        mLoading = findViewById(R.id.loading);
        mNetWarning = findViewById(R.id.net_warning_layout);
        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.start();
            }
        });
        // Confirms play over mobile data. It hides the warning and turns the permission on in the
        // shared VideoViewManager instance, not for this player alone. Then it retries the start
        // that was refused.
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetWarning.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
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
        switch (playState) {
            // Idle: the cover with thumb and start button. bringToFront in each visible case keeps
            // the cover above the other components in this frame.
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                mThumb.setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                break;
            // Preparing: the thumb stays as it was, so the still image sits behind the spinner
            // while the start button is hidden.
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                bringToFront();
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            // The player refused to start, which the warning's button answers: only the warning
            // shows, over the thumb.
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(VISIBLE);
                break;
            // Prepared changes nothing, so the cover with its spinner stays until the next state
            // arrives.
            case VideoView.STATE_PREPARED:
                break;
            // Any other state, such as playing or paused, hides the whole cover.
            default:
                setVisibility(GONE);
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
}
