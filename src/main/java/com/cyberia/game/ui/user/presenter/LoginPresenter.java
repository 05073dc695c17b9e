/*
 * Logs a user in and, on success, saves the returned login data and loads member info before
 * notifying the View. login picks the login type from whichever identifier is filled in and builds
 * a signed JSON payload. It encodes that payload into one "data" field and subscribes through
 * mRxManage. loginSuccess fires only from inside the member-info callback, after a second request.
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
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.user.contract.LoginContract;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void login(String userName, String password, String mobile) {

        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();

        String loginType = "";
        String username = "";

        // The mobile check runs second, so when both are given the mobile wins: loginType becomes
        // "1" and username becomes the mobile. With neither, both are sent as empty strings.
        if (!StringUtil.isEmpty(userName)){
            loginType = "2";
            username = userName;
        }

        if (!StringUtil.isEmpty(mobile)){
            loginType = "1";
            username = mobile;
        }

        try {

            jsonObject1.put("logintype", loginType);
            jsonObject1.put("password", password);
            jsonObject1.put("username", username);
            // code always hashes the mobile argument with a fixed suffix, whichever identifier was
            // chosen above.
            jsonObject1.put("code", Md5Security.getMD5(mobile + "API_SALT_PLACEHOLDER"));

            // client_token joins type, password, username, the current time formatted with
            // TimeUtil.dateFormatYMD3, and a fixed suffix, in that order. For example, type "1",
            // password "p" and mobile "m" give "1pm" followed by the formatted time and the
            // suffix, and the whole string is then MD5-hashed.
            String client_token = loginType+password+username+ TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis())+"API_SALT_PLACEHOLDER";

            jsonObject1.put("client_token", Md5Security.getMD5(client_token));

            jsonObject.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(jsonObject1.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());//json为String类型的json数据

        mRxManage.addSubscription(Api.getDefault().login(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext,true) {
            @Override
            protected void onSuccess(BaseResponse<LoginInfo> baseResponse) {
                //订阅成功,完成代码处理
                SPUtils.setSharedObjectData(mContext,"sp_key_login_info",baseResponse.data);
                // The View hears of success only after reporting the member name through
                // MobclickAgent in this callback; if the callback never fires, loginSuccess is
                // never called.
                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        MobclickAgent.onProfileSignIn(memberInfo.getMember_name());
                        mView.loginSuccess(baseResponse.data);
                    }
                });
            }

            @Override
            protected void onFailure(String msg) {
                mView.loginFail();
            }
        });
    }
}
