/*
 * Loads three KF lists for the current member. All three methods post to the same getKaiFuList
 * endpoint with member_id, kf_type, page info and game_species_type, adding kf_start_time only
 * when start_time is non-empty. They differ in which numbered view callbacks receive the result,
 * so each list has its own success and fail path. getKFList1 also sends game_classify_id and
 * kaifu_date.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuTwoPresenter extends MenuTwoContract.Presenter {
    /**
     * status is sent under "game_classify_id" as given, while day goes out as "kaifu_date" only
     * when StringUtil.isEmpty reports it non-empty; pagination must not be null.
     */
    @Override
    public void getKFList1(boolean isShow,int game_species_type, int kf_type, String start_time, String day, String status, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("kf_type", kf_type);
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("game_species_type", game_species_type);
            jsonObject.put("game_classify_id",status);
            // An empty start_time leaves kf_start_time out of the body rather than sending a blank
            // value.
            if (!StringUtil.isEmpty(start_time)){
                jsonObject.put("kf_start_time", start_time);
            }
            if (!StringUtil.isEmpty(day)){
                jsonObject.put("kaifu_date", day);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // isShow is passed straight to RxSubscriber, and game_species_type is captured so
        // getKFListSuccess1 gets it back along with the data.
        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext,isShow) {
            @Override
            protected void onSuccess(BaseResponse<KFInfo> t) {
                mView.getKFListSuccess1(game_species_type,t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getKFListFail1();
            }
        });
    }

    /**
     * Same body as getKFList1 but without game_classify_id or kaifu_date; results go to the second
     * pair of view callbacks.
     */
    @Override
    public void getKFList2(boolean isShow,int game_species_type, int kf_type, String start_time, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("kf_type", kf_type);
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("game_species_type", game_species_type);
            if (!StringUtil.isEmpty(start_time)){
                jsonObject.put("kf_start_time", start_time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext,isShow) {
            @Override
            protected void onSuccess(BaseResponse<KFInfo> t) {
                mView.getKFListSuccess2(game_species_type,t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getKFListFail2();
            }
        });
    }

    /**
     * Builds a body identical to getKFList2's; only the callbacks differ, so the view can tell the
     * third list's results apart even though the endpoint is shared.
     */
    @Override
    public void getKFList3(boolean isShow,int game_species_type, int kf_type, String start_time, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("kf_type", kf_type);
            jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("game_species_type", game_species_type);
            if (!StringUtil.isEmpty(start_time)){
                jsonObject.put("kf_start_time", start_time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext,isShow) {
            @Override
            protected void onSuccess(BaseResponse<KFInfo> t) {
                mView.getKFListSuccess3(game_species_type,t.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getKFListFail3();
            }
        });
    }
}
