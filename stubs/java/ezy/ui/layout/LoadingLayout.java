// Stand-in for LoadingLayout (ezy.ui.layout), written from this app's calls.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps the content given in XML and switches between it and an empty view (an image above a
 * text). The content is shown until showEmpty() is called.
 */
public class LoadingLayout extends FrameLayout {

    private LinearLayout mEmptyView;
    private ImageView mEmptyImage;
    private TextView mEmptyText;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyView();
        mEmptyImage.setImageResource(resId);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyView();
        mEmptyText.setText(text);
        return this;
    }

    public void showContent() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    /**
     * Only the content and empty states exist here. The library also has loading and error views,
     * each with its own layout.
     */
    private void show(boolean empty) {
        emptyView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == mEmptyView) == empty ? VISIBLE : GONE);
        }
    }

    private void emptyView() {
        if (mEmptyView != null) {
            return;
        }
        mEmptyView = new LinearLayout(getContext());
        mEmptyView.setOrientation(LinearLayout.VERTICAL);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyImage = new ImageView(getContext());
        mEmptyView.addView(mEmptyImage);
        mEmptyText = new TextView(getContext());
        mEmptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEmptyText.setTextColor(0xFF999999);
        mEmptyText.setGravity(Gravity.CENTER);
        mEmptyText.setPadding(0, (int) (10 * getResources().getDisplayMetrics().density), 0, 0);
        mEmptyView.addView(mEmptyText);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
