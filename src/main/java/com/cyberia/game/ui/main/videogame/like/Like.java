/*
 * An empty FrameLayout inflatable from XML attributes; it adds no behaviour of its own.
 */
package com.cyberia.game.ui.main.videogame.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Like view of the vertical video pages (the pages keep a field of it).
 */
public class Like extends FrameLayout {

    public Like(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
