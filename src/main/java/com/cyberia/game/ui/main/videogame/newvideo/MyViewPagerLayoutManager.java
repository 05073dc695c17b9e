/*
 * Passes context and orientation unchanged to ViewPagerLayoutManager, adding nothing of its own.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;

/**
 * The page-by-page layout manager of the home page's card rows.
 */
public class MyViewPagerLayoutManager extends ViewPagerLayoutManager {

    public MyViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation);
    }
}
