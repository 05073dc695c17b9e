/*
 * Looks up five views of the articles screen and assigns them to fields of the target, then clears
 * those fields on unbind. Binding happens once in the constructor, and unbind may be called at
 * most once.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class articlesFragment_ViewBinding implements Unbinder {
    private articlesFragment target;

    /**
     * Uses the target's window decor view as the root for every view id lookup.
     */
    @UiThread
    public articlesFragment_ViewBinding(articlesFragment target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public articlesFragment_ViewBinding(articlesFragment target, View source) {
        // Each lookup throws if its id is not in the source or the view has another type, and the
        // quoted field text goes into that error.
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv_title'", TextView.class);
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        articlesFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tradeListView = null;
        target.refreshLayout = null;
        target.loading = null;
        target.back_img = null;
    }
}
