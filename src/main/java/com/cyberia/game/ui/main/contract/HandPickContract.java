/*
 * Pairs a View that receives a HomeListBean or a bare failure signal with a Presenter whose
 * getHomeGameList request takes no arguments.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.HomeListBean;

public interface HandPickContract {

    interface View extends BaseView {
        void getHomeGameListSuccess(HomeListBean homeListBean);
        void getHomeGameListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getHomeGameList();
    }

}
