/*
 * Pairs a view contract for phone binding with an abstract presenter whose BasePresenter generic
 * parameter is that view.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;

public interface BindPhoneContract {
    interface View extends BaseView {
        /**
         * A no-argument method on the view, separate from the presenter's getVerifyCode(String),
         * which takes the phone number.
         */
        void getVerifyCode();

        void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo);

        void bindSuccess(LoginInfo loginInfo);

        void bindFail();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getVerifyCode(String phone);

        public abstract void bindPhone(String phone, String verifyCode);
    }
}
