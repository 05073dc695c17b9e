/*
 * Holds the server endpoint addresses as string constants: two base addresses, and a set of
 * constants that each append a path to one of them. The API endpoints append to URL and cover
 * users, games, video, community posts, group chats and chat rooms, and marketing. The page
 * addresses at the end append to WebURL. The class has no methods or mutable state, so nothing
 * needs initialising or calling in any order. Because every constant is a compile-time constant
 * expression, Java inlines these values into the classes that use them.
 */
package com.cyberia.game.ui.main.http;

/**
 * Only a holder of static constants; nothing here creates or uses an instance. Each field is a
 * static final String built from a literal or from another constant in this class, so the fields
 * are resolved at compile time and their declaration order does not affect their values. Code
 * elsewhere that reads them gets copies baked in, so a change here takes effect only after those
 * classes are recompiled too.
 */
public class Urlhttp {
  /**
   * Base for every API endpoint below. It must keep its trailing slash, because each path is
   * appended with no separator. For example, URL plus "login" gives the base followed directly by
   * login, while dropping the slash would merge the host and path into one segment. Changing this
   * value moves every API constant at once.
   */
  public static final String URL = "https://api.gamehub.example/";
    /**
     * Base for the web page addresses at the end of the class, with the same trailing-slash rule
     * as URL. A nested path such as "credit/records" is appended as is, so its inner slash becomes
     * a path separator under this base.
     */
    public static final String WebURL = "https://web.gamehub.example/";



   /* 用户相关*/
    /**用户注册，登陆统一*/
    public static final String login=URL+"login" ;
    /**退出登陆   用户数据设置*/
    public static final String setUserData=URL+"setUserData" ;
    /**三方账号绑定*/
    public static final String bindThree=URL+"relateExternalAccount" ;
    /**发送验证码*/
    public static final String sendValidateCode=URL+"sendValidateCode" ;
    /**绑定手机号*/
    public static final String setPhone=URL+"setPhone" ;
    /**获取用户信息*/
    public static final String getUserInfo=URL+"getUserInfo" ;
    /**上传意见反馈图片*/
    public static final String uploadFeedbackImg=URL+"uploadFeedbackImg" ;
    /**意见反馈*/
    public static final String submitFeedback=URL+"feedback" ;
    /**上传头像*/
    public static final String uploadAvatar=URL+"uploadAvatar" ;
    /**获取版本信息*/
    public static final String getUpdate=URL+"getUpdate" ;
    /**上传评论图片*/
    public static final String uploadAppraisalImg=URL+"uploadAppraisalImg" ;
    /**获取消息组*/
    public static final String getMessageGroups=URL+"getMessageGroups" ;
    /**获取消息列表*/
    public static final String getMessageList=URL+"getMessageList" ;
    /**获取开始游戏分组列表*/
    public static final String getStartGameGroupList =URL+"getStartGameGroupList" ;
    /**获取开始游戏列表*/
    public static final String getStartGameList =URL+"getStartGameList" ;
    /**参与发布评论*/
    public static final String commentAppraisal=URL+"commentAppraisal" ;
    /**评价游戏*/
    public static final String appraisalGame=URL+"appraisalGame" ;
    /**评论点赞*/
    public static final String agreeAppraisal=URL+"agreeAppraisal" ;
    /**评论踩*/
    public static final String disagreeAppraisal=URL+"disagreeAppraisal" ;
    /**取消评论点赞*/
    public static final String cancelAgreeAppraisal=URL+"cancelAgreeAppraisal" ;
    /**取消评论踩*/
    public static final String cancelDisagreeAppraisal=URL+"cancelDisagreeAppraisal" ;
    /**获取评论回复列表*/
    public static final String getAppraisalCommentList=URL+"getAppraisalCommentList" ;
    /**评论回复点赞*/
    public static final String agreeAppraisalComment=URL+"agreeAppraisalComment" ;
    /**取消评论回复点赞*/
    public static final String cancelAgreeAppraisalComment=URL+"cancelAgreeAppraisalComment" ;
    /**解绑手机号*/
    public static final String unsetPhone=URL+"unsetPhone" ;
    /**获取查询热词*/
    public static final String getSearchHotTags=URL+"getSearchHotTags" ;
    /**获取热门搜索游戏*/
    public static final String getSearchHotGames=URL+"getSearchHotGames" ;


    /*游戏相关 */
    /**
     * 搜索游戏列表*/
    public static final String getSearchGameList=URL+"getSearchGameList" ;
    /**
     * 获取首页游戏列表*/
    public static final String getHomeGameList=URL+"getHomeGameList" ;
    /**
     * 获取新游列表*/
    public static final String getNewTopGameList=URL+"getNewTopGameList" ;
    /**
     * 获取热门游戏列表*/
    public static final String getHotTopGameList=URL+"getHotTopGameList" ;
    /**
     * 获取热门下载游戏列表*/
    public static final String getDownloadTopGameList=URL+"getDownloadTopGameList" ;
    /**
     * 获取评价排行游戏列表*/
    public static final String getAppraisalTopGameList=URL+"getAppraisalTopGameList" ;
    /**
     * 获取游戏列表*/
    public static final String getGameList=URL+"getGameList" ;
    /**
     * 获取游戏详情*/
    public static final String getGameDetail=URL+"getGameDetail" ;
    /**
     * 获取顶部平台列表 */
    public static final String getTopGamePlatformList=URL+"getTopGamePlatformList" ;
    /**
     * 获取平台列表 */
    public static final String getGamePlatformList=URL+"getGamePlatformList" ;
    /**
     * 获取平台详情*/
    public static final String getGamePlatformDetail=URL+"getGamePlatformDetail" ;
    /**
     * 获取顶部游戏商列表 */
    public static final String getTopGameIssuerList=URL+"getTopGameIssuerList" ;
    /**
     * 获取游戏商详情*/
    public static final String getGameIssuerDetail=URL+"getGameIssuerDetail" ;
    /**
     *  获取游戏专题 */
    public static final String getGameTopicList=URL+"getGameTopicList" ;
    /**
     * 获取游戏专题详情*/
    public static final String getGameTopicDetail=URL+"getGameTopicDetail" ;
    /**
     * 获取游戏文章列表 */
    public static final String getGameArticleList=URL+"getGameArticleList" ;
    /**
     * 获取游戏评价*/
    public static final String getGameAppraisalList=URL+"getGameAppraisalList" ;
    /**
     * 获取游戏商评价列表*/
    public static final String getGameIssuerAppraisalList=URL+"getGameIssuerAppraisalList" ;
    /**
     * 获取平台评价列表*/
    public static final String getGamePlatformAppraisalList=URL+"getGamePlatformAppraisalList" ;
    /**
     * Resolves to the API base followed by general. Unlike its neighbours it has no description of
     * its own; its value is set only by the path string.
     */
    public static final String general=URL+"general" ;
    /**
     * 获取游戏商游戏列表 */
    public static final String getGameIssuerGameList=URL+"getGameIssuerGameList" ;
    /**
     * 获取平台游戏列表 */
    public static final String getGamePlatformGameList=URL+"getGamePlatformGameList" ;
    /**
     * 预约游戏*/
    public static final String reserveGame=URL+"reserveGame" ;
    /**
     * 取消预约游戏*/
    public static final String cancelReserveGame=URL+"cancelReserveGame" ;
    /**
     * 已预约游戏列表*/
    public static final String getReservedGameList=URL+"getReservedGameList" ;
    /**
     * 收藏游戏*/
    public static final String favorGame=URL+"favorGame" ;
    /**
     * 取消收藏游戏*/
    public static final String cancelFavorGame=URL+"cancelFavorGame" ;
    /**
     * 收藏游戏列表*/
    public static final String getFavoritedGameList=URL+"getFavoritedGameList" ;
    /**
     * 浏览游戏列表*/
    public static final String getBrowsedGameList=URL+"getBrowsedGameList" ;
    /**
     * 删除已浏览游戏*/
    public static final String deleteBrowsedGame=URL+"deleteBrowsedGame" ;
    /**
     * 获取发现页推荐游戏 */
    public static final String getFindRecommendGameList =URL+"getFindRecommendGameList" ;
    /**
     * 获取游戏分类 */
    public static final String getFindTypeGroups=URL+"getFindTypeGroups" ;
    /**
     * 获取游戏分类列表  */
    public static final String getFinds=URL+"getFinds" ;
    /**
     * 获取首页Banner */
    public static final String getHomeBanner=URL+"getHomeBanner" ;
    /**
     * 获取H5游戏资源 */
    public static final String getH5GameUrl=URL+"getH5GameUrl" ;
    /**
     * 下载游戏*/
    public static final String downloadGame=URL+"downloadGame" ;
    /**
     * 已下载游戏列表*/
    public static final String getDownloadedGameList=URL+"getDownloadedGameList" ;
    /**
     * 删除已下载游戏*/
    public static final String deleteDownloadedGame=URL+"deleteDownloadedGame" ;


    /*直播  短视频*/
    /**
     * 获取视频列表
     */
    public static final String getVideoList = URL + "getVideoList";
    /**
     * 点赞视频
     */
    public static final String likeVideo = URL + "likeVideo";
    /**
     * 取消点赞视频
     */
    public static final String cancelLikeVideo = URL + "cancelLikeVideo";
    /**
     * 获取点赞视频列表
     */
    public static final String getLikedVideoList = URL + "getLikedVideoList";


    /*社区 贴子*/
    /**新增主题
     */
    public static final String addTopic = URL + "createTheme";
    /**
     * 获取话题专栏
     */
    public static final String getTopicList = URL + "themeList";
    /**
     * 获取帖子列表
     */
    public static final String getPostList = URL + "foruminvitList";
    /**
     * 获取帖子详情
     */
    public static final String getPostDetails = URL + "foruminvitDetails";
    /**
     * 获取帖子评论列表
     */
    public static final String getPostDetailsComment = URL + "getForuminvitCommentList";
    /**
     * 获取话题帖子
     */
    public static final String getTopicPostList = URL + "themeForuminvitList";
    /**
     * 发布帖子
     */
    public static final String submitPost = URL + "foruminvit";

    /**
     * 上传帖子图片
     */
    public static final String uploadPostImg = URL + "uploadForuminvitImg";
    /**
     * 上传帖子视频
     */
    public static final String uploadPostVideo = URL + "uploadForuminvitVideo";
    /**
     * 帖子点赞
     */
    public static final String postZan = URL + "agreeForuminvit";
    /**
     * 帖子点赞取消
     */
    public static final String postCancelZan = URL + "cancelAgreeForuminvit";
    /**
     * 帖子点踩
     */
    public static final String postStepOn = URL + "disagreeForuminvit";
    /**
     * 帖子点踩取消
     */
    public static final String postCancelStepOn = URL + "cancelDisagreeForuminvit";
    /**
     * 评论点赞
     */
    public static final String postCommentZan = URL + "agreeForuminvitAppraisal";
    /**
     * 评论点赞取消
     */
    public static final String postCommentCancelZan = URL + "cancelAgreeForuminvitAppraisal";
    /**
     * 发表评论
     */
    public static final String postSubmitComment = URL + "foruminvitAppraisal";

    /*群聊  聊天室*/
    /**推荐话题 推荐群聊
     */
    public static final String recommendGroupChatAndTopic = URL + "recommendGroupAndTheme";
    /**我的群聊
     */
    public static final String myGroupChat = URL + "getOwnGroupList";
    /**推荐群聊
     */
    public static final String recommendedGroupChat = URL + "groupList";
    /**成员列表
     */
    public static final String groupChatMember = URL + "groupUsers";
    /**创建群聊 并且加入
     */
    public static final String createGroupChatAndJoin = URL + "createGroup";
    /**加入群聊
     */
    public static final String joinGroupChat = URL + "groupAddUser";
    /**退出群聊
     */
    public static final String quitGroup = URL + "quitGroup";
    /**获取聊天室列表
     */
    public static final String chatRoomList = URL + "getChatRoomList";
    /**创建聊天室
     */
    public static final String createChatRoom = URL + "creatChatRoom";
    /**删除聊天室
     */
    public static final String deleteChatRoom = URL + "deleteChatRoom";
    /**获取聊天室列表
     */
    public static final String leaveChatRoom = URL + "getchatRoomList";
    /**聊天室成员列表
     */
    public static final String chatRoomMember = URL + "chatroomUsers";



    /*营销相关*/
    /**获取安利列表
     */
    public static final String getAmwayList = URL + "getAmwayList";
    /**提醒开服
     */
    public static final String noticeGameServer = URL + "noticeGameServer";
    /**取消提醒开服
     */
    public static final String cancelNoticeGameServer = URL + "cancelNoticeGameServer";
    /**获取开服列表
     */
    public static final String getGameServerList = URL + "getGameServerList";
    /**获取开服列表日期
     */
    public static final String getGameServerGroupList = URL + "getGameServerGroupList";
    /**获取首页相关游戏
     */
    public static final String getHomeRelatedGames = URL + "getHomeRelatedGames";
    /**获取已领取礼包
     */
    public static final String getReceivedGameGiftList = URL + "getReceivedGameGiftList";
    /**领取游戏礼包
     */
    public static final String receiveGameGift = URL + "receiveGameGift";
    /**获取可预约游戏列表
     */
    public static final String getReserveGameList = URL + "getReserveGameList";


    /**
     * Web address built by appending privacyPolicy to WebURL, not to the API base.
     */
    public static final String privacyPolicy = WebURL + "privacyPolicy";
    /**
     * Appends userAgreement to WebURL, so it resolves under the web base next to the privacy
     * policy page.
     */
    public static final String userAgreement  = WebURL + "userAgreement";
    /**
     * Resolves to the web base followed by customerService, as a page address and not an API call.
     */
    public static final String customerService  = WebURL + "customerService";
    /**
     * Appends creditShop to WebURL. The orders constant below extends this same path with one more
     * segment.
     */
    public static final String creditShop  = WebURL + "creditShop";
    /**
     * Path has two segments, credit then records, and both are appended under the web base. The
     * first segment is credit, not creditShop.
     */
    public static final String records  = WebURL + "credit/records";
    /**
     * Resolves to the creditShop page path with orders as a further segment, so it sits one level
     * below the creditShop constant.
     */
    public static final String orders  = WebURL + "creditShop/orders";
    /**
     * Appends task to WebURL, giving a single-segment page path under the web base.
     */
    public static final String task  = WebURL + "task";
    /**
     * Appends sign to WebURL, giving a single-segment page path under the web base.
     */
    public static final String sign  = WebURL + "sign";
    /**
     * Appends invite to WebURL. Like the other page constants, it changes along with the WebURL
     * base.
     */
    public static final String invite  = WebURL + "invite";
}
