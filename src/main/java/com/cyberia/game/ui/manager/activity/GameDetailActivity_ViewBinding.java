/*
 * Connects the views of one GameDetailActivity layout to fields on that activity and sends their
 * clicks to its onViewClicked method. The constructor looks up each id under a root view, casts it
 * to the widget type the field needs, and assigns it straight onto the activity. For clickable ids
 * it also installs a debouncing click listener and keeps the view in a private field. unbind
 * reverses this: it clears every assigned activity field, then detaches each kept listener and
 * drops the view. Construct the binding once the layout is in place and call unbind at most once;
 * the activity fields are null afterwards.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.game.R;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;

import ezy.ui.layout.LoadingLayout;

/**
 * Implements butterknife's Unbinder so the owner can release the bindings through that interface.
 * The fields assigned below must be visible to this class in the same package, because it writes
 * them directly rather than through setters.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how unbind recognises that the
   * bindings were already released.
   */
  private GameDetailActivity target;

  /**
   * Each View field below holds a view that received a click listener in the constructor. unbind
   * needs these references to detach the listeners, because some of these views have no matching
   * activity field, and the activity fields are nulled first anyway.
   */
  private View rlBacksClick;

  private View rlSearchClick;

  private View rlSearchsClick;

  private View rlBackClick;

  /**
   * Despite its name, this field holds the game_info_parent view bound in the constructor, not a
   * back control; go by the id when changing it.
   */
  private View lvBackClick;

  private View kfParentClick;

  private View gameServiceBtnClick;

  private View grounpQqBtnClick;

  private View addCommentImgClick;

  private View commentMoreClick;

  private View llYyClick;

  private View llTopClick;

  private View goldHintImgClick;

  private View kaifuInfoParentClick;

  private View rlMylibaoClick;

  private View gameTypeTextClick;

  private View gameRankTextClick;

  private View gameNewTextClick;

  private View llGmClick;

  private View llActivityClick;

  private View tvHuanyihuanClick;

  private View featureOpenParentClick;

  private View featureCloseParentClick;

  private View featureOpenParent2Click;

  private View featureCloseParent2Click;

  /**
   * Holds game_libao_parent, the one clickable view with no activity field. This field is
   * therefore the only reference unbind has for detaching its listener.
   */
  private View gameLibaoParentClick;

  /**
   * Binding an activity starts the lookup at the window's decor view, so every id in the inflated
   * content is reachable. The activity's layout must already be set when this runs; otherwise the
   * first required lookup fails.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view in a fixed sequence, searching only the subtree under source. Any id that is
   * missing or of the wrong class throws immediately, leaving the fields bound before it assigned
   * and the later ones untouched. The target parameter is final because every anonymous click
   * listener below captures it.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable lookup. It lets one view feed both the cast onto
    // the activity field and the private click field.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The quoted
    // description only feeds that exception's message, naming the field and the method that
    // depended on the view.
    view = Utils.findRequiredView(source, R.id.rl_backs, "field 'rl_backs' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws if the layout declares
    // another class. This keeps the field's type and the layout's element type in step.
    target.rl_backs = Utils.castView(view, R.id.rl_backs, "field 'rl_backs'", RelativeLayout.class);
    // Kept so unbind can later clear the listener set on the next line.
    rlBacksClick = view;
    // butterknife's DebouncingOnClickListener drops clicks that arrive while a previous debounced
    // click is still being handled. The flag it uses is shared by all such listeners, so a quick
    // double tap on two of these views runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls the same activity method with the clicked view.
        // onViewClicked must therefore tell the cases apart by the view it receives, for example
        // by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_searchs, "field 'rl_searchs' and method 'onViewClicked'");
    target.rl_searchs = Utils.castView(view, R.id.rl_searchs, "field 'rl_searchs'", RelativeLayout.class);
    rlSearchsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views that need no click handling, findRequiredViewAsType performs the lookup and the
    // typed cast in one call. It throws on the same conditions as the separate find and cast
    // above.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.down_img = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'down_img'", ImageView.class);
    target.fullParentView = Utils.findRequiredViewAsType(source, R.id.full_parent_view, "field 'fullParentView'", RelativeLayout.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.welfareParent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfareParent'", LinearLayout.class);
    target.featureParent = Utils.findRequiredViewAsType(source, R.id.feature_parent, "field 'featureParent'", LinearLayout.class);
    // The view found for game_info_parent is stored in lvBackClick, so in unbind its listener is
    // detached through that field.
    view = Utils.findRequiredView(source, R.id.game_info_parent, "field 'gameInfoParent' and method 'onViewClicked'");
    target.gameInfoParent = Utils.castView(view, R.id.game_info_parent, "field 'gameInfoParent'", RelativeLayout.class);
    lvBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_leixing = Utils.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rl_leixing'", RelativeLayout.class);
    // Fields bound with plain findRequiredView keep the general View type. No cast is done, so any
    // widget class under that id is accepted.
    target.chooseKf = Utils.findRequiredView(source, R.id.choose_kf, "field 'chooseKf'");
    view = Utils.findRequiredView(source, R.id.kf_parent, "field 'kfParent' and method 'onViewClicked'");
    target.kfParent = Utils.castView(view, R.id.kf_parent, "field 'kfParent'", RelativeLayout.class);
    kfParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameServiceQq = Utils.findRequiredViewAsType(source, R.id.game_service_qq, "field 'gameServiceQq'", TextView.class);
    // The description names gameServiceBtn, and the cast requires a LinearLayout here; a
    // Button-typed layout element under this id would fail the cast.
    view = Utils.findRequiredView(source, R.id.game_service_btn, "field 'gameServiceBtn' and method 'onViewClicked'");
    target.gameServiceBtn = Utils.castView(view, R.id.game_service_btn, "field 'gameServiceBtn'", LinearLayout.class);
    gameServiceBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grpupQq = Utils.findRequiredViewAsType(source, R.id.grpup_qq, "field 'grpupQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grounp_qq_btn, "field 'grounpQqBtn' and method 'onViewClicked'");
    // This clickable view is cast to Button, the only Button in this binding. Changing the layout
    // element to another widget needs a matching change here and on the activity field.
    target.grounpQqBtn = Utils.castView(view, R.id.grounp_qq_btn, "field 'grounpQqBtn'", Button.class);
    grounpQqBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", RelativeLayout.class);
    target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", RelativeLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.featureText = Utils.findRequiredViewAsType(source, R.id.feature_text, "field 'featureText'", TextView.class);
    target.gameInroText = Utils.findRequiredViewAsType(source, R.id.game_inro_text, "field 'gameInroText'", TextView.class);
    target.kfText = Utils.findRequiredViewAsType(source, R.id.kf_text, "field 'kfText'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.comment_num_text, "field 'commentNumText'", TextView.class);
    target.gameIntroContentText = Utils.findRequiredViewAsType(source, R.id.game_intro_content_text, "field 'gameIntroContentText'", TextView.class);
    target.gameIntroContentParent = Utils.findRequiredViewAsType(source, R.id.game_intro_content_parent, "field 'gameIntroContentParent'", LinearLayout.class);
    // The project's own MyListView class is required here. A plain ListView in the layout under
    // this id would throw on the cast even though the class names look alike.
    target.giftListContentParent = Utils.findRequiredViewAsType(source, R.id.gift_list_content_parent, "field 'giftListContentParent'", MyListView.class);
    target.libao_nums_text = Utils.findRequiredViewAsType(source, R.id.libao_nums_text, "field 'libao_nums_text'", TextView.class);
    target.tv_libaots = Utils.findRequiredViewAsType(source, R.id.tv_libaots, "field 'tv_libaots'", TextView.class);
    target.ll_gift_title = Utils.findRequiredViewAsType(source, R.id.ll_gift_title, "field 'll_gift_title'", LinearLayout.class);
    // Comments are bound as an ExpandableListView, while the game activity and kaifu lists below
    // are plain ListView.
    target.commentListContentParent = Utils.findRequiredViewAsType(source, R.id.comment_list_content_parent, "field 'commentListContentParent'", ExpandableListView.class);
    target.commentListParent = Utils.findRequiredViewAsType(source, R.id.comment_list_parent, "field 'commentListParent'", LinearLayout.class);
    // The id add_comment_img is bound to a field named addCommentImage and cast to LinearLayout,
    // not ImageView. The cast follows the field type, not the id's wording.
    view = Utils.findRequiredView(source, R.id.add_comment_img, "field 'addCommentImage' and method 'onViewClicked'");
    target.addCommentImage = Utils.castView(view, R.id.add_comment_img, "field 'addCommentImage'", LinearLayout.class);
    addCommentImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore' and method 'onViewClicked'");
    target.commentMore = Utils.castView(view, R.id.comment_more, "field 'commentMore'", TextView.class);
    commentMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.noCommentDataView = Utils.findRequiredViewAsType(source, R.id.no_comment_data_view, "field 'noCommentDataView'", LinearLayout.class);
    target.aParent = Utils.findRequiredViewAsType(source, R.id.a_parent, "field 'aParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yy, "field 'll_yy' and method 'onViewClicked'");
    target.ll_yy = Utils.castView(view, R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
    llYyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = Utils.castView(view, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    llTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameActListView = Utils.findRequiredViewAsType(source, R.id.game_activity_listview, "field 'gameActListView'", ListView.class);
    // HorizontalView is another widget class from the project's own package, so its cast depends
    // on the layout using exactly that class.
    target.picsListView = Utils.findRequiredViewAsType(source, R.id.picsListView, "field 'picsListView'", HorizontalView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    target.tv_yytime = Utils.findRequiredViewAsType(source, R.id.tv_yytime, "field 'tv_yytime'", TextView.class);
    target.disDisTag = Utils.findRequiredViewAsType(source, R.id.dis_dis_tag, "field 'disDisTag'", TextView.class);
    target.disTag = Utils.findRequiredViewAsType(source, R.id.dis_tag, "field 'disTag'", TextView.class);
    // chooseGameInfo and choose_game_libao are untyped View fields. Their layout elements can
    // change class freely without touching this binding.
    target.chooseGameInfo = Utils.findRequiredView(source, R.id.choose_game_info, "field 'chooseGameInfo'");
    target.choose_game_libao = Utils.findRequiredView(source, R.id.choose_game_libao, "field 'choose_game_libao'");
    // The field appBar is bound from the id appbar; the lookup uses the resource id, so the field
    // name's casing has no effect.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tsjsParent = Utils.findRequiredViewAsType(source, R.id.tsjs_parent, "field 'tsjsParent'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.goldHintParent = Utils.findRequiredViewAsType(source, R.id.gold_hint_parent, "field 'goldHintParent'", LinearLayout.class);
    target.ll_xiazai = Utils.findRequiredViewAsType(source, R.id.ll_xiazai, "field 'll_xiazai'", LinearLayout.class);
    // goldHintImg is both stored on the activity as an ImageView and registered for clicks, so it
    // is cleared in both halves of unbind.
    view = Utils.findRequiredView(source, R.id.gold_hint_img, "field 'goldHintImg' and method 'onViewClicked'");
    target.goldHintImg = Utils.castView(view, R.id.gold_hint_img, "field 'goldHintImg'", ImageView.class);
    goldHintImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container comes from androidx NestedScrollView; a platform ScrollView in the
    // layout would fail this cast.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
    target.ll_fankui = Utils.findRequiredViewAsType(source, R.id.ll_fankui, "field 'll_fankui'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kaifu_info_parent, "field 'kaifuInfoParent' and method 'onViewClicked'");
    target.kaifuInfoParent = Utils.castView(view, R.id.kaifu_info_parent, "field 'kaifuInfoParent'", RelativeLayout.class);
    kaifuInfoParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameKFListView = Utils.findRequiredViewAsType(source, R.id.game_kaifu_listview, "field 'gameKFListView'", ListView.class);
    target.chooseKaifu = Utils.findRequiredView(source, R.id.choose_kaifu, "field 'chooseKaifu'");
    target.kaifuText = Utils.findRequiredViewAsType(source, R.id.kaifu_text, "field 'kaifuText'", TextView.class);
    target.game_libao_text = Utils.findRequiredViewAsType(source, R.id.game_libao_text, "field 'game_libao_text'", TextView.class);
    target.ll_viptable = Utils.findRequiredViewAsType(source, R.id.ll_viptable, "field 'll_viptable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mylibao, "field 'rl_mylibao' and method 'onViewClicked'");
    target.rl_mylibao = Utils.castView(view, R.id.rl_mylibao, "field 'rl_mylibao'", RelativeLayout.class);
    rlMylibaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_rewshu = Utils.findRequiredViewAsType(source, R.id.tv_rewshu, "field 'tv_rewshu'", TextView.class);
    target.tv_tongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tv_tongji'", TextView.class);
    target.tv_huida = Utils.findRequiredViewAsType(source, R.id.tv_huida, "field 'tv_huida'", TextView.class);
    // The three tab-like texts game_type_text, game_rank_text and game_new_text each get their own
    // listener but share onViewClicked with every other clickable view here.
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'game_type_text' and method 'onViewClicked'");
    target.game_type_text = Utils.castView(view, R.id.game_type_text, "field 'game_type_text'", TextView.class);
    gameTypeTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'game_rank_text' and method 'onViewClicked'");
    target.game_rank_text = Utils.castView(view, R.id.game_rank_text, "field 'game_rank_text'", TextView.class);
    gameRankTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_kfts = Utils.findRequiredViewAsType(source, R.id.tv_kfts, "field 'tv_kfts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_new_text, "field 'game_new_text' and method 'onViewClicked'");
    target.game_new_text = Utils.castView(view, R.id.game_new_text, "field 'game_new_text'", TextView.class);
    gameNewTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views and vvvvv are bound as plain View with no listener.
    target.game_type_view = Utils.findRequiredView(source, R.id.game_type_view, "field 'game_type_view'");
    target.game_rank_view = Utils.findRequiredView(source, R.id.game_rank_view, "field 'game_rank_view'");
    target.game_new_view = Utils.findRequiredView(source, R.id.game_new_view, "field 'game_new_view'");
    target.vvvvv = Utils.findRequiredView(source, R.id.vvvvv, "field 'vvvvv'");
    view = Utils.findRequiredView(source, R.id.ll_gm, "field 'll_gm' and method 'onViewClicked'");
    target.ll_gm = Utils.castView(view, R.id.ll_gm, "field 'll_gm'", LinearLayout.class);
    llGmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_libai_list = Utils.findRequiredViewAsType(source, R.id.ll_libai_list, "field 'll_libai_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
    target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    llActivityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bt_qingjiao = Utils.findRequiredViewAsType(source, R.id.bt_qingjiao, "field 'bt_qingjiao'", TextView.class);
    // tv_huanyihuan is a TextView that takes clicks; its listener reference is kept in
    // tvHuanyihuanClick.
    view = Utils.findRequiredView(source, R.id.tv_huanyihuan, "field 'tv_huanyihuan' and method 'onViewClicked'");
    target.tv_huanyihuan = Utils.castView(view, R.id.tv_huanyihuan, "field 'tv_huanyihuan'", TextView.class);
    tvHuanyihuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_djj_zongjin = Utils.findRequiredViewAsType(source, R.id.tv_djj_zongjin, "field 'tv_djj_zongjin'", TextView.class);
    target.tv_jizhang = Utils.findRequiredViewAsType(source, R.id.tv_jizhang, "field 'tv_jizhang'", TextView.class);
    target.ll_djj = Utils.findRequiredViewAsType(source, R.id.ll_djj, "field 'll_djj'", LinearLayout.class);
    // The field mVideoView is bound from the id player, so searching the layout for an id named
    // after the field will not find it. The cast requires the VideoView class from the dueeeke
    // player library.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Four views, featureOpenParent, featureCloseParent and their 2-suffixed counterparts, are
    // bound in sequence with identical listeners. Which one was clicked reaches the activity only
    // through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.feature_open_parent, "field 'featureOpenParent' and method 'onViewClicked'");
    target.featureOpenParent = Utils.castView(view, R.id.feature_open_parent, "field 'featureOpenParent'", LinearLayout.class);
    featureOpenParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_close_parent, "field 'featureCloseParent' and method 'onViewClicked'");
    target.featureCloseParent = Utils.castView(view, R.id.feature_close_parent, "field 'featureCloseParent'", LinearLayout.class);
    featureCloseParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_open_parent2, "field 'featureOpenParent2' and method 'onViewClicked'");
    target.featureOpenParent2 = Utils.castView(view, R.id.feature_open_parent2, "field 'featureOpenParent2'", LinearLayout.class);
    featureOpenParent2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_close_parent2, "field 'featureCloseParent2' and method 'onViewClicked'");
    target.featureCloseParent2 = Utils.castView(view, R.id.feature_close_parent2, "field 'featureCloseParent2'", LinearLayout.class);
    featureCloseParent2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click listener is bound here, so the description mentions only the method. No cast is
    // done and no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.game_libao_parent, "method 'onViewClicked'");
    gameLibaoParentClick = view;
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
    // A local copy is taken so the field can be cleared before the per-view work.
    GameDetailActivity target = this.target;
    // A second call finds target already null and throws. Owners should call unbind exactly once,
    // usually when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails fast rather than partly redoing the
    // cleanup below.
    this.target = null;

    // Nulls each view field on the activity so the activity no longer points at views from the
    // released layout. Activity code that reads these fields after unbind gets null.
    // game_libao_parent is absent from this list because it was never assigned to a field.
    target.rl_backs = null;
    target.rl_search = null;
    target.rl_searchs = null;
    target.rl_back = null;
    target.loading = null;
    target.down_img = null;
    target.fullParentView = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.welfareParent = null;
    target.featureParent = null;
    target.gameInfoParent = null;
    target.rl_leixing = null;
    target.chooseKf = null;
    target.kfParent = null;
    target.gameServiceQq = null;
    target.gameServiceBtn = null;
    target.grpupQq = null;
    target.grounpQqBtn = null;
    target.downBtn = null;
    target.downText = null;
    target.tv_size = null;
    target.downProgress = null;
    target.loadProgress = null;
    target.recommendTitle = null;
    target.recommendParent = null;
    target.gridview = null;
    target.featureText = null;
    target.gameInroText = null;
    target.kfText = null;
    target.commentNumText = null;
    target.gameIntroContentText = null;
    target.gameIntroContentParent = null;
    target.giftListContentParent = null;
    target.libao_nums_text = null;
    target.tv_libaots = null;
    target.ll_gift_title = null;
    target.commentListContentParent = null;
    target.commentListParent = null;
    target.addCommentImage = null;
    target.commentMore = null;
    target.noDataView = null;
    target.noCommentDataView = null;
    target.aParent = null;
    target.ll_yy = null;
    target.ll_xz = null;
    target.ll_top = null;
    target.gameActListView = null;
    target.picsListView = null;
    target.actTitle = null;
    target.tv_yy = null;
    target.tv_yytime = null;
    target.disDisTag = null;
    target.disTag = null;
    target.chooseGameInfo = null;
    target.choose_game_libao = null;
    target.appBar = null;
    target.tv_vip_name = null;
    target.tsjsParent = null;
    target.titleText = null;
    target.goldHintParent = null;
    target.ll_xiazai = null;
    target.goldHintImg = null;
    target.nestedScrollView = null;
    target.introText = null;
    target.ll_fankui = null;
    target.kaifuInfoParent = null;
    target.gameKFListView = null;
    target.chooseKaifu = null;
    target.kaifuText = null;
    target.game_libao_text = null;
    target.ll_viptable = null;
    target.rl_mylibao = null;
    target.tv_rewshu = null;
    target.tv_tongji = null;
    target.tv_huida = null;
    target.game_type_text = null;
    target.game_rank_text = null;
    target.tv_kfts = null;
    target.game_new_text = null;
    target.game_type_view = null;
    target.game_rank_view = null;
    target.game_new_view = null;
    target.vvvvv = null;
    target.ll_gm = null;
    target.ll_libai_list = null;
    target.ll_activity = null;
    target.bt_qingjiao = null;
    target.tv_huanyihuan = null;
    target.tv_djj_zongjin = null;
    target.tv_jizhang = null;
    target.ll_djj = null;
    target.mVideoView = null;
    target.iv_video = null;
    target.ll_bottom = null;
    target.featureOpenParent = null;
    target.featureCloseParent = null;
    target.featureOpenParent2 = null;
    target.featureCloseParent2 = null;

    // Each listener is removed because the anonymous listeners hold the activity through the
    // captured target. A view outliving unbind would otherwise keep the activity reachable and
    // could still call onViewClicked. Each view reference is then dropped so this binding also
    // stops holding it.
    rlBacksClick.setOnClickListener(null);
    rlBacksClick = null;
    rlSearchClick.setOnClickListener(null);
    rlSearchClick = null;
    rlSearchsClick.setOnClickListener(null);
    rlSearchsClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    // lvBackClick carries the game_info_parent view, so this line detaches that view's listener.
    lvBackClick.setOnClickListener(null);
    lvBackClick = null;
    kfParentClick.setOnClickListener(null);
    kfParentClick = null;
    gameServiceBtnClick.setOnClickListener(null);
    gameServiceBtnClick = null;
    grounpQqBtnClick.setOnClickListener(null);
    grounpQqBtnClick = null;
    addCommentImgClick.setOnClickListener(null);
    addCommentImgClick = null;
    commentMoreClick.setOnClickListener(null);
    commentMoreClick = null;
    llYyClick.setOnClickListener(null);
    llYyClick = null;
    llTopClick.setOnClickListener(null);
    llTopClick = null;
    goldHintImgClick.setOnClickListener(null);
    goldHintImgClick = null;
    kaifuInfoParentClick.setOnClickListener(null);
    kaifuInfoParentClick = null;
    rlMylibaoClick.setOnClickListener(null);
    rlMylibaoClick = null;
    gameTypeTextClick.setOnClickListener(null);
    gameTypeTextClick = null;
    gameRankTextClick.setOnClickListener(null);
    gameRankTextClick = null;
    gameNewTextClick.setOnClickListener(null);
    gameNewTextClick = null;
    llGmClick.setOnClickListener(null);
    llGmClick = null;
    llActivityClick.setOnClickListener(null);
    llActivityClick = null;
    tvHuanyihuanClick.setOnClickListener(null);
    tvHuanyihuanClick = null;
    featureOpenParentClick.setOnClickListener(null);
    featureOpenParentClick = null;
    featureCloseParentClick.setOnClickListener(null);
    featureCloseParentClick = null;
    featureOpenParent2Click.setOnClickListener(null);
    featureOpenParent2Click = null;
    featureCloseParent2Click.setOnClickListener(null);
    featureCloseParent2Click = null;
    // Detached last. This is the only cleanup for game_libao_parent, because the field-nulling
    // list above has no entry for it.
    gameLibaoParentClick.setOnClickListener(null);
    gameLibaoParentClick = null;
  }
}
