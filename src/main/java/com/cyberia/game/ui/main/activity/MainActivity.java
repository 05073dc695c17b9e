/*
 * Hosts the app's main screen as a four-tab shell whose tabs are child activities, with a custom
 * bottom bar of image-and-text buttons in place of the TabWidget. In onCreate it asks the server,
 * through DataRequestUtil.getApption, which of two layouts to build. It then sets the tab labels,
 * adds the tabs with loadIntent or loadIntents, and wires the bar through onClicks. Labels must be
 * set before tabs are added, because each label is also the tag that setCurrentTabChecked switches
 * by. Shared state: jilu holds the selected tab, clickCount and handler count repeated taps, and
 * altTabStyle picks the bar colours. Integer EventBus events from other screens switch tabs, a
 * version check on every resume can open an update dialog that downloads an APK, and a consent
 * popup gates the runtime permission request.
 */
package com.cyberia.game.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyberia.common.commonutils.DownFileUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoActivitys;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.JumpPermissionManagement;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Extends TabActivity so getTabHost() picks up the TabHost built from android.R.id.tabs and
 * android.R.id.tabcontent in act_main; each tab's content is a separate activity launched by
 * intent.
 */
public class MainActivity extends TabActivity {


    /**
     * The bottom-bar views below are injected by ButterKnife.bind in onCreate and stay null until
     * then; each tab has an image, a label and a clickable parent layout.
     */
    @BindView(R.id.first_radio_img)
    ImageView firstRadioImg;
    @BindView(R.id.first_radio_text)
    TextView firstRadioText;
    @BindView(R.id.first_radio_btn)
    LinearLayout firstRadioBtn;
    @BindView(R.id.second_radio_img)
    ImageView secondRadioImg;

    /**
     * Labels of the first three tabs, also used as their TabHost tags; they are set in the
     * getApption callback before the tabs are added, and setCurrentTabChecked finds tabs by these
     * exact strings.
     */
    private String first;
    private String second;
    private String three;
    @BindView(R.id.second_radio_text)
    TextView secondRadioText;
    @BindView(R.id.second_radio_btn)
    LinearLayout secondRadioBtn;
    @BindView(R.id.three_radio_img)
    ImageView threeRadioImg;
    @BindView(R.id.three_radio_text)
    TextView threeRadioText;
    @BindView(R.id.three_radio_btn)
    LinearLayout threeRadioBtn;
    /**
     * Views for the fourth bar button, the one whose tab uses a fixed literal tag rather than a
     * field.
     */
    @BindView(R.id.five_radio_img)
    ImageView five_radio_img;
    @BindView(R.id.five_radio_text)
    TextView five_radio_text;
    @BindView(R.id.five_radio_btn)
    LinearLayout five_radio_btn;

    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;


    @BindView(R.id.menu_parent)
    LinearLayout menuParent;
    /**
     * Hidden when integer event 16 arrives; nothing else here changes it.
     */
    @BindView(R.id.im_zhan)
    ImageView im_zhan;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no such
     * press yet, so the first press always shows the toast.
     */
    private long firstTime = 0;
    /**
     * Assigned only by loadIntent or loadIntents, which run inside the getApption callback.
     */
    @Nullable
    TabHost tabHost;
    /**
     * When true, selecting the first tab paints the bar with the darker background and white
     * selected text; set by events 101 and 102 and read only by the first-tab branch of
     * setCurrentTabChecked.
     */
    boolean altTabStyle = false;
    /**
     * The update-dialog fields below are filled by showUpdateAppView and then used by the
     * downLoadAPK callbacks, so a download must only start after that dialog has been built.
     */
    DialogPlus updateDialog;
    TextView progressPercentText;
    Button ensureButton;
    ProgressBar updateProgressBar;
    RelativeLayout updateLayout;
    int progressBarWidth;
    Context context;
    /**
     * The agreement toggle inside the consent popup; its selected state is what onConfirm checks
     * before accepting.
     */
    TextView agreeSelector;
    ConfirmPopupView privacyPopup;

    /**
     * Created in onClicks and shared by all bar buttons for the delayed tap-count runnables.
     */
    private Handler handler;
    /**
     * One counter shared by every bar button; the delayed runnable resets it to 0.
     */
    private int clickCount = 0; // 设置一个int计数标记

    /**
     * Milliseconds passed to postDelayed; taps on the current tab within this window after the
     * first are counted together.
     */
    private static int timeout = 400; // 连续点击的判定时间

    /**
     * NEW_TASK lets this be started from a non-activity context, and CLEAR_TOP finishes any
     * activities above an existing instance instead of stacking a new one.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // When the launcher's MAIN/LAUNCHER intent arrives while this is not the task's root, this
        // duplicate instance finishes at once. It returns before binding views or registering with
        // EventBus.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }
        // Binding happens after the duplicate-launch check so a finishing instance does no setup.
        ButterKnife.bind(this);

        context = this;
        // Subscribes onEventMainThread to Integer events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        //判断新旧ui
        DataRequestUtil.getInstance(context).getApption(new AppTionCallBack() {
            @Override
            public void getCallBack(int data) {
                if (1 == data) {
                    //新ui
                    initNewUI();
                    newUISPS();
                    first = "首页";
                    second = "攻略";
                    three = "视频";

                    firstRadioText.setText(first);
                    secondRadioText.setText(second);
                    threeRadioText.setText(three);

                    loadIntent();
                    onClicks();

                    //不需要登录。
                    loginRequired=false;
                } else {
                    //旧的ui
                    DataRequestUtil.getInstance(context).getConfigData();
                    newUISPS();

                    OkDownload.getInstance()
                            .setFolder(Configuration.getInstallGamePath());
                    OkDownload.getInstance()
                            .getThreadPool().setCorePoolSize(5);
                    OkDownload.restore(DownloadManager.getInstance().getAll());
                    onClicks();
                    initNewUI();
                    first = "首页";
                    second = "游戏";
                    three = "赚金";

                    firstRadioText.setText(first);
                    secondRadioText.setText(second);
                    threeRadioText.setText(three);
                    loadIntents();
                    // Makes the third bar button send logged-out users to LoginActivity instead of
                    // switching tabs.
                    loginRequired=true;
                }
            }
        });


    }


    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 下载APK
     */
    private void downLoadAPK(String downUrl) {

        if (!NetWorkUtils.isNetConnected(this)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(downUrl)) {
            ToastUitl.showShort(getString(R.string.yyxzljbnwk));
            return;
        }

        String savePath = Configuration.getInstallDirectoryPath() + "985sy.apk";
        if (FileUtil.fileIsExists(savePath)) {
            FileUtil.deleteFile(savePath);
        }
        DownFileUtil.getInstance().downFile(downUrl, savePath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
                // View updates are wrapped so a failure here does not break the download callback.
                try {
                    ensureButton.setVisibility(View.GONE);
                    updateLayout.setVisibility(View.VISIBLE);
                    ensureButton.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoading(long arg0, long arg1, boolean arg2) {
                // arg0 is used as the total and arg1 as the amount done. For example, arg0 =
                // 2,000,000 and arg1 = 500,000 gives 500,000 / 2,000,000 * 100 = 25, shown as
                // "25%", with the bar's max at 2,000,000 and its progress at 500,000. Updates with
                // arg1 of 0 are skipped.
                try {
                    if (arg1 > 0) {
                        ensureButton.setVisibility(View.GONE);
                        updateLayout.setVisibility(View.VISIBLE);
                        ensureButton.setEnabled(false);
                        progressPercentText.setText((int) ((float) arg1 / arg0 * 100) + "%");
                        updateProgressBar.setMax((int) arg0);
                        updateProgressBar.setProgress((int) arg1);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(File t) {
                // The dialog is dismissed first, then the downloaded file is passed to
                // FileUtil.installApk.
                updateDialog.dismiss();
                FileUtil.installApk(context, t);
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the progress area is hidden and the confirm button shown again, so
                // the dialog returns to its starting look.
                progressPercentText.setText("100%");
                updateLayout.setVisibility(View.GONE);
                ensureButton.setVisibility(View.VISIBLE);
                ToastUitl.showShort(getString(R.string.yyxzsbcxxz));
            }
        });

    }

    /**
     * Read by the third bar button; onCreate's getApption callback overwrites this default for
     * each layout.
     */
    boolean loginRequired = true;

    /**
     * Wires the four bar buttons. Tapping a button whose tab is not current switches to it.
     * Tapping the current tab adds to clickCount and posts a delayed runnable. The first runnable
     * to run reads the count, posts a string event (one value for one tap, another for two or
     * more), clears every pending runnable and resets the count. Example: two taps 100 ms apart
     * leave clickCount at 2. The first runnable fires 400 ms after the first tap, posts the
     * two-tap event, cancels the second runnable and resets the count to 0.
     */
    private void onClicks() {

        // The Handler binds to the looper of the thread calling onClicks; all bar buttons share
        // it.
        handler = new Handler();


        firstRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jilu 0 means the first tab is already showing, so the tap is counted rather than
                // switching.
                if (jilu != 0) {
                    setCurrentTabChecked(true, false, false, false, false, altTabStyle);
                } else {
                    clickCount++; //记录点击次数
                    // handler来发送一条延迟延迟的消息
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (clickCount == 1) {
                                EventBus.getDefault().post("首页置顶");
                            } else if (clickCount >= 2) {
                                EventBus.getDefault().post("首页刷新");
                            }

                            // 让 handler 移除并且结束所有的 msg和 runnable（那些已经发了的 和 还没发的）
                            handler.removeCallbacksAndMessages(null);
                            clickCount = 0;
                        }
                    }, timeout);
                }
            }
        });
        secondRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jilu 1 is the second tab's index as stored by setCurrentTabChecked.
                if (jilu != 1) {
                    setCurrentTabChecked(false, true, false, false, false, altTabStyle);
                } else {
                    clickCount++; //记录点击次数
                    // handler来发送一条延迟延迟的消息
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (clickCount == 1) {
                                EventBus.getDefault().post("游戏置顶");
                            } else if (clickCount >= 2) {
                                EventBus.getDefault().post("游戏刷新");
                            }

                            // 让 handler 移除并且结束所有的 msg和 runnable（那些已经发了的 和 还没发的）
                            handler.removeCallbacksAndMessages(null);
                            clickCount = 0;
                        }
                    }, timeout);
                }
            }
        });
        threeRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // In the login-gated layout a logged-out tap opens LoginActivity and leaves the
                // current tab unchanged. In both branches a single tap on the already-current
                // third tab posts nothing; only two or more taps post its refresh event.
                if (loginRequired) {
                    if (DataUtil.isLogin(context)) {
                        if (jilu != 2) {
                            setCurrentTabChecked(false, false, true, false, false, altTabStyle);
                        } else {

                            clickCount++; //记录点击次数
                            // handler来发送一条延迟延迟的消息
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (clickCount >= 2) {

                                        EventBus.getDefault().post("赚金刷新");
                                    }

                                    // 让 handler 移除并且结束所有的 msg和 runnable（那些已经发了的 和 还没发的）
                                    handler.removeCallbacksAndMessages(null);
                                    clickCount = 0;
                                }
                            }, timeout);


                        }
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                } else {
                    //不需要先登录
                    if (jilu != 2) {
                        setCurrentTabChecked(false, false, true, false, false, altTabStyle);
                    } else {

                        clickCount++; //记录点击次数
                        // handler来发送一条延迟延迟的消息
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (clickCount >= 2) {

                                    EventBus.getDefault().post("赚金刷新");
                                }

                                // 让 handler 移除并且结束所有的 msg和 runnable（那些已经发了的 和 还没发的）
                                handler.removeCallbacksAndMessages(null);
                                clickCount = 0;
                            }
                        }, timeout);


                    }

                }


            }
        });
        // The fourth button compares against 4, not 3, because setCurrentTabChecked stores 4 for
        // this tab.
        five_radio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // jilu 4 marks the fourth tab as current, so the tap is counted instead.
                if (jilu != 4) {
                    setCurrentTabChecked(false, false, false, false, true, altTabStyle);
                } else {

                    clickCount++; //记录点击次数
                    // handler来发送一条延迟延迟的消息
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (clickCount == 1) {
                                EventBus.getDefault().post("我的置顶");
                            } else if (clickCount >= 2) {
                                EventBus.getDefault().post("我的刷新");
                            }

                            // 让 handler 移除并且结束所有的 msg和 runnable（那些已经发了的 和 还没发的）
                            handler.removeCallbacksAndMessages(null);
                            clickCount = 0;
                        }
                    }, timeout);


                }


            }
        });
    }


    /**
     * Index of the selected tab: 0, 1, 2 or 4, never 3. It starts at 0, matching the tab TabHost
     * shows first.
     */
    int jilu = 0;

    /**
     * Each true flag switches the TabHost to that tab by tag, sets jilu and repaints every bar
     * icon and label. If several flags were true, the last branch would win; the `four` flag has
     * no branch. altVersion matters only in the first-tab branch. Every call here passes exactly
     * one true flag.
     */
    private void setCurrentTabChecked(boolean first, boolean second, boolean three, boolean four, boolean five, boolean altVersion) {
        if (first) {
            tabHost.setCurrentTabByTag(this.first);
            jilu = 0;
            // Alternate scheme: dark bar background, white text for the selected first tab and
            // grey for the rest; otherwise a white background with the same text colour on all
            // labels.
            if (altVersion) {
                menuParent.setBackgroundColor(getResources().getColor(R.color.color_28));
                // 设置first为白色
                firstRadioText.setTextColor(getResources().getColor(R.color.white));// 设置选中状态下的颜色
                firstRadioImg.setImageResource(R.mipmap.homes_icon);
                // 设置其他主页按钮颜色为浅灰色
                secondRadioImg.setImageResource(R.mipmap.gameb_icon);
                threeRadioImg.setImageResource(R.mipmap.zhuanb_icon);
                five_radio_img.setImageResource(R.mipmap.myb_icon);

                secondRadioText.setTextColor(getResources().getColor(R.color.color_99));
                threeRadioText.setTextColor(getResources().getColor(R.color.color_99));
                five_radio_text.setTextColor(getResources().getColor(R.color.color_99));
            } else {
                menuParent.setBackgroundColor(getResources().getColor(R.color.white));
                firstRadioText.setTextColor(getResources().getColor(R.color.color_28));// 设置选中状态下的颜色
                firstRadioImg.setImageResource(R.mipmap.homes_icon);// 设置选中状态下的颜色

                secondRadioImg.setImageResource(R.mipmap.gamen_icon);
                threeRadioImg.setImageResource(R.mipmap.zhaunjn);
                five_radio_img.setImageResource(R.mipmap.myn_icon);

                secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
                threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
                five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
            }
        }
        if (second) {
            jilu = 1;
            tabHost.setCurrentTabByTag(this.second);
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            firstRadioImg.setImageResource(R.mipmap.homen_icon);
            secondRadioImg.setImageResource(R.mipmap.games_icon);
            threeRadioImg.setImageResource(R.mipmap.zhaunjn);
            five_radio_img.setImageResource(R.mipmap.myn_icon);

            firstRadioText.setTextColor(getResources().getColor(R.color.color_28));
            secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
            threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
        if (three) {
            jilu = 2;
            tabHost.setCurrentTabByTag(this.three);
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            firstRadioImg.setImageResource(R.mipmap.homen_icon);
            secondRadioImg.setImageResource(R.mipmap.gamen_icon);
            threeRadioImg.setImageResource(R.mipmap.zhaunjs);
            five_radio_img.setImageResource(R.mipmap.myn_icon);

            firstRadioText.setTextColor(getResources().getColor(R.color.color_28));
            secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
            threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
        if (five) {
            jilu = 4;

            // This literal must match the tag given to the fourth tab in loadIntent and
            // loadIntents.
            tabHost.setCurrentTabByTag("我的");
            menuParent.setBackgroundColor(getResources().getColor(R.color.white));
            firstRadioImg.setImageResource(R.mipmap.homen_icon);
            secondRadioImg.setImageResource(R.mipmap.gamen_icon);
            threeRadioImg.setImageResource(R.mipmap.zhaunjn);
            five_radio_img.setImageResource(R.mipmap.mys_icon);

            firstRadioText.setTextColor(getResources().getColor(R.color.color_28));
            secondRadioText.setTextColor(getResources().getColor(R.color.color_28));
            threeRadioText.setTextColor(getResources().getColor(R.color.color_28));
            five_radio_text.setTextColor(getResources().getColor(R.color.color_28));
        }
    }

    /**
     * getIntent() returns the intent that created this activity, and nothing here calls setIntent.
     * So a "milusdk" extra of "main_zj" reselects the third tab on every resume while the user is
     * logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        String milusdk = intent.getStringExtra("milusdk");
        if (DataUtil.isLogin(context) && "main_zj".equals(milusdk)) {
            setCurrentTabChecked(false, false, true, false, false, altTabStyle);
        }


        // The version check runs on every resume, not just at creation.
        updateApp();
    }

    /**
     * Compares the installed version code with the server's version_code parsed as an int, and
     * shows the update dialog only when the server's is higher. Example: installed 9 and server
     * "10" give 9 < 10, so the dialog appears; equal values show nothing.
     */
    private void updateApp() {
        DataRequestUtil.getInstance(context).updateApp(new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo data) {
                // 字符串 版本号比较 1.10小于1.9
                // int 版本号比较，可以比较
                if (DeviceUtil.getVersionCode(context) < Integer.parseInt(data.getVersion_code())) {
                    showUpdateAppView(context, data.getUpdate_content(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // The confirm callback swaps the button for the progress area before
                            // downLoadAPK starts filling it.
                            ensureButton.setVisibility(View.GONE);
                            updateLayout.setVisibility(View.VISIBLE);
                            downLoadAPK(data.getDown_url());
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a centred update dialog that cannot be cancelled and shows the update text. It stores
     * the dialog's views in the activity fields that downLoadAPK's callbacks use, replacing any
     * previous ones. Returns null and builds nothing when context is null.
     */
    public DialogPlus showUpdateAppView(Context context, String content, CommonCallBack callBack) {
        if (context == null) {
            return null;
        }
        updateDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_update_app))
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View view = updateDialog.getHolderView();
        TextView contentTextView = (TextView) view.findViewById(R.id.content_text);
        updateLayout = (RelativeLayout) view.findViewById(R.id.ll_update);
        progressPercentText = (TextView) view.findViewById(R.id.progress_precent);
        ensureButton = (Button) view.findViewById(R.id.ensure_btn);
        updateProgressBar = (ProgressBar) view.findViewById(R.id.update_bar);

        contentTextView.setText(content);

        // Progress is reset to 0 before showing. The layout listener removes itself on its first
        // call so the width is recorded once, after the bar has been measured.
        ViewTreeObserver vto = updateProgressBar.getViewTreeObserver();
        updateProgressBar.setProgress(0);
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateProgressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                progressBarWidth = updateProgressBar.getWidth();
            }
        });
        // The button is disabled before the callback runs, so later clicks that get past the
        // double-click filter fail the isEnabled check and cannot start a second download.
        ensureButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ensureButton.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
                if (ensureButton.isEnabled()) {
                    ensureButton.setEnabled(false);
                    callBack.getCallBack();
                }
            }
        });
        updateDialog.show();
        return updateDialog;
    }


    /**
     * EventBus delivers Integer events here on the main thread. Most codes select a tab and some
     * then post a string event. The tab is switched first so that the TabHost has created that
     * tab's activity before the string is posted. Code 4 only records a task, 101 and 102 set
     * altTabStyle and return to the first tab, and unknown codes are ignored.
     */
    public void onEventMainThread(Integer code) {
        switch (code) {
            case 3://首页开服表
                setCurrentTabChecked(false, true, false, false, false, altTabStyle);
                EventBus.getDefault().post("开服表");
                break;

            case 4://点击我的任务

                DataRequestUtil.getInstance(context).recordTask("browseMenuCenter", "");
                break;

            case 5://我要赚金
                setCurrentTabChecked(false, false, true, false, false, altTabStyle);
                break;

            case 6://我要赚金游戏页面
                setCurrentTabChecked(false, true, false, false, false, altTabStyle);
                break;

            case 7:
                setCurrentTabChecked(false, true, false, false, false, altTabStyle);
                EventBus.getDefault().post("排行榜");
                break;
            case 14:
                //首页下的类别
                setCurrentTabChecked(false, true, false, false, false, altTabStyle);
                EventBus.getDefault().post("首页分类");
                break;
            case 15:
                //赚钱下的类别
                setCurrentTabChecked(false, false, true, false, false, altTabStyle);
                // Posts the same category string as code 14, but after selecting the third tab
                // instead of the second.
                EventBus.getDefault().post("首页分类");
                break;
            case 12:
                //首页排行榜
                setCurrentTabChecked(false, true, false, false, false, altTabStyle);
                EventBus.getDefault().post("新游榜");
                break;
            case 13:
                //首页本月热度
                setCurrentTabChecked(false, true, false, false, false, altTabStyle);
                break;

            case 10:
                setCurrentTabChecked(true, false, false, false, false, altTabStyle);
                EventBus.getDefault().post("refreshData");
                break;
            case 101:
                //切换底栏配色
                altTabStyle = false;
                setCurrentTabChecked(true, false, false, false, false, altTabStyle);
                break;
            case 102:
                //切换底栏配色
                altTabStyle = true;
                setCurrentTabChecked(true, false, false, false, false, altTabStyle);
                break;

            case 16:
                // Hides the im_zhan image; no tab change happens for this code.
                Log.e("asdasdasda", "getCallBack: ");
                im_zhan.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);

    }


    /**
     * Adds the newer layout's four tabs in order, so their indices are 0 to 3. Each tab's
     * indicator text equals its tag, and the fourth uses the fixed literal tag that
     * setCurrentTabChecked switches to. first, second and three must already hold their labels
     * when this runs.
     */
    private void loadIntent() {


        tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec(first).setIndicator(first).setContent(new Intent(context, HomeTradeActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(second).setIndicator(second).setContent(new Intent(context, StrategyActivity.class)));


        tabHost.addTab(tabHost.newTabSpec(three).setIndicator(three).setContent(new Intent(context, NewVideoActivitys.class)));
        tabHost.addTab(tabHost.newTabSpec("我的").setIndicator("我的").setContent(new Intent(context, MenuFourActivity.class)));


    }

    /**
     * Same structure as loadIntent, with the older layout's activities for the first three tabs;
     * the fourth tab is the same.
     */
    private void loadIntents() {


        tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec(first).setIndicator(first).setContent(new Intent(context, HomeActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(second).setIndicator(second).setContent(new Intent(context, GamePageActivity.class)));


        tabHost.addTab(tabHost.newTabSpec(three).setIndicator(three).setContent(new Intent(context, EarnGoldActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("我的").setIndicator("我的").setContent(new Intent(context, MenuFourActivity.class)));


    }

    /**
     * Only the first ACTION_DOWN of a back press counts, so key repeats and key-up do not. A press
     * more than 2000 ms after the last toast shows the toast again; a press within 2000 ms
     * finishes and exits the process. Example: a press at 10,000 ms shows the toast; one at 11,500
     * ms (1,500 apart) exits; one at 12,500 ms (2,500 apart) shows the toast again. Returning
     * false without calling super keeps the default back handling from running.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //监听返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(MainActivity.this, getString(R.string.yyzatccx), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                finish();
                System.exit(0);
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
    /**
     * Returns false as soon as any of the five app-ops is MODE_IGNORED for this package, and true
     * otherwise. Outside a binder call Binder.getCallingUid() is this process's own uid. NewApi is
     * suppressed because some of these OPSTR constants need API 23, and initPermission calls this
     * only at M or above.
     */
    @SuppressLint("NewApi")
    public  boolean  initMiuiPermission () {
        AppOpsManager ops = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        if (ops.checkOp(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return  false;
        }
        if (ops.checkOp(AppOpsManager.OPSTR_CAMERA, Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return  false;
        }
        if (ops.checkOp(AppOpsManager.OPSTR_READ_PHONE_STATE, Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return  false;
        }
        if (ops.checkOp(AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE, Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return  false;
        }
        if (ops.checkOp(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE, Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return  false;
        }
        return  true;
    }

    /**
     * Request code matched in onRequestPermissionsResult so that only this request's result opens
     * the settings prompt.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    /**
     * Below M, runtime permissions do not apply and nothing happens. If all three permissions are
     * already granted, devices that isMIUI accepts also get the app-op check, with a settings
     * prompt if any op is ignored. Otherwise all three permissions are requested together.
     */
    public void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAllGranted()) {
                if (isMIUI()) {
                    boolean permission = initMiuiPermission();
                    if (!permission) {
                        openMiuiAppDetails();
                    }
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Checks the same three permissions that initPermission requests.
     */
    public boolean isAllGranted() {
        boolean result = checkPermissionAllGranted(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denial opens the app-details prompt. An empty grantResults array, as when the
        // request is interrupted, counts as all granted, so no prompt appears.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (!isAllGranted) {
                openAppDetails();
            }
        }
    }

    /**
     * Each dialog is built on its first use and reused afterwards; the builders made on later
     * calls are simply discarded.
     */
    AlertDialog appDetailsDialog = null;
    AlertDialog miuiDetailsDialog = null;

    /**
     * Prompts the user to grant permissions in system settings. The positive button opens this
     * package's application-details page through a "package:" URI; the negative button dismisses
     * the cached dialog. setCancelable(false) keeps back and outside taps from closing it.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.app_name) + getString(R.string.yyfwqx));
        builder.setPositiveButton(getString(R.string.yysdsq), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(0x00800000);
                startActivity(intent);

            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.yycancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                appDetailsDialog.dismiss();
            }
        });
        if (appDetailsDialog == null) {
            appDetailsDialog = builder.create();
        }
        // Showing only when not already visible keeps repeated denials from stacking copies of the
        // dialog.
        if (appDetailsDialog != null && !appDetailsDialog.isShowing()) {
            appDetailsDialog.show();
        }
    }

    /**
     * Same cached, non-cancelable prompt as openAppDetails, but the positive button hands off to
     * JumpPermissionManagement.GoToSetting.
     */
    private void openMiuiAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.app_name) + getString(R.string.yyfwqx));
        builder.setPositiveButton(getString(R.string.yysdsq), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                JumpPermissionManagement.GoToSetting(MainActivity.this);
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.yycancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                miuiDetailsDialog.dismiss();
            }
        });
        if (miuiDetailsDialog == null) {
            miuiDetailsDialog = builder.create();
        }
        if (miuiDetailsDialog != null && !miuiDetailsDialog.isShowing()) {
            miuiDetailsDialog.show();
        }
    }

    /**
     * 判断是否为小米系统
     */
    public boolean isMIUI() {
        // A non-matching manufacturer returns false without reading any file.
        String manufacturer = Build.MANUFACTURER;
        System.out.println("Build.MANUFACTURER = " + manufacturer);
        if ("Xiaomi".equals(manufacturer)) {
            System.out.println("this is a xiaomi device");
            Properties prop = new Properties();
            try {
                // Reads build.prop from the system root directory; if it cannot be read, the
                // method returns false.
                prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            // True if any one of the three property keys below is present, whatever its value.
            return prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;
        } else {
            return false;
        }
    }

    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";


    /**
     * Shows the consent popup. It cannot be closed by back or an outside touch, and
     * autoDismiss(false) means only the handlers below dismiss it. Confirming works only while
     * agreeSelector is selected: it starts the permission flow, dismisses the popup and stores
     * false under "sp_yinsi_tanchuang" so later launches skip it. Declining stores true, dismisses
     * the popup and exits the process. Exceptions while building or showing it are swallowed.
     */
    private void NewfuliPops() {
        try {
            privacyPopup = new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            // onCreated runs after show(), by which time privacyPopup has been
                            // assigned. The toggle starts selected, so agreement is preset.
                            agreeSelector = privacyPopup.findViewById(R.id.tv_selector);
                            agreeSelector.setSelected(true);

                            privacyPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                            privacyPopup.getCancelTextView().setTextColor(getResources().getColor(R.color.color_99));
                            privacyPopup.getTitleTextView().setTextColor(getResources().getColor(R.color.orange));
                            privacyPopup.getContentTextView().setTextColor(getResources().getColor(R.color.orange));

                            // The title and content text views each open a web page in
                            // AdWebViewActivity.
                            privacyPopup.getTitleTextView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AdWebViewActivity.startAction(MainActivity.this,
                                            "http://site.example//public/web/agreement_android.html", "隐私政策");
                                }
                            });
                            privacyPopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    AdWebViewActivity.startAction(MainActivity.this,
                                            "http://site.example//public/web/privacy_android.html", "隐私政策");


                                }
                            });
                            agreeSelector.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each tap flips the selection that onConfirm checks.
                                    agreeSelector.setSelected(!agreeSelector.isSelected());
                                }
                            });
                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            // Returning true consumes back presses while the popup is showing.
                            return true;
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }
                    })
                    .autoDismiss(false)
                    .asConfirm(getString(R.string.gyyhxy), getString(R.string.gyyszc),
                            "不同意并退出", "同意", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // With the toggle cleared, confirming only shows a toast and
                                    // the popup stays open.
                                    if (agreeSelector.isSelected()) {
                                        initPermission();
                                        privacyPopup.dismiss();
                                        SPUtils.setSharedBooleanData(MainActivity.this, "sp_yinsi_tanchuang", false);
                                    } else {
                                        ToastUtil.showToast("请先阅读并同意《用户协议》和《隐私政策》");
                                    }
                                }
                            }, new OnCancelListener() {

                                @Override
                                public void onCancel() {
                                    SPUtils.setSharedBooleanData(MainActivity.this, "sp_yinsi_tanchuang", true);
                                    privacyPopup.dismiss();
                                    System.exit(0);
                                }
                            }, false, R.layout.pop_yinsi);
            privacyPopup.show();

        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }


    private void initNewUI() {
        // The flag defaults to true, so the consent popup appears until the user has confirmed
        // once; after that the permission check runs directly.
        boolean yinsi_tanchuang = SPUtils.getSharedBooleanData(context, "sp_yinsi_tanchuang", true);
        if (yinsi_tanchuang) {
            NewfuliPops();
        } else {
            initPermission();
        }
    }

    private void newUISPS() {
        // Requests the game-video list with an empty first argument and Pagination(1, 20), and
        // caches the returned game list in shared preferences under "sp_key_is_video". Both
        // layouts call this.
        Pagination pagination = new Pagination(1, 20);
        DataRequestUtil.getInstance(context).allGameVideoList("", pagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo data) {
                SPUtils.setSharedObjectData(context, "sp_key_is_video", data.getGame_list());
            }
        });
    }

}
