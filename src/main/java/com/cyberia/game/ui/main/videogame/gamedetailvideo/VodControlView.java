/*
 * Draws and runs the bottom control bar of an on-demand video. The controller calls attach, then
 * feeds it play states, player states, show/hide events and setProgress ticks. Taps and seek-bar
 * drags go back through the ControlWrapper. While the user drags the seek bar, setProgress stops
 * updating the bar, and the controller's progress updates and auto-hide are paused until the seek
 * is applied.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

/**
 * Bottom bar of an on-demand video: play/pause, position, seek bar, length, volume and full
 * screen. The volume button is kept in a static field and its taps go to the listener set with
 * setOnItemClickLitener.
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Static: it holds the volume button of the most recently constructed bar, and the PREPARED
     * case updates its icon.
     */
    public static ImageView iv_yinliang;
    private ControlWrapper mControlWrapper;
    private ImageView mPlayButton;
    private ImageView mFullScreen;
    private TextView mCurrTime;
    private TextView mTotalTime;
    private SeekBar mSeekBar;
    /**
     * True between start and stop of a seek-bar drag; setProgress skips its updates meanwhile so
     * the thumb is not pulled back under the finger.
     */
    private boolean mIsDragging;
    private setOnItemClickListener mOnItemClickListener;

    public interface setOnItemClickListener {
        void onItemClick(ImageView view);
    }

    public void setOnItemClickLitener(setOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_vod_control_view, this, true);
        mPlayButton = findViewById(R.id.iv_play);
        mFullScreen = findViewById(R.id.fullscreen);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mSeekBar = findViewById(R.id.seekBar);
        // Each new bar replaces the static reference with its own volume button.
        iv_yinliang = findViewById(R.id.iv_yinliang);
        mPlayButton.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        iv_yinliang.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play) {
            mControlWrapper.togglePlay();
        } else if (id == R.id.fullscreen) {
            mControlWrapper.toggleFullScreen(scanForActivity(getContext()));
        } else if (id == R.id.iv_yinliang) {
            // Volume taps do nothing until a listener is set with setOnItemClickLitener; the
            // listener receives the tapped ImageView.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick((ImageView) v);
            }
        }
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
        // Follows the controller's show/hide directly, in every player state.
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Idle and completed also reset both progress layers, so a replay starts from an empty
        // bar.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mSeekBar.setProgress(0);
                mSeekBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARED:
                // The volume icon is set from the player's mute state once the video is prepared.
                iv_yinliang.setImageResource(mControlWrapper.isMute() ? R.drawable.dkplayer_ic_action_volume_off : R.drawable.dkplayer_ic_action_volume_up);
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton.setSelected(true);
                // Entering playing starts the controller's progress ticks that drive setProgress.
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // During buffering the button follows whether the player reports itself as
                // playing.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        // While the user drags the seek bar, ticks are dropped so they do not overwrite the user's
        // position.
        if (mIsDragging) {
            return;
        }
        if (duration > 0) {
            mSeekBar.setEnabled(true);
            // The seek bar maps position onto its own max. With a max of 1000, position 30000 of
            // 120000 gives 250. Multiplying by 1.0 makes the division floating point, so it does
            // not truncate to 0. A duration of 0 or less disables the bar instead.
            mSeekBar.setProgress((int) (position * 1.0 / duration * mSeekBar.getMax()));
        } else {
            mSeekBar.setEnabled(false);
        }
        // The buffered percentage is multiplied before dividing by 100 so integer division does
        // not lose it. At 40% and a max of 1000: 40 * 1000 / 100 = 400.
        mSeekBar.setSecondaryProgress(mControlWrapper.getBufferedPercentage() * mSeekBar.getMax() / 100);
        mTotalTime.setText(stringForTime(duration));
        mCurrTime.setText(stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags change the time text here; the same progress-to-time mapping is used
            // for the seek on release.
            mCurrTime.setText(stringForTime((int) (mControlWrapper.getDuration() * progress / mSeekBar.getMax())));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress ticks and auto-hide are stopped for the drag, so the bar neither jumps nor
        // fades out under the finger.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens before the drag flag clears and ticks restart, so the next tick reports
        // the new position. Progress 500 of max 1000 on a 120000 ms video seeks to 60000.
        mControlWrapper.seekTo(mControlWrapper.getDuration() * seekBar.getProgress() / mSeekBar.getMax());
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    /**
     * Milliseconds as m:ss, or h:mm:ss from one hour on.
     */
    static String stringForTime(int timeMs) {
        // Whole seconds only: 3725000 ms gives 3725 s, which is 1 h 2 min 5 s, shown as 1:02:05.
        // 65000 ms gives 01:05, since the hour field appears only from one hour up.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    static Activity scanForActivity(Context context) {
        // Unwraps ContextWrapper layers until it reaches an Activity; a context that is no
        // wrapper, or a chain with no Activity, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
