/*
 * Declares the registration contract: the presenter registers by user name or mobile, or requests
 * a verification code, and the View receives a success or failure callback for each request.
 */
package com.cyberia.game.ui.user.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.VerifyCodeInfo;

public interface RegisterContract {

    interface View extends BaseView {

        void registerSuccess();

        void registerFail();

        void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo);

        void getVerifyCode();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void register(String userName, String password, String mobile, String verifyCode);

        public abstract void getVerifyCode(String mobile);
    }
}
