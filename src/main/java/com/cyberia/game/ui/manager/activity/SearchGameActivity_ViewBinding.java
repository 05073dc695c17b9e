/*
 * Wires a SearchGameActivity to its layout in one pass. Every view the activity uses is found by
 * id and assigned to its field. Three of them, the basket area, the search text and the back text,
 * also get debouncing listeners that forward the clicked view to onViewClicked. Binding stops with
 * an exception at the first missing or mistyped id.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchGameActivity_ViewBinding implements Unbinder {
    private SearchGameActivity target;

    /**
     * Held only so unbind can clear the three click listeners after the activity's own fields for
     * these views have been set to null.
     */
    private View basketParentClickView;
    private View searchTextClickView;
    private View tvBackClickView;

    @UiThread
    public SearchGameActivity_ViewBinding(SearchGameActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGameActivity_ViewBinding(final SearchGameActivity target, View source) {
        this.target = target;

        View view;
        // Where a view is both a field and a click source, one findRequiredView call is followed
        // by castView, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.basket_parent, "field 'basketParent' and method 'onViewClicked'");
        target.basketParent = Utils.castView(view, R.id.basket_parent, "field 'basketParent'", LinearLayout.class);
        basketParentClickView = view;
        // All three listeners call the same onViewClicked with the tapped view, so the activity
        // has to switch on its id. Debouncing drops a second tap that arrives before the main
        // thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The plain fields use findRequiredViewAsType. It throws IllegalStateException naming the
        // field if the id is missing or the view has another class, for example a
        // history_flowlayout that is not an XCFlowLayout.
        target.history_flowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'history_flowlayout'", XCFlowLayout.class);
        target.historyHint = Utils.findRequiredViewAsType(source, R.id.history_hint, "field 'historyHint'", LinearLayout.class);
        target.classifyHint = Utils.findRequiredViewAsType(source, R.id.classify_hint, "field 'classifyHint'", TextView.class);
        target.classify_grid_view = Utils.findRequiredViewAsType(source, R.id.classify_grid_view, "field 'classify_grid_view'", GridView.class);
        target.recommend_flowlayout = Utils.findRequiredViewAsType(source, R.id.recommend_flowlayout, "field 'recommend_flowlayout'", XCFlowLayout.class);
        target.recommendHint = Utils.findRequiredViewAsType(source, R.id.recommend_hint, "field 'recommendHint'", TextView.class);
        // Bound as an ExpandListView. The class given here must match the view in the layout,
        // whatever the field name suggests.
        target.recommend_grid_view = Utils.findRequiredViewAsType(source, R.id.recommend_grid_view, "field 'recommend_grid_view'", ExpandListView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.gameFullListView = Utils.findRequiredViewAsType(source, R.id.game_full_list_view, "field 'gameFullListView'", ExpandListView.class);
        target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", LinearLayout.class);
        target.elist_try_search = Utils.findRequiredViewAsType(source, R.id.elist_try_search, "field 'elist_try_search'", ExpandListView.class);
        target.homeSearchEdit = Utils.findRequiredViewAsType(source, R.id.home_search_edit, "field 'homeSearchEdit'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
        target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
        searchTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchParent = Utils.findRequiredViewAsType(source, R.id.search_parent, "field 'searchParent'", RelativeLayout.class);
        target.tv_hot_game = Utils.findRequiredViewAsType(source, R.id.tv_hot_game, "field 'tv_hot_game'", TextView.class);
        target.tv_try_search = Utils.findRequiredViewAsType(source, R.id.tv_try_search, "field 'tv_try_search'", TextView.class);
        // The field is tvBack but the id is search_game_back, so renaming either one means
        // changing this line.
        view = Utils.findRequiredView(source, R.id.search_game_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.search_game_back, "field 'tvBack'", TextView.class);
        tvBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the reference is stored here; no refresh listener is attached by this class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGameActivity target = this.target;
        // Guards against a second unbind. target is cleared before the fields, so a repeated call
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no view references, and any later use of these fields
        // throws NullPointerException.
        target.basketParent = null;
        target.history_flowlayout = null;
        target.historyHint = null;
        target.classifyHint = null;
        target.classify_grid_view = null;
        target.recommend_flowlayout = null;
        target.recommendHint = null;
        target.recommend_grid_view = null;
        target.loading = null;
        target.gameFullListView = null;
        target.recommendParent = null;
        target.elist_try_search = null;
        target.homeSearchEdit = null;
        target.searchText = null;
        target.searchParent = null;
        target.tv_hot_game = null;
        target.tv_try_search = null;
        target.tvBack = null;
        target.refreshLayout = null;

        // The listeners are detached through the saved views because the activity's fields were
        // cleared above.
        basketParentClickView.setOnClickListener(null);
        basketParentClickView = null;
        searchTextClickView.setOnClickListener(null);
        searchTextClickView = null;
        tvBackClickView.setOnClickListener(null);
        tvBackClickView = null;
    }
}
