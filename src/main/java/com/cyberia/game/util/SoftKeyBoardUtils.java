/*
 * Detects the soft keyboard opening and closing by watching how the activity window's visible
 * height changes. A global layout listener on the decor view measures the visible display frame on
 * every layout pass. The first pass records a baseline height. Later passes report a drop of more
 * than 200 pixels as the keyboard showing and a rise of more than 200 as it hiding, then move the
 * baseline. setListener builds an instance with its callback, and removeListener detaches it.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardUtils {
	// 全局布局变化监听，和输入键盘监听的接口类
	public interface OnSoftKeyBoardChangeListener {
		void keyBoardShow(int height);

		void keyBoardHide(int height);
	}

	private View rootView;
	/**
	 * Visible window height from the last reported change; zero means no baseline has been taken
	 * yet.
	 */
	int visibleHeight;
	private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	/**
	 * @param activity 从其窗口的 DecorView 监听布局变化
	 */
	public SoftKeyBoardUtils(Activity activity) {
		rootView= activity.getWindow().getDecorView();
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// 获取当前根视图在屏幕上显示的大小
						Rect r = new Rect();
						rootView.getWindowVisibleDisplayFrame(r);//窗口可见区域高度
						int visibleHeightNow = r.height();
						// Example: baseline 1920 and now 1100 gives 820, which is above 200, so
						// keyBoardShow(820) runs and the baseline becomes 1100. A change of 200 or
						// less keeps the old baseline, so small shifts are measured against it on
						// the next pass.
						if (visibleHeight == 0) {
							visibleHeight = visibleHeightNow;
						} else {
							if (visibleHeight == visibleHeightNow) {
								return;
							} else if (visibleHeight - visibleHeightNow > 200) {
								//屏幕上原来的高度应该要大于其窗口可见区域高度
								if (onSoftKeyBoardChangeListener != null) {
									onSoftKeyBoardChangeListener
											.keyBoardShow(visibleHeight - visibleHeightNow);
								}
								visibleHeight = visibleHeightNow;
								return;
							} else if (visibleHeightNow - visibleHeight > 200) {
								if (onSoftKeyBoardChangeListener != null) {
									onSoftKeyBoardChangeListener
											.keyBoardHide(visibleHeightNow - visibleHeight);
								}
								visibleHeight = visibleHeightNow;
								return;
							}
						}
					}
				});
	}

	
	public static SoftKeyBoardUtils setListener(Activity activity,OnSoftKeyBoardChangeListener listener) {
		SoftKeyBoardUtils utils = new SoftKeyBoardUtils(activity);
		utils.setOnSoftKeyBoardChangeListener(listener);
		return utils;
	}

	// 停止监听，不再持有回调
	public void removeListener() {
		// After this, layout passes no longer update visibleHeight or fire callbacks.
		rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
	}
	
	private void setOnSoftKeyBoardChangeListener(
			OnSoftKeyBoardChangeListener listener) {
		onSoftKeyBoardChangeListener = listener;
	}

}
