/*
 * Single-method callback delivering a QianDaoBean object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.QianDaoBean;

public interface SignCallBack {

    void getCallBack(QianDaoBean qianDaoBean);
}
