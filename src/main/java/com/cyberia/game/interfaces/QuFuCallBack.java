/*
 * Callback delivering a List of SelectQufuBean objects to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.SelectQufuBean;

import java.util.List;

public interface QuFuCallBack {

    void getCallBack(List<SelectQufuBean> list);
}
