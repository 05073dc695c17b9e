/*
 * Shows customer-service details fetched through the presenter and reacts to two EventBus string
 * tags. initView registers for events and requests the data with false; the refresh tag requests
 * it again with true and scrolls to the top, while the other tag only scrolls. On success the
 * online time, a fixed contact id, the complaint line and a suffix are filled in and the loading
 * layout switches to content. Clicks go back, open the dialer with a fixed number, or copy the
 * contact id and open a chat intent.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.contract.ServiceContract;
import com.cyberia.game.ui.main.presenter.ServicePresenter;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class ServiceActivity extends BaseCActivity<ServicePresenter> implements ServiceContract.View {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_kefu_time)
    TextView tvKefuTime;
    @BindView(R.id.tsdh_tu1)
    TextView tsdhTu1;
    @BindView(R.id.tv_tsdh)
    TextView tvTsdh;
    @BindView(R.id.tv_dada)
    TextView tvDada;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);// 注册
        mPresenter.getKefu(false);
    }
    /**
     * The greenrobot EventBus naming convention delivers posted Strings here on the main thread;
     * tags other than the two cases are ignored.
     */
    public void onEventMainThread(String tag) {
        switch (tag) {
            case "客服刷新":
                mPresenter.getKefu(true);
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case "客服置顶":
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            default:
                break;
        }
    }

    @Override
    public void getKefuSuccess(KefuInfo data) {
        String onlineTime=data.getKefu_info().getOnline_time();
        tvKefuTime.setText("在线时间："+onlineTime);
        tvQq.setText("123456789");
        // The complaint number is followed by a resource string.
        tvTsdh.setText(data.getComplaint_tel()+getString(R.string.gyjcts));
        loading.showContent();
    }

    /**
     * On failure the loading layout is left in its current state.
     */
    @Override
    public void getKefuFail() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.back_img, R.id.rl_call_tousu, R.id.ll_xsrw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_call_tousu:// 点击投诉电话
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:400-000-0000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_xsrw:// 复制QQ号并打开QQ聊天
                StringUtil.copyContents(mContext, "123456789", getString(R.string.gyqqfzjtb));
                // startActivity throws ActivityNotFoundException when no app handles the scheme;
                // the exception is swallowed, and the id has already been copied.
                try {
                    Intent intentMqq = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789"));
                    startActivity(intentMqq); //打开QQ
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }
}
