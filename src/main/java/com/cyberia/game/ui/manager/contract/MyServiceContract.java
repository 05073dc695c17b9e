/*
 * Declares a view with success and failure callbacks for contact information, and an abstract
 * presenter whose getContact request takes no arguments.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ServiceInfo;

public interface MyServiceContract {
    interface View extends BaseView {
        void getContactFail();


        void getContactSuccess(ServiceInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {



    public abstract void getContact();
}
}
