/*
 * Loads one comment and the paginated replies under it. getCommentDetail fetches the comment by
 * its id. getCommentList pages through the replies, sending that same id as comment_id. Each
 * method posts a JSON body through the inherited mRxManage and reports the result or a bare
 * failure to mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailInfo;
import com.cyberia.game.ui.manager.contract.GameCommentDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCommentDetailPresenter extends GameCommentDetailContract.Presenter {

    @Override
    public void getCommentDetail(String id) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        // True is passed to the subscriber for this single-comment fetch and false for the reply
        // list below; apart from this flag, the two calls differ in body, endpoint and callbacks.
        mRxManage.addSubscription(Api.getDefault().getCommentDetail(body), new RxSubscriber<BaseResponse<CommentDetailBean>>(mContext,true) {
            @Override
            protected void onSuccess(BaseResponse<CommentDetailBean> o) {
                mView.getCommentSuccess(o.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.getCommentDetailFail();
            }
        });
    }

    @Override
    public void getCommentList(String id, Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            // The parent comment's id is sent under "comment_id" here, whereas getCommentDetail
            // sends the same value under "id".
            jo.put("comment_id", id);
            jo.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().getCommentListForComment(body), new RxSubscriber<BaseResponse<ReplyDetailInfo>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<ReplyDetailInfo> o) {
                // Only the comment list is unwrapped from ReplyDetailInfo, and the response data
                // must be present because getComment_list is called on it directly.
                mView.getCommentListSuccess(o.data.getComment_list());
            }

            @Override
            protected void onFailure(String s) {
                mView.getCommentListFail();
            }
        });
    }
}
