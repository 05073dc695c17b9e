/*
 * Callback delivering a List of TypeSelectionInfo objects to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TypeSelectionInfo;

import java.util.List;

public interface TypeSelecCallBack {


    void getCallBack(List<TypeSelectionInfo> typeSelectionInfos);
}
