/*
 * Declares a view and abstract presenter for submitting a rebate claim, fetching its result by
 * reward id, and listing XH user names. A successful submit hands the view a plain string, while
 * the result lookup returns RebateDetailInfo.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.XHUserNameInfo;

public interface RebateSubmitContract {
    interface View extends BaseView {

        void submitSuccess(String info);

        void submitFail();

        void getSubmitResultSuccess(RebateDetailInfo info);

        void getSubmitResultFail();

        void getXHListSuccess(XHUserNameInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The nine claim strings are positional and share one type, so swapped arguments still
         * compile. mFlagYY and token come last.
         */
        public abstract void submitRebate(String ID_GAME, String ID_GAMESEV, String ID_ROLE, String ROLE_NAME,
                                          String ACCOUNT_NAME, String REWARD_ALL, String CONTACT, String REWARD_REMARK,
                                          String QQ_NUM, boolean mFlagYY, String token);

        public abstract void getSubmitResult(String ID_REWARD);

        public abstract void getSelfXhUserNameList(boolean refresh, String id_game, Pagination pagination);
    }
}
