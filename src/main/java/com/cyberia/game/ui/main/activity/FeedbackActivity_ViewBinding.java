/*
 * Connects the views of the feedback screen's layout to the fields of a FeedbackActivity and sends
 * clicks from thirteen of those views to the activity's single onViewClicked method. The
 * constructor does all lookups in one pass, so the layout must already be inflated under the given
 * root when it runs. Each clickable view is also kept in a private field here, so unbind can
 * remove its listener after the activity's own fields are cleared. unbind may run only once per
 * binding and leaves the activity with null view references.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
     */
    private FeedbackActivity target;

    /**
     * Private copies of each clickable view, independent of the target's fields, which unbind
     * nulls before it detaches these listeners.
     */
    private View viewBackImg;
    private View viewLlSelgame;
    private View viewPhotoAddIcon;
    private View viewBtTijiao;
    private View viewLlSq;
    private View viewLlFd;
    private View viewLlBd;
    private View viewLlBt;
    private View viewLlQt;
    private View viewLlBl;
    private View viewLlQfbq;
    private View viewLlEykf;
    private View viewLlWfaz;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's
     * content can be found; setContentView must have run first.
     */
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Views that have both a field and a click handler are looked up once as plain Views, then
        // cast for the field and kept uncast for listener removal.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        viewBackImg = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a fast
        // double tap does not call onViewClicked twice; the handler tells views apart by the View
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one call and get no private copy,
        // because unbind has no listener to remove from them.
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
        target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
        target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
        viewLlSelgame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
        // Bound as a plain View with no cast, so any view class under this id is accepted.
        target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
        view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
        target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
        viewPhotoAddIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The button is cast to Button for the field, but its click goes to the same shared
        // onViewClicked as the layout rows.
        view = Utils.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onViewClicked'");
        target.bt_tijiao = Utils.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'", Button.class);
        viewBtTijiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only bound here; the grid's adapter and item clicks are set up elsewhere.
        target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
        target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", TextView.class);
        // Each of the rows from here on pairs a TextView with a clickable LinearLayout, and every
        // row's click goes to the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_sq, "field 'llSq' and method 'onViewClicked'");
        target.llSq = Utils.castView(view, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
        viewLlSq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFd = Utils.findRequiredViewAsType(source, R.id.tv_fd, "field 'tvFd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fd, "field 'llFd' and method 'onViewClicked'");
        target.llFd = Utils.castView(view, R.id.ll_fd, "field 'llFd'", LinearLayout.class);
        viewLlFd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBd = Utils.findRequiredViewAsType(source, R.id.tv_bd, "field 'tvBd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bd, "field 'llBd' and method 'onViewClicked'");
        target.llBd = Utils.castView(view, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
        viewLlBd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
        target.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tv_phone_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bt, "field 'llBt' and method 'onViewClicked'");
        target.llBt = Utils.castView(view, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
        viewLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qt, "field 'llQt' and method 'onViewClicked'");
        target.llQt = Utils.castView(view, R.id.ll_qt, "field 'llQt'", LinearLayout.class);
        viewLlQt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bl, "field 'llBl' and method 'onViewClicked'");
        target.llBl = Utils.castView(view, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
        viewLlBl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQfbq = Utils.findRequiredViewAsType(source, R.id.tv_qfbq, "field 'tvQfbq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qfbq, "field 'llQfbq' and method 'onViewClicked'");
        target.llQfbq = Utils.castView(view, R.id.ll_qfbq, "field 'llQfbq'", LinearLayout.class);
        viewLlQfbq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEykf = Utils.findRequiredViewAsType(source, R.id.tv_eykf, "field 'tvEykf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_eykf, "field 'llEykf' and method 'onViewClicked'");
        target.llEykf = Utils.castView(view, R.id.ll_eykf, "field 'llEykf'", LinearLayout.class);
        viewLlEykf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWfaz = Utils.findRequiredViewAsType(source, R.id.tv_wfaz, "field 'tvWfaz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wfaz, "field 'llWfaz' and method 'onViewClicked'");
        target.llWfaz = Utils.castView(view, R.id.ll_wfaz, "field 'llWfaz'", LinearLayout.class);
        viewLlWfaz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it, or the activity keeps its view references and
     * the listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is nulled, so the rest of the method can still
        // reach the activity's fields.
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the activity from holding views after unbinding; any
        // code that runs in the activity afterwards must treat these fields as possibly null.
        target.back_img = null;
        target.title_text = null;
        target.comment_edit = null;
        target.ed_phone = null;
        target.ed_qq = null;
        target.selectPicParent = null;
        target.ll_selgame = null;
        target.tv_game = null;
        target.v_xian = null;
        target.photoAddIcon = null;
        target.bt_tijiao = null;
        target.noScrollgridview = null;
        target.tvSq = null;
        target.llSq = null;
        target.tvFd = null;
        target.llFd = null;
        target.tvBd = null;
        target.llBd = null;
        target.tvBt = null;
        target.tv_phone_type = null;
        target.llBt = null;
        target.tvQt = null;
        target.llQt = null;
        target.tvBl = null;
        target.llBl = null;
        target.tvQfbq = null;
        target.llQfbq = null;
        target.tvEykf = null;
        target.llEykf = null;
        target.tvWfaz = null;
        target.llWfaz = null;

        // Listeners are removed through the private copies because the target's fields are already
        // null; without this each view would keep a listener that holds the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewLlSelgame.setOnClickListener(null);
        viewLlSelgame = null;
        viewPhotoAddIcon.setOnClickListener(null);
        viewPhotoAddIcon = null;
        viewBtTijiao.setOnClickListener(null);
        viewBtTijiao = null;
        viewLlSq.setOnClickListener(null);
        viewLlSq = null;
        viewLlFd.setOnClickListener(null);
        viewLlFd = null;
        viewLlBd.setOnClickListener(null);
        viewLlBd = null;
        viewLlBt.setOnClickListener(null);
        viewLlBt = null;
        viewLlQt.setOnClickListener(null);
        viewLlQt = null;
        viewLlBl.setOnClickListener(null);
        viewLlBl = null;
        viewLlQfbq.setOnClickListener(null);
        viewLlQfbq = null;
        viewLlEykf.setOnClickListener(null);
        viewLlEykf = null;
        viewLlWfaz.setOnClickListener(null);
        viewLlWfaz = null;
    }
}
