/*
 * Declares a password-change view with success and failure callbacks, and an abstract presenter
 * that takes the old password first and then the new one.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.LoginInfo;

public interface ModifyPwdContract {
    interface View extends BaseView {

        void modifySuccess(LoginInfo info);

        void modifyFail();
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void modifyPwd(String oldPwd, String password);
    }
}
