/*
 * Every screen built on this class shares one frame layout. onCreate fills it in a fixed order:
 * inflate the subclass layout, bind views, create and wire the presenter, set the back action, and
 * only then call initView. Because normalTitleBar is looked up in onCreate, the title-bar and
 * fits-system-windows methods work only after super.onCreate has returned. The presenter's
 * onDestroy runs after the activity's own.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.cyberia.common.R;
import com.cyberia.common.commonutils.TUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.NormalTitleBar;
import com.cyberia.common.commonwidget.StatusBarCompat;

/**
 * Activity shell: the subclass layout from getLayoutId goes into content_frame below a shared
 * NormalTitleBar (hidden until showTitle), and the presenter named by the type argument gets its
 * context and view before initView runs.
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity {
    /**
     * Found once in onCreate; null before that, so the show methods must not run earlier.
     */
    private NormalTitleBar normalTitleBar;
    /**
     * Public so that subclasses and the presenter's view code can reach it; it is null when no
     * presenter was created.
     */
    public T mPresenter;
    public Context mContext;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared frame replaces any layout a subclass might set; the subclass's own layout
        // goes through getLayoutId instead.
        setContentView(R.layout.act_base_mains);
        normalTitleBar = findViewById(R.id.ntb);
        FrameLayout contentFrame = findViewById(R.id.content_frame);
        // Attaching into contentFrame puts the subclass views under the title bar. Binding has to
        // come after this inflate, or ButterKnife could not find fields bound to views of this
        // layout.
        LayoutInflater.from(this).inflate(getLayoutId(), contentFrame, true);
        ButterKnife.bind(this);
        mContext = this;
        // The result is checked for null here and again in onDestroy, so a subclass can run
        // without a presenter.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.setVM(this);
        }
        // The default back action finishes the activity; the two-argument showTitle can replace
        // it.
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last, so initView can already use bound fields, mContext and mPresenter.
        initView();
    }

    @Override
    protected void onDestroy() {
        // super runs first; the presenter is destroyed after the activity's own teardown.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Shows the title bar with this title; the back button keeps its current state.
     */
    public void showTitle(String title) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(title);
    }

    /**
     * Shows the title bar with this title and a back button; a null listener keeps the current
     * back action (finish by default).
     */
    public void showTitle(String title, View.OnClickListener onBackListener) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setTitleText(title);
        // Unlike the one-argument form, this one also makes the back button visible.
        normalTitleBar.setTvLeftVisiable(true);
        if (onBackListener != null) {
            normalTitleBar.setOnBackListener(onBackListener);
        }
    }

    /**
     * Shows the bar as well as the right text; a null listener keeps whatever listener was set
     * before.
     */
    public void showRightBtn(String rightStr, View.OnClickListener onClickListener) {
        normalTitleBar.setVisibility(View.VISIBLE);
        normalTitleBar.setRightTitle(rightStr);
        if (onClickListener != null) {
            normalTitleBar.setOnRightTextListener(onClickListener);
        }
    }

    /**
     * Affects the title bar only, not the whole window; clipToPadding follows the same flag, so
     * inset padding is clipped exactly when it is applied.
     */
    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        normalTitleBar.setFitsSystemWindows(fitsSystemWindows);
        normalTitleBar.setClipToPadding(fitsSystemWindows);
    }

    public void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    public void showLongToast(String text) {
        ToastUitl.showLong(text);
    }

    /**
     * Explicit intent with no extras or flags; the new activity is started from this one.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
