/*
 * Declares the view callbacks and abstract presenter requests for a search screen: paged game and
 * KF lists, a recommended list and a classify list. The two paged list callbacks pass the page
 * number back to the view. The recommended and classify requests take no arguments.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;

public interface SearchGameContract {
    interface View extends BaseView {
        void getGameListSuccess(int page, GameInfo info);

        void getGameListFail();

        void getKFListSuccess(int page, KFInfo info);

        void getKFListFail();

        void getRecommendGameListSuccess(SearchGameInfo info);

        void getRecommendGameListFail();

        void getClassifyGameListSuccess(ClassifyInfo info);

        void getClassifyGameListFail();
    }


    abstract class Presenter extends BasePresenter<SearchGameContract.View> {

        public abstract void getGameList(int page, String keyName, int tagPosition, String reset, Pagination pagination);

        /**
         * Argument order differs from getGameList: here the refresh flag and the page come first,
         * and keyName follows tagPosition.
         */
        public abstract void getKFList(boolean isRefresh, int page, int tagPosition, String keyName, Pagination pagination);

        public abstract void getRecommendGameList();

        public abstract void getClassifyGameList();
    }
}
