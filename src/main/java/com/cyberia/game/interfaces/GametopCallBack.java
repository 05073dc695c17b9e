/*
 * Single-method callback delivering a ClassifyInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ClassifyInfo;

public interface GametopCallBack {

    void getCallBack(ClassifyInfo bean);
}
