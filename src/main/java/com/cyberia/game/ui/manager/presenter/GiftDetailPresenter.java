/*
 * Fetches the details of one gift for the current member and passes them to the view. The body
 * holds member_id and the gift id under "gift_id". The call is registered on the inherited
 * mRxManage with true as the subscriber flag, and then either the response data or a failure with
 * no message goes to mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.ui.manager.contract.GiftDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftDetailPresenter extends GiftDetailContract.Presenter {
    @Override
    public void getDetail(String id) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("gift_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().getGiftDetail(body), new RxSubscriber<BaseResponse<GiftDetailInfo>>(mContext,true) {

            @Override
            protected void onSuccess(BaseResponse<GiftDetailInfo> response) {
                mView.getDetailSuccess(response.data);
            }

            @Override
            protected void onFailure(String s) {
                // The error text s is not forwarded; the view only learns that the request failed.
                mView.getDetailFail();
            }
        });
    }
}
