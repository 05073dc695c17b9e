/*
 * Shows the user's "novice" task list (avatar, nickname, mobile, identity authentication, weixin
 * and douyin) and lets the user finish each task or claim its reward. The presenter's
 * getTaskDataByName("novice") request runs from initView and again from every onResume. Its
 * success callback stores the result in taskData and restyles all six rows from each task's
 * completed and taked flags. Row clicks read that same taskData: an unfinished task opens another
 * screen or a code-entry popup, while a finished but unclaimed task calls takeBalance. A server
 * reply of "1" triggers a fresh request, so the rows refresh after each successful action.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Each task uses three bound views: an rl_x layout whose background shows the task state, an
 * rl_xdj layout that receives the click, and a tv_x_lingqu label. Click handlers are bound only to
 * the rl_xdj layouts and the back button.
 */
public class NewTaskActivity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View {
    /**
     * Tapping this closes the screen through onViewClicked.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Background is replaced by getTaskDataByNameSuccess on every refresh. Clicks are handled by
     * the separate rlWxdj view, not by this one.
     */
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_wxdj)
    RelativeLayout rlWxdj;
    /**
     * Label text and colour are set together with rlWx's background. The other tasks' labels
     * follow the same pattern.
     */
    @BindView(R.id.tv_wx_lingqu)
    TextView tvWxLingqu;
    @BindView(R.id.rl_dy)
    RelativeLayout rlDy;
    @BindView(R.id.rl_dydj)
    RelativeLayout rlDydj;
    @BindView(R.id.tv_dy_lingqu)
    TextView tvDyLingqu;
    @BindView(R.id.rl_nc)
    RelativeLayout rlNc;
    @BindView(R.id.rl_ncdj)
    RelativeLayout rlNcdj;
    @BindView(R.id.tv_nc_lingqu)
    TextView tvNcLingqu;
    @BindView(R.id.rl_sj)
    RelativeLayout rlSj;
    @BindView(R.id.rl_sjdj)
    RelativeLayout rlSjdj;
    @BindView(R.id.tv_sj_lingqu)
    TextView tvSjLingqu;
    @BindView(R.id.rl_sm)
    RelativeLayout rlSm;
    @BindView(R.id.rl_smdj)
    RelativeLayout rlSmdj;
    @BindView(R.id.tv_sm_lingqu)
    TextView tvSmLingqu;
   @BindView(R.id.rl_tx)
    RelativeLayout rlTx;
   @BindView(R.id.rl_txdj)
    RelativeLayout rlTxdj;
   @BindView(R.id.tv_tx_lingqu)
    TextView tvTxLingqu;
    /**
     * Last bean returned by the presenter, or null before the first reply or after a null reply.
     * Every task branch in onViewClicked checks it, so task taps do nothing until data has
     * arrived.
     */
    NewTakBean taskData;
    /**
     * Kept in a field because the popup's own onCreated callback reaches its confirm and content
     * views through this reference.
     */
    InputConfirmPopupView weixinPopup;
    /**
     * Same role as weixinPopup for the douyin popup, whose onCreated callback only recolours the
     * confirm text.
     */
    InputConfirmPopupView douyinPopup;


    /**
     * Maps each task's two flags to one of three looks. With completed==1 and taked==1 the label
     * reads "已完成" on the dd14 background. With completed==1 and any other taked value the label
     * reads "领取" on the huang background. Any other completed value clears the background and
     * shows an orange call to action. For example, avatar completed=1 and taked=0 gives the yellow
     * "领取" state.
     */
    @Override
    public void getTaskDataByNameSuccess(NewTakBean danbean) {
        // Assigned before the null check, so a null reply also clears taskData and stops the click
        // handlers from acting.
        taskData=danbean;
        if (danbean!=null){
            // Only the exact value 1 counts as completed. Zero or any other number falls to the
            // call-to-action branch.
            if ( danbean.getTask_info().getAvatar().getCompleted()==1){//是否已完成
                if ( danbean.getTask_info().getAvatar().getTaked()==1){//是否已领取
                    tvTxLingqu.setText("已完成");
                    tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlTx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvTxLingqu.setText("领取");
                    tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlTx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                // The background is cleared because the same views are restyled on every onResume
                // refresh. Without this, a row could keep a background from an earlier state.
                rlTx.setBackground(null);
                tvTxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvTxLingqu.setText("去设置>");
            }

            // Same three-state mapping as the avatar row, with a "go set" action label.
            if ( danbean.getTask_info().getNickname().getCompleted()==1){//是否已完成
                if ( danbean.getTask_info().getNickname().getTaked()==1){//是否已领取
                    tvNcLingqu.setText("已完成");
                    tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlNc.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvNcLingqu.setText("领取");
                    tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlNc.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                rlNc.setBackground(null);
                tvNcLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvNcLingqu.setText("去设置>");
            }
            // Mobile row uses the same rules, but its action label asks the user to bind.
            if (danbean.getTask_info().getMobile().getCompleted()==1){//是否已完成
                if (danbean.getTask_info().getMobile().getTaked()==1){//是否已领取
                    tvSjLingqu.setText("已完成");
                    tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlSj.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvSjLingqu.setText("领取");
                    tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlSj.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                rlSj.setBackground(null);
                tvSjLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvSjLingqu.setText("去绑定>");
            }

            // Authentication row uses the same rules, but its action label asks the user to
            // verify.
            if (danbean.getTask_info().getAuthentication().getCompleted()==1){//是否已完成
                if (danbean.getTask_info().getAuthentication().getTaked()==1){//是否已领取
                    tvSmLingqu.setText("已完成");
                    tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlSm.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvSmLingqu.setText("领取");
                    tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlSm.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                rlSm.setBackground(null);
                tvSmLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvSmLingqu.setText("去认证>");
            }
            // Weixin row uses the same rules, but its action label asks the user to follow.
            if (danbean.getTask_info().getWeixin().getCompleted()==1){//是否已完成
                if (danbean.getTask_info().getWeixin().getTaked()==1){//是否已领取
                    tvWxLingqu.setText("已完成");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvWxLingqu.setText("领取");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                rlWx.setBackground(null);
                tvWxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvWxLingqu.setText("去关注>");
            }
            // Douyin row uses the same rules and shows the same follow label as weixin.
            if (danbean.getTask_info().getDouyin().getCompleted()==1){//是否已完成
                if (danbean.getTask_info().getDouyin().getTaked()==1){//是否已领取
                    tvDyLingqu.setText("已完成");
                    tvDyLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlDy.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvDyLingqu.setText("领取");
                    tvDyLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlDy.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                rlDy.setBackground(null);
                tvDyLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvDyLingqu.setText("去关注>");
            }

        }

    }

    /**
     * Empty on purpose: a failed request leaves taskData and all rows as they were.
     */
    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public void initView() {

        // First load of the task list. The "novice" name is the same one every later refresh uses.
        mPresenter.getTaskDataByName("novice");
    }

    /**
     * Refreshing here picks up changes made on the screens opened by the row clicks, such as a
     * nickname or identity card set in another activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getTaskDataByName("novice");

    }

    /**
     * Each task case follows one rule. If completed is not 1, the user is sent off to do the task.
     * If completed is 1 and taked is exactly 0, the reward is claimed. Any other taked value, such
     * as 1, does nothing.
     */
    @OnClick({R.id.rl_back, R.id.rl_wxdj,  R.id.rl_dydj,R.id.rl_ncdj,R.id.rl_sjdj,R.id.rl_txdj,R.id.rl_smdj})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_wxdj://微信

                // Only the weixin and douyin cases also check that getTask_info() is non-null
                // before reading it.
                if (taskData!=null && taskData.getTask_info()!=null){
                    // An unfinished weixin task opens an input popup. Back-press and outside-touch
                    // dismissal are both turned off, so the popup closes only through its own
                    // controls.
                    if (taskData.getTask_info().getWeixin().getCompleted()!=1) {//是否已完成
                        //去关注

                        weixinPopup = (InputConfirmPopupView) new XPopup.Builder(NewTaskActivity.this)
                                .isDestroyOnDismiss(false)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .setPopupCallback(new SimpleCallback() {
                                    // Empty lifecycle hooks. SimpleCallback is used here only for
                                    // onCreated.
                                    @Override
                                    public void onShow(BasePopupView popupView) {

                                    }
                                    @Override
                                    public void onDismiss(BasePopupView popupView) {

                                    }
                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {

                                    }
                                    // Runs once the popup view exists. It recolours the confirm
                                    // button white and makes the content text act as a close
                                    // button.
                                    @Override
                                    public void onCreated(BasePopupView popupView) {
                                        //在弹窗创建后调用
                                        weixinPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                                        // Tapping the content text closes the popup without
                                        // sending a code. The popup is not destroyed on dismiss,
                                        // per the builder setting.
                                        weixinPopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                weixinPopup.dismiss();
                                            }
                                        });

                                    }
                                })
                                .asInputConfirm("1.打开微信点击右上角+，选择添加好友"," ", "","请输入兑换码", new OnInputConfirmListener() {
                                    // Called with the code the user typed. An empty string only
                                    // shows a warning toast and sends no request.
                                    @Override
                                    public void onConfirm(String text) {

                                        if (!TextUtils.isEmpty(text)) {
                                            // Sends the code under the "weixin" task name. The
                                            // reply arrives as a string through FileCallBack.
                                            DataRequestUtil.getInstance(mContext).getExchange("weixin",
                                                    text,
                                                    new FileCallBack() {
                                                        @Override
                                                        public void getCallBack(String s) {

                                                            // Written as "1".equals(s), so a null reply is
                                                            // ignored. Only "1" counts as success, and any other
                                                            // reply shows nothing.
                                                            if ("1".equals(s)){
                                                                Toast toast = Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT);
                                                                toast.show();

                                                                // Re-fetching the list moves the row into the claim
                                                                // state once the server marks the task completed.
                                                                mPresenter.getTaskDataByName("novice");
                                                            }
                                                        }
                                                    });
                                        } else {
                                            ToastUtil.showToast("兑换码不得为空");
                                        }


                                    }

                                } , new OnCancelListener() {
                                    // The popup's cancel action copies text to the clipboard with
                                    // a confirmation toast, then opens WeChat.
                                    @Override
                                    public void onCancel() {
                                        //复制到剪切板

                                        StringUtil.copyContents(mContext,"", "微信公众号已复制到剪切板");

                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("weixin://"));
                                        startActivity(intent);

                                    }

                                },R.layout.pop_weixin)
                                .show();

                    }else {//去领取

                        // The claim only fires when taked is exactly 0. The data is not re-checked
                        // locally, so the server reply decides the outcome.
                        if (taskData.getTask_info().getWeixin().getTaked()==0) {//未领取
                            // Requests the weixin reward. A success reply of "1" refreshes the
                            // rows so the label changes to the done state.
                            DataRequestUtil.getInstance(mContext).takeBalance("weixin", new FileCallBack() {
                                @Override
                                public void getCallBack(String s) {

                                    if (s.equals("1")){
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });

                        }
                    }


                }

                break;

            // Same flow as weixin but under the "douyin" task name. Its popup has its own layout,
            // a title, and no tap-to-close on the content text.
            case R.id.rl_dydj://抖音

                if (taskData!=null && taskData.getTask_info()!=null){

                    if (taskData.getTask_info().getDouyin().getCompleted()!=1) {//是否已完成
                        // The returned view is stored before the onCreated callback reads
                        // douyinPopup.
                        douyinPopup = (InputConfirmPopupView) new XPopup.Builder(NewTaskActivity.this)
                                .isDestroyOnDismiss(false)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onShow(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {

                                    }

                                    // Only recolours the confirm button. Unlike the weixin popup,
                                    // it adds no content click handler.
                                    @Override
                                    public void onCreated(BasePopupView popupView) {
                                        //在弹窗创建后调用
                                        douyinPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));

                                    }
                                })
                                .asInputConfirm("2.关注后进入首页，右上角点击“私信”", "任务流程", "",
                                        "请输入兑换码", new OnInputConfirmListener() {
                                            // Same validation and exchange call as the weixin
                                            // confirm, sent under the "douyin" name.
                                            @Override
                                            public void onConfirm(String text) {
                                                if (!TextUtils.isEmpty(text)) {
                                                    DataRequestUtil.getInstance(mContext).getExchange("douyin",
                                                            text,
                                                            new FileCallBack() {
                                                                @Override
                                                                public void getCallBack(String s) {

                                                                    // Shows the success toast only for "1", then
                                                                    // refreshes so the row reflects the exchange.
                                                                    if ("1".equals(s)){
                                                                        Toast toast = Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT);
                                                                        toast.show();

                                                                        mPresenter.getTaskDataByName("novice");
                                                                    }
                                                                }
                                                            });
                                                } else {
                                                    ToastUtil.showToast("兑换码不得为空");
                                                }

                                            }

                                        }, new OnCancelListener() {
                                            // Cancel does nothing extra here. Closing the popup is
                                            // its only effect.
                                            @Override
                                            public void onCancel() {

                                            }

                                        }, R.layout.pop_douyin)
                                .show();


                    }else {//去领取

                        // Claims the douyin reward when it is unclaimed, mirroring the weixin
                        // branch.
                        if (taskData.getTask_info().getDouyin().getTaked()==0) {//未领取
                            DataRequestUtil.getInstance(mContext).takeBalance("douyin", new FileCallBack() {
                                @Override
                                public void getCallBack(String s) {

                                    if (s.equals("1")){
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });

                        }
                    }



                }
                break;
            // Unlike the social tasks, this case checks only that taskData is non-null before
            // calling getTask_info().
            case R.id.rl_ncdj://昵称
                if (null!=taskData){
                    // An unset nickname opens NickNameActivity. The onResume refresh picks up the
                    // change when the user returns.
                    if ( taskData.getTask_info().getNickname().getCompleted()!=1){//是否已完成
                        //去设置
                        startActivity(NickNameActivity.class);

                    }else {//去领取

                        if (taskData.getTask_info().getNickname().getTaked()==0) {//未领取
                            // Claims under the "nickname" name. A "1" reply triggers the usual
                            // refresh.
                            DataRequestUtil.getInstance(mContext).takeBalance("nickname", new FileCallBack() {
                                @Override
                                public void getCallBack(String s) {

                                    if (s.equals("1")){
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });

                        }
                    }
                }
                break;
            // Phone binding works the same way, but it opens BindPhoneActivity through its
            // startAction helper.
            case R.id.rl_sjdj://绑定手机


                if (null!=taskData){
                    // The bind screen gets the mobile number from the locally stored member info,
                    // along with the flags shown.
                    if (taskData.getTask_info().getMobile().getCompleted()!=1){//是否已完成
                        //去绑定
                        BindPhoneActivity.startAction(mContext,false, DataUtil.getMemberInfo(mContext).getMobile(),0);
                    }else {//去领取
                        if (taskData.getTask_info().getMobile().getTaked()==0) {//未领取
                            // Claims under the "mobile" name once binding is recorded as
                            // completed.
                            DataRequestUtil.getInstance(mContext).takeBalance("mobile", new FileCallBack() {
                                @Override
                                public void getCallBack(String s) {

                                    if (s.equals("1")){
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });

                        }
                    }
                }
                break;
            // Identity verification opens IdentityCardActivity when the task is not yet completed.
            case R.id.rl_smdj://实名认证

                if (null!=taskData){
                    if (taskData.getTask_info().getAuthentication().getCompleted()!=1){//是否已完成
                        //去认证
                        startActivity(IdentityCardActivity.class);


                    }else {//去领取
                        if (taskData.getTask_info().getAuthentication().getTaked()==0) {//未领取
                            // Claims under the "authentication" name. This must match the task key
                            // the server uses, like the other takeBalance names.
                            DataRequestUtil.getInstance(mContext).takeBalance("authentication", new FileCallBack() {
                                @Override
                                public void getCallBack(String s) {

                                    if (s.equals("1")){
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });

                        }
                    }
                }
                break;
            // The avatar task is completed in AccountSafeActivity, which is opened with an
            // explicit Intent instead of the class-based helper.
            case R.id.rl_txdj://修改头像

                if (null!=taskData){
                    if ( taskData.getTask_info().getAvatar().getCompleted()!=1){//是否已完成
                        //去设置
                        startActivity(new Intent(mContext, AccountSafeActivity.class));

                    }else {//去领取

                        if (taskData.getTask_info().getAvatar().getTaked()==0) {//未领取
                            // Claims under the "avatar" name. The refresh after "1" switches the
                            // row to the done state.
                            DataRequestUtil.getInstance(mContext).takeBalance("avatar", new FileCallBack() {
                                @Override
                                public void getCallBack(String s) {

                                    if (s.equals("1")){
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });

                        }
                    }
                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_new_task;
    }

}
