/*
 * Binds NewTaskActivity's layout views to its fields and routes clicks to it, in ButterKnife
 * style. The constructor finds each view by id under a root view and stores it in the activity's
 * fields. Seven clickable views get debounced listeners that all call the activity's single
 * onViewClicked method. This object keeps its own references to those seven views so that unbind
 * can detach their listeners. unbind may succeed only once and nulls every activity field the
 * constructor set.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewTaskActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private NewTaskActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach the views to remove their
     * listeners after it nulls those fields.
     */
    private View rlBackClickView;
    private View rlTxdjClickView;
    private View rlNcdjClickView;
    private View rlSjdjClickView;
    private View rlSmdjClickView;
    private View rlWxdjClickView;
    private View rlDydjClickView;

    @UiThread
    public NewTaskActivity_ViewBinding(NewTaskActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set, or
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent, using this
        // description in the message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        // castView throws if the found view is not a RelativeLayout, so the layout and the field
        // type must agree.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackClickView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still
        // pending, so a fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven clickable views share this one handler, so onViewClicked must branch
                // on clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        // These twelve views only fill fields and get no listener, so this object keeps no
        // reference to them.
        target.tvTxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_tx_lingqu, "field 'tvTxLingqu'", TextView.class);
        target.tvNcLingqu = Utils.findRequiredViewAsType(source, R.id.tv_nc_lingqu, "field 'tvNcLingqu'", TextView.class);
        target.tvSjLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sj_lingqu, "field 'tvSjLingqu'", TextView.class);
        target.tvSmLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sm_lingqu, "field 'tvSmLingqu'", TextView.class);
        target.tvWxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_wx_lingqu, "field 'tvWxLingqu'", TextView.class);
        target.tvDyLingqu = Utils.findRequiredViewAsType(source, R.id.tv_dy_lingqu, "field 'tvDyLingqu'", TextView.class);
        target.rlTx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rlTx'", RelativeLayout.class);
        target.rlNc = Utils.findRequiredViewAsType(source, R.id.rl_nc, "field 'rlNc'", RelativeLayout.class);
        target.rlSj = Utils.findRequiredViewAsType(source, R.id.rl_sj, "field 'rlSj'", RelativeLayout.class);
        target.rlSm = Utils.findRequiredViewAsType(source, R.id.rl_sm, "field 'rlSm'", RelativeLayout.class);
        target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
        target.rlDy = Utils.findRequiredViewAsType(source, R.id.rl_dy, "field 'rlDy'", RelativeLayout.class);
        // Same pattern as rl_back: a required lookup, a cast check, a kept reference, then a
        // debounced listener that calls the shared handler.
        view = Utils.findRequiredView(source, R.id.rl_txdj, "field 'rlTxdj' and method 'onViewClicked'");
        target.rlTxdj = Utils.castView(view, R.id.rl_txdj, "field 'rlTxdj'", RelativeLayout.class);
        rlTxdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ncdj, "field 'rlNcdj' and method 'onViewClicked'");
        target.rlNcdj = Utils.castView(view, R.id.rl_ncdj, "field 'rlNcdj'", RelativeLayout.class);
        rlNcdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sjdj, "field 'rlSjdj' and method 'onViewClicked'");
        target.rlSjdj = Utils.castView(view, R.id.rl_sjdj, "field 'rlSjdj'", RelativeLayout.class);
        rlSjdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_smdj, "field 'rlSmdj' and method 'onViewClicked'");
        target.rlSmdj = Utils.castView(view, R.id.rl_smdj, "field 'rlSmdj'", RelativeLayout.class);
        rlSmdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wxdj, "field 'rlWxdj' and method 'onViewClicked'");
        target.rlWxdj = Utils.castView(view, R.id.rl_wxdj, "field 'rlWxdj'", RelativeLayout.class);
        rlWxdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dydj, "field 'rlDydj' and method 'onViewClicked'");
        target.rlDydj = Utils.castView(view, R.id.rl_dydj, "field 'rlDydj'", RelativeLayout.class);
        rlDydjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version, or the activity's fields and the
     * listeners stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        final NewTaskActivity target = this.target;
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that any later call sees the bindings as already
        // cleared.
        this.target = null;

        // Nulls all nineteen fields that the constructor assigned, so the activity no longer
        // refers to views of a layout that is gone.
        target.rlBack = null;
        target.tvTxLingqu = null;
        target.tvNcLingqu = null;
        target.tvSjLingqu = null;
        target.tvSmLingqu = null;
        target.tvWxLingqu = null;
        target.tvDyLingqu = null;
        target.rlTx = null;
        target.rlNc = null;
        target.rlSj = null;
        target.rlSm = null;
        target.rlWx = null;
        target.rlDy = null;
        target.rlTxdj = null;
        target.rlNcdj = null;
        target.rlSjdj = null;
        target.rlSmdj = null;
        target.rlWxdj = null;
        target.rlDydj = null;
        // Each anonymous listener captures the activity, so it is removed before the reference is
        // dropped; otherwise the views would keep the activity reachable.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        rlTxdjClickView.setOnClickListener(null);
        rlTxdjClickView = null;
        rlNcdjClickView.setOnClickListener(null);
        rlNcdjClickView = null;
        rlSjdjClickView.setOnClickListener(null);
        rlSjdjClickView = null;
        rlSmdjClickView.setOnClickListener(null);
        rlSmdjClickView = null;
        rlWxdjClickView.setOnClickListener(null);
        rlWxdjClickView = null;
        rlDydjClickView.setOnClickListener(null);
        rlDydjClickView = null;
    }
}
