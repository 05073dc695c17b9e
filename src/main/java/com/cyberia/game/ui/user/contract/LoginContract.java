/*
 * Declares the login contract: the presenter signs in by user name or mobile plus password, and
 * the View gets the returned LoginInfo or a bare failure.
 */
package com.cyberia.game.ui.user.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.LoginInfo;

public interface LoginContract {

    interface View extends BaseView {

        void loginSuccess(LoginInfo loginInfo);

        void loginFail();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void login(String userName, String password, String mobile);

    }
}
