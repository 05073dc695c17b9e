/*
 * A player control component that is only a cover image over the video: it inflates
 * layout_tiktok_views into itself, keeps the thumb view and reacts to play-state changes by hiding
 * the thumb when playing and showing it when idle, leaving every other callback empty.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.game.R;

/**
 * Cover of an inline list video: the thumb shows until the video plays and again once it stops.
 */
public class VideoTikTokViews extends FrameLayout implements IControlComponent {
    private ImageView thumb;

    public VideoTikTokViews(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true puts the layout's views under this FrameLayout itself,
        // which is why findViewById on the next line can find the thumb.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_views, this, true);
        thumb = findViewById(R.id.thumb);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                break;
            // Any other state leaves the thumb as it was, so a video that pauses after playing
            // keeps the thumb hidden and its own frame visible.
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
}
