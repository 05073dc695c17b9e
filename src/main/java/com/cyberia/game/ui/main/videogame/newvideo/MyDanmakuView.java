/*
 * Overlays danmaku on a video and ties them to the player's play state as a controller component.
 * The constructor sets up the danmaku context: one scrolling right-to-left type, limited to five
 * lines, sped up and enlarged by 1.2. It also sets up a parser with no danmaku of its own.
 * Preparing the video prepares this view, and the prepared callback starts it. Pause, resume,
 * completion and idle pause, resume, clear or release it in turn. addDanmaku puts text on screen
 * at runtime.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Danmaku layer of a player: added to the player's controller, it starts, pauses, resumes and
 * clears its danmaku with the video.
 */
public class MyDanmakuView extends DanmakuView implements IControlComponent {
    private final DanmakuContext mContext;
    private final BaseDanmakuParser mParser;

    public MyDanmakuView(@NonNull Context context) {
        this(context, null);
    }

    public MyDanmakuView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only right-to-left scrolling danmaku are limited, to 5 lines at once.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);
        mContext = DanmakuContext.create();
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair);
        // The parser returns an empty set, so the only danmaku shown are the ones added with
        // addDanmaku.
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Drawing starts as soon as prepare completes; the PLAYING case below only resumes
                // a paused view.
                start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        enableDanmakuDrawingCache(true);
    }

    /**
     * The wrapper is not kept, since this view reacts only to the states it is given.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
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
        // Idle releases the view, and preparing prepares it afresh with the same parser and
        // context, so each new video starts empty.
        switch (playState) {
            case VideoView.STATE_IDLE:
                release();
                break;
            case VideoView.STATE_PREPARING:
                prepare(mParser, mContext);
                break;
            case VideoView.STATE_PLAYING:
                // Resume is skipped unless the view is both prepared and paused, so the first
                // PLAYING after preparing leaves starting to the prepared callback.
                if (isPrepared() && isPaused()) {
                    resume();
                }
                break;
            case VideoView.STATE_PAUSED:
                if (isPrepared()) {
                    pause();
                }
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // On completion the danmaku are cleared from the view and from the screen.
                clear();
                clearDanmakusOnScreen();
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

    /**
     * Adds one scrolling danmaku with the text; withBorder frames it (the user's own).
     */
    public void addDanmaku(String text, boolean withBorder) {
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = text;
        danmaku.padding = 5;
        danmaku.priority = 0;
        // Set 500 ms after the view's current time, so the new danmaku enters half a second later.
        // withBorder false still sets a border colour, but a transparent one.
        danmaku.setTime(getCurrentTime() + 500);
        danmaku.textSize = 35;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.GRAY;
        danmaku.borderColor = withBorder ? Color.GREEN : Color.TRANSPARENT;
        addDanmaku(danmaku);
    }
}
