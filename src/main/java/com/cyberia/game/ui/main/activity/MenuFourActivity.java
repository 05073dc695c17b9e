/*
 * Shows the account screen: the cache size, profile rows that depend on login state, and entries
 * for account safety, clearing the cache, the two policy pages, the update check and logout.
 * showData paints the profile from stored member info. onResume, the logout path and the
 * member-info callbacks all end in showData, so the screen repaints whenever new data arrives.
 * Between initView and onDestroy the activity is registered with EventBus and receives string
 * events on the main thread.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataClearManager;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

public class MenuFourActivity extends BaseCActivity {


    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.nick_name_text)
    TextView nickNameText;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.ll_tv_phone)
    LinearLayout ll_tv_phone;
    @BindView(R.id.ll_user_name)
    LinearLayout ll_user_name;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.account_safe_parent)
    LinearLayout account_safe_parent;
    @BindView(R.id.tv_phone_text)
    TextView tv_phone_text;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.tvMessagea)
    TextView tvMessagea;
    @BindView(R.id.tvMessageb)
    TextView tvMessageb;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.act_menu_four;
    }

    /**
     * Filled by the contact-information callback started in initView, and null until that callback
     * runs.
     */
    ServiceInfo serviceInfo;
    @BindView(R.id.cache_text)
    TextView cacheText;
    @BindView(R.id.login_out_btn)
    TextView loginOutBtn;
    @BindView(R.id.update_app_parent) LinearLayout updateAppParent;
    @BindView(R.id.clear_cache_parent)
    LinearLayout clearCacheParent;
    @BindView(R.id.account_parent)
    LinearLayout account_parent;

    /**
     * Paints only from local state: it reads the login flag and member info through DataUtil
     * rather than taking a parameter, so new data must be stored before it is called. When logged
     * out it hides the phone row, the user-name row, the user-name text and the hg_icon image, and
     * shows the default avatar.
     */
    private void showData() {
        // Computing the cache size can throw. If it does, the stack trace is printed and the
        // previous cache text stays as it was.
        try {

            cacheText.setText(DataClearManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();

        }

        if (DataUtil.isLogin(mContext)) {
            MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
            ll_tv_phone.setVisibility(View.VISIBLE);
            ll_user_name.setVisibility(View.VISIBLE);
            // An empty icon link shows the default avatar resource directly. A non-empty link is
            // loaded as a round image, with that same resource as the fallback.
            if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
                ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
            } else {
                avatarImage.setImageResource(R.mipmap.avatar_default);
            }
            if (!StringUtil.isEmpty(memberInfo.getNick_name())) {
                nickNameText.setText(DataUtil.getMemberInfo(mContext).getNick_name());
            } else {
                nickNameText.setText(getString(R.string.yyzwnc));
            }

            if (!StringUtil.isEmpty(memberInfo.getMobile())) {
                // The prefix string is joined directly onto the stored mobile number, with no
                // separator added here.
                tv_phone_text.setText(getString(R.string.yysjhwh)+DataUtil.getMemberInfo(mContext).getMobile());
            } else {
                tv_phone_text.setText(getString(R.string.yyshjzwbd));
            }

            userNameText.setVisibility(View.VISIBLE);
            userNameText.setText(getString(R.string.yyzhwh)+DataUtil.getMemberInfo(mContext).getMember_name());

        } else {
            userNameText.setVisibility(View.GONE);
            nickNameText.setText(getString(R.string.yynologin));
            ll_tv_phone.setVisibility(View.GONE);
            ll_user_name.setVisibility(View.GONE);
            hgIcon.setVisibility(View.GONE);
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }
    }


    /**
     * Runs the same steps as onResume: request config, paint at once from stored data, then
     * repaint when the member-info request answers. Called after logout, so the screen switches to
     * its logged-out state without waiting for a resume.
     */
    private void shuxin() {
        DataRequestUtil.getInstance(mContext).getConfigData();
        showData();
        // The callback ignores its argument and calls showData, which reads the stored member info
        // again.
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                showData();
            }
        });
        if (DataUtil.isLogin(mContext)) {
            loginOutBtn.setVisibility(View.VISIBLE);
        } else {
            loginOutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {


        // Pairs with the unregister in onDestroy. Without this call, onEventMainThread is never
        // invoked.
        EventBus.getDefault().register(this);
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo bean) {
                serviceInfo = bean;
            }
        });
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back into view, so changes made in other activities,
        // such as logging in, appear here.
        DataRequestUtil.getInstance(mContext).getConfigData();
        showData();
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override public void getCallBack(MemberInfo memberInfo) {
                showData();
            }
        });
        // The logout button follows the login flag as read at this moment. The later member-info
        // callback does not change it.
        if (DataUtil.isLogin(mContext)) {
            loginOutBtn.setVisibility(View.VISIBLE);
        } else {
            loginOutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any further events from reaching this
        // activity while it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers posted String events to this method on the main thread because of its
     * onEventMainThread name. Strings that match neither case are ignored.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "我的置顶":
            scrollView.fullScroll(View.FOCUS_UP);
                break;
            case "我的刷新":
                // Uses getMemberInfos, which is a different request from the getMemberInfo call in
                // onResume, and repaints once it answers.
                DataRequestUtil.getInstance(mContext).getMemberInfos(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        showData();
                    }
                });
                break;
        }
    }


    @OnClick({R.id.update_app_parent, R.id.tvMessagea, R.id.tvMessageb, R.id.login_out_btn, R.id.clear_cache_parent, R.id.account_parent, R.id.account_safe_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_safe_parent:  //账户安全
                if (DataUtil.isLogin(mContext)) {
                    startActivity(AccountSafeActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.clear_cache_parent:   //清理缓存
                // The size is computed again after clearing instead of being set to a fixed value,
                // so the label shows whatever cache remains.
                DataClearManager.clearAllCache(mContext);
                try {

                    cacheText.setText(DataClearManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();

                }

                break;
            case R.id.tvMessagea:
                AdWebViewActivity.startAction(this, "http://m.app.example//public/web/agreement_android.html", "隐私政策");
                break;
            case R.id.tvMessageb:
                AdWebViewActivity.startAction(this, "http://m.app.example//public/web/privacy_android.html", "隐私政策");

                break;
            case R.id.update_app_parent:    //检查更新
                showShortToast(getString(R.string.yyzwbb));

                break;
            case R.id.account_parent:

                // Only acts when logged out; a tap while logged in does nothing.
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.login_out_btn:
                // Posts the event first, then clears the stored login data. shuxin then repaints
                // from the cleared state and hides this button.
                EventBus.getDefault().post("退出登录");
                DataUtil.clearData(mContext);
                shuxin();

                break;
        }
    }
}
