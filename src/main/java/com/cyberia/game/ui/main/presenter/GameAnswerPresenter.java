/*
 * Loads and posts game questions and answers for the current member. Each method packs its
 * arguments and the member id into a JSON body, posts it through one Api.getDefault() call and
 * registers the subscription with mRxManage. The two list loaders report through the view's
 * success and fail callbacks and forward isShow to RxSubscriber. The two submit methods always
 * pass true and signal the caller through a CommonCallBack instead of the view.
 */
package com.cyberia.game.ui.main.presenter;

import android.text.TextUtils;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAnswerPresenter extends GameAnswerContract.Presenter {

    /**
     * Sends member_id, game_id and the page info of pagination, which must not be null.
     */
    @Override
    public void getQuestionsList(String game_id, Pagination pagination, boolean isShow) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_id", game_id);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getQuestionsList(body), new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, isShow) {
            @Override
            protected void onSuccess(BaseResponse<GameAnswerInfo> t) {
                mView.getQuestionsListSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getQuestionsListFail();
            }
        });
    }

    /**
     * The member_id sent depends on the parameter: a non-empty value is used as given, while null
     * or "" (both count as empty for TextUtils) falls back to the logged-in user's id from
     * DataUtil.
     */
    @Override
    public void getAnswersList(String question_id, Pagination pagination, boolean isShow, String member_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(member_id)){ //如果不为空就是点击查看别人发表的评论
                jsonObject.put("member_id", member_id);
            }else { //如果为空就是普通情况
                jsonObject.put("member_id", DataUtil.getUserId(mContext));
            }
            jsonObject.put("question_id", question_id);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getAnswers(body), new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, isShow) {
            @Override
            protected void onSuccess(BaseResponse<GameAnswerInfo> t) {
                mView.getAnswersSuccess(t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getAnswersFail();
            }
        });
    }

    /**
     * Posts the question text through addAnswerComment; commonCallBack.getCallBack runs only when
     * the request succeeds, and on failure neither the callback nor the view is called.
     */
    @Override
    public void submitQuestion(String question, String game_id, CommonCallBack commonCallBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_id", game_id);
            jsonObject.put("question", question);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().addAnswerComment(body), new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, true) {
            @Override
            protected void onSuccess(BaseResponse<GameAnswerInfo> t) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * Posts an answer to question_id; as with submitQuestion, commonCallBack fires only on
     * success.
     */
    @Override
    public void submitAnswer(String content, String question_id, CommonCallBack commonCallBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("content", content);
            jsonObject.put("question_id", question_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().submitAnswer(body), new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, true) {
            @Override
            protected void onSuccess(BaseResponse<GameAnswerInfo> t) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }
}
