/*
 * Pairs a View that receives a page number and a TradeInfo, or a bare failure signal, with a
 * Presenter that requests the trade list filtered by status, game id and keyword and sorted by
 * sortField and order.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

public interface TradeSelfListContract {

    interface View extends BaseView {
        void getTradeListSuccess(int page, TradeInfo tradeInfo);
        void getTradeListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTradeList(boolean isNewGame, int status, String gameId, String keyword, String sortField, String order, Pagination pagination);
    }

}
