/*
 * Pairs a View that receives a VouchersInfo with a Presenter that requests vouchers by adtag,
 * mysource and an int isnew flag; the View's failure callback is named getreceivedVouchersFail.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;

public interface VoucherContract {

    interface View extends BaseView {
        void getvouchersSuccess(VouchersInfo vouchersInfo);
        void getreceivedVouchersFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getvouchers(String adtag, String mysource, int isnew, Pagination pagination);
    }

}
