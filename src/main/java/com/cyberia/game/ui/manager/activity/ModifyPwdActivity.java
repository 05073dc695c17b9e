/*
 * Lets a signed-in member change their password. onViewClicked checks the three password fields,
 * removes the member's row from the local t_person table and asks the presenter to run modifyPwd.
 * The answer comes back through modifySuccess or modifyFail. On success the row is written back
 * with the new password, this member is marked with number 1, the session data is cleared and the
 * login screen opens. The eye rows switch each field between masked and visible text. confirmPwd
 * is shared between the click handler and modifySuccess, so it must be set before the request goes
 * out.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.DBHelper;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.manager.contract.ModifyPwdContract;
import com.cyberia.game.ui.manager.presenter.ModifyPwdPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter>
        implements ModifyPwdContract.View {
    @BindView(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.old_pwd_edit)
    EditText oldPwdEdit;
    @BindView(R.id.new_pwd_edit)
    EditText newPwdEdit;
    @BindView(R.id.ensure_new_pwd_edit)
    EditText ensureNewPwdEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.tv_see1)
    TextView tvSee1;
    @BindView(R.id.rl_see_list1)
    LinearLayout rlSeeList1;
    @BindView(R.id.tv_see2)
    TextView tvSee2;
    @BindView(R.id.rl_see_list2)
    LinearLayout rlSeeList2;
    @BindView(R.id.tv_see3)
    TextView tvSee3;
    @BindView(R.id.rl_see_list3)
    LinearLayout rlSeeList3;

    /**
     * All t_person writes here go through mDatabase, which initView opens; it is null until
     * initView has run.
     */
    private DBHelper mHelper;
    private SQLiteDatabase mDatabase;
    /**
     * Set from the confirm field on each save press and read later by modifySuccess, which stores
     * it as the new password; once the checks pass it equals the new password.
     */
    String confirmPwd;

    @Override
    public int getLayoutId() {
        return R.layout.act_modify_pwd;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yychangepwd), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // The database must be open before any click can reach deleteData or modifySuccess.
        mHelper = new DBHelper(this);
        mDatabase = mHelper.getWritableDatabase();
    }


    @Override
    public void modifySuccess(LoginInfo loginInfo) {
        // Writes back the member's row that onViewClicked deleted before the request, now holding
        // the new password; the number 3 set here is replaced straight away by updateData.
        ContentValues values = new ContentValues();
        values.put("username", DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());
        values.put("password", confirmPwd);
        values.put("number", 3);
        mDatabase.insert("t_person", null, values);
        // Gives this member number 1 and every other stored user number 2.
        updateData(1, 2, DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());
        showShortToast(getString(R.string.yymmxgcg));
        // Broadcasts the finishSelfView string on the default EventBus before the session data is
        // cleared and the login screen is started.
        EventBus.getDefault().post("finishSelfView");
        DataUtil.clearData(mContext);
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void modifyFail() {
    }

    @OnClick({R.id.save_btn, R.id.rl_see_list1, R.id.rl_see_list2, R.id.rl_see_list3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                String oldPwd = oldPwdEdit.getText().toString().trim();
                String newPwd = newPwdEdit.getText().toString().trim();
                confirmPwd = ensureNewPwdEdit.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure, each with its own
                // toast: old empty, new empty, confirm empty, new same as old, confirm differs
                // from new. Values are trimmed first, so a field holding only spaces counts as
                // empty.
                if (StringUtil.isEmpty(oldPwd)) {
                    showShortToast(getString(R.string.yyjmmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(newPwd)) {
                    showShortToast(getString(R.string.yyxmmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(confirmPwd)) {
                    showShortToast(getString(R.string.yyqrmmbnwk));
                    return;
                }
                if (oldPwd.equals(newPwd)) {
                    showShortToast(getString(R.string.yyxmmhjmm));
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    showShortToast(getString(R.string.yymmbyz));
                    return;
                }
                // The local row is deleted before the request is sent; modifySuccess writes it
                // back with the new password.
                deleteData(DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());
                mPresenter.modifyPwd(oldPwd, newPwd);
                break;
            case R.id.rl_see_list1:
                // Each eye toggle keeps its state in the TextView's selected flag: selected means
                // the field shows its text, unselected means it is masked.
                if (tvSee1.isSelected()) {
                    tvSee1.setSelected(false);
                    oldPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    tvSee1.setSelected(true);
                    oldPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.rl_see_list2:
                if (tvSee2.isSelected()) {
                    tvSee2.setSelected(false);
                    newPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    tvSee2.setSelected(true);
                    newPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.rl_see_list3:
                if (tvSee3.isSelected()) {
                    tvSee3.setSelected(false);
                    ensureNewPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    tvSee3.setSelected(true);
                    ensureNewPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            default:
                break;
        }
    }


    //更新用户最后一次登录状态
    private void updateData(int number, int number1, String name) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        mDatabase.update("t_person", values, "username = ?", new String[]{String.valueOf(name)});
        ContentValues values1 = new ContentValues();
        values1.put("number", number1);
        mDatabase.update("t_person", values1, "username != ?", new String[]{String.valueOf(name)});
    }

    //删除用户
    private void deleteData(String name) {
        mDatabase.delete("t_person", "username = ?", new String[]{name});
    }

}
