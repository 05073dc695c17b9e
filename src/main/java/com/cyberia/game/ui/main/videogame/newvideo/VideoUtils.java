/*
 * Detaches a view from whatever ViewGroup holds it, so the same view can then be added to another
 * parent without addView rejecting a child that already has one.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers for moving the one shared player between list items.
 */
public class VideoUtils {

    /**
     * Takes the view out of its parent, so it can be added to another item.
     */
    public static void removeViewFormParent(View v) {
        ViewParent parent = v.getParent();
        // A view with no parent, or with a parent that is not a ViewGroup, is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
