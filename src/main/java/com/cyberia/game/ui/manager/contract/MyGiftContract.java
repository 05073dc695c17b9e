/*
 * Declares a view for a user's gift list with success and failure callbacks, and an abstract
 * presenter that requests the list by user id and Pagination.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;

public interface MyGiftContract {
    interface View extends BaseView {

        void getGiftListFail();

        void getGiftListSuccess(MyGiftInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void getGiftList(String userId, Pagination pagination);
    }
}
