package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A pull-to-refresh list with a no-data view (an optional image above a hint) in its place when
 * the list is empty; in a scrolling page it shows all its rows. Tapping the no-data view asks the refresh callback to load again.
 */
public class FullListView extends FrameLayout {
    private final PullToRefreshListView pullListView;
    private final LinearLayout noDataView;
    private final ImageView noDataImage;
    private final TextView noDataText;
    private CommonCallBack refreshCallBack;

    public FullListView(Context context) {
        this(context, null);
    }

    public FullListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pullListView = new PullToRefreshListView(context);
        addView(pullListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        noDataView = new LinearLayout(context);
        noDataView.setOrientation(LinearLayout.VERTICAL);
        noDataView.setGravity(Gravity.CENTER);
        noDataImage = new ImageView(context);
        noDataImage.setVisibility(GONE);
        noDataView.addView(noDataImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noDataText = new TextView(context);
        noDataText.setGravity(Gravity.CENTER);
        noDataText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        noDataText.setTextColor(Color.parseColor("#999999"));
        noDataText.setText(R.string.full_list_no_data);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
        noDataView.addView(noDataText, textParams);
        noDataView.setVisibility(GONE);
        noDataView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshCallBack != null) {
                    refreshCallBack.getCallBack();
                }
            }
        });
        addView(noDataView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Inside a scrolling parent (no height limit) the list takes the full height of its rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && pullListView.getVisibility() != GONE) {
            ListView listView = pullListView.getRefreshableView();
            listView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public PullToRefreshListView getPullListView() {
        return pullListView;
    }

    public void setRefreshMode(PullToRefreshBase.Mode mode) {
        pullListView.setMode(mode);
    }

    public void setRefreshCallBack(CommonCallBack callBack) {
        refreshCallBack = callBack;
    }

    /**
     * The divider between rows and its height in pixels.
     */
    public void setDividerColor(Drawable divider, int height) {
        ListView listView = pullListView.getRefreshableView();
        listView.setDivider(divider);
        listView.setDividerHeight(height);
    }

    public void setNoDataHint(String hint) {
        noDataText.setText(hint);
    }

    /**
     * Shows the no-data view in place of the list when show is true, the list otherwise.
     */
    public void showNoDataView(boolean show) {
        noDataView.setVisibility(show ? VISIBLE : GONE);
        pullListView.setVisibility(show ? GONE : VISIBLE);
    }

    public void showNoDataView(boolean show, String hint) {
        setNoDataHint(hint);
        showNoDataView(show);
    }

    public void showNoDataView(int imageRes, String hint) {
        noDataImage.setImageResource(imageRes);
        noDataImage.setVisibility(VISIBLE);
        showNoDataView(true, hint);
    }

    public void showNoDataView() {
        showNoDataView(true);
    }

    public void showDataView() {
        showNoDataView(false);
    }
}
