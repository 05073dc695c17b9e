/*
 * Shows a vertically swiped feed of game videos, one inflated view_video_item page per
 * GameListBean, with like, comment and share buttons and an optional scrolling-comment (danmaku)
 * overlay. initView gets the first list from the network or from the SPUtils cache key
 * "sp_key_is_video", then init builds every page in getImageData and wires the current page in
 * bindCurrentPage. Reaching the last page calls getDouyinListData, which fetches the next page,
 * appends it to mList and rebuilds all pages. mCurrentItem indexes both mList and mViews, so the
 * two lists must stay in step. The widget fields are shared and are reassigned by whichever
 * builder or binder ran last. EventBus string messages arrive in onEventMainThread and update the
 * counts and the like button.
 */
package com.cyberia.game.ui.main.videogame;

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

import com.cyberia.common.base.BaseFragment;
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
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class VerticalVideoFragment extends BaseFragment {
    /**
     * Bound through ButterKnife from R.id.verticalviewpager; getImageData sets its adapter and
     * page listener, so the binding must exist before init runs.
     */
    @BindView(R.id.verticalviewpager)
    VerticalViewPager mVerticalViewpager;
    /**
     * The same index is used into mList and mViews, and it is read at click time by the like and
     * comment handlers.
     */
    private int mCurrentItem;//当前滑动到哪个viewpager
    private DouYinAdapter mDouYinAdapter;

    /**
     * These widget fields are reassigned for every page inflated in getImageData and
     * getDouyinListData, so after a build they point at the last page built. bindCurrentPage then
     * re-points likeButton, ll_dianzan, tv_dianzanshu and coverImage at the current page.
     */
    private TextView game_intro;
    private TextView dis_tag;
    private TextView intro_text;
    private LinearLayout welfare_parent;
    private TextView tv_xiazainum;

    ImageView gameIcon;
    private TextView game_name;
    private TextView label_text;
    private TextView tv_ssc;
    private TextView tv_djj;
    private LinearLayout rl_down;
    private RelativeLayout rl_gamexq;

    private TextView tv_fenxaingnum;
    private TextView tv_pinlun;
    private TextView tv_dianzanshu;
    private RelativeLayout ll_dianzan;
    private LinearLayout ll_pinglun;
    private LinearLayout ll_fenxaing;
    ShineButton likeButton;

    /**
     * Set by startPlay to the page that was current when it ran; the idle-scroll branch of the
     * page listener compares it with mCurrentItem.
     */
    private int mPlayingPosition;
    /**
     * Only read, in getImageData. With the int default of 0, the check against -1 passes there and
     * the pager is set to page 0.
     */
    private int position;
    /**
     * Feed data. initView replaces it wholesale with the response or cached list, and
     * getDouyinListData appends to it. Entry i is rendered as page i of mViews.
     */
    private List<GameInfo.GameListBean> mList = new ArrayList<>();
    /**
     * One inflated page per mList entry. It is cleared and rebuilt from the whole of mList by both
     * getImageData and getDouyinListData.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Cursor for next-page fetches. init creates it at page 1, and getDouyinListData bumps it
     * before each request. It is also handed to the comment dialog.
     */
    Pagination pagination;
    ImageView coverImage;

    /**
     * Danmaku toggle; its background switches between R.mipmap.danmux while the overlay is shown
     * and R.mipmap.danmuy while it is hidden.
     */
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.dv)
    DanmakuView mDanmakuView;
    DanmakuContext danmakuContext;
    /**
     * loadData queues comments only while this is true. onPageSelected clears it on every page
     * change, so a response that arrives later for an earlier page adds nothing.
     */
    boolean danmakuRunning;
    private Like like;

    /**
     * Layout whose R.id.verticalviewpager, R.id.btn and R.id.dv back the bound fields above.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_vertical_video;
    }

    /**
     * Latest comment list received by loadData; it is replaced by each response.
     */
    CommentInfo commentInfo = new CommentInfo();

    /**
     * Sends a like for gameID, then re-reads the counts of the current page through
     * refreshCurrentCounts when the request reports back.
     */
    private void dianzan(final String gameID) {
        DataRequestUtil.getInstance(mContext).likeVideo(gameID, new CommonCallBack() {
            @Override
            public void getCallBack() {
                refreshCurrentCounts();
            }
        });
    }

    /**
     * 创建弹幕解析器对象
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                // An empty Danmakus means the view starts with no preloaded items; every item
                // shown is added later with addDanmaku.
                return new Danmakus();
            }
        };
    }

    /**
     * Order matters here. pagination and mCurrentItem are reset first, then getImageData builds
     * the pages, and only then can bindCurrentPage index mViews.
     */
    private void init() {
        // Paging continues with page size 20, the same size as the first list in initView,
        // so page 2 starts directly after those 20 items.
        pagination = new Pagination(1, 20);
        mCurrentItem = 0;
        getImageData();
        bindCurrentPage();

        if (mList != null) {
            int size = mList.size();
        }
        // The preference defaults to true, so the overlay is shown until the user turns it off.
        // Its saved value decides the button icon at every init.
        boolean isshow = SPUtils.getSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
        if (isshow && mDanmakuView != null) {
            mDanmakuView.show();
            btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
        } else if (mDanmakuView != null) {
            mDanmakuView.hide();
            btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
        }
        // Flips the overlay based on its current isShown state and writes the new state to the
        // same preference, so the next init restores it.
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
     * Requests page 1 with a size of 500, which fetches up to 500 comments for game_id in one
     * call. Each comment is queued as a right-to-left scrolling danmaku.
     */
    private void loadData(String game_id) {
        Pagination pagination = new Pagination(1, 500);
        DataRequestUtil.getInstance(getActivity()).getCommentList(game_id, pagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo bean) {

                // The previous list is emptied before the field is pointed at the new response.
                if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                    commentInfo.getComment_list().clear();
                }
                commentInfo = bean;
                // The loop stops early when danmakuRunning turns false or when the factory or view
                // yields null, so at most the comments before that point are queued.
                for (int i = 0; i < commentInfo.getComment_list().size(); i++) {
                    if (!danmakuRunning)
                        break;
                    BaseDanmaku danmu = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                    String content = commentInfo.getComment_list().get(i).getContent();

                    if (danmu != null && mDanmakuView != null) {
                        // Long comments are cut to their first 21 characters; a 30-character
                        // comment shows characters 0 to 20.
                        if (content.length() > 21) {
                            content = content.substring(0, 21);
                        }
                        danmu.text = content;
                        danmu.padding = 15;
                        danmu.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
                        // Start times are staggered by 1500 per comment after the view's current
                        // time, so comment i=2 starts 3000 after comment i=0 and they do not all
                        // enter together.
                        danmu.setTime(mDanmakuView.getCurrentTime() + i * 1500);
                        danmu.textSize = 35;
                        danmu.textColor = Color.WHITE;
                        danmu.textShadowColor = Color.WHITE;
                        danmu.borderColor = Color.TRANSPARENT;
                        mDanmakuView.addDanmaku(danmu);
                    } else {
                        break;
                    }
                    Log.e("dasdsad", "run : " + i + "  当前线程：" + Thread.currentThread().getName());


                }
            }
        });


    }

    /**
     * Re-fetches the page of the list that holds the current item and refreshes the comment, share
     * and like counts on the visible page only. The result is read at the item's offset within
     * that page. Any exception, such as an index out of
     * range, is swallowed, and the old counts stay on screen.
     */
    private void refreshCurrentCounts() {
        final int item = mCurrentItem;
        // Worked example: with mCurrentItem 45, this requests page 45/20+1 = 3 with size 20 and
        // reads entry 45%20 = 5 of that page. This holds only because every list request here uses
        // page size 20.
        DataRequestUtil.getInstance(mContext).allGameVideoList("", new Pagination(item / 20 + 1, 20), new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo bean) {
                try {
                    View view = mViews.get(item);
                    TextView tv_pinlun = view.findViewById(R.id.tv_pinlun);
                    TextView tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
                    TextView tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
                    String game_comment_num = bean.getGame_list().get(item % 20).getGame_comment_num();
                    String videoShareNum = bean.getGame_list().get(item % 20).getVideoShareNum();
                    String videoLikeNum = bean.getGame_list().get(item % 20).getVideoLikeNum();
                    // Each count uses the same rule. Empty or "0" shows "0". A value longer than 4
                    // characters, such as "12345", goes through getSingleDouble3 with "w"
                    // appended. A value such as "9999" is shown unchanged.
                    if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                        tv_pinlun.setText("0");
                    } else {
                        if (game_comment_num.length() > 4) {
                            tv_pinlun.setText(StringUtil.getSingleDouble3(game_comment_num) + "w");
                        } else {
                            tv_pinlun.setText(game_comment_num);
                        }
                    }
                    if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                        tv_fenxaingnum.setText("0");
                    } else {
                        if (videoShareNum.length() > 4) {
                            tv_fenxaingnum.setText(StringUtil.getSingleDouble3(videoShareNum) + "w");
                        } else {
                            tv_fenxaingnum.setText(videoShareNum);
                        }
                    }
                    if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                        tv_dianzanshu.setText("0");
                    } else {
                        if (videoLikeNum.length() > 4) {
                            tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                        } else {
                            tv_dianzanshu.setText(videoLikeNum);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns at once when no pages exist, for example when the loaded list was empty. Otherwise
     * it points the like fields at page mCurrentItem and replaces that page's like click handler.
     */
    private void bindCurrentPage() {
        if (mViews.isEmpty()) {
            return;
        }
        View view = mViews.get(mCurrentItem);
        likeButton = (ShineButton) view.findViewById(R.id.po_image0);
        ll_dianzan = view.findViewById(R.id.ll_dianzan);
        tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
        coverImage = view.findViewById(R.id.cover_img);
        // Logged-in users send a like request for the current entry; others are sent to
        // LoginActivity.
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(mContext)) {
                    try {
                        DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // This fragment posts "zidian" after a like, and its own
                                // onEventMainThread ignores that string.
                                EventBus.getDefault().post("zidian");

                                // The shown count comes from the entry's loaded videoLikeNum and
                                // isVideoIsLiked, which this handler does not change, combined
                                // with the button's checked state. Example: videoLikeNum "10" and
                                // not liked at load. The first tap checks the button and shows 11,
                                // and a second tap unchecks it and shows 10 again. For an entry
                                // liked at load, unchecking shows 9.
                                String videoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();
                                if (mList.get(mCurrentItem).isVideoIsLiked()) {
                                    if (likeButton.isChecked()) {
                                        likeButton.setCancel();
                                        likeButton.setChecked(false);
                                        tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) - 1));
                                    } else {
                                        likeButton.showAnim();
                                        likeButton.setChecked(true);
                                        tv_dianzanshu.setText(videoLikeNum);
                                    }
                                } else {
                                    if (likeButton.isChecked()) {
                                        likeButton.setCancel();
                                        likeButton.setChecked(false);
                                        tv_dianzanshu.setText(videoLikeNum);
                                    } else {
                                        likeButton.showAnim();
                                        likeButton.setChecked(true);
                                        tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) + 1));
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

    // 数量格式化，一万及以上以w为单位并保留一位小数
    private String toNumber(int num) {
        // Worked values: -5 or 0 gives "0", and 9999 gives "9999". 12345 becomes 1.2345, rounded
        // half up to one place, which gives "1.2w". 10000 gives "1.0w" because the double prints
        // with one decimal, and 19999 rounds to "2.0w".
        if (num <= 0) {
            return "0";
        }
        if (num < 10000) {
            return "" + num;
        }
        return new BigDecimal(num / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "w";
    }

    /**
     * The page number is bumped before the request, so the first call after init asks for page 2.
     * A null or empty response changes nothing on screen, but the page number stays bumped.
     */
    public void getDouyinListData() {
        pagination.page++;
        DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo bean) {
                List<GameInfo.GameListBean> list = bean.getGame_list();
                if (list == null || list.size() == 0) {
                } else {
                    mList.addAll(list);
                    // Every page is re-inflated from the whole of mList, not only the new entries.
                    // Existing pages therefore lose any on-screen state and take their like state
                    // from the beans again.
                    mViews.clear();

                    for (final GameInfo.GameListBean gameBean : mList) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_video_item, null);

                        coverImage = view.findViewById(R.id.cover_img);
                        gameIcon = view.findViewById(R.id.game_icon);
                        game_name = view.findViewById(R.id.game_name);
                        label_text = view.findViewById(R.id.label_text);
                        tv_ssc = view.findViewById(R.id.tv_ssc);
                        tv_djj = view.findViewById(R.id.tv_djj);
                        game_intro = view.findViewById(R.id.game_intro);
                        dis_tag = view.findViewById(R.id.dis_tag);
                        intro_text = view.findViewById(R.id.intro_text);
                        tv_xiazainum = view.findViewById(R.id.tv_xiazainum);
                        welfare_parent = view.findViewById(R.id.welfare_parent);
                        tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
                        tv_pinlun = view.findViewById(R.id.tv_pinlun);
                        tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
                        ll_dianzan = view.findViewById(R.id.ll_dianzan);
                        ll_pinglun = view.findViewById(R.id.ll_pinglun);
                        ll_fenxaing = view.findViewById(R.id.ll_fenxaing);
                        rl_gamexq = view.findViewById(R.id.rl_gamexq);
                        likeButton = (ShineButton) view.findViewById(R.id.po_image0);
                        rl_down = view.findViewById(R.id.rl_down);

                        // When DataUtil.android_store_code is true, the download row is hidden and
                        // gets no click handler. Otherwise it is shown, and tapping rl_gamexq
                        // opens GameDetailActivity for this entry's game.
                        if (DataUtil.android_store_code(mContext)) {
                            rl_down.setVisibility(View.GONE);
                        } else {
                            rl_down.setVisibility(View.VISIBLE);
                            rl_gamexq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GameDetailActivity.startAction(mContext, gameBean.getGame_id(), gameBean.getGame_name());
                                }
                            });

                        }


                        if (likeButton != null) {
                            likeButton.init(getActivity());
                        }

                        // The button's initial checked state mirrors the loaded isVideoIsLiked
                        // flag; the like handlers later toggle it from there.
                        if (gameBean.isVideoIsLiked()) {
                            likeButton.setChecked(true);
                        } else {
                            likeButton.setChecked(false);
                        }
                        ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), gameIcon,
                                gameBean.getGame_image().getThumb(), R.color.white);
                        ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), coverImage,
                                gameBean.getVideo_img_url(), R.color.black);

                        game_name.setText(gameBean.getGame_name());


                        // The raw count is shown first. The try block below replaces it with the
                        // toNumber form, so the raw text remains only if an earlier parse throws.
                        tv_dianzanshu.setText(gameBean.getVideoLikeNum());


                        ll_pinglun.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommentBottomSheetDialogFragment dialogFragment = new CommentBottomSheetDialogFragment();
                                // mCurrentItem is read when the comment row is tapped, not when
                                // the page is built. The dialog also receives the shared
                                // pagination object.
                                dialogFragment.setDjjType(gameBean.getComment_topic_id(), gameBean.getGame_name(), gameBean.getGame_comment_num(), pagination, mCurrentItem);
                                dialogFragment.show(getChildFragmentManager(), "");
                            }
                        });


                        ll_fenxaing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (DataUtil.isLogin(mContext)) {
                                    // Sharing requires login; a user who is not logged in is sent
                                    // to LoginActivity instead.
                                    WebViewActivity.startAction(mContext, 2);
                                } else {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            }
                        });


                        // Pages built here format counts with toNumber, while getImageData and
                        // refreshCurrentCounts use a length test with getSingleDouble3. A
                        // non-numeric value makes parseInt throw, and the counts after it keep
                        // their earlier text.
                        try {
                            String game_comment_num = gameBean.getGame_comment_num();
                            String videoShareNum = gameBean.getVideoShareNum();
                            String videoLikeNum = gameBean.getVideoLikeNum();
                            if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                                tv_pinlun.setText("0");
                            } else {
                                tv_pinlun.setText(toNumber(Integer.parseInt(game_comment_num)));
                            }
                            if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                                tv_fenxaingnum.setText("0");
                            } else {
                                tv_fenxaingnum.setText(toNumber(Integer.parseInt(videoShareNum)));
                            }
                            if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                                tv_dianzanshu.setText("0");
                            } else {
                                tv_dianzanshu.setText(toNumber(Integer.parseInt(videoLikeNum)));
                            }
                        } catch (Exception e) {
                        }

                        if (!StringUtil.isEmpty(gameBean.getLabel())) {
                            label_text.setText(gameBean.getLabel());
                            label_text.setVisibility(View.GONE);
                        } else {
                            label_text.setVisibility(View.GONE);
                        }
                        if ("direct".equals(gameBean.getUse_type())) {
                            tv_ssc.setVisibility(View.GONE);
                        } else {
                            tv_ssc.setVisibility(View.GONE);
                        }
                        if ("deduct".equals(gameBean.getUse_type())) {
                            tv_djj.setVisibility(View.GONE);
                        } else {
                            tv_djj.setVisibility(View.GONE);
                        }


                        // The intro reads as the download count plus the R.string.yycxzd text,
                        // when a download count exists, followed by the classify type. It is left
                        // as inflated when the classify type is empty.
                        String game_classify_type = gameBean.getGame_classify_type();
                        if (!StringUtil.isEmpty(game_classify_type)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(StringUtil.isEmpty(gameBean.getGame_download_num()) ? "" : gameBean.getGame_download_num() + mContext.getString(R.string.yycxzd));
                            stringBuilder.append(game_classify_type);
                            game_intro.setText(stringBuilder.toString());
                        }
                        // Type 1 hides the discount tag. Types 2 and 3 show it unless the discount
                        // equals 1; the discount is multiplied by 10, passed as text to
                        // getSingleDouble2, and followed by R.string.yyzhe. Any other type leaves
                        // the tag as inflated.
                        int game_species_type = gameBean.getGame_species_type();
                        switch (game_species_type) {
                            case 1:
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                                break;
                            case 2:
                                if (gameBean.getDiscount() != 1) {
                                    dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                                    dis_tag.setVisibility(View.VISIBLE);
                                } else {
                                    dis_tag.setText("");
                                    dis_tag.setVisibility(View.GONE);
                                }
                                break;
                            case 3:
                                if (gameBean.getDiscount() != 1) {
                                    dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                                    dis_tag.setVisibility(View.VISIBLE);
                                } else {
                                    dis_tag.setText("");
                                    dis_tag.setVisibility(View.GONE);
                                }
                                break;
                        }

                        // A non-empty introduction takes priority and hides the chip row.
                        // Otherwise game_desc is shown as chips, and a null description is treated
                        // as "".
                        String introduction = gameBean.getIntroduction();
                        if (!StringUtil.isEmpty(introduction)) {
                            intro_text.setText(introduction);
                            intro_text.setVisibility(View.VISIBLE);
                            welfare_parent.setVisibility(View.GONE);
                        } else {
                            welfare_parent.setVisibility(View.VISIBLE);
                            intro_text.setVisibility(View.GONE);
                            String gamedesc = gameBean.getGame_desc() == null ? "" : gameBean.getGame_desc();
                            // The plus sign is escaped because split takes a regex. An empty
                            // description splits into one empty part, so it falls to the
                            // single-chip branch and adds nothing.
                            String[] split = gamedesc.split("\\+");
                            if (split != null && split.length > 1) {
                                welfare_parent.removeAllViews();
                                // Example: "A+B+C+D+E" gives five chips. The first three use
                                // text_yuan_huang, text_yuan_lv and text_yuan_lan, and D and E
                                // both use text_yuan_fhong.
                                for (int i = 0, len = split.length; i < len; i++) {

                                    TextView textView = new TextView(mContext);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);

                                    textView.setLayoutParams(layoutParams);
                                    textView.setSingleLine(true);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                    textView.setText(split[i]);

                                    if (i == 0) {
                                        textView.setBackgroundResource(R.drawable.text_yuan_huang);
                                        textView.setTextColor(Color.parseColor("#ffffff"));
                                    } else if (i == 1) {
                                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                        textView.setTextColor(Color.parseColor("#ffffff"));
                                    } else if (i == 2) {
                                        textView.setBackgroundResource(R.drawable.text_yuan_lan);
                                        textView.setTextColor(Color.parseColor("#ffffff"));
                                    } else {
                                        textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                                        textView.setTextColor(Color.parseColor("#ffffff"));
                                    }
                                    welfare_parent.addView(textView);


                                }
                            } else {
                                // A description with no plus sign becomes one larger-padded chip
                                // on text_yuan_lv, with its background alpha set to 40.
                                if (!StringUtil.isEmpty(gamedesc)) {
                                    TextView textView = new TextView(mContext);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                                    textView.setLayoutParams(layoutParams);
                                    textView.setSingleLine(true);

                                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                    textView.setText(gamedesc);
                                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                    textView.getBackground().setAlpha(40);
                                    welfare_parent.removeAllViews();
                                    welfare_parent.addView(textView);
                                }
                            }
                        }

                        tv_xiazainum.setText(gameBean.getGama_size().getAndroid_size());
                        mViews.add(view);
                    }
                    // The adapter takes the new page list before notifyDataSetChanged.
                    // bindCurrentPage runs last because the build loop left the like fields
                    // pointing at the final page.
                    mDouYinAdapter.setmViews(mViews);
                    mDouYinAdapter.notifyDataSetChanged();
                    bindCurrentPage();

                }
            }
        });
    }

    /**
     * init calls this to build pages for the whole of mList, create a fresh DouYinAdapter and
     * install the page listener. It then posts startPlay so that it runs after the pager has its
     * adapter.
     */
    public void getImageData() {
        mViews.clear();
        for (final GameInfo.GameListBean gameBean : mList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_video_item, null);
            coverImage = view.findViewById(R.id.cover_img);
            gameIcon = view.findViewById(R.id.game_icon);
            game_name = view.findViewById(R.id.game_name);
            label_text = view.findViewById(R.id.label_text);
            tv_ssc = view.findViewById(R.id.tv_ssc);
            tv_djj = view.findViewById(R.id.tv_djj);
            game_intro = view.findViewById(R.id.game_intro);
            dis_tag = view.findViewById(R.id.dis_tag);
            intro_text = view.findViewById(R.id.intro_text);
            tv_xiazainum = view.findViewById(R.id.tv_xiazainum);
            welfare_parent = view.findViewById(R.id.welfare_parent);
            tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
            tv_pinlun = view.findViewById(R.id.tv_pinlun);
            tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
            ll_dianzan = view.findViewById(R.id.ll_dianzan);
            ll_pinglun = view.findViewById(R.id.ll_pinglun);
            ll_fenxaing = view.findViewById(R.id.ll_fenxaing);
            rl_down = view.findViewById(R.id.rl_down);
            rl_gamexq = view.findViewById(R.id.rl_gamexq);
            likeButton = (ShineButton) view.findViewById(R.id.po_image0);


            if (likeButton != null) {
                likeButton.init(getActivity());
            }

            if (gameBean.isVideoIsLiked()) {
                likeButton.setChecked(true);
            } else {
                likeButton.setChecked(false);
            }
            if (DataUtil.android_store_code(mContext)) {
                rl_down.setVisibility(View.GONE);
            } else {
                rl_down.setVisibility(View.VISIBLE);
                rl_gamexq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameDetailActivity.startAction(mContext, gameBean.getGame_id(), gameBean.getGame_name());
                    }
                });

            }


            game_name.setText(gameBean.getGame_name());


            tv_dianzanshu.setText(gameBean.getVideoLikeNum());


            ll_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentBottomSheetDialogFragment dialogFragment = new CommentBottomSheetDialogFragment();
                    dialogFragment.setDjjType(gameBean.getComment_topic_id(), gameBean.getGame_name(), gameBean.getGame_comment_num(), pagination, mCurrentItem);
                    dialogFragment.show(getChildFragmentManager(), "");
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


            // Unlike the pages built in getDouyinListData, pages built here show counts longer
            // than 4 characters through getSingleDouble3 plus "w".
            ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), coverImage, gameBean.getVideo_img_url(), R.color.black);
            ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), gameIcon,
                    gameBean.getGame_image().getThumb(), R.color.white);
            game_name.setText(gameBean.getGame_name());


            tv_dianzanshu.setText(gameBean.getVideoLikeNum());

            try {
                String game_comment_num = gameBean.getGame_comment_num();
                String videoShareNum = gameBean.getVideoShareNum();
                String videoLikeNum = gameBean.getVideoLikeNum();
                if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                    tv_pinlun.setText("0");
                } else {
                    if (game_comment_num.length() > 4) {
                        tv_pinlun.setText(StringUtil.getSingleDouble3(game_comment_num) + "w");
                    } else {
                        tv_pinlun.setText(game_comment_num);
                    }
                }
                if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                    tv_fenxaingnum.setText("0");
                } else {
                    if (videoShareNum.length() > 4) {
                        tv_fenxaingnum.setText(StringUtil.getSingleDouble3(videoShareNum) + "w");
                    } else {
                        tv_fenxaingnum.setText(videoShareNum);
                    }
                }
                if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                    tv_dianzanshu.setText("0");
                } else {
                    if (videoLikeNum.length() > 4) {
                        tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                    } else {
                        tv_dianzanshu.setText(videoLikeNum);
                    }
                }
            } catch (Exception e) {
            }

            if (!StringUtil.isEmpty(gameBean.getLabel())) {
                label_text.setText(gameBean.getLabel());
                label_text.setVisibility(View.GONE);
            } else {
                label_text.setVisibility(View.GONE);
            }
            if ("direct".equals(gameBean.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
            }
            if ("deduct".equals(gameBean.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
            }


            String game_classify_type = gameBean.getGame_classify_type();
            if (!StringUtil.isEmpty(game_classify_type)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringUtil.isEmpty(gameBean.getGame_download_num()) ? "" : gameBean.getGame_download_num() + mContext.getString(R.string.yycxzd));
                stringBuilder.append(game_classify_type);
                game_intro.setText(stringBuilder.toString());
            }
            int game_species_type = gameBean.getGame_species_type();
            switch (game_species_type) {
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    break;
                case 2:
                    if (gameBean.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (gameBean.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
            }

            String introduction = gameBean.getIntroduction();
            if (!StringUtil.isEmpty(introduction)) {
                intro_text.setText(introduction);
                intro_text.setVisibility(View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
            } else {
                welfare_parent.setVisibility(View.VISIBLE);
                intro_text.setVisibility(View.GONE);
                String gamedesc = gameBean.getGame_desc() == null ? "" : gameBean.getGame_desc();
                String[] split = gamedesc.split("\\+");
                if (split != null && split.length > 1) {
                    welfare_parent.removeAllViews();
                    for (int i = 0, len = split.length; i < len; i++) {

                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);

                        textView.setLayoutParams(layoutParams);
                        textView.setSingleLine(true);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        textView.setText(split[i]);

                        if (i == 0) {
                            textView.setBackgroundResource(R.drawable.text_yuan_huang);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        } else if (i == 1) {
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        } else if (i == 2) {
                            textView.setBackgroundResource(R.drawable.text_yuan_lan);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        }
                        welfare_parent.addView(textView);
                    }
                } else {
                    if (!StringUtil.isEmpty(gamedesc)) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                        textView.setLayoutParams(layoutParams);
                        textView.setSingleLine(true);

                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        textView.setText(gamedesc);
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.getBackground().setAlpha(40);
                        welfare_parent.removeAllViews();
                        welfare_parent.addView(textView);
                    }
                }
            }

            tv_xiazainum.setText(gameBean.getGama_size().getAndroid_size());
            mViews.add(view);
        }

        // A new adapter is created on each call, which resets the pager's pages to this freshly
        // built list.
        mDouYinAdapter = new DouYinAdapter(mViews);
        mVerticalViewpager.setAdapter(mDouYinAdapter);
        if (position != -1) {
            mVerticalViewpager.setCurrentItem(position);
        }
        // Page changes drive the shared state: a selection releases the overlay, moves
        // mCurrentItem, rebinds the like fields and may start the next fetch.
        mVerticalViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (mPlayingPosition == mCurrentItem) {


                        }
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                //当页面切换后，释放之前的弹幕资源
                danmakuRunning = false;
                if (mDanmakuView != null) {
                    mDanmakuView.release();
                }
                // mCurrentItem must be updated before bindCurrentPage, because bindCurrentPage
                // reads it to choose the page.
                mCurrentItem = position;
                bindCurrentPage();
                // Example: with the first 20 entries loaded, selecting index 19 shows a toast and
                // fetches page 2.
                if (mCurrentItem == mList.size() - 1) {
                    showShortToast("加载中，请稍后");
                    getDouyinListData();
                }
            }
        });
        // post queues startPlay on the pager's message queue, so it runs after the current setup
        // work on the UI thread has finished.
        mVerticalViewpager.post(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        });

    }


    /**
     * Only records the current page as the playing one, and does nothing when no pages exist.
     * mPlayingPosition is the only state it leaves behind.
     */
    private void startPlay() {
        if (mViews.size() > 0) {
            View view = mViews.get(mCurrentItem);
            FrameLayout container = view.findViewById(R.id.container);
            coverImage = view.findViewById(R.id.cover_img);
            mPlayingPosition = mCurrentItem;
        }
    }


    /**
     * Any exception from EventBus registration is ignored. When android_store_code is true, page 1
     * of 20 is always fetched and cached. Otherwise the cached list is used if it is non-empty,
     * and is fetched only when missing. init runs only after mList has been set.
     */
    @Override
    public void initView() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        if (DataUtil.android_store_code(mContext)) {
            Pagination pagination = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo bean) {
                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", bean.getGame_list());
                    mList = bean.getGame_list();
                    init();
                }
            });
        } else {
            mList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_is_video");
            if (mList != null && mList.size() > 0) {
                init();
            } else {
                Pagination pagination = new Pagination(1, 20);
                DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                    @Override
                    public void getCallBack(GameInfo bean) {
                        SPUtils.setSharedObjectData(mContext, "sp_key_is_video", bean.getGame_list());
                        mList = bean.getGame_list();
                        init();
                    }
                });
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    /**
     * EventBus delivers posted Strings here on the main thread. "CommentBottomSheetDialogFragment"
     * refreshes the counts, and "DouYinController" likes the current video. Any other string
     * except "zidian" is treated as a game id.
     */
    public void onEventMainThread(String msg) {
        if ("CommentBottomSheetDialogFragment".equals(msg)) {
            refreshCurrentCounts();
        } else if ("DouYinController".equals(msg)) {
            if (DataUtil.isLogin(mContext)) {
                ShineButton po_image0 = mViews.get(mCurrentItem).findViewById(R.id.po_image0);
                final String likeNum = mList.get(mCurrentItem).getVideoLikeNum();
                // This path only adds a like, never removes one, and only when the entry was not
                // liked at load and the button is unchecked. Example: a likeNum of "7" shows 8
                // after the request reports back.
                if (!mList.get(mCurrentItem).isVideoIsLiked() && !po_image0.isChecked()) {
                    DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            EventBus.getDefault().post("zidian");
                            po_image0.showAnim();
                            po_image0.setChecked(true);
                            tv_dianzanshu.setText(String.valueOf(Integer.parseInt(likeNum) + 1));
                        }
                    });
                }

            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else {
            // Skips the "zidian" message that the like handlers here post themselves.
            if (!"zidian".equals(msg)) {
                try {
                    for (int i = 0; i < mList.size(); i++) {
                        // The game id is matched against every entry in the list. However,
                        // likeButton and tv_dianzanshu belong to whichever page bindCurrentPage bound last,
                        // not necessarily the page that matched.
                        if (msg.equals(mList.get(i).getMaiyou_gameid())) {
                            String videoLikeNum = mList.get(i).getVideoLikeNum();
                            if (mList.get(i).isVideoIsLiked()) {
                                if (likeButton.isChecked()) {
                                    likeButton.setCancel();
                                    likeButton.setChecked(false);
                                    tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) - 1));
                                } else {
                                    likeButton.showAnim();
                                    likeButton.setChecked(true);
                                    tv_dianzanshu.setText(videoLikeNum);
                                }
                            } else {
                                if (likeButton.isChecked()) {
                                    likeButton.setCancel();
                                    likeButton.setChecked(false);
                                    tv_dianzanshu.setText(videoLikeNum);
                                } else {
                                    likeButton.showAnim();
                                    likeButton.setChecked(true);
                                    tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) + 1));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // 同时暂停弹幕播放
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when no list is held, for example when the cache read returned null. It stores
        // the fetched list and writes the cache, but does not call init, so no pages are built
        // here.
        if (mList == null) {
            Pagination pagination = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo bean) {
                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", bean.getGame_list());
                    mList = bean.getGame_list();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void onPageSwitched(boolean isBackground, int time) {
    }
}
