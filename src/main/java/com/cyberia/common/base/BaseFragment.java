/*
 * The fragment's whole set-up happens in onCreateView. It inflates the layout without attaching
 * it, binds views against that root, points the presenter at the host activity and at this
 * fragment, and calls initView before returning the view. rootView stays in a field for subclasses
 * to use after creation.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;

/**
 * Fragment whose view is the layout from getLayoutResource; the view is bound and the presenter
 * named by the type argument gets its context and view before initView runs.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    public T mPresenter;
    public Context mContext;
    protected View rootView;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself; attaching here as well would add it twice.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        // Binding against rootView rather than the activity, since the views are not yet in the
        // activity's hierarchy.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
            mPresenter.setVM(this);
        }
        // Runs before the view is returned, so initView must not rely on the view being attached
        // to the window yet.
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The presenter is released with the fragment in onDestroy, not when its view is
            // destroyed.
            mPresenter.onDestroy();
        }
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }
}
