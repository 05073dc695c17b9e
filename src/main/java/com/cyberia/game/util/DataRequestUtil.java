/*
 * Wraps the app's backend endpoints in one helper whose methods all follow the same path. Each
 * method builds a JSON object, or a multipart form when files are attached, and wraps it in an
 * OkHttp RequestBody. It then calls the matching endpoint on Api.getDefault() and registers the
 * result with one shared RxManager, paired with an anonymous RxSubscriber. Results arrive
 * asynchronously: onSuccess passes BaseResponse.data, or part of it, to the caller's callback or
 * caches it with SPUtils, while onFailure toasts, logs, reports a fallback, or does nothing. All
 * state is static and set by getInstance, which must run before any request method.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ApptionInfo;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.CommentResultInfo;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.CommentSuccessInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.bean.ImageUpdateInfo;
import com.cyberia.game.bean.MemberBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.CommentCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommentSelfInfoCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.DJJCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.interfaces.HomeListBack;
import com.cyberia.game.interfaces.HomeYyCallBack;
import com.cyberia.game.interfaces.ImageUrlCallBack;
import com.cyberia.game.interfaces.LingkzxBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.NewMaterialCallBacks;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.interfaces.QuFuCallBack;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.TradeListCallBack;
import com.cyberia.game.interfaces.TypeSelecCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据请求类
 */

public class DataRequestUtil {
    /**
     * Shared by every request and replaced on each getInstance call. Subscribers get the value
     * current when they are built, but the toasts in onFailure read this field when they run, so
     * they use whichever context was passed to getInstance most recently.
     */
    static Context context;
    /**
     * Built lazily on the first getInstance call and returned by every later call.
     */
    static DataRequestUtil instance;
    /**
     * A single RxManager that every request method adds its subscription to. It stays null until
     * getInstance has run once, so calling a request method on a fresh process without getInstance
     * fails at addSubscription.
     */
    static RxManager rxManager;

    /**
     * Stores the context on every call, not only the first. A caller that passes an Activity
     * therefore makes it the context for all later requests and toasts until someone calls
     * getInstance again.
     */
    public static DataRequestUtil getInstance(Context con) {
        context = con;
        if (instance == null) {
            synchronized (DataRequestUtil.class) {
                instance = new DataRequestUtil();
                // Created only together with the instance, so both are set by the same first call
                // and never rebuilt afterwards.
                rxManager = new RxManager();
            }
        }
        return instance;
    }


    /**
     * 根据游戏id获取猜你喜欢
     */
    public void GameLike(String gameid, WhatLikeBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the game id is sent. With Android's JSONObject, put throws only for a null key
            // or a non-finite number, so with these string values the catch below is not reached
            // in practice; the same holds for the other JSON builders in this class.
            jsonObject.put("game_id", gameid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same construction is used by most methods below: the serialised JSON is posted with
        // a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The call only registers the subscription and returns at once. The callback runs later,
        // when the subscriber receives the response.
        rxManager.addSubscription(Api.getDefault()
                        .GameLike(requestBody),
                new RxSubscriber<BaseResponse<WhatLikeBean>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<WhatLikeBean> baseResponse) {
                        // Data is passed through unchecked, so a response without data reaches the
                        // callback as null.
                        callBack.getCallBack(baseResponse.data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A failure is shown only as a toast. The callback is not invoked, so the
                        // caller gets no failure signal.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 发表评论，成功后删除本地图片
     */
    public void addComment(String content, String topicId, List<String> paths, CommonCallBack callBack) {
        // Uses a multipart form instead of JSON because screenshots are sent as file parts next to
        // the text fields.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // A null list sends a text-only comment, and so does an empty list, because the loop then
        // adds no parts.
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                // Each path becomes a file part streamed from disk when the body is written. All
                // parts share the name pic_screenshots[], and each file name is pic_screenshots
                // plus its index, so two paths give pic_screenshots0 and pic_screenshots1.
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(paths.get(i)));
                builder.addFormDataPart("pic_screenshots[]", "pic_screenshots" + i, fileBody);
            }

        }
        // The device field joins phone brand and model with a hyphen, so brand B and model M give
        // B-M.
        String type = DeviceUtil.getPhoneBrand() + "-" + DeviceUtil.getPhoneModel();
        // The member id is read at call time, and the text fields are appended after the file
        // parts.
        builder.addFormDataPart("member_id", DataUtil.getUserId(context)).addFormDataPart("topic_id", topicId).addFormDataPart("device_id", type).addFormDataPart("content", content);
        MultipartBody requestBody = builder.build();
        rxManager.addSubscription(Api.getDefault().
                        addComment(requestBody),
                new RxSubscriber<BaseResponse<CommentResultInfo>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CommentResultInfo> baseResponse) {
                        // Local images are deleted only after the server accepts the comment, so a
                        // failed post leaves the files on disk and the same paths can be sent
                        // again.
                        if (paths != null) {
                            FileUtil.deleteFileList(paths);
                        }
                        // The callback carries no data; the CommentResultInfo in the response is
                        // not read.
                        callBack.getCallBack();
                    }

                    @Override
                    protected void onFailure(String message) {
                        // On failure the images are kept and the callback is not invoked.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        Log.e("xxxx", "allGameVideoList: " + message);
                    }
                });
    }

    /**
     * 首页视频部分
     */
    public void allGameVideoList(String isTrack, Pagination pagination, GameListCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            // pagination must be non-null because getPageInfo is called on it directly; its value
            // becomes the pagination key.
            jsonObject.put("pagination", pagination.getPageInfo());
            // isTrack is added only when it is neither null nor empty, so those cases leave the
            // key out of the request entirely.
            if (!TextUtils.isEmpty(isTrack)) {
                jsonObject.put("isTrack", isTrack);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        allGameVideoList(requestBody),
                new RxSubscriber<BaseResponse<GameInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<GameInfo> baseResponse) {
                        // The whole GameInfo reaches the callback unchanged.
                        callBack.getCallBack(baseResponse.data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The callback is not invoked on failure; only a toast appears.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 校验手机验证码
     */
    public void checkPhoneCode(String phone, String code, StringCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            // The member id is read from DataUtil at call time, so the check goes out for
            // whichever user is logged in at that moment.
            jsonObject.put("member_id", DataUtil.getUserId(context));
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        checkPhoneCode(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {
                        // Success is signalled through the string callback with no server data;
                        // the Object payload is ignored.
                        callBack.getCallBack("");
                    }

                    @Override
                    protected void onFailure(String message) {
                        // A wrong code ends here as a toast, and the callback stays silent.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 评论回复信息
     */
    public void commentForComment(String topicId, String commentID, String content, CommentCallBack callBack) {
        // Returns before building anything when no user is logged in, so neither the callback nor
        // a toast fires.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The mapping is positional: the topicId parameter goes out as comment_id and
            // commentID goes out as reply_id. Callers must pass the arguments in that order.
            jsonObject.put("comment_id", topicId);
            jsonObject.put("reply_id", commentID);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        commentForComment(requestBody),
                new RxSubscriber<BaseResponse<CommentSuccessInfo>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CommentSuccessInfo> baseResponse) {

                        // Only the id of the created reply is passed on. data must be present,
                        // since getId is called on it directly.
                        callBack.getCallBack(baseResponse.data.getId());

                    }

                    // Failures are swallowed: no toast, log or callback.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 修改用户信息
     */
    public void editMemberInfo(String realname, String idCard, String nickname, String qq, MemberInfoCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The four profile fields are sent as given, including null values, which
            // JSONObject.put treats as removing the key.
            jsonObject.put("real_name", realname);
            jsonObject.put("identity_card", idCard);
            jsonObject.put("nick_name", nickname);
            jsonObject.put("qq", qq);
            // client_token is the MD5 of idCard, member id, nickname, realname, today's date in
            // dateFormatYMD3 and a fixed suffix, concatenated in that order. This order differs
            // from the key order above. For example, idCard A, id 7, nickname n, realname r and
            // date D give MD5 of A7nrD plus the suffix. Any change to the order or date format
            // changes the token.
            jsonObject.put("client_token", Md5Security.getMD5(idCard + DataUtil.getUserId(context) + nickname + realname +
                    TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_API_SALT"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        editMemberInfo(requestBody),
                new RxSubscriber<BaseResponse<MemberInfo>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<MemberInfo> baseResponse) {

                        // The updated member is cached under sp_key_member_info before the
                        // callback runs, so code in the callback that reads the cache already sees
                        // the new values.
                        SPUtils.setSharedObjectData(context, "sp_key_member_info", baseResponse.data);

                        callBack.getCallBack(baseResponse.data);

                    }

                    // On failure the cache and the caller are both left untouched.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 获取应用配置开关，失败时回调 1
     */
    public void getApption(AppTionCallBack callBack) {
        // An empty JSON object is sent; this endpoint takes no parameters from the app.
        JSONObject jsonObject = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getApption(requestBody),
                new RxSubscriber<BaseResponse<ApptionInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ApptionInfo> baseResponse) {
                        // Only config_az is taken from the response; the rest of ApptionInfo is
                        // dropped.
                        callBack.getCallBack(baseResponse.data.getConfig_az());
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Any failure reports 1, so the caller gets a value on both paths:
                        // config_az on success and 1 otherwise.
                        callBack.getCallBack(1);
                    }
                });
    }

    /**
     * 获取类别
     */
    public void getClassifyGameList(GametopCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            jsonObject.put("pagination", new Pagination(1, 100).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        rxManager.addSubscription(Api.getDefault().
                        getClassifyList(requestBody),
                new RxSubscriber<BaseResponse<ClassifyInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ClassifyInfo> baseResponse) {

                        // The ClassifyInfo is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {
                        // Failure is only logged under the demoapp tag, and the callback is never
                        // called.
                        Log.e("demoapp", "_onError: " + message);
                    }
                });
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(String topicId, Pagination pagination, CommentListCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The member id, topic and page are sent together, so the same topic can return
            // different pages as the caller changes pagination.
            jsonObject.put("member_id", DataUtil.getUserId(context));
            jsonObject.put("topic_id", topicId);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The request goes to the getNewCommentList endpoint on the Api.
        rxManager.addSubscription(Api.getDefault().
                        getNewCommentList(requestBody),
                new RxSubscriber<BaseResponse<CommentInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<CommentInfo> baseResponse) {

                        // The CommentInfo page is handed over unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取配置信息并缓存
     */
    public void getConfigData() {
        // Takes no parameters and no callback; the only effect of this request is the cached
        // result.
        JSONObject jsonObject = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getConfigData(requestBody),
                new RxSubscriber<BaseResponse<ConfigInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ConfigInfo> baseResponse) {

                        // Stores the whole ConfigInfo under sp_key_config_info. Readers of that
                        // key see the earlier value, or nothing, until this response has arrived.
                        SPUtils.setSharedObjectData(context, "sp_key_config_info", baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {
                        // Failure leaves any previously cached config in place and only logs.
                        Log.e("aaaa", "_onError: " + message);
                    }
                });
    }

    /**
     * 获取在线客服消息
     */
    public void getContactInformation(ServiceCallBack callBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        rxManager.addSubscription(Api.getDefault().
                        getContactInformation(requestBody),
                new RxSubscriber<BaseResponse<ServiceInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ServiceInfo> baseResponse) {

                        // The ServiceInfo reaches the callback unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    // Failures are silent; the caller is never told.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * 获取类型选择列表
     */
    public void getData(TypeSelecCallBack callBack) {
        JSONObject jsonObject = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getData(requestBody),
                new RxSubscriber<BaseResponse<List<TypeSelectionInfo>>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<List<TypeSelectionInfo>> basellist) {

                        callBack.getCallBack(basellist.data);

                    }

                    // On failure the callback is not invoked.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * 兑换接口
     */
    public void getExchange(String type, String code, FileCallBack callBack) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The username comes from the member info cached for the application context. A member
            // must therefore already be cached, since getMember_name is called on it directly.
            jsonObject.put("username", DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());
            jsonObject.put("code", code);
            // type and code come from the caller unchanged and select what is being redeemed.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getExchange(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> basellist) {

                        // The string 1 marks success, and the failure branch passes the server
                        // message instead. Callers compare against 1 to tell the two apart.
                        callBack.getCallBack("1");

                    }

                    @Override
                    protected void onFailure(String message) {
                        // The message is both returned to the caller and shown as a toast, so the
                        // caller does not need to show it again.
                        callBack.getCallBack(message);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取首页游戏列表
     */
    public void getHomeGameList(boolean isShow, HomeListBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the member id is sent; the server decides which list to return from it.
            jsonObject.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getHomeGameList(requestBody),
                new RxSubscriber<BaseResponse<HomeListBean>>(context, isShow) {
                    @Override
                    protected void onSuccess(BaseResponse<HomeListBean> baseResponse) {

                        // The HomeListBean is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {

                        // On failure only a toast appears, and the callback is not invoked.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取首页最新素材
     */
    public void getHomePageNewMaterial(NewMaterialCallBacks callBack) {

        // An empty JSON object is posted; the endpoint needs no member id.
        JSONObject jsonObject = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getHomePageNewMaterial(requestBody),
                new RxSubscriber<BaseResponse<HomePageNewMaterialInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<HomePageNewMaterialInfo> baseResponse) {

                        // The HomePageNewMaterialInfo is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    // Failures are ignored.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * 从网络获取最新的用户数据
     */
    public void getMemberInfo(MemberInfoCallBack callBack) {
        // Returns immediately when logged out, so the callback is not invoked at all in that case,
        // not even with null.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getMemberInfo(requestBody),
                new RxSubscriber<BaseResponse<MemberBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<MemberBean> baseResponse) {

                        // Caches the nested member_info rather than the whole MemberBean, using
                        // the same key that editMemberInfo writes, so both paths store the same
                        // kind of object.
                        SPUtils.setSharedObjectData(context, "sp_key_member_info", baseResponse.data.getMember_info());
                        // The cache is written first, so the callback and any cache reader agree.
                        callBack.getCallBack(baseResponse.data.getMember_info());

                    }

                    @Override
                    protected void onFailure(String message) {
                        // Failure reports null, so every MemberInfoCallBack must handle a null
                        // member.
                        callBack.getCallBack(null);
                    }
                });
    }

    /**
     * 从网络获取最新的用户数据
     */
    public void getMemberInfos(MemberInfoCallBack callBack) {
        // Identical to getMemberInfo in request, caching and failure handling. The only difference
        // is that RxSubscriber is built with true instead of false.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().

                        getMemberInfo(requestBody),
                new RxSubscriber<BaseResponse<MemberBean>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<MemberBean> baseResponse) {
                        // Writes the same cache key as getMemberInfo and editMemberInfo.
                        SPUtils.setSharedObjectData(context, "sp_key_member_info", baseResponse.data.getMember_info());
                        callBack.getCallBack(baseResponse.data.getMember_info());

                    }

                    @Override
                    protected void onFailure(String message) {
                        // As in getMemberInfo, null signals failure.
                        callBack.getCallBack(null);
                    }
                });
    }

    /**
     * 获取我的评论信息
     */
    public void getMyCommentInfo(String memberId, CommentSelfInfoCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the memberId argument rather than the logged-in id, so the result depends only
            // on what the caller passes.
            jsonObject.put("member_id", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getMyCommentInfo(requestBody),
                new RxSubscriber<BaseResponse<CommentSelfInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<CommentSelfInfo> baseResponse) {

                        // The CommentSelfInfo is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    // Failure is swallowed without a callback.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 获取我的通知信息
     */
    public void getNoticInfo(NoticeCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The notices requested are those of the member id stored at call time.
            jsonObject.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getNoticInfo(requestBody),
                new RxSubscriber<BaseResponse<NoticeInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<NoticeInfo> baseResponse) {

                        // The NoticeInfo is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    // Failure is swallowed without a callback.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 项目中心游戏列表
     */
    public void getProjectGames(int type, ProjectInfoCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The int is put as a JSON number, not a string, under game_species_type.
            jsonObject.put("game_species_type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getProjectGames(requestBody),
                new RxSubscriber<BaseResponse<ProjectInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ProjectInfo> baseResponse) {

                        // The ProjectInfo is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {

                        // Failure reports null, so the caller must handle a missing ProjectInfo.
                        callBack.getCallBack(null);
                    }
                });
    }

    /**
     * 签到
     */
    public void getSign(SignCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The cached member info must exist, since getMember_name is called on it directly;
            // this goes through the application context, not the shared one.
            jsonObject.put("username", DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getSign(requestBody),
                new RxSubscriber<BaseResponse<QianDaoBean>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<QianDaoBean> baseResponse) {

                        // The QianDaoBean is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    // A failed sign-in produces no toast and no callback.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * 获取交易列表
     */
    public void getTradedList(String tradeType, TradeListCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {

            // Pagination is fixed at 1 and 10 here, so this method cannot reach any further page.
            Pagination pagination = new Pagination(1, 10);

            jsonObject.put("member_id", "");
            jsonObject.put("buy_member_id", "");
            jsonObject.put("game_id", "");
            // tradeType is the only value the caller controls in this request.
            jsonObject.put("trade_type", tradeType);
            jsonObject.put("pagination", pagination.getPageInfo());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().

                        getTradeList(requestBody),
                new RxSubscriber<BaseResponse<TradeInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<TradeInfo> baseResponse) {


                        // The TradeInfo is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    // Failure is swallowed without a callback.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 发送验证码
     */
    public void getVerifyCode(String phone, String type, PhoneCodeCallBack callBack) {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("mobile", phone);
            // The member id goes out as well, so the request carries the current login state.
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The code field here is not a user-entered code but an MD5 of the phone number
            // followed by the fixed suffix. Phone P gives MD5 of P plus the suffix, and unlike the
            // other tokens in this class it includes no date.
            jsonObject.put("code", Md5Security.getMD5(phone + "YOUR_API_SALT"));
            // type comes from the caller unchanged.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getVerifyCode(requestBody),
                new RxSubscriber<BaseResponse<VerifyCodeInfo>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<VerifyCodeInfo> baseResponse) {

                        // The VerifyCodeInfo is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {
                        // On failure the error is both toasted and logged under the getVerifyCode
                        // tag, and the callback is not invoked.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        Log.e("getVerifyCode", "_onError: " + message);
                    }
                });
    }

    /**
     * 获取抵用券列表
     *
     * @param pagination
     * @param callBack
     */
    public void getVouchers(Pagination pagination, String searchContent, LingkzxBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The search content is sent as given, alongside the page.
            jsonObject.put("search_content", searchContent);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The request goes to the voucherlist endpoint on the Api.
        rxManager.addSubscription(Api.getDefault().
                        voucherlist(requestBody),
                new RxSubscriber<BaseResponse<NewVoucherList>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<NewVoucherList> baseResponse) {

                        // The NewVoucherList is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {

                        // On failure only a toast appears.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 取消预约
     */
    public void getcancelReserveGame(String id, String type, HomeYyCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // Only the member id and the reservation id go into this request.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        cancelReserveGame(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {

                        // Success carries no data; the callback only signals completion.
                        callBack.getCallBack();

                    }

                    @Override
                    protected void onFailure(String message) {
                        // On failure the callback is not invoked, so callers waiting on it see no
                        // change.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 预约
     */
    public void getreserveGame(String id, String type, HomeYyCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // Unlike cancelling, reserving sends type along with the id.
            jsonObject.put("type", type);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        reserveGame(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {

                        // Success carries no data; the callback only signals completion.
                        callBack.getCallBack();
                    }

                    @Override
                    protected void onFailure(String message) {

                        // On failure only a toast appears.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 上传设备标识与标签
     */
    public void getsave(String tags, String oaid, FileCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));

            // The imei comes from DeviceUtil via the application context, while oaid and tags come
            // from the caller.
            jsonObject.put("imei", DeviceUtil.getDeviceId(BaseApplication.getAppContext()));
            jsonObject.put("oaid", oaid);
            jsonObject.put("tags", tags);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        getsave(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, true) {

                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {

                        // As in getExchange, the string 1 means success and any other value is the
                        // server message.
                        callBack.getCallBack("1");

                    }

                    @Override
                    protected void onFailure(String message) {

                        // The message is returned to the caller and also shown as a toast.
                        callBack.getCallBack(message);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取最新通用配置表
     */
    public void gettypeGeneral() {
        JSONObject jsonObject = new JSONObject();

        // An empty JSON object is sent; the response carries the general settings.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        general(requestBody),
                new RxSubscriber<BaseResponse<ActivityInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ActivityInfo> baseResponse) {

                        // Caches the whole ActivityInfo and, separately, its valid voucher count
                        // as an int, so the count can be read with a plain int lookup.
                        SPUtils.setSharedObjectData(context, "sp_key_general_info", baseResponse.data);
                        SPUtils.setSharedIntData(context, "sp_key_valid_voucher", baseResponse.data.getValid_voucher());


                    }

                    // Failure leaves both cached values as they were.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 从通用配置表获取有效代金券数量
     */
    public void gettypeGeneralS(DJJCallBack callBack) {
        JSONObject jsonObject = new JSONObject();

        // Calls the same general endpoint as gettypeGeneral, but caches nothing.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        general(requestBody),
                new RxSubscriber<BaseResponse<ActivityInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ActivityInfo> baseResponse) {

                        // Only the valid voucher count reaches the callback.
                        callBack.getCallBack(baseResponse.data.getValid_voucher());


                    }

                    // Failure is swallowed without a callback.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 点赞评论
     */
    public void likeComment(String topicId, CommonCallBack callBack) {
        // Logged-out users return here without a request or any feedback.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The topicId argument is sent under the key id.
            jsonObject.put("id", topicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        likeComment(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {

                        // Success carries no data; the callback only signals completion.
                        callBack.getCallBack();

                    }

                    // Failure is swallowed without a callback.
                    @Override
                    protected void onFailure(String message) {




                    }
                });
    }

    /**
     * 点赞视频
     */
    public void likeVideo(String id, CommonCallBack callBack) {

        // There is no login check here, unlike likeComment, so the request goes out with whatever
        // member id DataUtil returns.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        likeVideo(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> basellist) {
                        // Success carries no data; the callback only signals completion.
                        callBack.getCallBack();

                    }

                    @Override
                    protected void onFailure(String message) {

                        // Failure shows a toast, and the callback is not invoked.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 修改交易状态
     */
    public void opetateTradeByTradeId(String id, String status, CommonCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The trade id and the new status are sent as strings, exactly as passed in.
            jsonObject.put("trade_id", id);
            jsonObject.put("trade_status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        opetateTrade(requestBody),
                new RxSubscriber<BaseResponse<TradeSubmitSuccessInfo>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<TradeSubmitSuccessInfo> baseResponse) {

                        // The TradeSubmitSuccessInfo in the response is not read; the callback
                        // only signals completion.
                        callBack.getCallBack();

                    }

                    // Failure is swallowed without a callback.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }


    /**
     * 领取礼包
     */
    public void receiveGift(String gitID, GiftCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The gitID argument is sent under the key gift_id.
            jsonObject.put("gift_id", gitID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Unlike the other calls, this subscriber is built with a text meaning that the gift is
        // being claimed, in addition to the flag.
        rxManager.addSubscription(Api.getDefault().
                        getReceiveGift(requestBody),
                new RxSubscriber<BaseResponse<String>>(context, "礼包领取中...", true) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {

                        // The data is a plain String, passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    // A failed claim produces no toast and no callback.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 领取卷码
     */
    public void receiveVoucher(Context context2, String id, String gameId, ReceiveVoucherCallBack callBack) {
        // context2 is used only for the failure toast; the request and the subscriber use the
        // shared context.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            jsonObject.put("game_id", gameId);
            // id goes out as voucher_id and gameId as game_id.
            jsonObject.put("voucher_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        receiveVoucher(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {


                        // Success carries no data; the callback only signals completion.
                        callBack.getCallBack();

                    }

                    @Override
                    protected void onFailure(String message) {
                        // The toast uses the caller's context2 rather than the shared one.
                        Toast.makeText(context2, message, Toast.LENGTH_SHORT).show();


                    }
                });
    }

    /**
     * 记录任务行为
     */
    public void recordTask(String taskName, String ui) {
        // Task records are skipped when logged out.
        if (!DataUtil.isLogin(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The token is the MD5 of member id, taskName, ui, today's date in dateFormatYMD3 and
            // the fixed suffix, in that order. Id 7, task t, ui u and date D give MD5 of 7tuD plus
            // the suffix. Because of the date, a token made just before midnight no longer matches
            // after it.
            String token = Md5Security.getMD5(DataUtil.getUserId(context) + taskName + ui +
                    TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_API_SALT");
            jsonObject.put("member_id", DataUtil.getUserId(context));
            jsonObject.put("name", taskName);
            jsonObject.put("client_token", token);
            jsonObject.put("ui", ui);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        recordTask(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {

                        // Success is announced on the default EventBus, not through a callback.
                        // The bus receives the Integer 1000 and then the string
                        // CommentBottomSheetDialogFragment, and subscribers for those event types
                        // react to them.
                        EventBus.getDefault().post(1000);
                        EventBus.getDefault().post("CommentBottomSheetDialogFragment");

                    }

                    // Failure posts nothing, so no subscriber hears about it.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     * 回收小号
     */
    public void recycleAlt(String gameId, FileCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The gameId argument is sent under the key id.
            jsonObject.put("id", gameId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        recycleAlt(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {
                        // Success passes the text of the string resource gycghs, and failure
                        // passes the server message. Both outcomes therefore reach the same
                        // callback as text, and callers cannot tell them apart by type.
                        callBack.getCallBack(context.getString(R.string.gycghs));

                    }

                    @Override
                    protected void onFailure(String message) {

                        // message is already a String, so toString returns the same text.
                        callBack.getCallBack(message.toString());
                    }
                });
    }

    /**
     * 查询游戏角色区服信息
     */
    public void seacherRoleInfo(String gameId, QuFuCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("zoneid", "");
            // The username comes from the member info cached for the shared context, which must
            // exist since getMember_name is called on it directly.
            jsonObject.put("username", DataUtil.getMemberInfo(context).getMember_name());
            // Unlike the other methods, this request sends the game as gameid and sends no
            // member_id.
            jsonObject.put("gameid", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        seacherRoleInfo(requestBody),
                new RxSubscriber<BaseResponse<List<SelectQufuBean>>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<SelectQufuBean>> baseResponse) {

                        // The list of SelectQufuBean is passed through unchanged.
                        callBack.getCallBack(baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {

                        // On failure only a toast appears, and the callback is not invoked.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 返利提现领取
     */
    public void takeBalance(String game_id, FileCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(context));
            // The game_id argument is sent under the key name.
            jsonObject.put("name", game_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().
                        takeBalance(requestBody),
                new RxSubscriber<BaseResponse<Object>>(context, false) {

                    @Override
                    protected void onSuccess(BaseResponse<Object> baseResponse) {

                        // Success passes 1 and also shows a fixed toast meaning the claim
                        // succeeded.
                        callBack.getCallBack("1");
                        Toast.makeText(context, "成功领取", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    protected void onFailure(String message) {
                        // Failure passes the server message and shows it as a toast too, so the
                        // caller sees the same outcome both ways.
                        callBack.getCallBack(message);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 检查版本更新
     */
    public void updateApp(VersionCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the member id is sent; the server decides whether a version is offered.
            jsonObject.put("member_id", DataUtil.getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().

                        updateApp(requestBody),
                new RxSubscriber<BaseResponse<VersionInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<VersionInfo> baseResponse) {
                        // The callback fires only when data is present. Null data and failure both
                        // leave the caller without any call.
                        if(baseResponse.data!=null){

                            callBack.getCallBack(baseResponse.data);

                        }

                    }

                    // Failure is swallowed without a callback.
                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadImage(String path, UpdateImageCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The file is streamed from the given path when the body is written, under part name file
        // with file name file.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
        builder.addFormDataPart("file", "file", fileBody);
        // The member id is added as a plain form field after the file part.
        builder.addFormDataPart("member_id", DataUtil.getUserId(context));
        MultipartBody requestBody = builder.build();
        rxManager.addSubscription(Api.getDefault().
                        uploadImage(requestBody),
                new RxSubscriber<BaseResponse<ImageUpdateInfo>>(context, true) {
                    @Override
                    protected void onSuccess(BaseResponse<ImageUpdateInfo> baseResponse) {

                        // Only image_info is handed on; the rest of ImageUpdateInfo is dropped.
                        callBack.getCallBack(baseResponse.data.getImage_info());

                    }

                    // A failed upload produces no toast and no callback.
                    @Override
                    protected void onFailure(String message) {


                    }
                });
    }

    /**
     *  上传交易照片
     * @param path
     * @param callBack
     * @param imageUrlCallBack
     */
    public void uploadImagePublicOss(String path, ImageUrlCallBack callBack, StringCallBack imageUrlCallBack) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The file at path is read when the body is written, not now.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));

        // The file goes under the part name imageData with the file name game_screenshots,
        // regardless of the real file name.
        builder.addFormDataPart("imageData", "game_screenshots", fileBody);

        // The form carries a type field set to trade and no member id.
        builder.addFormDataPart("type", "trade");
        MultipartBody requestBody = builder.build();
        rxManager.addSubscription(Api.getDefault()
                        .uploadImagePublicOss(requestBody),
                new RxSubscriber<BaseResponse<ObjectInfo>>(context, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ObjectInfo> baseResponse) {

                        // The ObjectInfo goes to the first callback.
                        callBack.getCallBack(baseResponse.data);

                    }

                    @Override
                    protected void onFailure(String message) {
                        Log.e("demoapp", "_onError: " + message);
                        // The failure message goes to the second callback and is also logged under
                        // the demoapp tag, so callers must supply both callbacks, one per outcome.
                        imageUrlCallBack.getCallBack(message);


                    }
                });
    }
}
