/*
 * This fragment works the same way as BaseFragment with two differences: the inflated root is not
 * kept in a field, and initData runs after initView. During onCreateView it inflates the layout
 * unattached, binds views against that root, wires the presenter to the host activity and this
 * fragment, and then hands control to the two subclass hooks in that order.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cyberia.common.commonutils.TUtil;

/**
 * Fragment whose view is the layout from getLayoutResource; the view is bound and the presenter
 * named by the type argument gets its context and view, then initView and initData run.
 */
public abstract class BaseVideoFragment<T extends BasePresenter> extends Fragment {
    public T mPresenter;
    public Context mContext;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Local only, so subclasses reach views through bound fields, not a stored root.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
            mPresenter.setVM(this);
        }
        initView();
        // Called after initView, so it can fill views that initView has set up.
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Skipped when no presenter was created.
            mPresenter.onDestroy();
        }
    }

    /**
     * Uses the host activity as the intent's context, so this only works while the fragment is
     * attached; getActivity() is null otherwise.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
