/*
 * Binds NewGameStartActivity's tab texts, underline views, tab containers, back control and pager
 * to views found by id. It attaches a debouncing click listener to the back control and to each of
 * the three tab containers, and every one of them calls the same onViewClicked, which branches on
 * the view id. unbind clears every bound field and detaches those listeners, and it may run only
 * once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class NewGameStartActivity_ViewBinding implements Unbinder {
    private NewGameStartActivity target;

    /**
     * These four fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view2131231096;
    private View view2131231088;
    private View view2131231106;
    private View view2131230841;

    @UiThread
    public NewGameStartActivity_ViewBinding(NewGameStartActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewGameStartActivity_ViewBinding(final NewGameStartActivity target, View source) {
        this.target = target;

        View view;
        target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
        target.gameRankText = Utils.findRequiredViewAsType(source, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
        target.gameNewText = Utils.findRequiredViewAsType(source, R.id.game_new_text, "field 'gameNewText'", TextView.class);
        // The view is found first and cast after, because the same view is both a bound field and
        // a click target.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        view2131231096 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        // The underline fields are plain Views, so no cast is needed.
        target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
        target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
        target.gameNewView = Utils.findRequiredView(source, R.id.game_new_view, "field 'gameNewView'");
        view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'game_type_parent' and method 'onViewClicked'");
        target.game_type_parent = Utils.castView(view, R.id.game_type_parent, "field 'game_type_parent'", LinearLayout.class);
        view2131231088 = view;
        // Each tab listener calls the same onViewClicked, which tells the tabs apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_rank_parent, "field 'game_rank_parent' and method 'onViewClicked'");
        target.game_rank_parent = Utils.castView(view, R.id.game_rank_parent, "field 'game_rank_parent'", LinearLayout.class);
        view2131231106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_new_parent, "field 'game_new_parent' and method 'onViewClicked'");
        target.game_new_parent = Utils.castView(view, R.id.game_new_parent, "field 'game_new_parent'", LinearLayout.class);
        view2131230841 = view;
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
        NewGameStartActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer refers to its views.
        target.gameTypeText = null;
        target.gameRankText = null;
        target.gameNewText = null;
        target.back_img = null;
        target.viewPage = null;
        target.gameTypeView = null;
        target.gameRankView = null;
        target.gameNewView = null;
        target.game_type_parent = null;
        target.game_rank_parent = null;
        target.game_new_parent = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view2131231096.setOnClickListener(null);
        view2131231096 = null;
        view2131231088.setOnClickListener(null);
        view2131231088 = null;
        view2131231106.setOnClickListener(null);
        view2131231106 = null;
        view2131230841.setOnClickListener(null);
        view2131230841 = null;
    }
}
