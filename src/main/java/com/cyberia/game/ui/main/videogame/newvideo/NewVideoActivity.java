/*
 * Shows a vertically paged list of game videos, opened through startAction with a GameInfo list, a
 * start index and a Pagination passed as intent extras. initData builds one shared VideoView and
 * controller, reads the extras, wires the RecyclerView and jumps to the start index. The pager
 * listener then calls startPlay, which moves the single VideoView into the visible item's
 * container and plays that item's URL. mCurPos tracks the playing index and is read by the release
 * check and by the comment dialog. A repeating Handler task feeds danmaku text once a video is
 * prepared, and it is cancelled on completion and in onDestroy.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.BaseAActivity;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.TikTokAdapter;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;

import java.util.ArrayList;
import java.util.List;

public class NewVideoActivity extends BaseAActivity<VideoView> {
    /**
     * Paging state received from the caller; it is only passed on, unchanged, to the comment
     * dialog.
     */
    Pagination pagination;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.ll_topbg)
    LinearLayout llTopbg;
    @BindView(R.id.mMyDanmakuView)
    MyDanmakuView mMyDanmakuView;
    private TikTokAdapter mTikTokAdapter;
    /**
     * Index in mVideoList of the item that currently holds the VideoView. It is written only at
     * the end of startPlay and compared against pager callbacks to skip a reselect or to decide on
     * a release.
     */
    private int mCurPos;
    private List<GameInfo.GameListBean> mVideoList = new ArrayList<>();
    private GameInfo gameInfo = new GameInfo();
    /**
     * Main-thread handler for the danmaku feed; each removeCallbacksAndMessages(null) on it stops
     * that feed.
     */
    private Handler mHandler = new Handler();
    /**
     * Start index taken from the intent, defaulting to 0; onInitComplete plays this index.
     */
    private int position;
    private StandardVideoController mController;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // One VideoView is reused for every page; startPlay reparents it rather than creating one
        // per item.
        videoView = new VideoView<>(this);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        videoView.setLooping(true);

        mController = new StandardVideoController(this);


        // Replaces the bound danmaku view with a new instance that becomes a controller component,
        // so the show and hide calls below act on this instance.
        mMyDanmakuView = new MyDanmakuView(this);
        mController.addControlComponent(mMyDanmakuView);
        videoView.setVideoController(mController); //设置控制器

        position = getIntent().getIntExtra("position", 0);
        // Precondition: the intent must carry this extra, because getGame_list is called on the
        // result directly.
        gameInfo = (GameInfo) getIntent().getSerializableExtra("gameListBean");
        pagination = (Pagination) getIntent().getSerializableExtra("pagination");
        mVideoList = gameInfo.getGame_list();
        initRecyclerView();
        // Scrolls to the start index before playback begins, so the page shown matches the index
        // onInitComplete plays.
        mRecyclerView.scrollToPosition(position);
        // The preference defaults to true, so danmaku are shown when the key has never been saved.
        if (!SPUtils.getSharedBooleanData(NewVideoActivity.this, "sp_key_is_danmaku_view", true)) {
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
                        // Clears any running feed before starting a new one, so switching videos
                        // never leaves two feeds posting at once.
                        mHandler.removeCallbacksAndMessages(null);
                        simulateDanmu();
                        break;

                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        mHandler.removeCallbacksAndMessages(null);
                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zj_video;
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
        }
    }

    /**
     * Binds mVideoList to a vertical one-page-per-screen layout and routes page events to
     * startPlay and item clicks to the comment dialog.
     */
    private void initRecyclerView() {
        //设置布局管理器
        mTikTokAdapter = new TikTokAdapter(NewVideoActivity.this, mVideoList, true);
        final ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mTikTokAdapter);
        //设置滑动监听
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放当前位置
                startPlay(position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that holds the VideoView releases it; position here is the
                // callback parameter, not the field.
                if (mCurPos == position) videoView.release();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the page that is already playing does nothing, so the video is not
                // restarted.
                if (mCurPos == position) return;
                startPlay(position);
            }
        });

        //列表item中布局点击事件

        mTikTokAdapter.setOnItemClickLitener(new TikTokAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick() {
                CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                // Reads the current item's comment topic, name and count for the dialog; mCurPos
                // is a valid index once startPlay has run.
                String topicId = mVideoList.get(mCurPos).getComment_topic_id();
                String name = mVideoList.get(mCurPos).getGame_name();
                String counts = mVideoList.get(mCurPos).getGame_comment_num();
                fragment.setDjjType(topicId, name, counts, pagination, mCurPos);
                fragment.show(getSupportFragmentManager(), "");
            }
        });
    }

    private void startPlay(int position) {
        // The holder comes from the first attached child, which is the page on screen in this
        // one-page layout; the position argument only picks the URL.
        TikTokAdapter.VideoHolder tikTokHolder = (TikTokAdapter.VideoHolder) mRecyclerView.getChildAt(0).getTag();
        // Stops the previous video and detaches it from its old page before it can be added to the
        // new container.
        videoView.release();
        VideoUtils.removeViewFormParent(videoView);
        // The item's URL is resolved through PreloadManager rather than used as is.
        String playUrl = PreloadManager.getInstance(this).getPlayUrl(mVideoList.get(position).getVideo_url());
        L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
        videoView.setUrl(playUrl);


        // Makes the item's own overlay view a control component, so it follows the player's state.
        mController.addControlComponent(tikTokHolder.mTikTokView, true);
        // Index 0 places the player beneath the container's other children.
        tikTokHolder.mPlayerContainer.addView(videoView, 0);
        videoView.start();
        // Updated only after playback starts, so the pager checks compare against the new page.
        mCurPos = position;
    }

    /**
     * 回到顶部并刷新列表
     */
    public void addData(View view) {
        mRecyclerView.scrollToPosition(0);
        mTikTokAdapter.notifyDataSetChanged();
    }

    /**
     * 模拟弹幕数据
     */
    private void simulateDanmu() {
        // Posts a task that adds one fixed danmaku and re-posts itself every 100 ms, so it keeps
        // running until a removeCallbacksAndMessages call.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mMyDanmakuView.addDanmaku("awsl", false);
                mHandler.postDelayed(this, 100);
            }
        });
    }

    public static void startAction(Context context, GameInfo gameListBean, int position, Pagination pagination) {
        Intent intent = new Intent(context, NewVideoActivity.class);
        // Launch flags let a non-Activity context start this screen and bring an existing instance
        // to the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameListBean", gameListBean);
        intent.putExtra("position", position);
        intent.putExtra("pagination", pagination);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);  //移除弹幕模拟数据
    }
}
