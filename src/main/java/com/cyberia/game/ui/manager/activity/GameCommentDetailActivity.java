/*
 * Shows one game comment with its author, pictures, like and reply counts, and below it a paged
 * list of replies, and lets a logged-in user like the comment, post a new comment or reply to a
 * reply. initView reads the topic id and game name from the intent, wires the reply adapter and
 * pull-up list, then asks the presenter for the comment detail. When the detail arrives it is
 * stored in commentDetail, rendered by showData, and only then is the first page of replies
 * requested. The shared pagination object is reset to page 1 (after clearing the adapter) whenever
 * the list is reloaded, including after any successful post, and is advanced by one on each
 * pull-up. Every path out through finish reports RESULT_OK to the caller.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.CommentCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.ReplyCallBack;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.manager.adapter.CommentReplyAdapter;
import com.cyberia.game.ui.manager.contract.GameCommentDetailContract;
import com.cyberia.game.ui.manager.presenter.GameCommentDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏评论详情页面
 */
public class GameCommentDetailActivity extends BaseActivity<GameCommentDetailPresenter> implements GameCommentDetailContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {


    @BindView(R.id.comment_item_logo)
    CircleImageView commentItemLogo;
    @BindView(R.id.comment_item_userName)
    TextView commentItemUserName;
    @BindView(R.id.comment_item_content)
    TextView commentItemContent;
    @BindView(R.id.comment_item_time)
    TextView commentItemTime;
    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    @BindView(R.id.comment_like_text)
    TextView commentLikeText;
    @BindView(R.id.comment_item_like)
    ImageView comment_item_like;
    @BindView(R.id.comment_item_like_num)
    TextView comment_item_like_num;
    @BindView(R.id.comment_like_img)
    ImageView commentLikeImg;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.reply_list_view)
    FullListView replyListView;
    @BindView(R.id.detail_page_do_comment)
    TextView detailPageDoComment;
    @BindView(R.id.comment_device_name)
    TextView comment_device_name;
    @BindView(R.id.comment_item_like_parent)
    LinearLayout comment_item_like_parent;
    @BindView(R.id.img_hint)
    TextView imgHint;
    @BindView(R.id.img_three_parent)
    RelativeLayout imgThreeParent;
    @BindView(R.id.like_num_parent)
    LinearLayout likeNumParent;
    @BindView(R.id.comment_num_parent)
    LinearLayout commentNumParent;

    /**
     * Holds every reply page loaded so far; addData appends each page, so it is cleared whenever
     * the page number goes back to 1.
     */
    CommentReplyAdapter replyAdapter;
    /**
     * Null until getCommentSuccess runs; the like handler for like_num_parent returns early while
     * it is still null.
     */
    CommentDetailBean commentDetail;
    /**
     * Created at page 1 in initView; its page field is the only paging state, changed by pull-up,
     * pull-down and the post-success reloads.
     */
    Pagination pagination;

    /**
     * Taken from the "topicId" intent extra; used to load the detail and the reply list, and as
     * the target of a new top-level comment.
     */
    String topicId = "";


    private ListView listView;


    /**
     * 显示评论详情
     *
     * @param dataBean
     */
    private void showData(CommentDetailBean dataBean) {

        //头像
        ImageLoaderUtils.displayRound(mContext, commentItemLogo, dataBean.getUser_icon(), R.mipmap.avatar_default);

        // An empty device name still writes "" so the view never keeps text from an earlier call.
        if (!StringUtil.isEmpty(dataBean.getDevice_name())) {
            comment_device_name.setText(dataBean.getDevice_name());
        }else{
            comment_device_name.setText("");
        }
        //名称
        commentItemUserName.setText(dataBean.getUser_nickname());
        //用户等级
        DataUtil.setVipImageView(dataBean.getUser_level(), vipIcon, hgIcon);

        //内容
        commentItemContent.setText(dataBean.getContent());

        // The time field is a numeric string in seconds; Long.decode parses it and multiplying by
        // 1000 gives milliseconds, so "90" becomes 90000 before being turned into a relative
        // description.
        String desTime = TimeUtil.getDateCompareNow(Long.decode(dataBean.getTime()) * 1000L);
        commentItemTime.setText(desTime);

        //评论数
        commentNumText.setText(dataBean.getReply_count());
        //点赞数
        commentLikeText.setText(dataBean.getLike_count());
        //点赞是否被选中
        commentLikeImg.setImageResource(dataBean.getMe_like() == 1 ? R.mipmap.ic_comment_praise_select : R.mipmap.ic_comment_praise);


        //图片显示
        final List<String> pic_list = dataBean.getPic_list();

        // Each thumbnail opens the photo viewer at its own index (0, 1 or 2), and only when the
        // list has at least that many entries; the cast requires the bean's list to be an
        // ArrayList at runtime.
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pic_list.size() >= 1) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) pic_list, 0, "");
                }
            }
        });
        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pic_list.size() >= 2) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) pic_list, 1, "");
                }
            }
        });
        imgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pic_list.size() >= 3) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) pic_list, 2, "");
                }
            }
        });

        // All three thumbnail slots are made visible for any non-empty list; the cases differ only
        // in how many pictures are loaded into them.
        if (pic_list != null && pic_list.size() > 0) {
            switch (pic_list.size()) {
                case 1:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);

                    ImageLoaderUtils.displayCorners(mContext, imgOne, pic_list.get(0), R.drawable.game_icon_default);
                    break;

                case 2:

                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);

                    ImageLoaderUtils.displayCorners(mContext, imgOne, pic_list.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, pic_list.get(1), R.drawable.game_icon_default);

                    break;

                case 3:

                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);


                    ImageLoaderUtils.displayCorners(mContext, imgOne, pic_list.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, pic_list.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgThree, pic_list.get(2), R.drawable.game_icon_default);

                    break;

                //大于三 则默认可以显示
                default:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    imgHint.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, pic_list.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, pic_list.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgThree, pic_list.get(2), R.drawable.game_icon_default);
                    imgHint.setText("+" + (pic_list.size() - 3));
                    break;
            }

        } else {
            // A null or empty picture list hides all thumbnails and the hint.
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThreeParent.setVisibility(View.GONE);
            imgHint.setVisibility(View.GONE);
        }


        // Liking from the comment item: users who are not logged in are sent to LoginActivity, an
        // existing like (me_like == 1) only shows a toast, otherwise the like request is sent.
        comment_item_like_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataUtil.isLogin(GameCommentDetailActivity.this)) {
                    if (dataBean.getMe_like() == 1) {
                        ToastUitl.showShort(getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(GameCommentDetailActivity.this).likeComment(dataBean.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {

                                // On success the count is parsed from the bean, falling back to 0
                                // if it is not a number, so "7" is shown as "8".
                                int count = 0;

                                try {
                                    count = Integer.parseInt(dataBean.getLike_count());
                                } catch (Exception e) {
                                }
                                comment_item_like_num.setText((count + 1) + "");
                                comment_item_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);

                                // Writing me_like and the new count back into the bean makes a
                                // second tap hit the already-liked branch and keeps later
                                // increments based on the updated count.
                                dataBean.setMe_like(1);
                                dataBean.setLike_count((count + 1) + "");
                            }
                        });
                    }
                } else {
                    startActivity(new Intent(GameCommentDetailActivity.this, LoginActivity.class));
                }
            }
        });


    }

    /**
     * 弹出对话框
     */
    private BottomSheetDialog dialog;

    /**
     * Opens a bottom sheet for a new top-level comment; without a login it goes to LoginActivity
     * and shows nothing.
     */
    private void showCommentDialog() {

        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }

        // A new dialog is built on every call and kept in the field so the send button can dismiss
        // it.
        dialog = new BottomSheetDialog(this);

        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);

        final EditText editText = view.findViewById(R.id.dialog_comment_et);
        Button button = view.findViewById(R.id.dialog_comment_bt);

        dialog.setContentView(view);
        // The sheet's behaviour is found from the content's parent, which exists only after
        // setContentView; measuring with zero (unspecified) specs gives the layout's natural
        // height, used as the peek height so the whole input row is shown when the sheet opens.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        view.measure(0, 0);

        mDialogBehavior.setPeekHeight(view.getMeasuredHeight());


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = editText.getText().toString().trim();

                // Content is trimmed first, so whitespace-only input is rejected with a toast and
                // the dialog stays open.
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();

                    // An empty second argument posts against the topic itself, whereas
                    // showReplyDialog passes a reply id there.
                    DataRequestUtil.getInstance(mContext).commentForComment(topicId, "", content, new CommentCallBack() {
                        @Override
                        public void getCallBack(String id) {
                            // The reply count shown is the stored count plus one, with 0 used when
                            // the stored value is not a number.
                            int count = 0;
                            try {
                                count = Integer.parseInt(commentDetail.getReply_count());
                            } catch (Exception e) {
                            }
                            commentNumText.setText((count + 1) + "");


                            // Clearing the adapter and resetting to page 1 before reloading makes
                            // the list start again from the first page so the new entry can
                            // appear.
                            replyAdapter.clearData();
                            pagination.page = 1;
                            mPresenter.getCommentList(topicId, pagination);

                            showShortToast(getString(R.string.yyplcg));

                        }
                    });


                } else {

                    showShortToast(getString(R.string.yyplnrbnwk));
                }

            }
        });


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text longer than two characters switches the button to the first colour,
                // anything shorter to the second; only the appearance changes, since the click
                // handler checks just for non-empty trimmed text.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 2) {
                    button.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    button.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        dialog.show();
    }

    /**
     * 显示回复评论的dialog
     *
     * @param position
     */
    private void showReplyDialog(int position) {
        // Same login gate and dialog layout as showCommentDialog, but without the peek-height
        // adjustment.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        dialog = new BottomSheetDialog(this);

        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);

        final EditText editText = view.findViewById(R.id.dialog_comment_et);
        Button button = view.findViewById(R.id.dialog_comment_bt);

        // The position comes from the adapter's ReplyCallBack, so it indexes the rows currently
        // held by replyAdapter.
        final ReplyDetailBean replyDetail = (ReplyDetailBean) replyAdapter.getItem(position);


        // The hint puts the replied-to user's nickname between two resource strings.
        editText.setHint(getString(R.string.yyreplyk) + replyDetail.getUser_nickname() + getString(R.string.yykpl));

        dialog.setContentView(view);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = editText.getText().toString().trim();

                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();

                    // A reply is posted with the reply's parent comment id as the target and the
                    // reply's own id as the second argument, then the reply list is reloaded from
                    // page 1.
                    DataRequestUtil.getInstance(mContext).commentForComment(replyDetail.getComment_id(), replyDetail.getId(), content, new CommentCallBack() {
                        @Override
                        public void getCallBack(String id) {
                            replyAdapter.clearData();
                            pagination.page = 1;
                            mPresenter.getCommentList(topicId, pagination);
                            showShortToast(getString(R.string.yyhfcg));
                        }
                    });

                } else {

                    showShortToast(getString(R.string.yyhfnrbnwk));


                }
            }
        });


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 2) {
                    button.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    button.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        dialog.show();
    }

    /**
     * 启动评论详情页面
     *
     * @param context
     */
    public static void startAction(Context context, String topicId, String gameName) {
        // The context must be an Activity because of the cast below; the result comes back with
        // request code 1000 and, through the overridden finish, always RESULT_OK.
        Intent intent = new Intent(context, GameCommentDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("gameName", gameName);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_comment_detail;
    }

    @Override
    public void finish() {
        // Setting the result here covers every exit that goes through finish: the back button in
        // the title, a failed detail load, and any other finish call.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void initView() {
        // A fresh pagination at page 1 is created on each initView, before any request can use it.
        pagination = new Pagination(1, 10);
        topicId = getIntent().getStringExtra("topicId");

        String gameName = getIntent().getStringExtra("gameName");


        // A missing or empty game name falls back to a title from resources.
        gameName = StringUtil.isEmpty(gameName) ? getString(R.string.yyplxq) : gameName;

        showTitle(gameName, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        replyAdapter = new CommentReplyAdapter(mContext);
        // Tapping reply in a row opens the reply dialog for that row's position.
        replyAdapter.setReplyCallBack(new ReplyCallBack() {
            @Override
            public void getCallBack(int position) {
                showReplyDialog(position);
            }
        });


        replyListView.setNoDataHint(getString(R.string.yyzwplqsfo));

        // The adapter is set on the inner ListView of the pull-to-refresh wrapper, while click and
        // refresh listeners go on the wrapper itself.
        listView = replyListView.getPullListView().getRefreshableView();

        // With PULL_FROM_END the list is set for loading more from the bottom, which drives
        // onPullUpToRefresh.
        replyListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setAdapter(replyAdapter);
        replyListView.getPullListView().setOnItemClickListener(this);
        replyListView.getPullListView().setOnRefreshListener(this);


        // Only the detail is requested here; the first reply page is requested from
        // getCommentSuccess, so replies load after the header.
        mPresenter.getCommentDetail(topicId);
    }


    /**
     * A failed detail load closes the page, which also sets RESULT_OK through the overridden
     * finish.
     */
    @Override
    public void getCommentDetailFail() {
        //此方法为获取评论详情，如果没有相应的数据则直接关闭页面
        finish();
    }

    @Override
    public void getCommentSuccess(CommentDetailBean commentDetail) {

        // Stored before rendering so the header like handler and showCommentDialog's reply count
        // have data to read.
        this.commentDetail = commentDetail;
        showData(commentDetail);

        mPresenter.getCommentList(topicId, pagination);

    }

    @Override
    public void getCommentListSuccess(List<ReplyDetailBean> lists) {
        // The refresh indicator is stopped on both success and failure so pull-up can be used
        // again.
        replyListView.getPullListView().onRefreshComplete();
        // The empty view is shown only when the first page is empty; an empty later page leaves
        // the rows already loaded on screen.
        if (pagination.page == 1 && (lists == null || lists.size() == 0)) {
            replyListView.showNoDataView();
        } else {
            replyListView.showDataView();
            replyAdapter.addData(lists);
        }
    }

    @Override
    public void getCommentListFail() {
        replyListView.getPullListView().onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down starts again from the first page: clear, reset to 1, reload.
        replyAdapter.clearData();
        pagination.page = 1;
        mPresenter.getCommentList(topicId, pagination);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before the request, so the presenter receives the next page number.
        pagination.page++;
        mPresenter.getCommentList(topicId, pagination);
    }

    /**
     * The compose button and the reply-count area both open the comment dialog; the like-count
     * area likes the comment.
     */
    @OnClick({R.id.detail_page_do_comment, R.id.comment_num_parent, R.id.like_num_parent})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.detail_page_do_comment:
            case R.id.comment_num_parent:
                showCommentDialog();
                break;

            case R.id.like_num_parent:
                // Ignores taps before the detail has loaded, since the handler below reads
                // commentDetail.
                if (commentDetail == null) {
                    return;
                }

                if (DataUtil.isLogin(mContext)) {
                    if (commentDetail.getMe_like() == 1) {
                        ToastUitl.showShort(getString(R.string.yynyjdgzl));
                    } else {
                        // Likes the comment shown at the top of the page, using the id from the
                        // stored detail.
                        DataRequestUtil.getInstance(mContext).likeComment(commentDetail.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                /**
                                 * 点赞成功，修改点赞图标和点赞数量
                                 */
                                int count = 0;
                                // The new count is the stored like count plus one, with 0 used
                                // when it is not a number; only the header views are updated here,
                                // not the bean.
                                try {
                                    count = Integer.parseInt(commentDetail.getLike_count());
                                } catch (Exception e) {
                                }
                                commentLikeText.setText((count + 1) + "");
                                commentLikeImg.setImageResource(R.mipmap.ic_new_game_comment_like_select);

                            }
                        });
                    }
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
        }


    }
}
