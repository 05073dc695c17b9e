/*
 * Builds a JSON body holding the current user's id and a task name, posts it through
 * Api.getTaskDataByName, and hands the outcome to the view: response.data on success, or a failure
 * call with no arguments. The request is registered with mRxManage rather than subscribed to
 * directly.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTaskPresenter extends NewTaskContract.Presenter {

    @Override
    public void getTaskDataByName(String taskName) {
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the stack trace is printed and the request still goes out with whatever
        // fields were added before the failure.
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("type", taskName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getTaskDataByName(requestBody), new RxSubscriber<BaseResponse<NewTakBean>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<NewTakBean> response) {
                mView.getTaskDataByNameSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.getTaskDataByNameFail();
            }
        });
    }
}
