/*
 * Loads one page of the current member's golds list. getList sends member_id and the pagination
 * info, and the caller chooses the subscriber's second argument through useDialog, so the same
 * request can run with either setting.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.GoldsContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldsPresenter extends GoldsContract.Presenter {
    @Override
    public void getList(boolean useDialog, Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            // pagination must not be null, because getPageInfo is called on it before the body is
            // sent.
            jo.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().getGoldsList(body), new RxSubscriber<BaseResponse<GoldsInfo>>(mContext,useDialog) {
            @Override
            protected void onSuccess(BaseResponse<GoldsInfo> goldsInfoBaseResponse) {
                mView.getListSuccess(goldsInfoBaseResponse.data);
            }

            @Override
            protected void onFailure(String s) {
                // Failure reaches the view without the error text s.
                mView.getListFail();
            }
        });
    }
}
