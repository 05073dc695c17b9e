/*
 * A bottom-sheet dialog that lists the comments on one target, with paging, and lets a logged-in
 * user post a new comment. The host sets the ids and the game-list paging through setDjjType
 * before the sheet is shown, because onViewCreated reads them at once to load the comment count
 * and the first comment page. loadData fills the expandable list through CommentExpandAdapter, and
 * pull-up paging and a successful post both go back through it. Two keyboard listeners move the
 * input bar up by setting its bottom margin, and onDestroyView removes both of them.
 */
package com.cyberia.game.ui.main.videogame.commrntlist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.SoftKeyBoardUtils;
import com.cyberia.game.widget.NestedExpandaleListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment implements PullToRefreshBase.OnRefreshListener2 {
    PullToRefreshScrollView scrollView;
    NestedExpandaleListView commentListView;

    CommentExpandAdapter adapter;

    String targetId;
    String gameId;

    Pagination pagination;
    boolean hasMore;

    LinearLayout noCommentView;
    View rootView;//缓存Fragment view


    //评论数显示
    TextView commentCountView;
    TextView sendView;
    EditText inputEditText;
    LinearLayout inputLayout;
    //键盘监听，视图销毁时移除
    ViewTreeObserver.OnGlobalLayoutListener rootLayoutListener;
    SoftKeyBoardUtils softKeyBoard;

    Pagination gamePagination;
    int gamePosition;

    /**
     * Only stores values; extra is not kept. targetId picks the comments to list and post to,
     * gameId is passed to the detail screen, and gamePagination with gamePosition locate this game
     * in the game list when the comment count is read.
     */
    public void setDjjType(String targetId, String gameId, String extra, Pagination pagination, int gamePosition) {
        this.targetId = targetId;
        this.gameId = gameId;

        this.gamePagination = pagination;
        this.gamePosition = gamePosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the custom theme lets the layout draw the sheet's whole frame
        // itself.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_comment, container, false);
        // The root is given a fixed height from getScreenHeight, two thirds of the display,
        // instead of the height of its content.
        ViewGroup.LayoutParams searchTabbarLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()));
        rootView.setLayoutParams(searchTabbarLayoutParams);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Paging state is rebuilt with every new view, so each time the sheet opens the list
        // starts again from the first page.
        pagination = new Pagination(1, 10);

        scrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullToRefreshScrollView);
        commentListView = (NestedExpandaleListView) view.findViewById(R.id.comment_list_content_parent);
        noCommentView = (LinearLayout) view.findViewById(R.id.no_comment_data_view);
        commentCountView = view.findViewById(R.id.tv_dspl);
        sendView = view.findViewById(R.id.tv_fsong);
        inputLayout = view.findViewById(R.id.ll_dshurukuang);
        inputEditText = view.findViewById(R.id.tv);

        // Mode.BOTH turns on both gestures, but only pull-up does work; onPullDownToRefresh is
        // empty.
        scrollView.setOnRefreshListener(this);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        //获取底部游戏评论数
        DataRequestUtil.getInstance(getActivity()).allGameVideoList("", gamePagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                // Takes the entry at gamePosition from the game page named by gamePagination. If
                // the list is shorter, a value is null, or the fragment has detached, the
                // exception is caught and the label keeps its old text.
                try {
                    GameInfo.GameListBean gameListBean = gameInfo.getGame_list().get(gamePosition);
                    commentCountView.setText(gameListBean.getGame_comment_num() + getActivity().getString(R.string.simon_tpl));
                } catch (Exception e) {

                }
            }
        });

        //记录内容区域可见部分的底部位置
        View content = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Rect rect = new Rect();
        content.getWindowVisibleDisplayFrame(rect);
        // adas is static, so every instance of this sheet shares it. It is taken while the
        // keyboard is still hidden, and isKeyboardShown later subtracts the current visible bottom
        // from it.
        adas = rect.bottom;

        //初始化列表
        initExpandableListView();

        loadData();
        //触摸输入框时显示光标
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputEditText.setCursorVisible(true);
                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and opens the keyboard as usual.
                return false;
            }
        });
        //发送
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in go to LoginActivity, and nothing is sent.
                if (DataUtil.isLogin(getActivity())) {
                    final String content = inputEditText.getText().toString().trim();
                    if (StringUtil.isEmpty(content)) {
                        Toast.makeText(getActivity(), getString(R.string.yyplnrbnwk), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Length is counted after trim, so "   short   " counts as 5 characters and is
                    // rejected.
                    if (content.length() < 10) {
                        Toast.makeText(getActivity(), getString(R.string.yyplnr), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //提交评论
                    DataRequestUtil.getInstance(getActivity()).addComment(content, targetId, null, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // A sheet closed before the answer has nothing left to refresh.
                            if (!isAdded()) {
                                return;
                            }
                            DataRequestUtil.getInstance(getActivity()).allGameVideoList("", gamePagination, new GameListCallBack() {
                                @Override
                                public void getCallBack(GameInfo gameInfo) {
                                    try {
                                        GameInfo.GameListBean gameListBean = gameInfo.getGame_list().get(gamePosition);
                                        commentCountView.setText(gameListBean.getGame_comment_num() + getActivity().getString(R.string.simon_tpl));
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            // Runs alongside the count refresh above. Neither request waits for
                            // the other. The list is reloaded from its first page, which replaces it.
                            pagination.page = 1;
                            loadData(); //重新加载列表

                            // Empties the input and keeps the cursor visible, so another comment
                            // can be typed without tapping the field again.
                            inputEditText.setText("");
                            inputEditText.setCursorVisible(true);
                            Toast.makeText(getActivity(), getActivity().getString(R.string.yyplfbcg), Toast.LENGTH_SHORT).show();
                            // Posts the plain string "CommentBottomSheetDialogFragment" on the
                            // default EventBus, so other subscribers can refresh after a new
                            // comment.
                            EventBus.getDefault().post("CommentBottomSheetDialogFragment");
                        }
                    });
                } else {
                    //跳转登录
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        // Must run after inputLayout is found, since it reads that view's layout params. It also
        // sets softKeyBoard, which onDestroyView needs.
        getCurrentSoftInputHeight();
        //键盘弹出时调整输入栏的底部边距
        setListenerToRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in setListenerToRootView. The same object is stored in
        // rootLayoutListener, and a different instance would not be removed.
        getActivity().getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(rootLayoutListener);
        softKeyBoard.removeListener();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        window.getAttributes();
        // ADJUST_NOTHING stops the window from resizing or panning for the keyboard. The two
        // keyboard listeners shift the input bar by its margin instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);

        return mDialog;
    }

    /**
     * Tapping a group or one of its replies opens the detail screen for that group's comment id.
     * Both handlers return true, so the tap is consumed and a group never collapses from a tap.
     * loadData expands the groups itself.
     */
    private void initExpandableListView() {

        commentListView.setGroupIndicator(null);

        adapter = new CommentExpandAdapter(getActivity(), new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean bean) {
                GameCommentDetailActivity.startAction(getActivity(), bean.getId() + "", gameId);
            }
        });

        commentListView.setAdapter(adapter);

        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                CommentDetailBean commentDetailBean = (CommentDetailBean) adapter.getGroup(groupPosition);

                // The numeric id becomes a string by concatenation with "".
                GameCommentDetailActivity.startAction(getActivity(), commentDetailBean.getId() + "", gameId);
                return true;
            }
        });
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                CommentDetailBean commentDetailBean = (CommentDetailBean) adapter.getGroup(groupPosition);

                GameCommentDetailActivity.startAction(getActivity(), commentDetailBean.getId() + "", gameId);
                return true;
            }
        });

        // The expand listener is set but does nothing.
        commentListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // The page grows only while the server reports more. loadData after a new comment starts
        // again at page 1, which clears the list.
        if (hasMore) {
            // pagination is shared with loadData, so the next request fetches the following page.
            // With hasMore false, only the refresh indicator is stopped.
            pagination.page++;
            loadData();
        } else {
            scrollView.onRefreshComplete();
        }
    }

    /**
     * Asks for the page held in pagination. Page 1 first clears the adapter, and any later page is
     * appended, so after pages 1 and 2 the list holds both pages in order.
     */
    private void loadData() {
        DataRequestUtil.getInstance(getActivity()).getCommentList(targetId, pagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                // Stops the pull-to-refresh indicator before the result is handled, whether or not
                // it has comments.
                scrollView.onRefreshComplete();
                // Only a value of exactly 1 means more pages exist; onPullUpToRefresh reads it.
                hasMore = commentInfo.getPaginated().getMore() == 1;
                if (pagination.page == 1) {
                    adapter.clearData();   //先清空原始数据
                }

                if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                    adapter.addData(commentInfo.getComment_list());
                    // Expands every group, so the groups of a later page show their replies too.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        commentListView.expandGroup(i);
                    }
                } else {
                    // An empty later page leaves the list as it is. Only an empty first page shows
                    // the no-comments view.
                    if (pagination.page == 1)
                        noCommentView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    //===================== 键盘相关 ==============================
    public static int adas;
    public static int xss;

    /**
     * The threshold is 100 dp turned into pixels with the display density. At density 3 that is
     * 300 px, so the keyboard counts as shown only when the view's bottom is more than 300 px
     * below the visible frame's bottom.
     */
    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        // 获取可见区域边界
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        //getBottom():Bottom position of this view relative to its parent.
        float heightDiff = rootView.getBottom() - rect.bottom;
        // Based on the raw pixel heightDiff and the density of the device, we work out the height in dp  得到高度差的dp值
        float pixelHeightDiffDp = dm.density * softKeyboardHeight;
        // Since we know the height in dp of the keys, we check against that height to see if the keys are displaying
        if (heightDiff > pixelHeightDiffDp) {
            // Records how far the visible bottom has risen since adas was taken. For example, with
            // adas 2000 and a visible bottom of 1200, xss is 800.
            xss = adas - rect.bottom;
            return true;
        }
        return false;
    }

    //为rootview设置一个监听器
    private void setListenerToRootView() {
        final View activityRootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        // The listener runs on every layout pass of the activity's content view until the sheet's
        // view is destroyed. It only raises the margin; getCurrentSoftInputHeight resets it to 0
        // when the keyboard hides.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                rootLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isKeyboardShown(activityRootView)) {
                            // The cast needs inputLayout's parent to be a LinearLayout. The margin
                            // lifts the bar by xss pixels.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
                            params.setMargins(0, 0, 0, xss);
                            inputLayout.setLayoutParams(params);
                        }
                    }
                });
    }

    /**
     * Sets the bottom margin to the keyboard height that SoftKeyBoardUtils reports when it shows,
     * and back to 0 when it hides. The handle is kept in softKeyBoard so onDestroyView can remove
     * the listener.
     */
    public void getCurrentSoftInputHeight() {
        // This one params object is read once and reused by both callbacks. It is the same object
        // that setListenerToRootView also reads and changes through inputLayout.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
        softKeyBoard = SoftKeyBoardUtils.setListener(getActivity(), new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int i) {
                params.setMargins(0, 0, 0, i);
                inputLayout.setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int i) {
                params.setMargins(0, 0, 0, 0);
                inputLayout.setLayoutParams(params);
            }
        });
    }

    public static int getScreenHeight(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Divides the default display height by 1.5 and rounds. A 1920 px display gives 1280 px.
        return (int) Math.round(wm.getDefaultDisplay().getHeight() / 1.5);
    }
}
