/*
 * Declares a trade-detail view with success and failure callbacks, and an abstract presenter whose
 * request takes an isCollect flag before the trade id.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.TradeDetailInfo;

public interface TradeDetailContract {
    interface View extends BaseView {


        void getTradeDetailSuccess(TradeDetailInfo info);

        void getTradeDetailFail();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getTradeDetail(boolean isCollect,String id_trade);
    }
}
