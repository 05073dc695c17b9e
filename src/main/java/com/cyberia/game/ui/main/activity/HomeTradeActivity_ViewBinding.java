/*
 * Connects HomeTradeActivity's layout to its fields and its click handling. The two-argument
 * constructor looks up each required view id under a root view, casts it to the field's declared
 * widget type and stores it in the activity. Fourteen of these views also get a debounced click
 * listener that forwards to the activity's single onViewClicked(View), so that method must tell
 * the views apart by id. The clickable views are also kept in this object's own fields, so that
 * unbind, called once when the screen goes away, can null the activity's fields and then detach
 * every listener.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class HomeTradeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private HomeTradeActivity target;

    /**
     * References to the fourteen clickable views, kept here rather than read back from the
     * activity because unbind nulls the activity's fields before it removes the listeners.
     */
    private View viewTradeCjdtParent;
    private View viewTradeWymhParent;
    private View viewTradeJyjlParent;
    private View viewTradeLxkfParent;
    private View viewNearParent;
    private View viewNearParent1;
    private View viewGameTypeParent;
    private View viewGameTypeParent1;
    private View viewXhhs;
    private View viewYhxy;
    private View viewGengduo;
    private View viewBack;
    private View viewDiansou;
    private View viewDiansou1;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs; otherwise the required lookups fail.
     */
    @UiThread
    public HomeTradeActivity_ViewBinding(HomeTradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is absent from source, or the view has a different type
     * from the field, the ButterKnife helper throws with the quoted description in its message, so
     * the layout and the field types must match exactly.
     */
    @UiThread
    public HomeTradeActivity_ViewBinding(final HomeTradeActivity target, View source) {
        this.target = target;

        // A scratch reference reused for every clickable view: the view is found once, cast into
        // the activity field, copied into a listener field and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.trade_cjdt_parent, "field 'tradeCjdtParent' and method 'onViewClicked'");
        target.tradeCjdtParent = Utils.castView(view, R.id.trade_cjdt_parent, "field 'tradeCjdtParent'", LinearLayout.class);
        viewTradeCjdtParent = view;
        // The anonymous listener captures the final target, so it holds on to the activity until
        // unbind replaces the listener with null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view uses the same handler; the clicked view is passed along so
                // the activity can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_wymh_parent, "field 'tradeWymhParent' and method 'onViewClicked'");
        target.tradeWymhParent = Utils.castView(view, R.id.trade_wymh_parent, "field 'tradeWymhParent'", LinearLayout.class);
        viewTradeWymhParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_jyjl_parent, "field 'tradeJyjlParent' and method 'onViewClicked'");
        target.tradeJyjlParent = Utils.castView(view, R.id.trade_jyjl_parent, "field 'tradeJyjlParent'", LinearLayout.class);
        viewTradeJyjlParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_lxkf_parent, "field 'tradeLxkfParent' and method 'onViewClicked'");
        target.tradeLxkfParent = Utils.castView(view, R.id.trade_lxkf_parent, "field 'tradeLxkfParent'", LinearLayout.class);
        viewTradeLxkfParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views like this one are found and cast in one step and get no listener, so
        // unbind only nulls their field.
        target.nearHintText = Utils.findRequiredViewAsType(source, R.id.near_hint_text, "field 'nearHintText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.near_parent, "field 'nearParent' and method 'onViewClicked'");
        target.nearParent = Utils.castView(view, R.id.near_parent, "field 'nearParent'", LinearLayout.class);
        viewNearParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
        target.operateParent = Utils.findRequiredViewAsType(source, R.id.operate_parent, "field 'operateParent'", LinearLayout.class);
        target.floatParent = Utils.findRequiredViewAsType(source, R.id.float_parent, "field 'floatParent'", LinearLayout.class);
        // nearHintText1 and nearParent1 repeat the wiring of nearHintText and nearParent under
        // their own ids and listener field. The layout must contain both sets of ids, because all
        // four lookups are required.
        target.nearHintText1 = Utils.findRequiredViewAsType(source, R.id.near_hint_text1, "field 'nearHintText1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.near_parent1, "field 'nearParent1' and method 'onViewClicked'");
        target.nearParent1 = Utils.castView(view, R.id.near_parent1, "field 'nearParent1'", LinearLayout.class);
        viewNearParent1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
        target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
        viewGameTypeParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_type_parent1, "field 'game_type_parent1' and method 'onViewClicked'");
        target.game_type_parent1 = Utils.castView(view, R.id.game_type_parent1, "field 'game_type_parent1'", LinearLayout.class);
        viewGameTypeParent1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xhhs, "field 'll_xhhs' and method 'onViewClicked'");
        target.ll_xhhs = Utils.castView(view, R.id.ll_xhhs, "field 'll_xhhs'", LinearLayout.class);
        viewXhhs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yhxy, "field 'll_yhxy' and method 'onViewClicked'");
        target.ll_yhxy = Utils.castView(view, R.id.ll_yhxy, "field 'll_yhxy'", LinearLayout.class);
        viewYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gengduo, "field 'll_gengduo' and method 'onViewClicked'");
        target.ll_gengduo = Utils.castView(view, R.id.ll_gengduo, "field 'll_gengduo'", LinearLayout.class);
        viewGengduo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scrolling and list containers are bound here without listeners.
        target.hs_view = Utils.findRequiredViewAsType(source, R.id.hs_view, "field 'hs_view'", HorizontalScrollView.class);
        target.rv_off = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'rv_off'", RecyclerView.class);
        target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
        // ll_back is cast to RelativeLayout, unlike the LinearLayout click targets around it.
        // Changing its type in the layout without changing the field's type makes the cast fail at
        // bind time.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.im_xiala = Utils.findRequiredViewAsType(source, R.id.im_xiala, "field 'im_xiala'", ImageView.class);
        target.im_xiala1 = Utils.findRequiredViewAsType(source, R.id.im_xiala1, "field 'im_xiala1'", ImageView.class);
        target.et_sou = Utils.findRequiredViewAsType(source, R.id.et_sou, "field 'et_sou'", EditText.class);
        target.et_sou1 = Utils.findRequiredViewAsType(source, R.id.et_sou1, "field 'et_sou1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_diansou, "field 'll_diansou' and method 'onViewClicked'");
        target.ll_diansou = Utils.castView(view, R.id.ll_diansou, "field 'll_diansou'", LinearLayout.class);
        viewDiansou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_diansou1, "field 'll_diansou1' and method 'onViewClicked'");
        target.ll_diansou1 = Utils.castView(view, R.id.ll_diansou1, "field 'll_diansou1'", LinearLayout.class);
        viewDiansou1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The refresh, loading-state and empty-state containers are looked up last. The order of
        // the lookups only decides which missing id gets reported first.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTradeActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the object is marked unbound even if a later
        // step throws.
        this.target = null;

        // Dropping the activity's view references lets the views be collected even if the activity
        // object outlives its window.
        target.tradeCjdtParent = null;
        target.tradeWymhParent = null;
        target.tradeJyjlParent = null;
        target.tradeLxkfParent = null;
        target.nearHintText = null;
        target.nearParent = null;
        target.tradeListView = null;
        target.operateParent = null;
        target.floatParent = null;
        target.nearHintText1 = null;
        target.nearParent1 = null;
        target.gameTypeParent = null;
        target.game_type_parent1 = null;
        target.ll_xhhs = null;
        target.ll_yhxy = null;
        target.ll_gengduo = null;
        target.hs_view = null;
        target.rv_off = null;
        target.contentParent = null;
        target.ll_back = null;
        target.im_xiala = null;
        target.im_xiala1 = null;
        target.et_sou = null;
        target.et_sou1 = null;
        target.ll_diansou = null;
        target.ll_diansou1 = null;
        target.refreshLayout = null;
        target.loading = null;
        target.nestedScrollView = null;
        target.noDataView = null;
        target.ll_bottom = null;

        // Replacing each listener with null breaks the path from the view back to the activity
        // through the anonymous listener; the local copy is then cleared too.
        viewTradeCjdtParent.setOnClickListener(null);
        viewTradeCjdtParent = null;
        viewTradeWymhParent.setOnClickListener(null);
        viewTradeWymhParent = null;
        viewTradeJyjlParent.setOnClickListener(null);
        viewTradeJyjlParent = null;
        viewTradeLxkfParent.setOnClickListener(null);
        viewTradeLxkfParent = null;
        viewNearParent.setOnClickListener(null);
        viewNearParent = null;
        viewNearParent1.setOnClickListener(null);
        viewNearParent1 = null;
        viewGameTypeParent.setOnClickListener(null);
        viewGameTypeParent = null;
        viewGameTypeParent1.setOnClickListener(null);
        viewGameTypeParent1 = null;
        viewXhhs.setOnClickListener(null);
        viewXhhs = null;
        viewYhxy.setOnClickListener(null);
        viewYhxy = null;
        viewGengduo.setOnClickListener(null);
        viewGengduo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDiansou.setOnClickListener(null);
        viewDiansou = null;
        viewDiansou1.setOnClickListener(null);
        viewDiansou1 = null;
    }
}
