/*
 * A heart icon with a liked/unliked state and a short pop animation. setChecked stores the state
 * and swaps the icon. init builds the pop, and it must be called before showAnim. setCancel stops
 * a running pop without changing the state.
 */
package com.cyberia.game.ui.main.videogame.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyberia.game.R;

/**
 * Like button of a video: shows the liked or unliked heart, and pops when a like is made. The
 * caller sets the state (setChecked) once the server has taken the like.
 */
public class ShineButton extends AppCompatImageView {
    private boolean checked;
    private Animation shineAnim;

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts as the empty heart until setChecked says otherwise.
        setImageResource(R.mipmap.zan_kong);
    }

    /**
     * Prepares the pop that showAnim plays.
     */
    public void init(Context context) {
        // Grows to 1.4 times its size around its centre over 150 ms, then plays back once in
        // reverse. The pop lasts 300 ms and ends at normal size.
        shineAnim = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shineAnim.setDuration(150);
        shineAnim.setRepeatCount(1);
        shineAnim.setRepeatMode(Animation.REVERSE);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? R.mipmap.zan_icon : R.mipmap.zan_kong);
    }

    public void showAnim() {
        startAnimation(shineAnim);
    }

    /**
     * Stops the pop, for a like taken back.
     */
    public void setCancel() {
        // Only the animation stops; the checked state and icon are left as they are.
        clearAnimation();
    }
}
