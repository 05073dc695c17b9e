/*
 * Serves pages that already exist as views. Creating a page adds that view from the list to the
 * pager's container and returns the view itself as the page key, and destroying a page removes the
 * view again. Because the key is the view, isViewFromObject is a plain identity check.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over ready-made page views, one page per view in list order.
 */
public class ViewPageAdapter extends PagerAdapter {
    private List<View> viewList;

    public ViewPageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view can have only one parent, so destroyItem must have removed it before it is added
        // here again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
