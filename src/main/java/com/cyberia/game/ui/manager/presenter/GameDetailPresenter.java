/*
 * Drives a game detail screen: it loads the game, its comments and an XHUserNameInfo list, and
 * toggles collect and reservation state. Each method builds a JSON body, usually with member_id
 * from DataUtil, and posts it through Api.getDefault(). It registers the subscription on the
 * inherited mRxManage and reports to mView. The collect and reserve actions pass true to
 * RxSubscriber, while the loaders pass false or the caller's useDialog flag. The reserve and
 * cancel-reserve bodies match those built by ForeshowPresenter.
 */
package com.cyberia.game.ui.manager.presenter;

import android.util.Log;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailPresenter extends GameDetailContract.Presenter {
    /**
     * Removes the game from the member's collection. On failure the error is only logged under the
     * tag "getCancelCollectGame", and the view receives no failure callback.
     */
    @Override
    public void getCancelCollectGame(String id) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("id", id);
            jo.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().cancelCollectGame(body), new RxSubscriber<BaseResponse<Object>>(mContext,true) {

            @Override
            protected void onSuccess(BaseResponse<Object> o) {
                mView.getCancelCollectGameSuccess();
            }

            @Override
            protected void onFailure(String s) {
                Log.e("getCancelCollectGame", "_onError: "+s);
            }
        });
    }

    /**
     * Mirrors getCancelCollectGame on the collectGame endpoint with the same id and member_id
     * body; success calls getCollectGameSuccess, and failure is only logged.
     */
    @Override
    public void getCollectGame(String id) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("id", id);
            jo.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().collectGame(body), new RxSubscriber<BaseResponse<Object>>(mContext,true) {

            @Override
            protected void onSuccess(BaseResponse<Object> o) {
                mView.getCollectGameSuccess();
            }

            @Override
            protected void onFailure(String s) {
                Log.e("getCollectGame", "_onError: "+s);
            }
        });
    }

    @Override
    public void getCommentList(String topicId, Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            // Comments here are keyed by "topic_id", a different key from the "game_id" or
            // "maiyou_gameid" that getGameDetail uses, so callers must pass the topic id rather
            // than a game id.
            jo.put("topic_id", topicId);
            jo.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        // False is passed to the subscriber here, the same as for getGameDetail, whereas the
        // collect and reserve actions pass true.
        mRxManage.addSubscription(Api.getDefault().getNewCommentList(body), new RxSubscriber<BaseResponse<CommentInfo>>(mContext,false) {

            @Override
            protected void onSuccess(BaseResponse<CommentInfo> o) {
                // The whole CommentInfo goes to the view, and nothing in this presenter tracks
                // pages: the next page depends entirely on the pagination object the caller sends.
                mView.getCommentListSuccess(o.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.getCommentListFail();
            }
        });
    }

    @Override
    public void getGameDetail(String id, String game_type) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            // game_type chooses the key that carries the id: for "11" or "12" it goes under
            // "maiyou_gameid", and for anything else, including null, under "game_id". Example:
            // getGameDetail("42", "12") sends maiyou_gameid 42, while getGameDetail("42", "1")
            // sends game_id 42. Calling equals on the literal keeps a null game_type from
            // throwing.
            if ("11".equals(game_type)||"12".equals(game_type)){
                jo.put("maiyou_gameid", id);
            }else {
                jo.put("game_id", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().getGameDetail(body), new RxSubscriber<BaseResponse<GameDetailInfo>>(mContext,false) {
            @Override
            protected void onSuccess(BaseResponse<GameDetailInfo> o) {
                mView.getGameDetailSuccess(o.data);
            }

            @Override
            protected void onFailure(String s) {
                mView.getGameDetailFail();
            }
        });
    }

    @Override
    public void getSelfXhUserNameList(boolean useDialog,String game_id, Pagination pagination) {
        JSONObject jo = new JSONObject();
        try {
            // Here the game id always goes under "maiyou_gameid", whatever the game's type, unlike
            // getGameDetail, which switches keys on game_type.
            jo.put("maiyou_gameid", game_id);
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        // useDialog comes straight from the caller and becomes RxSubscriber's second argument, so
        // the same request can run with either setting.
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(body), new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext,useDialog) {

            @Override
            protected void onSuccess(BaseResponse<XHUserNameInfo> o) {
                mView.getXHListSuccess(o.data);
            }

            @Override
            protected void onFailure(String s) {

            }
        });
    }

    /**
     * Same body and endpoint as ForeshowPresenter.getcancelReserveGame, but true is passed to the
     * subscriber.
     */
    @Override
    public void getcancelReserveGame(String id, String type) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext,true) {

            @Override
            protected void onSuccess(BaseResponse<Object> o) {
                mView.getcancelReserveGameSuccess();
            }

            @Override
            protected void onFailure(String s) {
                mView.getcancelReserveGameFail();
            }
        });
    }

    /**
     * Same as ForeshowPresenter.getreserveGame, sending member_id, type and id, except that true
     * is passed to the subscriber.
     */
    @Override
    public void getreserveGame(String id, String type) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("member_id", DataUtil.getUserId(mContext));
            jo.put("type", type);
            jo.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jo.toString());
        mRxManage.addSubscription(Api.getDefault().reserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext,true) {

            @Override
            protected void onSuccess(BaseResponse<Object> o) {
                mView.getreserveGameSuccess();
            }

            @Override
            protected void onFailure(String s) {
                mView.getreserveGameFail();
            }
        });
    }
}
