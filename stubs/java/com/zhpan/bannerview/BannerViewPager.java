// Stand-in for BannerViewPager (com.zhpan.bannerview), written from this app's calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager2 showing one page per data item, bound through the adapter. Configured by the
 * chained setters and started by create(); refreshData() replaces the items. It auto-plays at the
 * interval (wrapping to the first page), reports page clicks and draws a slider indicator.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {

    private final ViewPager2 mViewPager;
    private final List<T> mData = new ArrayList<>();
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean mAutoPlay;
    private int mInterval = 3000;
    private int mIndicatorStyle;
    private int mSliderGap, mNormalSliderWidth, mCheckedSliderWidth;
    private int mNormalSliderColor = 0x88FFFFFF, mCheckedSliderColor = Color.WHITE;
    private int mCurrentPosition;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSliderRect = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            // Steps to the next item and jumps back to item 0 without animation after the last
            // one. By default the library loops endlessly instead, scrolling on through a large
            // virtual page count.
            int next = (mViewPager.getCurrentItem() + 1) % mData.size();
            mViewPager.setCurrentItem(next, next != 0);
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mSliderGap = mNormalSliderWidth = mCheckedSliderWidth = (int) (6 * density);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                invalidate();
            }
        });
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    /** Accepted for the callers' chain; pages move at ViewPager2's own speed. */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        return this;
    }

    /** 0 draws round dots; other styles draw rounded bars half as high as they are wide. */
    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int sliderGap) {
        mSliderGap = sliderGap;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mNormalSliderWidth = normalWidth;
        mCheckedSliderWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalSliderColor = normalColor;
        mCheckedSliderColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    /** Auto-play stops while the owner is paused and resumes with it. */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T, VH> create() {
        mAdapter.mData = mData;
        mAdapter.mPageClickListener = mOnPageClickListener;
        mViewPager.setAdapter(mAdapter);
        startLoop();
        return this;
    }

    public List<T> getData() {
        return mData;
    }

    public void refreshData(List<? extends T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mViewPager.setCurrentItem(0, false);
        mCurrentPosition = 0;
        invalidate();
        startLoop();
    }

    private void startLoop() {
        stopLoop();
        if (mAutoPlay && mAdapter != null && mData.size() > 1) {
            mHandler.postDelayed(mLoop, mInterval);
        }
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mData.size();
        if (count < 2) {
            return;
        }
        float height = mIndicatorStyle == 0 ? mNormalSliderWidth : mNormalSliderWidth / 2f;
        float total = (count - 1) * (mNormalSliderWidth + mSliderGap) + mCheckedSliderWidth;
        float left = (getWidth() - total) / 2;
        float top = getHeight() - height - 10 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            boolean checked = i == mCurrentPosition;
            float width = checked ? mCheckedSliderWidth : mNormalSliderWidth;
            mPaint.setColor(checked ? mCheckedSliderColor : mNormalSliderColor);
            mSliderRect.set(left, top, left + width, top + height);
            canvas.drawRoundRect(mSliderRect, height / 2, height / 2, mPaint);
            left += width + mSliderGap;
        }
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
