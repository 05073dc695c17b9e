/*
 * Callback delivering one XHUserNameInfo.XhListBean entry to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.XHUserNameInfo;

public interface XHUserNameCallBack {


    void getCallBack(XHUserNameInfo.XhListBean xhListBean);
}
