/*
 * Fetches the data behind KefuInfo for the current user by posting a body that holds only
 * member_id through Api.getKefu, then reports response.data or a failure to the view.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.contract.ServiceContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePresenter extends ServiceContract.Presenter {

    @Override
    public void getKefu(boolean showProgress) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // showProgress is passed straight to RxSubscriber as its second argument, so the caller
        // chooses it on each call; the other presenters here fix that argument to false.
        mRxManage.addSubscription(Api.getDefault().getKefu(requestBody), new RxSubscriber<BaseResponse<KefuInfo>>(mContext, showProgress) {
            @Override
            protected void onSuccess(BaseResponse<KefuInfo> response) {
                mView.getKefuSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getKefuFail();
            }
        });
    }
}
