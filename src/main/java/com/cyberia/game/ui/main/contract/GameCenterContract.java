/*
 * Pairs a View that receives the classify list and paged game lists, each with a failure callback,
 * with a Presenter that requests them.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;

public interface GameCenterContract {

    interface View extends BaseView {
        void getGameListSuccess(int pages, GameInfo gameInfo);
        void getGameListFail();
        void getClassifyGameListSuccess(ClassifyInfo classifyInfo);
        void getClassifyGameListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getClassifyGameList();
        public abstract void getGameList(int pageSize, String classifyId, int gameType, String uid, String keywords, Pagination pagination, boolean isNewGame);
        /**
         * Both game list requests declare identical parameter lists, and the View declares only
         * one game list success and fail pair, whose success passes a pages count beside the
         * GameInfo.
         */
        public abstract void getGameList01(int pageSize, String classifyId, int gameType, String uid, String keywords, Pagination pagination, boolean isNewGame);
    }

}
