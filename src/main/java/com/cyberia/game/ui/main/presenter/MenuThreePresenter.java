/*
 * Fetches a page of gift entries that match a search text for the current member. The member id,
 * page info and search_info are put into a JSON body, posted through getGiftList and registered
 * with mRxManage. Success data is sent to getGiftListSuccess and failures go to getGiftListFail.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.MenuThreeContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuThreePresenter extends MenuThreeContract.Presenter {
    /**
     * pagination must not be null, because getPageInfo is called on it; search goes under
     * "search_info" as given.
     */
    @Override
    public void getGiftList(String search, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("search_info", search);
        } catch (JSONException e) {
            // If a put fails, the exception is printed and the request is still sent with the keys
            // added so far.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getGiftList(body), new RxSubscriber<BaseResponse<GiftInfo>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<GiftInfo> t) {
                mView.getGiftListSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getGiftListFail();
            }
        });
    }
}
