/*
 * Fetches a page of games matching a name. getSelectGame puts the member id, the caller's
 * pagination and game_name into a JSON body, then posts it through getAllGameList under mRxManage.
 * It reports the SelectGameInfo data, or a failure, back to the view.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.ui.manager.contract.SelectGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectGamePresenter extends SelectGameContract.Presenter {
    @Override
    public void getSelectGame(Pagination pagination, String game_name) {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            object.put("pagination", pagination.getPageInfo());
            // With Android's org.json a null game_name drops the key entirely, so the key is
            // absent instead of being sent as null.
            object.put("game_name", game_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // This subscriber is built with the single-argument constructor, so no second flag is
        // passed, unlike the other presenters here.
        mRxManage.addSubscription(Api.getDefault().getAllGameList(body), new RxSubscriber<BaseResponse<SelectGameInfo>>(mContext) {
            @Override
            protected void onSuccess(BaseResponse<SelectGameInfo> result) {
                mView.getSelectGameSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getSelectGameFail();
            }
        });

    }
}
