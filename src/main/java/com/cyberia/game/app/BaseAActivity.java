/*
 * Abstract activity that runs a fixed start-up sequence and ties an optional video player to the
 * lifecycle, with helpers for the soft keyboard and for showing errors. Subclasses supply the
 * layout id and the two init hooks and may assign videoView; every lifecycle hook checks it for
 * null.
 */
package com.cyberia.game.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyberia.game.ui.main.http.ErrorInfo;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of the video screens: layout from getLayoutId, views bound, then initView and initData.
 * The player a subclass keeps in videoView follows the screen's pause, resume and destroy.
 */
public abstract class BaseAActivity<V extends VideoView> extends AppCompatActivity {
    protected V videoView;
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the annotated fields would find no
        // views.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // mContext is set only after binding, so initView and initData can use it but nothing
        // earlier can.
        mContext = this;
        initView();
        // initData runs after initView, so it can fill views that are already set up.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // The player is released before the views are unbound and must not be used after this.
            videoView.release();
        }
        unbinder.unbind();
    }

    /**
     * Shows a failed request's message.
     */
    public static void showError(ErrorInfo errorInfo) {
        // errorInfo must be non-null; being static, this can be called without an activity
        // instance.
        errorInfo.show();
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles, so calling it while the keyboard is open may hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view supplies a window token, so the call still
            // targets this window.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
