/*
 * Static helpers answering questions about the device and the installed app: build and model
 * strings, manifest meta-data, the version, whether other packages or URI handlers exist, storage
 * locations and free space. Each call queries the platform when it is made and caches nothing.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.security.Md5Security;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Facts about the device and the installed app.
 */
public class DeviceUtil {

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isLollipop() {
        // True on API 21 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The distribution channel, from the manifest's UMENG_CHANNEL meta-data ("" without one).
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; get returns an Object, and
            // String.valueOf turns a value the manifest parser read as a number back into text.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The device's own id (Android ID), sent as the IMEI.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * MD5 of the current time in seconds.
     */
    public static String getTimeMd5() {
        // Only second precision, so two calls within the same second return the same hash.
        return Md5Security.getMD5(String.valueOf(System.currentTimeMillis() / 1000));
    }

    /**
     * Base64 of the UTF-8 text without line breaks (DataUtil.getFromBase64 reverses it).
     */
    public static String getBase64(String str) {
        // NO_WRAP keeps the output on one line, with no newline after every 76 characters.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // When a package is missing, getPackageInfo throws rather than returning null; the
            // catch turns that into false.
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        // Delegates to checkApkExist with a fixed package name.
        return checkApkExist(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        // Asks only whether some installed activity handles this URI scheme; nothing is launched.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens QQ on the group with this key.
     */
    public static void joinQQGroup(Context context, String key) {
        // The key is appended as it stands, without encoding, at the end of an already URL-encoded
        // parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // NEW_TASK allows a non-activity context; if no app handles the URI, startActivity throws
        // ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The external storage root, ending with "/".
     */
    public static String getExternalStorage() {
        // The trailing slash lets callers append a file name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    /**
     * The app's internal files folder, ending with "/".
     */
    public static String getInternalFilesDir() {
        // Takes its context from BaseApplication, so the application must be initialised before
        // this is called.
        return BaseApplication.getAppContext().getFilesDir().getAbsolutePath() + "/";
    }

    /**
     * Whether the volume holding the path (or its nearest existing parent) has free space.
     */
    public static boolean isPathHasSpace(String path) {
        File file = new File(path);
        // Walks up to the nearest existing ancestor, because File.getUsableSpace returns 0 for a
        // path that does not exist; for "/sdcard/a/b.apk" with "a" missing, "/sdcard" is checked.
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        // A relative path with no existing ancestor ends at null and gives false; any free byte
        // counts, whatever size is needed.
        return file != null && file.getUsableSpace() > 0;
    }
}
