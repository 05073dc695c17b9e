/*
 * A compound title bar whose child views all come from one layout. The setters change the
 * children's text, visibility, enabled state and click listeners. The right text and the image
 * appear as soon as they are given content. The special right text must be shown explicitly with
 * showSpecialRightTitle.
 */
package com.cyberia.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.R;

/**
 * Title bar: back button on the left, title in the middle, and on the right a text button, an
 * image button and a second ("special") text button.
 */
public class NormalTitleBar extends RelativeLayout {
    private final TextView tvBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final TextView tvSpecialRight;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot puts the layout's views inside this bar, so the lookups below find them;
        // they must follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.common_bar_normal, this, true);
        tvBack = findViewById(R.id.ntb_back);
        tvTitle = findViewById(R.id.ntb_title);
        tvRight = findViewById(R.id.ntb_right_text);
        ivRight = findViewById(R.id.ntb_right_image);
        tvSpecialRight = findViewById(R.id.ntb_special_right);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void showTitleView(boolean show) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space.
        tvTitle.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTvLeftVisiable(boolean visible) {
        tvBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    public void setRightTitle(String text) {
        tvRight.setText(text);
        // Setting the text also shows the view, unlike setSpecialRightTitle.
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTitleVisibility(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRightTextListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * Image, visibility and listener are set together, so the image button shows only once this is
     * called.
     */
    public void setOnRightImagListener(int res, View.OnClickListener listener) {
        ivRight.setImageResource(res);
        ivRight.setVisibility(VISIBLE);
        ivRight.setOnClickListener(listener);
    }

    public void setSpecialRightTitle(String text) {
        // Only the text changes; the view keeps whatever visibility it already has.
        tvSpecialRight.setText(text);
    }

    public void showSpecialRightTitle(boolean show) {
        tvSpecialRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSpecialRightTitleClick(boolean clickable) {
        // A disabled view does not deliver clicks to its listener.
        tvSpecialRight.setEnabled(clickable);
    }

    public void setOnSpecialRightTextListener(View.OnClickListener listener) {
        tvSpecialRight.setOnClickListener(listener);
    }

    public void setBackGroundColor(int color) {
        // Calls View.setBackgroundColor on the whole bar; the two names differ only in case.
        setBackgroundColor(color);
    }
}
