/*
 * Loads a page of the current member's gifts, filtered by a search value. getGiftList sends
 * member_id, the pagination info and the gift_id argument, and passes false to the subscriber. It
 * then reports the data, or a failure with no message, to mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.MyGiftContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGiftPresenter extends MyGiftContract.Presenter {
    @Override
    public void getGiftList(String gift_id, Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("pagination", pagination.getPageInfo());
            // The gift_id argument is sent under the key "search_info", not under a gift id key
            // like the one GiftDetailPresenter uses.
            jo.put("search_info", gift_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().getMyGiftList(body), new RxSubscriber<BaseResponse<MyGiftInfo>>(mContext, false) {

            @Override
            protected void onSuccess(BaseResponse<MyGiftInfo> o) {
                mView.getGiftListSuccess(o.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.getGiftListFail();
            }
        });
    }
}
