/*
 * Single-method callback delivering a ServiceInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ServiceInfo;

public interface ServiceCallBack {

    void getCallBack(ServiceInfo serviceInfo);
}
