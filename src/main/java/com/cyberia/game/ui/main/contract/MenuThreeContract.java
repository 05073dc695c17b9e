/*
 * Pairs a View that receives a GiftInfo or a bare failure signal with a Presenter that requests
 * the gift list for one game id, paged by a Pagination.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.Pagination;

public interface MenuThreeContract {

    interface View extends BaseView {
        void getGiftListSuccess(GiftInfo giftInfo);
        void getGiftListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGiftList(String gameId, Pagination pagination);
    }

}
