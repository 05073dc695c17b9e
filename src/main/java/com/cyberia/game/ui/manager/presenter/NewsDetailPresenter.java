/*
 * Loads one news item for the current member. getDetail builds a JSON body from the stored user id
 * and the given news id, then posts it through getNewsDetail under mRxManage. The reply goes to
 * the view's getDetailSuccess with the response data, or to getDetailFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailPresenter extends NewsDetailContract.Presenter {

    @Override
    public void getDetail(String newsId) {
        JSONObject object = new JSONObject();
        // If a put throws, the exception is only printed and the request still goes out with
        // whatever keys were added before it.
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            // With Android's org.json, a null newsId removes the key, so the body then carries
            // only member_id.
            object.put("news_id", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getNewsDetail(body), new RxSubscriber<BaseResponse<NewsDetailInfo>>(mContext, true) {
            @Override
            protected void onSuccess(BaseResponse<NewsDetailInfo> result) {
                mView.getDetailSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getDetailFail();
            }
        });
    }
}
