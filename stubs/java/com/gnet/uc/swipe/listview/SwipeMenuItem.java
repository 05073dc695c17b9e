// Stand-in for SwipeMenuListView's SwipeMenuItem (com.gnet.uc.swipe.listview), written from this app's calls.
package com.gnet.uc.swipe.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a row's swipe menu. Width and height are in pixels; -1 is match_parent. */
public class SwipeMenuItem {

    String title;
    int titleColor;
    int titleSize;
    Drawable background;
    int width;
    int height = -1;

    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** In sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
