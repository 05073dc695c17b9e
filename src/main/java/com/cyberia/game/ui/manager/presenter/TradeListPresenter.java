/*
 * Loads trade listings for two screens from the same kind of request. getTradeList queries
 * getTradeList with the full filter set, and getOffcialSelct queries getOffcialSelection with a
 * smaller one. Both put member_id, buy_member_id, game_id and trade_type unconditionally, add each
 * other filter only when StringUtil.isEmpty does not report it empty, then append pagination.
 * Replies of type TradeInfo go to separate success and failure methods on the view, and the
 * caller's isShowDialog flag passes straight to the subscriber.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.TradeListContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeListPresenter extends TradeListContract.Presenter {
    @Override
    public void getTradeList(boolean isShowDialog, String memberId, String priceSection, String game_classify_id, String trade_featured, String buy_member_id, String game_id, String trade_type, String game_name, String search_type, String sort_type, String game_device_type, String game_species_type, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            // member_id is taken from the caller here rather than from DataUtil; buy_member_id is
            // a separate caller value sent beside it.
            object.put("member_id", memberId);
            object.put("buy_member_id",buy_member_id);
            object.put("game_id", game_id);
            // These four keys are always put; with Android's org.json a null value just removes
            // its key, so no JSON null is ever sent for them.
            object.put("trade_type", trade_type);
            // Each optional filter below is checked on its own, so any mix of them can be present
            // and an omitted key leaves that filter out of the body.
            if (!StringUtil.isEmpty(game_name)) {
                object.put("game_name", game_name);

            }
            // trade_price_range, game_classify_id and trade_featured are sent only by this method;
            // getOffcialSelct has no such parameters.
            if (!StringUtil.isEmpty(priceSection)) {
                object.put("trade_price_range", priceSection);

            }
            if (!StringUtil.isEmpty(game_classify_id)) {
                object.put("game_classify_id", game_classify_id);
            }
            if (!StringUtil.isEmpty(trade_featured)) {
                object.put("trade_featured", trade_featured);
            }
            if (!StringUtil.isEmpty(search_type)) {
                object.put("search_type", search_type);
            }
            if (!StringUtil.isEmpty(sort_type)) {
                object.put("sort_type", sort_type);
            }
            if (!StringUtil.isEmpty(game_device_type)) {
                object.put("game_device_type", game_device_type);
            }
            if (!StringUtil.isEmpty(game_species_type)) {
                object.put("game_species_type", game_species_type);
            }
            // pagination is put after all filters and unconditionally, so every list request
            // carries the caller's page information.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getTradeList(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext,isShowDialog) {

            @Override
            protected void onSuccess(BaseResponse<TradeInfo> result) {
                mView.getTradeListSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getTradeListFail();
            }
        });
    }

    /**
     * getOffcialSelct mirrors getTradeList without the price, classify and featured filters, and
     * reports to getOffcialSelctSuccess or getOffcialSelctFail instead.
     */
    @Override
    public void getOffcialSelct(boolean isShowDialog, String memberId, String buy_member_id, String game_id, String trade_type, String game_name, String search_type, String sort_type, String game_device_type, String game_species_type, Pagination pagination) {
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", memberId);
            object.put("buy_member_id", buy_member_id);
            object.put("game_id", game_id);
            object.put("trade_type", trade_type);
            if (!StringUtil.isEmpty(game_name)) {
                object.put("game_name", game_name);

            }
            if (!StringUtil.isEmpty(search_type)) {
                object.put("search_type", search_type);
            }
            if (!StringUtil.isEmpty(sort_type)) {
                object.put("sort_type", sort_type);
            }
            if (!StringUtil.isEmpty(game_device_type)) {
                object.put("game_device_type", game_device_type);
            }
            if (!StringUtil.isEmpty(game_species_type)) {
                object.put("game_species_type", game_species_type);
            }
            // As in getTradeList, a JSONException here only prints, and the request still goes out
            // with the keys put so far.
            object.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getOffcialSelection(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext,isShowDialog) {

            @Override
            protected void onSuccess(BaseResponse<TradeInfo> result) {
                mView.getOffcialSelctSuccess(result.data);
            }

            @Override
            protected void onFailure(String msg) {
                mView.getOffcialSelctFail();
            }
        });
    }
}
