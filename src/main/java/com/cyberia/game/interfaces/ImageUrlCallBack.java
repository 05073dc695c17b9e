/*
 * Single-method callback delivering an ObjectInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ObjectInfo;

public interface ImageUrlCallBack {

    void getCallBack(ObjectInfo allinfo);
}
