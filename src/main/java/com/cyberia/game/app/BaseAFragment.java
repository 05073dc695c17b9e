/*
 * Abstract fragment that inflates and binds its view and calls initView each time the view is
 * created. It defers initData until the activity is created and the fragment is visible to the
 * user. lazyLoad runs at both events and proceeds once both hold, whichever came last; dataLoaded
 * makes it fire once per fragment instance. videoView, when a subclass sets it, is paused, resumed
 * and released along the fragment's lifecycle.
 */
package com.cyberia.game.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of the video fragments: the view from inflateView, views bound, then initView; initData
 * runs once, when the fragment is first shown (lazily, for pages of a ViewPager). The player in videoView pauses with the fragment, resumes only while the fragment is
 * shown, and is released with it.
 */
public abstract class BaseAFragment<V extends VideoView> extends Fragment {
    protected V videoView;
    protected View rootView;
    private Unbinder unbinder;
    private boolean activityCreated;
    private boolean dataLoaded;

    protected abstract View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, savedInstanceState);
        // Binds to rootView, so the unbinder is released in onDestroyView, when that view goes
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint can arrive before the view exists; this flag keeps initData from
        // running until it does.
        activityCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For a ViewPager page, this signals that the page became current; outside a pager the
        // hint stays true, so loading happens at onActivityCreated.
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && activityCreated && !dataLoaded) {
            // Set before initData runs and never reset, so recreating the view does not load the
            // data again.
            dataLoaded = true;
            initData();
        }
    }

    /**
     * Whether the user can see this fragment now: its page is the current one, it is not hidden
     * and it is resumed.
     */
    public boolean isVisibles() {
        // All three conditions must hold, so a resumed page that is off-screen in a pager reports
        // false.
        return getUserVisibleHint() && !isHidden() && isResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is resumed but not visible keeps its player paused.
        if (videoView != null && isVisibles()) {
            videoView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here while the fragment itself may live on, for example on the back
        // stack.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // The player is released only when the fragment is destroyed, not when its view is.
            videoView.release();
        }
    }
}
