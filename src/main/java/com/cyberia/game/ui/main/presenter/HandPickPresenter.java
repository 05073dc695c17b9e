/*
 * Requests the home screen's game list with an empty JSON object "{}" as the body, posting it
 * through getHomeGameList and registering the subscription with mRxManage. Response data goes to
 * getHomeGameListSuccess and failures go to getHomeGameListFail.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.main.contract.HandPickContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HandPickPresenter extends HandPickContract.Presenter {
    @Override
    public void getHomeGameList() {
        // No request fields are put, so the object is serialized and sent with no keys.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getHomeGameList(body),new RxSubscriber<BaseResponse<HomeListBean>>(mContext,false) {

            @Override
            protected void onSuccess(BaseResponse<HomeListBean> t) {
                mView.getHomeGameListSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getHomeGameListFail();
            }
        });
    }
}
