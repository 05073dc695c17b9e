/*
 * Declares a view for a golds list with success and failure callbacks, and an abstract presenter
 * typed to GoldsContract.View whose getList request takes a refresh flag and a Pagination.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;

public interface GoldsContract {
    interface View extends BaseView {

        void getListFail();

        void getListSuccess(GoldsInfo info);
    }

    abstract class Presenter extends BasePresenter<GoldsContract.View> {

        public abstract void getList(boolean isRefresh, Pagination pagination);

    }
}
