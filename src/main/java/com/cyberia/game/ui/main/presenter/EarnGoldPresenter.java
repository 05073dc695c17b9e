/*
 * Requests the current user's earn-gold data. The member id is read from DataUtil using mContext,
 * wrapped as JSON and posted through Api.getDefault().getEarnGold. The subscription is registered
 * with mRxManage so that its result reaches getEarnGoldSuccess or getEarnGoldFail.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EarnGoldPresenter extends EarnGoldContract.Presenter{
    @Override
    public void getEarnGold() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Unlike the article and home-list requests, this subscriber is built with true as its
        // second argument.
        mRxManage.addSubscription(Api.getDefault().getEarnGold(body), new RxSubscriber<BaseResponse<EarnGoldBean>>(mContext,true) {

            @Override
            protected void onSuccess(BaseResponse<EarnGoldBean> t) {
                mView.getEarnGoldSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getEarnGoldFail();
            }
        });

    }
}
