/*
 * Asks MyServicePresenter for the contact details while the view is set up. When getContactSuccess
 * delivers them, the four values are shown and the ServiceInfo is kept for the row clicks. Until
 * that call succeeds, every row click is ignored, and a failed fetch leaves the page blank because
 * getContactFail does nothing.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.ui.manager.contract.MyServiceContract;
import com.cyberia.game.ui.manager.presenter.MyServicePresenter;
import com.cyberia.game.util.DeviceUtil;

/**
 * Contact page the web pages open ("qq"): service QQ and rebate QQ (copied, then a QQ chat is
 * opened), the QQ group (joined by its key) and the service phone (dialled).
 */
public class QQActivity extends BaseActivity<MyServicePresenter> implements MyServiceContract.View {
    @BindView(R.id.tv_game_qq)
    TextView tvGameQq;
    @BindView(R.id.tv_qq_group)
    TextView tvQqGroup;
    @BindView(R.id.tv_rebate_qq)
    TextView tvRebateQq;
    @BindView(R.id.tv_contact_tel)
    TextView tvContactTel;

    /**
     * Null until the fetch succeeds. onViewClicked reads every value from here, not from the text
     * views.
     */
    ServiceInfo serviceInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_qq;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.qq_contact), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mPresenter.getContact();
    }

    @Override
    public void getContactSuccess(ServiceInfo info) {
        serviceInfo = info;
        tvGameQq.setText(info.getGame_qq());
        tvQqGroup.setText(info.getQq_group());
        tvRebateQq.setText(info.getRebeta_qq());
        tvContactTel.setText(info.getContact_tel());
    }

    @Override
    public void getContactFail() {
    }

    private void chat(String qq) {
        // The number is copied first, so it stays on the clipboard even when no app can open the
        // chat link below.
        StringUtil.copyContents(mContext, qq, getString(R.string.gyqqfzjtb));
        // If no installed app handles the mqqwpa scheme, startActivity throws; the catch ends the
        // click quietly, leaving only the copied number.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.ll_game_qq, R.id.ll_qq_group, R.id.ll_rebate_qq, R.id.ll_contact_tel})
    public void onViewClicked(View view) {
        if (serviceInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_game_qq:
                chat(serviceInfo.getGame_qq());
                break;
            case R.id.ll_rebate_qq:
                chat(serviceInfo.getRebeta_qq());
                break;
            case R.id.ll_qq_group:
                try {
                    DeviceUtil.joinQQGroup(mContext, serviceInfo.getGame_group_key());
                } catch (Exception e) {
                }
                break;
            case R.id.ll_contact_tel:
                // ACTION_DIAL only fills in the number and leaves the call to the user, so no call
                // permission is involved.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceInfo.getContact_tel())));
                break;
        }
    }
}
