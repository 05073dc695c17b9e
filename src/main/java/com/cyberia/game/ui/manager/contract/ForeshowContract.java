/*
 * Declares a view and abstract presenter for listing reservable and reserved games and for
 * reserving or cancelling a reservation. The view's list callbacks receive a page number alongside
 * GameInfo, which matches the page argument that the presenter's list methods take.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

public interface ForeshowContract {
    interface View extends BaseView {


        void getreserveGamesSuccess(int page, GameInfo info);

        void getreserveGamesFail();

        void getreservedGamesSuccess(int page, GameInfo info);

        void getreservedGamesFail();

        void getreserveGameSuccess();

        void getreserveGameFail();

        void getcancelReserveGameSuccess();

        void getcancelReserveGameFail();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getreserveGames(int page, String userId, String status, Pagination pagination);

        public abstract void getreservedGames(int page, String userId, String condition, Pagination pagination);

        /**
         * Reserve and cancel take the game id before the user id, both as strings, and their view
         * callbacks take no arguments.
         */
        public abstract void getreserveGame(String id_game, String userId);

        public abstract void getcancelReserveGame(String id_game, String userId);
    }
}
