/*
 * Shows one forum post with its author, text, topic tag, counts, optional video and photo grid,
 * and the post's comment list. It also lets a logged-in user like, dislike, sort comments and
 * reply. Opening runs startAction, then initView reads the post id, then initData sets up
 * pull-to-refresh and the comment list and fires the details and comment requests. The details
 * response is kept in postDetails and drawn by setData, which also starts the player. The comment
 * response fills commentAdapter. Each action checks DataUtil.isLogin and sends a logged-out user
 * to LoginActivity; the page's tv_comment text serves as the shared draft between the page and the
 * reply sheet.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.BaseAActivity;
import com.cyberia.game.bean.PostDetailsBean;
import com.cyberia.game.bean.PostDetailsCommentBean;
import com.cyberia.game.bean.PostListBean;
import com.cyberia.game.ui.main.adapter.CommunityPhotoAdapter;
import com.cyberia.game.ui.main.adapter.TopicDetailsCommentAdapter;
import com.cyberia.game.ui.main.http.ErrorInfo;
import com.cyberia.game.ui.main.http.OnError;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.MyBottomSheetDialog;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class TopicDetailsActivity extends BaseAActivity<VideoView> {

    /**
     * Holds the video player; setData hides it when the post has no video and shows it otherwise.
     */
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.img_user)
    CircleImageView img_user;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_topicName)
    TextView tv_topicName;
    @BindView(R.id.tv_zanNum)
    TextView tv_zanNum;
    @BindView(R.id.tv_stepOnNum)
    TextView tv_stepOnNum;
    @BindView(R.id.tv_commentNum)
    TextView tv_commentNum;

    @BindView(R.id.img_sort)
    ImageView img_sort;
    @BindView(R.id.img_zan)
    ImageView img_zan;
    @BindView(R.id.img_stepOn)
    ImageView img_stepOn;

    /**
     * Its text is the comment draft. The reply sheet copies every edit into it, the page's submit
     * button reads it, and submitComment and the comment button clear it.
     */
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    /**
     * Shown in place of rv_comment whenever a comment response carries an empty list.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.iv_video)
    ImageView iv_video;

    /**
     * Set in initView from the "id" extra and sent as "id" by both the details request and the
     * comment request.
     */
    String postId = "";
    /**
     * Flips between "asc" and "desc" on each ll_sort tap and goes out as the "sort" parameter of
     * requestComment.
     */
    String sortOrder = "asc";//评论时间排序
    /**
     * Filled from the tapped comment's author on a reply, and reset to "" for a top-level comment
     * and after a submit.
     */
    String replyNickname = "";//回复昵称

    /**
     * Stays null until the first details response arrives. doZan and doStepOn do nothing while
     * it is null.
     */
    PostDetailsBean postDetails;
    /**
     * Created only inside initVideo, so it stays null for posts without a video; onBackPressed
     * checks it before asking whether it is locked.
     */
    StandardVideoController videoController;

    /**
     * Created in setList, which initData calls before the first requestComment, so the comment
     * callback always finds an adapter.
     */
    TopicDetailsCommentAdapter commentAdapter;

    MyBottomSheetDialog replyDialog;//回复弹窗
    /**
     * Holds the tapped comment's id converted to a string when its reply button is pressed.
     */
    String replyCommentId;//回复评论id

    /**
     * The id travels as the "id" extra, which initView reads back into postId.
     */
    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    //刷新
    public void toRefresh() {
        // A pull reloads both the post and its comments. finishRefresh is called right after the
        // requests are fired, so the spinner stops before their responses arrive.
        srl.setEnableAutoLoadMore(true);//开启自动加载功能
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestDetails();
                requestComment();
                refreshlayout.finishRefresh();
            }
        });
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is absent, and postId is then sent as null.
        postId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // setList must run before requestComment, because the comment callback writes into
        // commentAdapter.
        toRefresh();
        setList();

        requestDetails();
        requestComment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void onBackPressed() {
        // The final finish() runs on every path, so the activity closes whether or not the
        // controller reports itself locked.
        if (videoController != null) {
            if (!videoController.isLocked()) {
                finish();
            }
        } else {
            finish();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy; it is paused and resumed in step with the
        // activity in the two methods below.
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @OnClick({R.id.rl_back, R.id.ll_sort, R.id.ll_comment, R.id.tv_comment, R.id.tv_topicName, R.id.tv_submit, R.id.img_zan, R.id.img_stepOn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_sort://评论时间排序
                // Each tap reverses the order, for example "asc" to "desc" with the desc icon,
                // then reloads the whole list with the new order.
                if (sortOrder.equals("asc")){
                    sortOrder = "desc";
                    img_sort.setImageResource(R.mipmap.desc_icon);
                }else {
                    sortOrder = "asc";
                    img_sort.setImageResource(R.mipmap.asc_icon);
                }
                requestComment();
                break;
            case R.id.img_zan://点赞
                if (DataUtil.isLogin(TopicDetailsActivity.this)){
                    doZan();
                }else {
                    LoginActivity.startAction(TopicDetailsActivity.this);
                }
                break;
            case R.id.img_stepOn://踩
                if (DataUtil.isLogin(TopicDetailsActivity.this)){
                    doStepOn();
                }else {
                    LoginActivity.startAction(TopicDetailsActivity.this);
                }
                break;
            case R.id.ll_comment://评论
                if (DataUtil.isLogin(TopicDetailsActivity.this)){
                    // A top-level comment clears the nickname and the shared draft first, so the
                    // sheet opens with the plain hint "回复" and empty text.
                    replyNickname = "";
                    tv_comment.setHint("回复");
                    tv_comment.setText("");
                    showReplyDialog(replyNickname);
                }else {
                    LoginActivity.startAction(TopicDetailsActivity.this);
                }
                break;
            case R.id.tv_comment://回复
                if (DataUtil.isLogin(TopicDetailsActivity.this)){
                    // Unlike ll_comment, tapping the draft field keeps its current text and only
                    // drops the reply target's nickname.
                    replyNickname = "";
                    showReplyDialog("");
                }else {
                    LoginActivity.startAction(TopicDetailsActivity.this);
                }
                break;
            case R.id.tv_submit://提交
                if (DataUtil.isLogin(TopicDetailsActivity.this)){
                    // Reads the shared draft, which the reply sheet keeps in sync, and trims it;
                    // an empty result is dropped inside submitComment.
                    submitComment(tv_comment.getText().toString().trim());
                }else {
                    LoginActivity.startAction(TopicDetailsActivity.this);
                }
                break;
            case R.id.tv_topicName:
                // Before the first details response postDetails is null and a tap on the topic
                // does nothing.
                if (postDetails==null){
                    return;
                }
                // Joining with "" turns a null theme id into the text "null", which replace then
                // strips to empty, so a missing id does nothing. An id such as 12 becomes "12" and
                // opens TopicPostActivity with that id and the theme name.
                if (TextUtils.isEmpty(("" + postDetails.getForuminvit().getThemeid()).replace("null",""))){

                }else {
                    TopicPostActivity.startAction(mContext,postDetails.getForuminvit().getThemeid(),postDetails.getForuminvit().getThemename());
                }
                break;
        }
    }

    //点赞主题
    private void doZan() {
        // Toggles the like on local state only and sends no request. For example, a count of 5
        // that is not liked becomes 6 with zan_icon, and a second tap brings it back to 5 with
        // zan_kong.
        if (postDetails == null) {
            return;
        }
        if (!postDetails.getForuminvit().isAgreed()) {//未点赞（添加点赞）
            postDetails.getForuminvit().setAgreed(true);
            postDetails.getForuminvit().setAgreeCount(postDetails.getForuminvit().getAgreeCount()+1);
            tv_zanNum.setText(String.valueOf(postDetails.getForuminvit().getAgreeCount()));
            img_zan.setImageResource(R.mipmap.zan_icon);
        } else {//已点赞（取消点赞）
            postDetails.getForuminvit().setAgreed(false);
            postDetails.getForuminvit().setAgreeCount(postDetails.getForuminvit().getAgreeCount()-1);
            tv_zanNum.setText(String.valueOf(postDetails.getForuminvit().getAgreeCount()));
            img_zan.setImageResource(R.mipmap.zan_kong);
        }
    }
    //踩主题
    private void doStepOn() {
        // Works the same way for dislikes and does not touch the like flag, so a post can show
        // both a like and a dislike at once.
        if (postDetails == null) {
            return;
        }
        if (!postDetails.getForuminvit().isDisagreed()) {//未踩（添加踩）
            postDetails.getForuminvit().setDisagreed(true);
            postDetails.getForuminvit().setDisagreeCount(postDetails.getForuminvit().getDisagreeCount()+1);
            tv_stepOnNum.setText(String.valueOf(postDetails.getForuminvit().getDisagreeCount()));
            img_stepOn.setImageResource(R.mipmap.nozan);
        } else {//已踩（取消踩）
            postDetails.getForuminvit().setDisagreed(false);
            postDetails.getForuminvit().setDisagreeCount(postDetails.getForuminvit().getDisagreeCount()-1);
            tv_stepOnNum.setText(String.valueOf(postDetails.getForuminvit().getDisagreeCount()));
            img_stepOn.setImageResource(R.mipmap.nozan_kong);
        }
    }

    //评论点赞
    private void doCommentZan(int p) {
        // Unlike the post toggles, a comment's count and flag change only after the server answers
        // with "success" true. Then the count moves by one and only row p is redrawn. A false
        // answer shows the server's "message" as a toast. p is the adapter position at tap time
        // and is read again inside the callback.
        if (!commentAdapter.getData().get(p).isAgreed()) {//未点赞（添加点赞）
            // Called only on the like path and not on the cancel path below.
            DataRequestUtil.getInstance(mContext).getConfigData();
            RxHttp.postJson("https://app.example/agreeForuminvitAppraisal")
                    .add("replyid", commentAdapter.getData().get(p).getId())
                    .asString()
                    .to(RxLife.toMain(TopicDetailsActivity.this))
                    .subscribe(response -> {
                        // A reply without "success" makes getBoolean throw, and RxJava passes that
                        // throw to the error callback instead of crashing.
                        JSONObject object = new JSONObject(response);
                        if (object.getBoolean("success")) {
                            commentAdapter.getData().get(p).setAgree_count(commentAdapter.getData().get(p).getAgree_count()+1);
                            commentAdapter.getData().get(p).setAgreed(true);
                            commentAdapter.notifyItemChanged(p);
                        }else {
                            ToastUtil.showToast(object.getString("message"));
                        }
                    }, (OnError) (ErrorInfo error) -> error.getErrorMsg());
        } else {//已点赞（取消点赞）
                    // Mirrors the like branch. A successful cancel lowers the count by one, for
                    // example from 3 to 2, and clears the flag.
                    RxHttp.postJson("https://app.example/cancelAgreeForuminvitAppraisal")
                            .add("replyid", commentAdapter.getData().get(p).getId())
                            .asString()
                            .to(RxLife.toMain(TopicDetailsActivity.this))
                            .subscribe(response -> {
                                JSONObject object = new JSONObject(response);
                                if (object.getBoolean("success")) {
                                    commentAdapter.getData().get(p).setAgree_count(commentAdapter.getData().get(p).getAgree_count()-1);
                                    commentAdapter.getData().get(p).setAgreed(false);
                                    commentAdapter.notifyItemChanged(p);
                                }else {
                                    ToastUtil.showToast(object.getString("message"));
                                }
                            }, (OnError) (ErrorInfo error) -> error.getErrorMsg());
        }
    }

    private void initVideo(String video) {
        // Builds a new controller on each call. setData calls this for every details response that
        // has a video, including each pull-to-refresh.
        videoController = new StandardVideoController(this);

        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        videoController.addControlComponent(prepareView);
        videoController.addControlComponent(new CompleteView(this));//自动完成播放界面
        videoController.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);//标题栏
        videoController.addControlComponent(titleView);
        VodControlView vodControlView = new VodControlView(this);//点播控制条
        videoController.addControlComponent(vodControlView);
        // The volume button flips only the player's mute flag and swaps its icon to match the new
        // state.
        vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
            @Override
            public void onItemClick(ImageView view) {
                if (mVideoView.isMute()) {
                    view.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                    mVideoView.setMute(false);
                } else {
                    view.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                    mVideoView.setMute(true);
                }
            }
        });
        GestureView gestureControlView = new GestureView(this);//滑动控制视图
        videoController.addControlComponent(gestureControlView);
        videoController.setCanChangePosition(true);//是否可以拖动进度条
        titleView.setTitle("");
        videoController.setEnableInNormal(true);//正常模式下是否开启手势控制
        mVideoView.setVideoController(videoController);
        mVideoView.setUrl(video);
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        // Mute is cleared and the volume is then set to 0 for both channels, and the state
        // listener mutes again while preparing, so playback starts silent.
        mVideoView.setMute(false);
        mVideoView.setVolume(0, 0);
        mVideoView.start();
    }

    /**
     * Mutes the player as it enters preparing and logs the video's width and height once it is
     * playing; player-level state changes are ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PREPARING:
                    mVideoView.setMute(true);
                    break;
                case VideoView.STATE_PLAYING:
                    // getVideoSize puts the width at index 0 and the height at index 1, matching
                    // the two log lines.
                    int[] videoSize = mVideoView.getVideoSize();
                    L.d("视频宽：" + videoSize[0]);
                    L.d("视频高：" + videoSize[1]);
                    break;
            }
        }

    };

    /**
     * Replaces the whole comment list on each response rather than appending to it.
     */
    private void requestComment() {
        RxHttp.postJson("https://app.example/getForuminvitCommentList")
                .add("id", postId)
                .add("sort", sortOrder)
                .asResponse(PostDetailsCommentBean.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // In the empty case the adapter keeps its previous rows and only the
                    // visibility changes, with ll_empty taking the list's place.
                    if (s.getForuminvitCommentList().getList().size() == 0) {
                        rv_comment.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        rv_comment.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        // notifyDataSetChanged redraws every row after the full list swap.
                        commentAdapter.setList(s.getForuminvitCommentList().getList());
                        commentAdapter.notifyDataSetChanged();
                    }
                }, (OnError) (ErrorInfo error) -> error.getErrorMsg());
    }

    private void requestDetails() {
        RxHttp.postJson("https://app.example/foruminvitDetails")
                .add("id", postId)
                .asResponse(PostDetailsBean.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // The field must be set before setData, which reads postDetails rather than
                    // taking a parameter.
                    postDetails = s;
                    setData();
                }, (OnError) (ErrorInfo error) -> error.getErrorMsg());
    }

    private void setData() {
        // Expects a non-null foruminvit part; every view below is filled from it.
        PostDetailsBean.ForuminvitBean forumInviteBean = postDetails.getForuminvit();

        //用户
        PostDetailsBean.ForuminvitBean.UserBean user = forumInviteBean.getUser();
        if (user == null) {
            ImageLoaderUtils.displayRound(mContext,img_user,"",R.mipmap.zhan_tou);
            tv_userName.setText("");
        } else {
            ImageLoaderUtils.displayRound(mContext,img_user,user.getAvatar(),R.mipmap.zhan_tou);
            tv_userName.setText(user.getNickname());
        }
        //时间
        tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatM_Ds, forumInviteBean.getCreatetime() * 1000L));
        //内容
        tv_content.setText(forumInviteBean.getContent());
        //话题
        tv_topicName.setText("#" + forumInviteBean.getThemename() + "#");
        //点赞数
        tv_zanNum.setText(String.valueOf(forumInviteBean.getAgreeCount()));
        //踩数
        tv_stepOnNum.setText(String.valueOf(forumInviteBean.getDisagreeCount()));
        //评论数
        tv_commentNum.setText(String.valueOf(forumInviteBean.getCommentCount()).equals("null")?"0":String.valueOf(forumInviteBean.getCommentCount()));
        //视频
        if (forumInviteBean.getVideo() == null) {
            // With no video the player container collapses and no controller is created.
            cl.setVisibility(View.GONE);
        } else {
            cl.setVisibility(View.VISIBLE);
                initVideo(forumInviteBean.getVideo().getVideo());
        }
        //九宫格图
        List<PostListBean.ForuminvitListBean.ListBean.ImgsBean> imgsBeans = forumInviteBean.getImgs();
        // The image list must be non-null here. A non-empty list gets a fresh 3-column grid
        // adapter on each call, so repeated refreshes do not stack images.
        if (imgsBeans.size() > 0) {
            rv_photo.setVisibility(View.VISIBLE);
            rv_photo.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
            CommunityPhotoAdapter communityPhotoAdapter = new CommunityPhotoAdapter();
            communityPhotoAdapter.addData(imgsBeans);
            rv_photo.setAdapter(communityPhotoAdapter);
        } else {
            rv_photo.setVisibility(View.GONE);
        }

        // The icons are redrawn from the server's flags so the view matches a refreshed response.
        if (postDetails.getForuminvit().isAgreed()) {//点赞
            img_zan.setImageResource(R.mipmap.zan_icon);
        } else {
            img_zan.setImageResource(R.mipmap.zan_kong);
        }

        if (postDetails.getForuminvit().isDisagreed()) {//踩
            img_stepOn.setImageResource(R.mipmap.nozan);
        } else {
            img_stepOn.setImageResource(R.mipmap.nozan_kong);
        }
    }

    /**
     * Sets up the comment list once. Item animations have zero duration so that the single-row
     * notifyItemChanged from comment likes does not flicker, and stable ids let the list match
     * rows across updates.
     */
    private void setList() {
        List<String> list = new ArrayList<>();
        rv_comment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //屏蔽局部刷新闪烁
        rv_comment.getItemAnimator().setChangeDuration(0);
        commentAdapter = new TopicDetailsCommentAdapter();

        commentAdapter.setHasStableIds(true);
        rv_comment.setAdapter(commentAdapter);

        // Child views carry the same ids as the page's like button, but this listener receives
        // only clicks inside comment rows.
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_zan://点赞
                        if (DataUtil.isLogin(TopicDetailsActivity.this)){
                            doCommentZan(position);
                        }else {
                            LoginActivity.startAction(TopicDetailsActivity.this);
                        }
                        break;
                    case R.id.tv_reply://点击回复
                        if (DataUtil.isLogin(TopicDetailsActivity.this)){
                            // The position picks the tapped comment; its id and its author's
                            // nickname become the reply target.
                            replyCommentId = String.valueOf(commentAdapter.getData().get(position).getId());
                            replyNickname = commentAdapter.getData().get(position).getUser().getNickname();
                            showReplyDialog(replyNickname);
                        }else {
                            LoginActivity.startAction(TopicDetailsActivity.this);
                        }
                        break;
                }
            }
        });
    }

    //弹出回复框
    private void showReplyDialog(String nickname) {
        // Repeats the login check, so direct callers are guarded too.
        if (!DataUtil.isLogin(mContext)) {
            LoginActivity.startAction(TopicDetailsActivity.this);
            return;
        }
        showSoftInput();
        replyDialog = new MyBottomSheetDialog(this, R.style.custom_dialog2);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_send_comment, null);
        EditText tv_comment = view.findViewById(R.id.tv_comment);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        tv_comment.requestFocus();
        tv_submit.setText("发表");
        replyDialog.setContentView(view);
        if (TextUtils.isEmpty(nickname)) {
            tv_comment.setHint("回复");
        } else {
            tv_comment.setHint("回复" + nickname);
        }
        // Seeds the sheet with the page's current draft.
        tv_comment.setText(TopicDetailsActivity.this.tv_comment.getText().toString());
        // Places the cursor after the copied text, for example at 2 for "hi".
        if (tv_comment.length() > 0) {
            tv_comment.setSelection(tv_comment.length());
        }
        tv_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies each edit back to the page's field, which the page submit and
                // submitComment's reset act on.
                TopicDetailsActivity.this.tv_comment.setText(s.toString());
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches pass the trimmed text to submitComment, which ignores an empty
                // value.
                String etInput = tv_comment.getText().toString().trim();
                if (!TextUtils.isEmpty(nickname)) {//其他用户评论
                    if (etInput.length() >= 0) {
                        submitComment(etInput);
                    } else {
                        ToastUtil.showToast("请输入回复评论");
                    }
                } else {//自己评论
                    if (etInput.length() >= 0) {
                        submitComment(etInput);
                    } else {
                        ToastUtil.showToast("请输入评论");
                    }
                }
            }
        });
        replyDialog.show();
    }

    //发送评论
    private void submitComment(String comment) {
        // Empty or whitespace-only input, already trimmed by the callers, returns here and leaves
        // the sheet open.
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        // Reloads the comment list, then resets the reply target and draft, hides the keyboard and
        // shows a notice that the comment is under review.
        requestComment();
        replyNickname = "";
        tv_comment.setHint("回复");
        tv_comment.setText("");
        hideSoftInput();
        ToastUtil.showToast("发表成功，评论正在审核中");
        // replyDialog is the sheet most recently built by showReplyDialog.
        replyDialog.cancel();
    }

}
