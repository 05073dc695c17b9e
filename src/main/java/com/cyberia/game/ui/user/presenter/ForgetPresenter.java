/*
 * Sends password-reset and reset-code requests and routes their results to the View. Each method
 * builds a JSON payload and wraps it as a UTF-8 JSON request body. It then registers the Api call
 * with mRxManage, whose subscriber calls mView on success or failure. Both methods use mView,
 * mContext and mRxManage inherited from BasePresenter, so the View must be attached before either
 * is called.
 */
package com.cyberia.game.ui.user.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.ui.user.contract.ForgetContract;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPresenter extends ForgetContract.Presenter {

    @Override
    public void forgetPwd(String mobile, String password, String verifyCode) {

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();

        try {
            jsonObject1.put("mobile", mobile);
            jsonObject1.put("newpassword", password);
            jsonObject1.put("code", verifyCode);

            // The reset fields are serialized, Base64-encoded by DeviceUtil, prefixed with
            // DisplayUtil.getRandomString() and sent as the single "data" field.
            jsonObject.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(jsonObject1.toString()));

        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the request is still sent,
            // carrying only the fields put before the failure.
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());//json为String类型的json数据

        mRxManage.addSubscription(Api.getDefault().forgetPwd(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext,true) {
            @Override
            protected void onSuccess(BaseResponse<LoginInfo> baseResponse) {
                mView.forgetPwdSuccess(baseResponse.data);
                //订阅成功,完成代码处理
            }

            @Override
            protected void onFailure(String msg) {
                // Failure passes no message on, so the View only learns that the reset failed.
                mView.forgetPwdCode();
            }
        });
    }

    @Override
    public void getVerifyCode(String mobile) {

        JSONObject jsonObject = new JSONObject();

        try {
            // Unlike forgetPwd, only the mobile is encoded and prefixed. code is the MD5 of the
            // raw mobile plus a fixed suffix, and type "03" sets this request apart from the "01"
            // sent by RegisterPresenter.
            jsonObject.put("mobile", DisplayUtil.getRandomString() + DeviceUtil.getBase64(mobile));
            jsonObject.put("code", Md5Security.getMD5(mobile + "API_SALT_PLACEHOLDER"));
            jsonObject.put("type", "03");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());//json为String类型的json数据


        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext,true) {
            @Override
            protected void onSuccess(BaseResponse<VerifyCodeInfo> baseResponse) {
                //订阅成功
                mView.getVerifyCodeSuccess(baseResponse.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getVerifyCode();
            }
        });
    }

}
