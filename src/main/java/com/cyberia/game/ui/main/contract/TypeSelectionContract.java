/*
 * Pairs a View that receives a List of TypeSelectionInfo or a bare failure signal with a Presenter
 * whose getData request takes no arguments.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.TypeSelectionInfo;

import java.util.List;

public interface TypeSelectionContract {

    interface View extends BaseView {
        void getDataSuccess(List<TypeSelectionInfo> typeSelectionInfoList);
        void getDataFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData();
    }

}
