/*
 * Load-more footer for SmartRefreshLayout that inflates its own layout and reads the library's
 * ClassicsFooter styleable attributes for sizes, drawables, colors and texts. It then swaps the
 * title text and arrow as the layout reports state changes. Each of the seven texts is chosen
 * once, in the constructor: an XML attribute wins, then a non-null static override, then the
 * library's string resource. After setNoMoreData(true), state changes are ignored and onFinish
 * returns 0, so the nothing text stays until the flag is cleared.
 */
package com.cyberia.game.ui.main.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.cyberia.game.R;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 刷新样式
 */

public class MyRefreshFoot extends ClassicsAbstract<ClassicsFooter>
        implements RefreshFooter {

    /**
     * When true, onStateChanged does nothing and onFinish keeps the current text; it changes only
     * through setNoMoreData.
     */
    protected  boolean noMoreData=false;

    /**
     * Per-instance texts fixed in the constructor; onStateChanged, onFinish and setNoMoreData only
     * read them.
     */
    protected String pullingText;
    protected String releaseText;
    protected String loadingText;
    protected String refreshingText;
    protected String finishText;
    protected String failedText;
    protected String nothingText;


    /**
     * Process-wide text overrides, read only while a footer is being built, so assigning one
     * affects only footers constructed afterwards and is skipped when the XML attribute is set.
     */
    public static String REFRESH_FOOTER_PULLING = null;
    public static String REFRESH_FOOTER_RELEASE = null;
    public static String REFRESH_FOOTER_LOADING = null;
    public static String REFRESH_FOOTER_REFRESHING = null;
    public static String REFRESH_FOOTER_FINISH = null;
    public static String REFRESH_FOOTER_FAILED = null;
    public static String REFRESH_FOOTER_NOTHING = null;


    public MyRefreshFoot(Context context) {
        this(context, null);
    }

    public MyRefreshFoot(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Attaches the layout's children to this view, which must happen before the findViewById
        // lookups below.
        inflate(context, R.layout.act_myfoot, this);

        mArrowView = findViewById(R.id.srl_classics_arrow);
        mProgressView = findViewById(R.id.srl_classics_progress);
        mTitleText = findViewById(R.id.srl_classics_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        // Arrow and progress share one right margin, 20dp unless srlDrawableMarginRight is given.
        lpProgress.rightMargin = lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20));
        // Each size read falls back to the current value, and srlDrawableSize is applied last, so
        // when present it overrides both the arrow and progress sizes.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The integer attribute indexes SpinnerStyle.values; without it the current style's
        // ordinal is read back, leaving the style unchanged.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // Drawable order: XML attribute, then any drawable the layout already set, then a new
        // orange ArrowDrawable.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(getResources().getColor(R.color.orange));
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        // Same order for the progress drawable, with an orange ProgressDrawable as the last
        // choice.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(getResources().getColor(R.color.orange));
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        // Applied only when the attribute exists; otherwise the layout's own text size stays.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16)));
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // Example for the pulling text: with no srlTextPulling attribute and
        // REFRESH_FOOTER_PULLING set, that string is used; with both absent,
        // R.string.srl_footer_pulling is used. The six blocks below follow the same order.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            if (REFRESH_FOOTER_PULLING != null) {
                pullingText = REFRESH_FOOTER_PULLING;
            } else {
                pullingText = context.getString(R.string.srl_footer_pulling);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            if (REFRESH_FOOTER_RELEASE != null) {
                releaseText = REFRESH_FOOTER_RELEASE;
            } else {
                releaseText = context.getString(R.string.srl_footer_release);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            if (REFRESH_FOOTER_LOADING != null) {
                loadingText = REFRESH_FOOTER_LOADING;
            } else {
                loadingText = context.getString(R.string.srl_footer_loading);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            if (REFRESH_FOOTER_REFRESHING != null) {
                refreshingText = REFRESH_FOOTER_REFRESHING;
            } else {
                refreshingText = context.getString(R.string.srl_footer_refreshing);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            if (REFRESH_FOOTER_FINISH != null) {
                finishText = REFRESH_FOOTER_FINISH;
            } else {
                finishText = context.getString(R.string.srl_footer_finish);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            if (REFRESH_FOOTER_FAILED != null) {
                failedText = REFRESH_FOOTER_FAILED;
            } else {
                failedText = context.getString(R.string.srl_footer_failed);
            }
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            if (REFRESH_FOOTER_NOTHING != null) {
                nothingText = REFRESH_FOOTER_NOTHING;
            } else {
                nothingText = context.getString(R.string.srl_footer_nothing);
            }
        }

        // Recycled only after every attribute read above; the array must not be read after this.
        ta.recycle();

        // A null interpolator gives linear timing to animations run through the progress view's
        // animator.
        mProgressView.animate().setInterpolator(null);
        // In the layout editor the preview shows the loading text with the progress view; at
        // runtime the footer starts with the pulling text and only the arrow visible.
        mTitleText.setText(isInEditMode() ? loadingText : pullingText);

        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Base handling runs first; the text is then replaced with the finish or failed text, and
        // the returned duration is how long the layout keeps showing it.
        super.onFinish(layout, success);
        if(!noMoreData){
            mTitleText.setText(success ? finishText : failedText);
            return mFinishDuration;
        }
        // With no more data the nothing text is kept and 0 is returned, so no finish delay is
        // requested.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        if(!noMoreData){
        // States not listed here leave the text and arrow as they are.
        switch (newState) {
            // None has no break and falls through into PullUpToLoad, so returning to idle also
            // resets the text to pullingText and turns the arrow to 180 degrees.
            case None:
                arrowView.setVisibility(VISIBLE);
            case PullUpToLoad:
                mTitleText.setText(pullingText);
                arrowView.animate().rotation(180);
                break;
            case Loading:
            // Both loading states hide the arrow and show the loading text.
            case LoadReleased:
                arrowView.setVisibility(GONE);

                mTitleText.setText(loadingText);
                break;
            case ReleaseToLoad:
                mTitleText.setText(releaseText);
                // Rotation 0 here versus 180 in PullUpToLoad flips the arrow between the two
                // states.
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                mTitleText.setText(refreshingText);
                arrowView.setVisibility(GONE);
                break;
        }}
    }

    /**
     * 设置是否已无更多数据
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls with the same flag leave the text alone.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullingText);
                // Clearing the flag restores the pulling text and arrow, since onStateChanged
                // ignored every state while the flag was set.
                arrowView.setVisibility(VISIBLE);
            }
        }
        // Always true, telling the layout that this footer shows the no-more-data state itself.
        return true;
    }

    /**
     * 修改背景色
     */
    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Outside the FixedBehind style the colors are dropped, so the footer keeps its own
        // background.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
