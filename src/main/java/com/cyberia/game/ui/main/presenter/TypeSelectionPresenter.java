/*
 * Fetches a list of TypeSelectionInfo with a request that carries no user or paging data, then
 * passes the list to getDataSuccess or signals getDataFail.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.ui.main.contract.TypeSelectionContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TypeSelectionPresenter extends TypeSelectionContract.Presenter {

    @Override
    public void getData() {
        // The body is the empty JSON object {}; nothing is put into it, so no JSONException
        // handling is needed. The subscriber's second argument is fixed to false.
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getData(requestBody), new RxSubscriber<BaseResponse<List<TypeSelectionInfo>>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<List<TypeSelectionInfo>> response) {
                mView.getDataSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getDataFail();
            }
        });
    }
}
