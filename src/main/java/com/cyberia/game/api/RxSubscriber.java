/*
 * Base Rx subscriber for the calls in ApiService. It shows a loading dialog in onStart when
 * showDialog is set, closes it in onNext, onCompleted and onError, and hands each result to one of
 * two abstract callbacks. onNext reads the BaseResponse status and routes to onSuccess, or through
 * the private onError to onFailure. Thrown errors go through a network check first. Subclasses
 * implement only onSuccess and onFailure.
 */
package com.cyberia.game.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.ServerException;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.game.R;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import rx.Subscriber;

/**
 * 描述：订阅者，统一处理加载框与错误
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private Context mContext;
    private String msg;
    private boolean showDialog = true;
    private boolean netWorkErrorToast = true;


    public RxSubscriber(Context context) {
        this(context, "", true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "", showDialog);
    }

    public RxSubscriber(Context mContext, String msg, boolean showDialog) {
        this.mContext = mContext;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    /**
     * Leaves msg null rather than the empty string that the other constructors pass.
     */
    public RxSubscriber(Context mContext, boolean showDialog, boolean netWorkErrorToast) {
        this.mContext = mContext;
        this.showDialog = showDialog;
        this.netWorkErrorToast = netWorkErrorToast;

    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            try {
                // The cast throws when mContext is not an Activity; the catch keeps the
                // subscription going without a dialog.
                LoadingDialog.showDialogForLoading((Activity) mContext, msg, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog)
            LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog)
            LoadingDialog.cancelDialogForLoading();
        e.printStackTrace();
        // Connectivity is checked before the error type, so while offline every failure reports
        // the no_net string.
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            onNetError(BaseApplication.getAppContext().getString(R.string.no_net));
            return;
        }

        // ServerException is toasted through onError. Other throwables go to onFailure directly.
        if (e instanceof ServerException) {
            onError(e.getMessage());
        } else {
            onFailure(e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        // Assumes every emitted item is a BaseResponse; any other type makes this cast throw.
        BaseResponse s = (BaseResponse) t;
        // Only succeed == 0 counts as failure; 1 or any other value goes to onSuccess.
        if (s.getStatus().getSucceed() == 0) {//有错误
            String error = s.getStatus().getError_desc();
            // 1016：登录失效，清除本地数据并跳转登录
            if (s.getStatus().getError_code() == 1016) {
                DataUtil.clearData(mContext);
                mContext.startActivity(new Intent(mContext,LoginActivity.class));
            }
            onError(error);
        } else {
            onSuccess(t);//成功
        }

    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(String msg);

    /**
     * Toasts only when showDialog is set and msg is non-empty, but always calls onFailure.
     */
    private void onError(String msg) {
        if (showDialog) {
            if (!StringUtil.isEmpty(msg)) {
                ToastUitl.showShort(msg);
            }
        }
        onFailure(msg);
    }

    private void onNetError(String msg) {
        if (netWorkErrorToast) {
            ToastUitl.showShort(msg);
        }
        onFailure(msg);
    }


    /**
     * Only flips the flag, which later callbacks read, so it also turns off the error toasts from
     * onError(String).
     */
    public void hideDialog() {
        showDialog = false;
    }

    public void showDialog() {
        showDialog = true;
    }
}
