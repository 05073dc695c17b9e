/*
 * Shows the gold-earning task screen. The presenter is asked for earn-gold data from initView,
 * from every onResume and when one specific EventBus string arrives. Its success callback stores
 * the bean and renders the balance, the monthly sign-in streak, the milestone badges and the task
 * statuses. Taps open the task screens, a web page, a redeem-code popup, the sign-in flow or the
 * coin history, and screens that need an account fall back to login when the user is logged out.
 * EventBus registration in initView and unregistration in onDestroy must stay paired.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.ui.main.presenter.EarnGoldPresenter;
import com.cyberia.game.ui.manager.activity.AdWebzjViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.GoldCoinsListActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the contract's View so the presenter can report results through getEarnGoldSuccess
 * and getEarnGoldFail. mPresenter and mContext are inherited from BaseCActivity.
 */
public class EarnGoldActivity extends BaseCActivity<EarnGoldPresenter> implements EarnGoldContract.View {


    /**
     * Views below are injected by ButterKnife from act_earn_gold, so each id must exist in that
     * layout.
     */
    @BindView(R.id.ll_tv_phone)
    LinearLayout llTvPhone;
    @BindView(R.id.ll_hdlb)
    RelativeLayout llHdlb;
    @BindView(R.id.ll_swrw)
    RelativeLayout llSwrw;
    @BindView(R.id.ll_xsrw)
    RelativeLayout llXsrw;
    @BindView(R.id.ll_mrrw)
    RelativeLayout llMrrw;
    @BindView(R.id.tv_cj_type)
    TextView tv_cj_type;
    @BindView(R.id.ll_cjrw)
    RelativeLayout llCjrw;
    @BindView(R.id.tv_zqgz)
    TextView tvZqgz;
    @BindView(R.id.share_img)
    RelativeLayout shareImg;
    @BindView(R.id.tv_hy_tetle)
    TextView tvHyTetle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_qiandao)
    RelativeLayout rl_qiandao;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    @BindView(R.id.account_parent)
    RelativeLayout accountParent;
    @BindView(R.id.tv_day_type)
    TextView tv_day_type;
    @BindView(R.id.tv_hd_type)
    TextView tv_hd_type;
    @BindView(R.id.tv_sw_type)
    TextView tv_sw_type;
    @BindView(R.id.tv_day15)
    TextView tv_day15;
    @BindView(R.id.tv_day3)
    TextView tv_day3;
    @BindView(R.id.tv_day28)
    TextView tv_day28;
    @BindView(R.id.tv_day7)
    TextView tv_day7;
    @BindView(R.id.tv_sfwc)
    TextView tv_sfwc;

    /**
     * These three layouts are the streak milestone markers above the progress bar, moved
     * horizontally by initProgressBar.
     */
    @BindView(R.id.ll_signInDay01)
    LinearLayout ll_signInDay01;
    @BindView(R.id.ll_signInDay02)
    LinearLayout ll_signInDay02;
    @BindView(R.id.ll_signInDay03)
    LinearLayout ll_signInDay03;

    /**
     * Holds the last successful load and stays null until getEarnGoldSuccess runs. The sign-in
     * click reads it to decide its path and passes it on to SignInActivity.
     */
    EarnGoldBean earnGoldBean;

    /**
     * Holds the redeem-code popup while it exists, because the popup's onCreated callback reaches
     * the confirm button through this field.
     */
    InputConfirmPopupView exchangePopup;


    /**
     * Splits the screen width into one slot per day of the current month and places each marker at
     * its day's slot minus a 14dp offset. Example: a 1080px screen in a 30-day month gives 36px
     * per day, so the day-15 marker starts at 540px minus the offset. Integer division drops the
     * remainder: 1080 / 31 gives 34, not 34.8, so markers sit slightly left in longer months.
     */
    private void initProgressBar() {
        int width = DisplayUtil.getScreenWidth(this) / TimeUtil.getCurrentMonthLastDay();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_signInDay01.getLayoutParams();
        lp.setMargins(width * 3 - DisplayUtil.dip2px(14.0F), 0, 0, 0);
        ll_signInDay01.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp02 = (RelativeLayout.LayoutParams) ll_signInDay02.getLayoutParams();
        lp02.setMargins(width * 7 - DisplayUtil.dip2px(14.0F), 0, 0, 0);
        ll_signInDay02.setLayoutParams(lp02);
        RelativeLayout.LayoutParams lp03 = (RelativeLayout.LayoutParams) ll_signInDay03.getLayoutParams();
        lp03.setMargins(width * 15 - DisplayUtil.dip2px(14.0F), 0, 0, 0);
        ll_signInDay03.setLayoutParams(lp03);

        // The bar's max equals the day count of the month, so a streak of 7 in a 30-day month
        // fills 7/30 of the bar, lining up with the markers.
        progressBar.setMax(TimeUtil.getCurrentMonthLastDay());

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_earn_gold;
    }

    @Override
    public void initView() {

        // Registration is needed to receive the refresh string handled in onEventMainThread, and
        // it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Analytics attributes come from static values in Constants. The click handlers build the
        // same four-key map for their own events.
        Map map = new HashMap();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "TaskCenterViewAppear", map);
        initProgressBar();
        mPresenter.getEarnGold();

    }

    /**
     * EventBus calls this method by name for every posted String and delivers it on the main
     * thread. Only the one exact string in the case triggers a reload, and every other string is
     * ignored.
     */
    public void onEventMainThread(String string) {
        switch (string) {
            case "\u8d5a\u91d1\u5237\u65b0":
                mPresenter.getEarnGold();
                break;
        }
    }

    /**
     * Reloading on each resume makes the balance and task states current again after returning
     * from the sign-in, task or redeem screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getEarnGold();

    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from keeping a reference to the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Has two branches chosen by login state. When logged in, it reads user_info, sign_info and
     * task_info to fill every label. When logged out, it hides the balance row and task status
     * labels and shows placeholders.
     */
    private void showData(final EarnGoldBean earnGoldBean) {

        if (DataUtil.isLogin(mContext)) {

            llTvPhone.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(earnGoldBean.getUser_info().getBalance())) {

                String balance = earnGoldBean.getUser_info().getBalance();
                // Example: "12.50" has its point at index 2, so "12" is shown. "80" has no point,
                // so indexOf returns -1 and "80" is shown unchanged.
                int pointIndex = balance.indexOf(".");
                // show only the integer part of the balance
                tvPhoneText.setText(pointIndex >= 0 ? balance.substring(0, pointIndex) : balance);
            } else {
                tvPhoneText.setText("0");
            }


            if (earnGoldBean.getSign_info() != null && earnGoldBean.getSign_info().getSign_date_list() != null) {
                earnGoldBean.getSign_info().getSign_date_list().size();
            }

            tvHyTetle.setText(earnGoldBean.getUser_info().getMonth_keep_day() + "\u5929");
            // When sign_info is missing, the sign button keeps whatever background and text it
            // already had.
            if (earnGoldBean.getSign_info() == null) {

            } else {
                // A today_issign of 1 marks today as already signed and shows the done style. Any
                // other value shows the active style, with today's reward from user_info appended
                // to the text.
                if (earnGoldBean.getSign_info().getToday_issign() == 1) {
                    rl_qiandao.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                    tvQiandao.setText(getString(R.string.gyqdlc));

                } else {
                    rl_qiandao.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                    tvQiandao.setText(getString(R.string.gyqdj) + earnGoldBean.getUser_info().getToday_sign_get_balance());
                }

            }

            // The progress value is the month streak, measured against the max set in
            // initProgressBar.
            progressBar.setProgress(earnGoldBean.getUser_info().getMonth_keep_day());


            // Each milestone is highlighted only when the streak equals it exactly. With a streak
            // of 8, all four badges return to the default style, including day 7.
            if (earnGoldBean.getUser_info().getMonth_keep_day() == 3) {
                tv_day3.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day3.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_day3.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
                tv_day3.setTextColor(getResources().getColor(R.color.orange));
            }

            if (earnGoldBean.getUser_info().getMonth_keep_day() == 7) {
                tv_day7.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day7.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_day7.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
                tv_day7.setTextColor(getResources().getColor(R.color.orange));
            }


            if (earnGoldBean.getUser_info().getMonth_keep_day() == 15) {
                tv_day15.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day15.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_day15.setTextColor(getResources().getColor(R.color.orange));
                tv_day15.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
            }

            if (earnGoldBean.getUser_info().getMonth_keep_day() == 28) {
                tv_day28.setTextColor(getResources().getColor(R.color.white));
                tv_day28.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
            } else {
                tv_day28.setTextColor(getResources().getColor(R.color.orange));
                tv_day28.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
            }




            // A completed novice task swaps the text for an icon background. Otherwise, the
            // background is cleared and the pending text is shown.
            if (earnGoldBean.getTask_info().getNovice().getCompleted() == 1) {
                tv_sfwc.setBackground(getResources().getDrawable(R.mipmap.ywc_icon));
                tv_sfwc.setText("");
            } else {
                tv_sfwc.setBackground(null);
                tv_sfwc.setText(getString(R.string.gydwc));
            }


            // These labels are made visible again here because the logged-out branch hides them.
            tv_sfwc.setVisibility(View.VISIBLE);
            tv_day_type.setVisibility(View.VISIBLE);
            tv_cj_type.setVisibility(View.VISIBLE);
            tv_hd_type.setVisibility(View.VISIBLE);

            if (earnGoldBean.getTask_info().getDay().getCompleted() == 1) {
                tv_day_type.setText(getString(R.string.yyywc));
            } else {
                tv_day_type.setText(getString(R.string.gydwc));
            }
            // A completed achievement set always shows the fixed text "5/5", whatever total the
            // server sends. Otherwise, it shows success_num/total, such as "2/5".
            if (earnGoldBean.getTask_info().getAchievement().getCompleted() == 1) {
                tv_cj_type.setText("5/5");
            } else {
                tv_cj_type.setText(earnGoldBean.getTask_info().getAchievement().getSuccess_num() + "/" + earnGoldBean.getTask_info().getAchievement().getTotal());
            }

            if (earnGoldBean.getTask_info().getActive().getCompleted() == 1) {

                tv_hd_type.setText(getString(R.string.gyylq));
            } else {
                tv_hd_type.setText(getString(R.string.gydlq));
            }


        } else {
            // The logged-out state shows "-" for the streak and a prompt on the sign button, and
            // hides the per-task status labels.
            llTvPhone.setVisibility(View.GONE);
            tvHyTetle.setText("-");
            tvQiandao.setText(getString(R.string.gydq));
            tv_sfwc.setVisibility(View.GONE);
            tv_day_type.setVisibility(View.GONE);
            tv_cj_type.setVisibility(View.GONE);
            tv_hd_type.setVisibility(View.GONE);


        }

    }

    /**
     * A single ButterKnife click handler serves all listed ids, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.ll_xsrw, R.id.ll_swrw, R.id.ll_cjrw, R.id.ll_mrrw, R.id.ll_hdlb, R.id.tv_qiandao, R.id.account_parent, R.id.share_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xsrw:

                // Records the tap with user attributes before opening the screen, so the event is
                // sent even if the user returns at once.
                Map map = new HashMap();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                // 新手任务
                MobclickAgent.onEventObject(this, "ClickNewTask", map);
                startActivity(NewTaskActivity.class);


                break;

            case R.id.ll_mrrw:

                Map map2 = new HashMap();
                map2.put("age1", String.valueOf(Constants.age));
                map2.put("sex", Constants.sex);
                map2.put("level", Constants.level);
                map2.put("username", Constants.username);
                // 每日任务
                MobclickAgent.onEventObject(this, "ClickDailyTask", map2);
                startActivity(DailyTaskActivity.class);

                break;

            case R.id.ll_cjrw:


                Map map3 = new HashMap();
                map3.put("age1", String.valueOf(Constants.age));
                map3.put("sex", Constants.sex);
                map3.put("level", Constants.level);
                map3.put("username", Constants.username);
                // 成就任务
                MobclickAgent.onEventObject(this, "ClickAchievementTask", map3);


                startActivity(AchievementTaskActivity.class);

                break;

            case R.id.ll_swrw:
                // The URL is the pay_server string resource with a fixed path appended. This entry
                // does not check login.
                AdWebzjViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/task/tryplay");
                break;

            case R.id.ll_hdlb:

                Map map4 = new HashMap();
                map4.put("age1", String.valueOf(Constants.age));
                map4.put("sex", Constants.sex);
                map4.put("level", Constants.level);
                map4.put("username", Constants.username);
                // 活动礼包
                MobclickAgent.onEventObject(this, "ClickActivityPackage", map4);

                // The popup is kept after dismissal and ignores outside taps. Its onBackPressed
                // returns true, which consumes back presses while it is shown. It inflates the
                // custom layout pop_hdrw.
                exchangePopup = (InputConfirmPopupView) new XPopup.Builder(this)
                        .isDestroyOnDismiss(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onCreated(BasePopupView popupView) {
                                exchangePopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));

                            }

                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {

                            }

                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return true;
                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {


                            }
                        })
                        .asInputConfirm(getString(R.string.gyhdlb), getString(R.string.gydhmly), "",
                                getString(R.string.gyqsrdhm), new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // Empty input only shows a toast and sends nothing.
                                        // Non-empty input is sent as an exchange of type "active".
                                        if (!TextUtils.isEmpty(text)) {
                                            DataRequestUtil.getInstance(mContext).getExchange("active", text, new FileCallBack() {
                                                @Override
                                                public void getCallBack(String result) {
                                                    // Only the result "1" counts as success. That case
                                                    // shows a toast and reloads the page so the new
                                                    // balance appears, and any other result gives no
                                                    // feedback here.
                                                    if ("1".equals(result)) {
                                                        Toast.makeText(mContext, getString(R.string.gydhcg), Toast.LENGTH_SHORT).show();
                                                        mPresenter.getEarnGold();
                                                    }

                                                }
                                            });
                                        } else {
                                            ToastUtil.showToast(getString(R.string.gydhmbk));
                                        }

                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }, R.layout.pop_hdrw
                        )
                        .show();


                break;

            case R.id.tv_qiandao:


                // earnGoldBean is set only by getEarnGoldSuccess, so until a successful load has
                // happened a tap only requests the page data again.
                if (DataUtil.isLogin(mContext) && earnGoldBean == null) {
                    mPresenter.getEarnGold();
                    break;
                }
                // Decision order: not logged in leads to the login screen. Already signed today
                // opens SignInActivity in mode "2" with no sign result. Not yet signed with a
                // bound mobile first calls getSign, then opens mode "1" with the returned bean. No
                // mobile opens BindPhoneActivity with a toast.
                if (DataUtil.isLogin(mContext)) {
                    if (earnGoldBean.getSign_info() != null) {
                        if (earnGoldBean.getSign_info().getToday_issign() == 1) {


                            SignInActivity.startAction(mContext, "2", earnGoldBean, null);
                        } else {

                            // The mobile number is read from the stored member info, not from
                            // earnGoldBean.
                            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile())) {

                                DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                                    @Override
                                    public void getCallBack(QianDaoBean bean) {

                                        SignInActivity.startAction(mContext, "1", earnGoldBean, bean);


                                    }
                                });
                            } else {

                                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT).show();
                            }


                        }
                    } else {
                        // A missing sign_info is treated like "not signed yet", running the same
                        // mobile check and sign request as the branch above.
                        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile())) {

                            DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                                @Override
                                public void getCallBack(QianDaoBean bean) {
                                    SignInActivity.startAction(mContext, "1", earnGoldBean, bean);
                                }
                            });
                        } else {

                            BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                            Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT).show();
                        }

                    }


                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));

                }


                break;

            case R.id.share_img:
                // The coin history needs an account, so a logged-out tap opens the login screen
                // and sends no analytics event.
                if (DataUtil.isLogin(mContext)) {


                    Map gex = new HashMap();
                    gex.put("age1", String.valueOf(Constants.age));
                    gex.put("sex", Constants.sex);
                    gex.put("level", Constants.level);
                    gex.put("username", Constants.username);
                    // 历史记录
                    MobclickAgent.onEventObject(this, "ClickHistory", gex);


                    startActivity(new Intent(mContext, GoldCoinsListActivity.class));
                } else {


                    startActivity(LoginActivity.class);
                }
                break;

        }

    }

    /**
     * The bean is stored before rendering so the sign-in click can use the same data that is on
     * screen.
     */
    @Override
    public void getEarnGoldSuccess(EarnGoldBean model) {
        earnGoldBean = model;
        showData(model);
    }

    /**
     * On failure, nothing is shown, and both the screen and earnGoldBean keep their previous
     * values.
     */
    @Override
    public void getEarnGoldFail() {

    }
}
