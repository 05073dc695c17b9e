/*
 * The start-up order matches BaseActivity without the shared frame. onCreate sets the subclass
 * layout directly, binds it, wires the presenter and then calls initView, and onDestroy hands on
 * to the presenter.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;

/**
 * Activity without a shared title bar: the layout from getLayoutId is the whole content, and the
 * presenter named by the type argument gets its context and view before initView runs.
 */
public abstract class BaseCActivity<T extends BasePresenter> extends FragmentActivity {
    public T mPresenter;
    public Context mContext;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks up views in this
        // activity's content.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        // Null is allowed; both wiring and teardown check it.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this);
        }
        // Runs after binding and presenter wiring, so both are ready inside initView.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when no presenter was created in onCreate.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
