/*
 * Loads game categories and filtered game lists for the game-center screen. getClassifyGameList
 * posts through getClassifyList and reports to the classify callbacks. getGameList and
 * getGameList01 build the same filter body and differ only in the endpoint they call. Both report
 * to getGameListSuccess or getGameListFail, echoing game_species_type so the view knows which list
 * the data belongs to.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCenterPresenter extends GameCenterContract.Presenter {
    @Override
    public void getClassifyGameList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));

            jsonObject.put("pagination", new Pagination(1, 30).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        mRxManage.addSubscription(Api.getDefault().getClassifyList(body), new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<ClassifyInfo> t) {
                mView.getClassifyGameListSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getClassifyGameListFail();
            }
        });
    }

    /**
     * Builds the filter body: member_id, game_classify_type, search_info, game_species_type and
     * tab are always put. "type" is added only when sort_type is non-zero, and pagination only
     * when one is given, so sort_type 0 with a null pagination leaves both keys out.
     */
    @Override
    public void getGameList(int game_species_type, String classify_type,int sort_type,String search,String tab,Pagination pagination, boolean isShow) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_classify_type", classify_type);
            jsonObject.put("search_info", search);
            if (sort_type != 0){
                jsonObject.put("type", sort_type);
            }
            // Unlike most presenters here, a null pagination is allowed and simply omits the key.
            if (pagination!=null){
                jsonObject.put("pagination", pagination.getPageInfo());
            }
            jsonObject.put("game_species_type", game_species_type);
            jsonObject.put("tab",tab);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext,isShow) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> t) {
                mView.getGameListSuccess(game_species_type,t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getGameListFail();
            }
        });
    }

    /**
     * Same body and callbacks as getGameList but posted to getGameList01, so a change to the
     * filter keys has to be made in both methods.
     */
    @Override
    public void getGameList01(int game_species_type, String classify_type, int sort_type, String search, String tab, Pagination pagination, boolean isShow) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_classify_type", classify_type);
            jsonObject.put("search_info", search);
            if (sort_type != 0){
                jsonObject.put("type", sort_type);
            }
            if (pagination!=null){
                jsonObject.put("pagination", pagination.getPageInfo());
            }
            jsonObject.put("game_species_type", game_species_type);
            jsonObject.put("tab",tab);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList01(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext,isShow) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> t) {
                // game_species_type is captured from the parameter, so the view can route the data
                // by species when both list methods feed the same callback.
                mView.getGameListSuccess(game_species_type,t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getGameListFail();
            }
        });
    }
}
