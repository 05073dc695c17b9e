// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup shown in its own full-screen dialog window over the activity: this view is the
 * dialog's shadowed root and holds the popup's content.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    protected View contentView;
    private Dialog dialog;
    private final Rect contentRect = new Rect();

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content, by default from getImplLayoutId(). */
    protected View createContentView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** The content has been built; runs once per popup. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Shows the popup after the current call returns, so a caller can keep the returned popup in
     * a field before the callbacks run.
     */
    public BasePopupView show() {
        new Handler(Looper.getMainLooper()).post(this::doShow);
        return this;
    }

    private void doShow() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (dialog == null) {
            contentView = createContentView();
            ((LayoutParams) contentView.getLayoutParams()).gravity = Gravity.CENTER;
            addView(contentView);
            dialog = new PopupDialog();
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }
        EditText input = popupInfo.autoOpenSoftInput ? findEditText(this) : null;
        if (input != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The dialog appears at once here, and dismiss() hides it at once, whereas XPopup runs
        // show and dismiss animations for the shadow and the content.
        dialog.show();
        if (input != null) {
            input.requestFocus();
        }
        onShow();
        if (callback != null) {
            callback.onShow(this);
        }
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        dialog.dismiss();
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            ((ViewGroup) getParent()).removeView(this);
            removeAllViews();
            dialog = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            contentView.getHitRect(contentRect);
            if (!contentRect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private class PopupDialog extends Dialog {

        PopupDialog() {
            super(BasePopupView.this.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            setContentView(BasePopupView.this);
        }

        @Override
        public void onBackPressed() {
            XPopupCallback callback = popupInfo.xPopupCallback;
            if ((callback == null || !callback.onBackPressed(BasePopupView.this)) && popupInfo.dismissOnBackPressed) {
                BasePopupView.this.dismiss();
            }
        }
    }
}
