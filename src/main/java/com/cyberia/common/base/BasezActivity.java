/*
 * For screens with neither a presenter nor a title bar, onCreate sets the subclass layout as the
 * whole content, binds its views and then calls initView.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Activity without a presenter or shared title bar: the layout from getLayoutId is the whole
 * content, bound before initView runs.
 */
public abstract class BasezActivity extends FragmentActivity {
    public Context mContext;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Set before initView so that subclasses can use mContext there.
        mContext = this;
        initView();
    }
}
