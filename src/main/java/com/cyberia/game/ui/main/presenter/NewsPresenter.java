/*
 * Posts paged news-list requests for the current user to a single endpoint, and one overload adds
 * a news_type filter. Each body carries member_id and the page info from Pagination. Results go
 * back to the view through getNewsListSuccess, and failures through getNewsListFail, which carries
 * neither the type nor the error text. Both calls are tracked by mRxManage.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.NewsContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsPresenter extends NewsContract.Presenter {

    @Override
    public void getNewsList(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getNewsList(requestBody), new RxSubscriber<BaseResponse<NewsInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<NewsInfo> response) {
                mView.getNewsListSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getNewsListFail();
            }
        });

    }

    @Override
    public void getNewsList(int newsType, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("news_type", newsType);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getNewsList(requestBody), new RxSubscriber<BaseResponse<NewsInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<NewsInfo> response) {
                mView.getNewsListSuccess(newsType, response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getNewsListFail();
            }
        });
    }
}
