/*
 * Fetches one page of a weekly top-game list. getoneWeekGameTopGame sends only the caller's
 * pagination to oneWeekGameTop through mRxManage. It passes the WeekTopBean data to
 * getoneWeekGameTopSuccess, or calls getoneWeekGameTopFail on failure.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekNewGamePresenter extends WeekNewGameContract.Presenter {
    @Override
    public void getoneWeekGameTopGame(Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // No member_id is included, so unlike most requests in these presenters this body does
            // not depend on the stored user id.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The subscriber's second argument is false, as in SearchGamePresenter's game list calls.
        mRxManage.addSubscription(Api.getDefault().oneWeekGameTop(body), new RxSubscriber<BaseResponse<WeekTopBean>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<WeekTopBean> result) {
                mView.getoneWeekGameTopSuccess(result.data);
            }
            @Override
            protected void onFailure(String msg) {
                mView.getoneWeekGameTopFail();
            }
        });
    }
}
