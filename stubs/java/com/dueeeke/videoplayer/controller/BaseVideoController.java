// Stand-in for dkplayer's com.dueeeke.videoplayer.controller.BaseVideoController: the served xyz.doikki controller.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;

/**
 * All behaviour comes from the xyz.doikki controller this stub extends; the constructors only pass
 * their arguments up.
 */
public abstract class BaseVideoController extends xyz.doikki.videoplayer.controller.BaseVideoController {
    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
