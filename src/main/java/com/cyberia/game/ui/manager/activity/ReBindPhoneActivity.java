/*
 * Reuses the bind-phone layout, showing the old number from the "phone" extra in a locked field.
 * The send-code click asks DataRequestUtil for a code to that number, and its callback starts a
 * 60-second countdown on the send text. The save click checks the typed code against the number;
 * on success it opens BindPhoneActivity and closes this screen. The countdown is a Runnable
 * reposted on a Handler every second, and onDestroy removes it.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.util.DataRequestUtil;

/**
 * First step of changing the bound phone: a code sent to the old phone proves the owner, then
 * BindPhoneActivity (type 2) binds the new one.
 */
public class ReBindPhoneActivity extends BaseActivity {
    EditText loginPhoneEdit;
    EditText loginCodeEdit;
    TextView sendCodeText;
    TextView saveBtn;

    String phone;

    public static void startAction(Context context, String phone) {
        Intent intent = new Intent(context, ReBindPhoneActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bind_phone;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.gyjbsjh), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        phone = getIntent().getStringExtra("phone");
        loginPhoneEdit.setText(phone);
        loginPhoneEdit.setEnabled(false);
        // The hint puts the old number between two string resources, so the user sees which phone
        // the code goes to.
        loginCodeEdit.setHint(getString(R.string.gyqsr) + phone + getString(R.string.gyqqsjhjb));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_text:
                DataRequestUtil.getInstance(mContext).getVerifyCode(phone, "04", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo verifyCodeInfo) {
                        showShortToast(getString(R.string.yyyzmfs));
                        // Starting at 60, the first run shows 59s. The run about 60 seconds later
                        // finds 0 and re-enables the send text. While counting, the text is
                        // disabled, so no second chain starts.
                        countdown = 60;
                        countdownTask.run();
                    }
                });
                break;
            case R.id.save_btn:
                String code = loginCodeEdit.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                DataRequestUtil.getInstance(mContext).checkPhoneCode(phone, code, new StringCallBack() {
                    @Override
                    public void getCallBack(String jsonStr) {
                        BindPhoneActivity.startAction(mContext, false, phone, 2);
                        // Finishing drops this step from the back stack, so pressing back on the
                        // next screen does not return here.
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Seconds left in the current wait; after a send, only countdownTask changes it.
     */
    int countdown = 60;

    Handler handler = new Handler();

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                sendCodeText.setEnabled(false);
                sendCodeText.setText(countdown + "s");
                // Reposting itself every second keeps the chain going until countdown reaches 0.
                handler.postDelayed(countdownTask, 1000);
            } else {
                sendCodeText.setText(getString(R.string.yyfsyzm));
                sendCodeText.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a pending post could run after the activity is gone and touch its views.
        handler.removeCallbacks(countdownTask);
    }
}
