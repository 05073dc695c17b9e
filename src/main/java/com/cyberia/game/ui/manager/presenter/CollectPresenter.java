/*
 * Loads the current member's collected games and collected trades, one page at a time. Both
 * methods send member_id plus the caller's pagination info as a JSON body and register the call
 * with the inherited mRxManage. They report the response data, or a failure with no message, to
 * mView. The two methods share nothing but the inherited fields, so either can be called alone or
 * in any order.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends CollectContract.Presenter {
    @Override
    public void getcollectedGames(Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            // pagination must not be null, since getPageInfo is called on it directly; whatever it
            // returns is nested as is under the "pagination" key.
            jo.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        // This subscriber is built with only the context, unlike presenters here that pass a
        // boolean as a second argument.
        mRxManage.addSubscription(Api.getDefault().collectedGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> gameInfoBaseResponse) {
                mView.getcollectedGamesSuccess(gameInfoBaseResponse.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.getcollectedGamesFail();
            }
        });
    }

    @Override
    public void getcollectedTrades(Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            // The body has the same shape as the collected-games request; only the endpoint and
            // the TradeInfo response type differ.
            jo.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().collectedTrades(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<TradeInfo> tradeInfoBaseResponse) {
                mView.getcollectedTradesSuccess(tradeInfoBaseResponse.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.getcollectedTradesFail();
            }
        });
    }
}
