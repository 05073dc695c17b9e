/*
 * Shows a vertically paged feed of game videos with scrolling danmaku built from each video's
 * comments. initData starts from a list cached in shared preferences, or fetches page 1 when that
 * list is empty, and sets up pull-to-refresh and load-more, which both go through getUserInfo and
 * gamePagination. startPlay moves one shared VideoView into the visible page, plays it and
 * rebuilds the danmaku setup through shezhi. When the player reports PREPARED, loadData fetches
 * comments for mCurPos and addDanmaku queues them. A second switch in the same state listener
 * keeps the danmaku view paused, resumed, restarted or cleared in step with playback, and EventBus
 * string events trigger like handling or a reload of the list.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.BaseAActivity;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.main.adapter.TikToksAdapter;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class NewVideoActivitys extends BaseAActivity<VideoView> {
    @BindView(R.id.mMyDanmakuView)
    DanmakuView mMyDanmakuView;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TikToksAdapter mTikTokAdapter;
    /**
     * Starts at 0, so the first onInitComplete plays the first item.
     */
    private int mCurPos;
    private List<GameInfo.GameListBean> mVideoList = new ArrayList<>();
    private Handler mHandler = new Handler();
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    private StandardVideoController mController;
    /**
     * page holds the next page to request; getUserInfo increments it inside each response
     * callback.
     */
    Pagination gamePagination;
    /**
     * Created once as page 1 of size 200 and reused for every comment request, both for danmaku
     * and for the dialog.
     */
    Pagination commentPagination;
    /**
     * Nothing in this class resets it, so after the first like event onInitComplete no longer
     * starts playback and onPageRelease no longer releases the player.
     */
    boolean liking = false;

    @Override
    public void initView() {
        try {
            // Any registration exception is caught here, so initView continues.
            EventBus.getDefault().register(this);//注册BUS
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑BUS
    }

    /**
     * EventBus calls this on the main thread for posted String events; the first event needs a
     * logged-in user, otherwise the login screen opens.
     */
    public void onEventMainThread(String from) {
        if ("DouYinController".equals(from)) {
            if (DataUtil.isLogin(this)) {
                liking=true;
                mTikTokAdapter.setlike();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if ("zujiLike".equals(from)) {
            // Resets to the first page, so getUserInfo replaces the existing items.
            gamePagination.page = 1;
            getUserInfo();
        }
    }

    private void getUserInfo() {
        DataRequestUtil.getInstance(this).allGameVideoList("", gamePagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                // Page 1 replaces the current list; later pages append to it. The merged list is
                // shared through Constants.Video_like.
                if (gamePagination.page == 1) {
                    mVideoList.clear();
                }
                mVideoList.addAll(gameInfo.getGame_list());
                Constants.Video_like = mVideoList;
                // The adapter shows mVideoList itself, which already holds the new page.
                mTikTokAdapter.notifyDataSetChanged();
                // Advanced only inside the callback, so the page used by the next request depends
                // on this response having arrived.
                gamePagination.page++;
            }
        });
    }

    private void initRecyclerView() {
        // With a null cached list no adapter is created, so later calls such as
        // addAllData and addData reach a null adapter.
        if (mVideoList != null) {
            //设置布局管理器
            mTikTokAdapter = new TikToksAdapter(NewVideoActivitys.this, mVideoList, false);
            final ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mTikTokAdapter);
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    //自动播放当前位置
                    if(!liking){
                        // Plays mCurPos, which is 0 on first layout, unless a like event has set
                        // liking.
                        startPlay(mCurPos);
                    }
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    if (mCurPos == position) {
                        if(!liking){
                            videoView.release();
                        }
                    }
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    // Reselecting the playing page is ignored, so the video and its danmaku are
                    // not restarted.
                    if (mCurPos == position) return;
                    startPlay(position);
                }
            });
            //列表item中布局点击事件
            mTikTokAdapter.setOnItemClickLitener(new TikToksAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick() {
                    CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                    String topicId = mVideoList.get(mCurPos).getComment_topic_id();
                    String name = mVideoList.get(mCurPos).getGame_name();
                    String counts = mVideoList.get(mCurPos).getGame_comment_num();
                    fragment.setDjjType(topicId, name, counts, commentPagination, mCurPos);
                    fragment.show(getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * Attached again on every startPlay; it unmutes the player whenever a new video starts
     * preparing.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoView.STATE_PREPARING) {
                videoView.setMute(false);
            }
        }
    };

    private void loadData() {
        // Fetches comments for the playing item with the shared commentPagination.
        DataRequestUtil.getInstance(this).getCommentList(mVideoList.get(mCurPos).getComment_topic_id(), commentPagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                // Each comment becomes one danmaku cut to its first 21 characters, so a
                // 30-character comment keeps only characters 0 to 20; the loop index spreads out
                // the start times.
                for (int i = 0; i < commentInfo.getComment_list().size(); i++) {
                    String text = commentInfo.getComment_list().get(i).getContent();
                    if (text.length() > 21) {
                        text = text.substring(0, 21);
                    }
                    addDanmaku(text, i);
                }
            }
        });
    }

    private void startPlay(int position) {
        // The holder comes from the first attached child, the page on screen; the position
        // argument only selects the URL.
        TikToksAdapter.VideoHolder tikTokHolder = (TikToksAdapter.VideoHolder) mRecyclerView.getChildAt(0).getTag();
        videoView.release();
        // The player must be detached from its old page before addView below can take it.
        VideoUtils.removeViewFormParent(videoView);
        String playUrl = PreloadManager.getInstance(this).getPlayUrl(mVideoList.get(position).getVideo_url());
        L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
        videoView.setUrl(playUrl);
        mController.addControlComponent(tikTokHolder.mTikTokView, true);
        tikTokHolder.mPlayerContainer.addView(videoView, 0);
        videoView.addOnStateChangeListener(mOnStateChangeListener);
        videoView.start();
        mCurPos = position;
        // Runs after every start, so each video gets a fresh DanmakuContext and a newly prepared
        // danmaku view.
        shezhi();
    }

    public void ToRefresh() {
        // Load-more fires automatically when the list nears its end, without a pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so getUserInfo clears the list; finishRefresh runs
                // at once, before the response arrives.
                gamePagination.page = 1;
                getUserInfo();
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Either way getUserInfo requests gamePagination.page and load-more is marked
                // finished at once; the catch reports failure only for exceptions raised while
                // starting the request.
                try {
                    if (gamePagination.page == 2) {
                        getUserInfo();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        getUserInfo();
                        refreshLayout.finishLoadMore(true);
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    public void addDanmaku(String text, int position) {
        // Uses mContext from the latest shezhi, so addDanmaku must not run before startPlay has
        // called shezhi.
        mContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // The factory can return null, in which case this comment is dropped.
        if (danmaku == null) {
            return;
        }
        danmaku.text = text;
        danmaku.padding = 15;
        danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
        // Start time is the view's current time times the index, plus 1500: at current time 2000,
        // index 3 starts at 7500 and index 0 at 1500.
        danmaku.setTime(mMyDanmakuView.getCurrentTime() * position + 1500);
        danmaku.textSize = 35;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.TRANSPARENT;
        mMyDanmakuView.addDanmaku(danmaku);

    }

    /**
     * 回到顶部并刷新列表
     */
    public void addData(View view) {
        mRecyclerView.scrollToPosition(0);
        mTikTokAdapter.notifyDataSetChanged();
    }

    public void shezhi() {
        final HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // Overlap prevention is enabled for both scrolling and fixed-top danmaku.
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // Each call builds a new context that replaces the previous one; addDanmaku reads
        // whichever is current.
        mContext = DanmakuContext.create();
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair); //防止弹幕重叠
        //设置解析器
        mParser = new BaseDanmakuParser() {
            // The parser yields an empty set, so the view starts with no danmaku and all of them
            // come later through addDanmaku.
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };

        //设置控制监听器
        mMyDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            /**
             * 准备完成时调用
             */
            @Override
            public void prepared() {
                // Drawing starts only after the view reports that preparation is done.
                mMyDanmakuView.start();
            }
        });
        mMyDanmakuView.prepare(mParser, mContext);
        //开启绘制缓存
        mMyDanmakuView.enableDanmakuDrawingCache(true);
    }

    @Override
    protected void initData() {
        // The cached list is read back as a raw object and cast; a missing entry becomes an empty
        // list below.
        mVideoList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(this, "sp_key_is_video");
        if (mVideoList == null) {
            mVideoList = new ArrayList<>();
        }
        videoView = new VideoView<>(this);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());

        videoView.setLooping(true);
        mController = new StandardVideoController(this);
        // Sends an analytics event carrying the user attributes held in Constants.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseHomeVideoPage", map);
        videoView.setVideoController(mController); //设置控制器
        // Runs before the emptiness check below, so the adapter exists even when the cached
        // list is empty.
        initRecyclerView();
        commentPagination = new Pagination(1, 200);
        if (mVideoList != null) {
            // An empty cache fetches page 1; a non-empty cache counts as page 1 already loaded, so
            // the next request is page 2.
            if (mVideoList.size() == 0) {
                gamePagination = new Pagination(1, 20);
                //请求获取游戏（分页）列表
                getUserInfo();
            } else {
                Constants.Video_like = mVideoList;
                gamePagination = new Pagination(2, 20);
                // Refreshes the adapter so it shows the cached list and scrolls to the first item.
                addData(null);
            }
            ToRefresh();
            // The preference defaults to true, so danmaku are shown when the key has never been
            // saved.
            if (!SPUtils.getSharedBooleanData(NewVideoActivitys.this, "sp_key_is_danmaku_view", true)) {
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.hide();
                }
            } else {
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.show();
                }
            }
            videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    switch (playState) {
                        case VideoView.STATE_PREPARED:
                            // Comments are fetched once per prepared video and become that video's
                            // danmaku.
                            loadData();
                            break;

                        case VideoView.STATE_PLAYBACK_COMPLETED:
                            mHandler.removeCallbacksAndMessages(null);
                            break;
                    }

                    // This switch keeps the danmaku view in step with the player;
                    // PLAYBACK_COMPLETED is handled in both switches.
                    switch (playState) {
                        case VideoView.STATE_IDLE:
                            // IDLE releases the danmaku view; shezhi on the next startPlay
                            // prepares it again.
                            mMyDanmakuView.release();
                            break;
                        case VideoView.STATE_PREPARING:
                            // Restarts only a view that is already prepared, so a fresh video
                            // replays its danmaku from the start.
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.restart();
                            }
                            break;
                        case VideoView.STATE_PLAYING:
                            // Resumes only a prepared view that was paused, so a view that is
                            // already running is left alone.
                            if (mMyDanmakuView.isPrepared() && mMyDanmakuView.isPaused()) {
                                mMyDanmakuView.resume();
                            }
                            break;
                        case VideoView.STATE_PAUSED:
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.pause();
                            }
                            break;
                        case VideoView.STATE_PLAYBACK_COMPLETED:
                            // On completion both the queued danmaku and those on screen are
                            // removed.
                            mMyDanmakuView.clear();
                            mMyDanmakuView.clearDanmakusOnScreen();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical_video;
    }
}
