/*
 * Declares a view with success and failure callbacks for a paged list of game videos, delivered as
 * GameInfo, and an abstract presenter that requests the list by Pagination.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

public interface VideoContract {
    interface View extends BaseView {

        void allGameVideoListFail();

        void allGameVideoListSuccess(GameInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void allGameVideoList(Pagination pagination);
    }
}
