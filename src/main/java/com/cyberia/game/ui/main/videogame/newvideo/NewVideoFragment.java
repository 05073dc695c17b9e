/*
 * Shows a vertically paged feed of game videos with one shared player and scrolling danmaku
 * comments. initData loads a cached list or fetches page 1, builds the paged RecyclerView, and
 * wires pull-to-refresh and load-more to getUserInfo, which appends pages and advances
 * videoPagination. Each page selection runs startPlay, which moves the single VideoView into the
 * selected item, starts it and rebuilds the danmaku context through shezhi. Once the player
 * reaches PREPARED, loadData fetches that video's comments and addDanmaku turns each one into a
 * danmaku. Player state changes drive the danmaku view, and EventBus string events handle likes
 * and reloads.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.L;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.BaseAFragment;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.fragment.FootprintFragment;
import com.cyberia.game.ui.main.adapter.TikTokAdapter;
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

public class NewVideoFragment extends BaseAFragment<VideoView> {

    /**
     * Page cursor for the video feed. initData creates it at page 1 when the cache is empty and at
     * page 2 otherwise, and it advances by one after each fetch.
     */
    Pagination videoPagination;
    /**
     * Comment page cursor, created at page 1 in initData and shared by loadData and the comment
     * sheet.
     */
    Pagination commentPagination;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is given this list by reference, so new pages appear by appending here and
     * notifying. initData replaces it with the cached list.
     */
    private List<GameInfo.GameListBean> mVideoList = new ArrayList<>();

    /**
     * Index of the item that holds the player. startPlay sets it, and the pager callbacks, the
     * comment sheet and loadData all read it.
     */
    private int mCurPos;
    private TikTokAdapter mTikTokAdapter;
    private StandardVideoController mController;


    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vertical_video, container, false);
    }

    /**
     * Requests a video page with an empty first argument. A response for page 1 replaces the list;
     * any later page is appended.
     */
    private void getUserInfo() {
        DataRequestUtil.getInstance(getActivity()).allGameVideoList("", videoPagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo u) {
                //得到列表数据
                if (videoPagination.page == 1) {
                    mVideoList.clear();
                }
                mVideoList.addAll(u.getGame_list());
                // Publishes the same list object through Constants.Video_like.
                Constants.Video_like = mVideoList;
                //添加到列表
                // The adapter shows mVideoList itself, which already holds the new page.
                if (mTikTokAdapter == null) {
                    // The adapter exists only once the list is non-empty, so with an empty cache
                    // the first response builds the recycler here.
                    initRecyclerView();
                } else {
                    mTikTokAdapter.notifyDataSetChanged();
                }
                // Advances after every response. For example, refresh sets page 1, its response
                // clears and fills the list, and the next load-more asks for page 2.
                videoPagination.page++;
            }
        });
    }

    private void initRecyclerView() {
        // Does nothing on a null or empty list and leaves mTikTokAdapter null, so getUserInfo
        // builds the recycler later.
        if (mVideoList != null && mVideoList.size() > 0) {
            mTikTokAdapter = new TikTokAdapter(getActivity(), mVideoList, false);
            ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mTikTokAdapter);
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                // On first layout, starts the item at mCurPos (0 before any selection) unless a
                // like event has set liked.
                @Override
                public void onInitComplete() {
                    //第一次加载
                    if (!liked) {
                        startPlay(mCurPos);
                    }
                }


                @Override
                public void onPageRelease(boolean isNext, int position) {
                    // Releases the player only when the page leaving is the one holding it, and
                    // never after a like.
                    if (mCurPos == position) {
                        if (!liked) {
                            videoView.release();
                        }
                    }
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    // Reselecting the current page keeps playback running instead of restarting
                    // it.
                    if (mCurPos == position) return;
                    startPlay(position);

                }
            });
            mTikTokAdapter.setOnItemClickLitener(new TikTokAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick() {
                    // Opens the comment sheet for the playing video with its topic id, name and
                    // comment count, the shared comment cursor and its index.
                    CommentBottomSheetDialogFragment communCommentSheetDialog = new CommentBottomSheetDialogFragment();
                    String comment_topic_id=mVideoList.get(mCurPos).getComment_topic_id();
                    String game_name=mVideoList.get(mCurPos).getGame_name();
                    String game_comment_num=mVideoList.get(mCurPos).getGame_comment_num();
                    communCommentSheetDialog.setDjjType(comment_topic_id, game_name, game_comment_num, commentPagination, mCurPos);
                    communCommentSheetDialog.show(getChildFragmentManager(), "");
                }
            });
        }
    }
    private void loadData() {
        // Fetches comments for the playing video and queues each one as a danmaku. The player
        // listener in initData calls this when it reaches PREPARED.
        DataRequestUtil.getInstance(getActivity()).getCommentList(mVideoList.get(mCurPos).getComment_topic_id(), commentPagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo u) {
                //得到列表数据
                for (int i = 0;i<u.getComment_list().size();i++){
                    String content = u.getComment_list().get(i).getContent();
                    // Clips long comments to their first 21 characters. For example, a
                    // 30-character comment shows only characters 0 to 20.
                    if (content.length()>21){
                        content = content.substring(0, 21);
                    }
                    // The loop index becomes the timing multiplier in addDanmaku, which spreads
                    // the comments out in list order.
                    addDanmaku(content, i);

                }
            }
        });
    }

    private void startPlay(int position) {
        // Takes the item holder from the first attached child's tag and moves the one shared
        // VideoView into it.
        TikTokAdapter.VideoHolder holder = (TikTokAdapter.VideoHolder) mRecyclerView.getChildAt(0).getTag();
        // The player is released and detached first because an Android view can have only one
        // parent. Adding it to the new container while it is still attached elsewhere would throw.
        videoView.release();
        VideoUtils.removeViewFormParent(videoView);
        // 获取播放地址
        String playUrl = PreloadManager.getInstance(getActivity()).getPlayUrl(mVideoList.get(position).getVideo_url());
        L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
        videoView.setUrl(playUrl);
        mController.addControlComponent(holder.mTikTokView, true);
        holder.mPlayerContainer.addView(videoView, 0);
        videoView.addOnStateChangeListener(mOnStateChangeListener);
        videoView.start();
        mCurPos = position;
        // Rebuilds the danmaku context and re-prepares the danmaku view for the new video.
        // addDanmaku depends on the mContext set here.
        shezhi();
        // Keeps the danmaku in step with visibility, so a hidden fragment pauses them even though
        // the video has just started.
        if (isVisibles()) {
            if (mMyDanmakuView.isPrepared() && mMyDanmakuView.isPaused()) {
                mMyDanmakuView.resume();
            }
        } else {
            if (mMyDanmakuView.isPrepared()) {
                mMyDanmakuView.pause();
            }
        }
    }


    /**
     * Installs the refresh and load-more listeners. initData calls this only when the cached list
     * is non-null.
     */
    public void ToRefresh() {
//下拉刷新
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to the first page before fetching; the first page replaces the
                // existing list.
                videoPagination.page = 1;
                getUserInfo();
                // finishRefresh runs right after the request is issued, not when its response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // Both page values fetch the next page and report success at once. The catch
                    // reports failure only when getUserInfo throws before it returns.
                    if (videoPagination.page == 2) {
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

    /**
     * A like event sets this. Once it is true, the pager stops starting play on first layout and
     * stops releasing the player on page release.
     */
    boolean liked=false;

    /**
     * Re-checks visibility each time playback reaches PLAYING, so a video that starts while the
     * fragment is hidden is paused again.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PREPARING:
                    // Each new video starts unmuted.
                    videoView.setMute(false);
                    break;
                case VideoView.STATE_PLAYING:
                    // Both branches resume the player when visible and pause it when hidden. The
                    // second branch also turns off mobile-network playback when it pauses a hidden
                    // player.
                    if (VideoViewManager.instance().playOnMobileNetwork()) {
                        if (isVisibles()) {
                            if (videoView != null) {
                                videoView.resume();
                            }
                        } else {
                            if (videoView != null) {
                                videoView.pause();
                            }
                        }
                    } else {
                        if (isVisibles()) {
                            if (videoView != null) {
                                videoView.resume();
                            }
                        } else {
                            if (videoView != null) {
                                videoView.pause();
                                VideoViewManager.instance().setPlayOnMobileNetwork(false);
                            }
                        }
                    }
                    break;
            }
        }
    };


    /**
     * EventBus delivers posted strings here on the main thread. A like tap requires login and
     * otherwise opens LoginActivity; a footprint like reloads page 1.
     */
    public void onEventMainThread(String str) {
        if ("DouYinController".equals(str)) {
            if (DataUtil.isLogin(getActivity())) {
                liked=true;
                // mTikTokAdapter must exist here, so the list must have been non-empty at least
                // once.
                mTikTokAdapter.setlike();
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else if ("zujiLike".equals(str)) {
            videoPagination.page = 1;
            getUserInfo();
        }
    }


    @Override
    protected void initData() {
        // The cached list is read from sp_key_is_video. If it is null, no pagination, refresh
        // listeners or danmaku listener are set up.
        mVideoList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(getActivity(), "sp_key_is_video");
        videoView = new VideoView<>(getActivity());
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        videoView.setLooping(true);
        mController = new StandardVideoController(getActivity());
        Map<String, Object> params = new HashMap<>();
        params.put("age1",String.valueOf(Constants.age));
        params.put("sex", Constants.sex);
        params.put("level", Constants.level);
        params.put("username", Constants.username);
        // Sends the BrowseHomeVideoPage analytics event with the user's age, sex, level and
        // username from Constants.
        MobclickAgent.onEventObject(getActivity(), "BrowseHomeVideoPage", params);
        videoView.setVideoController(mController);
        // Builds the recycler at once when the cache has items.
        initRecyclerView();
        commentPagination = new Pagination(1,200);
        if (mVideoList!=null) {
            if (mVideoList.size() == 0) {
                videoPagination = new Pagination(1,20);
                getUserInfo();

            } else {
                Constants.Video_like = mVideoList;
                // A cached list counts as the first page, so the next fetch asks for page 2.
                // addData scrolls to the top and redraws.
                videoPagination = new Pagination(2,20);
                addData(null);
            }
            ToRefresh();

            // Danmaku are shown by default when no preference is stored.
            if ((boolean) SPUtils.getSharedBooleanData(getActivity(), "sp_key_is_danmaku_view", true)) {
                //开启弹幕view
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.show();
                }
            } else {
//关闭弹幕view
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.hide();
                }
            }
            // A second state listener drives the danmaku view from the player. PREPARED triggers
            // loadData for the new video's comments.
            videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    if (playState == VideoView.STATE_PREPARED) {

                        loadData();
                    }else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    // Maps player states to the danmaku view: IDLE releases it, PREPARING restarts
                    // it if prepared, PLAYING resumes it if paused, PAUSED pauses it, and
                    // COMPLETED clears both queued and on-screen danmaku.
                    switch (playState) {
                        case VideoView.STATE_IDLE:
                            mMyDanmakuView.release();
                            break;
                        case VideoView.STATE_PREPARING:
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.restart();
                            }
                            break;
                        case VideoView.STATE_PLAYING:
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
                            mMyDanmakuView.clear();
                            mMyDanmakuView.clearDanmakusOnScreen();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        try {
            // Registers for the string events handled in onEventMainThread; onDestroy unregisters.
            EventBus.getDefault().register(this);
        }catch(Exception e){
            e.getStackTrace();
        }

    }
/**
 * Its pending callbacks and messages are all removed when a video completes playback.
 */
private Handler mHandler = new Handler();
    /**
     * Builds one right-to-left scrolling danmaku from title, timed by the index instance. It needs
     * mContext from shezhi and returns without adding anything if the factory yields null.
     */
    public void addDanmaku(String title,int instance) {
        BaseDanmaku mMyDanmaku;
        mContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        mMyDanmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        long randomTime = 1500;
                        if (mMyDanmaku == null) {
                return;
            }
            mMyDanmaku.text = title;
            mMyDanmaku.padding = 15;
            mMyDanmaku.priority = 0;
            // The time is the view's current time multiplied by instance, plus 1500. For example,
            // a current time of 2000 and index 3 give 7500, while index 0 always gives 1500.
            mMyDanmaku.setTime(mMyDanmakuView.getCurrentTime() * instance +randomTime);

            mMyDanmaku.textSize =35;
        mMyDanmaku.textColor = Color.WHITE;
        mMyDanmaku.textShadowColor = Color.WHITE;
        mMyDanmaku.borderColor = Color.TRANSPARENT;
        mMyDanmakuView.addDanmaku(mMyDanmaku);

    }
    public void addData(View view){
        // Scrolls back to the first item and redraws. mTikTokAdapter must already exist.
        mRecyclerView.scrollToPosition(0);
        mTikTokAdapter.notifyDataSetChanged();
    }

    /**
     * Danmaku configuration, rebuilt by shezhi on each startPlay.
     */
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    @BindView(R.id.mMyDanmakuView)
    DanmakuView mMyDanmakuView;
    /**
     * Creates a fresh danmaku context with duplicate merging off, 1.2 scroll speed and text scale,
     * at most 8 scrolling lines, and overlap prevention for scrolling and top danmaku. It then
     * prepares the view, and the prepared() callback starts it.
     */
    public void shezhi() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // 设置防弹幕重叠，null为允许重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mContext = DanmakuContext.create();
        mContext
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)//设置弹幕滚动速度系数,只对滚动弹幕有效
                .setScaleTextSize(1.2f)//设置弹幕字体缩放
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        // The parser returns an empty set, so every danmaku comes from addDanmaku.
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        mMyDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                mMyDanmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

                    @Override
                    public void drawingFinished() {

                    }
                });
                // The callback is set before prepare so that prepared() can start drawing.
                mMyDanmakuView.prepare(mParser, mContext);
                mMyDanmakuView.enableDanmakuDrawingCache(true);
    }

    public void oNactionBtn1(){
       Intent intent = new Intent(getActivity(), FootprintFragment.class);
        startActivity(intent);
    }
    //关闭弹幕/开启弹幕
    public void oNactionBtn0(){
        // Toggles danmaku: the stored flag flips only when the view exists. This reads with the
        // same true default as initData, so an unsaved preference is shown initially and the
        // first tap hides it.
        if ((boolean) SPUtils.getSharedBooleanData(getActivity(), "sp_key_is_danmaku_view", true)) {
//关闭弹幕view
            if (mMyDanmakuView != null) {
                mMyDanmakuView.hide();
                SPUtils.setSharedBooleanData(getActivity(), "sp_key_is_danmaku_view", false);
            }
        } else {
            //开启弹幕view
            if (mMyDanmakuView != null) {
                mMyDanmakuView.show();
                SPUtils.setSharedBooleanData(getActivity(), "sp_key_is_danmaku_view", true);
            }
        }
    }
    /**
     * Pauses the shared player if it exists; jixu resumes it.
     */
    public void zanting(){
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void jixu(){
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Unregisters from EventBus, pairing with the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
