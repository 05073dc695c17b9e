// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A title, a content text and cancel/confirm buttons. With a bind layout the views are found by
 * the ids tv_title, tv_content, tv_cancel and tv_confirm; without one they are built in code.
 */
public class ConfirmPopupView extends BasePopupView {

    private final int bindLayoutId;
    protected CharSequence title, content, hint, cancelText, confirmText;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    public boolean isHideCancel;
    protected TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public void setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public TextView getTitleTextView() {
        return tv_title;
    }

    public TextView getContentTextView() {
        return tv_content;
    }

    public TextView getCancelTextView() {
        return tv_cancel;
    }

    public TextView getConfirmTextView() {
        return tv_confirm;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createContentView() {
        // Only a bind layout is inflated. Without one, the card is built in code below, whereas
        // XPopup inflates its own confirm layout holding the same four ids.
        if (bindLayoutId != 0) {
            return super.createContentView();
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        card.setBackground(background);
        tv_title = text(18, 0xFF333333);
        tv_title.getPaint().setFakeBoldText(true);
        card.addView(tv_title);
        tv_content = text(15, 0xFF666666);
        tv_content.setGravity(Gravity.START);
        tv_content.setPadding(0, padding / 2, 0, padding / 2);
        card.addView(tv_content);
        LinearLayout buttons = new LinearLayout(getContext());
        tv_cancel = text(16, 0xFF666666);
        tv_cancel.setText("取消");
        tv_cancel.setPadding(0, padding / 2, 0, padding / 2);
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv_confirm = text(16, 0xFF1E88E5);
        tv_confirm.setText("确定");
        tv_confirm.setPadding(0, padding / 2, 0, padding / 2);
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        card.addView(buttons);
        card.setLayoutParams(new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                LayoutParams.WRAP_CONTENT));
        return card;
    }

    private TextView text(int sp, int color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /** The id of a view of the bind layout, looked up by name in the app's resources. */
    protected int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tv_title = findViewById(id("tv_title"));
            tv_content = findViewById(id("tv_content"));
            tv_cancel = findViewById(id("tv_cancel"));
            tv_confirm = findViewById(id("tv_confirm"));
        }
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(GONE);
        } else {
            tv_title.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(GONE);
        } else {
            tv_content.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
        }
        if (isHideCancel) {
            tv_cancel.setVisibility(GONE);
        }
        tv_cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(v -> {
            confirm();
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
    }

    protected void confirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
