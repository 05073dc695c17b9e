/*
 * Single-method callback delivering a MemberInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.MemberInfo;

public interface MemberInfoCallBack {


    void getCallBack(MemberInfo memberInfo);
}
