/*
 * Pairs a View that receives a NewTakBean or a bare failure signal with a Presenter that looks
 * task data up by a name string.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewTakBean;

public interface NewTaskContract {

    interface View extends BaseView {
        void getTaskDataByNameSuccess(NewTakBean newTakBean);
        void getTaskDataByNameFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTaskDataByName(String name);
    }

}
