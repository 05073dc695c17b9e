/*
 * Binds a phone number to the member account through BindPhonePresenter. The type extra chooses
 * the title and success toast, and the isSkip extra adds a skip button. Tapping send validates the
 * number and requests a code, and the success callback starts a 60-second countdown on the send
 * button. Tapping save validates the number and code and calls bindPhone. bindSuccess stores the
 * number in the cached member info, notifies EventBus subscribers and closes once the member info
 * has been refreshed.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.videogame.VerticalVideoActivity;
import com.cyberia.game.ui.manager.contract.BindPhoneContract;
import com.cyberia.game.ui.manager.presenter.BindPhonePresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View {
    String title = "";
    /**
     * Set from the intent to 0, 1 or 2. Any other value leaves the title empty and shows no
     * success toast.
     */
    int type = 0;
    @BindView(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.login_code_edit)
    EditText loginCodeEdit;
    @BindView(R.id.send_code_text)
    TextView sendCodeText;
    @BindView(R.id.save_btn)
    TextView saveBtn;

    public static void startAction(Context context, boolean isSkip, String phone, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("isSkip", isSkip);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bind_phone;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            title = getString(R.string.yybdsj);
        } else if (type == 1) {
            title = getString(R.string.gyjbsjh);
            // Only type 1 puts the phone number from the intent into the hint, with the whole text
            // sized at 13dp.
            SpannableString span = new SpannableString(getString(R.string.gyqsr) + getIntent().getStringExtra("phone")+getString(R.string.gyqqsjhjb));
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
            span.setSpan(ass, 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            loginPhoneEdit.setHint(span);
        } else if (type == 2) {
            title = getString(R.string.gybdxsj);
        }
        showTitle(title, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        if (getIntent().getBooleanExtra("isSkip", false)) {
            showRightBtn(getString(R.string.yytg),  new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // Skip opens VerticalVideoActivity when DataUtil.android_store_code is true.
                    // Otherwise it opens MainActivity with CLEAR_TOP and NEW_TASK, which brings an
                    // existing MainActivity forward and closes the activities above it in its
                    // task.
                    if (DataUtil.android_store_code(mContext)) {
                        BindPhoneActivity.this.startActivity(VerticalVideoActivity.class);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(BindPhoneActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty number, bad format,
     * then, for save only, an empty code. Sending a code does not look at the code field.
     */
    @OnClick({R.id.send_code_text, R.id.save_btn})
    public void onViewClicked(View view) {
        String loginPhone = loginPhoneEdit.getText().toString().toString();
        String loginCode = loginCodeEdit.getText().toString().toString();
        switch (view.getId()) {
            case R.id.send_code_text:
                if (StringUtil.isEmpty(loginPhone)) {
                    showShortToast(getString(R.string.yyentermobile));
                    return;
                }
                if (FormatUtil.isMobileNO(loginPhone)) {
                    mPresenter.getVerifyCode(loginPhone);
                } else {
                    showShortToast(getString(R.string.yysjgsyw));
                }
                break;
            case R.id.save_btn:
                if (StringUtil.isEmpty(loginPhone)) {
                    showShortToast(getString(R.string.yyentermobile));
                    return;
                }

                if (FormatUtil.isMobileNO(loginPhone) == false) {
                    showShortToast(getString(R.string.yysjgsyw));
                    return;
                }
                if (StringUtil.isEmpty(loginCode)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                mPresenter.bindPhone(loginPhone, loginCode);
                break;
        }

    }

    /**
     * Seconds left on the send button, reset to 60 for each new code.
     */
    int countdown = 60;

    /**
     * Used only to post countdownTask on the thread that created the activity.
     */
    Handler handler = new Handler() {

    };

    /**
     * Each run lowers countdown by one and posts itself again a second later. Starting at 60, the
     * button shows "59s" at once, and after 60 ticks it shows the send text again and is
     * re-enabled. Any exception is swallowed, which ends the chain.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (countdown > 0) {
                    countdown--;
                    sendCodeText.setEnabled(false);
                    sendCodeText.setText(countdown + "s");
                    handler.postDelayed(countdownTask, 1000);
                } else {
                    sendCodeText.setText(getString(R.string.yyfsyzm));
                    sendCodeText.setEnabled(true);
                }
            } catch (Exception e) {

            }
        }
    };

    @Override
    public void getVerifyCode() {

    }

    @Override
    public void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo) {
        String code = verifyCodeInfo.getVerify_code();
        showShortToast(getString(R.string.yyyzmfs));
        // Calling run directly shows the first tick at once rather than a second later. The button
        // stays disabled while counting, so its click handler does not fire again until the
        // countdown ends.
        countdown = 60;
        countdownTask.run();
    }

    @Override
    public void bindFail() {

    }

    @Override
    public void bindSuccess(LoginInfo loginInfo) {
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        // The saved number is the trimmed text of the phone field, not a value taken from
        // loginInfo.
        memberInfo.setMobile(loginPhoneEdit.getText().toString().trim());
        SPUtils.setSharedObjectData(mContext, "sp_key_member_info", memberInfo);
        if (type == 0) {
            showShortToast(getString(R.string.yysjbdcg));
        } else if (type == 1) {
            showShortToast(getString(R.string.gyjbcg));
        }else if (type == 2) {
            showShortToast(getString(R.string.yysjbdcg));
        }

        // finish happens only inside the member-info callback, so the screen stays open until that
        // refresh returns.
        EventBus.getDefault().post(1000);
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the countdown from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
        if (countdownTask != null) {
            countdownTask = null;
        }
    }
}
