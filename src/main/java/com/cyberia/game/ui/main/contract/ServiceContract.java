/*
 * Pairs a View that receives a KefuInfo or a bare failure signal with a Presenter whose getKefu
 * request takes only the isNewGame flag.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.KefuInfo;

public interface ServiceContract {

    interface View extends BaseView {
        void getKefuSuccess(KefuInfo kefuInfo);
        void getKefuFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getKefu(boolean isNewGame);
    }

}
