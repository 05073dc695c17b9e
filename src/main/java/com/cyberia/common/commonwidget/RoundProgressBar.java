/*
 * Draws a grey full circle, an orange arc for the progress starting at the top and running
 * clockwise, and the percentage text centred inside. setProgress clamps the value and requests a
 * redraw. onDraw works out every size from the current view size on each pass.
 */
package com.cyberia.common.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped progress bar (0 to 100) with the percentage written in the middle.
 */
public class RoundProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts three density-independent pixels to pixels.
        ringWidth = 3 * getResources().getDisplayMetrics().density;
    }

    public void setProgress(int progress) {
        // Clamped to 0 through 100: 150 becomes 100 and −5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by half the stroke because a stroke straddles its path; a 100 px square view with
        // a 6 px ring gives a radius of 47.
        float radius = Math.min(cx, cy) - ringWidth / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(Color.parseColor("#FF7F00"));
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // −90 degrees is twelve o'clock, and 25 percent sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius * 0.6f);
        String text = progress + "%";
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to centre the glyphs vertically.
        canvas.drawText(text, cx - paint.measureText(text) / 2, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
