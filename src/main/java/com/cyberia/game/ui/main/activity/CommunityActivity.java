/*
 * Shows a community feed screen: a banner carousel, a flow of recommended topic tags and a paged
 * list of posts whose video items play on their own. initView builds the list adapter before any
 * post request so the response can fill it, then asks the server for topics and page one of posts.
 * Each post request replaces the single shared VideoView with a fresh one. When scrolling stops,
 * the first fully visible video item is handed to startPlay, which moves that player into the
 * item's container. playingPosition ties these steps together and holds -1 when nothing plays,
 * while the refresh layout drives later pages through the shared pagination object.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.L;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyBenner;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PostListBean;
import com.cyberia.game.bean.RecommendedGroupChatAndTopicBean;
import com.cyberia.game.ui.main.adapter.CommunityListAdapter;
import com.cyberia.game.ui.main.adapter.MyImageAdapter;
import com.cyberia.game.ui.main.http.OnError;
import com.cyberia.game.ui.main.popup.MyViewHolder;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.VideoUtils;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class CommunityActivity extends BasefActivity {


    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_circle)
    TagFlowLayout rv_circle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.view_bottom)
    View view_bottom;

    /**
     * Holds the post data in its public mList. Page one replaces that list and later pages append
     * to it, and the autoplay code reads video entries straight from it by position.
     */
    CommunityListAdapter listAdapter;
    /**
     * Page cursor sent with every post request. It starts at page 1 with 20 per page, each
     * successful response advances it by one, and refresh resets it to 1.
     */
    Pagination pagination;

    BannerViewPager<MyBenner, MyViewHolder> bannerViewPager;
    /**
     * Filled in initView with four identical entries. The same list backs the carousel, and the
     * page click handler looks up the clicked entry's link in it by position.
     */
    List<MyBenner> banners = new ArrayList<>();

    /**
     * The one player shown in the list. It is null until the first post request and is replaced by
     * a new instance on every later request, so the lifecycle methods check it for null.
     */
    protected VideoView videoView;

    protected StandardVideoController videoController;

    protected ErrorView errorView;

    protected LinearLayoutManager layoutManager;

    /**
     * Page data from the last successful response. Load-more uses it to decide whether to fetch
     * another page, and while it is null a load-more starts over from page 1.
     */
    PostListBean.ForuminvitListBean forumInvitList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initView() {

        bannerViewPager = findViewById(R.id.banner_view);
        for (int i = 0; i < 4; i++) {
            MyBenner bannerBean = new MyBenner();
                bannerBean.setImgurl("http://www.pcpop.com/article/6414685.shtml");
                bannerBean.setImg("http://sy0.img.pcpop.com/copy/fawen8/3/3008/3008620/3/3008/3008620.jpg");
            banners.add(bannerBean);
        }
        // Must exist before requestPostList sends it and before the refresh listeners change its
        // page.
        pagination = new Pagination(1, 20);
        toRefresh();
        // Runs before requestPostList because the response handler writes into listAdapter.mList,
        // which needs the adapter to exist.
        setPostList();
        requestGroupChatAndTopic();
        // Besides fetching page one, this builds the shared VideoView and registers the attach and
        // scroll listeners, so a later call from refresh or load-more releases and rebuilds the
        // player; the listeners are added only once.
        requestPostList();
        // Post results arrive later on the main thread, so the carousel is configured here before
        // the response handler calls refreshData on it.
        setupViewPager();
    }


    /**
     * Opens the game list screen from the post button; the click is wired through the binding
     * class.
     */
    @OnClick({R.id.img_submitPost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_submitPost:
               startActivity(GameListActivity.class);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @SuppressLint("SourceLockedOrientationActivity")
    private void releaseVideoView() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            CommunityActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    /**
     * Fetches recommended topics. Success goes to setCircle on the main thread, while the error
     * handler only reads the message and shows nothing.
     */
    private void requestGroupChatAndTopic() {

        RxHttp.postJson("https://appapi.example/recommendGroupAndTheme")
                .asResponse(RecommendedGroupChatAndTopicBean.class).to(RxLife.toMain(this))
                .subscribe(this::setCircle, (OnError) error -> error.getErrorMsg());

    }

    private void requestPostList() {

        // A null player means this is the first call, from initView. Only then are the
        // RecyclerView listeners added below, since adding them on every refresh would stack
        // duplicates.
        boolean firstRequest = videoView == null;
        if (!firstRequest) {
            // The old player is released before the field is overwritten, so its playback and
            // full-screen state end with it.
            releaseVideoView();
        }
        videoView = new VideoView(this);
        videoView.setEnableAudioFocus(true);
        videoView.setLooping(true);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Idle follows a release. The player leaves its item container, and the position
                // it held moves to lastPlayingPosition so that playingPosition reads -1.
                if (playState == VideoView.STATE_IDLE) {

                    VideoUtils.removeViewFormParent(videoView);
                    lastPlayingPosition = playingPosition;
                    playingPosition = -1;

                } else if (playState == VideoView.STATE_PREPARING) {
                    // Every video is muted as it starts preparing.
                    videoView.setMute(true);
                }
            }
        });

        videoController = new StandardVideoController(this);
        errorView = new ErrorView(this);
        videoController.addControlComponent(errorView);
        videoController.setEnableOrientation(false);
        videoView.setVideoController(videoController);
        if (firstRequest) {
        rv_list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row leaves the window, the player is released only if it is the row
                // container's first child and not in full screen. A full-screen video therefore
                // keeps playing while its row is detached.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer != null) {
                    View v = playerContainer.getChildAt(0);
                    if (v != null && v == videoView && !videoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            }
        });
        }

        // Sends the current pagination object as JSON and delivers the result on the main thread,
        // bound to this activity's lifecycle.
        RxHttp.postJson("https://appapi.example/foruminvitList").add("pagination", pagination)
                .asResponse(PostListBean.class)
                .to(RxLife.toMain(CommunityActivity.this))
                .subscribe(result -> {
                    forumInvitList = result.getForuminvitList();

                    // Page one replaces the adapter's list outright and is the only case that
                    // toggles the empty view. Later pages append, so an empty later page leaves
                    // that view as it was.
                    if (pagination.page == 1) {
                        listAdapter.mList = result.getForuminvitList().getList();
                        listAdapter.notifyDataSetChanged();
                        if (listAdapter.mList.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                    } else {
                        listAdapter.mList.addAll(result.getForuminvitList().getList());
                        listAdapter.notifyDataSetChanged();
                    }

                    // The end-of-list footer shows when the server's current page equals its page
                    // count. For example, page 3 of 3 shows it and page 2 of 3 hides it.
                    if (result.getForuminvitList().getPagination().getPageCount()
                            == result.getForuminvitList().getPagination().getCurrentPage()) {
                        view_bottom.setVisibility(View.VISIBLE);
                    } else {
                        view_bottom.setVisibility(View.GONE);

                    }
                    // Advanced only on success, so after a failed request the next one asks for
                    // the same page.
                    pagination.page += 1;

                    // The carousel is refreshed with the same banner list after every page.
                    bannerViewPager.refreshData(banners);

                }, (OnError) error -> error.getErrorMsg());
        if (firstRequest) {
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is checked only once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            private void autoPlayVideo(RecyclerView view) {
                if (view == null) {
                    return;
                }
                int childCount = view.getChildCount();
                L.d("ChildCount:" + childCount);
                boolean hasPlayed = false;
                for (int i = 0; i < childCount; i++) {
                    View child = view.getChildAt(i);
                    if (child == null) {
                        continue;
                    }
                    // Children with a null tag are skipped, and the cast expects any non-null tag
                    // to be a VideoHolder.
                    CommunityListAdapter.VideoHolder holder = (CommunityListAdapter.VideoHolder) child.getTag();
                    Rect rect = new Rect();
                    if(holder!=null){
                        // The visible rect is in the container's own coordinates. For a 300 px
                        // container with 40 px clipped at the top, top is 40, so it is skipped.
                        holder.mPlayerContainer.getLocalVisibleRect(rect);
                        int height = holder.mPlayerContainer.getHeight();


                        // play only a fully visible player
                        if (rect.top == 0 && rect.bottom == height) {

                            // This indexes the data list with the holder's adapter position.
                            if (listAdapter.mList.get(holder.mPosition).getVideo() != null) {

                                startPlay(holder.mPosition);
                                hasPlayed = true;

                                break;
                            }
                        }
                    }
                }
                // If no fully visible video item was found, the player pauses but stays where it
                // is.
                if (!hasPlayed) {
                    videoView.pause();
                }
            }
        });
        }


    }


    /**
     * Shows each topic as #name# in the flow layout. A tap opens the topic post screen with that
     * topic's id as a string and its name.
     */
    private void setCircle(RecommendedGroupChatAndTopicBean bean) {
        List<RecommendedGroupChatAndTopicBean.ThemelistBean> themelist =
                bean.getThemelist();
        LayoutInflater mInflater = LayoutInflater.from(CommunityActivity.this);
        rv_circle.setAdapter(new TagAdapter<RecommendedGroupChatAndTopicBean.ThemelistBean>(themelist) {
            @Override
            public View getView(FlowLayout parent, int position, RecommendedGroupChatAndTopicBean.ThemelistBean item) {
                TextView textView = (TextView) mInflater.inflate(R.layout.item_circle, rv_circle, false);
                textView.setText("#" + item.getThemename() + "#");
                return textView;
            }
        });
        rv_circle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TopicPostActivity.startAction(CommunityActivity.this, String.valueOf(themelist.get(position).getId()), themelist.get(position).getThemename());
                return false;
            }
        });
    }

    private void setPostList() {
        layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        // A zero change duration makes changed rows redraw at once instead of cross-fading.
        rv_list.getItemAnimator().setChangeDuration(0);
        listAdapter = new CommunityListAdapter(new ArrayList<>(), this,getWindowManager().getDefaultDisplay().getWidth());
        // Set before the adapter is attached, because RecyclerView rejects this change once the
        // adapter has observers.
        listAdapter.setHasStableIds(true);
        rv_list.setAdapter(listAdapter);
    }

    /**
     * Carousel pages scroll by themselves every 6 seconds with 700 ms transitions and 8 dp rounded
     * corners. The indicator slider is 4 dp wide normally and 10 dp when checked. create() builds
     * it with no pages, and the post response supplies them through refreshData.
     */
    private void setupViewPager() {
        bannerViewPager.setAutoPlay(true)
                .setRoundCorner(DisplayUtil.dip2px(8))
                .setScrollDuration(700)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ee), getResources().getColor(R.color.orange))
                .setOrientation(0)
                .setInterval(6000)
                .setAdapter(new MyImageAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        AdWebViewActivity.startAction(mContext,banners.get(position).getImgurl() );
                    }
                })
                .create();
    }

    /**
     * 下拉刷新上拉加载更多
     */
    public void toRefresh() {
        srl.setEnableAutoLoadMore(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1. finishRefresh is called right away, so the
                // spinner stops before the response arrives.
                pagination.page = 1;
                requestPostList();
                refreshLayout.finishRefresh();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no response yet, load-more acts as a refresh from page 1.
                if (forumInvitList == null) {
                    pagination.page = 1;
                    requestPostList();
                    refreshLayout.finishLoadMore(true);
                } else {
                    // Any exception while reading the page data, such as a null pagination object,
                    // ends the load-more as failed.
                    try {
                        if (forumInvitList.getPagination().isHasNextPage()) {
                            requestPostList();
                            refreshLayout.finishLoadMore(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    } catch (Exception e) {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Position that was playing when the player last went idle; the idle handler is its only
     * writer.
     */
    protected int lastPlayingPosition;
    /**
     * Adapter position now playing, or -1 when none is.
     */
    protected int playingPosition = -1;

    /**
     * Moves the shared player into the item at position and starts it. Items without a video and
     * the position already playing are ignored, and a different playing position is released
     * first. The URL is set before the item view is looked up, so an off-screen item leaves the
     * player holding the new URL but neither attached nor started.
     */
    protected void startPlay(int position) {
        if (listAdapter.mList.get(position).getVideo() != null) {
            if (playingPosition == position) {
                return;
            }

            if (playingPosition != -1) {

                releaseVideoView();
            }

            String videoUrl = listAdapter.mList.get(position).getVideo().getVideo();
            videoView.setUrl(videoUrl);

            View itemView = layoutManager.findViewByPosition(position);
            if (itemView == null) {
                return;
            }
            CommunityListAdapter.VideoHolder viewHolder = (CommunityListAdapter.VideoHolder) itemView.getTag();

            // The item's own prepare view joins the controller's components for this playback.
            videoController.addControlComponent(viewHolder.mPrepareView, true);

            // Detached first because a view can have only one parent. Index 0 puts it where the
            // detach listener looks for it.
            VideoUtils.removeViewFormParent(videoView);
            viewHolder.mPlayerContainer.addView(videoView, 0);


            // Registered under the list tag; onDestroy removes that tag.
            VideoViewManager.instance().add(videoView, "list");
            videoView.start();


            playingPosition = position;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Released before super.onDestroy so playback ends while the activity still exists.
            videoView.release();
        }
        VideoViewManager.instance().remove("list");
        super.onDestroy();
    }
}
