// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Drops its content down from the bottom edge of the builder's atView and shades only the part
 * of the screen below that edge.
 */
public class PartShadowPopupView extends BasePopupView {

    private int shadowTop;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        setBackground(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        shadowTop = 0;
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] anchor = new int[2];
            int[] self = new int[2];
            atView.getLocationOnScreen(anchor);
            getLocationOnScreen(self);
            // The content always drops below atView in this stub, while XPopup's
            // PartShadowPopupView can also open above the anchor, for example when the anchor sits
            // low on the screen.
            shadowTop = anchor[1] + atView.getHeight() - self[1];
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, shadowTop, child.getMeasuredWidth(), shadowTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, shadowTop, getWidth(), getHeight());
        canvas.drawColor(0x7F000000);
        canvas.restore();
        super.dispatchDraw(canvas);
    }
}
