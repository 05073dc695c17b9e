/*
 * Turns a horizontal ViewPager into a vertical one through two steps that work together. Touches
 * reach the pager with x and y swapped, so a vertical drag counts as a horizontal one. A page
 * transformer then shifts each page back across and down so the pages appear stacked. Over-scroll
 * glow is switched off.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages lie one below the other and are swiped up and down.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Swaps the touch's x and y (scaled to the view), so a vertical swipe turns the pages.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Example on a 1080×1920 view: a touch at (0, 1920) becomes (1920/1920·1080, 0/1080·1920)
        // = (1080, 0). Applying the swap again gives back (0, 1920), which is why the intercept
        // path calls it twice.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // the children get the touch as it was
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event is not swapped back here, because the pager itself consumes the swapped touch.
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * Moves each page from its place in the row to its place in the column.
     */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // For example, at position 1 the next page would sit one width to the right; −width
            // cancels that, and +height puts it one screen below.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        }
    }
}
