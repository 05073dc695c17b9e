/*
 * Looks up the refresh layout, loading layout and list by id in the inflated view and assigns them
 * to the fragment, failing if any is missing or has the wrong type. unbind sets the same three
 * fields to null and throws IllegalStateException on a second call.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordAllFragment_ViewBinding implements Unbinder {
    private TradingRecordAllFragment target;

    @UiThread
    public TradingRecordAllFragment_ViewBinding(TradingRecordAllFragment target, View source) {
        this.target = target;

        // fullListView is looked up as ExpandListView, so the layout must declare that widget
        // class for this id.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingRecordAllFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.loading = null;
        target.fullListView = null;
    }
}
