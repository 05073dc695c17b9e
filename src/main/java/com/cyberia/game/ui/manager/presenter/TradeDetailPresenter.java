/*
 * Loads one trade's details for the current member. getTradeDetail posts member_id and trade_id to
 * getTradeDetail through mRxManage. It hands the TradeDetailInfo data to getTradeDetailSuccess, or
 * calls getTradeDetailFail when the request fails.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.ui.manager.contract.TradeDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeDetailPresenter extends TradeDetailContract.Presenter {

    @Override
    public void getTradeDetail(boolean isShowDialog, String trade_id) {
        JSONObject object = new JSONObject();
        try {
            // Unlike TradeListPresenter, member_id comes from the stored user id via DataUtil, not
            // from a parameter, so callers cannot change it.
            object.put("member_id",DataUtil.getUserId(mContext));
            // A null trade_id removes the key under Android's org.json, leaving a body with
            // member_id alone.
            object.put("trade_id",trade_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getTradeDetail(body), new RxSubscriber<BaseResponse<TradeDetailInfo>>(mContext,true) {

            @Override
            protected void onSuccess(BaseResponse<TradeDetailInfo> result) {
                mView.getTradeDetailSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getTradeDetailFail();
            }
        });

    }
}
