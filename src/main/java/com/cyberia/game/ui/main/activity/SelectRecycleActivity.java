/*
 * Shows one game passed in the launch intent, pages its recyclable items into a pull-to-refresh
 * list, and lets the user pick several of them for recycling. initView reads the game, requests
 * page 1 through the presenter, and installs a selection handler that rebuilds the selected id
 * string, count and amount total from the adapter each time a row is toggled. The confirm button
 * trims the id string and opens a dialog that requests a phone code, runs a 60-second resend
 * countdown and checks the entered code. Only when the agreement box is ticked does the ensure
 * button run the callback that submits the ids, posts an EventBus string and finishes. Presenter
 * results arrive through the contract callbacks, several of which do nothing.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.ui.main.adapter.SelectXhAdapter;
import com.cyberia.game.ui.main.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.main.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.VerCodeInputView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectRecycleActivity extends BaseActivity<TrumpetRecyXhPresenter> implements TrumpetRecyXhContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_intro)
    TextView game_intro;
    @BindView(R.id.game_money)
    TextView game_money;
    @BindView(R.id.game_icon)
    ImageView game_icon;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.bt_queren)
    Button bt_queren;
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * Set from the intent extra in initView; its id filters every page request in loadData, so it
     * must be non-null before loadData runs.
     */
    RecyclableAltGamesInfo.ListBean selectedGame;
    RecyclableAltGamesInfo recyclableGames = new RecyclableAltGamesInfo();
    SelectXhAdapter adapter;
    Pagination pagination;

    /**
     * Stays null until the first row toggle; onViewClicked treats null and empty alike as nothing
     * selected. Each id is followed by a comma, so ids 3 and 8 give "3,8,", which becomes "3,8" in
     * selectedIdList.
     */
    StringBuffer selectedIds;//选择的id列表
    int selectedCount;//已选择的喜号数量
    /**
     * Sum of the parsed recycled-amount strings of the selected rows; a non-numeric amount makes
     * Double.parseDouble throw NumberFormatException inside the selection handler.
     */
    double totalAmount; //喜号累计金额
    String selectedIdList;

    DialogPlus dialog;
    /**
     * Empty until a code-request callback stores the decoded key; checkPhoneCode sends whatever
     * value it holds at the moment of the check.
     */
    String verifyKey = "";

    /**
     * NEW_TASK lets callers pass a non-activity context, and CLEAR_TOP clears activities above an
     * existing instance in the task. The extra key must match the one read in initView.
     */
    public static void startAction(Context mContext, RecyclableAltGamesInfo.ListBean recyclableAltGamesInfo) {
        Intent intent = new Intent(mContext, SelectRecycleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("recyclableAltGamesInfo", recyclableAltGamesInfo);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_recycling;
    }

    @Override
    public void initView() {
        if (selectedGame != null)
            selectedGame = null;
        // The cast relies on the extra having been stored by startAction; a missing extra leaves
        // null and the next line throws NullPointerException.
        selectedGame = (RecyclableAltGamesInfo.ListBean) getIntent().getSerializableExtra("recyclableAltGamesInfo");
        ImageLoaderUtils.displayCorners(mContext, game_icon, selectedGame.getImg().getThumb(), R.color.white);
        game_name.setText(selectedGame.getName());
        game_intro.setText(selectedGame.getRecyclable());
        game_money.setText(selectedGame.getRecyclableCoin());

        // Requests start at page 1; onPullDownToRefresh resets to it and onPullUpToRefresh
        // increments it.
        pagination = new Pagination(1, 20);
        loadData();

        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        tradeListView.setOnItemClickListener(this);

        adapter = new SelectXhAdapter(mContext);
        tradeListView.setAdapter(adapter);
        // Totals are recomputed from scratch on every toggle, so deselecting a row lowers them
        // with no separate bookkeeping. Example: two selected rows with amounts "2.5" and "1" give
        // totalAmount 3.5 and selectedCount 2.
        adapter.setOnItemClickLitener(new SelectXhAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String reason, int position, List<Boolean> isSelectedData) {
                totalAmount = 0;
                selectedCount = 0;
                selectedIds = new StringBuffer();
                // This iterates the adapter's rows, every loaded page, the same rows as
                // isSelectedData, so index i refers to the same item in both.
                for (int i = 0; i < adapter.getCount(); i++) {
                    RecyclableAltGamesInfo.ListBean alt = (RecyclableAltGamesInfo.ListBean) adapter.getItem(i);
                    if (isSelectedData.get(i)) {
                        selectedIds.append(alt.getId() + ",");
                        totalAmount += Double.parseDouble(alt.getRecycledAmount());
                        selectedCount++;
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pagination.page = 1;
        loadData();
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number is raised before the request, so getRecyclableAltsSuccess sees a value
        // above 1 and appends rows instead of clearing them.
        pagination.page++;
        loadData();
    }

    /**
     * 加载喜号列表
     */
    private void loadData() {
        // The empty string and the game id are passed unchanged; the outcome arrives in
        // getRecyclableAltsSuccess or getRecyclableAltsFail.
        mPresenter.getRecyclableAlts(pagination, "", selectedGame.getId());
    }

    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo info) {
        // The pull animation is ended first so that it also stops when the page is empty and the
        // method returns early.
        pullToRefreshScrollView.onRefreshComplete();
        if (info.getList().size() == 0)
            return;
        // This holds the latest page; the selection handler reads every page from the adapter.
        recyclableGames = info;

        // Page 1 clears the adapter so that a refresh replaces the rows; any later page is
        // appended to them.
        if (pagination.page == 1) {
            adapter.clearData();
            noDataView.setVisibility(info.getList() == null || info.getList().size() == 0 ? View.VISIBLE : View.GONE);
            tradeListView.setVisibility(info.getList() != null && info.getList().size() != 0 ? View.VISIBLE : View.GONE);
        }
        adapter.addData(info.getList());
    }

    @Override
    public void getRecyclableAltsFail() {
        // A failure only stops the refresh indicator; pagination.page keeps whatever value it had
        // when the request was sent.
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo info) {

    }

    @Override
    public void getRecycledAltsFail() {

    }

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo info) {

    }

    @Override
    public void getRecyclableAltGamesFail() {

    }

    /**
     * Wired by the generated binding to both back_img and bt_queren.
     */
    @OnClick({R.id.back_img, R.id.bt_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.bt_queren:
                // Null means no row was ever toggled; an empty string means rows were toggled but
                // none is still selected. Both cases show the same toast.
                if (selectedIds == null) {
                    showShortToast(getString(R.string.gyqxzyhsdxh));
                    return;
                }
                selectedIdList = selectedIds.toString();
                if (TextUtils.isEmpty(selectedIdList)) {
                    showShortToast(getString(R.string.gyqxzyhsdxh));
                    return;
                }
                // Drops the trailing comma left by the selection handler's append.
                selectedIdList = selectedIdList.substring(0, selectedIdList.length() - 1);
                // The submit request runs only inside this callback, which the dialog invokes
                // after it dismisses itself; on reply the message is shown, the
                // "SelectRecycleActivity" string is posted for EventBus subscribers, and the
                // activity finishes.
                showSubmitDialogView(mContext, selectedCount, totalAmount, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        DataRequestUtil.getInstance(mContext).recycleAlt(selectedIdList, new FileCallBack() {
                            @Override
                            public void getCallBack(String msg) {
                                showShortToast(msg);
                                EventBus.getDefault().post("SelectRecycleActivity");
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Shared by the dialog and countdownRunnable; it is reassigned each time a dialog is built, so
     * the countdown always updates the newest dialog's view.
     */
    TextView sendCodeText;

    /**
     * Builds a non-cancelable, centered dialog with two panels: rl_queren for code entry, shown
     * first, and ll_qrhs for confirmation, shown after a code check returns. count and totalAmount
     * only fill the summary text.
     */
    public void showSubmitDialogView(Context context, int count, double totalAmount, CommonCallBack callBack) {

        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.trade_rshs))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View inflate = dialog.getHolderView();

        // A one-element array lets the anonymous listeners flip the flag, because captured locals
        // must be effectively final.
        final boolean[] isAgree = {false};
        TextView titleTextView = (TextView) inflate.findViewById(R.id.title_text);
        TextView ensureTextView = (TextView) inflate.findViewById(R.id.ensure_text);
        sendCodeText = (TextView) inflate.findViewById(R.id.tv_title_text);
        TextView cancleTextView = (TextView) inflate.findViewById(R.id.cancel_text);
        final VerCodeInputView verCodeInputView = (VerCodeInputView) inflate.findViewById(R.id.viv_yzm);
        ImageView closeImg = (ImageView) inflate.findViewById(R.id.close_img);
        TextView xhxxText = (TextView) inflate.findViewById(R.id.tv_querenxinxi);
        LinearLayout ll_qrhs = (LinearLayout) inflate.findViewById(R.id.ll_qrhs);
        LinearLayout rl_queren = (LinearLayout) inflate.findViewById(R.id.rl_queren);

        ImageView checkboxImg = (ImageView) inflate.findViewById(R.id.checkbox_img);
        Button ensureBtn = (Button) inflate.findViewById(R.id.ensure_btn);
        Button quxiaoBtn = (Button) inflate.findViewById(R.id.bt_quxiao);

        ll_qrhs.setVisibility(View.GONE);
        rl_queren.setVisibility(View.VISIBLE);
        // Numbers are joined using their default string forms, so count 2 and total 3.5 appear as
        // "2" and "3.5" between the resource strings.
        xhxxText.setText(context.getString(R.string.gynzzhs) + count + context.getString(R.string.gygxhhsje) + totalAmount + context.getString(R.string.yycoin));

        String mobile = DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile();
        // For an 11-character number only characters 7 to 10 (the last four) are shown; any other
        // length gets the generic title.
        if (mobile.length() == 11) {
            mobile = mobile.substring(7, 11);
            titleTextView.setText(context.getString(R.string.gyyxn) + mobile + context.getString(R.string.gysjfyzm));
        } else {
            titleTextView.setText(context.getString(R.string.gysjfyzms));
        }

        // A code is requested as soon as the dialog is built. On success the countdown restarts
        // from 60, and characters 5 to 19 of the returned mobile field are passed through
        // DataUtil.getFromBase64 into verifyKey; a field shorter than 20 characters throws
        // StringIndexOutOfBoundsException.
        DataRequestUtil.getInstance(mContext).getVerifyCode("1", "05", new PhoneCodeCallBack() {
            @Override
            public void getCallBack(VerifyCodeInfo data) {
                countdown = 60;
                countdownRunnable.run();
                String keyStr = data.getMobile().substring(5, 20);
                verifyKey = DataUtil.getFromBase64(keyStr);
            }
        });
        // Resending repeats the same request; countdownRunnable disables this view until the count
        // reaches zero.
        sendCodeText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                DataRequestUtil.getInstance(mContext).getVerifyCode("1", "05", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo data) {
                        countdown = 60;
                        countdownRunnable.run();
                        String keyStr = data.getMobile().substring(5, 20);
                        verifyKey = DataUtil.getFromBase64(keyStr);
                    }
                });

            }
        });
        ensureTextView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String yzContent = verCodeInputView.getEditContent();//得到输入的验证码
                if (TextUtils.isEmpty(yzContent)) {
                    showShortToast(getString(R.string.simon_qsryzm));
                    return;
                }
                // Codes shorter than six characters are rejected locally before any request is
                // sent.
                if (yzContent.length() < 6) {
                    showShortToast(getString(R.string.gyyzmbzq));
                    return;
                }

                // The callback ignores the returned string and only swaps panels from code entry
                // to confirmation.
                DataRequestUtil.getInstance(mContext).checkPhoneCode(verifyKey, yzContent, new StringCallBack() {
                    @Override
                    public void getCallBack(String data) {

                        ll_qrhs.setVisibility(View.VISIBLE);
                        rl_queren.setVisibility(View.GONE);

                    }
                });
            }


        });
        cancleTextView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });


        closeImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });

        // Flips isAgree and updates the ensure button's clickability and background together, so
        // the three always match.
        checkboxImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (isAgree[0]) {
                    checkboxImg.setImageResource(R.mipmap.no_agree_icon);
                    ensureBtn.setClickable(false);
                    ensureBtn.setBackgroundResource(R.drawable.remember_shape_bg);
                    isAgree[0] = false;
                } else {
                    checkboxImg.setImageResource(R.mipmap.agree_icon);
                    ensureBtn.setClickable(true);
                    ensureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isAgree[0] = true;
                }
            }
        });

        // Starts unclickable to match isAgree being false; the listener checks isAgree again
        // before submitting.
        ensureBtn.setClickable(false);
        ensureBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                // The dialog is dismissed before the callback so that it is closed before the
                // submit request and finish.
                if (isAgree[0]) {
                    dialog.dismiss();
                    callBack.getCallBack();
                } else {
                    Toast.makeText(context, context.getString(R.string.gyqxxzwty), Toast.LENGTH_SHORT).show();
                }
            }
        });
        quxiaoBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each run lowers the count and reposts itself one second later, so a start from 60 shows
     * "59s" down to "0s", and the run that finds zero restores the send text and re-enables the
     * view.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (countdown > 0) {
                    countdown--;
                    sendCodeText.setEnabled(false);
                    sendCodeText.setText(countdown + "s");
                    handler.postDelayed(countdownRunnable, 1000);
                } else {
                    sendCodeText.setText(getString(R.string.gysbdyzm));
                    sendCodeText.setEnabled(true);
                }
            } catch (Exception e) {

            }
        }
    };
    int countdown = 60;
    /**
     * A Handler built with no looper argument uses the looper of the thread that constructs the
     * activity (the main thread), so postDelayed runs the countdown on the UI thread, where it may
     * update sendCodeText.
     */
    Handler handler = new Handler() {
    };
}
