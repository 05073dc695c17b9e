// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), written from this app's calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Built on the platform RatingBar, unlike the library's ScaleRatingBar, which lays out its own
 * star views.
 */
public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
