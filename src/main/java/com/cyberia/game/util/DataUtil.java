/*
 * Reads the app's saved login, member and configuration objects through SPUtils under fixed keys,
 * and wraps small platform tasks: package and version lookups, Base64 decoding, image compression
 * with Luban, copying files out of assets, and recursive deletion. The login, member and config
 * getters reload the stored object on every call and fall back to a default when nothing is
 * stored, so callers never get null from them. clearData is the one method that wipes the store,
 * and it first saves a fixed set of keys so they can be written back. needUpdate depends on
 * getVersionCode, and lubanPic and copyApkFromAssets report through callbacks.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.manager.contract.FileCopyListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * All methods are static and hold no fields; every value they read or write lives in SPUtils
 * storage or on the device.
 */
public class DataUtil {
    /**
     * 判断 是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // The login object under this key is the only source for isLogin, getToken and getUserId;
        // a stored object with an empty user id counts as logged out even if it still holds a
        // token.
        LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");
        if (loginInfo == null) {
            return false;
        }
        return !StringUtil.isEmpty(loginInfo.getUser_id());
    }

    /**
     * 返回 token
     *
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");
        // Starting from an empty string means a missing object and an empty token both give back
        // "", never null.
        String token = "";
        if (loginInfo == null) {
            return token;
        }

        if (!StringUtil.isEmpty(loginInfo.getToken())) {
            token = loginInfo.getToken();
        }
        return token;
    }

    /**
     * 返回 user_id
     *
     * @param context
     * @return
     */
    public static String getUserId(Context context) {
        LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");
        // Same fallback as getToken: no login object or an empty id gives "".
        String user_id = "";
        if (loginInfo == null) {
            return user_id;
        }

        if (!StringUtil.isEmpty(loginInfo.getUser_id())) {
            user_id = loginInfo.getUser_id();
        }
        return user_id;
    }

    public static MemberInfo getMemberInfo(Context context) {
        // When nothing is stored, a new MemberInfo is returned but not saved, so callers can read
        // it without null checks but changes to it are not kept.
        MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        if (memberInfo == null) {
            return new MemberInfo();
        }
        return memberInfo;
    }

    /**
     * 会员等级 0列表最低 1 2 3 ...遞增
     *
     * @param context
     * @return
     */
    public static String getVip_level(Context context) {
        MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        if (memberInfo == null) {
            // A missing object and an empty level give back the same placeholder string, so
            // callers cannot tell them apart; passed to setVipImageView it matches no level and
            // shows the level 0 icon.
            return "空";
        }
        if (StringUtil.isEmpty(memberInfo.getVip_level())) {
            return "空";
        }
        return memberInfo.getVip_level();
    }

    /**
     * 设置 会员等级
     *
     * @param vip_level     会员等级 0列表最低 1 2 3 ...遞增
     * @param iv_vip_level
     * @param iv_vip_borgge
     */
    public static void setVipImageView(String vip_level, ImageView iv_vip_level, ImageView iv_vip_borgge) {
        // Empty input is handled like level "0": level 0 icon with the badge hidden.
        if (StringUtil.isEmpty(vip_level)) {
            iv_vip_level.setImageResource(R.mipmap.vip_0_icon);
            iv_vip_borgge.setVisibility(View.GONE);
            return;
        }

        int vip_num = -1;
        // Only the exact strings "0" through "5" match; anything else, such as " 1" or "06",
        // becomes -1.
        switch (vip_level) {
            case "0":
                vip_num = 0;
                break;
            case "1":
                vip_num = 1;
                break;
            case "2":
                vip_num = 2;
                break;
            case "3":
                vip_num = 3;
                break;
            case "4":
                vip_num = 4;
                break;
            case "5":
                vip_num = 5;
                break;
            default:
                vip_num = -1;
                break;
        }

        // Levels 1 to 5 show their own icon with the badge visible; 0 and -1 show the level 0 icon
        // and hide the badge. Example: "3" gives vip_3_icon with the badge visible, while "7" maps
        // to -1 and gives vip_0_icon with the badge gone.
        switch (vip_num) {
            case 0:
                iv_vip_level.setImageResource(R.mipmap.vip_0_icon);
                iv_vip_borgge.setVisibility(View.GONE);
                break;
            case 1:
                iv_vip_level.setImageResource(R.mipmap.vip_1_icon);
                iv_vip_borgge.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_vip_level.setImageResource(R.mipmap.vip_2_icon);
                iv_vip_borgge.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_vip_level.setImageResource(R.mipmap.vip_3_icon);
                iv_vip_borgge.setVisibility(View.VISIBLE);
                break;
            case 4:
                iv_vip_level.setImageResource(R.mipmap.vip_4_icon);
                iv_vip_borgge.setVisibility(View.VISIBLE);
                break;
            case 5:
                iv_vip_level.setImageResource(R.mipmap.vip_5_icon);
                iv_vip_borgge.setVisibility(View.VISIBLE);
                break;
            default:
                iv_vip_level.setImageResource(R.mipmap.vip_0_icon);
                iv_vip_borgge.setVisibility(View.GONE);
                break;

        }
    }


    public static String getMember_name(Context context) {
        // Same placeholder fallback as getVip_level when the object or the name is missing.
        MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        if (memberInfo == null) {
            return "空";
        }
        if (StringUtil.isEmpty(memberInfo.getMember_name())) {
            return "空";
        }
        return memberInfo.getMember_name();
    }


    /**
     * 判断 是否关闭交易
     *
     * @param context
     * @return
     */
    public static boolean getIsCloseTrade(Context context) {
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        // Trading counts as closed only when the flag is exactly "1"; missing config or an empty
        // flag means open.
        if (configInfo != null && !StringUtil.isEmpty(configInfo.getIs_close_trade())) {
            return "1".equals(configInfo.getIs_close_trade());
        }
        return false;
    }

    /**
     * 判断 是否开启H5游戏
     *
     * @param context
     * @return
     */
    public static boolean getIsOpenH5(Context context) {
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // Unlike getIsCloseTrade, missing config defaults to enabled, but once config exists any
        // value other than "1", empty included, means disabled.
        if (configInfo == null) {
            return true;
        }
        return "1".equals(configInfo.getIs_open_h5());
    }

    /**
     * 判断 是否开启GM游戏
     *
     * @param context
     * @return
     */
    public static boolean getIsOpenGm(Context context) {
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // Same rule as getIsOpenH5: true with no config, otherwise only "1" enables.
        if (configInfo == null) {
            return true;
        }
        return "1".equals(configInfo.getIs_open_gm());
    }

    public static boolean getIsOpenDis(Context context) {
        // Same rule as getIsOpenH5, read from the discount flag.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        if (configInfo == null) {
            return true;
        }
        return "1".equals(configInfo.getIs_open_discount());
    }


    /**
     * 判断 应用商店码是否为0
     *
     * @param context
     * @return
     */
    public static boolean android_store_code(Context context) {
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // Missing config returns false; it is not treated as a store code of 0.
        if (configInfo == null) {
            return false;
        }

        return (configInfo.getAndroid_store_code() == 0);
    }

    /**
     * 获取首页搜索默认标题
     *
     * @param context
     * @return
     */
    public static String getApp_home_search_default_title(Context context) {
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        if (configInfo == null) {
            return "";
        }

        // A null title becomes ""; any other value, empty included, is returned as is.
        if (configInfo.getApp_home_search_default_title() == null) {
            return "";
        }
        return configInfo.getApp_home_search_default_title();
    }

    /**
     * Base64解码
     *
     * @return
     */
    public static String getFromBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                // Decodes with NO_WRAP and reads the bytes as UTF-8; null input returns "", and
                // invalid Base64 makes Base64.decode throw IllegalArgumentException, which this
                // catch does not handle, so it reaches the caller.
                result = new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static void clearData(Context context) {
        // 清空前保存需要保留的数据
        String notice_id = SPUtils.getSharedStringData(context, "sp_key_notice_id");
        // Every value to keep is read before SPUtils.clear runs; a new key that must survive has
        // to be added both here and to the restore list below.
        int version_code = SPUtils.getSharedIntData(context, "sp_key_current_version");
        boolean first = SPUtils.getSharedBooleanData(context, "sp_key_is_new_homepage");
        boolean first_mypage = SPUtils.getSharedBooleanData(context, "sp_key_is_new_mypage");
        boolean first_gamedetail = SPUtils.getSharedBooleanData(context, "sp_key_is_new_gamedetail_page");
        boolean whois = SPUtils.getSharedBooleanData(context, "sp_key_channel");
        boolean isFirstNewGameYindao = SPUtils.getSharedBooleanData(context, "sp_key_first_new_game_yindao");
        boolean isnewGamePageOrOldGamePage = SPUtils.getSharedBooleanData(context, "sp_key_first_new_games_page");
        boolean yinsitanchuang = SPUtils.getSharedBooleanData(context, "sp_yinsi_tanchuang");
        boolean isxingquxuanze = SPUtils.getSharedBooleanData(context, "sp_xingqu_xuanze");
        String isOnline_beijin = SPUtils.getSharedStringData(context, "SP_KEY_IS_newOrold");
        String codeTemp = SPUtils.getSharedStringData(context, "sp_key_is_code");
        String firstOpen = SPUtils.getSharedStringData(context, "sp_key_first_open");
        String firstOpenDay = SPUtils.getSharedStringData(context, "sp_key_first_open_day");
        String firstNewfiOpenDay = SPUtils.getSharedStringData(context, "sp_key_first_newfl_open_day");

        // The config object is kept so the config getters still work after the clear; the login
        // and member keys are not saved here, so they are not written back.
        ConfigInfo info = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // Order matters: the snapshot above must be taken before this call, and the restores after
        // it.
        SPUtils.clear(context);
        SPUtils.setSharedStringData(context, "sp_key_notice_id", notice_id);
        SPUtils.setSharedBooleanData(context, "sp_key_channel", whois);
        SPUtils.setSharedIntData(context, "sp_key_current_version", version_code);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_homepage", first);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_mypage", first_mypage);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_gamedetail_page", first_gamedetail);
        SPUtils.setSharedStringData(context, "SP_KEY_IS_newOrold", isOnline_beijin);
        SPUtils.setSharedStringData(context, "sp_key_is_code", codeTemp);
        SPUtils.setSharedObjectData(context, "sp_key_config_info", info);
        SPUtils.setSharedBooleanData(context, "sp_key_first_new_game_yindao", isFirstNewGameYindao);
        SPUtils.setSharedBooleanData(context, "sp_key_first_new_games_page", isnewGamePageOrOldGamePage);
        SPUtils.setSharedBooleanData(context, "sp_yinsi_tanchuang", yinsitanchuang);
        SPUtils.setSharedBooleanData(context, "sp_xingqu_xuanze", isxingquxuanze);
        SPUtils.setSharedStringData(context, "sp_key_first_open", firstOpen);
        SPUtils.setSharedStringData(context, "sp_key_first_open_day", firstOpenDay);
        SPUtils.setSharedStringData(context, "sp_key_first_newfl_open_day", firstNewfiOpenDay);
    }

    /**
     * get version code
     *
     * @param packageName
     * @return
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Stays -1 when the package is not found, which is below any real version code, so
        // needUpdate then reports an update for any positive number.
        int versionCode = -1;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /*
     * 压缩图片
     * */
    public static void lubanPic(Context context, String path, FileCallBack callBack) {
        // ignoreBy(100) leaves files of 100 KB or less uncompressed; results are written into the
        // user image directory from Configuration.
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(Configuration.getUserImageDirectoryPath())
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        String imgPath = file.getAbsolutePath();
                        // The callback runs only on success, with the output file's absolute path;
                        // onStart and onError do nothing, so a failed compression never calls it.
                        callBack.getCallBack(imgPath);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                    }
                }).launch();
    }

    /**
     * @param fileName
     * @return
     * @ description 判断是否需要更新
     */
    public static boolean needUpdate(Context context, String fileName) {
        try {
            // The version is the text between the first underscore and the last dot. Example:
            // "plugin_12.apk" gives "12"; with 10 installed, 10 < 12 returns true. With no
            // underscore, indexOf gives -1 and the text starts at index 0.
            String num = fileName.substring(fileName.indexOf("_") + 1, fileName.lastIndexOf("."));
            if (num != null && getVersionCode(context, Constants.WECHAT_PLUG_PACKAGE_NAME) < Integer.parseInt(num)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a name with no dot or a non-numeric part, counts as needing an
            // update.
            return true;
        }
        return false;
    }

    /**
     * @ description 判断app是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent; that
            // exception is the only signal used. The log lines are the same whatever package is
            // checked.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
            Log.e("aaa", "微信支付已安装");
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
            Log.e("aaa", "微信支付插件未安装");
        }
        return installed;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除文件夹和文件夹里面的文件
     *
     * @param dir
     */
    public static void deleteFilea(File dir) {
        // Depth-first: children are removed before their directory, since File.delete fails on a
        // non-empty directory. The results of delete are ignored.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFilea(files[i]);
            }
            dir.delete();
        } else {
            // A path that does not exist is left alone.
            if (dir.exists())
                dir.delete();
        }
    }

    /**
     * 将文件复制到指定文件夹下
     *
     * @param context         上下文
     * @param path            assets下面的文件的路径
     * @param androidDataPath 粘贴到那
     */
    public static boolean copyApkFromAssets(Context context, String path, String androidDataPath, FileCopyListener listener) {
        boolean copyIsFinish = false;
        InputStream is = null;
        RandomAccessFile out = null;
        File file = null;
        try {
            is = context.getAssets().open(path);
            file = new File(androidDataPath);
            // An existing target is deleted and then created again by the createNewFile call
            // below; for a new target, missing parent directories are created first.
            if (file.exists())
                file.delete();
            else {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            //没有就创建
            file.createNewFile();
            // Mode "rwd" writes file content through to storage on each write; the copy goes in 1
            // KB chunks.
            out = new RandomAccessFile(file, "rwd");
            byte[] buffer;
            buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {
                out.write(buffer, 0, byteCount);
            }
            out.close();
            is.close();
            copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally covers the exception paths, where the closes in the try
            // block were never reached.
            try {
                IOCloseUtils.close(is);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                IOCloseUtils.close(out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On failure any partly written file is deleted, so a file at the target path after
            // this method means the copy finished.
            if (file != null) {
                if (file.exists()) {
                    if (!copyIsFinish)
                        file.delete();
                }
            }
        }
        // completed() fires after both success and failure, so callers must check the returned
        // flag to know which.
        listener.completed();
        return copyIsFinish;
    }

    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // Any exception is logged and "" is returned; otherwise the value comes straight from
            // Settings.Secure.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }
}
