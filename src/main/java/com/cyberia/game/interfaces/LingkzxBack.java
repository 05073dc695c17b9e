/*
 * Single-method callback delivering a NewVoucherList object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NewVoucherList;

public interface LingkzxBack {

    void getCallBack(NewVoucherList voucherList);
}
