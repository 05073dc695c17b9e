/*
 * Declares the password-reset contract: the presenter resets a password from a mobile number, new
 * password and verification code, or requests a code, and reports each outcome through the View
 * callbacks.
 */
package com.cyberia.game.ui.user.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;

public interface ForgetContract {

    interface View extends BaseView {

        void forgetPwdSuccess(LoginInfo loginInfo);

        /**
         * Called when the reset fails; no error message is passed.
         */
        void forgetPwdCode();

        void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo);

        void getVerifyCode();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void forgetPwd(String mobile, String password, String verifyCode);

        public abstract void getVerifyCode(String mobile);
    }
}
