/*
 * Registers users and requests registration verification codes, using the same
 * encode-and-subscribe pattern as login and reset. getVerifyCode sends type "01". register chooses
 * the identifier, then signs and encodes the fields. On success it saves the returned LoginInfo
 * under "sp_key_login_info" and fetches member info before notifying the View. All callbacks go to
 * mView, so the View must be attached first.
 */
package com.cyberia.game.ui.user.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.user.contract.RegisterContract;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void getVerifyCode(String mobile){

        JSONObject jsonObject = new JSONObject();

        try {
            // Only the mobile is Base64-encoded and prefixed; code is the MD5 of the raw mobile
            // plus a fixed suffix.
            jsonObject.put("mobile", DisplayUtil.getRandomString() + DeviceUtil.getBase64(mobile));
            jsonObject.put("code", Md5Security.getMD5(mobile + "API_SALT_PLACEHOLDER"));
            jsonObject.put("type", "01");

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
                // Failure passes no message; getVerifyCode is the View's failure callback here.
                mView.getVerifyCode();
            }
        });
    }

    @Override
    public void register(String userName, String password, String mobile, String verifyCode) {

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();

        String regType = "";
        String username = "";

        // Mobile is checked last, so it overrides userName: userName "bob" with mobile "138" gives
        // regType "1" and username "138". With neither, empty strings are sent.
        if (!StringUtil.isEmpty(userName)){
            regType = "2";
            username = userName;
        }

        if (!StringUtil.isEmpty(mobile)){
            regType = "1";
            username = mobile;
        }

        try {

            jsonObject1.put("regtype", regType);
            jsonObject1.put("password", password);
            jsonObject1.put("username", username);

           // The token order differs from login: here password comes before regType, followed by
           // username, the date from TimeUtil.dateFormatYMD3 and a fixed suffix, all MD5-hashed.
           // Reordering the parts changes the hash.
           String client_token = password+regType+username+ TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis())+"API_SALT_PLACEHOLDER";

            jsonObject1.put("client_token", Md5Security.getMD5(client_token));

            // The "code" key is added only when a verification code is given, so an empty or null
            // code leaves the key out entirely.
            if (!StringUtil.isEmpty(verifyCode)){
                jsonObject1.put("code", verifyCode);
            }

            jsonObject.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(jsonObject1.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());//json为String类型的json数据

        mRxManage.addSubscription(Api.getDefault().register(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext,true) {
            @Override
            protected void onSuccess(BaseResponse<LoginInfo> baseResponse) {
                //订阅成功
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info",baseResponse.data);
                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        // registerSuccess waits for the member-info callback and ignores the
                        // MemberInfo it receives.
                        mView.registerSuccess();
                    }
                });
            }

            @Override
            protected void onFailure(String msg) {
                mView.registerFail();
            }
        });
    }

}
