/*
 * Holds app-wide constants: paging sizes, image upload limits, path segments, a version number and
 * a long list of SP_KEY string keys. Two fields, viewWidth and errorMsg, are not final, so any
 * code can overwrite them and every reader sees the latest value. ErrorInfo reads errorMsg when a
 * JsonSyntaxException occurs.
 */
package com.cyberia.game.ui.main.http;

public class AppConstant {
    /**
     * 每页列表页多少条
     */
    public static final int PAGE_SIZE = 10;
    public static final int MAX_PAGE_SIZE = 20;   //最多加载20条数据
    /**
     * 获取图片的宽度（像素）
     */
    public static int viewWidth = 200;
    /**
     * Starts empty; ErrorInfo copies its current value as the message for any JsonSyntaxException,
     * and while it stays empty ErrorInfo.show() falls back to the exception's own message.
     */
    public static String errorMsg = "";

    public static final String DEFAULT_EXTERNAL_PATH = "file:///sdcard/";
    public static final String DEFAULT_INTERNAL_PATH = "/data/data/com.cyberia.trace/";
    /**
     * Each relative segment ends in a slash and starts without one, so segments chain without
     * doubled or missing separators.
     */
    public static final String MAIN_PATH = "heigu/"; // 默认目录
    public static final String IMAGE_PATH = "image/"; // 图片目录
    public static final String INSTALL_PATH = "app/"; // apk  安装目录
    public static final String INSTALL_GAME_PATH = "game/"; // apk  游戏安装目录
    public static final String HOME_PATH = "zip/"; // 主页下载目录

    public static final String SALT_KEY = "YOUR_SALT_KEY";
    /**
     * 当前版本号 用于版本比对
     */
    public static final int CURRENT_APP_VERSION = 10;

    /**
     * 最多上传9张图片
     */
    public static final int COMMENT_PIC_SIZE = 9;

    /**
     * 最多上传5张图片
     */
    public static final int PIC_SIZE = 5;

    /**
     * All key strings below are distinct, so no two constants name the same entry; a value does
     * not always echo its constant name, as with SP_KEY_IS_MAIYOU_CHANNEL, SP_KEY_LEAVE_TIME and
     * SP_KEY_PUSH_YY_GAME_ID.
     */
    public static final String SP_KEY_CONFIG_INFO = "sp_key_config_info"; //所有json配置json
    public static final String SP_KEY_IS_GET_ANDROID_STORE_CODE = "sp_key_is_get_android_store_code"; //是否上传过努号

    public static final String SP_KEY_CURRENT_VERSION = "sp_key_current_version";//当前的版本号，升级用
    public static final String SP_KEY_IS_LEAVE = "sp_key_is_leave_app";//是否离开app
    public static final String SP_KEY_IS_GET_PTJS = "sp_key_is_get_ptjs";//是否点击平台介绍
    public static final String SP_KEY_USER_PIC = "sp_key_user_pic";//用户头像
    public static final String SP_KEY_PUSH_YY_GAME_NAME = "sp_key_push_yy_game_name";//游戏名
    public static final String SP_KEY_SEARCH_GAME_CONTENTS = "sp_key_search_game_contents";
    public static final String SP_KEY_SEARCH__KAIFU_CONTENTS = "sp_key_search_kaifucontents";
    public static final String SP_KEY_FIRST_OPEN_GAME_DETAIL = "sp_key_first_open_game_detail";//第一次进入游戏
    public static final String SP_KEY_LEAVE_TIME = "sp_key_is_leave_time";//当前离开的时间
    public static final String SP_KEY_SPLASH_ROUTE = "sp_key_splash_route";//闪屏 路由
    public static final String SP_KEY_SPLASH_VALUE = "sp_key_splash_value";//闪屏 路由跳转内容
    public static final String SP_KEY_SPLASH_NEW_VALUE = "sp_key_splash_new_value";//闪屏 新的
    public static final String SP_KEY_IM_NAME = "sp_key_im_name";//聊天用户名
    public static final String SP_KEY_IS_GET_ACTIVITY = "sp_key_is_get_activity";//是否需要获取activity 2 不需要
    public static final String SP_KEY_IS_GET_MISSION_FIRST_OPEN = "sp_key_is_get_mission_first_open";//任务中心展示红点
    public static final String SP_KEY_IS_GET_ACTIVITY_FIRST_OPEN = "sp_key_is_get_activity_first_open";//活动查看记录  展示红点
    public static final String SP_KEY_IS_Video = "sp_key_is_video";//视频界面是否登录跳过  true跳过
    public static final String SP_KEY_ZHUTI_TIME = "sp_key_zhuti_time";//倒计时时间
    public static final String SP_KEY_IS_NEW_HOMEPAGE = "sp_key_is_new_homepage";//是否已经显示过新手机H页弹框
    public static final String SP_KEY_IS_NEW_MYPAGE = "sp_key_is_new_mypage";//是否已经显示过新手机H页  我的 页弹框
    public static final String SP_KEY_IS_NEW_GAMEDETAILPAGE = "sp_key_is_new_gamedetail_page";//是否已经显示过新手机H页  游戏详情页 弹框
    public static final String SP_KEY_IS_DANMAKU_VIEW = "sp_key_is_danmaku_view";//是否显示了弹幕view  签到界面打开过
    /**
     * Lacks the key_ part that the other values carry after the sp_ prefix.
     */
    public static final String SP_YINSI_TANCHUANG = "sp_yinsi_tanchuang";
    public static final String SP_KEY_MESSAGE_PUSH = "sp_key_message_push";//消息推送
    public static final String SP_KEY_PUSH_YY_GAME_ID = "sp_key_push_yy";//老数据页面跳转走通知用到  游戏id
    public static final String SP_KEY_FIRST_OPEN = "sp_key_first_open";
    public static final String SP_KEY_IS_TODAY = "sp_key_is_today"; // 新增游戏默认选中今天
    public static final String SP_KEY_MEMBER_INFO = "sp_key_member_info"; //用户json
    public static final String SP_KEY_GENERAL_INFO = "sp_key_general_info"; //generalInfo(钻石提现参数)
    public static final String SP_KEY_NOTICE_ID = "sp_key_notice_id"; //课程公告的id
    public static final String SP_KEY_PUSH_IDS = "sp_key_push_ids"; //存储的push的list
    public static final String SP_KEY_VALID_VOUCHER = "sp_key_valid_voucher"; //可用红包
    public static final String SP_KEY_IS_CODE = "sp_key_is_code"; //是否是游戏状态码，用于退出之后决定是否跳转到登录
    public static final String SP_KEY_FIRST_OPEN_DAY = "sp_key_first_open_day";//当前位置距离第一次进入app的日期

    public static final String SP_KEY_IS_MAIYOU_CHANNEL = "sp_key_channel"; //是否是买游渠道
    public static final String SP_KEY_LOGIN_INFO = "sp_key_login_info"; //登录账号 和密码
    /**
     * The only key whose value is in upper case, matching the constant name exactly rather than
     * the lowercase sp_key_ pattern.
     */
    public static final String SP_KEY_IS_newOrold = "SP_KEY_IS_newOrold";  //  游戏详情页新旧版本
    public static final String SP_KEY_IS_CELLULARLOGININFO = "sp_key_is_cellularlogininfo";  //  是否是极光一键登录

}
