/*
 * Declares a view with success and failure callbacks for collected trades and collected games, and
 * an abstract presenter typed to that view.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

public interface CollectContract {
    interface View extends BaseView {

        void getcollectedTradesSuccess(TradeInfo info);

        void getcollectedTradesFail();

        void getcollectedGamesSuccess(GameInfo info);

        void getcollectedGamesFail();
    }

    abstract class Presenter extends BasePresenter<View> {


        /**
         * Both fetch methods take a Pagination, and the matching success callbacks each carry a
         * single TradeInfo or GameInfo rather than a list.
         */
        public abstract void getcollectedGames(Pagination pagination);

        public abstract void getcollectedTrades(Pagination pagination);
    }
}
