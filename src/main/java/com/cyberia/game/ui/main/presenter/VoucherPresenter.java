/*
 * Requests the current user's vouchers page by page from receivedVouchers, with a type code
 * choosing which of the two status filters go into the body. The result is handed to
 * getvouchersSuccess, and failures go to getreceivedVouchersFail.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.main.contract.VoucherContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherPresenter extends VoucherContract.Presenter {
    @Override
    public void getvouchers(String is_expired,String is_used, int type, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
            // Type 1 sends both is_expired and is_used, 2 sends only is_used, 3 sends only
            // is_expired, and any other value sends neither, so a filter string passed in for a
            // slot that is not used is ignored. Both values go out as the strings the caller gave.
            switch (type){
                case 1:
                    jsonObject.put("is_expired",is_expired);
                    jsonObject.put("is_used",is_used);
                    break;
                case 2:
                    jsonObject.put("is_used",is_used);
                    break;
                case 3:
                    jsonObject.put("is_expired",is_expired);
                    break;

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().receivedVouchers(requestBody), new RxSubscriber<BaseResponse<VouchersInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<VouchersInfo> response) {
                mView.getvouchersSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getreceivedVouchersFail();
            }
        });

    }
}
