/*
 * Checks whether a companion plugin app is installed and up to date, and otherwise offers to
 * install it from an APK bundled in the assets. Choosing install copies that APK into app-private
 * storage on a background task, then opens it with the system installer. startWXPlug launches the
 * plugin's activity by explicit component, passing the host package and a token, and waits for a
 * result. One shared instance holds the context from its first creation.
 */
package com.cyberia.game.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.game.ui.manager.contract.FileCopyListener;

import java.io.File;
import java.io.IOException;

/**
 * 支付插件的管理类
 */
public class WeChatManager {

    private static final String PLUG_NAME = "WeChatPlugLogin.apk";
    private static final String PLUG_STR = "WeChatPlugLogin";
    private static final String PLUG_LOCAL = "/MAIY/WeChatPlugLogin.apk";

    private Context mContext;

    public static WeChatManager instance;

    /**
     * Not synchronized; the context passed when instance is still null is kept, and later
     * arguments are ignored.
     */
    public static WeChatManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatManager(context);
        }
        return instance;
    }

    private WeChatManager(Context context) {
        this.mContext = context;
    }

    @SuppressLint("DefaultLocale")
    public boolean isUseful(final Context dialogContext) {//final 修饰 是因为方法里部内部类访问
        String apkName;
        try {
            // Takes the first asset under "apk" whose lower-cased name contains the plugin string
            // and ends with "apk", giving a path such as "apk/<name>". If none matches, apkName
            // stays null.
            String fileNames[] = dialogContext.getAssets().list("apk");
            apkName = null;
            for (String fileName : fileNames) {
                if (fileName.toLowerCase().contains(PLUG_STR.toLowerCase()) && fileName.toLowerCase().endsWith("apk")) {
                    apkName = "apk" + File.separatorChar + fileName;//首先从assets里面查找是否有 有就取出 对应插件包的名字 （例：alipay/alipayHelp.apk)
                    break;
                }
            }
        } catch (IOException e) {
            Log.e("aaaa", "assert文件路径：：：：：：：异常");
            e.printStackTrace();
            // When the asset listing fails, the bare PLUG_NAME is used as the asset path.
            apkName = PLUG_NAME;//防止未获取上异常
        }

        boolean isInstalled = DataUtil.isAppInstalled(dialogContext, Constants.WECHAT_PLUG_PACKAGE_NAME);//判断是否已经安装
        // The prompt appears when the plugin is missing or needUpdate reports a newer bundled
        // version. The method then returns false so the caller stops, and true means the plugin
        // can be used now.
        if (!isInstalled || DataUtil.needUpdate(dialogContext, apkName)) {//如果没安装或者有新版本 就进行更新
            final String finalApkName = apkName;//final 修饰 是因为方法里部内部类访问
            new AlertDialog.Builder(dialogContext)
                    .setMessage(dialogContext.getString(MResource.getIdByName(dialogContext, "string", "wx_plug_message")))
                    .setNegativeButton(dialogContext.getString(MResource.getIdByName(dialogContext, "string", "plug_install")), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Copying starts only from this button; the other button only closes
                            // the dialog.
                            copyApk(dialogContext, finalApkName);
                        }
                    }).setPositiveButton(dialogContext.getString(MResource.getIdByName(dialogContext, "string", "other_pay_way")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
            return false;
        }
        return true;
    }

    private void copyApk(final Context context, final String apkPath) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(MResource.getIdByName(context, "string", "copy_file")));
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // doInBackground runs off the main thread, so showing the dialog is posted to the
                // main looper.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    Handler mainHander = new Handler(context.getMainLooper());
                    mainHander.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.show();
                        }
                    });
                }
                // The destination under getFilesDir() must match the path installApp checks, or
                // the install step finds no file.
                DataUtil.copyApkFromAssets(context, apkPath, context.getFilesDir() + PLUG_LOCAL, new FileCopyListener() {
                    @Override
                    public void completed() {
                        progressDialog.dismiss();
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // onPostExecute runs on the main thread after doInBackground returns, so the
                // installer is started once the copy call has finished.
                installApp(context);
            }
        }.execute();
    }

    private void installApp(Context context) {
        String local = context.getFilesDir() + PLUG_LOCAL;
        File file = new File(local);
        // A toast is shown instead when the copy left no file at the expected path.
        if (file.exists()) {
            // The file comes from the per-call context's files directory, but the singleton's
            // stored context starts the install.
            FileUtil.installApk(mContext, file);
        } else {
            Toast.makeText(context, context.getString(MResource.getIdByName(context, "string", "wx_plug_not_install")), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @param activity activity
     * @param token_id token_id
     */
    public void startWXPlug(Activity activity, String token_id) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.maiyou.wechat", "com.maiyou.wechat.MainActivity"));
        intent.putExtra("package", mContext.getPackageName());
        intent.putExtra("activityName", "com.maiy.sdk.ui.ChargeActivity");
        intent.putExtra("WeChatType", "WeChatPay");
        intent.putExtra("token_id", token_id);
        // Request code 300 comes back to this activity's onActivityResult. The fade animations
        // replace the default transition into the plugin.
        activity.startActivityForResult(intent,300);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
