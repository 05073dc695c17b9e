/*
 * Loads recommended, new and reserved game lists. Each method wraps page info into JSON, plus the
 * member id and a fixed "new" type for recommendations. It posts the body through its own
 * Api.getDefault() call and registers the subscription with mRxManage, and results go to the
 * matching success or fail callback on the view.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.ui.main.contract.NewGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewGamePresenter extends NewGameContract.Presenter{
    /**
     * Sends type "new" with the member id and page info; on success the view receives only the
     * list taken from getGame_list() of the response data, not the whole data object.
     */
    @Override
    public void getRecommendGameList(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
            jsonObject.put("type","new");
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getRecommendGameList(body),new RxSubscriber<BaseResponse<RecommendGameInfo>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<RecommendGameInfo> t) {
                mView.getRecommendGameListSuccess(t.data.getGame_list());
            }

            @Override
            protected void onFailure(String msg) {
                mView.getRecommendGameListFail();
            }
        });
    }

    /**
     * Only the page info is sent; no member id is included in this body.
     */
    @Override
    public void getnewGames(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().newGames(body), new RxSubscriber<BaseResponse<GameInfoList>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfoList> t) {
                mView.getnewGamesSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getnewGamesFail();
            }
        });
    }

    /**
     * The body carries only pagination; game_species_type is captured and handed back to
     * getreservedGamesSuccess along with the data.
     */
    @Override
    public void getreservedGames(int game_species_type, String search, String tab, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // This subscriber uses the one-argument RxSubscriber constructor, while every other
        // request here passes a boolean as well.
        mRxManage.addSubscription(Api.getDefault().reserveGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> t) {
                mView.getreservedGamesSuccess(game_species_type,t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getreservedGamesFail();
            }
        });
    }
}
