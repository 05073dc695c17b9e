package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A single row of adapter items that scrolls sideways: the items sit in one grid row, each the
 * width given (in dp) with the adapter.
 */
public class HorizontalView extends HorizontalScrollView {
    private final GridView gridView;
    private int itemWidth;

    public HorizontalView(Context context) {
        this(context, null);
    }

    public HorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        gridView = new GridView(context);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // The row sits in a LinearLayout, which gives the grid the exact width set on it.
        LinearLayout row = new LinearLayout(context);
        row.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the adapter's items in one row, each itemWidthDp wide.
     */
    public void setAdapter(int itemWidthDp, ListAdapter adapter) {
        itemWidth = (int) (itemWidthDp * getResources().getDisplayMetrics().density + 0.5f);
        int count = adapter.getCount();
        gridView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * count, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setColumnWidth(itemWidth);
        gridView.setNumColumns(count);
        gridView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    /**
     * Scrolls the row so that the item at this position sits in the middle.
     */
    public void setSelect(int position) {
        smoothScrollTo(position * itemWidth - (getWidth() - itemWidth) / 2, 0);
    }
}
