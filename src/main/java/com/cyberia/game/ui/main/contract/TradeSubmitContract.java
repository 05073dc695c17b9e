/*
 * Pairs a View with result callbacks for the caller's own game list, the XH user name list and
 * trade submission with a Presenter that loads the two lists page by page and submits a trade.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.XHUserNameInfo;

import org.json.JSONArray;

public interface TradeSubmitContract {

    interface View extends BaseView {
        void getGameListSuccess(GameInfo gameInfo);
        void getXHListSuccess(XHUserNameInfo xhUserNameInfo);
        void submitTradeSuccess(TradeSubmitSuccessInfo result);
        void submitTradeFail(String message);
    }

    /**
     * Only submission has a failure callback, and it carries a message string; the two list loads
     * declare success callbacks alone and take an isGetMoreData flag.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSelfGameList(boolean isGetMoreData, Pagination pagination);
        public abstract void getSelfXhUserNameList(boolean isGetMoreData, String gameId, Pagination pagination);
        public abstract void submitTrade(String account_id, String cost_money, String game_id, String wechat, String info, String tx_amount,
                                         String password, JSONArray imageArray);
    }

}
