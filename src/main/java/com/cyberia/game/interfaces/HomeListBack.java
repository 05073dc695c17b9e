/*
 * Single-method callback delivering a HomeListBean object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.HomeListBean;

public interface HomeListBack {

    void getCallBack(HomeListBean homeListBean);
}
