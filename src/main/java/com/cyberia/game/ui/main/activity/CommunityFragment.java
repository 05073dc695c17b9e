/*
 * Shows a community feed: a flow of recommended topic tags at the top and a paged post list below,
 * where rows that carry a video can autoplay one shared VideoView. initView sets up the refresh
 * layout and the list adapter, then sends the topic request and the first post request. Each page
 * response either replaces or extends adapter.mList, depending on whether pagination.page is 1,
 * and then advances the page. startPlay moves the single VideoView between rows' player containers
 * and releaseVideoView detaches it, while playPosition records which row holds it (-1 for none).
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
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PostListBean;
import com.cyberia.game.bean.RecommendedGroupChatAndTopicBean;
import com.cyberia.game.ui.main.adapter.CommunityListAdapter;
import com.cyberia.game.ui.main.http.OnError;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.VideoUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class CommunityFragment extends BaseFragment {
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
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
     * Adapter position whose player container currently holds videoView, or -1 when no row is
     * playing; startPlay sets it and releaseVideoView and the idle state reset it.
     */
    protected int playPosition = -1; //对应的列表位置

    //播放器相关
    protected VideoView videoView;

    //控制器
    protected StandardVideoController videoController;

    //错误界面
    protected ErrorView errorView;

    /**
     * Kept so startPlay can find a row's item view from its adapter position.
     */
    protected LinearLayoutManager layoutManager;


    CommunityListAdapter adapter;

    /**
     * Paging sent with every post-list request; page is reset to 1 on refresh and incremented
     * after each successful response.
     */
    Pagination pagination;
    /**
     * Last post-list response, read by the load-more listener to check for a next page; stays null
     * until the first response arrives.
     */
    PostListBean.ForuminvitListBean forumInvitList;
    /**
     * Position that was playing when the player last went idle; it is written only by the state
     * listener.
     */
    protected int lastPlayPosition;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_community;
    }

    @Override
    public void initView() {
        ll_title.setVisibility(View.GONE);
        pagination = new Pagination(1, 20);
        // Order matters: srl's listeners and the adapter must exist before requestPostList, whose
        // response writes into adapter.mList and finishes srl's load-more state.
        toRefresh();
        setPostList();
        requestGroupChatAndTopic();
        requestPostList();
    }

    /**
     * Stops the shared player, leaves full screen if needed and forces the activity back to
     * portrait, then marks no row as playing. It runs when another row takes the player and when
     * the playing row scrolls off screen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void releaseVideoView() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playPosition = -1;
    }

    /**
     * Loads the recommended topics and passes them to setCircle; RxLife.toMain delivers the result
     * on the main thread and ties the subscription to this fragment.
     */
    private void requestGroupChatAndTopic() {
        RxHttp.postJson("https://api.example/recommendGroupAndTheme")
                .asResponse(RecommendedGroupChatAndTopicBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    setCircle(bean);
                }, (OnError) errorInfo -> errorInfo.getErrorMsg());
    }

    /**
     * The first call builds the player and controller and adds the attach and scroll listeners to
     * rv_list; later calls only request the list.
     */
    private void requestPostList() {
        // videoView is null only before the first call, and the same flag also gates the scroll
        // listener that is registered after the request is sent.
        boolean firstRequest = videoView == null;
        if (firstRequest) {
            videoView = new VideoView(getActivity());
            videoView.setEnableAudioFocus(true);
            videoView.setLooping(true);
            videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // On idle the player is pulled out of its row and the playing position is
                    // moved to lastPlayPosition; every video that starts preparing is muted.
                    if (playState == VideoView.STATE_IDLE) {
                        VideoUtils.removeViewFormParent(videoView);
                        lastPlayPosition = playPosition;
                        playPosition = -1;
                    } else if (playState == VideoView.STATE_PREPARING) {
                        videoView.setMute(true);
                    }
                }
            });
            videoController = new StandardVideoController(getActivity());
            errorView = new ErrorView(getActivity());
            videoController.addControlComponent(errorView);
            // The controller does not follow device orientation; releaseVideoView resets the
            // activity to portrait itself.
            videoController.setEnableOrientation(false);
            videoView.setVideoController(videoController);
            rv_list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // A row leaving the window releases the player only when its container holds
                    // videoView at index 0, where startPlay inserts it, and the player is not full
                    // screen. A full-screen video therefore keeps playing while its row scrolls
                    // away.
                    FrameLayout frameLayout = view.findViewById(R.id.player_container);
                    if (frameLayout != null) {
                        View v = frameLayout.getChildAt(0);
                        if (v != null && v == videoView && !videoView.isFullScreen()) {
                            releaseVideoView();
                        }
                    }
                }
            });
        }
        RxHttp.postJson("https://api.example/foruminvitList")
                .add("pagination", pagination)
                .asResponse(PostListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    // Saved for the load-more listener's next-page check.
                    forumInvitList = bean.getForuminvitList();
                    // Page 1 replaces the whole list and updates the empty view, and later pages
                    // append. For example, after a refresh a 20-post response replaces the list
                    // and page becomes 2; the next load-more appends page 2's posts.
                    if (pagination.page == 1) {
                        adapter.mList = bean.getForuminvitList().getList();
                        adapter.notifyDataSetChanged();
                        if (adapter.mList.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                    } else {
                        adapter.mList.addAll(bean.getForuminvitList().getList());
                        adapter.notifyDataSetChanged();
                    }
                    // The bottom marker appears once the server reports the current page equal to
                    // the page count, for example page 3 of 3.
                    if (bean.getForuminvitList().getPagination().getPageCount() == bean.getForuminvitList().getPagination().getCurrentPage()) {
                        view_bottom.setVisibility(View.VISIBLE);
                    } else {
                        view_bottom.setVisibility(View.GONE);
                    }
                    // The page advances only on success, so a failed load-more asks for the same
                    // page again.
                    pagination.page++;
                    // Ends the load-more spinner; the refresh spinner is finished separately in
                    // onRefresh.
                    srl.finishLoadMore(true);
                }, (OnError) errorInfo -> {
                    errorInfo.getErrorMsg();
                    srl.finishLoadMore(false);
                });
        if (firstRequest) {
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Autoplay is checked only when scrolling comes to rest, not on every scroll
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        autoPlayVideo(recyclerView);
                    }
                }

                private void autoPlayVideo(RecyclerView recyclerView) {
                    if (recyclerView == null) {
                        return;
                    }
                    boolean isPlay = false;

                    // Walks the attached children from top to bottom and plays the first one whose
                    // player container is fully visible and whose post has a video; if none
                    // qualifies, the player is paused.
                    int count = recyclerView.getChildCount();
                    L.d("ChildCount:" + count);
                    for (int i = 0; i < count; i++) {

                        View view = recyclerView.getChildAt(i);
                        if (view == null) continue;
                        // Rows are matched through the holder stored as the view's tag, and a row
                        // with a null tag is skipped.
                        CommunityListAdapter.VideoHolder viewHolder = (CommunityListAdapter.VideoHolder) (view.getTag());
                        if (viewHolder != null) {


                            Rect rect = new Rect();
                            viewHolder.mPlayerContainer.getLocalVisibleRect(rect);
                            int videoHeight = viewHolder.mPlayerContainer.getHeight();
                            // Fully visible means the container's local visible rect runs from 0
                            // to its whole height. For example, a 300px container with 40px cut
                            // off at the top reports top 40 and is skipped.
                            if (rect.top == 0 && rect.bottom == videoHeight
                                    && adapter.mList.get(viewHolder.mPosition).getVideo() != null) {

                                startPlay(viewHolder.mPosition);
                                isPlay = true;
                                break;

                            }

                        }

                    }
                    if (!isPlay) {
                        // With no fully visible video row, the current video pauses but stays
                        // attached to its row.
                        videoView.pause();
                    }
                }
            });
        }

    }

    /**
     * Fills the topic flow layout with one tag per theme, its name wrapped in # signs (abc shows
     * as #abc#). A tapped tag opens TopicPostActivity with the theme's id as a string and the
     * theme's name.
     */
    private void setCircle(RecommendedGroupChatAndTopicBean bean) {
        List<RecommendedGroupChatAndTopicBean.ThemelistBean> themelist = bean.getThemelist();
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        rv_circle.setAdapter(new TagAdapter<RecommendedGroupChatAndTopicBean.ThemelistBean>(themelist) {
            @Override
            public View getView(FlowLayout parent, int position, RecommendedGroupChatAndTopicBean.ThemelistBean bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_circle, rv_circle, false);
                tv.setText("#" + bean.getThemename() + "#");
                return tv;
            }
        });
        rv_circle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TopicPostActivity.startAction(getActivity(), themelist.get(position).getId() + "", themelist.get(position).getThemename());
                return false;
            }
        });
    }

    /**
     * Builds the list once around an empty list; requestPostList later replaces or extends
     * adapter.mList directly.
     */
    private void setPostList() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);
        // A zero change duration makes change animations instant, so rows don't animate when
        // notifyDataSetChanged runs after each page.
        rv_list.getItemAnimator().setChangeDuration(0);
        // The adapter receives the display width in pixels.
        adapter = new CommunityListAdapter(new ArrayList<>(), getActivity(), getActivity().getWindowManager().getDefaultDisplay().getWidth());
        adapter.setHasStableIds(true);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.img_submitPost)
    public void onViewClicked(View view) {
        // Only the submit button is bound to this handler; it opens StrategyActivity.
        switch (view.getId()) {
            case R.id.img_submitPost:
                startActivity(new Intent(getActivity(), StrategyActivity.class));
                break;
        }
    }

    /**
     * Moves the shared player into the row at position and starts it, and ignores posts without a
     * video. A different playing row is released first, so only one row plays at a time. If the
     * row's view is not laid out, the method returns after setting the URL and leaves playPosition
     * unchanged.
     */
    protected void startPlay(int position) {

        if (adapter.mList.get(position).getVideo() == null) {
            return;
        }

        // Tapping or scrolling to the row already playing only resumes it if it was paused.
        if (playPosition == position) {
            videoView.resume();
            return;
        }


        if (playPosition != -1) {
            releaseVideoView();
        }
        String videoUrl = adapter.mList.get(position).getVideo().getVideo();
        //重新设置数据
        videoView.setUrl(videoUrl);
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null)
            return;
        CommunityListAdapter.VideoHolder viewHolder = (CommunityListAdapter.VideoHolder) itemView.getTag();
        //把列表中预置的PrepareView添加到控制器中
        videoController.addControlComponent(viewHolder.mPrepareView, true);
        // A view can have only one parent, so the player is detached first. Index 0 is also where
        // the detach listener looks for it.
        VideoUtils.removeViewFormParent(videoView);
        viewHolder.mPlayerContainer.addView(videoView, 0);
        /**播放之前将VideoView添加到VideoViewManager*/
        VideoViewManager.instance().add(videoView, "list");
        //开始播放
        videoView.start();
        // Recorded only after start, so either early return above keeps the old value.
        playPosition = position;
    }

    /**
     * Installs the pull-to-refresh and load-more handlers; initView calls it before the first
     * requestPostList, whose result is reported back to srl.
     */
    public void toRefresh() {
        srl.setEnableAutoLoadMore(true);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, and its spinner is finished right away rather than
                // when the response arrives.
                pagination.page = 1;
                requestPostList();
                refreshlayout.finishRefresh();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no earlier response there is no pagination to check, so load-more falls
                // back to requesting page 1.
                if (forumInvitList == null) {
                    pagination.page = 1;
                    requestPostList();
                    return;
                }
                // Any exception while reading the stored pagination ends the load-more as failed,
                // so the spinner does not keep running.
                try {
                    if (forumInvitList.getPagination().isHasNextPage()) {
                        // The spinner stops when the page response arrives.
                        requestPostList();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }
}
