/*
 * Shows the result of the daily sign-in and a grid of the current month marking the signed days.
 * startAction puts a type flag and two serializable beans into the intent; initView takes the
 * reward, kept days and signed dates from qianDaoBean when type is "1" and that bean is present,
 * and otherwise from earnGoldBean. showCalendar builds one date string per grid cell and hands
 * them with the signed dates, never null by then, to SignlnAdapter.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.ui.main.adapter.SignlnAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 签到结果与本月签到日历
 */
public class SignInActivity extends BaseActivity {

    /**
     * Filled by SignInActivity_ViewBinding from the layout.
     */
    @BindView(R.id.sign_result)
    TextView signResult;
    @BindView(R.id.keep_day)
    TextView keepDay;
    @BindView(R.id.month_text)
    TextView monthText;
    @BindView(R.id.calendar_grid)
    GridView calendarGrid;

    /**
     * type "1": signed in just now, qianDaoBean holds the result; "2": already signed in today,
     * qianDaoBean is null.
     */
    public static void startAction(Context context, String type, EarnGoldBean earnGoldBean, QianDaoBean qianDaoBean) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra("type", type);
        // Both beans go in as serializable extras; a null qianDaoBean is stored as null and read
        // back as null.
        intent.putExtra("earnGoldBean", earnGoldBean);
        intent.putExtra("qianDaoBean", qianDaoBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_in;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.cg_sign_in), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EarnGoldBean earnGoldBean = (EarnGoldBean) getIntent().getSerializableExtra("earnGoldBean");
        QianDaoBean qianDaoBean = (QianDaoBean) getIntent().getSerializableExtra("qianDaoBean");

        List<String> signDays = null;
        // "1".equals tolerates a missing type extra; any other value, or type "1" without a bean,
        // falls to the already-signed branch.
        if ("1".equals(getIntent().getStringExtra("type")) && qianDaoBean != null) {
            signResult.setText(getString(R.string.cg_sign_success, qianDaoBean.getSign_gold()));
            keepDay.setText(getString(R.string.cg_keep_day, qianDaoBean.getMonth_keep_day()));
            signDays = qianDaoBean.getSign_date_list();
        } else {
            signResult.setText(getString(R.string.cg_signed_today));
            // keepDay keeps its layout text when earnGoldBean or its user info is missing.
            if (earnGoldBean != null && earnGoldBean.getUser_info() != null) {
                keepDay.setText(getString(R.string.cg_keep_day, earnGoldBean.getUser_info().getMonth_keep_day()));
            }
            if (earnGoldBean != null && earnGoldBean.getSign_info() != null) {
                signDays = earnGoldBean.getSign_info().getSign_date_list();
            }
        }
        // An empty list lets the adapter mark no day instead of receiving null.
        showCalendar(signDays == null ? new ArrayList<String>() : signDays);
    }

    /**
     * Fills the grid with this month's days, led by the last days of the previous month so the
     * first day falls under its weekday (Sunday first).
     */
    private void showCalendar(List<String> signDays) {
        Calendar today = Calendar.getInstance();
        monthText.setText(getString(R.string.cg_month, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1));
        Calendar day = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so firstWeekDay - 1 is the number
        // of leading cells taken from the previous month.
        day.set(Calendar.DAY_OF_MONTH, 1);
        int firstWeekDay = day.get(Calendar.DAY_OF_WEEK);
        // Steps back to the Sunday on or before the 1st: if the 1st is a Wednesday (4), it moves
        // back 3 days.
        day.add(Calendar.DAY_OF_MONTH, 1 - firstWeekDay);
        List<String> days = new ArrayList<>();
        // Leading cells plus the month's length: a 31-day month starting on Wednesday gives 3 + 31
        // = 34 cells, and the grid ends on the last day with no trailing cells.
        int count = firstWeekDay - 1 + today.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < count; i++) {
            days.add(TimeUtil.formatData(TimeUtil.dateFormatYMD, day.getTimeInMillis()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendarGrid.setAdapter(new SignlnAdapter(mContext, signDays, days, firstWeekDay, today));
    }
}
