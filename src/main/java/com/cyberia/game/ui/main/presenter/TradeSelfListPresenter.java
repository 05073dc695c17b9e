/*
 * Requests one page of trade listings filtered by seller, buyer, game and trade type. All of these
 * come from the caller rather than from the stored user id. The list comes back through
 * getTradeListSuccess together with the caller's page number, and failures go through
 * getTradeListFail.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.contract.TradeSelfListContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeSelfListPresenter extends TradeSelfListContract.Presenter {

    @Override
    public void getTradeList(boolean showLoading , int page , String member_id, String buy_member_id, String game_id, String trade_type, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", member_id);
            jsonObject.put("buy_member_id", buy_member_id);
            jsonObject.put("game_id", game_id);
            jsonObject.put("trade_type", trade_type);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getTradeList(requestBody), new RxSubscriber<BaseResponse<TradeInfo>>(mContext, showLoading) {
            @Override
            protected void onSuccess(BaseResponse<TradeInfo> response) {
                mView.getTradeListSuccess(page,response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getTradeListFail();
            }
        });
    }

}
