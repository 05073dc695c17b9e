/*
 * Declares a game-selection view with success and failure callbacks, and an abstract presenter
 * that requests SelectGameInfo by Pagination and a keyword string.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SelectGameInfo;

public interface SelectGameContract {
    interface View extends BaseView {

        void getSelectGameSuccess(SelectGameInfo info);

        void getSelectGameFail();
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void getSelectGame(Pagination pagination, String keyName);
    }
}
