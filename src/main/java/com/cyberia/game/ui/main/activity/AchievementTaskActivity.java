/*
 * Shows the progress and reward state of two achievement tasks, cumulative sign-in and good
 * comment, and lets the user claim a finished task's reward. The presenter request for
 * "achievement" data runs in initView, again on each resume, and after a successful claim. Its
 * success callback stores the returned bean in taskBean and redraws both rows. Taps on a task row
 * read that shared bean. An unfinished task opens an informational popup, and a finished but
 * unclaimed one calls takeBalance, whose result of "1" triggers a reload.
 */
package com.cyberia.game.ui.main.activity;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class AchievementTaskActivity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_qd_jindu)
    TextView tvQdJindu;
    @BindView(R.id.tv_tx_lingqu)
    TextView tvTxLingqu;
    @BindView(R.id.rl_tx_lingqu)
    RelativeLayout rlTxLingqu;
    @BindView(R.id.tv_pj_jindu)
    TextView tvPjJindu;
    @BindView(R.id.tv_nc_lingqu)
    TextView tvNcLingqu;
    @BindView(R.id.rl_nc_lingqu)
    RelativeLayout rlNcLingqu;
    @BindView(R.id.rl_qddj)
    RelativeLayout rlQddj;
    @BindView(R.id.rl_pjdj)
    RelativeLayout rlPjdj;

    @Override
    public void getTaskDataByNameSuccess(NewTakBean taskBean) {
        // Kept for the click handler; until the first success arrives it is null and a tap on
        // either task row is ignored.
        this.taskBean = taskBean;

        // Each progress label is the success count over the total inside full-width brackets; for
        // example, 3 of 58 sign-ins shows as （3/58）.
        tvQdJindu.setText("（"+taskBean.getTask_info().getCumulativeSignIn().getSuccess_num()+"/"+taskBean.getTask_info().getCumulativeSignIn().getTotal()+"）");
        tvPjJindu.setText("（"+taskBean.getTask_info().getGoodCommentNew().getSuccess_num()+"/"+taskBean.getTask_info().getGoodCommentNew().getTotal()+"）");

        // Two flags give each row one of three states. When completed and taked are both 1, it
        // shows the done label on the dd14 background. When completed is 1 and taked has any other
        // value, it shows the claim label on the huang background. When completed is anything but
        // 1, it drops the background and shows the orange go-to-complete label. The comment row
        // below applies the same rules to goodCommentNew.
        if (taskBean.getTask_info().getCumulativeSignIn().getCompleted() == 1) {
            if (taskBean.getTask_info().getCumulativeSignIn().getTaked() == 1) {
                tvTxLingqu.setText("已完成");
                tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlTxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvTxLingqu.setText("领取");
                tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlTxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            // The background must be cleared because the same views are redrawn on every reload,
            // and a background set by an earlier state would otherwise stay.
            rlTxLingqu.setBackground(null);
            tvTxLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvTxLingqu.setText("去完成>");
        }

        if (taskBean.getTask_info().getGoodCommentNew().getCompleted() == 1) {
            if (taskBean.getTask_info().getGoodCommentNew().getTaked() == 1) {
                tvNcLingqu.setText("已完成");
                tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                rlNcLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvNcLingqu.setText("领取");
                tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                rlNcLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlNcLingqu.setBackground(null);
            tvNcLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvNcLingqu.setText("去完成>");
        }
    }

    /**
     * A failed load leaves taskBean and both rows as they were, so before any success the rows
     * keep their layout defaults and task taps are ignored.
     */
    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_achievement_task;
    }


    /**
     * Starts the first load, and the success callback then writes to the bound views.
     */
    @Override
    public void initView() {
        mPresenter.getTaskDataByName("achievement");
    }

    /**
     * The request repeats on every resume, so progress that changed while the screen was hidden
     * shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getTaskDataByName("achievement");
    }

    /**
     * These fields hold the popups so their creation callbacks can style them, and a new popup is
     * built and assigned on each tap of an unfinished task.
     */
    ConfirmPopupView signInPopup;
    ConfirmPopupView commentPopup;
    NewTakBean taskBean;

    @OnClick({R.id.rl_back,  R.id.rl_pjdj,  R.id.rl_qddj})
    public void onViewClicked(View view) {
        // Back always works, while the task rows need the loaded bean because every branch below
        // reads it.
        if (taskBean == null && view.getId() != R.id.rl_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_qddj:
                // An unfinished task only explains its goal: the confirm listener is empty, and
                // isDestroyOnDismiss(false) keeps the popup instance after it closes. Passing
                // false for asConfirm's hide-cancel flag leaves the cancel button in the layout,
                // where onCreated hides it.
                if (taskBean.getTask_info().getCumulativeSignIn().getCompleted() != 1) {
                    signInPopup = (ConfirmPopupView) new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    Log.e("tag", "弹窗创建了");
                                    // Colors the content color_28 and the confirm label orange,
                                    // and removes the cancel button so a single button remains.
                                    signInPopup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    signInPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    signInPopup.getCancelTextView().setVisibility(View.GONE);
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                    Log.e("tag", "onShow");
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    Log.e("tag", "onDismiss");
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    Log.e("tag", "准备消失的时候执行");
                                }
                            })
                            .asConfirm("温馨提示", "累计签到58次即可获得100金币奖励", "",
                                    "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }, null, false)
                            .show();
                } else {
                    // A finished task is claimed only when taked is 0, so a tap on an already
                    // claimed task does nothing.
                    if (taskBean.getTask_info().getCumulativeSignIn().getTaked() == 0) {
                        DataRequestUtil.getInstance(mContext).takeBalance("CumulativeSignIn", new FileCallBack() {
                            @Override
                            public void getCallBack(String result) {
                                // Only a result of "1" reloads the data, so the row then shows
                                // whatever state the new response holds. Any other result leaves
                                // the screen unchanged and the row still claimable.
                                if (result.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.rl_pjdj:
                // Same flow as the sign-in row, using goodCommentNew's flags, its own message and
                // its own claim key.
                if (taskBean.getTask_info().getGoodCommentNew().getCompleted() != 1) {
                    commentPopup = (ConfirmPopupView) new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    Log.e("tag", "弹窗创建了");
                                    commentPopup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    commentPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    commentPopup.getCancelTextView().setVisibility(View.GONE);
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                    Log.e("tag", "onShow");
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    Log.e("tag", "onDismiss");
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    Log.e("tag", "准备消失的时候执行");
                                }
                            })
                            .asConfirm("温馨提示", "优质评价让你金币拿到手软", "",
                                    "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }, null, false)
                            .show();
                } else {
                    if (taskBean.getTask_info().getGoodCommentNew().getTaked() == 0) {
                        DataRequestUtil.getInstance(mContext).takeBalance("goodCommentNew", new FileCallBack() {
                            @Override
                            public void getCallBack(String result) {
                                if (result.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
