/*
 * Finds the views of an EarnGoldActivity layout, stores them in the activity's fields, and sends
 * clicks on eight of them to the activity's one onViewClicked handler. The constructor fills every
 * field and attaches every listener in a single pass. unbind later undoes all of that exactly
 * once. The target field and the eight Ref fields are the state the two share: unbind uses them to
 * reach the activity and the clickable views after construction. The lookups come from
 * ButterKnife's Utils, which throws with the given description as soon as a required id is missing
 * or has the wrong type.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class EarnGoldActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Null here means the bindings are cleared,
   * and unbind uses that to refuse a second call.
   */
  private EarnGoldActivity target;

  /**
   * Each Ref field keeps a view that was given a click listener, separate from the activity's
   * typed field, because unbind nulls the activity's fields first and still needs these to detach
   * the listeners.
   */
  private View shareImgRef;
  private View accountParentRef;
  private View tvQiandaoRef;
  private View llXsrwRef;
  private View llMrrwRef;
  private View llCjrwRef;
  private View llSwrwRef;
  private View llHdlbRef;

  @UiThread
  public EarnGoldActivity_ViewBinding(EarnGoldActivity target) {
    // Searches the whole window's decor view for the ids, so this must run after the activity has
    // set its content view; otherwise the first lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnGoldActivity_ViewBinding(final EarnGoldActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when R.id.share_img is absent,
    // so a missing view is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws, naming the field, if the
    // layout declares a different type under this id.
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", RelativeLayout.class);
    shareImgRef = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has finished
    // posting, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same handler with the clicked view, so the activity has to
        // tell the sources apart from that argument.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // need no listener and so no Ref field.
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    target.llTvPhone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'llTvPhone'", LinearLayout.class);
    target.ll_signInDay01 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay01, "field 'll_signInDay01'", LinearLayout.class);
    target.ll_signInDay02 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay02, "field 'll_signInDay02'", LinearLayout.class);
    target.ll_signInDay03 = Utils.findRequiredViewAsType(source, R.id.ll_signInDay03, "field 'll_signInDay03'", LinearLayout.class);
    target.tvZqgz = Utils.findRequiredViewAsType(source, R.id.tv_zqgz, "field 'tvZqgz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_parent, "field 'accountParent' and method 'onViewClicked'");
    target.accountParent = Utils.castView(view, R.id.account_parent, "field 'accountParent'", RelativeLayout.class);
    accountParentRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHyTetle = Utils.findRequiredViewAsType(source, R.id.tv_hy_tetle, "field 'tvHyTetle'", TextView.class);
    target.tv_sfwc = Utils.findRequiredViewAsType(source, R.id.tv_sfwc, "field 'tv_sfwc'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The sign-in view is bound the same way as share_img, but it is cast to TextView, so its
    // layout entry must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tvQiandao' and method 'onViewClicked'");
    target.tvQiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    tvQiandaoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_day_type = Utils.findRequiredViewAsType(source, R.id.tv_day_type, "field 'tv_day_type'", TextView.class);
    target.tv_cj_type = Utils.findRequiredViewAsType(source, R.id.tv_cj_type, "field 'tv_cj_type'", TextView.class);
    target.tv_sw_type = Utils.findRequiredViewAsType(source, R.id.tv_sw_type, "field 'tv_sw_type'", TextView.class);
    target.tv_hd_type = Utils.findRequiredViewAsType(source, R.id.tv_hd_type, "field 'tv_hd_type'", TextView.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
    target.tv_day15 = Utils.findRequiredViewAsType(source, R.id.tv_day15, "field 'tv_day15'", TextView.class);
    target.tv_day28 = Utils.findRequiredViewAsType(source, R.id.tv_day28, "field 'tv_day28'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xsrw, "field 'llXsrw' and method 'onViewClicked'");
    target.llXsrw = Utils.castView(view, R.id.ll_xsrw, "field 'llXsrw'", RelativeLayout.class);
    llXsrwRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mrrw, "field 'llMrrw' and method 'onViewClicked'");
    target.llMrrw = Utils.castView(view, R.id.ll_mrrw, "field 'llMrrw'", RelativeLayout.class);
    llMrrwRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_qiandao sits between the clickable task rows but gets no listener, so it has no Ref field
    // and unbind only nulls its activity field.
    target.rl_qiandao = Utils.findRequiredViewAsType(source, R.id.rl_qiandao, "field 'rl_qiandao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cjrw, "field 'llCjrw' and method 'onViewClicked'");
    target.llCjrw = Utils.castView(view, R.id.ll_cjrw, "field 'llCjrw'", RelativeLayout.class);
    llCjrwRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_swrw, "field 'llSwrw' and method 'onViewClicked'");
    target.llSwrw = Utils.castView(view, R.id.ll_swrw, "field 'llSwrw'", RelativeLayout.class);
    llSwrwRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hdlb, "field 'llHdlb' and method 'onViewClicked'");
    target.llHdlb = Utils.castView(view, R.id.ll_hdlb, "field 'llHdlb'", RelativeLayout.class);
    llHdlbRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnGoldActivity target = this.target;
    // Because target is null after the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference first means the binding no longer points at the activity, even if
    // one of the calls below throws.
    this.target = null;

    target.shareImg = null;
    target.tvPhoneText = null;
    target.llTvPhone = null;
    target.ll_signInDay01 = null;
    target.ll_signInDay02 = null;
    target.ll_signInDay03 = null;
    target.tvZqgz = null;
    target.accountParent = null;
    target.tvHyTetle = null;
    target.tv_sfwc = null;
    target.progressBar = null;
    target.tvQiandao = null;
    target.tv_day_type = null;
    target.tv_cj_type = null;
    target.tv_sw_type = null;
    target.tv_hd_type = null;
    target.tv_day3 = null;
    target.tv_day7 = null;
    target.tv_day15 = null;
    target.tv_day28 = null;
    target.llXsrw = null;
    target.llMrrw = null;
    target.rl_qiandao = null;
    target.llCjrw = null;
    target.llSwrw = null;
    target.llHdlb = null;

    // The listeners are removed through the kept refs because each anonymous listener captures
    // target, which would keep the activity reachable from its views for as long as they live.
    shareImgRef.setOnClickListener(null);
    shareImgRef = null;
    accountParentRef.setOnClickListener(null);
    accountParentRef = null;
    tvQiandaoRef.setOnClickListener(null);
    tvQiandaoRef = null;
    llXsrwRef.setOnClickListener(null);
    llXsrwRef = null;
    llMrrwRef.setOnClickListener(null);
    llMrrwRef = null;
    llCjrwRef.setOnClickListener(null);
    llCjrwRef = null;
    llSwrwRef.setOnClickListener(null);
    llSwrwRef = null;
    llHdlbRef.setOnClickListener(null);
    llHdlbRef = null;
  }
}
