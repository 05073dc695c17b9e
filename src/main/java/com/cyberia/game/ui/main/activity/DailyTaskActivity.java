/*
 * Shows the daily task screen for two tasks, wxshare and qqkongjian, and lets the user claim each
 * one's reward. The presenter fetches the "day" task data in initView and again in every onResume.
 * getTaskDataByNameSuccess sets each task's label and background from its completed and taked
 * flags. Tapping a row opens a web page for an unfinished task, or claims a finished, unclaimed
 * reward through DataRequestUtil and reloads the data when the claim returns "1".
 */
package com.cyberia.game.ui.main.activity;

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
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.util.DataRequestUtil;

public class DailyTaskActivity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_wx_lingqu)
    TextView tvWxLingqu;
    @BindView(R.id.rl_wx_lingqu)
    RelativeLayout rlWxLingqu;

    @BindView(R.id.tv_qq_lingqu)
    TextView tvQqLingqu;
    @BindView(R.id.rl_qq_lingqu)
    RelativeLayout rlQqLingqu;


    @BindView(R.id.rl_san)
    RelativeLayout rlSan;

    @BindView(R.id.rl_si)
    RelativeLayout rlSi;

    /**
     * Latest task data; it is null until the first success, and row clicks do nothing while it is
     * null.
     */
    NewTakBean taskBean;
    @Override
    public int getLayoutId() {
        return R.layout.act_daily_task;
    }

    /**
     * A failed load leaves the labels and taskBean as they were.
     */
    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public void getTaskDataByNameSuccess(NewTakBean taskBean) {
        this.taskBean = taskBean;
        if (taskBean != null) {

            // Each task has three states. Completed and taken shows the done label on
            // botton_yuan_dd14. Completed but not taken shows the claim label on
            // botton_yuan_huang. Not completed clears the background and shows an orange prompt.
            if (taskBean.getTask_info().getWxshare().getCompleted() == 1) {


                if (taskBean.getTask_info().getWxshare().getTaked() == 1) {


                    tvWxLingqu.setText("已完成");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));

                } else {

                    tvWxLingqu.setText("领取");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));

                }

            } else {
                rlWxLingqu.setBackground(null);

                tvWxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvWxLingqu.setText("去完成>");
            }

            // The same three-way choice, applied to qqkongjian.
            if (taskBean.getTask_info().getQqkongjian().getCompleted() == 1) {


                if (taskBean.getTask_info().getQqkongjian().getTaked() == 1) {

                    tvQqLingqu.setText("已完成");
                    tvQqLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlQqLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {

                    tvQqLingqu.setText("领取");
                    tvQqLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlQqLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }

            } else {

                rlQqLingqu.setBackground(null);
                tvQqLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvQqLingqu.setText("去完成>");
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on resume picks up changed flags after the user returns from the web page
        // opened for an unfinished task.
        mPresenter.getTaskDataByName("day");

    }

    @Override
    public void initView() {
        mPresenter.getTaskDataByName("day");

    }

    @OnClick({R.id.rl_back, R.id.rl_san, R.id.rl_si})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_san:

                if (taskBean != null) {
                    // An unfinished task opens WebViewActivity with argument 2. A completed task
                    // is claimed only when taked is 0, so a completed and already taken task does
                    // nothing.
                    if (taskBean.getTask_info().getWxshare().getCompleted() != 1) {

                        WebViewActivity.startAction(mContext, 2);
                    } else {

                        if (taskBean.getTask_info().getWxshare().getTaked() == 0) {

                            // The claim sends the task name. A result of "1" reloads the day data
                            // so the row switches to the done state; any other result leaves the
                            // screen unchanged.
                            DataRequestUtil.getInstance(mContext).takeBalance("wxshare", new FileCallBack() {
                                @Override
                                public void getCallBack(String userBalance) {

                                    if (userBalance.equals("1")) {

                                        mPresenter.getTaskDataByName("day");
                                    }

                                }
                            });
                        }
                    }
                }

                break;
            case R.id.rl_si:

                if (taskBean != null) {

                    // The same flow as rl_san, applied to qqkongjian and opening the same web page
                    // with argument 2.
                    if (taskBean.getTask_info().getQqkongjian().getCompleted() != 1) {

                        WebViewActivity.startAction(mContext, 2);
                    } else {

                        if (taskBean.getTask_info().getQqkongjian().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("qqkongjian", new FileCallBack() {
                                @Override
                                public void getCallBack(String userBalance) {

                                    if (userBalance.equals("1")) {

                                        mPresenter.getTaskDataByName("day");
                                    }

                                }
                            });
                        }
                    }
                }

                break;

        }
    }
}
