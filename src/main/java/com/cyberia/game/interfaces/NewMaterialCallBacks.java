/*
 * Single-method callback delivering a HomePageNewMaterialInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.HomePageNewMaterialInfo;

public interface NewMaterialCallBacks {

    void getCallBack(HomePageNewMaterialInfo homePageNewMaterialInfo);
}
