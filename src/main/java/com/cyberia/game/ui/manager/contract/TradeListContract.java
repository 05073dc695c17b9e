/*
 * Declares a view and abstract presenter for two trade listings, each with success and failure
 * callbacks that deliver a TradeInfo.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

public interface TradeListContract {
    interface View extends BaseView {
        void getOffcialSelctSuccess(TradeInfo info);

        void getOffcialSelctFail();

        void getTradeListSuccess(TradeInfo info);

        void getTradeListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Nine string filters follow the flag. attr_add, attr_tag and keyName appear in a
         * different order from getTradeList, so an argument list cannot be copied between the two
         * calls.
         */
        public abstract void getOffcialSelct(boolean mFlagHeadAcc, String id_game, String price, String attr_serv, String attr_lv, String attr_fac, String trade_date, String keyName, String attr_add, String attr_tag, Pagination pagination);

        public abstract void getTradeList(boolean mFlagHeadTrade, String id_game, String price, String attr_serv, String attr_lv, String attr_fac, String trade_date, String trade_type, String attr_tag, String attr_add, String keyName, String trade_sserv, String trade_mserv, Pagination pagination);
    }
}
