/*
 * Single-method callback delivering a ProjectInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ProjectInfo;

public interface ProjectInfoCallBack {

    void getCallBack(ProjectInfo detailInfo);
}
