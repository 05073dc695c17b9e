/*
 * Draws a ring with an arc over it that starts at the top and sweeps clockwise in proportion to a
 * percentage, with the number and "%" centred inside. setPercentage stores the value and asks for
 * a redraw. onDraw then fits the largest square inside the padding, centres it and draws the ring,
 * the arc and the text from it.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring that fills clockwise from the top to the given percentage, with the percentage written
 * in its middle.
 */
public class CirclePercentView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Not clamped: values outside 0 to 100 are drawn and written as given.
     */
    private int percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Four dp converted to pixels for this screen; the ring and the arc share the width so the
        // arc lies exactly on the ring.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FF802F"));
        textPaint.setColor(Color.parseColor("#FF802F"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
        // Only stores the value; the arc and text change on the next onDraw, which invalidate
        // schedules.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke, which is centred on the oval's edge,
        // stays inside the square.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square in the free axis: with width 200, height 120 and 10 padding on every
        // side, size = min(180, 100) = 100, left = 10 + (180 - 100) / 2 = 50 and top = 10.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(oval, ringPaint);
        // -90 degrees is the top; 360f makes the sweep floating point, so 25 gives 90 degrees and
        // 33 gives 118.8 instead of being truncated.
        canvas.drawArc(oval, -90, 360f * percentage / 100, false, arcPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs:
        // ascent -28 and descent 7 put the baseline 10.5 px below the centre.
        float baseline = oval.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(percentage + "%", oval.centerX(), baseline, textPaint);
    }
}
