/*
 * A HorizontalScrollView that takes over a touch gesture only when the drag is more horizontal
 * than vertical, leaving mostly vertical drags to its children. Every constructor creates the
 * gesture detector and turns off edge fading. onInterceptTouchEvent combines the parent class's
 * own decision with the detector's verdict on each event.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    private GestureDetector mGestureDetector;

    public CustomHorizontalScrollView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The non-short-circuit & passes every event to the detector even when super returns
        // false, so it tracks the whole gesture. A down event is never intercepted, because
        // SimpleOnGestureListener.onDown returns false.
        return super.onInterceptTouchEvent(ev) & mGestureDetector.onTouchEvent(ev);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returns true when the horizontal step is larger. For example, distanceX 12 and
            // distanceY 5 gives true, 4 and 9 gives false, and equal distances give false.
            return (Math.abs(distanceY) < Math.abs(distanceX));
        }
    }
}
