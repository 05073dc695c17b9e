/*
 * Single-method callback delivering an ActivityInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ActivityInfo;

public interface VouchersCallBack {

    void getCallBack(ActivityInfo activityInfo);
}
