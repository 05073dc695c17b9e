/*
 * Each list adapter gets its context and one LayoutInflater, built once in the constructor, so row
 * code need not look up an inflater itself. Unless a subclass overrides removeItem and clearData,
 * they change nothing.
 */
package com.cyberia.common.base;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Base of the list adapters: keeps the context and an inflater. Subclasses hold their own data,
 * so removeItem and clearData here are hooks that they extend.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    protected Context mContext;
    protected LayoutInflater layoutInflater;

    public BaseAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void removeItem(int position) {
    }

    public void clearData() {
    }
}
