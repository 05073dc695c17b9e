/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method sends one POST whose body
 * is a RequestBody built by the caller, and returns an rx Observable that emits a BaseResponse
 * around the typed payload. Retrofit resolves each path against the base URL set where the
 * interface is created, and nothing is sent until the Observable is subscribed. Emitted responses
 * are meant for RxSubscriber in this package, which casts each item to BaseResponse, checks its
 * status and splits success from failure. Paths with a leading slash resolve from the host root,
 * while the rest are appended to the base URL's path.
 */
package com.cyberia.game.api;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ApptionInfo;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.CommentResultInfo;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.CommentSuccessInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.bean.ImageUpdateInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.RebateSubmitResultInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.ReplyDetailInfo;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.XHUserNameInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描述：存放所有接口
 */

public interface ApiService {

    /**
     * Home page game list; the newindex prefix is shared with GameLike at the end of this
     * interface.
     */
    @POST("base/newindex/getHomeGameList")
    Observable<BaseResponse<HomeListBean>> getHomeGameList(@Body RequestBody params);

    /**
     * Counterpart of collectGame further down; both return a bare Object payload, so callers can
     * act only on the response status.
     */
    @POST("cancelCollectGame")
        // 取消关注游戏
    Observable<BaseResponse<Object>> cancelCollectGame(@Body RequestBody token);
    /**
     * Counterpart of collectTrade; collectedTrades returns the current list as TradeInfo.
     */
    @POST("cancelCollectTrade")
        // 取消关注交易
    Observable<BaseResponse<Object>> cancelCollectTrade(@Body RequestBody token);
    @POST("newGames")
        // 新服开
    Observable<BaseResponse<GameInfoList>> newGames(@Body RequestBody token);
    /**
     * Returns only status; receivedVouchers returns the claimed vouchers as VouchersInfo.
     */
    @POST("receiveVoucher")
        // 领取代金券
    Observable<BaseResponse<Object>> receiveVoucher(@Body RequestBody token);
    /**
     * Posts to user/task itself, the parent path of the getData, exchange, sign, takeBalance and
     * getTaskDataByName calls near the end.
     */
    @POST("user/task")
        // 记录任务
    Observable<BaseResponse<Object>> recordTask(@Body RequestBody token);
    /**
     * This path and the next three start with a slash, so Retrofit drops any path segment of the
     * base URL and resolves them from the host root; three of the four share
     * RecyclableAltGamesInfo as payload.
     */
    @POST("/recyclableAlts")
        // 可回收小号
    Observable<BaseResponse<RecyclableAltGamesInfo>> recyclableAlts(@Body RequestBody token);
    @POST("/recyclableAltGames")
        // 获取可回收小号的游戏
    Observable<BaseResponse<RecyclableAltGamesInfo>> recyclableAltGames(@Body RequestBody token);
    /**
     * Returns an Object payload only; the typed lists come from recyclableAlts and recycledAlts.
     */
    @POST("/recycleAlt")
        // 回收小号
    Observable<BaseResponse<Object>> recycleAlt(@Body RequestBody token);
    @POST("/recycledAlts")
        // 已回收小号
    Observable<BaseResponse<RecyclableAltGamesInfo>> recycledAlts(@Body RequestBody token);
    /**
     * Also root-relative, and returns the same GameInfo payload as getGameList.
     */
    @POST("/allGameVideoList")
        //视频游戏
    Observable<BaseResponse<GameInfo>> allGameVideoList(@Body RequestBody token);
    @POST("/likeVideo")
        // 点赞
    Observable<BaseResponse<Object>> likeVideo(@Body RequestBody token);



    /**
     * Requests a verification code; checkPhoneCode below posts a code back and returns only
     * status.
     */
    @POST("base/tool/getVerifyCode")
    Observable<BaseResponse<VerifyCodeInfo>> getVerifyCode(@Body RequestBody params);

    @POST("base/tool/checkPhoneCode")
    Observable<BaseResponse<Object>> checkPhoneCode(@Body RequestBody params);

    /**
     * Login, forgetPwd, modifyPwd and register, plus bindPhone further down, all share LoginInfo
     * as payload.
     */
    @POST("user/user/login")
    Observable<BaseResponse<LoginInfo>> login(@Body RequestBody params);

    @POST("user/user/forgetPwd")
    Observable<BaseResponse<LoginInfo>> forgetPwd(@Body RequestBody params);

    @POST("user/user/modifyPwd")
    Observable<BaseResponse<LoginInfo>> modifyPwd(@Body RequestBody params);

    @POST("user/user/register")
    Observable<BaseResponse<LoginInfo>> register(@Body RequestBody params);

    /**
     * Returns SelectGameInfo, unlike getGameList and getSelfGameList, which return GameInfo.
     */
    @POST("base/game/getAllGameList")
    Observable<BaseResponse<SelectGameInfo>> getAllGameList(@Body RequestBody params);

    @POST("base/game/getClassifyList")
    Observable<BaseResponse<ClassifyInfo>> getClassifyList(@Body RequestBody params);

    /**
     * Reads the member as MemberBean, while editMemberInfo returns the edited data as MemberInfo,
     * a different type.
     */
    @POST("user/user/getMemberInfo")
    Observable<BaseResponse<MemberBean>> getMemberInfo(@Body RequestBody params);

    @POST("base/search/index")
    Observable<BaseResponse<SearchGameInfo>> getSearchGameList(@Body RequestBody params);

    @POST("user/user/editMemberInfo")
    Observable<BaseResponse<MemberInfo>> editMemberInfo(@Body RequestBody params);

    /**
     * Shares GameAnswerInfo with all four base/qa calls.
     */
    @POST("base/feedback")
    Observable<BaseResponse<GameAnswerInfo>> feedback(@Body RequestBody params);

    /**
     * Distinct from getApption near the end, which posts to api/public/getConfig and returns
     * ApptionInfo.
     */
    @POST("base/common/getConfig")
    Observable<BaseResponse<ConfigInfo>> getConfigData(@Body RequestBody params);

    @POST("base/common/updateApp")
    Observable<BaseResponse<VersionInfo>> updateApp(@Body RequestBody params);

    @POST("base/game/oneWeekGameTop")
    Observable<BaseResponse<WeekTopBean>> oneWeekGameTop(@Body RequestBody params);
    /**
     * Uses the base/index prefix, while getHomeGameList uses base/newindex.
     */
    @POST("base/index/getRecommendGameList")
    Observable<BaseResponse<RecommendGameInfo>> getRecommendGameList(@Body RequestBody params);

    @POST("base/game/getGameList")
    Observable<BaseResponse<GameInfo>> getGameList(@Body RequestBody params);

    /**
     * Same route name under the api/ prefix instead of base/, with the same GameInfo payload as
     * getGameList above.
     */
    @POST("api/game/getGameList")
    Observable<BaseResponse<GameInfo>> getGameList01(@Body RequestBody params);

    @POST("base/game/getSelfGameList")
    Observable<BaseResponse<GameInfo>> getSelfGameList(@Body RequestBody params);

    @POST("base/comment/getCommentList")
    Observable<BaseResponse<CommentInfo>> getCommentList(@Body RequestBody params);

    @POST("base/comment/getNewCommentList")
    Observable<BaseResponse<CommentInfo>> getNewCommentList(@Body RequestBody params);

    @POST("base/comment/getMyCommentInfo")
    Observable<BaseResponse<CommentSelfInfo>> getMyCommentInfo(@Body RequestBody params);

    /**
     * Posts a reply to a comment; getCommentListForComment below returns the replies as
     * ReplyDetailInfo.
     */
    @POST("base/comment/commentForComment")
    Observable<BaseResponse<CommentSuccessInfo>> commentForComment(@Body RequestBody params);

    @POST("base/comment/getCommentListForComment")
    Observable<BaseResponse<ReplyDetailInfo>> getCommentListForComment(@Body RequestBody params);

    @POST("base/comment/getCommentDetail")
    Observable<BaseResponse<CommentDetailBean>> getCommentDetail(@Body RequestBody params);

    @POST("base/news/getNewsList")
    Observable<BaseResponse<NewsInfo>> getNewsList(@Body RequestBody params);

    @POST("base/qa/getQuestions")
    Observable<BaseResponse<GameAnswerInfo>> getQuestionsList(@Body RequestBody params);

    @POST("base/common/getHomePageNewMaterial")
    Observable<BaseResponse<HomePageNewMaterialInfo>> getHomePageNewMaterial(@Body RequestBody params);

    @POST("base/game/getGameDetail")
    Observable<BaseResponse<GameDetailInfo>> getGameDetail(@Body RequestBody params);

    /**
     * Payload is a plain String rather than a bean.
     */
    @POST("base/game/getReceiveGift")
    Observable<BaseResponse<String>> getReceiveGift(@Body RequestBody params);

    @POST("base/game/getKaiFuList")
    Observable<BaseResponse<KFInfo>> getKaiFuList(@Body RequestBody params);

    @POST("base/news/getNewsDetail")
    Observable<BaseResponse<NewsDetailInfo>> getNewsDetail(@Body RequestBody params);

    @POST("base/gift/getGiftList")
    Observable<BaseResponse<GiftInfo>> getGiftList(@Body RequestBody params);

    @POST("base/gift/getGiftDetail")
    Observable<BaseResponse<GiftDetailInfo>> getGiftDetail(@Body RequestBody params);

    @POST("base/gift/getMyGiftList")
    Observable<BaseResponse<MyGiftInfo>> getMyGiftList(@Body RequestBody params);

    @POST("base/customer/getContactInformation")
    Observable<BaseResponse<ServiceInfo>> getContactInformation(@Body RequestBody params);

    @POST("base/kefu/index")
    Observable<BaseResponse<KefuInfo>> getKefu(@Body RequestBody params);

    @POST("base/game/getSelfXhUserNameList")
    Observable<BaseResponse<XHUserNameInfo>> getSelfXhUserNameList(@Body RequestBody params);

    @POST("base/common/notice")
    Observable<BaseResponse<NoticeInfo>> getNoticInfo(@Body RequestBody params);

    @POST("base/comment/add")
    Observable<BaseResponse<CommentResultInfo>> addComment(@Body RequestBody params);

    @POST("base/comment/likeComment")
    Observable<BaseResponse<Object>> likeComment(@Body RequestBody params);

    @POST("user/trade/getTradeList")
    Observable<BaseResponse<TradeInfo>> getTradeList(@Body RequestBody params);

    @POST("user/trade/getTradeDetail")
    Observable<BaseResponse<TradeDetailInfo>> getTradeDetail(@Body RequestBody params);

    /**
     * Posts to the same path as getTradeList, with the same payload type; any difference between
     * the two comes only from the fields the caller puts in params.
     */
    @POST("user/trade/getTradeList")
    Observable<BaseResponse<TradeInfo>> getOffcialSelection(@Body RequestBody params);

    /**
     * The body goes out as built, with its own media type, so the caller must construct a body
     * that matches the upload; the response payload is ObjectInfo.
     */
    @POST("user/trade/uploadImagePublicOss")
    Observable<BaseResponse<ObjectInfo>> uploadImagePublicOss(@Body RequestBody params);

    @POST("user/trade/submitTradeDetail")
    Observable<BaseResponse<TradeSubmitSuccessInfo>> submitTradeDetail(@Body RequestBody params);

    /**
     * Shares TradeSubmitSuccessInfo with submitTradeDetail; the path string is spelled
     * opetateTrade, and changing it changes the route called.
     */
    @POST("user/trade/opetateTrade")
    Observable<BaseResponse<TradeSubmitSuccessInfo>> opetateTrade(@Body RequestBody params);

    @POST("user/user/bindPhone")
    Observable<BaseResponse<LoginInfo>> bindPhone(@Body RequestBody params);

    /**
     * Submit and modify share RebateSubmitResultInfo; getRebateDetail between them returns
     * RebateDetailInfo.
     */
    @POST("user/rebate/submit")
    Observable<BaseResponse<RebateSubmitResultInfo>> submitRebate(@Body RequestBody params);

    @POST("user/rebate/getRebateDetail")
    Observable<BaseResponse<RebateDetailInfo>> getRebateDetail(@Body RequestBody params);

    @POST("user/rebate/modifyRebate")
    Observable<BaseResponse<RebateSubmitResultInfo>> modifyRebate(@Body RequestBody params);

    /**
     * The method is named uploadImage but posts to uploadAvatar, with an ImageUpdateInfo payload.
     */
    @POST("user/user/uploadAvatar")
    Observable<BaseResponse<ImageUpdateInfo>> uploadImage(@Body RequestBody params);

    @POST("base/qa/getAnswers")
    Observable<BaseResponse<GameAnswerInfo>> getAnswers(@Body RequestBody params);

    /**
     * Posts to submitQuestion, while submitAnswer below posts to submitAnswer; both return
     * GameAnswerInfo.
     */
    @POST("base/qa/submitQuestion")
    Observable<BaseResponse<GameAnswerInfo>> addAnswerComment(@Body RequestBody params);

    @POST("base/qa/submitAnswer")
    Observable<BaseResponse<GameAnswerInfo>> submitAnswer(@Body RequestBody params);

    /**
     * getsave and getData share base/selectCate; save returns only status, while getData returns a
     * list.
     */
    @POST("base/selectCate/save")
    Observable<BaseResponse<Object>> getsave(@Body RequestBody params);

    /**
     * The payload is a List directly rather than a wrapper bean, as with seacherRoleInfo below.
     */
    @POST("base/selectCate/getData")
    Observable<BaseResponse<List<TypeSelectionInfo>>> getData(@Body RequestBody params);

    @POST("base/search/seacherRoleInfo")
    Observable<BaseResponse<List<SelectQufuBean>>> seacherRoleInfo(@Body RequestBody params);

    /**
     * articles and general both deserialize into ActivityInfo.
     */
    @POST("articles")
    // 活动列表
    Observable<BaseResponse<ActivityInfo>> articles(@Body RequestBody token);

    @POST("general")
    //  通用配置
    Observable<BaseResponse<ActivityInfo>> general(@Body RequestBody token);

    /**
     * Served under user/pay, the only route with that prefix here.
     */
    @POST("user/pay/getGoldCoinsList")
    Observable<BaseResponse<GoldsInfo>> getGoldsList(@Body RequestBody token);
    @POST("base/voucher/list")
    //  优惠券列表
    Observable<BaseResponse<NewVoucherList>> voucherlist(@Body RequestBody token);


    /**
     * Voucher calls use two styles of route: receiveVoucher and receivedVouchers at the top level,
     * and voucherlist under base/voucher.
     */
    @POST("receivedVouchers")
// 已经领取代金券
    Observable<BaseResponse<VouchersInfo>> receivedVouchers(@Body RequestBody token);

    @POST("collectGame")
// 关注游戏
    Observable<BaseResponse<Object>>  collectGame(@Body RequestBody token);

    /**
     * collectedGames, reservedGames and reserveGames all return GameInfo.
     */
    @POST("collectedGames")
// 关注游戏列表
    Observable<BaseResponse<GameInfo>>  collectedGames(@Body RequestBody token);
    @POST("collectedTrades")
// 关注交易列表
    Observable<BaseResponse<TradeInfo>>  collectedTrades(@Body RequestBody token);
    @POST("collectTrade")
// 关注交易
    Observable<BaseResponse<Object>>  collectTrade(@Body RequestBody token);

    /**
     * Paired with cancelReserveGame; both return only status.
     */
    @POST("reserveGame")
// 预约游戏
    Observable<BaseResponse<Object>>  reserveGame(@Body RequestBody token);
    @POST("reservedGames")
// 预约游戏列表
    Observable<BaseResponse<GameInfo>>  reservedGames(@Body RequestBody token);
    @POST("reserveGames")
// 可预约游戏列表
    Observable<BaseResponse<GameInfo>>  reserveGames(@Body RequestBody token);
    @POST("cancelReserveGame")
// 取消预约
    Observable<BaseResponse<Object>>  cancelReserveGame(@Body RequestBody token);
    /**
     * Returns ProjectInfo rather than GameInfo.
     */
    @POST("base/game/getProjectGames")
// 专题游戏
    Observable<BaseResponse<ProjectInfo>>  getProjectGames(@Body RequestBody token);

    @POST("user/task/getData")
// 赚金币
    Observable<BaseResponse<EarnGoldBean>>  getEarnGold(@Body RequestBody token);
    @POST("user/task/exchange")
// 兑换
    Observable<BaseResponse<Object>>  getExchange(@Body RequestBody token);
    /**
     * Sign-in returns QianDaoBean, while exchange and takeBalance around it return only status.
     */
    @POST("user/task/sign")
// 签到
    Observable<BaseResponse<QianDaoBean>>  getSign(@Body RequestBody token);
    @POST("user/task/takeBalance")
// 提取余额
    Observable<BaseResponse<Object>>  takeBalance(@Body RequestBody token);
    /**
     * Returns NewTakBean; the name to look up travels in the request body.
     */
    @POST("user/task/getTaskDataByName")
// 按名称获取任务数据
    Observable<BaseResponse<NewTakBean>>  getTaskDataByName(@Body RequestBody token);
    @POST("api/public/getConfig")
// 获取配置
    Observable<BaseResponse<ApptionInfo>>  getApption(@Body RequestBody token);
    /**
     * Returns WhatLikeBean from the same newindex prefix as getHomeGameList.
     */
    @POST("base/newindex/GameLike")
// 猜你喜欢的游戏
    Observable<BaseResponse<WhatLikeBean>>  GameLike(@Body RequestBody token);

}
