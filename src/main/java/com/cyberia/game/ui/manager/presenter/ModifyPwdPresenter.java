/*
 * Changes the current member's password. The member id, old password and new password are gathered
 * into an inner JSON object. That object is encoded and placed as a single "data" string in the
 * outer body, and only the outer body is sent. On success the LoginInfo in the response is handed
 * to the view.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.manager.contract.ModifyPwdContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {
    @Override
    public void modifyPwd(String oldPwd, String newPwd) {
        JSONObject jo = new JSONObject();
        // jbobj must be fully filled before it is serialized for "data", since toString captures
        // only the keys put so far; anything added afterwards would never be sent.
        JSONObject jbobj = new JSONObject();
        try {
            jbobj.put("member_id", DataUtil.getUserId(mContext));
            jbobj.put("password",oldPwd);
            jbobj.put("newpassword", newPwd);
            // the inner payload is sent as a random prefix plus its Base64 form
            jo.put("data", DisplayUtil.getRandomString()+ DeviceUtil.getBase64(jbobj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        // True is passed to the subscriber, and failure is reported to the view with no message.
        mRxManage.addSubscription(Api.getDefault().modifyPwd(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext,true) {
            @Override
            protected void onSuccess(BaseResponse<LoginInfo> loginInfoBaseResponse) {
                mView.modifySuccess(loginInfoBaseResponse.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.modifyFail();
            }
        });
    }
}
