package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyberia.game.R;

/**
 * A TextView that shows long text cut to a few lines ending in an expand hint; tapping the hint
 * shows the whole text with a collapse hint, and tapping that cuts it again.
 *
 * A tap on a hint clears the click-hint flag, so the view's own click listener can tell that tap
 * apart (getIsClickHint() is false) and set the flag back with setClickHint(true).
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;
    private static final String ELLIPSIS = "\u2026";

    private CharSequence fullText;
    private BufferType bufferType;
    private boolean expanded;
    private boolean isClickHint = true;
    /**
     * Where the hint starts in the shown text; -1 while the text shows whole without a hint.
     */
    private int hintStart = -1;
    /**
     * The text width the shown text was fitted to; 0 when it needs fitting again.
     */
    private int fittedWidth;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        expanded = false;
        hintStart = -1;
        fittedWidth = 0;
        super.setText(text, type);
    }

    public boolean getIsClickHint() {
        return isClickHint;
    }

    public void setClickHint(boolean clickHint) {
        isClickHint = clickHint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (fullText == null || width <= 0 || width == fittedWidth) {
            return;
        }
        fittedWidth = width;
        CharSequence shown = fit(width);
        if (shown != null) {
            super.setText(shown, BufferType.SPANNABLE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The text to show at this width with its hint, or null when the whole text fits.
     */
    private CharSequence fit(int width) {
        Layout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            hintStart = -1;
            return null;
        }
        SpannableStringBuilder builder;
        String hint;
        if (expanded) {
            hint = getContext().getString(R.string.expandable_text_collapse);
            builder = new SpannableStringBuilder(fullText).append(" ");
        } else {
            hint = getContext().getString(R.string.expandable_text_expand);
            int lineStart = layout.getLineStart(COLLAPSED_LINES - 1);
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            float hintWidth = getPaint().measureText(ELLIPSIS + hint);
            while (end > lineStart && (fullText.charAt(end - 1) == '\n'
                    || getPaint().measureText(fullText, lineStart, end) + hintWidth > width)) {
                end--;
            }
            builder = new SpannableStringBuilder(fullText.subSequence(0, end)).append(ELLIPSIS);
        }
        hintStart = builder.length();
        builder.append(hint);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF802F")), hintStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (hintStart < 0) {
            return handled;
        }
        if (event.getAction() == MotionEvent.ACTION_UP
                && getOffsetForPosition(event.getX(), event.getY()) >= hintStart) {
            boolean expand = !expanded;
            CharSequence text = fullText;
            setText(text, bufferType);
            expanded = expand;
            isClickHint = false;
        }
        return true;
    }
}
