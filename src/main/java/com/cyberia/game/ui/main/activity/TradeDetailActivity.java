/*
 * Shows the details of one game-account trade listing. initView asks the presenter for the trade
 * whose id arrived in the "tradeId" extra and hides the content until getTradeDetailSuccess fills
 * every view from the returned TradeDetailInfo and keeps it in tradeDetail. The check status
 * string controls both the status badge and the action button. The button's click handler reads
 * that same status again, then either resubmits a rejected listing or takes a buyer through login,
 * identity, phone binding and payment. Screenshots and related trades open further screens, and a
 * failed load just closes the page.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.PayWebActivity;
import com.cyberia.game.ui.manager.adapter.GridViewAdapter;
import com.cyberia.game.ui.manager.adapter.TradeGameDetailAdapter;
import com.cyberia.game.ui.manager.contract.TradeDetailContract;
import com.cyberia.game.ui.manager.presenter.TradeDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ExpandListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the contract's View, so the presenter reports the loaded trade or a failure through the
 * two callbacks, and as the item listener for the related-trades list attached in initView.
 */
public class TradeDetailActivity extends BaseActivity<TradeDetailPresenter> implements TradeDetailContract.View, AdapterView.OnItemClickListener {

    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.trade_view_parent)
    LinearLayout tradeViewParent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.trade_xh_text)
    TextView tradeXhText;
    @BindView(R.id.trade_qf_text)
    TextView tradeQfText;
    @BindView(R.id.trade_device_type_text)
    TextView tradeDeviceTypeText;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.trade_checked_icon)
    ImageView tradeCheckedIcon;
    @BindView(R.id.trade_fail_parent)
    LinearLayout tradeFailParent;
    @BindView(R.id.trade_fail_text)
    TextView tradeFailText;
    @BindView(R.id.trade_time_type)
    TextView tradeTimeType;
    @BindView(R.id.trade_time_text)
    TextView tradeTimeText;
    @BindView(R.id.trade_price_text)
    TextView tradePriceText;
    @BindView(R.id.trade_charge_text)
    TextView tradeChargeText;
    @BindView(R.id.trade_title_text)
    TextView tradeTitleText;
    @BindView(R.id.trade_content_text)
    TextView tradeContentText;
    @BindView(R.id.ensure_btn)
    Button ensureBtn;
    @BindView(R.id.trade_full_list_view)
    ExpandListView tradeFullListView;
    /**
     * Created and attached in initView before the request is sent, so it already exists when
     * getTradeDetailSuccess appends the related trades to it.
     */
    TradeGameDetailAdapter gameDetailAdapter;

    /**
     * Null until the first successful load; the ensure-button handler ignores clicks while it is
     * null.
     */
    TradeDetailInfo tradeDetail;

    @BindView(R.id.jiantou)
    TextView jiantou;
    @BindView(R.id.asd)
    LinearLayout asd;
    @BindView(R.id.pwd_parent)
    LinearLayout pwdParent;
    @BindView(R.id.trade_pwd_text)
    TextView tradePwdText;
    @BindView(R.id.pic_parent)
    GridView picParent;
    GridViewAdapter gridAdapter;
    /**
     * Screenshot thumbnail URLs, appended in getTradeDetailSuccess in the same order as the
     * screenshot list, so a grid position indexes both lists.
     */
    final ArrayList<String> picUrls = new ArrayList<>();
    @BindView(R.id.rl_gengduo)
    RelativeLayout rl_gengduo;
    @BindView(R.id.title_view_parent)
    LinearLayout titleViewParent;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    /**
     * Created while the activity is constructed, and used only to post the payment dialog 800 ms
     * after the device-type confirmation.
     */
    Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_detail;
    }

    /**
     * NEW_TASK lets callers without an activity context start this screen. Only the "tradeId"
     * extra is read by the code here; "gameName" is put but never read in this class.
     */
    public static void startAction(Context context, String tradeId,String gameName) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * Nothing has been made visible yet when the load fails, so the page simply closes.
     */
    @Override
    public void getTradeDetailFail() {
        finish();
    }

    /**
     * Sends an analytics event with the member profile, price and game name first, then stores the
     * detail and reveals the content. Every later branch reads the stored fields, so a missing
     * game_info or a non-numeric status or timestamp string would stop the fill part-way.
     */
    @Override
    public void getTradeDetailSuccess(TradeDetailInfo tradeDetail) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex",  Constants.sex);
        map.put("level",  Constants.level);
        map.put("username",  Constants.username);
        map.put("price", tradeDetail.getSell_price());
        map.put("gamename",tradeDetail.getGame_info().getGame_name());
        MobclickAgent.onEventObject(this, "BrowseTheTradingProductDetailsPage", map);
        this.tradeDetail = tradeDetail;
        tradeViewParent.setVisibility(View.VISIBLE);
        TradeDetailInfo.GameInfoBean gameInfo = tradeDetail.getGame_info();
        //游戏图标
        ImageLoaderUtils.displayCorners(mContext, gameIcon, gameInfo.getGame_image().getThumb(), R.color.white);
        gameName.setText(tradeDetail.getGame_info().getGame_name());
        List<TradeDetailInfo.GameInfoBean.GameClassifyNameBean> tagBeans = gameInfo.getGame_classify_name();
        StringBuffer stringBuffer = new StringBuffer();
        if (tagBeans != null&&tagBeans.size()>0) {
            int size = tagBeans.size();
            for (int i = 0; i < size; i++) {
                String temp = tagBeans.get(i).getTagname();
                stringBuffer.append(temp + " ");
            }
        }
        //小号
        tradeXhText.setText(StringUtil.isEmpty(tradeDetail.getXh_alias()) ? tradeDetail.getXh_username() : tradeDetail.getXh_alias());
        //区服
        tradeQfText.setText(tradeDetail.getServer_name());

        //买家已购买密码对买家显示，卖家可以查看密码
        if ((!StringUtil.isEmpty(tradeDetail.getBuyer_username()) && tradeDetail.getBuyer_username().equals(DataUtil.getMemberInfo(mContext).getMember_name()) && !StringUtil.isEmpty(tradeDetail.getSecond_level_pwd())) || (!StringUtil.isEmpty(tradeDetail.getSecond_level_pwd()) && tradeDetail.getSeller_username().equals(DataUtil.getMemberInfo(mContext).getMember_name()))) {
            // The full second-level password is shown only when one exists and the signed-in
            // member is the buyer or the seller. Anyone else sees six asterisks while a password
            // exists, and the row is hidden when there is none.
            pwdParent.setVisibility(View.VISIBLE);
            tradePwdText.setText(tradeDetail.getSecond_level_pwd());
        } else if (!StringUtil.isEmpty(tradeDetail.getSecond_level_pwd())) {
            pwdParent.setVisibility(View.VISIBLE);
            tradePwdText.setText("******");
        } else {
            pwdParent.setVisibility(View.GONE);
        }
        //设备类型显示
        if (!StringUtil.isEmpty(tradeDetail.getGame_device_type())) {
            // The device type string is parsed as an int. Only 0, 1 and 2 set a label, so any
            // other number leaves the text as it was. The value "2" also triggers an extra
            // confirmation when buying.
            switch (Integer.parseInt(tradeDetail.getGame_device_type())) {
                case 0:
                    tradeDeviceTypeText.setText(getString(R.string.yysyysd));
                    break;
                case 1:
                    tradeDeviceTypeText.setText(getString(R.string.yyjsyyaz));
                    break;
                case 2:
                    tradeDeviceTypeText.setText(getString(R.string.yyjsyypg));
                    break;
            }
        } else {
            tradeDeviceTypeText.setText("");
        }
        //审核状态
        switch (Integer.parseInt(tradeDetail.getCheck_status())) {
            // The status string is parsed as an int, and each case sets the badge, the button and
            // the time row. Timestamps are seconds passed through Long.decode and multiplied by
            // 1000 to get milliseconds, e.g. "86400" becomes 86400000. Long.decode also reads a
            // "0x" prefix as hex and a leading 0 as octal. A status outside -1..3 leaves the
            // layout's defaults.
            case -1:
                tradeCheckedIcon.setImageResource(R.mipmap.trade_limit_icon);
                // Making the button unclickable is what blocks the handler here. Even if a click
                // came through, onViewClicked only acts on statuses 2 and 3.
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yyysx));
                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                if (!StringUtil.isEmpty(tradeDetail.getReject_content())) {
                    tradeFailParent.setVisibility(View.VISIBLE);
                    tradeFailText.setText(tradeDetail.getReject_content());
                } else {
                    tradeFailParent.setVisibility(View.GONE);
                }
                tradeTimeType.setText(getString(R.string.yysjsj));
                //上架时间
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, (Long.decode(tradeDetail.getSell_time())) * 1000));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
            // The listing is under review, so the button is shown but inert and the row shows the
            // listing time.
            case 0://审核中
                tradeCheckedIcon.setImageResource(R.mipmap.trade_checking_icon);
                ensureBtn.setVisibility(View.VISIBLE);
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yydsh));
                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                tradeTimeType.setText(getString(R.string.yysjsj));
                //上架时间
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, (Long.decode(tradeDetail.getSell_time())) * 1000));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
            // The listing is finished, so the time row switches to the deal time (trade_time
            // instead of sell_time) and both texts take color_5.
            case 1://已完成
                tradeCheckedIcon.setImageResource(R.mipmap.trade_finish_icon);
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yyycs));
                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                tradeTimeType.setText(getString(R.string.yycjsj));
                //成交时间
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, (Long.decode(tradeDetail.getTrade_time())) * 1000));
                tradeTimeType.setTextColor(getResources().getColor(R.color.color_5));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_5));
                break;
            case 2://未通过
                tradeCheckedIcon.setImageResource(R.mipmap.trade_rejected_icon);
                // After a rejection, only the seller gets a clickable resubmit button, which
                // status 2 in onViewClicked turns into TradeSubmitActivity. Other viewers see no
                // button.
                if (tradeDetail.getSeller_username().toString().equals(DataUtil.getMemberInfo(mContext).getMember_name())) {
                    //卖家
                    ensureBtn.setVisibility(View.VISIBLE);
                    ensureBtn.setClickable(true);
                    ensureBtn.setText(getString(R.string.yycxcs));
                    ensureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                } else {
                    ensureBtn.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(tradeDetail.getReject_content())) {
                    tradeFailParent.setVisibility(View.VISIBLE);
                    tradeFailText.setText(tradeDetail.getReject_content());
                } else {
                    tradeFailParent.setVisibility(View.GONE);
                }
                tradeTimeType.setText(getString(R.string.yysjsj));
                //上架时间
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, (Long.decode(tradeDetail.getSell_time())) * 1000));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case 3://交易中
                tradeCheckedIcon.setImageResource(R.mipmap.trade_checked_icon);
                // The listing is on sale. The seller viewing their own listing gets no button.
                // Everyone else, including visitors who are not logged in, gets the buy button,
                // and the login and identity checks happen only on click.
                if (!StringUtil.isEmpty(tradeDetail.getSeller_username()) && tradeDetail.getSeller_username().equals(DataUtil.getMemberInfo(mContext).getMember_name())) {
                    ensureBtn.setVisibility(View.GONE);
                } else {
                    ensureBtn.setVisibility(View.VISIBLE);
                    ensureBtn.setClickable(true);
                    ensureBtn.setText(getString(R.string.yyljgm));
                    ensureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                }
                tradeTimeType.setText(getString(R.string.yysjsj));
                //上架时间
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, (Long.decode(tradeDetail.getSell_time())) * 1000));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
        }
        // The price string is shown as received, with only the yuan sign put in front.
        tradePriceText.setText("¥" + tradeDetail.getSell_price());
        //充值多久
        int day = TimeUtil.getOffectDay(System.currentTimeMillis(), Long.decode(tradeDetail.getXh_create_time()) * 1000);
        tradeChargeText.setText(getString(R.string.yyczhycj) + day + getString(R.string.yytsjlc) + tradeDetail.getXh_recharge_money() + getString(R.string.yyyuan));
        //标题
        tradeTitleText.setText(tradeDetail.getTitle());
        //描述
        tradeContentText.setText(StringUtil.isEmpty(tradeDetail.getContent()) ? getString(R.string.yymjhlwtms) : tradeDetail.getContent());
        //加载图片数据
        List<TradeDetailInfo.GameScreenshotsBean> mPhotos = tradeDetail.getGame_screenshots();
        // A null or empty screenshot list adds no URLs, so the grid and the viewer start out
        // empty.
        if (mPhotos != null && mPhotos.size() > 0) {
            for (int i = 0; i < mPhotos.size(); i++) {
                picUrls.add(mPhotos.get(i).getThumb());
            }
        }
        //图片
        gridAdapter = new GridViewAdapter(mContext, mPhotos);
        picParent.setAdapter(gridAdapter);
        //给GridView设置监听事件
        picParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // 跳转到图片显示Activity
                PhotosShowActivity.startAction(mContext, picUrls, position, gameInfo.getGame_name());
            }
        });

        //加载游戏相关交易详情.
        tv_game_name.setText(tradeDetail.getGame_info().getGame_name());
        //相关账号列表
        if (tradeDetail.getRelated_trades().size() == 0) {
            ll_detail.setVisibility(View.GONE);
        } else {
            gameDetailAdapter.addData(tradeDetail.getRelated_trades());
        }
    }


    @Override
    public void initView() {
        // The adapter is attached and the content hidden before the request goes out, so an early
        // callback finds both ready. The trade id comes only from the intent extra.
        gameDetailAdapter = new TradeGameDetailAdapter(mContext);
        tradeFullListView.setOnItemClickListener(this);
        tradeFullListView.setAdapter(gameDetailAdapter);
        tradeViewParent.setVisibility(View.GONE);
        mPresenter.getTradeDetail(true, getIntent().getStringExtra("tradeId"));
        // Opens the traded list for this game and reads the name from tradeDetail, so the row is
        // meant to be used after the detail has loaded.
        rl_gengduo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TradedListActivity.startAction(mContext, true, tradeDetail.getGame_info().getGame_name());
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come from related_trades, so the cast matches what getTradeDetailSuccess added.
        // The tapped trade reopens this screen through startAction with its own id.
        TradeDetailInfo.related_tradesBean tradeListBean = (TradeDetailInfo.related_tradesBean) gameDetailAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, tradeListBean.getTrade_id(),tradeListBean.getGame_name());
    }

    /**
     * Only the back control is bound here, and it just closes the page.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Status 2 and status 3 are the only ones acted on, matching the two clickable button states
     * set on load. Any other status, or a click before loading, does nothing.
     */
    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        if (tradeDetail != null) {
            switch (Integer.parseInt(tradeDetail.getCheck_status())) {
                case 2://未通过
                    // The full loaded detail is handed to the submit screen, and this page closes
                    // so it isn't left showing the old rejected state.
                    TradeSubmitActivity.startAction(mContext, tradeDetail);
                    finish();
                    break;
                case 3://交易中,可立即购买
                    // The purchase gates run in a fixed order: login, then real name plus identity
                    // card, then not the member's own listing, then a bound mobile number, then an
                    // extra confirmation for device type "2", and finally the dialog that opens
                    // payment.
                    if (DataUtil.isLogin(mContext)) {
                        if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card()) || StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                            // The toast says real-name verification is required before buying an
                            // account. It returns at once, so the other checks run only on a later
                            // click.
                            showShortToast("请先实名认证才能购买账号");
                            startActivity(IdentityCardActivity.class);
                            return;
                        }
                        // Repeats the own-listing check from the display step, because the member
                        // may have changed since the page loaded.
                        if (!StringUtil.isEmpty(tradeDetail.getSeller_username()) && tradeDetail.getSeller_username().equals(DataUtil.getMemberInfo(mContext).getMember_name())) {
                            showShortToast(getString(R.string.yywfgmzjsp));
                        } else {
                            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                                // Compared as a string, so "2" here matches case 2 of the
                                // device-type labels. Only after the user confirms, the payment
                                // dialog is posted 800 ms later instead of being shown at once.
                                if ("2".equals(tradeDetail.getGame_device_type())) {
                                    DialogUtil.showDialogWithCancelView(mContext, getString(R.string.yypgzh), getString(R.string.yycancle), getString(R.string.yyjxgm), new CommonCallBack() {
                                        @Override
                                        public void getCallBack() {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public  void run() {
                                                    DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                                        @Override
                                                        public void getCallBack() {
                                                            // Starts the payment page with type 3 and the trade
                                                            // id, then closes this detail page.
                                                            PayWebActivity.startAction(mContext, 3, tradeDetail.getTrade_id());
                                                            finish();
                                                        }
                                                    });
                                                }
                                            }, 800);

                                        }
                                    });
                                } else {
                                    DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                        @Override
                                        public void getCallBack() {
                                            // This is the same payment step as the delayed branch,
                                            // but without the confirmation or the delay.
                                            PayWebActivity.startAction(mContext, 3, tradeDetail.getTrade_id());
                                            finish();
                                        }
                                    });
                                }
                            } else {
                                // Without a bound mobile number the user is sent to bind one, and
                                // this page stays open so they can try again afterwards.
                                showShortToast(getString(R.string.yyxbdsjhcnm));
                                startActivity(BindPhoneActivity.class);
                            }
                        }
                    } else {
                        //未登录 :转到登录页面
                        startActivity(LoginActivity.class);
                        // Closes the detail page after sending the user to login, so finishing
                        // login does not return here.
                        finish();
                    }
                    // Statuses other than 2 and 3 fall out of the switch with no action.
                    break;
            }
        }
    }


}
