/*
 * Loads paged recycling data for the current user from three endpoints: recyclableAltGames,
 * recyclableAlts and recycledAlts. Each has its own success and failure callback on the view, and
 * all three parse into RecyclableAltGamesInfo. Every body starts with member_id and the page info;
 * the later methods add a game filter or a redemption-state flag. These subscribers use the
 * one-argument RxSubscriber constructor, while the other presenters here pass a second boolean.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.main.contract.TrumpetRecyXhContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TrumpetRecyXhPresenter extends TrumpetRecyXhContract.Presenter {

    @Override
    public void getRecyclableAltGames(Pagination pagination,String maiyou_gameid,String gameId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().recyclableAltGames(requestBody), new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<RecyclableAltGamesInfo> response) {
                mView.getRecyclableAltGamesSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getRecyclableAltGamesFail();
            }
        });
    }

    @Override
    public void getRecyclableAlts(Pagination pagination, String maiyou_gameid,String gameId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("gameId", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().recyclableAlts(requestBody), new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<RecyclableAltGamesInfo> response) {
                mView.getRecyclableAltsSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getRecyclableAltsFail();
            }
        });
    }


    @Override
    public void getRecycledAlts(Pagination pagination, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
            if (type==1){
                jsonObject.put("isRedeem",true);
            }
            if (type==2){
                jsonObject.put("isRedeemed",true);
            }
            if (type==3){
                jsonObject.put("isRedeem",false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Results come back through getRecycledAltsSuccess whatever type was used; the view
        // receives only response.data, not the type.
        mRxManage.addSubscription(Api.getDefault().recycledAlts(requestBody), new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<RecyclableAltGamesInfo> response) {
                mView.getRecycledAltsSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getRecycledAltsFail();
            }
        });
    }
}
