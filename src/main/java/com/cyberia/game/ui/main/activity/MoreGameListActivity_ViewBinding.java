/*
 * Binds MoreGameListActivity's list, refresh and loading fields to views found by id, and routes
 * clicks on the back view to onViewClicked. unbind reverses all of this.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MoreGameListActivity_ViewBinding implements Unbinder {
    private MoreGameListActivity target;

    /**
     * Holds the back view so that unbind can detach its listener.
     */
    private View view2131231512;

    @UiThread
    public MoreGameListActivity_ViewBinding(MoreGameListActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreGameListActivity_ViewBinding(final MoreGameListActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at once if an id is missing or has another view type.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view2131231512 = view;
        // The debouncing listener ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreGameListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.refreshLayout = null;
        target.recyclerview = null;

        view2131231512.setOnClickListener(null);
        view2131231512 = null;
    }
}
