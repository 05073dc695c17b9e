/*
 * Requests contact information from the server and reports the outcome to the view. The service
 * observable is handed to mRxManage with a subscriber: on success it passes the response data to
 * getContactSuccess, and on failure it calls getContactFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.ui.manager.contract.MyServiceContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyServicePresenter extends MyServiceContract.Presenter {

    @Override
    public void getContact() {
        // No parameters go with this call, so the JSON-typed body is an empty string rather than a
        // serialized object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        mRxManage.addSubscription(Api.getDefault().getContactInformation(body), new RxSubscriber<BaseResponse<ServiceInfo>>(mContext, true) {

            @Override
            protected void onSuccess(BaseResponse<ServiceInfo> result) {
                mView.getContactSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getContactFail();
            }
        });
    }
}
