/*
 * Supports submitting a trade. Two paged JSON lookups supply the choices: the current user's
 * games, and the XH user names for one game. submitTrade then sends the listing as a multipart
 * form. Lookup results go to getGameListSuccess and getXHListSuccess, and the submission reports
 * submitTradeSuccess with the returned data or submitTradeFail with the error text. Each request
 * is tracked by mRxManage; the lookups take a showLoading flag, while the submission always passes
 * true.
 */
package com.cyberia.game.ui.main.presenter;

import android.util.Log;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.main.contract.TradeSubmitContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeSubmitPresenter extends TradeSubmitContract.Presenter {

    @Override
    public void getSelfGameList(boolean showLoading , Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfGameList(requestBody), new RxSubscriber<BaseResponse<GameInfo>>(mContext, showLoading) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> response) {
                mView.getGameListSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {

            }
        });
    }

    @Override
    public void getSelfXhUserNameList(boolean showLoading,String game_id, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("maiyou_gameid", "");
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_id", game_id);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(requestBody), new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, showLoading) {
            @Override
            protected void onSuccess(BaseResponse<XHUserNameInfo> response) {
                mView.getXHListSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {

            }
        });
    }

    @Override
    public void submitTrade(String game_id, String xh_username, String server_name, String sell_price, String title, String content, String secondPwd, JSONArray imgs) {
        // Unlike the lookups, the listing is sent as form fields, one part per field, with the
        // stored member_id added to the caller's values; secondPwd is sent under the name
        // second_level_pwd.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("member_id", DataUtil.getUserId(mContext))
                .addFormDataPart("xh_username", xh_username)
                .addFormDataPart("game_id", game_id)
                .addFormDataPart("server_name", server_name)
                .addFormDataPart("sell_price", sell_price)
                .addFormDataPart("title", title)
                .addFormDataPart("content", content)
                .addFormDataPart("second_level_pwd", secondPwd);
        // The image list is optional: a null or empty array adds no game_uploadedshots part, which
        // also keeps the substring below from running on the two-character "[]".
        if (imgs != null && imgs.length() > 0) {
            String gameuploadedshots = imgs.toString();
            // Flattens the JSON array into a comma-separated string. JSONArray.toString escapes /
            // as \/, so stripping backslashes and then double quotes, and finally cutting off the
            // outer brackets, turns ["a\/1.jpg","b\/2.jpg"] into a/1.jpg,b/2.jpg. Any backslash or
            // quote inside a value is removed as well.
            gameuploadedshots = gameuploadedshots.replaceAll("\\\\", "");
            gameuploadedshots = gameuploadedshots.replaceAll("\"", "");
            gameuploadedshots = gameuploadedshots.substring(1, gameuploadedshots.length() - 1);
            builder.addFormDataPart("game_uploadedshots", gameuploadedshots);
        }
        MultipartBody requestBody = builder.build();
        mRxManage.addSubscription(Api.getDefault().submitTradeDetail(requestBody), new RxSubscriber<BaseResponse<TradeSubmitSuccessInfo>>(mContext, true) {
            @Override
            protected void onSuccess(BaseResponse<TradeSubmitSuccessInfo> response) {
                mView.submitTradeSuccess(response.data);
            }

            @Override
            protected void onFailure(String error) {
                mView.submitTradeFail(error);
                Log.e("aaaaa", "_onError: " + error);
            }
        });
    }
}
