/*
 * Pairs a View that takes an ActivityInfo result or a bare failure signal with a Presenter whose
 * getarticles request is filtered by classify and filter strings and paged by a Pagination.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;

public interface ArticlesContract {

    interface View extends BaseView {
        void getarticlesSuccess(ActivityInfo activityInfo);
        void gearticlesFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getarticles(String classify, String filter, Pagination pagination);
    }

}
