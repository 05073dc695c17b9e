/*
 * Loads a page of game videos. allGameVideoList builds a body with isTrack, the caller's
 * pagination and the current member id, then posts it through allGameVideoList under mRxManage. It
 * forwards the GameInfo data to allGameVideoListSuccess or signals allGameVideoListFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.VideoContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class videosPresenter extends VideoContract.Presenter {
    @Override
    public void allGameVideoList(Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // isTrack is sent as the string "1", not a number or boolean, on every call; its value
            // does not depend on any argument.
            object.put("isTrack", "1");
            object.put("pagination", pagination.getPageInfo());
            object.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().allGameVideoList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> result) {
                // The result type is GameInfo, the same type that SearchGamePresenter's game list
                // receives.
                mView.allGameVideoListSuccess(result.data);
            }
            @Override
            protected void onFailure(String msg) {
                mView.allGameVideoListFail();
            }
        });
    }
}
