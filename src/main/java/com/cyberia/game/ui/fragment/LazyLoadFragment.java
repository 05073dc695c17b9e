/*
 * Base class for fragments that wait to request data until their view exists and the user-visible
 * hint is true. Both onCreateView and setUserVisibleHint call isCanLoadData, which runs lazyLoad
 * when visible and onInvisible when hidden after a load. onDestroyView resets both flags, so a
 * recreated view loads again.
 */
package com.cyberia.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载Fragment基类
 */
public abstract class LazyLoadFragment extends Fragment {
    protected boolean isViewCreated = false; // 界面是否已创建完成
    protected boolean isDataLoaded = false;  // 数据是否已请求
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses supply the layout id. The view is attached by the caller, not here.
        view = inflater.inflate(getLayoutResId(), container, false);
        isViewCreated = true;

        // This handles a fragment that was already marked visible before its view existed.
        isCanLoadData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * isDataLoaded does not block a repeat. Each call made while the view exists and the hint is
     * true runs lazyLoad again; the flag only decides whether a hidden fragment gets onInvisible.
     */
    private void isCanLoadData() {
        if (!isViewCreated) return;

        if (getUserVisibleHint()) {
            lazyLoad();
            isDataLoaded = true;
        } else if(isDataLoaded){
            onInvisible();
        }
    }

    protected void onInvisible() {}
    protected abstract void lazyLoad();
    protected abstract int getLayoutResId();
}
