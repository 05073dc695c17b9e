/*
 * Shows one gift package. initView reads the gift id, title and isMine flag passed by startAction
 * and asks the presenter for details; getDetailSuccess fills the views and decides which of the
 * receive and copy buttons appear. Receiving goes through DataRequestUtil and then reloads the
 * details, and copying uses the last loaded details, so both actions depend on at least one
 * successful load.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.ui.manager.contract.GiftDetailContract;
import com.cyberia.game.ui.manager.presenter.GiftDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

/**
 * 礼包详情页面：内容、有效期和礼包码
 */
public class GiftDetailActivity extends BaseActivity<GiftDetailPresenter> implements GiftDetailContract.View {

    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.gift_name)
    TextView giftName;
    @BindView(R.id.gift_surplus)
    TextView giftSurplus;
    @BindView(R.id.receive_btn)
    TextView receiveBtn;
    @BindView(R.id.gift_content)
    TextView giftContent;
    @BindView(R.id.gift_deadline)
    TextView giftDeadline;
    @BindView(R.id.gift_code)
    TextView giftCode;
    @BindView(R.id.copy_text)
    TextView copyText;

    /**
     * Replaced in initView by the "giftId" extra; used for both the detail load and the receive
     * request.
     */
    String giftId = "";
    /**
     * True when opened from the member's own gift list, where the gift is already received.
     */
    boolean isMine;
    /**
     * Last successful response; it stays null until the first load arrives, which is why the copy
     * action checks it.
     */
    GiftDetailInfo giftDetail;

    /**
     * The extra keys written here must match the ones read back in initView.
     */
    public static void startAction(Context context, String giftId, String giftName, boolean isMine) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("giftName", giftName);
        intent.putExtra("isMine", isMine);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_gift_detail;
    }

    @Override
    public void initView() {
        giftId = getIntent().getStringExtra("giftId");
        isMine = getIntent().getBooleanExtra("isMine", false);
        String name = getIntent().getStringExtra("giftName");
        // A missing or empty name falls back to the generic gift detail title.
        showTitle(StringUtil.isEmpty(name) ? getString(R.string.cg_gift_detail) : name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both actions stay hidden until details arrive, so nothing can be received or copied
        // before the gift's state is known.
        receiveBtn.setVisibility(View.GONE);
        copyText.setVisibility(View.GONE);
        mPresenter.getDetail(giftId);
    }

    @Override
    public void getDetailSuccess(GiftDetailInfo info) {
        giftDetail = info;
        if (info.getGift_image() != null) {
            ImageLoaderUtils.displayCorners(mContext, gameIcon, info.getGift_image().getThumb(), R.drawable.game_icon_default);
        }
        giftName.setText(info.getGift_name());
        giftSurplus.setText(getString(R.string.cg_gift_surplus, info.getGift_surplus_num(), info.getGift_num()));
        giftContent.setText(getString(R.string.yylbnr) + info.getGift_desc());
        // If the deadline is missing or not a number, the exception is dropped and the deadline
        // view keeps its previous text; a value of "86400", for example, becomes 86400000
        // milliseconds before formatting.
        try {
            // The deadline is in seconds.
            giftDeadline.setText(getString(R.string.yyyxqmh) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(info.getGift_dealine()) * 1000));
        } catch (Exception e) {
        }
        // A non-empty code means the member already holds the gift. Example: with isMine false and
        // an empty code, the receive button shows and copy is hidden; any code shows copy and
        // hides receive.
        boolean received = !StringUtil.isEmpty(info.getGift_code());
        giftCode.setText(received ? getString(R.string.yylbm) + info.getGift_code() : getString(R.string.cg_gift_no_code));
        copyText.setVisibility(received ? View.VISIBLE : View.GONE);
        receiveBtn.setVisibility(!isMine && !received ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getDetailFail() {

    }

    @OnClick({R.id.receive_btn, R.id.copy_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receive_btn:
                // Only logged-in members send the request; others are sent to LoginActivity
                // instead.
                if (DataUtil.isLogin(mContext)) {
                    // The callback ignores its message and always reloads, and the reload decides
                    // the buttons again.
                    DataRequestUtil.getInstance(mContext).receiveGift(giftId, new GiftCallBack() {
                        @Override
                        public void getCallBack(String message) {
                            // Reload so the received code is shown.
                            mPresenter.getDetail(giftId);
                        }
                    });
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.copy_text:
                // Copies the code from the last loaded details.
                if (giftDetail != null) {
                    StringUtil.copyContent(mContext, giftDetail.getGift_code());
                }
                break;
        }
    }
}
