/*
 * Single-method callback delivering one SelectQufuBean.RoinfoBean entry to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.SelectQufuBean;

public interface JsCallBack {

    void getCallBack(SelectQufuBean.RoinfoBean roinfoBean);
}
