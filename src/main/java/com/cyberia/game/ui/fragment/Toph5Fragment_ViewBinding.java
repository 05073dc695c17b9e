/*
 * Binds the fragment's annotated view fields from the inflated layout, and clears them again. The
 * constructor looks up each id in source with Utils.findRequiredViewAsType, which fails if a view
 * is missing or has another type. unbind sets the same eight fields to null. It can run only once:
 * a second call throws IllegalStateException. Fields that are not annotated, such as the adapters
 * and champion views, are not touched here.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class Toph5Fragment_ViewBinding implements Unbinder {
    private Toph5Fragment target;

    /**
     * Runs on the UI thread and must finish before fragment code uses any of these views.
     */
    @UiThread
    public Toph5Fragment_ViewBinding(Toph5Fragment target, View source) {
        this.target = target;

        target.bt_ListView = Utils.findRequiredViewAsType(source, R.id.bt_ListView, "field 'bt_ListView'", ListView.class);
        target.zk_ListView = Utils.findRequiredViewAsType(source, R.id.zk_ListView, "field 'zk_ListView'", ListView.class);

        target.h5_ListView = Utils.findRequiredViewAsType(source, R.id.h5_ListView, "field 'h5_ListView'", ListView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
        target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        Toph5Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind hits the null check and
        // throws.
        this.target = null;

        target.bt_ListView = null;
        target.zk_ListView = null;
        target.h5_ListView = null;
        target.noDataView = null;
        target.contentParent = null;
        target.refreshLayout = null;
        target.loading = null;
        target.scrollView = null;
    }
}
