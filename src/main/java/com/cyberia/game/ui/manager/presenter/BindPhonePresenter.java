/*
 * Sends phone-binding and verification-code requests as JSON bodies and passes each server reply
 * back to the view. Each method builds a JSONObject and serializes it into a UTF-8 JSON
 * RequestBody. It hands the call to the inherited mRxManage so the subscription is tracked with
 * the presenter. The RxSubscriber callbacks then forward the response's data, or a failure signal,
 * to mView. The bind request carries a code field, so getVerifyCode is the call that asks for that
 * code before bindPhone sends it back.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.ui.manager.contract.BindPhoneContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhonePresenter extends BindPhoneContract.Presenter{
    /**
     * Binds the given phone to a member whose id is not a parameter: it is read from DataUtil for
     * mContext on every call, so the request uses whatever id is stored at that moment.
     */
    @Override
    public void bindPhone(String phone, String code) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("mobile",phone);
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().bindPhone(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void onSuccess(BaseResponse<LoginInfo> loginInfoBaseResponse) {
                // The view gets the LoginInfo from the response's data field, not the BaseResponse
                // wrapper.
                mView.bindSuccess(loginInfoBaseResponse.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.bindFail();
            }
        });
    }

    /**
     * Unlike bindPhone, this request never carries the phone number in its plain form.
     */
    @Override
    public void getVerifyCode(String phone) {
        JSONObject jo = new JSONObject();
        try {
            // the mobile number goes out as a random prefix plus its Base64 form, signed by the salted MD5 in "code"
            jo.put("mobile", DisplayUtil.getRandomString()+ DeviceUtil.getBase64(phone));
            jo.put("type","02");
            // The hash is taken over the plain phone number plus the salt, not over the encoded
            // value placed in "mobile", so changing either the salt or this input changes the
            // "code" value the server receives.
            String code = Md5Security.getMD5(phone + "YOUR_API_SALT");
            jo.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext, true) {
            @Override
            protected void onSuccess(BaseResponse<VerifyCodeInfo> verifyCodeInfoBaseResponse) {
                mView.getVerifyCodeSuccess(verifyCodeInfoBaseResponse.data);
            }

            @Override
            protected void onFailure(String s) {
                // On failure the view's getVerifyCode is called with no arguments, and the error
                // string s is not passed on.
                mView.getVerifyCode();
            }
        });
    }
}
