/*
 * Shows game videos as full-screen pages in a vertical pager, with one inflated view per game,
 * scrolling comment overlays, and like, comment and share actions. The game list comes from one of
 * two places: a first server page of 20 items, or the GameInfo passed in the starting intent.
 * getImageData turns that list into mViews, whose indexes match mList, and hands it to
 * DouYinAdapter. The fields mCurrentItem, likeButton, ll_dianzan and tv_dianzanshu are shared
 * state: after each page change or list rebuild, bindCurrentPage points them at the current page,
 * and the like handlers and bus events then act on those widgets. Each page change releases the
 * overlay and prepares it again; once prepared, it loads up to 500 comments for that game, and
 * reaching the last page appends the next server page and rebuilds all views.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.like.Like;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Pages are held as a list of fully built views, and every change to the game list rebuilds that
 * whole list, so view indexes and list indexes stay aligned.
 */
public class VerticalVideoActivity extends BasefActivity {

    /**
     * The pager that shows mViews. getImageData gives it its adapter and the page listener that
     * drives every page change.
     */
    @BindView(R.id.verticalviewpager)

    VerticalViewPager mVerticalViewpager;

    /**
     * Like area of the current page. The build loops reassign it for every inflated page, so it
     * refers to the current page only after bindCurrentPage runs.
     */
    private RelativeLayout ll_dianzan;
    /**
     * Index of the shown page, used for both mList and mViews. It starts at the intent position or
     * at 0, and onPageSelected updates it before anything is rebound.
     */
    private int mCurrentItem;
    private LinearLayout rl_down;
    private TextView intro_text;
    private RelativeLayout rl_gamexq;
    private TextView game_intro;
    private LinearLayout welfare_parent;
    private TextView tv_xiazainum;
    private TextView dis_tag;
    private LinearLayout ll_fenxaing;
    private LinearLayout ll_pinglun;
    private TextView tv_fenxaingnum;
    private TextView tv_pinlun;
    /**
     * Like count label written by the like click handler and by the DouYinController event. It
     * must point at the current page, which bindCurrentPage ensures.
     */
    private TextView tv_dianzanshu;
    GameInfo gameInfo;
    private TextView tv_ssc;
    private TextView tv_djj;
    private TextView game_name;
    /**
     * Starting page from the intent extra, or -1 when the extra is absent. On the store path it
     * keeps its default of 0, so that path opens on the first page.
     */
    private int position;
    private TextView label_text;
    /**
     * Game entries in page order. They are replaced by the first server page or by the intent
     * list, then grown by getDouyinListData.
     */
    private List<GameInfo.GameListBean> mList = new ArrayList<>();
    private DouYinAdapter mDouYinAdapter;
    /**
     * Index recorded by startPlay once the pager has laid out its first page.
     */
    private int mPlayingPosition;
    /**
     * One inflated page per mList entry, in the same order. The list is cleared and rebuilt in
     * full whenever more games arrive.
     */
    private List<View> mViews = new ArrayList<>();
    ShineButton likeButton;
    ImageView gameIcon;
    ImageView coverImage;
    /**
     * Latest comment response from loadData; each load replaces it.
     */
    CommentInfo commentInfo = new CommentInfo();
    /**
     * True only between the overlay's prepared callback and the next page selection. loadData
     * stops adding entries while it is false.
     */
    boolean danmakuReady;
    DanmakuContext danmakuContext;
    @BindView(R.id.dv)
    DanmakuView mDanmakuView;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Server page tracker for the video list. init creates it at page 1, getDouyinListData
     * advances it before each fetch, and it is also handed to the comment sheet.
     */
    Pagination pagination;
    /**
     * Items per server page, 20 or 50, chosen in init. refreshCurrentCounts uses it to turn an
     * item index into a page number and an offset.
     */
    private int pageSize;
    private Like like;
    @BindView(R.id.back_img)
    LinearLayout back_img;
    /**
     * 向弹幕View中添加一条弹幕
     *
     * @param content 弹幕的具体内容
     */
    private void addDanmaku(String content) {
        // The call ends without adding anything when the factory returns null or the view has been
        // released.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        // Text longer than 21 characters is cut to its first 21, so a 30-character comment shows
        // only characters 0 to 20.
        if (content.length() > 21) {
            content = content.substring(0, 21);
        }
        danmaku.text = content;
        danmaku.padding = 15;
        danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
        // Scheduled half a second after the overlay's current time on its own clock, so the entry
        // appears shortly after it is added.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 500);
        danmaku.textSize = 35;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.TRANSPARENT;
        mDanmakuView.addDanmaku(danmaku);

    }
    /**
     * Sends a like for the given game id, then refreshes the counts from the server through refreshCurrentCounts.
     */
    private void dianzan(String gameid){
        // The count refresh starts only after the like request reports back through the callback.
        DataRequestUtil.getInstance(mContext).likeVideo(gameid,new CommonCallBack() {

            @Override
            public void getCallBack() {
                refreshCurrentCounts();
            }
        });

    }

    /**
     * getImageData must run before bindCurrentPage, because bindCurrentPage reads mViews at mCurrentItem and mViews
     * is empty until the views are inflated.
     */
    private void init() {
        // Store builds use pages of 20, which matches the 20-item first page that initView fetches
        // for them; other builds use 50.
        pageSize = DataUtil.android_store_code(mContext) ? 20 : 50;
        // A fresh tracker at page 1. getDouyinListData increments it before each further fetch, so
        // the first extra fetch asks for page 2.
        pagination = new Pagination(1, pageSize);
        getImageData();
        bindCurrentPage();
        // Runs after bindCurrentPage because its prepared callback loads comments for the entry of
        // mList at mCurrentItem.
        initDanmaku();
        if (mList != null) {
            mList.size();
        }

        // The overlay's visibility is stored under this key and defaults to shown. The button
        // background follows it: danmux while shown, danmuy while hidden.
        boolean isShow = SPUtils.getSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);

        if (isShow) {
            if (mDanmakuView != null) {
                mDanmakuView.show();
                btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
            }

        } else {
            if (mDanmakuView != null) {
                mDanmakuView.hide();
                btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));

            }
        }
        // Toggles based on whether the overlay is currently shown, then stores the new state so
        // the choice carries over to later visits and page changes.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDanmakuView != null && mDanmakuView.isShown()) {
                    mDanmakuView.hide();
                    btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", false);
                } else if (mDanmakuView != null && !mDanmakuView.isShown()) {
                    mDanmakuView.show();
                    btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
                }
            }
        });
    }

    /**
     * 返回一个不含任何弹幕数据的解析器
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {

        // The parser yields an empty collection, so the overlay starts with no entries. Entries
        // arrive only later, through addDanmaku or loadData.
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };

    }

    /**
     * 初始化弹幕控件
     */
    private void initDanmaku() {
        // A new context on each call, because onPageSelected releases the view and calls this
        // again for every newly selected page.
        danmakuContext = DanmakuContext.create();
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        // 滚动弹幕最大显示8行
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8);
        // Maps entry types to the overlap setting passed to preventOverlapping below.
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(5, true);

        // Duplicate merging is off, so identical comments each appear separately. Text scale is
        // raised to 1.2 alongside the 1.2 scroll speed factor.
        danmakuContext.setDuplicateMergingEnabled(false)        // 设置是否启用合并重复弹幕
                .setScrollSpeedFactor(1.2f).                  // 设置弹幕滚动速度系数,只对滚动弹幕有效
                setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)                 // 设置最大显示行数
                .preventOverlapping(overlappingEnablePair);    // 设置防弹幕重叠，null为允许重叠
        if (mDanmakuView != null) {
            // 设置解析器
            BaseDanmakuParser parser = getDefaultDanmakuParser();
            // Only prepared does any work. The other callbacks are required by the interface and
            // left empty.
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }
                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }
                @Override
                public void prepared() {
                    // Starts drawing and marks the overlay ready, and only then fetches comments,
                    // so loadData's ready check passes for this page. It reads mList at
                    // mCurrentItem, which must be a valid index when preparation finishes.
                    mDanmakuView.start();
                    danmakuReady = true;
                    loadData(mList.get(mCurrentItem).getComment_topic_id());
                }
            });

            // Preparation reports completion through the prepared callback above. After that,
            // comments can be added for the current page.
            mDanmakuView.prepare(parser, danmakuContext);

            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }


    /**
     * Fetches the first 500 comments of a topic in a single request and schedules each one as a
     * scrolling overlay entry, in response order.
     */
    private void loadData(String topid) {
        Pagination pagination=new Pagination(1,500);
        DataRequestUtil.getInstance(this).getCommentList(topid, pagination, new CommentListCallBack() {

            @Override
            public void getCallBack(CommentInfo commentInfo) {
                // Empties the previous response's comment list before the field is replaced by the
                // new response.
                if (VerticalVideoActivity.this.commentInfo.getComment_list() != null && VerticalVideoActivity.this.commentInfo.getComment_list().size() > 0) {
                    VerticalVideoActivity.this.commentInfo.getComment_list().clear();
                }

                VerticalVideoActivity.this.commentInfo = commentInfo;
                for (int i = 0; i < VerticalVideoActivity.this.commentInfo.getComment_list().size(); i++) {
                    // The loop stops as soon as the overlay is not ready. onPageSelected clears
                    // this flag before releasing the view.
                    if (!danmakuReady) {
                        break;
                    }
                    BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

                    String content=VerticalVideoActivity.this.commentInfo.getComment_list().get(i).getContent();

                    // A null factory result or a released view also ends the loop, and the
                    // remaining comments are dropped.
                    if (danmaku == null || mDanmakuView == null) {
                        break;
                    }
                    // The same 21-character cut as in addDanmaku.
                    if (content.length() > 21) {
                        content = content.substring(0, 21);
                    }
                    danmaku.text = content;
                    danmaku.padding = 15;
                    danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
                    // Entries are spaced 1.5 seconds apart on the overlay's clock: comment 0 at
                    // the current time, comment 1 at plus 1500 ms, and comment 4 at plus 6000 ms.
                    danmaku.setTime(mDanmakuView.getCurrentTime() + i * 1500);
                    danmaku.textSize = 35;
                    danmaku.textColor = Color.WHITE;
                    danmaku.textShadowColor = Color.WHITE;
                    danmaku.borderColor = Color.TRANSPARENT;
                    mDanmakuView.addDanmaku(danmaku);
                    Log.e("dasdsad", "run : " + i + "  当前线程：" + Thread.currentThread().getName());
                }


            }
        });
    }


    /**
     * Fetches the page of the video list that holds the current item and copies the comment, share
     * and like counts for that item into the current page's labels. Any exception, such as a
     * missing index or a missing view, leaves the labels unchanged.
     */
    private void refreshCurrentCounts() {
        // Captured before the request, so the page and offset below come from the item that was
        // current when the refresh began.
        final int index = mCurrentItem;
        // The page number and offset come from the item index. With pageSize 20, index 45 asks for
        // page 45 / 20 + 1 = 3 and reads entry 45 % 20 = 5 of it.
        DataRequestUtil.getInstance(mContext).allGameVideoList("1", new Pagination(index / pageSize + 1, pageSize), new GameListCallBack() {

            @Override
            public void getCallBack(GameInfo gameInfo) {

                try {
                    // The labels are looked up on the page at mCurrentItem at the time the
                    // response arrives.
                    View view = mViews.get(mCurrentItem);
                    TextView pinlun = (TextView) view.findViewById(R.id.tv_pinlun);
                    TextView tv_fenxaingnum = (TextView) view.findViewById(R.id.tv_fenxaingnum);
                    TextView tv_dianzanshu = (TextView) view.findViewById(R.id.tv_dianzanshu);
                    String s = gameInfo.getGame_list().get(index % pageSize).getGame_comment_num();
                    String videoShareNum = gameInfo.getGame_list().get(index % pageSize).getVideoShareNum();
                    String videoLikeNum = gameInfo.getGame_list().get(index % pageSize).getVideoLikeNum();
                    // An empty value or "0" shows "0". Values of up to four characters are shown
                    // as given, so "9999" stays "9999". Values of five or more characters, from
                    // "10000" up, go through getSingleDouble3 with "w" appended.
                    if (!StringUtil.isEmpty(s) && !"0".equals(s)) {
                        if (s.length() > 4) {
                            pinlun.setText(StringUtil.getSingleDouble3(s) + "w");
                        } else {
                            pinlun.setText(s);
                        }
                    } else {
                        pinlun.setText("0");
                    }
                    // Share and like counts follow the same display rule as the comment count
                    // above.
                    if (!StringUtil.isEmpty(videoShareNum) && !"0".equals(videoShareNum)) {
                        if (videoShareNum.length() > 4) {
                            tv_fenxaingnum.setText(StringUtil.getSingleDouble3(videoShareNum)+ "w");
                        } else {
                            tv_fenxaingnum.setText(videoShareNum);
                        }
                    } else {
                        tv_fenxaingnum.setText("0");
                    }
                    if (! StringUtil.isEmpty(videoLikeNum) && !"0".equals(videoLikeNum)) {
                        if (videoLikeNum.length() > 4) {
                            tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                        } else {
                            tv_dianzanshu.setText(videoLikeNum);
                        }
                    } else {
                        tv_dianzanshu.setText("0");
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Points the shared like widgets at the page at mCurrentItem and attaches the like click
     * handler. Each rebuild of mViews leaves these fields on the last built page, so this must run
     * after every rebuild and every page change.
     */
    private void  bindCurrentPage(){
        View view =   mViews.get(mCurrentItem);
        likeButton = (ShineButton) view.findViewById(R.id.po_image0);
        ll_dianzan = view.findViewById(R.id.ll_dianzan);
        tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
        coverImage = (ImageView) view.findViewById(R.id.cover_img);
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to LoginActivity instead of sending a like.
                if (DataUtil.isLogin(mContext)) {
                    try {
                        // The request is sent for the current game whatever the button's state.
                        // The toggle and the label update happen only after it reports back.
                        DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(),new CommonCallBack() {

                            @Override
                            public void getCallBack() {
                                // Posts the game id as a String event on the default bus.
                                EventBus.getDefault().post(mList.get(mCurrentItem).getMaiyou_gameid());
                                // The label is derived from the list's stored count and liked
                                // flag, which this handler never changes. For a game stored as
                                // liked with 10 likes, unchecking shows 9 and checking again shows
                                // 10. For one stored as not liked with 10, checking shows 11 and
                                // unchecking shows 10.
                                String videoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();
                                if(mList.get(mCurrentItem).isVideoIsLiked()){
                                    if (likeButton.isChecked()) {
                                        likeButton.setCancel();
                                        likeButton.setChecked(false);
                                        tv_dianzanshu.setText(String.valueOf((Integer.parseInt(videoLikeNum)) -1));
                                    } else {
                                        likeButton.showAnim();
                                        likeButton.setChecked(true);
                                        tv_dianzanshu.setText(videoLikeNum);
                                    }
                                }else{
                                    if (likeButton.isChecked()) {
                                        likeButton.setCancel();
                                        likeButton.setChecked(false);
                                        tv_dianzanshu.setText(videoLikeNum);
                                    } else {

                                        likeButton.showAnim();
                                        likeButton.setChecked(true);
                                        tv_dianzanshu.setText(String.valueOf((Integer.parseInt(videoLikeNum)) + 1));
                                    }
                                }


                            }
                        });
                    } catch (Exception e) {

                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

            }
        });
    }
    /**
     * Passes the GameInfo as a Serializable extra under gameListBean and the start page under
     * position; initView reads both on the non-store path. NEW_TASK lets a non-activity context
     * start the screen, and CLEAR_TOP removes activities above an existing instance in the task.
     */
    public static void startAction(Context context, GameInfo gameind, int  position) {
        Intent starter = new Intent(context, VerticalVideoActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.putExtra("gameListBean",gameind);
        starter.putExtra("position",position);
        context.startActivity(starter);
    }

    /**
     * Records which page was current after the pager's first layout. The container and cover
     * lookups only refresh the local reference and coverImage.
     */
    private void startPlay() {
        View view = mViews.get(mCurrentItem);
        FrameLayout view0 = (FrameLayout) view.findViewById(R.id.container);
        coverImage = (ImageView) view.findViewById(R.id.cover_img);

        mPlayingPosition = mCurrentItem;

    }

    /**
     * Formats a count for display. Zero or less gives "0", values below 10000 give the plain
     * number, and from 10000 up the count is shown in units of ten thousand, rounded half up to
     * one decimal, with "w" appended.
     */
    private String toNumber(int num) {
        if (num <= 0) return "0";
        else if (num < 10000) return num + "";
        else {
            // For 12345 this gives 1.2345, which rounds to 1.2 and shows as "1.2w". For 99999 it
            // gives 9.9999, which rounds to 10.0 and shows as "10.0w".
            double f = num / 10000.0;
            BigDecimal bd  =  new BigDecimal(f);
            // The BigDecimal is built from the double, so rounding works on that double's exact
            // binary value.
            bd = bd.setScale(1, bd.ROUND_HALF_UP);
            return bd.doubleValue() + "w";
        }
    }

    /**
     * Registers for bus events first so the like and comment events reach onEventMainThread. Any
     * exception from registration is ignored.
     */
    @Override
    public void initView() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        // Store builds fetch the first 20 videos, cache them under sp_key_is_video, and build the
        // pages when the response arrives. mCurrentItem and position stay 0, so the first video is
        // shown.
        if(DataUtil.android_store_code(mContext)){
            Pagination pagination = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("1", pagination, new GameListCallBack() {

                @Override
                public void getCallBack(GameInfo gameInfo) {
                    SPUtils.setSharedObjectData(mContext,"sp_key_is_video", gameInfo.getGame_list());
                    mList = gameInfo.getGame_list();
                    init();
                }
            });
        }else{
            // Other builds take the list and start index from the intent set by startAction, and
            // build the pages at once without a server call.
            gameInfo = (GameInfo) getIntent().getSerializableExtra("gameListBean");
            mList = gameInfo.getGame_list();
            position = getIntent().getIntExtra("position", -1);
            mCurrentItem = position;
            init();
        }
        // The back image unregisters from the bus and closes the screen.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().unregister(VerticalVideoActivity.this);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Unregistering happens here on the back key. Leaving by the back image unregisters in its
        // click handler before finish().
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the overlay. Setting the field to null makes every later null check skip
        // overlay work, including the ones in onPause and onResume.
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
    /**
     * Receives String events from the default bus on the main thread.
     * "CommentBottomSheetDialogFragment" refreshes the current counts, and "DouYinController"
     * likes the current video. Any other string, such as the game id the like handler posts,
     * matches neither check.
     */
    public void onEventMainThread(String event) {
        if ("CommentBottomSheetDialogFragment".equals(event)) {
            refreshCurrentCounts();
        }
        if ("DouYinController".equals(event)) {
            if (DataUtil.isLogin(mContext)) {
                ShineButton likeButton = (ShineButton) mViews.get(mCurrentItem).findViewById(R.id.po_image0);
                String videoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();
                // This path only adds a like. It sends one only when the stored flag and the
                // button are both unset, then checks the button and shows the stored count plus
                // one, so 10 becomes 11. An already liked video is left as it is.
                if (!mList.get(mCurrentItem).isVideoIsLiked() && !likeButton.isChecked()) {
                    DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(),new CommonCallBack() {

                        @Override
                        public void getCallBack() {
                            likeButton.showAnim();
                            likeButton.setChecked(true);
                            tv_dianzanshu.setText(String.valueOf((Integer.parseInt(videoLikeNum))+1));
                        }
                    });
                }

            } else {
                // Logged-out users are sent to LoginActivity instead.
                startActivity(new Intent(mContext, LoginActivity.class));
            }

        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // 保证在暂停状态不进行UI更新
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 保证在显示的时候可以继续上次的状态进行UI更新
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }
    /**
     * Loads the next server page. When it has entries, they are appended to mList and every page
     * view is rebuilt.
     */
    public void getDouyinListData() {
        // The tracker advances before the request, so an empty response still moves it on and the
        // next call asks for the page after it.
        pagination.page++;
        DataRequestUtil.getInstance(mContext).allGameVideoList("1", pagination, new GameListCallBack() {

            @Override
            public void getCallBack(GameInfo gameInfo) {
                List<GameInfo.GameListBean> gameList = gameInfo.getGame_list();
                // An empty or missing page changes nothing on screen.
                if (gameList == null || gameList.size() == 0) {


                } else {
                    mList.addAll(gameList);
                    // All views are rebuilt from the merged list rather than appended, so mViews
                    // keeps exactly one view per mList entry, in the same order.
                    mViews.clear();
                    for (GameInfo.GameListBean game : mList) {
                        View view = LayoutInflater.from(VerticalVideoActivity.this).inflate(
                                R.layout.view_video_item, null);
                        coverImage = (ImageView) view.findViewById(R.id.cover_img);
                        gameIcon = (ImageView) view.findViewById(R.id.game_icon);
                        game_name = (TextView) view.findViewById(R.id.game_name);
                        label_text = (TextView) view.findViewById(R.id.label_text);
                        tv_ssc = (TextView) view.findViewById(R.id.tv_ssc);
                        tv_djj = (TextView) view.findViewById(R.id.tv_djj);
                        game_intro = (TextView) view.findViewById(R.id.game_intro);
                        dis_tag = (TextView) view.findViewById(R.id.dis_tag);
                        intro_text = (TextView) view.findViewById(R.id.intro_text);
                        tv_xiazainum = (TextView) view.findViewById(R.id.tv_xiazainum);
                        welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
                        tv_fenxaingnum = (TextView) view.findViewById(R.id.tv_fenxaingnum);
                        tv_pinlun = (TextView) view.findViewById(R.id.tv_pinlun);
                        tv_dianzanshu = (TextView) view.findViewById(R.id.tv_dianzanshu);
                        ll_dianzan = view.findViewById(R.id.ll_dianzan);
                        ll_pinglun = view.findViewById(R.id.ll_pinglun);
                        ll_fenxaing = view.findViewById(R.id.ll_fenxaing);
                        rl_gamexq = view.findViewById(R.id.rl_gamexq);
                        likeButton = (ShineButton) view.findViewById(R.id.po_image0);
                        rl_down = (LinearLayout)view.findViewById(R.id.rl_down);
                        // Store builds hide the download area. Other builds show it, and tapping
                        // it opens this game's detail screen.
                        if(DataUtil.android_store_code(mContext)){
                            rl_down.setVisibility(View.GONE);
                        }else{
                            rl_down.setVisibility(View.VISIBLE);
                            rl_gamexq.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
                                }
                            });
                        }
                        // Each page's like button starts in the game's stored liked state.
                        if (likeButton != null) {
                            likeButton.init(VerticalVideoActivity.this);
                        }
                        if (game.isVideoIsLiked()) {
                            likeButton.setChecked(true);
                        } else {
                            likeButton.setChecked(false);
                        }

                        ImageLoaderUtils.displayCornersx(GameApplication.getInstance(),gameIcon,game.getGame_image().getThumb(),R.color.white);
                        ImageLoaderUtils.displayCornersx(GameApplication.getInstance(),coverImage,game.getVideo_img_url(),R.color.black);
                        game_name.setText(game.getGame_name());
                        tv_dianzanshu.setText(game.getVideoLikeNum());
                        // Opens the comment sheet for this card's game. It passes the shared
                        // pagination tracker and the index that is current at tap time.
                        ll_pinglun.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                                fragment.setDjjType(game.getComment_topic_id(), game.getGame_name(), game.getGame_comment_num(),pagination,mCurrentItem);
                                fragment.show(getSupportFragmentManager(), "");
                            }
                        });
                        // Logged-in users open WebViewActivity with argument 2; others go to
                        // LoginActivity.
                        ll_fenxaing.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                if (DataUtil.isLogin(mContext)) {
                                    WebViewActivity.startAction(mContext, 2);
                                } else {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            }
                        });
                        // Counts here go through toNumber, so "12345" shows "1.2w". A value that
                        // parseInt rejects throws, and the catch leaves that label and the ones
                        // after it as already set.
                        try {
                            String commentNum = game.getGame_comment_num();
                            String videoShareNum = game.getVideoShareNum();
                            String videoLikeNum = game.getVideoLikeNum();
                            if (!StringUtil.isEmpty(commentNum) && !"0".equals(commentNum)) {
                                tv_pinlun.setText(toNumber(Integer.parseInt(commentNum)));
                            } else {
                                tv_pinlun.setText("0");
                            }
                            if (!StringUtil.isEmpty(videoShareNum) && !"0".equals(videoShareNum)) {
                                tv_fenxaingnum.setText(toNumber(Integer.parseInt(videoShareNum)));
                            } else {
                                tv_fenxaingnum.setText("0");
                            }
                            if (!StringUtil.isEmpty(videoLikeNum) && !"0".equals(videoLikeNum)) {
                                tv_dianzanshu.setText(toNumber(Integer.parseInt(videoLikeNum)));
                            } else {
                                tv_dianzanshu.setText("0");
                            }
                        } catch (Exception e) {

                        }

                        if ("direct".equals(game.getUse_type())) {
                            tv_ssc.setVisibility(View.GONE);
                        } else {
                            tv_ssc.setVisibility(View.GONE);
                        }
                        if ("deduct".equals(game.getUse_type())) {
                            tv_djj.setVisibility(View.GONE);
                        } else {
                            tv_djj.setVisibility(View.GONE);
                        }
                        // The intro line is the download count, then the R.string.yycxzd text,
                        // then the classify type. With no download count it is the classify type
                        // alone; with no classify type the label stays as inflated.
                        String game_classify_type = game.getGame_classify_type();
                        if (!StringUtil.isEmpty(game_classify_type)) {
                            game_intro.setText((StringUtil.isEmpty(game.getGame_download_num()) ? "" : game.getGame_download_num() + mContext.getString(R.string.yycxzd)) + game_classify_type);
                        }
                        // Types 2 and 3 show a discount tag unless the discount is exactly 1. The
                        // tag text is the discount times ten passed through getSingleDouble2,
                        // followed by the R.string.yyzhe text. Type 1 hides the tag, and any other
                        // type leaves it as inflated.
                        int typetwo = game.getGame_species_type();
                        switch (typetwo) {

                            case 1:
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                                break;
                            case 2:
                                if (game.getDiscount() == 1f) {
                                    dis_tag.setText("");
                                    dis_tag.setVisibility(View.GONE);
                                } else {
                                    dis_tag.setText(StringUtil.getSingleDouble2("" + game.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                                    dis_tag.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                if (game.getDiscount() == 1f) {
                                    dis_tag.setText("");
                                    dis_tag.setVisibility(View.GONE);
                                } else {
                                    dis_tag.setText(StringUtil.getSingleDouble2("" + game.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                                    dis_tag.setVisibility(View.VISIBLE);
                                }
                                break;
                        }

                        // A non-empty introduction is shown in place of the tag row. Otherwise the
                        // tags are built from game_desc.
                        String introduction = game.getIntroduction();
                        if (!StringUtil.isEmpty(introduction)) {
                            intro_text.setText(introduction);
                            intro_text.setVisibility(View.VISIBLE);
                            welfare_parent.setVisibility(View.GONE);
                        } else {
                            welfare_parent.setVisibility(View.VISIBLE);
                            intro_text.setVisibility(View.GONE);
                            String game_desc = game.getGame_desc();
                            // Splits on a literal "+". For example, "a+b+c" gives three tags
                            // coloured by index: yellow, green, blue, and pink for index 3 and
                            // beyond. Text without "+" gives a single element, which falls to the
                            // single-tag branch below. A null game_desc gives no tags.
                            String[] game_desupplys = (game_desc == null ? "" : game_desc).split("\\+");
                            if (game_desupplys != null && game_desupplys.length > 1) {
                                welfare_parent.removeAllViews();
                                for (int j = 0, size = game_desupplys.length; j < size; j++) {
                                    TextView shap_level_tv = new TextView(mContext);
                                    LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    shap_level_tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                                    tv_params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                                    shap_level_tv.setLayoutParams(tv_params);
                                    shap_level_tv.setSingleLine(true);
                                    shap_level_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                    shap_level_tv.setText(game_desupplys[j]);
                                    if (j == 0) {
                                        shap_level_tv.setBackgroundResource(R.drawable.text_yuan_huang);
                                        shap_level_tv.setTextColor(Color.parseColor("#ffffff"));
                                    } else if (j == 1) {
                                        shap_level_tv.setBackgroundResource(R.drawable.text_yuan_lv);
                                        shap_level_tv.setTextColor(Color.parseColor("#ffffff"));
                                    } else if (j == 2) {
                                        shap_level_tv.setBackgroundResource(R.drawable.text_yuan_lan);
                                        shap_level_tv.setTextColor(Color.parseColor("#ffffff"));
                                    } else {
                                        shap_level_tv.setBackgroundResource(R.drawable.text_yuan_fhong);
                                        shap_level_tv.setTextColor(Color.parseColor("#ffffff"));
                                    }
                                    welfare_parent.addView(shap_level_tv);

                                }
                            } else if (!StringUtil.isEmpty(game_desc)) {
                                // A single tag gets wider padding and a faint background at alpha
                                // 40 out of 255, and it replaces any tags already in the row.
                                TextView shap_level_tv = new TextView(mContext);
                                LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                shap_level_tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                                shap_level_tv.setLayoutParams(tv_params);
                                shap_level_tv.setSingleLine(true);
                                shap_level_tv.setBackgroundResource(R.drawable.text_yuan_lv);
                                shap_level_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                shap_level_tv.setText(game_desc);
                                shap_level_tv.setBackgroundResource(R.drawable.text_yuan_lv);
                                shap_level_tv.getBackground().setAlpha(40);
                                welfare_parent.removeAllViews();
                                welfare_parent.addView(shap_level_tv);
                            }

                        }
                        // Reads the Android size from the game's size object, so that object must
                        // be present for every entry.
                        tv_xiazainum.setText(game.getGama_size().getAndroid_size());
                        mViews.add(view);

                    }
                    // The adapter gets the rebuilt list and is told to redraw. bindCurrentPage
                    // then moves the shared like widgets back from the last built page to the
                    // current one.
                    mDouYinAdapter.setmViews(mViews);
                    mDouYinAdapter.notifyDataSetChanged();
                    bindCurrentPage();


                }
            }
        });
    }
    /**
     * Inflates one page view per game in mList, fills it, then creates the adapter and pager
     * listener. mList must already be set. After this returns, mViews has the same indexes as
     * mList, which bindCurrentPage and startPlay rely on.
     */
    public void getImageData() {
        // Each pass reassigns the shared widget fields to the newly inflated view, so after the
        // loop they point at the last page until bindCurrentPage runs.
        for (GameInfo.GameListBean game : mList) {
                    View view = LayoutInflater.from(VerticalVideoActivity.this).inflate(
                            R.layout.view_video_item, null);
                    coverImage = (ImageView) view.findViewById(R.id.cover_img);
                    gameIcon = (ImageView) view.findViewById(R.id.game_icon);
                    game_name = (TextView) view.findViewById(R.id.game_name);
                    label_text = (TextView) view.findViewById(R.id.label_text);
                    tv_ssc = (TextView) view.findViewById(R.id.tv_ssc);
                    tv_djj = (TextView) view.findViewById(R.id.tv_djj);
                    game_intro = (TextView) view.findViewById(R.id.game_intro);
                    dis_tag = (TextView) view.findViewById(R.id.dis_tag);
                    intro_text = (TextView) view.findViewById(R.id.intro_text);
                    tv_xiazainum = (TextView) view.findViewById(R.id.tv_xiazainum);
                    welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
                    tv_fenxaingnum = (TextView) view.findViewById(R.id.tv_fenxaingnum);
                    tv_pinlun = (TextView) view.findViewById(R.id.tv_pinlun);
                    tv_dianzanshu = (TextView) view.findViewById(R.id.tv_dianzanshu);
                    ll_dianzan = view.findViewById(R.id.ll_dianzan);
                    ll_pinglun = view.findViewById(R.id.ll_pinglun);
                    ll_fenxaing = view.findViewById(R.id.ll_fenxaing);
                    rl_down = (LinearLayout)view.findViewById(R.id.rl_down);
                    rl_gamexq = view.findViewById(R.id.rl_gamexq);
                    likeButton = (ShineButton) view.findViewById(R.id.po_image0);
                    // The like button is set up with this activity, then checked when the game is
                    // already liked.
                    if (likeButton != null) {
                        likeButton.init(VerticalVideoActivity.this);
                    }
                    if (game.isVideoIsLiked()) {
                        likeButton.setChecked(true);
                    } else {
                        likeButton.setChecked(false);
                    }
                    // Same store rule as in getDouyinListData: the download area is hidden, and
                    // otherwise tapping it opens the game's detail screen.
                    if(DataUtil.android_store_code(mContext)){
                        rl_down.setVisibility(View.GONE);
                    }else{
                        rl_down.setVisibility(View.VISIBLE);
                        rl_gamexq.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                GameDetailActivity.startAction(mContext, game.getGame_id(), game.getGame_name());
                            }
                        });
                    }
                    game_name.setText(game.getGame_name());
                    tv_dianzanshu.setText(game.getVideoLikeNum());
                    // The sheet receives this card's topic, name and comment count, the shared
                    // tracker, and the index current at tap time.
                    ll_pinglun.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                            fragment.setDjjType(game.getComment_topic_id(), game.getGame_name(), game.getGame_comment_num(),pagination,mCurrentItem);
                            fragment.show(getSupportFragmentManager(), "");
                        }
                    });
                    ll_fenxaing.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (DataUtil.isLogin(mContext)) {
                                WebViewActivity.startAction(mContext, 2);
                            } else {
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        }
                    });


                    ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), coverImage, game.getVideo_img_url(), R.color.black);
                    ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), gameIcon, game.getGame_image().getThumb(), R.color.white);
                    game_name.setText(game.getGame_name());
                    tv_dianzanshu.setText(game.getVideoLikeNum());
                    // Counts here keep the raw string up to four characters and pass longer ones
                    // to getSingleDouble3 with "w" appended, as refreshCurrentCounts does. An
                    // empty value or "0" shows "0".
                    try {
                        String pingl = game.getGame_comment_num();
                        String videoShareNum = game.getVideoShareNum();
                        String videoLikeNum = game.getVideoLikeNum();
                        if (!StringUtil.isEmpty(pingl) && !"0".equals(pingl)) {
                            if (pingl.length() > 4) {

                                tv_pinlun.setText(StringUtil.getSingleDouble3(pingl)+"w");
                            } else {
                                tv_pinlun.setText(pingl);
                            }
                        } else {
                            tv_pinlun.setText("0");
                        }
                        if (!StringUtil.isEmpty(videoShareNum) && !"0".equals(videoShareNum)) {
                            if (videoShareNum.length() > 4) {
                                tv_fenxaingnum.setText(StringUtil.getSingleDouble3(videoShareNum)+"w");
                            } else {

                                tv_fenxaingnum.setText(videoShareNum);
                            }


                        } else {
                            tv_fenxaingnum.setText("0");
                        }
                        if (!StringUtil.isEmpty(videoLikeNum) && !"0".equals(videoLikeNum)) {
                            if (videoLikeNum.length() > 4) {
                                tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum)+"w");
                            } else {
                                tv_dianzanshu.setText(videoLikeNum);
                            }


                        } else {
                            tv_dianzanshu.setText("0");
                        }

                    } catch (Exception e) {

                    }


                    if ("direct".equals(game.getUse_type())) {
                        tv_ssc.setVisibility(View.GONE);
                    } else {
                        tv_ssc.setVisibility(View.GONE);
                    }
                    if ("deduct".equals(game.getUse_type())) {
                        tv_djj.setVisibility(View.GONE);
                    } else {
                        tv_djj.setVisibility(View.GONE);
                    }
                    String game_classify_type = game.getGame_classify_type();
                    if (!StringUtil.isEmpty(game_classify_type)) {
                        game_intro.setText((StringUtil.isEmpty(game.getGame_download_num()) ? "" : game.getGame_download_num() + mContext.getString(R.string.yycxzd)) + game_classify_type);
                    }
                    // Same discount tag rule as in getDouyinListData.
                    int typetwo = game.getGame_species_type();
                    switch (typetwo) {

                        case 1:
                            dis_tag.setText("");
                            dis_tag.setVisibility(View.GONE);
                            break;
                        case 2:
                            if (game.getDiscount() == 1f) {
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                            } else {
                                dis_tag.setText(StringUtil.getSingleDouble2("" + game.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                                dis_tag.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 3:
                            if (game.getDiscount() == 1f) {
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                            } else {
                                dis_tag.setText(StringUtil.getSingleDouble2("" + game.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                                dis_tag.setVisibility(View.VISIBLE);
                            }
                            break;
                    }

                    String introduction = game.getIntroduction();
                    if (!StringUtil.isEmpty(introduction)) {
                        intro_text.setText(introduction);
                        intro_text.setVisibility(View.VISIBLE);
                        welfare_parent.setVisibility(View.GONE);
                    } else {
                        welfare_parent.setVisibility(View.VISIBLE);
                        intro_text.setVisibility(View.GONE);
                        String game_desc = game.getGame_desc();
                        // Same tag rules as in getDouyinListData: several tags for text containing
                        // "+", one tag for plain text, and none for empty text.
                        String[] game_desupplys = (game_desc == null ? "" : game_desc).split("\\+");
                        if (game_desupplys != null && game_desupplys.length > 1) {
                            welfare_parent.removeAllViews();
                            for (int j = 0, size = game_desupplys.length; j < size; j++) {
                                TextView shap_level_tv = new TextView(mContext);
                                LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                shap_level_tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                                tv_params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                                shap_level_tv.setLayoutParams(tv_params);
                                shap_level_tv.setSingleLine(true);
                                shap_level_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                shap_level_tv.setText(game_desupplys[j]);
                                if (j == 0) {
                                    shap_level_tv.setBackgroundResource(R.drawable.text_yuan_huang);
                                    shap_level_tv.setTextColor(Color.parseColor("#ffffff"));
                                } else if (j == 1) {
                                    shap_level_tv.setBackgroundResource(R.drawable.text_yuan_lv);
                                    shap_level_tv.setTextColor(Color.parseColor("#ffffff"));
                                } else if (j == 2) {
                                    shap_level_tv.setBackgroundResource(R.drawable.text_yuan_lan);
                                    shap_level_tv.setTextColor(Color.parseColor("#ffffff"));
                                } else {
                                    shap_level_tv.setBackgroundResource(R.drawable.text_yuan_fhong);
                                    shap_level_tv.setTextColor(Color.parseColor("#ffffff"));
                                }
                                welfare_parent.addView(shap_level_tv);

                            }
                        } else if (!StringUtil.isEmpty(game_desc)) {
                            TextView shap_level_tv = new TextView(mContext);
                            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            shap_level_tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                            shap_level_tv.setLayoutParams(tv_params);
                            shap_level_tv.setSingleLine(true);
                            shap_level_tv.setBackgroundResource(R.drawable.text_yuan_lv);
                            shap_level_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                            shap_level_tv.setText(game_desc);
                            shap_level_tv.setBackgroundResource(R.drawable.text_yuan_lv);
                            shap_level_tv.getBackground().setAlpha(40);
                            welfare_parent.removeAllViews();
                            welfare_parent.addView(shap_level_tv);
                        }

                    }
                    tv_xiazainum.setText(game.getGama_size().getAndroid_size());
                    mViews.add(view);
        }


        // The adapter starts from mViews; getDouyinListData later hands it the rebuilt list
        // through setmViews.
        mDouYinAdapter = new DouYinAdapter(mViews);

        mVerticalViewpager.setAdapter(mDouYinAdapter);

        // Jumps to the starting page; the jump is skipped when position is -1.
        if(position != -1){
            mVerticalViewpager.setCurrentItem(position);
        }


        mVerticalViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPlayingPosition == mCurrentItem) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // The order matters here. Clearing the flag means a comment response that arrives
                // now adds nothing until the new overlay is prepared. The old overlay is released,
                // and mCurrentItem moves before bindCurrentPage and initDanmaku because both read
                // it.
                danmakuReady = false;
                if (mDanmakuView != null) {
                    mDanmakuView.release();
                }
                mCurrentItem = position;
                bindCurrentPage();
                initDanmaku();
                // Reaching the last loaded page shows a loading toast and fetches the next server
                // page.
                if (mCurrentItem ==mList.size()-1) {
                    showShortToast(  "加载中，请稍后");
                    getDouyinListData();

                }

            }

        });
        // Deferred with post, so startPlay runs only after the pager has handled the adapter and
        // the starting page.
        mVerticalViewpager.post(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vertical_videos;
    }

}
