/*
 * Declares a gift-detail view with success and failure callbacks, and an abstract presenter that
 * requests one gift by its id string.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GiftDetailInfo;

public interface GiftDetailContract {
    interface View extends BaseView {

        void getDetailFail();

        void getDetailSuccess(GiftDetailInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void getDetail(String giftId);
    }
}
