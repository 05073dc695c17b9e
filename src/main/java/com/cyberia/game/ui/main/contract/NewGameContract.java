/*
 * Pairs a View with success and failure callbacks for three lists, new games, reserved games and
 * recommended games, with a Presenter that requests each list with a Pagination.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;

import java.util.List;

/**
 * 新游
 */
public interface NewGameContract {

    interface View extends BaseView {
        void getnewGamesSuccess(GameInfoList gameInfoList);
        void getnewGamesFail();
        /**
         * Reserved games success passes a page number beside the GameInfo, while recommended games
         * success passes the bare list of nested GameListBean items rather than the wrapper.
         */
        void getreservedGamesSuccess(int page, GameInfo gameInfo);
        void getreservedGamesFail();
        void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> listBeans);
        void getRecommendGameListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getnewGames(Pagination pagination);
        public abstract void getreservedGames(int pageSize, String uid, String keywords, Pagination pagination);
        public abstract void getRecommendGameList(Pagination pagination);
    }

}
