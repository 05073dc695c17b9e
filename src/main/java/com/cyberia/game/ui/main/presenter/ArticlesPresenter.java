/*
 * Fetches a page of articles for one game and hands the result to the view. getarticles builds a
 * JSON body from the game id, the type and the page info, and posts it through
 * Api.getDefault().articles. It registers the call with mRxManage, and the RxSubscriber then sends
 * success data to getarticlesSuccess and any failure to gearticlesFail.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.ArticlesContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticlesPresenter extends ArticlesContract.Presenter {
    /**
     * pagination must not be null, because getPageInfo is called on it while the body is built;
     * activity_type is sent under the key "type".
     */
    @Override
    public void getarticles(String game_id, String activity_type, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_id", game_id);
            jsonObject.put("type", activity_type);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().articles(body),new RxSubscriber<BaseResponse<ActivityInfo>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<ActivityInfo> t) {
                mView.getarticlesSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.gearticlesFail();
            }
        });
    }
}
