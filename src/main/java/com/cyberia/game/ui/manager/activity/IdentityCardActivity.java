/*
 * Lets the member enter a real name and ID card number. initView prefills both from the stored
 * member info. The save click trims and checks the input, stopping at the first failed check with
 * a toast, and only then sends it; the callback announces the change on the EventBus and closes
 * the screen.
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

/**
 * Real-name check: the member's real name and ID card number, saved through editMemberInfo.
 */
public class IdentityCardActivity extends BaseActivity {
    @BindView(R.id.real_name_edit)
    EditText realNameEdit;
    @BindView(R.id.identity_card_edit)
    EditText identityCardEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;

    @Override
    public int getLayoutId() {
        return R.layout.act_identity_card;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.acc_identity_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        // Empty stored values leave the fields as the layout has them.
        if (!StringUtil.isEmpty(memberInfo.getReal_name())) {
            realNameEdit.setText(memberInfo.getReal_name());
        }
        if (!StringUtil.isEmpty(memberInfo.getIdentity_card())) {
            identityCardEdit.setText(memberInfo.getIdentity_card());
        }
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        String name = realNameEdit.getText().toString().trim();
        String card = identityCardEdit.getText().toString().trim();
        // Checks run in order: empty name, empty card, then card format.
        if (StringUtil.isEmpty(name)) {
            showShortToast(getString(R.string.yyzsxmbnwk));
            return;
        }
        if (StringUtil.isEmpty(card)) {
            showShortToast(getString(R.string.acc_identity_empty));
            return;
        }
        // 18 characters: 17 digits and a digit or X check character.
        if (!card.matches("^\\d{17}[\\dXx]$")) {
            showShortToast(getString(R.string.acc_identity_wrong));
            return;
        }
        // A lowercase final x is stored as X, so 17 digits followed by x are saved ending in X;
        // two empty strings are passed for the remaining parameters.
        DataRequestUtil.getInstance(mContext).editMemberInfo(name, card.toUpperCase(), "", "", new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                // Posts the integer 1000 on the default bus so subscribers registered for it
                // receive the event, then confirms and closes the screen.
                EventBus.getDefault().post(1000);
                showShortToast(getString(R.string.yysavecg));
                finish();
            }
        });
    }
}
