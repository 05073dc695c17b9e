/*
 * Shows the back button and title at the top of the player, only while in full screen. Visibility
 * follows three inputs. Player-state changes show it on entering full screen if the controls are
 * showing, and hide it otherwise. Control show/hide events are applied only in full screen. Play
 * states without a playing video hide it. The back button leaves full screen through the attached
 * ControlWrapper.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Top bar of the full-screen player: a back button that leaves full screen, and the title. It
 * shows and hides with the other controls, and only in full screen.
 */
public class TitleView extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;
    private TextView mTitle;

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden; it appears only when a full-screen event or a show event arrives.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_title_view, this, true);
        mTitle = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full screen is left through the Activity found by walking the context's
                // wrappers.
                if (mControlWrapper.isFullScreen()) {
                    mControlWrapper.toggleFullScreen(VodControlView.scanForActivity(getContext()));
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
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
        // Outside full screen, show requests are ignored, so the bar stays hidden over the small
        // player.
        if (!mControlWrapper.isFullScreen()) {
            return;
        }
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // These states have no playing video, so the bar hides. Playing, paused and buffering
        // states leave its visibility as it is.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // On entering full screen the bar appears only if the other controls are showing. Any
        // other player state hides it.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            if (mControlWrapper.isShowing()) {
                setVisibility(VISIBLE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
