/*
 * Supplies the vertical pager with existing views. A view is added to the container when its page
 * is needed and removed when the page is dropped, and the view also serves as the page key.
 * setmViews swaps the list; the pager learns of the change only through notifyDataSetChanged.
 */
package com.cyberia.game.ui.main.videogame;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the vertical video pager: one ready-made view per video.
 */
public class DouYinAdapter extends PagerAdapter {
    private List<View> mViews;

    public DouYinAdapter(List<View> views) {
        mViews = views;
    }

    /**
     * Does not notify the pager, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setmViews(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The views are made anew when more videos come, so every page is laid again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
