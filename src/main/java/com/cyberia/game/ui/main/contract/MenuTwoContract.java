/*
 * Pairs a View with three numbered success and failure pairs, each success carrying a pages count
 * and a KFInfo, with a Presenter that declares three numbered list requests whose numbers match
 * those pairs.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;

public interface MenuTwoContract {

    interface View extends BaseView {
        void getKFListSuccess1(int pages, KFInfo kfInfo);
        void getKFListFail1();
        void getKFListSuccess2(int pages, KFInfo kfInfo);
        void getKFListFail2();
        void getKFListSuccess3(int pages, KFInfo kfInfo);
        void getKFListFail3();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Only the first request takes classify and adtag filters; the second and third have the
         * same parameters and differ only in name.
         */
        public abstract void getKFList1(boolean isNewGame, int type, int orderType, String classify, String searchKey, String adtag, Pagination pagination);
        public abstract void getKFList2(boolean isNewGame, int type, int orderType, String searchKey, Pagination pagination);
        public abstract void getKFList3(boolean isNewGame, int type, int orderType, String searchKey, Pagination pagination);
    }

}
