/*
 * Holds the view and context a screen hands it; setVM stores the view then calls the onStart hook,
 * and onDestroy clears its RxManager.
 */
package com.cyberia.common.base;

import android.content.Context;

import com.cyberia.common.baserx.RxManager;

public abstract class BasePresenter<T> {
    public RxManager mRxManage = new RxManager();
    public T mView;
    public Context mContext;

    /*绑定view*/
    public void setVM( T v) {
        this.mView = v;
        onStart();
    }

    public void onStart() {
    }

    /*释放资源*/
    public void onDestroy() {
        mRxManage.clear();
    }

}
