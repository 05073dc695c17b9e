/*
 * Declares the view callbacks and abstract presenter requests for a game detail screen. They cover
 * loading the detail, collecting and uncollecting the game, paging its comments, reserving or
 * cancelling a reservation, and listing XH user names. Collect and uncollect take only a game id,
 * while the detail and reservation calls also take a user id.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;

public interface GameDetailContract {
    interface View extends BaseView {

        void getGameDetailSuccess(GameDetailInfo info);

        void getGameDetailFail();

        void getCollectGameSuccess();

        void getCancelCollectGameSuccess();

        void getCommentListSuccess(CommentInfo info);

        void getCommentListFail();

        void getreserveGameSuccess();

        void getreserveGameFail();

        void getcancelReserveGameSuccess();

        void getcancelReserveGameFail();

        void getXHListSuccess(XHUserNameInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getGameDetail(String gameId, String userId);

        public abstract void getCollectGame(String gameId);

        public abstract void getCancelCollectGame(String gameId);

        public abstract void getCommentList(String gameId, Pagination pagination);

        public abstract void getreserveGame(String id_game, String userId);

        public abstract void getcancelReserveGame(String id_game, String userId);

        /**
         * Takes a refresh flag plus the game id and Pagination. The view's getXHListSuccess
         * receives an XHUserNameInfo.
         */
        public abstract void getSelfXhUserNameList(boolean refresh, String id_game, Pagination pagination);
    }
}
