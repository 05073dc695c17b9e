// Stand-in for X2C (com.zhangyue.we.x2c), written from this app's calls: it inflates the layout as usual.
package com.zhangyue.we.x2c;

import android.app.Activity;

public class X2C {

    public static void setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }
}
