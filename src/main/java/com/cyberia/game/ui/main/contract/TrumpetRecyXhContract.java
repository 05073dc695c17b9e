/*
 * Pairs a View with success and failure callbacks for three lists, recyclable alts, recyclable alt
 * games and recycled alts, with a Presenter whose three requests match those callbacks by name.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

public interface TrumpetRecyXhContract {

    interface View extends BaseView {
        void getRecyclableAltsSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo);
        void getRecyclableAltsFail();

        void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo);
        void getRecyclableAltGamesFail();

        void getRecycledAltsSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo);
        void getRecycledAltsFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRecyclableAlts(Pagination pagination, String gameId, String keyword);
        public abstract void getRecyclableAltGames(Pagination pagination, String gameId, String keyword);
        /**
         * Recycled alts are filtered by an int type, while the other two requests take a game id
         * and a keyword.
         */
        public abstract void getRecycledAlts(Pagination pagination, int type);
    }

}
