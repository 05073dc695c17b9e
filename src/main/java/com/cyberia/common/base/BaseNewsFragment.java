/*
 * Base fragment that places a subclass layout under a shared title bar. It adds that layout to the
 * content frame only when rootView is first inflated, so a rebuilt view keeps the same subclass
 * views. On each onCreateView it rebinds ButterKnife, creates a new RxManager and presenter, and
 * calls initView(rootView). onLazyLoad runs once, on the first of setUserVisibleHint or
 * onActivityCreated that finds the fragment both visible and past onActivityCreated. onDestroyView
 * unbinds, ends the presenter and clears the Rx subscriptions.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyberia.common.R;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.NormalTitleBar;

public abstract class BaseNewsFragment<T extends BasePresenter> extends Fragment {

    private NormalTitleBar normalTitleBar; // 标题栏
    private FrameLayout contentFrame; // 具体的内容区域
    /**
     * isLazyLoaded and initializeCompleted are reset only when a new rootView is inflated. A view
     * rebuilt from the cached root therefore never repeats onLazyLoad.
     */
    private boolean isLazyLoaded;
    private boolean initializeCompleted;

    public T mPresenter;
    public String TAG = "";
    public Context mContext;
    public RxManager mRxManager;// 管理Rxjava，防止内存泄漏
    private Unbinder unbinder;
    /**
     * isInit is true from the end of onCreateView until onDestroyView; both flags are left
     * protected for subclasses.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected View rootView;

    public BaseNewsFragment() {
    }

    /*布局资源id*/
    protected abstract int getLayoutResource();

    /*用于初始化操作*/
    protected abstract void initView(View view);

    /**
     * 判断是否可以加载数据 加入isload变量解决重复加载
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint() && !isLoad) {
            initView(rootView);
            isLoad = true;
        }
    }

    //Fragemnt的懒加载
    private void lazyLoad() {
        // Whichever trigger comes second does the work. A hidden pager page waits for
        // setUserVisibleHint(true); a fragment that is visible by default runs onLazyLoad from
        // onActivityCreated.
        if (getUserVisibleHint() && initializeCompleted && !isLazyLoaded) {
            onLazyLoad();
            isLazyLoaded = true;
        }
    }

    /**
     * Hook for deferred, first-show work; it does nothing unless a subclass overrides it.
     */
    protected void onLazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeCompleted = true;
        lazyLoad();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        if (rootView == null) {
            initializeCompleted = false;
            isLazyLoaded = false;
            // The subclass layout goes into content_frame only here, on first inflation. When
            // rootView is reused, those same views stay in place with whatever state they hold.
            rootView = inflater.inflate(R.layout.fragment_base_main, container, false);
            ((FrameLayout) rootView.findViewById(R.id.content_frame))
                    .addView(LayoutInflater.from(getContext()).inflate(getLayoutResource(), null));
        }
        mContext = getContext();
        mRxManager = new RxManager();
        normalTitleBar = rootView.findViewById(R.id.ntb);
        contentFrame = (FrameLayout) rootView.findViewById(R.id.content_frame);
        // Rebinding on every created view points the annotated fields at views inside the possibly
        // cached rootView.
        unbinder = ButterKnife.bind(this, rootView);
        // A fresh presenter per view, with the host activity as context; setVM calls its onStart
        // before initView.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this.getActivity();
            mPresenter.setVM(this);
        }

        // Receives rootView, the whole shell, so id lookups reach the title bar as well as the
        // subclass views.
        initView(rootView);// 和已经实现的抽象方法绑定 子类实现
        isInit = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
        // Assumes onCreateView has run, since unbinder and mRxManager are not null-checked here.
        unbinder.unbind();
        if (mPresenter != null)
            mPresenter.onDestroy();//释放资源
        mRxManager.clear();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-checks lazyLoad on each visibility change; after the first run, isLazyLoaded makes
        // later calls no-ops.
        lazyLoad();
    }

    public void showTitle(String Title) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(Title);
        normalTitleBar.setTvLeftVisiable(false);
    }

    /**
     * Shows the left back view even with a null listener, and then leaves the bar's existing back
     * handler in place.
     */
    public void showTitle(String Title, View.OnClickListener onBackListener) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(Title);
        normalTitleBar.setTvLeftVisiable(true);
        if (onBackListener != null)
            normalTitleBar.setOnBackListener(onBackListener);
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int resId) {
        ToastUitl.showShort(resId);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    public void showLongToast(int resId) {
        ToastUitl.showLong(resId);
    }

    public void showNetErrorTip() {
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

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // The intent targets cls relative to the host activity, so the fragment should be attached
        // when these helpers are called.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startProgressDialog(String info) {
        LoadingDialog.showDialogForLoading(getActivity(), info, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();

    }
}
