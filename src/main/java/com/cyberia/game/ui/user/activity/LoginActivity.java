/*
 * Runs three forms in one layout, shown one at a time by showMode; back returns to the login form
 * before leaving. Login goes through mPresenter, while register and reset use two presenters built
 * by hand in initView. Saved accounts live in the SQLite table t_person. They are read in order
 * into a drop-down list and rewritten by saveAccount after a login or register succeeds. Both
 * Countdown runnables share one Handler, which onDestroy clears along with the presenters and the
 * database helper.
 */
package com.cyberia.game.ui.user.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.DBHelper;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.UserNameListInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.ui.main.adapter.UserNameListAdapter;
import com.cyberia.game.ui.user.contract.ForgetContract;
import com.cyberia.game.ui.user.contract.LoginContract;
import com.cyberia.game.ui.user.contract.RegisterContract;
import com.cyberia.game.ui.user.presenter.ForgetPresenter;
import com.cyberia.game.ui.user.presenter.LoginPresenter;
import com.cyberia.game.ui.user.presenter.RegisterPresenter;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Log in by account or mobile and password; the same screen carries registering with a verify
 * code and resetting a forgotten password. Logged in, it finishes and the sending screen shows.
 */
public class LoginActivity extends BaseActivity<LoginPresenter>
        implements LoginContract.View, RegisterContract.View, ForgetContract.View {
    @BindView(R.id.login_parent)
    LinearLayout loginParent;
    @BindView(R.id.login_name_edit)
    EditText loginNameEdit;
    @BindView(R.id.login_more_text)
    TextView loginMoreText;
    @BindView(R.id.login_account_list)
    ListView loginAccountList;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.to_register_text)
    TextView toRegisterText;
    @BindView(R.id.to_forget_text)
    TextView toForgetText;
    @BindView(R.id.register_parent)
    LinearLayout registerParent;
    @BindView(R.id.register_phone_edit)
    EditText registerPhoneEdit;
    @BindView(R.id.register_code_edit)
    EditText registerCodeEdit;
    @BindView(R.id.register_send_code_text)
    TextView registerSendCodeText;
    @BindView(R.id.register_pwd_edit)
    EditText registerPwdEdit;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.register_to_login_text)
    TextView registerToLoginText;
    @BindView(R.id.forget_parent)
    LinearLayout forgetParent;
    @BindView(R.id.forget_phone_edit)
    EditText forgetPhoneEdit;
    @BindView(R.id.forget_code_edit)
    EditText forgetCodeEdit;
    @BindView(R.id.forget_send_code_text)
    TextView forgetSendCodeText;
    @BindView(R.id.forget_pwd_edit)
    EditText forgetPwdEdit;
    @BindView(R.id.forget_btn)
    TextView forgetBtn;
    @BindView(R.id.forget_to_login_text)
    TextView forgetToLoginText;

    private static final int MODE_LOGIN = 0;
    private static final int MODE_REGISTER = 1;
    private static final int MODE_FORGET = 2;
    /**
     * Which form is visible; it also decides which countdown a successful code request starts.
     */
    int mode = MODE_LOGIN;

    RegisterPresenter registerPresenter;
    ForgetPresenter forgetPresenter;
    private DBHelper mHelper;
    private SQLiteDatabase mDatabase;
    UserNameListAdapter accountAdapter;
    /**
     * Values from the last login or register attempt, read back by the success callbacks to save
     * the account.
     */
    String loginName;
    String loginPwd;

    /**
     * Shared by both countdowns, so onDestroy can drop all their posts with a single call.
     */
    Handler handler = new Handler();
    Countdown registerCountdown;
    Countdown forgetCountdown;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void initView() {
        // These presenters are not the base class's mPresenter, so their context and view are set
        // here and onDestroy destroys them by hand.
        registerPresenter = new RegisterPresenter();
        registerPresenter.mContext = this;
        registerPresenter.setVM(this);
        forgetPresenter = new ForgetPresenter();
        forgetPresenter.mContext = this;
        forgetPresenter.setVM(this);
        // Each send-code text has its own Countdown, so the register and reset waits run
        // independently.
        registerCountdown = new Countdown(registerSendCodeText);
        forgetCountdown = new Countdown(forgetSendCodeText);

        mHelper = new DBHelper(this);
        // Opened once here and used by every account method until mHelper.close in onDestroy.
        mDatabase = mHelper.getWritableDatabase();
        accountAdapter = new UserNameListAdapter(mContext);
        // Tapping a saved account fills both fields and hides the list.
        accountAdapter.setOnItemClickLiteners(new UserNameListAdapter.setOnItemClickListeners() {
            @Override
            public void onItemClick(String userNmae, String passWord) {
                loginNameEdit.setText(userNmae);
                loginPwdEdit.setText(passWord);
                loginAccountList.setVisibility(View.GONE);
            }
        });
        // The second listener deletes the account from the table by name, then from the adapter by
        // position, keeping the two in step.
        accountAdapter.setOnItemClickLitener(new UserNameListAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String userNmae, String passWord, int position) {
                mDatabase.delete("t_person", "username = ?", new String[]{userNmae});
                accountAdapter.removeItem(position);
            }
        });
        loginAccountList.setAdapter(accountAdapter);
        List<UserNameListInfo> accounts = queryAccounts();
        accountAdapter.addData(accounts);
        // The account used last (number 1) is offered first.
        if (accounts.size() > 0) {
            // Example: if A has number 1 and B and C have 2, the order is A, then B and C with the
            // newer _id first, and A fills the fields.
            loginNameEdit.setText(accounts.get(0).getUserName());
            loginPwdEdit.setText(accounts.get(0).getPassWord());
        }
        // showMode also sets the title, so this call gives the screen its first title.
        showMode(MODE_LOGIN);
    }

    /**
     * Exactly one of the three parents stays visible. The title's back action is set again each
     * time and calls onBackPressed, so it follows the same rules as the back key.
     */
    private void showMode(int newMode) {
        mode = newMode;
        loginParent.setVisibility(mode == MODE_LOGIN ? View.VISIBLE : View.GONE);
        registerParent.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        forgetParent.setVisibility(mode == MODE_FORGET ? View.VISIBLE : View.GONE);
        String title = getString(R.string.acc_login);
        if (mode == MODE_REGISTER) {
            title = getString(R.string.acc_register);
        } else if (mode == MODE_FORGET) {
            title = getString(R.string.acc_forget_pwd);
        }
        showTitle(title, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // From the register or reset form, back returns to login instead of closing the screen.
        if (mode != MODE_LOGIN) {
            showMode(MODE_LOGIN);
            return;
        }
        super.onBackPressed();
    }

    /**
     * One handler for all ten clickable views; each case reads the fields it needs at the moment
     * of the click.
     */
    @OnClick({R.id.login_more_text, R.id.login_btn, R.id.to_register_text, R.id.to_forget_text,
            R.id.register_send_code_text, R.id.register_btn, R.id.register_to_login_text,
            R.id.forget_send_code_text, R.id.forget_btn, R.id.forget_to_login_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_more_text:
                // The list stays hidden while nothing is saved, so with no accounts the toggle
                // never opens it.
                if (loginAccountList.getVisibility() == View.VISIBLE || accountAdapter.getCount() == 0) {
                    loginAccountList.setVisibility(View.GONE);
                } else {
                    loginAccountList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.login_btn:
                loginName = loginNameEdit.getText().toString().trim();
                loginPwd = loginPwdEdit.getText().toString().trim();
                if (StringUtil.isEmpty(loginName)) {
                    showShortToast(getString(R.string.acc_name_empty));
                    return;
                }
                if (StringUtil.isEmpty(loginPwd)) {
                    showShortToast(getString(R.string.acc_pwd_empty));
                    return;
                }
                // A mobile number logs in as mobile, anything else as account name.
                if (FormatUtil.isMobileNO(loginName)) {
                    // The arguments are name, password, mobile, and the unused one is passed as an
                    // empty string.
                    mPresenter.login("", loginPwd, loginName);
                } else {
                    mPresenter.login(loginName, loginPwd, "");
                }
                break;
            case R.id.to_register_text:
                showMode(MODE_REGISTER);
                break;
            case R.id.to_forget_text:
                showMode(MODE_FORGET);
                break;
            case R.id.register_to_login_text:
            case R.id.forget_to_login_text:
                showMode(MODE_LOGIN);
                break;
            case R.id.register_send_code_text:
                // checkMobile shows its own toast, so a bad number simply stops here.
                if (checkMobile(registerPhoneEdit.getText().toString().trim())) {
                    registerPresenter.getVerifyCode(registerPhoneEdit.getText().toString().trim());
                }
                break;
            case R.id.forget_send_code_text:
                if (checkMobile(forgetPhoneEdit.getText().toString().trim())) {
                    forgetPresenter.getVerifyCode(forgetPhoneEdit.getText().toString().trim());
                }
                break;
            // The checks run in the order number, code, password; the first failure shows a toast
            // and returns.
            case R.id.register_btn: {
                String phone = registerPhoneEdit.getText().toString().trim();
                String code = registerCodeEdit.getText().toString().trim();
                String pwd = registerPwdEdit.getText().toString().trim();
                if (!checkMobile(phone)) {
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(pwd)) {
                    showShortToast(getString(R.string.acc_pwd_empty));
                    return;
                }
                // The phone and password are kept so registerSuccess can save the account.
                loginName = phone;
                loginPwd = pwd;
                registerPresenter.register("", pwd, phone, code);
                break;
            }
            case R.id.forget_btn: {
                String phone = forgetPhoneEdit.getText().toString().trim();
                String code = forgetCodeEdit.getText().toString().trim();
                String pwd = forgetPwdEdit.getText().toString().trim();
                if (!checkMobile(phone)) {
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(pwd)) {
                    showShortToast(getString(R.string.acc_pwd_empty));
                    return;
                }
                // Nothing is stored for saving here; forgetPwdSuccess copies the phone and new
                // password into the login form instead.
                forgetPresenter.forgetPwd(phone, pwd, code);
                break;
            }
        }
    }

    /**
     * Empty and badly formed numbers get different toasts. Only a number that passes
     * FormatUtil.isMobileNO returns true.
     */
    private boolean checkMobile(String phone) {
        if (StringUtil.isEmpty(phone)) {
            showShortToast(getString(R.string.yyentermobile));
            return false;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            showShortToast(getString(R.string.yysjgsyw));
            return false;
        }
        return true;
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        // Saved before the screen finishes, using the name and password typed for this attempt.
        saveAccount(loginName, loginPwd);
        showShortToast(getString(R.string.acc_login_success));
        finish();
    }

    @Override
    public void loginFail() {
    }

    @Override
    public void registerSuccess() {
        // A registered account is saved the same way as a login, with the phone as the typed name.
        saveAccount(loginName, loginPwd);
        showShortToast(getString(R.string.acc_register_success));
        finish();
    }

    @Override
    public void registerFail() {
    }

    @Override
    public void forgetPwdSuccess(LoginInfo loginInfo) {
        showShortToast(getString(R.string.acc_reset_success));
        // The new credentials go into the login form before the reset fields are cleared, so the
        // user can log in at once.
        loginNameEdit.setText(forgetPhoneEdit.getText().toString().trim());
        loginPwdEdit.setText(forgetPwdEdit.getText().toString().trim());
        forgetCodeEdit.setText("");
        forgetPwdEdit.setText("");
        showMode(MODE_LOGIN);
    }

    @Override
    public void forgetPwdCode() {
    }

    @Override
    public void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo) {
        showShortToast(getString(R.string.yyyzmfs));
        // The countdown follows the visible form; for example, a code requested on the reset form
        // starts forgetCountdown.
        if (mode == MODE_FORGET) {
            forgetCountdown.start();
        } else {
            registerCountdown.start();
        }
    }

    @Override
    public void getVerifyCode() {
    }

    private List<UserNameListInfo> queryAccounts() {
        List<UserNameListInfo> list = new ArrayList<>();
        // Ordering by number ascending, then _id descending, puts the most recently inserted rows
        // first among those with the same number.
        Cursor cursor = mDatabase.query("t_person", new String[]{"username", "password"}, null, null, null, null, "number ASC, _id DESC");
        while (cursor.moveToNext()) {
            UserNameListInfo info = new UserNameListInfo();
            info.setUserName(cursor.getString(0));
            info.setPassWord(cursor.getString(1));
            list.add(info);
        }
        // Closed after reading, so the cursor does not stay open on the database.
        cursor.close();
        return list;
    }

    //保存账号，并记为最后一次登录
    private void saveAccount(String typedName, String pwd) {
        // Kept under the member name, as ModifyPwdActivity keys the same table.
        String name = DataUtil.getMemberInfo(mContext).getMember_name();
        // An empty member name falls back to what was typed, for example the phone number after
        // registering.
        if (StringUtil.isEmpty(name)) {
            name = typedName;
        }
        // Deleting first keeps one row per name, so logging in again as the same user adds no
        // duplicate.
        mDatabase.delete("t_person", "username = ?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("username", name);
        values.put("password", pwd);
        // Example: A is marked 1 and B logs in. B's old row is deleted, B is inserted with 1, then
        // A is set to 2, leaving B alone at the top.
        values.put("number", 1);
        mDatabase.insert("t_person", null, values);
        ContentValues values1 = new ContentValues();
        values1.put("number", 2);
        mDatabase.update("t_person", values1, "username != ?", new String[]{name});
    }

    /**
     * The 60-second wait shown on a send-code button.
     */
    class Countdown implements Runnable {
        /**
         * The send-code text this countdown disables and relabels.
         */
        private final TextView textView;
        private int countdown;

        Countdown(TextView textView) {
            this.textView = textView;
        }

        void start() {
            // Removing any pending post first keeps two chains from counting at once when start is
            // called again.
            handler.removeCallbacks(this);
            countdown = 60;
            run();
        }

        @Override
        public void run() {
            // From 60, the first run shows 59s and the sixtieth shows 0s; the run after that
            // restores the send label and re-enables the text.
            if (countdown > 0) {
                countdown--;
                textView.setEnabled(false);
                textView.setText(countdown + "s");
                handler.postDelayed(this, 1000);
            } else {
                textView.setText(getString(R.string.yyfsyzm));
                textView.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post on the handler, stopping both countdowns before
        // their views go away.
        handler.removeCallbacksAndMessages(null);
        registerPresenter.onDestroy();
        forgetPresenter.onDestroy();
        // Closing the helper also closes mDatabase, so no account method may run after this.
        mHelper.close();
    }
}
