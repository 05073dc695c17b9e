/*
 * Declares a view with success and failure callbacks for a one-week game top list, delivered as
 * WeekTopBean, and an abstract presenter that requests it by Pagination.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;

public interface WeekNewGameContract {
    interface View extends BaseView {

        void getoneWeekGameTopSuccess(WeekTopBean info);

        void getoneWeekGameTopFail();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getoneWeekGameTopGame(Pagination pagination);
    }
}
