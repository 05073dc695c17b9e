/*
 * Declares a news-detail view with success and failure callbacks, and an abstract presenter that
 * requests one news item by its id string.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewsDetailInfo;

public interface NewsDetailContract {
    interface View extends BaseView {


        void getDetailFail();


        void getDetailSuccess(NewsDetailInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {


    public abstract void getDetail(String id_news);
}
}
