/*
 * Backs the game search screen with four independent server calls: a category list, a filtered and
 * paged game list, a paged list from getKaiFuList, and a recommended game list. Each call
 * registers its service observable with mRxManage and relays the response data or a failure to the
 * view. The game list and the getKaiFuList call pass their type argument back to the view
 * alongside the data. No state is kept between calls, and only getKFList lets the caller choose
 * the subscriber's second argument; the rest pass false.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGamePresenter extends SearchGameContract.Presenter {
    /**
     * getClassifyGameList posts to getClassifyList and forwards the ClassifyInfo data to
     * getClassifyGameListSuccess, or calls getClassifyGameListFail.
     */
    @Override
    public void getClassifyGameList() {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            object.put("pagination", new Pagination(1, 500).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        mRxManage.addSubscription(Api.getDefault().getClassifyList(body), new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {

            @Override
            protected void onSuccess(BaseResponse<ClassifyInfo> result) {
                mView.getClassifyGameListSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getClassifyGameListFail();
            }
        });

    }

    /**
     * type is final because the anonymous subscriber reads it after this method returns; it is
     * handed back to getGameListSuccess unchanged, so the view can match a reply to the request
     * that asked for it.
     */
    @Override
    public void getGameList(int game_species_type, String game_classify_type, final int type, String search_info, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            //游戏分类类型, 为 0 时不传
            if (!game_classify_type.equals("0")) {
                object.put("game_classify_type", game_classify_type);
            }
            object.put("search_info", search_info);
            // type follows the same rule as an int: 0 leaves the key out, while type 2 is sent as
            // "type": 2.
            if (type != 0) {
                object.put("type", type);
            }
            object.put("pagination", pagination.getPageInfo());
            object.put("game_species_type", game_species_type);
            // is_search is always true here, whatever filters were given.
            object.put("is_search", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<GameInfo> result) {
                mView.getGameListSuccess(type, result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getGameListFail();
            }
        });
    }

    /**
     * game_type is both sent as game_species_type and echoed back to getKFListSuccess, so the view
     * can tell which type a reply belongs to.
     */
    @Override
    public void getKFList(boolean isShowDialog, final int game_type, int kf_type, String search_info, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            //开服类型, 为 0 时不传
            if (kf_type != 0) {
                object.put("kf_type", kf_type);
            }
            object.put("pagination", pagination.getPageInfo());
            object.put("game_species_type", game_type);
            object.put("search_info", search_info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext, isShowDialog) {
            @Override
            protected void onSuccess(BaseResponse<KFInfo> result) {
                mView.getKFListSuccess(game_type, result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getKFListFail();
            }
        });

    }

    /**
     * getRecommendGameList sends only the member id to getSearchGameList, with no pagination
     * unlike the other list calls here; its data goes to getRecommendGameListSuccess.
     */
    @Override
    public void getRecommendGameList() {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getSearchGameList(body), new RxSubscriber<BaseResponse<SearchGameInfo>>(mContext, false) {

            @Override
            protected void onSuccess(BaseResponse<SearchGameInfo> result) {
                mView.getRecommendGameListSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getRecommendGameListFail();
            }
        });
    }
}
