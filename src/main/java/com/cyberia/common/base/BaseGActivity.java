/*
 * Base activity that wraps each screen in a shared layout. A title bar sits above a frame, and the
 * subclass layout from getLayoutId is inflated into that frame. The activity then binds
 * ButterKnife views, attaches a presenter and calls initView. The title helpers all drive the one
 * NormalTitleBar, while the toast, navigation and loading-dialog helpers forward to shared
 * utilities. The activity registers itself with AppManager before its content is set and reports
 * page start and end to MobclickAgent in onResume and onPause. In onDestroy it releases the
 * presenter, then the RxManager subscriptions, then the ButterKnife binding.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyberia.common.R;
import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.NormalTitleBar;
import com.cyberia.common.commonwidget.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;
import com.zhangyue.we.x2c.X2C;

/**
 * T is the presenter type chosen by the subclass; mPresenter holds the instance obtained in
 * onCreate.
 */
public abstract class BaseGActivity<T extends com.cyberia.common.base.BasePresenter> extends FragmentActivity {
    private NormalTitleBar normalTitleBar; // 标题栏
    private FrameLayout contentFrame; // 具体的内容区域
    public T mPresenter;
    public String TAG = "";
    public Context mContext;
    public RxManager mRxManager;// 管理Rxjava
    private Unbinder unbinder;
    /**
     * Remembered back handler. It is set by the two-argument showTitle and reused by the
     * one-argument showTitle to bring the left back view back; while it is null, the one-argument
     * showTitle leaves that view hidden.
     */
    View.OnClickListener backOnClickListener;

    public abstract int getLayoutId();

    /**
     * The same flag drives both fitsSystemWindows and clipToPadding of the title bar, and the
     * title_bg background is set whatever the flag is.
     */
    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        normalTitleBar.setFitsSystemWindows(fitsSystemWindows);
        normalTitleBar.setClipToPadding(fitsSystemWindows);
        normalTitleBar.setBackgroundResource(R.drawable.title_bg);
    }

    public void hideTitleView() {
        normalTitleBar.setVisibility(View.GONE);
    }

    /**
     * Makes the bar and its title view visible and hides the left back view. If showTitle(String,
     * OnClickListener) stored a listener earlier, the back view is shown again with that listener.
     */
    public void showTitle(String Title) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(Title);
        normalTitleBar.showTitleView(true);
        normalTitleBar.setTvLeftVisiable(false);

        if (backOnClickListener != null) {
            normalTitleBar.setTvLeftVisiable(true);
            normalTitleBar.setOnBackListener(backOnClickListener);
        }
    }

    /**
     * Stores the listener for later showTitle(String) calls. The back view is shown even when the
     * listener is null; the bar then keeps its current back handler, which by default is the
     * finish listener from initBaseView.
     */
    public void showTitle(String Title, View.OnClickListener onBackListener) {
        backOnClickListener = onBackListener;
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(Title);
        normalTitleBar.setTvLeftVisiable(true);
        if (onBackListener != null) {
            normalTitleBar.setOnBackListener(onBackListener);

        }
    }

    public void setRightText(String rightStr) {
        normalTitleBar.setRightTitle(rightStr);
    }

    public void showRightBtn(String rightStr, View.OnClickListener onClickListener) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setRightTitle(rightStr);
        if (onClickListener != null)
            normalTitleBar.setOnRightTextListener(onClickListener);
    }

    public void showRightTitleView(boolean show) {
        normalTitleBar.setRightTitleVisibility(show);
    }

    public void showRightClick(boolean clickable) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setSpecialRightTitleClick(clickable);
    }

    public void showRightImageView(int res, View.OnClickListener onClickListener) {
        normalTitleBar.setOnRightImagListener(res, onClickListener);
    }

    /**
     * Calls showSpecialRightBtn(true) first so the bar is visible before the special right title
     * is set. A null listener skips the setter, so whatever handler the bar already had is kept.
     */
    public void showSpecialRightBtn(String title, View.OnClickListener onClickListener) {
        showSpecialRightBtn(true);
        normalTitleBar.setSpecialRightTitle(title);
        if (onClickListener != null)
            normalTitleBar.setOnSpecialRightTextListener(onClickListener);
    }

    public void showSpecialRightBtn(boolean showSpecial) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.showSpecialRightTitle(showSpecial);
    }

    public abstract void initView();

    /**
     * Ignores the argument and always passes true, so the whole task goes to the background even
     * when this activity is not its root.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // at once and skips all setup. That early return is why onDestroy checks the presenter,
        // RxManager and unbinder for null.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Every subclass gets the same TAG, the base class's simple name, and this is the page
        // name sent to MobclickAgent.
        TAG = BaseGActivity.class.getSimpleName();
        //隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 软键盘弹出时平移界面
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 初始化rxmanager
        mRxManager = new RxManager();
        // 在contentview之前调用，统一管理所有的activity
        doBeforeSetcontentView();
        // The base layout supplies the title bar (ntb) and the content frame (content_frame)
        // looked up next. The subclass layout is inflated without a parent and appended to that
        // frame.
        X2C.setContentView(this, R.layout.act_base_mains);
        normalTitleBar = findViewById(R.id.ntb);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        contentFrame.addView(LayoutInflater.from(this).inflate(getLayoutId(), null));
        initStatusBarWindow();
        // Binding comes after the subclass layout is in the frame, so ButterKnife can find the
        // subclass's annotated views.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // A non-null presenter gets this activity as both context and view. setVM also calls the
        // presenter's onStart, so onStart runs before initView.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this);
        }
        // The default back handler is installed before initView, so a listener passed to showTitle
        // from initView replaces it.
        initBaseView();
        initView();// 和已经实现的抽象方法绑定 子类实现
    }

    /**
     * 初始化 在contentview之前调用 activity 统一管理所有的activity
     */
    private void doBeforeSetcontentView() {
        // The Android framework requires requestWindowFeature to come before any content is set,
        // which is why this step runs ahead of X2C.setContentView.
        AppManager.getAppManager().addActivity(this);
        // 设置没有标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    //初始化状态栏
    private void initStateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void initBaseView() {
        // 返回
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showShortToast(String infoStr) {
        ToastUitl.showShort(infoStr);
    }

    public void showShortToast(int infoRes) {
        ToastUitl.showShort(infoRes);
    }

    public void showLongToast(String infoStr) {
        ToastUitl.showLong(infoStr);
    }

    public void showLongToast(int infoRes) {
        ToastUitl.showLong(infoRes);
    }

    public void showNetErrorTip() {
        // Uses the net_error string with the wifi-off icon; the String overload keeps the icon but
        // takes the caller's text.
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String msg) {
        ToastUitl.showToastWithImg(msg, R.drawable.ic_wifi_off);
    }

    public void showToastWithImg(String msg, int res) {
        ToastUitl.showToastWithImg(msg, res);
    }


    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * Builds an explicit intent to cls. Extras are copied only when bundle is non-null, and the
     * one-argument form passes null.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Same intent building as startActivity(Class, Bundle), but the result is delivered to
     * onActivityResult with requestCode.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startProgressDialog(String info) {
        // Opens through the static LoadingDialog helper; stopProgressDialog cancels through the
        // same helper without needing the activity.
        LoadingDialog.showDialogForLoading(this, info, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();

    }

    @Override
    protected void onDestroy() {
        // Releases the presenter first, then the Rx subscriptions, then the view binding, all
        // before super.onDestroy. Each step is skipped when an early return in onCreate left its
        // field null.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计页面的统计分析
        MobclickAgent.onPause(this);
        // onPageEnd and onPageStart use the same TAG, so each page's start and end are reported
        // under one name.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面的统计分析
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    public void SetStatusBarColor(int mColor) {
        // Takes a color value rather than a resource id; the no-argument overload resolves the
        // white color resource first.
        StatusBarCompat.setStatusBarColor(this, mColor);
    }


    protected void SetStatusBarColor() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);

    }

    private void initStatusBarWindow() {
        // Runs only after the content is in place: the root view is set not to fit system windows
        // and the status bar is made translucent.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    public void setTitleBarColor(int bg) {
        normalTitleBar.setBackGroundColor(bg);
    }

}
