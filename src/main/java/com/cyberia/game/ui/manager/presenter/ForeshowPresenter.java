/*
 * Handles reserving a game, cancelling a reservation, and loading two paginated lists of games.
 * Every method builds a JSON body and posts it through Api.getDefault(). The subscription is
 * registered on the inherited mRxManage, and exactly one success or failure method is called on
 * mView. The two list loaders carry an index from the caller back into their success callbacks, so
 * the view can match each reply to the call that asked for it.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.ForeshowContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForeshowPresenter extends ForeshowContract.Presenter {
    /**
     * Cancels the reservation identified by id for the current member; the success callback takes
     * nothing from the response.
     */
    @Override
    public void getcancelReserveGame(String id, String type) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext) {

            @Override
            protected void onSuccess(BaseResponse<Object> o) {
                mView.getcancelReserveGameSuccess();
            }

            @Override
            protected void onFailure(String s) {
                mView.getcancelReserveGameFail();
            }
        });
    }

    /**
     * Reserves the game with this id for the current member, sending type in the body alongside
     * it.
     */
    @Override
    public void getreserveGame(String id, String type) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("type", type);
            jo.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        // An explicit false is passed as RxSubscriber's second argument here, while the cancel
        // call above uses the one-argument constructor.
        mRxManage.addSubscription(Api.getDefault().reserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext,false) {

            @Override
            protected void onSuccess(BaseResponse<Object> o) {
                mView.getreserveGameSuccess();
            }

            @Override
            protected void onFailure(String s) {
                mView.getreserveGameFail();
            }
        });
    }

    /**
     * index is final so the anonymous subscriber can capture it and hand it back unchanged; for
     * example, a call with index 1 is answered with getreserveGamesSuccess(1, data).
     */
    @Override
    public void getreserveGames(final int index, String id, String type, Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().reservedGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> gameInfoBaseResponse) {
                // The failure path below does not pass index back, so the view only learns the
                // index when a call succeeds.
                mView.getreserveGamesSuccess(index, gameInfoBaseResponse.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.getreserveGamesFail();
            }
        });
    }

    /**
     * Same shape as getreserveGames, with index carried through to getreservedGamesSuccess the
     * same way. It differs in the endpoint it calls, in passing false to the subscriber and in
     * which view callbacks it uses.
     */
    @Override
    public void getreservedGames(final int index, String id, String type, Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().reserveGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> gameInfoBaseResponse) {
                mView.getreservedGamesSuccess(index, gameInfoBaseResponse.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.getreservedGamesFail();
            }
        });
    }
}
