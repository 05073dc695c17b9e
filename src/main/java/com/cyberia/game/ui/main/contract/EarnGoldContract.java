/*
 * Pairs a View that receives an EarnGoldBean on success, or a failure call with no details, with a
 * Presenter whose single getEarnGold request takes no arguments.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.EarnGoldBean;

public interface EarnGoldContract {

    interface View extends BaseView {
        void getEarnGoldSuccess(EarnGoldBean earnGoldBean);
        void getEarnGoldFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getEarnGold();
    }

}
