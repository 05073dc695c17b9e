/*
 * Single-method callback delivering a CellularLoginInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CellularLoginInfo;

public interface CellularLoginCallBack {

    void getCallBack(CellularLoginInfo cellularLoginInfo);
}
