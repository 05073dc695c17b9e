/*
 * A text view whose paint always draws in synthetic bold.
 */
package com.cyberia.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for titles: drawn in bold.
 */
public class TitleTextView extends AppCompatTextView {

    public TitleTextView(Context context) {
        this(context, null);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fake bold thickens strokes at draw time, so it works even with a font that has no bold
        // face.
        getPaint().setFakeBoldText(true);
    }
}
