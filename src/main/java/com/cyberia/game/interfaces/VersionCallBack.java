/*
 * Single-method callback delivering a VersionInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VersionInfo;

public interface VersionCallBack {

    void getCallBack(VersionInfo versionInfo);
}
