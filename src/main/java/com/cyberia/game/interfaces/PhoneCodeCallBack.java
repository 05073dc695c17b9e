/*
 * Single-method callback delivering a VerifyCodeInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VerifyCodeInfo;

public interface PhoneCodeCallBack {

    void getCallBack(VerifyCodeInfo verifyCodeInfo);

}
