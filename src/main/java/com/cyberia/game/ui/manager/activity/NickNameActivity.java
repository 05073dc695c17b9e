/*
 * Lets the signed-in member change their nickname. initView fills the edit box from the member
 * info that DataUtil stores. The save click checks the trimmed text, then sends it with
 * DataRequestUtil.editMemberInfo. A name is rejected with a toast when it is empty, when
 * StringUtil.isEmoji flags it, or when it is longer than nine chars. On the callback it posts the
 * Integer 1000 to the default EventBus, which PayWebActivity.onEventMainThread answers by
 * reloading its page, and then it closes.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

public class NickNameActivity extends BaseActivity {
    @BindView(R.id.real_name_edit)
    EditText realNameEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;

    @Override
    public void initView() {
        showTitle(getString(R.string.yynickname), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // A stored nickname is copied in only when it is non-empty; the member info is read once
        // for the check and again for the value.
        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getNick_name())) {
            String name = DataUtil.getMemberInfo(mContext).getNick_name();
            realNameEdit.setText(name);
            // Puts the cursor after the last char, so typing appends to the old name.
            realNameEdit.setSelection(name.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_nick_name;
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // Trimming runs before every check, so "  ab " is checked and sent as "ab".
        String nickName = realNameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(nickName)) {
            showShortToast(getString(R.string.yyncbnwk));
            return;
        }
        if (StringUtil.isEmoji(nickName)) {
            showShortToast(getString(R.string.yyncbnbhbq));
            return;
        }
        // length() counts UTF-16 units: nine chars pass, and ten, such as "abcdefghij", are
        // rejected.
        if (nickName.length() > 9) {
            showShortToast(getString(R.string.yyncnrbcg));
            return;
        }
        DataRequestUtil.getInstance(mContext).editMemberInfo("", "", nickName, "", new MemberInfoCallBack() {

            @Override
            public void getCallBack(MemberInfo memberInfo) {
                // The post comes before finish, so an open PayWebActivity reloads with the updated
                // member data.
                EventBus.getDefault().post(1000);
                showShortToast("提交成功，后台审核中！");
                finish();
            }
        });
    }
}
