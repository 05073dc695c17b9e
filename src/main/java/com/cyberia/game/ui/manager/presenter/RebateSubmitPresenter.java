/*
 * Drives the rebate application screen through three server calls, each built the same way. A JSON
 * object with the current member id plus call-specific fields is serialized into a request body,
 * the resulting observable is registered with mRxManage, and the subscriber forwards the response
 * data to a matching method on mView. getSelfXhUserNameList loads the member's accounts for one
 * game page by page. getSubmitResult fetches a stored rebate by id, and submitRebate sends a new
 * or edited application.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.RebateSubmitResultInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.manager.contract.RebateSubmitContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class RebateSubmitPresenter extends RebateSubmitContract.Presenter {

    @Override
    public void getSelfXhUserNameList(boolean isShowDialog, String gameId, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            object.put("game_id", gameId);
            // Which page is fetched is decided by the caller's Pagination object, whose
            // getPageInfo result is nested under the pagination key.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Here the caller picks the subscriber's second argument through isShowDialog; the other
        // two calls in this class always pass true.
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(body), new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, isShowDialog) {

            @Override
            protected void onSuccess(BaseResponse<XHUserNameInfo> result) {
                mView.getXHListSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
            }
        });
    }

    /**
     * getSubmitResult reads an existing rebate through the rebate-detail endpoint, so its success
     * path hands a RebateDetailInfo, not a submit result, to getSubmitResultSuccess.
     */
    @Override
    public void getSubmitResult(String rebate_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            object.put("rebate_id", rebate_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getRebateDetail(body), new RxSubscriber<BaseResponse<RebateDetailInfo>>(mContext, true) {

            @Override
            protected void onSuccess(BaseResponse<RebateDetailInfo> result) {
                mView.getSubmitResultSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getSubmitResultFail();
            }
        });
    }

    /**
     * Parameter names and JSON keys differ: xiaohaoStr goes out as game_account, sliverMb as
     * recharge_amount, id as role_id and friendQQ as remark. Only the keys reach the server.
     */
    @Override
    public void submitRebate(String gameId, String selectServerId, String selectServerName, String xiaohaoStr, String time, String sliverMb, String role, String id, String friendQQ, boolean isEdit, String rebateId) {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            object.put("game_id", gameId);
            object.put("server_id", selectServerId);
            object.put("server_name", selectServerName);
            object.put("game_account", xiaohaoStr);
            object.put("recharge_time", time);
            object.put("recharge_amount", sliverMb);
            object.put("role_name", role);
            object.put("role_id", id);
            object.put("remark", friendQQ);
            // rebate_id is put for both new and edited submissions; with Android's org.json a null
            // rebateId removes the key instead of sending null.
            object.put("rebate_id", rebateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        Observable<BaseResponse<RebateSubmitResultInfo>> resultInfoObservable;
        // isEdit only chooses the endpoint, modifyRebate for an edit and submitRebate otherwise;
        // both receive the identical body built above.
        if (isEdit) {
            // 修改提交
            resultInfoObservable = Api.getDefault().modifyRebate(body);
        } else {
            resultInfoObservable = Api.getDefault().submitRebate(body);
        }
        mRxManage.addSubscription(resultInfoObservable, new RxSubscriber<BaseResponse<RebateSubmitResultInfo>>(mContext, true) {

            @Override
            protected void onSuccess(BaseResponse<RebateSubmitResultInfo> result) {
                // Only the part returned by getRebate reaches the view, so submitSuccess never
                // receives the rest of RebateSubmitResultInfo.
                mView.submitSuccess(result.data.getRebate());
            }

            @Override
            protected void onFailure(String msg) {
                mView.submitFail();
            }
        });
    }
}
