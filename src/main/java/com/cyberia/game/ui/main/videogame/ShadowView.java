/*
 * Draws a shadow gradient across the view's whole measured area, from half-transparent black at
 * the bottom edge to fully transparent at the top.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {
    private Drawable mDrawable;

    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable == null) {
            // The gradient is built once, on the first draw, and reused; with BOTTOM_TOP the first
            // colour sits at the bottom edge.
            mDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0x80000000, 0x40000000, 0x00000000});
        }
        // Bounds are set again on every draw, so the shadow keeps filling the view after its size
        // changes.
        mDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mDrawable.draw(canvas);
    }
}
