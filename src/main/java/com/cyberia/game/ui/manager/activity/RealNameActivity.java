/*
 * Screen where the member enters and saves a real name. initView sets the title with a back action
 * that finishes the screen, then prefills the field with the stored name. On a save click, the
 * trimmed input is checked. An empty result shows a toast. Otherwise the name goes to
 * DataRequestUtil.editMemberInfo, and the screen closes once the callback runs.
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

public class RealNameActivity extends BaseActivity {
    @BindView(R.id.real_name_edit)
    EditText realNameEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;

    public RealNameActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_real_name;
    }

    @Override
    public void initView() {
        this.showTitle(this.getString(R.string.yyrealname), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RealNameActivity.this.finish();
            }
        });
        // The field is prefilled only when a stored name is non-empty; otherwise it keeps its
        // layout default.
        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(this.mContext).getReal_name())) {
            String name = DataUtil.getMemberInfo(this.mContext).getReal_name();
            this.realNameEdit.setText(name);
            // This puts the cursor at the end: for "abc", the selection is 3, after the last
            // character.
            this.realNameEdit.setSelection(name.length());
        }

    }

    @OnClick({R.id.save_btn})
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty; for example, "  " becomes "".
        final String name = this.realNameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            this.showShortToast(this.getString(R.string.yyzsxmbnwk));
        } else {
            // Only the name is sent; the other three arguments are empty strings.
            DataRequestUtil.getInstance(this.mContext).editMemberInfo(name, "", "", "", new MemberInfoCallBack() {
                @Override
                public void getCallBack(MemberInfo info) {
                    // The toast and finish run only when the callback is invoked, so the screen
                    // stays open otherwise.
                    RealNameActivity.this.showShortToast(RealNameActivity.this.getString(R.string.yysavecg));
                    RealNameActivity.this.finish();
                }
            });
        }
    }
}
