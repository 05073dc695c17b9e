/*
 * Shows one game's detail screen: it loads the game record through the presenter, then fills the
 * header, promo video, tags, gift, server-opening, comment, activity and suggestion sections from
 * it, and drives an APK download whose progress redraws the bottom button. initView reads the
 * intent extras, restores any saved download record and calls loadData; the presenter answers in
 * getGameDetailSuccess, which stores gameDetailInfo and runs showView. showView then asks for the
 * first comment page, which comes back in getCommentListSuccess. Most click handlers read
 * gameDetailInfo, so they rely on the detail having arrived first. Four inner adapters feed the
 * list views, and onViewClicked switches which section is visible.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.main.activity.FeedbackActivity;
import com.cyberia.game.ui.main.activity.GameAnswerActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.adapter.GridWhatLikeAdapter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view. It also takes refresh and load-more callbacks from the swipe
 * layout and the download pool's all-tasks-ended callback. The screen's state lives in plain
 * instance fields shared by the lifecycle methods, the presenter callbacks and the inner adapters.
 */
public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener {
    /**
     * Created in initViews. Its item-click callback toggles mute, and onKeyDown swaps the icon
     * through the static VodControlView.iv_yinliang field.
     */
    VodControlView vodControlView;
    @BindView(R.id.a_parent)
    LinearLayout aParent;
    @BindView(R.id.dis_tag)
    TextView disTag;
    @BindView(R.id.dis_dis_tag)
    TextView disDisTag;
    @BindView(R.id.no_comment_data_view)
    LinearLayout noCommentDataView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @BindView(R.id.ll_xz)
    LinearLayout ll_xz;
    /**
     * Shown only when the game has at least one gift, as decided in showView.
     */
    @BindView(R.id.vvvvv)
    View vvvvv;
    /**
     * First holds the Android package size text from showView. Once a download reports progress,
     * refreshUi overwrites it with the percentage, and it is hidden once the download has finished
     * and the file is installed or installable.
     */
    @BindView(R.id.tv_size)
    TextView tv_size;
    /**
     * Its visibility also records the reservation state: GONE means reserved. The ll_yy click
     * reads that visibility to choose between cancelling and reserving.
     */
    @BindView(R.id.tv_yytime)
    TextView tv_yytime;
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    /**
     * Stays in its initial state until showView calls showContent after the detail arrives.
     */
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.add_comment_img)
    LinearLayout addCommentImage;
    @BindView(R.id.comment_list_parent)
    LinearLayout commentListParent;
    @BindView(R.id.comment_list_content_parent)
    ExpandableListView commentListContentParent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    /**
     * Runs on a 0–1000 scale set in refreshUi, so progress keeps a tenth of a percent of detail.
     */
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    /**
     * Its label follows the download status in refreshUi, or the H5 and no-download cases in
     * showView.
     */
    @BindView(R.id.down_text)
    TextView downText;
    /**
     * Its selected state mirrors the game's collected flag. The game_service_btn click reads it to
     * choose between collect and cancel, and the collect callbacks flip it.
     */
    @BindView(R.id.down_img)
    ImageView down_img;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_searchs)
    RelativeLayout rl_searchs;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.full_parent_view)
    RelativeLayout fullParentView;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.picsListView)
    HorizontalView picsListView;
    @BindView(R.id.game_info_parent)
    RelativeLayout gameInfoParent;
    @BindView(R.id.kaifu_info_parent)
    RelativeLayout kaifuInfoParent;
    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    /**
     * Tapping this image hides goldHintParent and stores false under the first-open preference key
     * that onStart reads.
     */
    @BindView(R.id.gold_hint_img)
    ImageView goldHintImg;
    @BindView(R.id.gold_hint_parent)
    LinearLayout goldHintParent;
    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.act_title)
    TextView actTitle;
    @BindView(R.id.game_type_text)
    TextView game_type_text;
    @BindView(R.id.game_type_view)
    View game_type_view;
    @BindView(R.id.game_rank_text)
    TextView game_rank_text;
    @BindView(R.id.game_rank_view)
    View game_rank_view;
    @BindView(R.id.game_new_text)
    TextView game_new_text;
    @BindView(R.id.game_new_view)
    View game_new_view;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.libao_nums_text)
    TextView libao_nums_text;
    @BindView(R.id.choose_game_libao)
    View choose_game_libao;
    @BindView(R.id.game_libao_text)
    TextView game_libao_text;
    @BindView(R.id.kf_parent)
    RelativeLayout kfParent;
    @BindView(R.id.tsjs_parent)
    LinearLayout tsjsParent;
    @BindView(R.id.grounp_qq_btn)
    Button grounpQqBtn;
    @BindView(R.id.game_service_btn)
    LinearLayout gameServiceBtn;
    @BindView(R.id.game_service_qq)
    TextView gameServiceQq;
    @BindView(R.id.grpup_qq)
    TextView grpupQq;
    @BindView(R.id.feature_close_parent)
    LinearLayout featureCloseParent;
    @BindView(R.id.feature_open_parent)
    LinearLayout featureOpenParent;
    @BindView(R.id.feature_close_parent2)
    LinearLayout featureCloseParent2;
    @BindView(R.id.feature_open_parent2)
    LinearLayout featureOpenParent2;
    @BindView(R.id.feature_parent)
    LinearLayout featureParent;
    @BindView(R.id.feature_text)
    TextView featureText;
    @BindView(R.id.game_intro_content_text)
    TextView gameIntroContentText;
    @BindView(R.id.game_intro_content_parent)
    LinearLayout gameIntroContentParent;
    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;
    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;
    @BindView(R.id.kaifu_text)
    TextView kaifuText;
    @BindView(R.id.game_inro_text)
    TextView gameInroText;
    @BindView(R.id.kf_text)
    TextView kfText;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.choose_game_info)
    View chooseGameInfo;
    @BindView(R.id.choose_kf)
    View chooseKf;
    @BindView(R.id.choose_kaifu)
    View chooseKaifu;
    @BindView(R.id.welfare_parent)
    LinearLayout welfareParent;
    @BindView(R.id.recommend_title)
    RelativeLayout recommendTitle;
    @BindView(R.id.recommend_parent)
    RelativeLayout recommendParent;
    @BindView(R.id.game_activity_listview)
    ListView gameActListView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rl_backs)
    RelativeLayout rl_backs;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_leixing)
    RelativeLayout rl_leixing;
    @BindView(R.id.tv_huida)
    TextView tv_huida;
    @BindView(R.id.tv_rewshu)
    TextView tv_rewshu;
    @BindView(R.id.tv_huanyihuan)
    TextView tv_huanyihuan;
    @BindView(R.id.tv_tongji)
    TextView tv_tongji;
    @BindView(R.id.rl_mylibao)
    RelativeLayout rl_mylibao;
    @BindView(R.id.ll_fankui)
    LinearLayout ll_fankui;
    @BindView(R.id.tv_jizhang)
    TextView tv_jizhang;
    @BindView(R.id.bt_qingjiao)
    TextView bt_qingjiao;
    @BindView(R.id.tv_djj_zongjin)
    TextView tv_djj_zongjin;
    @BindView(R.id.ll_djj)
    LinearLayout ll_djj;
    @BindView(R.id.ll_viptable)
    LinearLayout ll_viptable;
    /**
     * Set to true in showView when any gift has gift_type 1, 2 or 3 respectively. Nothing in this
     * class sets them back to false, so a true value lasts for the rest of this instance. They
     * decide which of the three gift-type tabs are visible.
     */
    private boolean ZhanAndShou = false;
    private boolean mianfei = false;
    private boolean chongzhi = false;
    private boolean xianshi = false;
    /**
     * Created in initExpandableListView, which initView runs before loadData, so it already exists
     * when comment pages arrive.
     */
    CommentExpandAdapter commentExpandAdapter;
    /**
     * The full, unfiltered gift list from the detail. The three gift-type tab clicks filter from
     * it again each time.
     */
    List<GameDetailInfo.GameInfoBean.GiftBagListBean> giftBagList;
    /**
     * Holds only the gifts of the currently chosen type. showView creates it only when giftBagList
     * is non-empty, so it stays null for a game without gifts.
     */
    private GiftAdapter giftAdapter;
    KaifuAdapter kaifuAdapter;
    /**
     * isMoreComment is set from the comment page's "more" flag; isMoreTrade is only declared.
     */
    private boolean isMoreComment, isMoreTrade;
    /**
     * Held per instance of this screen; initView sets it from the launching intent, and the
     * download lookup, restore and feedback action read this screen's value.
     */
    private String gameId = "";
    /**
     * Static, so shared across instances; loadData sends it instead of gameId only
     * when the entry type is "11" or "12".
     */
    private static String maiyou_gameid = "";
    /**
     * Null until getGameDetailSuccess. Click handlers, the EventBus handler and the back handling
     * read its game_info without a guard of their own, apart from the places that check it
     * explicitly.
     */
    GameDetailInfo gameDetailInfo;
    /**
     * Page number and page size for the comment list; initView starts it at page 1 with 10 rows.
     * onLoadMore advances it, and getCommentListSuccess clears the adapter only while page is 1.
     */
    Pagination pagination;
    private OkDownload okDownload;
    /**
     * Download task keyed by the game id. It is restored in initView when a saved record exists
     * and is otherwise created on the first tap of the download button. It can be replaced or set
     * to null in refreshUi's FINISH branch.
     */
    private DownloadTask task;
    /**
     * Percentage formatter with two fraction digits; a fraction of 0.4567 formats as 45.67%.
     */
    private NumberFormat numberFormat;
    /**
     * The "type" extra. "1" shows the reservation row and turns on the reserved-state check on
     * back, "11" and "12" change which id loadData sends, and "11" also posts a refresh event
     * after collecting or uncollecting.
     */
    String entryType;
    /**
     * The is_reserved value seen the first time showView runs. The back handlers compare it with
     * the current detail to decide whether to post the "GameDetailActivity" event.
     */
    String reservedState = "";
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.tv_libaots)
    TextView tv_libaots;
    @BindView(R.id.tv_kfts)
    TextView tv_kfts;
    @BindView(R.id.ll_gift_title)
    LinearLayout ll_gift_title;
    @BindView(R.id.ll_gm)
    LinearLayout ll_gm;
    /**
     * Filled by getXHListSuccess and shown as a selection dialog by showXHUserNameListData.
     */
    List<XHUserNameInfo.XhListBean> xhList = null;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_libai_list)
    LinearLayout ll_libai_list;
    StandardVideoController videoController;
    /**
     * Player state listener added in initViews. When the play state is 1 it applies the stored
     * mute flag, whose default of true means the first playback starts muted.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            // restore the saved mute setting when playback starts preparing
            if (playState == 1) {
                mVideoView.setMute(SPUtils.getSharedBooleanData(mContext, "sp_key_first_new_gamemec", true));
            }
        }
    };

    /**
     * 初始化 ExpandableListView
     */
    private void initExpandableListView() {
        // Hides the default group arrow. Both group clicks and child clicks open the comment
        // detail for the group's id, with the "gameName" extra from the launching intent.
        // Returning true consumes the click, so ExpandableListView does not collapse a group that
        // getCommentListSuccess expanded.
        commentListContentParent.setGroupIndicator(null);
        // The adapter's own callback opens the same detail screen as the list clicks below.
        commentExpandAdapter = new CommentExpandAdapter(this, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean commentDetailBean) {
                GameCommentDetailActivity.startAction(mContext, commentDetailBean.getId() + "", getIntent().getStringExtra("gameName"));
            }
        });
        commentListContentParent.setAdapter(commentExpandAdapter);
        //设置分组项的点击监听事件
        commentListContentParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                CommentDetailBean detailBean = (CommentDetailBean) commentExpandAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, detailBean.getId() + "", getIntent().getStringExtra("gameName"));
                return true;
            }
        });
        //设置子选项点击监听事件
        commentListContentParent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A child click looks up its group rather than the child, so tapping a reply opens
                // the parent comment's detail.
                CommentDetailBean detailBean = (CommentDetailBean) commentExpandAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, detailBean.getId() + "", getIntent().getStringExtra("gameName"));
                return true;
            }
        });
        commentListContentParent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }

    /**
     * Builds the video controller from prepare, complete, error, title, control-bar and gesture
     * components, then points the player at the url and starts looping playback. It reads
     * gameDetailInfo for the thumbnail, so only showView calls it, after the detail has arrived.
     * showView calls it before deciding whether the player or the still image is visible.
     */
    private void initViews(String url) {
        videoController = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        // The prepare view's thumbnail is loaded only when video_img_url is non-null; otherwise
        // the layout's default is kept.
        if (gameDetailInfo.getGame_info().getVideo_img_url() != null) {
            ImageLoaderUtils.displayCornersnos(this, thumb, gameDetailInfo.getGame_info().getVideo_img_url());
        }
        videoController.addControlComponent(prepareView);
        videoController.addControlComponent(new CompleteView(this));//自动完成播放界面
        videoController.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);//标题栏
        videoController.addControlComponent(titleView);
        vodControlView = new VodControlView(this);//点播控制条
        videoController.addControlComponent(vodControlView);
        // Each tap flips mute, swaps the icon and stores the new state under the same preference
        // key that mOnStateChangeListener reads, so the choice carries over to the next playback.
        vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
            @Override
            public void onItemClick(ImageView view) {
                if (mVideoView.isMute()) {
                    view.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                    mVideoView.setMute(false);
                    SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
                } else {
                    view.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                    mVideoView.setMute(true);
                    SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", true);
                }
            }
        });
        GestureView gestureView = new GestureView(this);//滑动控制视图
        videoController.addControlComponent(gestureView);
        videoController.setCanChangePosition(true);
        titleView.setTitle("");
        videoController.setEnableInNormal(true);
        mVideoView.setVideoController(videoController); //设置控制器
        mVideoView.setUrl(url); //设置视频地址
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        mVideoView.setLooping(true);
        mVideoView.start();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Sends the chosen id together with entryType to the presenter, which answers through
        // getGameDetailSuccess or getGameDetailFail. For example, type "12" sends the
        // maiyou_gameid extra, while type "1" or no type sends the gameId extra.
        if ("11".equals(entryType) || ("12".equals(entryType))) {
            mPresenter.getGameDetail(maiyou_gameid, entryType);
        } else {
            mPresenter.getGameDetail(gameId, entryType);
        }
    }

    /**
     * Does nothing, so after a failed load the loading layout stays as it was and showView never
     * runs.
     */
    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getGameDetailSuccess(GameDetailInfo info) {
        // The detail must be stored before showView runs, because showView and the views it wires
        // all read the field.
        gameDetailInfo = info;
        showView();
    }

    @Override
    public void getCommentListSuccess(CommentInfo info) {
        // A "more" value of 1 means further pages exist; any other value clears the flag.
        int more = info.getPaginated().getMore();
        isMoreComment = more == 1;
        // Page 1 replaces the list, which covers the first load and a reload after posting a
        // comment while still on page 1. Later pages append.
        if (pagination.page == 1){
            commentExpandAdapter.clearData();
        }
        if (info.getComment_list() != null && info.getComment_list().size() > 0) {
            commentExpandAdapter.addData(info.getComment_list());
            // Expands group positions 0 up to this batch's size minus one. Group clicks are
            // consumed, so the user cannot collapse them afterwards.
            for (int i = 0; i < info.getComment_list().size(); i++) {
                commentListContentParent.expandGroup(i);
            }
        } else if (pagination.page == 1) {
            noCommentDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCommentListFail() {

    }

    /**
     * Marks the heart as selected and sends a "CollectionGame" analytics event built from the user
     * profile constants and this game's name and type fields. The presenter calls it after a
     * successful collect request.
     */
    @Override
    public void getCollectGameSuccess() {
        showShortToast(getString(R.string.yycollectioned));
        down_img.setSelected(true);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", Constants.age + "");
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "CollectionGame", map);
        // Only screens opened with type "11" broadcast the string event, so listeners elsewhere
        // can refresh.
        if ("11".equals(entryType)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    /**
     * Mirror of getCollectGameSuccess: clears the selection and, for type "11", posts the same
     * refresh event, without an analytics event.
     */
    @Override
    public void getCancelCollectGameSuccess() {
        showShortToast(getString(R.string.yyqxsc));
        down_img.setSelected(false);
        if ("11".equals(entryType)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    /**
     * Switches the button to its reserved look: the larger label at 17sp and a hidden start time.
     * Hiding tv_yytime is what makes the next ll_yy tap cancel instead of reserve.
     */
    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));
        long timeNow = System.currentTimeMillis();
        // starting_time holds seconds and is parsed with Long.decode, so plain decimal text such
        // as "1700000000" is expected.
        long timeEnd = Long.decode(gameDetailInfo.getGame_info().getStarting_time());
        long time = TimeUtil.getOffectMinutesS(timeNow, timeEnd * 1000);
        tv_yy.setText(getString(R.string.yyqxtx));
        tv_yy.setTextSize(17);
        tv_yytime.setVisibility(View.GONE);
    }

    @Override
    public void getreserveGameFail() {

    }

    /**
     * Restores the unreserved look and shows the start time. starting_time in seconds is
     * multiplied by 1000, so "1700000000" becomes 1700000000000 ms before formatting with
     * dateFormatMDHMS.
     */
    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        tv_yy.setText(getString(R.string.yykqsftx));
        tv_yy.setTextSize(14);
        tv_yytime.setVisibility(View.VISIBLE);
        tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000) + getString(R.string.yyshoufa));
    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_detail;
    }

    /**
     * Runs once per screen. It registers for EventBus strings, reads the launch extras, restores
     * any saved download, lays out the bottom bar by entry type, sets up the comment list and then
     * starts loading. The comment list must be set up before loadData because the comment callback
     * uses commentExpandAdapter.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; string events are delivered to
        // onEventMainThread.
        EventBus.getDefault().register(this);
        // This read decides the id used by the download lookup below and by later actions on
        // this screen.
        gameId = getIntent().getStringExtra("gameId");
        // Overwritten on every launch. A launch without this extra sets it to null, which
        // getStringExtra returns for a missing key.
        maiyou_gameid = getIntent().getStringExtra("maiyou_gameid");
        entryType = getIntent().getStringExtra("type");
        // Comment paging starts at page 1 with 10 rows; onLoadMore moves the page forward.
        pagination = new Pagination(1, 10);
        Pagination pagination2 = new Pagination(1, 10);
        numberFormat = NumberFormat.getPercentInstance();
        //漂亮的百分比显示, 例如 99.35%
        numberFormat.setMinimumFractionDigits(2);
        //下载相关
        okDownload = OkDownload.getInstance();
        // Removed again in onDestroy so the shared download pool does not keep a reference to a
        // finished screen.
        okDownload.addOnAllTaskEndListener(this);
        // A saved record is found only when the intent's gameId equals the tag used when the
        // download was created, which is the detail's game_id.
        Progress progress = DownloadManager.getInstance().get(gameId);
        if (progress != null) {
            // Restoring attaches this screen's listener under the tag "DesListener", the same tag
            // onDestroy uses to detach it, together with a logging listener.
            task = OkDownload.restore(progress)
                    .register(new DesListener("DesListener"))
                    .register(new LogDownloadListener());
        }
        // Draws the saved status right away, so a paused or finished download shows the right
        // label before the detail arrives.
        if (task != null) {
            refreshUi(task.progress);
        }
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        // Type "1" adds the reservation row, so the size text is stacked vertically at 10sp with a
        // small negative top padding. Every other type lays it out horizontally at 15sp.
        if (!TextUtils.isEmpty(entryType) && "1".equals(entryType)) {
            ll_yy.setVisibility(View.VISIBLE);
            ll_xz.setOrientation(LinearLayout.VERTICAL);
            tv_size.setTextSize(10);
            tv_size.setPadding(0, -5, 0, 0);
        } else {
            ll_yy.setVisibility(View.GONE);
            ll_xz.setOrientation(LinearLayout.HORIZONTAL);
            tv_size.setTextSize(15);
        }

        initExpandableListView();

        loadData();

        Rect outRect = new Rect();
        this.getWindowManager().getDefaultDisplay().getRectSize(outRect);
        int deviceHeight2 = outRect.bottom / 2;
        // Opens the Q&A screen with the game's id, thumb, name and the three counts that showView
        // stores, so it expects the detail to have loaded.
        bt_qingjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameAnswerActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getGame_image().getThumb()
                        , gameDetailInfo.getGame_info().getGame_name(), playedCount, questionCount, answerCount);
            }
        });
    }

    /**
     * 下载相关
     */
    private class DesListener extends DownloadListener {
        /**
         * The tag passed to super is what task.unRegister uses in onDestroy to detach this
         * listener.
         */
        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Each progress tick redraws the button, bar and percentage from the given snapshot.
            refreshUi(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Errors only print the stack trace here; the download button resumes the task.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // As soon as a download completes, the installer is launched for the finished file.
            ApkUtils.installApk(GameDetailActivity.this, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Redraws the download button and percentage from a progress snapshot; it also clears
     * finished records whose file is gone.
     */
    private void refreshUi(Progress progress) {
        // Sizes and speed are formatted with the platform Formatter, but only the fraction is
        // drawn below.
        String downloadLength = Formatter.formatFileSize(this, progress.currentSize);
        String totalLength = Formatter.formatFileSize(this, progress.totalSize);
        String speed = Formatter.formatFileSize(this, progress.speed);
        if (tv_size != null) {
            tv_size.setText(numberFormat.format(progress.fraction));
        }
        // The fraction is scaled to the 0–1000 bar and truncated by the cast; a fraction of 0.4567
        // gives progress 456.
        downProgress.setMax(1000);
        downProgress.setProgress((int) (progress.fraction * 1000));
        switch (progress.status) {
            case Progress.NONE:
                downText.setText("下载");
                break;
            case Progress.PAUSE:
                downText.setText("继续");
                break;
            case Progress.ERROR:
                downText.setText("继续");
                // An ERROR status waits for the user to tap the button to retry.
                break;
            case Progress.LOADING:
                downText.setText("暂停");
                break;
            case Progress.WAITING:
                downText.setText("等待");
                break;
            // A finished download has three outcomes. If ApkUtils.isAvailable accepts the file,
            // the button offers to open the game. If a file exists under the install path with the
            // same file name, it offers installation. Otherwise the label returns to the start
            // state and the task is dropped.
            case Progress.FINISH:
                File file = new File(progress.filePath);
                if (ApkUtils.isAvailable(this, file)) {
                    tv_size.setVisibility(View.GONE);
                    downText.setText("打开");
                } else {
                    // This check looks under Configuration.getInstallGamePath() with the record's
                    // fileName, not at progress.filePath.
                    String path = Configuration.getInstallGamePath() + progress.fileName;
                    if (FileUtil.fileIsExists(path)) {
                        tv_size.setVisibility(View.GONE);
                        downText.setText("安装");
                    } else {
                        downText.setText("下载");
                        if (task != null) {
                            // remove(true) drops the task and asks OkDownload to delete its file
                            // as well.
                            task.remove(true);
                        }
                        // If a record for gameId is still stored and a task was in hand, a fresh
                        // task is restored from the same snapshot; otherwise task becomes null and
                        // the next button tap creates a new request.
                        if (DownloadManager.getInstance().get(gameId) != null) {
                            if (task != null) {
                                task = OkDownload.restore(progress)
                                        .register(new DesListener("DesListener"))
                                        .register(new LogDownloadListener());
                            }
                        } else {
                            task = null;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requires a logged-in user: it sends a "ClickToShareGame" analytics event with the profile
     * and game fields, then opens WebViewActivity with the value 2. A guest is sent to
     * LoginActivity instead. It reads gameDetailInfo without a check.
     */
    private void search() {
        if (DataUtil.isLogin(mContext)) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", Constants.age + "");
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
            map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
            map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
            MobclickAgent.onEventObject(mContext, "ClickToShareGame", map);
            WebViewActivity.startAction(mContext, 2);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Copied from the detail in showView and handed to GameAnswerActivity by the bt_qingjiao
     * click.
     */
    String playedCount;
    String questionCount;
    String answerCount;

    /**
     * Fills every section from gameDetailInfo in one pass. Along the way it requests the first
     * comment page, builds the gift, server-opening, activity and picture adapters, and wires the
     * download button for the game's kind. It returns early when no detail is stored, and it ends
     * by showing the bottom bar.
     */
    private void showView() {
        if (gameDetailInfo == null) {
            return;
        }
        loading.showContent();
        // Species type 4 shows the ll_gm entry and hides the type-tag row; every other type does
        // the reverse.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 4) {
            ll_gm.setVisibility(View.VISIBLE);
            rl_leixing.setVisibility(View.GONE);
        } else {
            ll_gm.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.VISIBLE);
        }
        GameDetailInfo.GameInfoBean gameInfo = gameDetailInfo.getGame_info();

        initViews(gameInfo.getVideo_url());
        // A null or empty video_url shows the still image iv_video instead of the player. The
        // block after this one applies the same rule, and the banner below may then replace the
        // still image's picture.
        if (gameInfo.getVideo_url() == null || TextUtils.isEmpty(gameInfo.getVideo_url())) {
            mVideoView.setVisibility(View.GONE);
            ImageLoaderUtils.displayCorners(mContext, iv_video, gameInfo.getVideo_img_url(), R.color.white);
            iv_video.setVisibility(View.VISIBLE);
        } else {
            iv_video.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        }

        if (gameInfo.getVideo_url() != null && !(TextUtils.isEmpty(gameInfo.getVideo_url()))) {
            iv_video.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            iv_video.setVisibility(View.VISIBLE);
        }
        // When a banner url is present it is loaded into iv_video, on top of whatever the previous
        // lines put there.
        if (gameInfo.getBanner_url() != null && !TextUtils.isEmpty(gameInfo.getBanner_url())) {
            ImageLoaderUtils.displayCornersnos(this, iv_video, gameInfo.getBanner_url());
        }
        // Only the exact value "0" means not collected; any other value, including null, marks the
        // heart as selected.
        down_img.setSelected(!"0".equals(gameInfo.getIs_collected()));
        Log.e("getIs_collected", "showView: " + gameInfo.getIs_collected());
        // Species 1 shows the "BT" tag. Species 2 and 3 show a discount label when the discount is
        // not 1, for example 0.7 becomes 10 × 0.7 = 7 before StringUtil.getSingleDouble2 and the
        // yyzhe suffix. At a discount of 1, species 2 hides the type row and species 3 shows "H5".
        // No other species changes the tags.
        switch (gameInfo.getGame_species_type()) {
            case 1:
                disTag.setText("BT");
                disTag.setVisibility(View.VISIBLE);
                disDisTag.setVisibility(View.GONE);
                break;
            case 2:
                if (gameInfo.getDiscount() != 1) {
                    disDisTag.setText(StringUtil.getSingleDouble2(10 * gameInfo.getDiscount() + "") + getString(R.string.yyzhe));
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.VISIBLE);
                } else {
                    rl_leixing.setVisibility(View.GONE);
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (gameInfo.getDiscount() != 1) {
                    disDisTag.setText(StringUtil.getSingleDouble2(10 * gameInfo.getDiscount() + "") + getString(R.string.yyzhe));
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.VISIBLE);
                } else {
                    disTag.setText("H5");
                    disTag.setVisibility(View.VISIBLE);
                    disDisTag.setVisibility(View.GONE);
                }
                break;
        }
        // A null, empty or "0" count hides the badge. Other values must parse as an int; above 999
        // the badge reads "999+" at 7sp, so "1500" becomes "999+".
        if (!StringUtil.isEmpty(gameDetailInfo.getGame_comment_num()) && !"0".equals(gameDetailInfo.getGame_comment_num())) {
            commentNumText.setVisibility(View.VISIBLE);
            int nums = Integer.parseInt(gameDetailInfo.getGame_comment_num());
            if (nums > 999) {
                commentNumText.setText("999+");
                commentNumText.setTextSize(7f);
            } else {
                commentNumText.setText(nums + "");
            }
        } else {
            commentNumText.setVisibility(View.GONE);
        }
        // Same badge rule for the gift count, which is the size of gift_bag_list; the list is
        // expected to be non-null here.
        int giftNums = gameDetailInfo.getGame_info().getGift_bag_list().size();
        if (giftNums > 0) {
            libao_nums_text.setVisibility(View.VISIBLE);
            if (giftNums > 999) {
                libao_nums_text.setText("999+");
                libao_nums_text.setTextSize(7f);
            } else {
                libao_nums_text.setText(gameDetailInfo.getGame_info().getGift_bag_list().size() + "");
            }
        } else {
            libao_nums_text.setVisibility(View.GONE);
        }
        // Starts the comment chain with the topic id and the page-1 pagination; results arrive in
        // getCommentListSuccess.
        mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), pagination);
        ImageLoaderUtils.displayCorners(mContext, gameIcon, gameInfo.getGame_image().getThumb(), R.color.white);
        titleText.setText(gameInfo.getGame_name());
        gameName.setText(gameInfo.getGame_name());
        // Each tag name gets a trailing space. For species other than 3, " · " and the download
        // count with its suffix are appended. Tags "A" and "B" with count "100" give "A B  · 100"
        // plus the yycxz text. Because " · " is always appended for those species, the empty check
        // below can only hide the line for species 3 without tags.
        List<GameDetailInfo.GameInfoBean.GameClassifyNameBean> gameClassifyNameBeans = gameInfo.getGame_classify_name();
        StringBuffer classifyBuffer = new StringBuffer();

        if (gameClassifyNameBeans != null && gameClassifyNameBeans.size() > 0) {
            for (int i = 0; i < gameClassifyNameBeans.size(); i++) {
                String game_classify_name = gameClassifyNameBeans.get(i).getTagname();
                classifyBuffer.append(game_classify_name + " ");
            }
        }
        if (gameInfo.getGame_species_type() != 3) {
            classifyBuffer.append(" · ");
            classifyBuffer.append(!StringUtil.isEmpty(gameInfo.getGame_download_num()) ?
                    (gameInfo.getGame_download_num() + getString(R.string.yycxz)) : "");
        }
        if (StringUtil.isEmpty(classifyBuffer.toString())) {
            gameIntro.setVisibility(View.GONE);
        } else {
            gameIntro.setText(classifyBuffer.toString());
            gameIntro.setVisibility(View.VISIBLE);
        }
        giftBagList = gameDetailInfo.getGame_info().getGift_bag_list();

        // Marks which gift types exist: gift_type 1, 2 and 3 set mianfei, chongzhi and xianshi
        // respectively.
        for (int i = 0; i < giftBagList.size(); i++) {
            if (giftBagList.get(i).getGift_type() == 1) {
                mianfei = true;
            }
            if (giftBagList.get(i).getGift_type() == 2) {
                chongzhi = true;
            }
            if (giftBagList.get(i).getGift_type() == 3) {
                xianshi = true;
            }
        }
        // Each gift-type tab and its underline are visible only when at least one gift of that
        // type exists.
        if (mianfei) {
            game_type_text.setVisibility(View.VISIBLE);
            game_type_view.setVisibility(View.VISIBLE);
        } else {
            game_type_text.setVisibility(View.GONE);
            game_type_view.setVisibility(View.GONE);
        }
        if (chongzhi) {
            game_rank_text.setVisibility(View.VISIBLE);
            game_rank_view.setVisibility(View.VISIBLE);
        } else {
            game_rank_text.setVisibility(View.GONE);
            game_rank_view.setVisibility(View.GONE);
        }
        if (xianshi) {
            game_new_text.setVisibility(View.VISIBLE);
            game_new_view.setVisibility(View.VISIBLE);
        } else {
            game_new_text.setVisibility(View.GONE);
            game_new_view.setVisibility(View.GONE);
        }

        // The list starts filtered to gift_type 1, matching the first type tab. Item clicks read
        // the filtered adapter, so position i opens the i-th gift of the current type in
        // GiftDetailActivity.
        if (giftBagList != null && giftBagList.size() > 0) {
            giftAdapter = new GiftAdapter(mContext);
            giftAdapter.addData(giftBagList, 1);
            giftListContentParent.setAdapter(giftAdapter);
            // Re-run after every adapter change, here and in the type-tab clicks, so the helper
            // works on the rows currently shown.
            StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
            giftListContentParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    GameDetailInfo.GameInfoBean.GiftBagListBean bean = (GameDetailInfo.GameInfoBean.GiftBagListBean) giftAdapter.getItem(i);
                    GiftDetailActivity.startAction(mContext, bean.getPackid(), bean.getPackname(), false);
                }
            });
            vvvvv.setVisibility(View.VISIBLE);
        } else {
            vvvvv.setVisibility(View.GONE);
        }

        List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifuInfoBeans = gameInfo.getKaifu_info();
        // Collections.reverse reorders the kaifu_info list held by gameInfo itself, so anything
        // that reads it later sees the reversed order.
        Collections.reverse(kaifuInfoBeans);
        kaifuAdapter = new KaifuAdapter(mContext, kaifuInfoBeans);
        gameKFListView.setAdapter(kaifuAdapter);
        StringUtil.setListViewHeightBasedOnChildren(gameKFListView);

        playedCount = gameInfo.getPlayed_count();
        questionCount = gameInfo.getQuestion_count();
        answerCount = gameInfo.getAnswer_count();
        // An empty played count shows "0" instead.
        tv_rewshu.setText(!StringUtil.isEmpty(playedCount) ? playedCount : "0");
        tv_tongji.setText("快来加入《" + gameDetailInfo.getGame_info().getGame_name() + "》问答社区");
        String game_desc = gameInfo.getGame_desc();
        // A null game_desc gives no tags; it is split on literal "+" so "a+b+c" becomes
        // three tags.
        String[] gDec = (game_desc == null ? "" : game_desc).split("\\+");
        // With at least two parts, each part becomes a tag coloured by its position. For
        // "a+b+c+d", "a" gets color_ff5, "b" color_ffa, "c" color_00a, and "d" and any later part
        // color_10.
        if (gDec != null && gDec.length > 1) {
            welfareParent.removeAllViews();
            for (int i = 0; i < gDec.length; i++) {
                TextView tagText = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                tagText.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                tagText.setLayoutParams(layoutParams);
                tagText.setSingleLine(true);
                tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                tagText.setText(gDec[i]);
                if (i == 0) {
                    tagText.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                } else if (i == 1) {
                    tagText.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                } else if (i == 2) {
                    tagText.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                } else {
                    tagText.setTextColor(mContext.getResources().getColor(R.color.color_10));
                }
                welfareParent.addView(tagText);
            }
        } else {
            // With no "+", the whole description becomes one tag with the text_yuan_lv background.
            // An empty or null description splits to one empty part and ends here, where the
            // introduction replaces the tag row only if it is non-empty.
            if (!StringUtil.isEmpty(game_desc)) {
                TextView tagText = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);
                tagText.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                tagText.setLayoutParams(layoutParams);
                tagText.setSingleLine(true);
                tagText.setBackgroundResource(R.drawable.text_yuan_lv);
                tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                tagText.setText(game_desc);
                tagText.setBackgroundResource(R.drawable.text_yuan_lv);
                welfareParent.removeAllViews();
                welfareParent.addView(tagText);
            } else {
                if (!StringUtil.isEmpty(gameDetailInfo.getGame_info().getIntroduction())) {
                    introText.setText(gameDetailInfo.getGame_info().getIntroduction());
                    introText.setVisibility(View.VISIBLE);
                    welfareParent.setVisibility(View.GONE);
                }
            }
        }

        List<String> picUrls = gameInfo.getGame_ur_list();
        // The picture strip is filled only when URLs exist. A tap opens PhotosShowActivity at the
        // tapped index and casts the list to ArrayList, so the detail must supply that list type.
        if (picUrls != null && picUrls.size() > 0) {
            PicAdapter picAdapter = new PicAdapter(mContext, picUrls);
            picsListView.setAdapter(133, picAdapter);
            picsListView.setOnItemClickListener(new OnNoDoubleItemClickListener() {
                @Override
                protected void onNoDoubleClick(AdapterView<?> adapterView, View view, int i, long l) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) picUrls, i, gameDetailInfo.getGame_info().getGame_name());
                }
            });
        }

        // Fills the voucher line right after the pictures; the voucher refresh event calls it
        // again.
        Djj_list();

        // An is_reserved value of "1" shows the reserved look; any other value shows the start
        // time. starting_time is read in seconds and multiplied by 1000.
        if ("1".equals(gameDetailInfo.getGame_info().getIs_reserved())) {
            tv_yy.setText(getString(R.string.yyqxtx));
            tv_yy.setTextSize(17);
            tv_yytime.setVisibility(View.GONE);
        } else {
            tv_yy.setText(getString(R.string.yykqsftx));
            tv_yy.setTextSize(14);
            tv_yytime.setVisibility(View.VISIBLE);
            tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000) + getString(R.string.yyshoufa));
        }
        // Captured only while reservedState is still empty, so the value from the first load is
        // kept for the back-handling comparison.
        if (TextUtils.isEmpty(reservedState)) {
            reservedState = gameDetailInfo.getGame_info().getIs_reserved();
        }

        // Feedback requires login; a guest is sent to LoginActivity instead.
        ll_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(mContext)) {
                    // Feedback uses this screen's gameId.
                    FeedbackActivity.startAction(mContext, gameId, gameDetailInfo.getGame_info().getGame_name());
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        // Requests the suggestion grid for this game; the same call backs the tv_huanyihuan
        // reload.
        whatlike();

        // The block reads feature entries 0, 1 and 2 up front. With fewer than three entries, get
        // throws and the catch only logs it, so the feature text, introduction, VIP row and
        // activity list set below stay as the layout left them.
        try {
            String str0 = gameDetailInfo.getGame_info().getGame_feature_list().get(0).getContent();
            String str1 = gameDetailInfo.getGame_info().getGame_feature_list().get(1).getContent();
            String str2 = gameDetailInfo.getGame_info().getGame_feature_list().get(2).getContent();
            // The whole feature section is hidden only when entries 0 and 1 are both empty.
            if (StringUtil.isEmpty(str0) && StringUtil.isEmpty(str1)) {
                tsjsParent.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(str0)) {
                // Double line breaks are collapsed to single ones, and the text starts at 4 lines;
                // the open and close parents switch between 4 and 500.
                str0 = str0.replace("\r\n\r\n", "\r\n");
                featureText.setText(str0);
                featureText.setMaxLines(4);
            } else {
                featureParent.setVisibility(View.GONE);
            }
            // The introduction shown comes from game_introduce; feature entry 1 is used only in
            // the emptiness test above.
            if (!StringUtil.isEmpty(gameInfo.getGame_introduce())) {
                str1 = gameInfo.getGame_introduce().replace("\r\n\r\n", "\r\n");
                gameIntroContentText.setText(str1);
                gameIntroContentText.setMaxLines(4);
            }

            List<GameDetailInfo.GameInfoBean.ActivityListBean> activityDatas = gameDetailInfo.getGame_info().getGame_activity();
            // A non-empty entry 2 adds one extra row to the game_activity list held by the detail,
            // titled with the game name plus yykvipb. ll_viptable opens the same title and content
            // in NewsDetailActivity.
            if (!StringUtil.isEmpty(str2)) {
                String vip_name = "《" + gameDetailInfo.getGame_info().getGame_name() + getString(R.string.yykvipb);
                tv_vip_name.setText(vip_name);
                activityDatas.add(new GameDetailInfo.GameInfoBean.ActivityListBean(vip_name,
                        "0", "", getString(R.string.yyvipb), str2));
                String finalV_name = vip_name;
                ll_viptable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDetailActivity.startAction(mContext, "", finalV_name, str2, false, false);
                    }
                });
            }
            // An empty activity list hides the section title. Otherwise each row opens
            // NewsDetailActivity with that entry's id, title and content.
            if (activityDatas != null && activityDatas.size() > 0) {
                ActivityAdapter activityAdapter = new ActivityAdapter(mContext, activityDatas);
                gameActListView.setAdapter(activityAdapter);
                StringUtil.setListViewHeightBasedOnChildren(gameActListView);
                gameActListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        GameDetailInfo.GameInfoBean.ActivityListBean bean = (GameDetailInfo.GameInfoBean.ActivityListBean) activityAdapter.getItem(i);
                        NewsDetailActivity.startAction(mContext, bean.getNewid(), bean.getTitle(), bean.getContent(), false, false);
                    }
                });
            } else {
                actTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        grpupQq.setText(gameInfo.getGame_group());
        gameServiceQq.setText(gameInfo.getGame_customernum());

        // Species 3 plays in a web view: the button label becomes yybegin, the size is hidden, and
        // a logged-in tap opens H5GameWebActivity with the Android url, the game id and the screen
        // orientation.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 3) {
            downText.setText(getString(R.string.yybegin));
            tv_size.setVisibility(View.GONE);
            downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(),
                                gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            // With no Android url, the label reads yyyugao and no click listener is attached in
            // this pass.
            if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())) {
                downText.setText(getString(R.string.yyyugao));
            } else {
                // The size row is shown unless there is no size object or the Android size is
                // exactly "0M".
                if (gameDetailInfo.getGame_info().getGame_size() != null && !gameDetailInfo.getGame_info().getGame_size().getAndroid_size().equals("0M")) {
                    ll_xiazai.setVisibility(View.VISIBLE);
                    tv_size.setText(gameDetailInfo.getGame_info().getGame_size().getAndroid_size());
                } else {
                    ll_xiazai.setVisibility(View.GONE);
                }
                downBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Progress> allDownloading = DownloadManager.getInstance().getDownloading();
                        String gameid = gameDetailInfo.getGame_info().getGame_id();
                        // at most three new downloads may run at once
                        if (DownloadManager.getInstance().get(gameid) == null && allDownloading.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Every allowed tap sends a "ClickToDownloadTheGame" analytics event
                        // before acting on the task.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", Constants.age + "");
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
                        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                        MobclickAgent.onEventObject(mContext, "ClickToDownloadTheGame", map);
                        // The task is created on the first tap. It is tagged with game_id so
                        // initView can restore it on the next visit, keeps the name and thumb as
                        // extras, is saved to the database, and writes to the game name plus
                        // ".apk".
                        if (task == null) {
                            PostRequest<File> request = OkGo.<File>post(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");
                            task = OkDownload.request(gameDetailInfo.getGame_info().getGame_id(), request)
                                    .extra1(gameDetailInfo.getGame_info().getGame_name())
                                    .extra2(gameDetailInfo.getGame_info().getGame_image().getThumb())
                                    .save()
                                    .fileName(gameDetailInfo.getGame_info().getGame_name() + ".apk")
                                    .register(new DesListener("DesListener"))
                                    .register(new LogDownloadListener());
                        }
                        // NONE, PAUSE and ERROR start the task, and LOADING pauses it. WAITING has
                        // no case, so taps while queued do nothing.
                        switch (task.progress.status) {
                            case Progress.NONE: {
                                task.start();
                                break;
                            }
                            case Progress.PAUSE: {
                                task.start();
                                break;
                            }
                            case Progress.LOADING: {
                                task.pause();
                                break;
                            }
                            case Progress.FINISH: {
                                // A finished download launches the app when ApkUtils.isAvailable
                                // accepts the file, installs the file at filePath when a
                                // same-named file exists under the install path, and otherwise
                                // starts the download again.
                                if (ApkUtils.isAvailable(GameDetailActivity.this, new File(task.progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext,
                                            ApkUtils.getPackageName(mContext, task.progress.filePath),
                                            task.progress.filePath);
                                } else {
                                    String path = Configuration.getInstallGamePath() + task.progress.fileName;
                                    if (FileUtil.fileIsExists(path)) {
                                        File file = new File(task.progress.filePath);
                                        ApkUtils.installApk(GameDetailActivity.this, file);
                                    } else {
                                        task.start();
                                    }
                                }
                                break;
                            }
                            case Progress.ERROR: {
                                task.start();
                                break;
                            }
                        }
                    }
                });
            }
        }

        // The bottom bar becomes visible only after every section has been filled.
        ll_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a picker over xhList. The chosen entry opens GMPayWebActivity with its Xh_username and
     * the game's cp_game_id, cp_channel_id and maiyou_gameid. A null or empty list only shows the
     * yyzwxhlb toast.
     */
    private void showXHUserNameListData() {
        if (xhList != null && xhList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean bean) {
                    Intent intent = new Intent();
                    intent.putExtra("Xh_username", bean.getXh_username());
                    intent.putExtra("cp_game_id", gameDetailInfo.getGame_info().getCp_game_id());
                    intent.putExtra("cp_channel_id", gameDetailInfo.getGame_info().getCp_channel_id());
                    intent.putExtra("maiyou_gameid", gameDetailInfo.getGame_info().getMaiyou_gameid());
                    intent.setClass(GameDetailActivity.this, GMPayWebActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            showShortToast(getString(R.string.yyzwxhlb));
        }
    }

    /**
     * One handler for all the bound clicks, dispatched by view id. Several cases read
     * gameDetailInfo without checking it, while add_comment_img, comment_more and grounp_qq_btn
     * check it first.
     */
    @OnClick({R.id.game_info_parent, R.id.kf_parent, R.id.game_service_btn, R.id.grounp_qq_btn, R.id.add_comment_img,
            R.id.comment_more, R.id.rl_backs, R.id.rl_back, R.id.gold_hint_img, R.id.ll_gm, R.id.game_type_text,
            R.id.game_rank_text, R.id.game_new_text, R.id.ll_activity, R.id.rl_mylibao, R.id.kaifu_info_parent,
            R.id.game_libao_parent, R.id.rl_search, R.id.rl_searchs, R.id.tv_huanyihuan, R.id.feature_open_parent,
            R.id.feature_close_parent, R.id.feature_open_parent2, R.id.feature_close_parent2, R.id.ll_yy})
    public void onViewClicked(View view) {
        Map<String, Object> map;
        switch (view.getId()) {
            case R.id.gold_hint_img:
                // Storing false keeps the hint hidden on later visits, because onStart shows it
                // only while the key still reads true.
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_open_game_detail", false);
                goldHintParent.setVisibility(View.GONE);
                break;
            // Request code 1000 is what onActivityResult checks to reload the comments after a
            // comment is posted.
            case R.id.add_comment_img:
                if (DataUtil.isLogin(mContext)) {
                    if (gameDetailInfo == null) {
                        return;
                    }
                    map = new HashMap<>();
                    map.put("age1", Constants.age + "");
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
                    map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                    map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                    MobclickAgent.onEventObject(mContext, "ClickToReviewTheGame", map);
                    GameCommentActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name(), 1000);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            // For type "1", back posts "GameDetailActivity" when the reserved state captured at
            // first load differs from the detail's current is_reserved, for example "0" against
            // "1". Every path finishes the screen.
            case R.id.rl_backs:
                if (!TextUtils.isEmpty(entryType) && "1".equals(entryType)) {
                    if (!TextUtils.isEmpty(reservedState)) {
                        if (!reservedState.equals(gameDetailInfo.getGame_info().getIs_reserved())) {
                            EventBus.getDefault().post("GameDetailActivity");
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            // Same rule as rl_backs, for the second back button.
            case R.id.rl_back:
                if (!TextUtils.isEmpty(entryType) && "1".equals(entryType)) {
                    if (!TextUtils.isEmpty(reservedState)) {
                        if (!reservedState.equals(gameDetailInfo.getGame_info().getIs_reserved())) {
                            EventBus.getDefault().post("GameDetailActivity");
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.rl_mylibao:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(MyGiftActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_search:
                search();
                break;
            case R.id.rl_searchs:
                search();
                break;
            case R.id.comment_more:
                if (gameDetailInfo == null) {
                    return;
                }
                CommentNewListActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name());
                break;
            // The two feature toggles switch between a 4-line and a 500-line limit and swap which
            // of the open and close parents is visible.
            case R.id.feature_close_parent:
                featureText.setMaxLines(4);
                featureOpenParent.setVisibility(View.VISIBLE);
                featureCloseParent.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent:
                featureText.setMaxLines(500);
                featureOpenParent.setVisibility(View.GONE);
                featureCloseParent.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent2:
                gameIntroContentText.setMaxLines(4);
                featureOpenParent2.setVisibility(View.VISIBLE);
                featureCloseParent2.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent2:
                gameIntroContentText.setMaxLines(500);
                featureOpenParent2.setVisibility(View.GONE);
                featureCloseParent2.setVisibility(View.VISIBLE);
                break;
            // A GONE tv_yytime means the game is reserved, so the tap cancels; otherwise it
            // reserves. Both requests send the detail's maiyou_gameid and an empty string.
            case R.id.ll_yy: //预约
                if (DataUtil.isLogin(mContext)) {
                    if (tv_yytime.getVisibility() == View.GONE) {
                        mPresenter.getcancelReserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(), "");
                    } else {
                        mPresenter.getreserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(), "");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            // Selects the gift tab: it sends an analytics event, moves the indicator, and hides
            // the introduction, server and comment sections. The gift list or the empty view is
            // shown only when an adapter exists, so for a game without gifts neither appears. The
            // current day is stored under the libao first-open key.
            case R.id.game_libao_parent:
                map = new HashMap<>();
                map.put("age1", Constants.age + "");
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
                map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickTheGamePackageTab", map);
                chooseGameInfo.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.VISIBLE);
                chooseKaifu.setVisibility(View.INVISIBLE);
                chooseKf.setVisibility(View.INVISIBLE);
                gameIntroContentParent.setVisibility(View.GONE);
                tv_kfts.setVisibility(View.GONE);
                if (giftListContentParent.getAdapter() != null) {
                    if (giftListContentParent.getAdapter().getCount() > 0) {
                        ll_gift_title.setVisibility(View.VISIBLE);
                        giftListContentParent.setVisibility(View.VISIBLE);
                        tv_libaots.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
                commentListParent.setVisibility(View.GONE);
                gameKFListView.setVisibility(View.GONE);
                noCommentDataView.setVisibility(View.GONE);
                commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
                commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                libao_nums_text.setTextColor(Color.parseColor("#FFFFFF"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_press_bg);
                gameInroText.setTextColor(getResources().getColor(R.color.color_66));
                kaifuText.setTextColor(getResources().getColor(R.color.color_66));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_28));
                kfText.setTextColor(getResources().getColor(R.color.color_66));
                gameInroText.setTextSize(14);
                kaifuText.setTextSize(14);
                kfText.setTextSize(14);
                game_libao_text.setTextSize(17);
                String libaodataStr = TimeUtil.getCurrentDay3();
                SPUtils.setSharedStringData(this, "sp_key_libao_first_open", libaodataStr);
                break;
            case R.id.kaifu_info_parent:
                map = new HashMap<>();
                map.put("age1", Constants.age + "");
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
                map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickOnTheServerOpeningTimeTab", map);
                chooseGameInfo.setVisibility(View.INVISIBLE);
                chooseKaifu.setVisibility(View.VISIBLE);
                chooseKf.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.INVISIBLE);
                gameIntroContentParent.setVisibility(View.GONE);
                giftListContentParent.setVisibility(View.GONE);
                tv_libaots.setVisibility(View.GONE);
                ll_gift_title.setVisibility(View.GONE);
                // showView always sets this adapter, so the count is readable once the detail has
                // loaded; zero rows shows the shared empty view.
                if (gameKFListView.getAdapter().getCount() > 0) {
                    gameKFListView.setVisibility(View.VISIBLE);
                    tv_kfts.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
                commentListParent.setVisibility(View.GONE);
                noCommentDataView.setVisibility(View.GONE);
                commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
                commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
                gameInroText.setTextColor(getResources().getColor(R.color.color_66));
                kaifuText.setTextColor(getResources().getColor(R.color.color_28));
                kfText.setTextColor(getResources().getColor(R.color.color_66));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_66));
                gameInroText.setTextSize(14);
                kaifuText.setTextSize(17);
                kfText.setTextSize(14);
                game_libao_text.setTextSize(14);
                break;
            // Selects the comment tab. The "more" link appears once 10 or more groups are loaded,
            // which matches the page size: 10 groups show it, 9 do not. No groups shows the empty
            // comment view.
            case R.id.kf_parent:
                map = new HashMap<>();
                map.put("age1", Constants.age + "");
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
                map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickTheGameCommentTab", map);
                chooseGameInfo.setVisibility(View.INVISIBLE);
                chooseKf.setVisibility(View.VISIBLE);
                chooseKaifu.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.INVISIBLE);
                gameKFListView.setVisibility(View.GONE);
                tv_kfts.setVisibility(View.GONE);
                ll_gift_title.setVisibility(View.GONE);
                gameIntroContentParent.setVisibility(View.GONE);
                giftListContentParent.setVisibility(View.GONE);
                tv_libaots.setVisibility(View.GONE);
                commentListParent.setVisibility(View.VISIBLE);
                if (commentExpandAdapter == null) {
                    noCommentDataView.setVisibility(View.VISIBLE);
                    commentMore.setVisibility(View.GONE);
                } else {
                    int count = commentExpandAdapter.getGroupCount();
                    if (count > 0) {
                        if (count >= 10) {
                            noCommentDataView.setVisibility(View.GONE);
                            commentMore.setVisibility(View.VISIBLE);
                        } else {
                            noCommentDataView.setVisibility(View.GONE);
                            commentMore.setVisibility(View.GONE);
                        }
                    } else {
                        noCommentDataView.setVisibility(View.VISIBLE);
                        commentMore.setVisibility(View.GONE);
                    }
                }
                noDataView.setVisibility(View.GONE);
                commentNumText.setTextColor(Color.parseColor("#FFFFFF"));
                commentNumText.setBackgroundResource(R.mipmap.comment_press_bg);
                libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
                gameInroText.setTextColor(getResources().getColor(R.color.color_66));
                kaifuText.setTextColor(getResources().getColor(R.color.color_66));
                kfText.setTextColor(getResources().getColor(R.color.color_28));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_66));
                gameInroText.setTextSize(14);
                kaifuText.setTextSize(14);
                kfText.setTextSize(17);
                game_libao_text.setTextSize(14);
                break;
            // Selects the introduction tab: it shows the introduction and hides the gift, server
            // and comment sections, along with both empty views.
            case R.id.game_info_parent:
                map = new HashMap<>();
                map.put("age1", Constants.age + "");
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
                map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickTheGameDetailsTab", map);
                chooseGameInfo.setVisibility(View.VISIBLE);
                chooseKf.setVisibility(View.INVISIBLE);
                chooseKaifu.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.INVISIBLE);
                gameIntroContentParent.setVisibility(View.VISIBLE);
                gameKFListView.setVisibility(View.GONE);
                giftListContentParent.setVisibility(View.GONE);
                tv_libaots.setVisibility(View.GONE);
                tv_kfts.setVisibility(View.GONE);
                ll_gift_title.setVisibility(View.GONE);
                commentListParent.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                noCommentDataView.setVisibility(View.GONE);
                gameInroText.setTextColor(getResources().getColor(R.color.color_28));
                kaifuText.setTextColor(getResources().getColor(R.color.color_66));
                kfText.setTextColor(getResources().getColor(R.color.color_66));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_66));
                gameInroText.setTextSize(17);
                kaifuText.setTextSize(14);
                kfText.setTextSize(14);
                game_libao_text.setTextSize(14);
                commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
                commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
                break;
            // The three type tabs highlight themselves and refill giftAdapter from the full
            // giftBagList, filtered by gift_type 1, 2 or 3. With no gifts they only hide the gift
            // title; giftAdapter is not touched in that case.
            case R.id.game_type_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_28));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_type_text.setTextSize(17);
                game_rank_text.setTextColor(getResources().getColor(R.color.color_66));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_rank_text.setTextSize(14);
                game_new_text.setTextColor(getResources().getColor(R.color.color_66));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_new_text.setTextSize(14);
                if (giftBagList != null && giftBagList.size() > 0) {
                    giftAdapter.clearData();
                    giftAdapter.addData(giftBagList, 1);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                } else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.game_rank_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_66));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_type_text.setTextSize(14);
                game_rank_text.setTextColor(getResources().getColor(R.color.color_28));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_rank_text.setTextSize(17);
                game_new_text.setTextColor(getResources().getColor(R.color.color_66));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_new_text.setTextSize(14);
                if (giftBagList != null && giftBagList.size() > 0) {
                    giftAdapter.clearData();
                    giftAdapter.addData(giftBagList, 2);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                } else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.game_new_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_66));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_type_text.setTextSize(14);
                game_rank_text.setTextColor(getResources().getColor(R.color.color_66));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_rank_text.setTextSize(14);
                game_new_text.setTextColor(getResources().getColor(R.color.color_28));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_new_text.setTextSize(17);
                if (giftBagList != null && giftBagList.size() > 0) {
                    giftAdapter.clearData();
                    giftAdapter.addData(giftBagList, 3);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                } else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.grounp_qq_btn:
                if (gameDetailInfo != null) {
                    // Joins the group only when the package named in the check is installed and
                    // the detail has a non-empty group key; otherwise it shows one of two toasts.
                    if (DeviceUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
                        if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_group_key())) {
                            showShortToast(getString(R.string.yywjljcawt));
                            return;
                        }
                        DeviceUtil.joinQQGroup(mContext, gameDetailInfo.getGame_info().getGame_group_key());
                    } else {
                        showShortToast(getString(R.string.yybjwazqq));
                    }
                }
                break;
            case R.id.game_service_btn:
                if (DataUtil.isLogin(mContext)) {
                    // The heart's selected state decides between collect and cancel; the success
                    // callbacks flip it back.
                    if (!down_img.isSelected()) {
                        mPresenter.getCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
                    } else {
                        mPresenter.getCancelCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_gm:
                if (DataUtil.isLogin(mContext)) {
                    // Asks for up to 100 entries on one page; the answer arrives in
                    // getXHListSuccess, which opens the picker.
                    mPresenter.getSelfXhUserNameList(false, gameDetailInfo.getGame_info().getMaiyou_gameid(), new Pagination(1, 100));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_activity:
                List<GameDetailInfo.GameInfoBean.ActivityListBean> activityBeans0 = gameDetailInfo.getGame_info().getGame_activity();

                // 游戏活动
                map = new HashMap<>();
                map.put("age1", Constants.age + "");
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
                map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickToViewGameActivitys", map);
                // Sends an analytics event and hands the whole detail object to
                // articlesFragment.startAction.
                articlesFragment.startAction(mContext, gameDetailInfo);
                break;
            case R.id.tv_huanyihuan:
                // Fetches the suggestion grid again and replaces its adapter with the new result.
                whatlike();
                break;
            default:
                break;
        }
    }


    @Override
    public void getXHListSuccess(XHUserNameInfo info) {
        // Stores the list before showing it, so the picker always uses the latest response.
        xhList = info.getXh_list();
        showXHUserNameListData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same reserved-state rule as the back buttons, except that when the
        // state changed it posts the event without calling finish here, and the key then goes to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(entryType) && "1".equals(entryType)) {
                if (!TextUtils.isEmpty(reservedState)) {
                    if (!reservedState.equals(gameDetailInfo.getGame_info().getIs_reserved())) {
                        EventBus.getDefault().post("GameDetailActivity");
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
            mVideoView.setMute(false);
            VodControlView.iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
            mVideoView.setMute(false);
            VodControlView.iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The gold hint is shown until it is dismissed; the key defaults to true, so first visits
        // see it.
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_first_open_game_detail", true)) {
            goldHintParent.setVisibility(View.VISIBLE);
        } else {
            goldHintParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed and paused with the screen, and released in onDestroy.
        if (mVideoView != null) {
            mVideoView.resume();
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the notification posted under id 111123 each time the screen comes to the front.
        manager.cancel(111123);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onLoadMore() {
        // Loads the next comment page only while the comment section is visible. For example, page
        // 1 becomes page 2, and getCommentListSuccess appends the rows.
        if (commentListParent.getVisibility() == View.VISIBLE) {
            pagination.page += 1;
            mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), pagination);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the comment screen started with request 1000 returns RESULT_OK, the current page
        // is fetched again; at page 1 getCommentListSuccess clears the list first.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), pagination);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Launches started with isSkipMainActivity true set the mission first-open flag and then
        // open MainActivity as this screen closes.
        boolean isSkipMainActivity = getIntent().getBooleanExtra("isSkipMainActivity", false);
        if (isSkipMainActivity) {
            SPUtils.setSharedBooleanData(this, "sp_key_is_get_mission_first_open", true);
            // 跳转到主页面
            startActivity(MainActivity.class);
        }
        if (task != null) {
            // Detaching by tag lets the download continue in the pool without calling back into
            // this closed screen's views.
            task.unRegister("DesListener");
        }
        if (okDownload != null) {
            okDownload.removeOnAllTaskEndListener(this);
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAllTaskEnd() {

    }

    /**
     * Adapter for the picture strip. It keeps the list it is given rather than a copy, so
     * clearData and removeItem change the detail's URL list too.
     */
    public class PicAdapter extends BaseAdapter {
        private List<String> modelList;

        public PicAdapter(Context context, List<String> list) {
            super(context);
            this.modelList = list;
            notifyDataSetChanged();
        }

        public void addAllData(List<String> dataList) {
            clearData();
            modelList.addAll(dataList);
            notifyDataSetChanged();
        }

        public void addData(List<String> dataList) {
            modelList.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            // Every call inflates a fresh item_cover row and ignores the recycled view, then loads
            // the URL with zhan_bai as the placeholder.
            PicAdapter.Holder holder = new PicAdapter.Holder();
            converView = layoutInflater.inflate(R.layout.item_cover, null);
            holder.bindPicViews(converView);
            String imageUrl = modelList.get(position);
            ImageLoaderUtils.displayNoYFITXY(mContext, holder.imageView, imageUrl, R.mipmap.zhan_bai);
            return converView;
        }

        class Holder {
            private ImageView imageView, iv_bofang;

            void bindPicViews(View view) {
                imageView = view.findViewById(R.id.image_cover);
                iv_bofang = view.findViewById(R.id.iv_bofang);
            }
        }
    }

    /**
     * Adapter for the game activity list. It works on the detail's own list, which showView may
     * have extended with the VIP row.
     */
    public class ActivityAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList;

        public ActivityAdapter(Context context, List<GameDetailInfo.GameInfoBean.ActivityListBean> list) {
            super(context);
            this.modelList = list;
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.ActivityListBean> dataList) {
            clearData();
            modelList.addAll(dataList);
            notifyDataSetChanged();
        }

        public void addData(List<GameDetailInfo.GameInfoBean.ActivityListBean> dataList) {
            modelList.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            // Rows are recycled through the view tag; only the first inflation binds the three
            // text views.
            Holder holder = null;
            if (converView == null) {
                holder = new Holder();
                converView = layoutInflater.inflate(R.layout.item_game_activity, null);
                holder.bindActivityViews(converView);
                converView.setTag(holder);
            } else {
                holder = (Holder) converView.getTag();
            }
            GameDetailInfo.GameInfoBean.ActivityListBean activity = modelList.get(position);
            // An empty hint falls back to the yyhd string.
            if (!StringUtil.isEmpty(activity.getHint())) {
                holder.activity_hint.setText(activity.getHint());
            } else {
                holder.activity_hint.setText(getString(R.string.yyhd));
            }
            holder.activity_name.setText(activity.getTitle());
            // The date is set only for a non-empty dateLine other than "0". It is read as seconds,
            // so "1700000000" becomes 1700000000000 ms for dateFormatYMD.
            if (!StringUtil.isEmpty(activity.getDateLine()) && !"0".equals(activity.getDateLine())) {
                holder.activity_date.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(activity.getDateLine()) * 1000));
            }
            return converView;
        }

        class Holder {
            private TextView activity_hint, activity_name, activity_date;

            void bindActivityViews(View view) {
                activity_hint = view.findViewById(R.id.activity_hint);
                activity_name = view.findViewById(R.id.activity_name);
                activity_date = view.findViewById(R.id.activity_date);
            }
        }
    }

    /**
     * Adapter for server openings. It wraps the detail's reversed kaifu_info list, and allList and
     * isShowAll only come into play through setShowAll.
     */
    public class KaifuAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList;
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> allList;
        private boolean isShowAll = false;

        public KaifuAdapter(Context context, List<GameDetailInfo.GameInfoBean.KaifuInfoBean> list) {
            super(context);
            this.modelList = list;
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> dataList) {
            clearData();
            modelList.addAll(dataList);
            notifyDataSetChanged();
        }

        public void addData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> dataList) {
            modelList.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        /**
         * True as soon as any entry's start time, read in seconds, lies in the future; an empty or
         * null list gives false.
         */
        public boolean isNewKF() {
            if (modelList != null && modelList.size() > 0) {
                int size = modelList.size();
                for (int i = 0; i < size; i++) {
                    if (Long.decode(modelList.get(i).getStarttime()) * 1000 > System.currentTimeMillis()) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        /**
         * When isShowAll is false and allList has more than two entries, modelList becomes a
         * two-item view of it. Five entries show entries 0 and 1, while any other case shows
         * allList in full.
         */
        public void setShowAll(boolean isShowAll) {
            this.isShowAll = isShowAll;
            if (isShowAll || allList == null || allList.size() <= 2) {
                modelList = allList;
            } else {
                modelList = allList.subList(0, 2);
            }
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            Holder holder = null;
            if (converView == null) {
                holder = new Holder();
                converView = layoutInflater.inflate(R.layout.item_game_new_kaifu, null);
                holder.bindKaifuViews(converView);
                converView.setTag(holder);
            } else {
                holder = (Holder) converView.getTag();
            }
            GameDetailInfo.GameInfoBean.KaifuInfoBean kaifu = modelList.get(position);
            holder.kf_name.setText(kaifu.getKaifuname());
            // A start time of "0" hides the hint button. A past start time shows the yyykf label,
            // grey and unclickable, and a future one makes the button clickable with the other
            // background.
            Long timeL = Long.decode(kaifu.getStarttime()) * 1000;
            if (timeL != 0) {
                holder.kf_hint_btn.setVisibility(View.VISIBLE);
                holder.kf_date.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMD, timeL));
                if (timeL <= System.currentTimeMillis()) {
                    holder.kf_hint_btn.setText(getString(R.string.yyykf));
                    holder.kf_hint_btn.setClickable(false);
                    holder.kf_hint_btn.setBackgroundResource(R.drawable.botton_yuan_hui14);
                } else {
                    holder.kf_hint_btn.setClickable(true);
                    holder.kf_hint_btn.setBackgroundResource(R.drawable.botton_yuan_huang14);
                }
            } else {
                holder.kf_hint_btn.setVisibility(View.GONE);
            }
            return converView;
        }

        class Holder {
            private TextView kf_date, kf_name;
            private Button kf_hint_btn;

            void bindKaifuViews(View view) {
                kf_date = view.findViewById(R.id.kf_date);
                kf_name = view.findViewById(R.id.kf_name);
                kf_hint_btn = view.findViewById(R.id.kf_hint_btn);
            }
        }
    }

    /**
     * Adapter for the gift list. modelList is created only in addData, so addData must run before
     * the adapter is attached or counted, which is the order showView uses.
     */
    public class GiftAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.GiftBagListBean> modelList;
        private List<Boolean> isClicks;

        public GiftAdapter(Context context) {
            super(context);
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.GiftBagListBean> dataList) {
            clearData();
            modelList.addAll(dataList);
            notifyDataSetChanged();
        }

        /**
         * Keeps only gifts whose gift_type equals type and calls setFistShow(true) on the first
         * match, which changes that shared bean in the detail list. isClicks gets true for the
         * first three rows and false for the rest, so five matches give [true, true, true, false,
         * false].
         */
        public void addData(List<GameDetailInfo.GameInfoBean.GiftBagListBean> dataList, int type) {
            List<GameDetailInfo.GameInfoBean.GiftBagListBean> list = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                GameDetailInfo.GameInfoBean.GiftBagListBean bean = dataList.get(i);
                if (type == dataList.get(i).getGift_type()) {
                    if (list.size() == 0) {
                        bean.setFistShow(true);
                    }
                    list.add(bean);
                }
            }
            isClicks = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (i > 2) {
                    isClicks.add(false);
                } else {
                    isClicks.add(true);
                }
            }
            modelList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                modelList.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View converView, ViewGroup parent) {
            Holder holder = null;
            if (converView == null) {
                holder = new Holder();
                converView = layoutInflater.inflate(R.layout.item_game_gift, null);
                holder.bindGiftViews(converView);
                converView.setTag(holder);
            } else {
                holder = (Holder) converView.getTag();
            }
            GameDetailInfo.GameInfoBean.GiftBagListBean gift = modelList.get(position);
            holder.game_name.setText(gift.getPackname());
            holder.gift_content.setText(gift.getPackcontent());
            // endtime is read in seconds for dateFormatYMD. An unparsable value is swallowed,
            // which leaves whatever the recycled row last showed.
            try {
                holder.gift_deadline.setText(getString(R.string.yyyxqmh) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(gift.getEndtime()) * 1000));
            } catch (Exception e) {

            }
            // Claiming a gift requires login. The card text returned for the packid is shown in a
            // dialog whose button label is yypaste, and the dialog's callback does nothing.
            holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        DataRequestUtil.getInstance(mContext).receiveGift(gift.getPackid(), new GiftCallBack() {
                            @Override
                            public void getCallBack(String cardInfo) {
                                DialogUtil.showEnsureDialogView(mContext, cardInfo
                                        , outerActivity().getString(R.string.yypaste), new CommonCallBack() {
                                            @Override
                                            public void getCallBack() {

                                            }
                                        });
                            }
                        });
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            return converView;
        }

        class Holder {
            private TextView game_name, gift_content, gift_deadline, receive_bar;

            void bindGiftViews(View view) {
                game_name = view.findViewById(R.id.game_name);
                gift_content = view.findViewById(R.id.gift_content);
                gift_deadline = view.findViewById(R.id.gift_deadline);
                receive_bar = view.findViewById(R.id.receive_bar);
            }
        }

        /**
         * Lets the inner listeners reach the outer screen's resources.
         */
        final GameDetailActivity outerActivity() {
            return GameDetailActivity.this;
        }
    }

    /**
     * Adds up the measured heights of the gift rows: every row when isShowAll is true, otherwise
     * at most 5. With 8 gifts and false, 5 rows are measured. measure(0, 0) passes UNSPECIFIED for
     * both dimensions, so each row takes its natural height.
     */
    public int getHeight(boolean isShowAll) {
        int totalHeight = 0;
        int itemCount = 5;
        if (isShowAll) {
            itemCount = giftAdapter.getCount();
        } else {
            if (giftAdapter.getCount() > 5) {
                itemCount = 5;
            } else {
                itemCount = giftAdapter.getCount();
            }
        }
        for (int i = 0; i < itemCount; i++) {
            View listItem = giftAdapter.getView(i, null, giftListContentParent);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        return totalHeight;
    }

    private void setGiftListHeight(boolean isShowAll) {
        // The divider count is fixed at 5 unless isShowAll, when it is the row count minus one.
        // With 8 gifts shown in full, that is 8 row heights plus 7 dividers.
        int size = 5;
        if (isShowAll) {
            size = giftAdapter.getCount() - 1;
        }
        ViewGroup.LayoutParams params = giftListContentParent.getLayoutParams();
        params.height = getHeight(isShowAll) + (giftListContentParent.getDividerHeight() * size);
        // The cast requires the list's layout params to be MarginLayoutParams; it adds a 30px
        // bottom margin.
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) params;
        params2.setMargins(0, 0, 0, 30);
        giftListContentParent.setLayoutParams(params);
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus delivers String posts here on the main thread because of the method name. Only the
     * one string in the switch is handled: it sends an analytics event and redraws the voucher
     * line from the detail already held.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "刷新代金券列表":
                Map<String, Object> map = new HashMap<>();
                map.put("age1", Constants.age + "");
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", gameDetailInfo.getGame_info().getGame_species_type() + "");
                map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickToGetAReplacementCoupon", map);
                Djj_list();
                break;
        }
    }

    private void Djj_list() {
        // With vouchers, it shows their count and total amount. Without them, species 1 shows a
        // fixed offer text, while every other species shows a different text and disables the
        // voucher row. getVoucherslist must be non-null.
        if (gameDetailInfo.getVoucherslist().size() > 0) {
            tv_jizhang.setText("共" + gameDetailInfo.getVoucher_info().getNum() + "张");
            tv_djj_zongjin.setText("¥" + gameDetailInfo.getVoucher_info().getAmount());
        } else {
            tv_djj_zongjin.setVisibility(View.GONE);
            if (gameDetailInfo.getGame_info().getGame_species_type() == 1) {
                tv_jizhang.setText("领取6元代金券");
            } else {
                tv_jizhang.setText("暂无代金券");
                ll_djj.setEnabled(false);
            }
        }
    }

    /**
     * Launches with NEW_TASK and CLEAR_TOP. No "type" extra is set, so entryType is null and
     * loadData sends the gameId extra.
     */
    public static void startAction(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * The only overload that sets maiyou_gameid and a type, which is what loadData needs for types
     * "11" and "12".
     */
    public static void startAction(Context context, String gameId, String maiyou_gameid, String gameName, String type) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("maiyou_gameid", maiyou_gameid);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Despite its name, the last argument is stored as the "type" extra and so becomes entryType.
     */
    public static void startAction(Context context, String gameId, String gameName, String url) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", url);
        context.startActivity(intent);
    }

    /**
     * The flag set here makes onDestroy open MainActivity as the screen closes.
     */
    public static void startAction(Context context, String gameId, String gameName, boolean isSkipMainActivity) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        context.startActivity(intent);
    }

    private void whatlike() {
        // Loads suggestions for this game's game_id and rebuilds the grid adapter on every answer.
        // Tapping an item opens that game's detail through the Double overload.
        DataRequestUtil.getInstance(mContext).GameLike(gameDetailInfo.getGame_info().getGame_id(), new WhatLikeBack() {
            @Override
            public void getCallBack(WhatLikeBean bean) {
                GridWhatLikeAdapter adapter = new GridWhatLikeAdapter(GameDetailActivity.this, bean.getList());
                gridview.setAdapter(adapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v,
                                            int position, long id) {
                        WhatLikeBean.ListBean listBean = (WhatLikeBean.ListBean) adapter.getItem(position);
                        GameDetailActivity.startAction(mContext, listBean.getGame_id(), listBean.getGame_name(), 1.1);
                    }
                });
            }
        });
    }

    /**
     * Puts only gameId and gameName, without the launch flags the other overloads set. whatlike
     * passes 1.1, which selects this overload.
     */
    public static void startAction(Context context, String gameId, String gameName, Double huany) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }
}
