/*
 * Submits a feedback form as one multipart request. Each local image path becomes a file part, and
 * the optional tag list and the already-uploaded image paths are added as text parts next to the
 * fixed fields. The built body is posted through Api.getDefault().feedback; success data goes to
 * submitTradeSuccess, while a failure is only logged.
 */
package com.cyberia.game.ui.main.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.DataUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class FeedbackPresenter extends FeedbackSubmitContract.Presenter {

    @Override
    public void submitFeedback(String game_id, String content, List<String> imgList, JSONArray imagePaths, String contact, String qq, List<String> selectTagStr, String tag, String userName, String userConnect) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // imgList must not be null; each entry is read as a file path and sent as a part named
        // "imgs[]", with file names imgs0, imgs1 and so on.
        for(int i = 0; i<imgList.size(); i++){
            //构建body
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(imgList.get(i)));
            builder.addFormDataPart("imgs[]","imgs"+i,body);
        }
        if (selectTagStr != null) {
            // Gson turns the tag list into JSON array text, so a list of a and b is sent as the
            // literal string ["a","b"].
            builder.addFormDataPart("selected_type", new Gson().toJson(selectTagStr));
        }

        builder.addFormDataPart("member_id", DataUtil.getUserId(mContext))
                .addFormDataPart("game_id", game_id)
                .addFormDataPart("content", content)
                .addFormDataPart("type", tag)
                .addFormDataPart("contact", contact)
                .addFormDataPart("user_name", userName)
                .addFormDataPart("user_connect", userConnect)
                .addFormDataPart("qq", qq);

        // Flattens the JSON array into a comma list. ["a\/b.png","c.png"] loses its backslashes
        // and quotes to become [a/b.png,c.png], and the substring drops the brackets, giving
        // a/b.png,c.png. A path that itself holds a quote or backslash loses those characters too.
        if (imagePaths != null && imagePaths.length() > 0){
            String imgs = imagePaths.toString().replaceAll("\\\\", "").replaceAll("\"", "");
            builder.addFormDataPart("imgs",imgs.substring(1,imgs.length()-1));
        }
        MultipartBody multipartBody = builder.build();

        mRxManage.addSubscription(Api.getDefault().feedback(multipartBody), new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext,true) {
            @Override
            protected void onSuccess(BaseResponse<GameAnswerInfo> t) {
                mView.submitTradeSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                // No view callback is made on failure; the message only goes to the log.
                Log.e("111111", "_onError: "+msg);
            }
        });
    }

}
