/*
 * Pairs a View and a Presenter that both overload the news list call, the Presenter with an
 * optional classifyId and the View success with an optional int type, and declares one failure
 * callback.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;

public interface NewsContract {

    interface View extends BaseView {
        void getNewsListSuccess(int type, NewsInfo newsInfo);
        void getNewsListSuccess(NewsInfo newsInfo);
        void getNewsListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getNewsList( Pagination pagination);
        public abstract void getNewsList(int classifyId, Pagination pagination);
    }

}
