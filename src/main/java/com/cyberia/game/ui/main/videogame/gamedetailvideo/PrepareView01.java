/*
 * Makes the cover inert, so a tap on any part of it reaches the click listener set on the view
 * itself.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The cover of a list row: like PrepareView, but a tap anywhere on it, the start icon included,
 * goes to the listener that the row sets on the whole view.
 */
public class PrepareView01 extends PrepareView {

    public PrepareView01(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView01(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView01(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In Android, setOnClickListener makes a view clickable even when given null. The
        // setClickable(false) after it is what lets the start icon's taps fall through to this
        // view.
        mStartPlay.setOnClickListener(null);
        mStartPlay.setClickable(false);
    }
}
