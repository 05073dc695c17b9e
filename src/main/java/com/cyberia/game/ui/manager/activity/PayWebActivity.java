/*
 * Hosts the pay-server web pages (recharge, task center, trade and membership) in a WebView,
 * picking the page from the "viewType" extra and appending the member name and login token to its
 * URL. Every navigation goes through shouldOverrideUrlLoading: Alipay and WeChat links go to
 * external apps, pay-server links reload with device and token headers, and any other link loads
 * without those headers. A JavaScript bridge named "maiyou" lets the page log out, close the
 * screen, start an Alipay SDK payment and open native screens. Several bridge methods check
 * pageUrl, which onPageStarted records, against the pay-server host. The payment result comes back
 * from a worker thread through the handler, and an EventBus integer 1000 reloads the starting
 * page.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.main.activity.GameListActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PayWebActivity extends BaseActivity {
    /**
     * Value of Message.what that links the result posted by payTask's worker thread to the branch
     * in handler.
     */
    private static final int RQF_PAY = 1000;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView wv;
    private static final String TAG = "PayWebActivity";
    /**
     * Filled from the pay_server string resource in initView. It is both the prefix of every page
     * URL and the host that isPayServerUrl compares against.
     */
    private String PAY_CENTER_URL = "";
    /**
     * Built once in initView and never cleared. onEventMainThread reloads exactly this URL, token
     * included.
     */
    StringBuffer urlBuilder = new StringBuffer();
    /**
     * 1 recharge, 2 task center, 3 trade, 4 membership; initView replaces the default 1 with the
     * intent extra.
     */
    private int viewType = 1;
    /**
     * Volatile because onPageStarted writes it on the UI thread while the bridge methods read it
     * on the thread WebView uses for JavaScript calls.
     */
    private volatile String pageUrl;
    /**
     * Runs the pay result on the thread that built this handler, so toasts and finish() happen
     * there rather than on the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RQF_PAY) {
                String result = (String) msg.obj;
                if (result != null) {
                    String[] array = result.split(";");
                    // Assumes the result has at least two ';'-separated parts, each wrapping a
                    // value in braces. For a first part such as resultStatus={9000} the text
                    // between the first '{' and last '}' is "9000", which parses to 9000. A
                    // non-integer value there throws NumberFormatException.
                    int code = Integer.parseInt(array[0].substring(array[0].indexOf("{") + 1, array[0].lastIndexOf("}")));
                    array[1].substring(array[1].indexOf("{") + 1, array[1].lastIndexOf("}"));
                    // 9000 counts as success and shows a toast; any other code closes the screen
                    // without a message.
                    if (code == 9000) {
                        showShortToast(getString(R.string.yyzfcg));
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    // A null result shows a different message before closing.
                    showShortToast(getString(R.string.yywfpb));
                    finish();
                }
            }
        }
    };

    /**
     * Carries the login token, so only loads aimed at the pay-server host use these headers.
     */
    private Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "text/html");
        headers.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        headers.put("device-type", "2");
        headers.put("device-version", DeviceUtil.getPhoneModel());
        headers.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        headers.put("app-version", DeviceUtil.getVersion(mContext));
        headers.put("token", DataUtil.getToken(mContext));
        headers.put("Referer", "http://www.gamepay.example");
        return headers;
    }

    /**
     * Compares only hosts, ignoring case, so any scheme or path on the pay-server host matches. A
     * null URL, or a pay_server value with no parsable host, gives false.
     */
    private boolean isPayServerUrl(String url) {
        if (url == null) {
            return false;
        }
        String baseHost = Uri.parse(PAY_CENTER_URL).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public static void startAction(Context context, int viewType) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("viewType", viewType);
        context.startActivity(intent);
    }

    /**
     * tradeId is read only when viewType is 3, where it becomes the "id" query parameter.
     */
    public static void startAction(Context context, int viewType, String tradeId) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("viewType", viewType);
        intent.putExtra("tradeId", tradeId);
        context.startActivity(intent);
    }

    private void handleAliPayUrl(String itFinal) {
        PayTask payTask = new PayTask(this);
        boolean isIntercepted = payTask.payInterceptorWithUrl(itFinal, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel h5PayResultModel) {
                final String url = h5PayResultModel.getReturnUrl();
                final String code = h5PayResultModel.getResultCode();
                // 判断resultCode 为9000 则代表支付成功
                PayWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
                            if ("9000".equals(code)) {
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                            } else {
                                finish();
                            }
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    }

                });
            }
        });
        if (!isIntercepted) {
            wv.loadUrl(urlBuilder.toString(), getHeader());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_web;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = wv.getSettings();
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //单列显示
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        // 设置默认的字体大小
        webSettings.setDefaultFontSize(15);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);
        // 允许地理定位
        webSettings.setGeolocationEnabled(true);
        // Exposes every @JavascriptInterface method of JsToJava to page scripts as window.maiyou.
        wv.addJavascriptInterface(new JsToJava(), "maiyou");
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // Hides the bar once loading reaches 80 rather than 100, so the last part of a
                    // load shows no progress.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title replaces the one initView set for the viewType.
                showTitle(title);
                super.onReceivedTitle(view, title);
            }
        });
        //设置html网页在当前页面打开
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sends an analytics event only when this exact page URL finishes loading; other
                // pages send nothing here.
                if (url.equals("http://sys.gamepay.example/home/vip/summary.html")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity.this, "ClickMemberDescription", map);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before loading continues, so a bridge call made during the new page's
                // load is checked against its URL.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Alipay is checked first, so any URL containing those markers leaves the WebView
                // even if it is on the pay-server host.
                if (url.contains("alipay.com") || (url.contains("alipays://") || url.contains("alipayqr://"))) {
                    startPayActivity(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(url);
                    } else {
                        // Without WeChat installed the whole screen closes rather than staying on
                        // the payment page.
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    }
                } else if (isPayServerUrl(url)) {
                    view.loadUrl(url, getHeader());// 使用当前WebView处理跳转
                } else {
                    view.loadUrl(url);
                }
                // Returning true after each branch means WebView never follows a link by itself;
                // each load is started explicitly above.
                return true;
            }
        });
    }

    /**
     * Parses the URL as an intent: URI. Clearing component and selector and adding BROWSABLE
     * leaves it to resolve by action and data to apps that accept browsable links. The screen
     * closes only after a successful launch; a parse or launch error is printed and the screen
     * stays open.
     */
    private void startPayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PayTask.pay blocks until the user finishes in Alipay, so it runs on a new thread and hands
     * its result string to handler.
     */
    private void payTask(final String payUrl) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayWebActivity.this);
                String result = alipay.pay(payUrl, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * PAY_CENTER_URL must be read before the page loads because both the URL prefix and the header
     * choice depend on it. Registering with EventBus here pairs with the unregister in onDestroy.
     */
    @Override
    public void initView() {
        progressBar.setMax(100);
        EventBus.getDefault().register(this);
        PAY_CENTER_URL = getResources().getString(R.string.pay_server);
        initWebView();
        viewType = getIntent().getIntExtra("viewType", 1);

        String titleStr = "";
        // Only 1 and 4 send an appearance analytics event; only values 1 through 4 set a title.
        switch (viewType) {
            case 1:
                titleStr = getString(R.string.yychzx);
                Map<String, Object> map1 = new HashMap<>();
                map1.put("PlatformCoinViewAppear", "PlatformCoinViewAppear");
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                MobclickAgent.onEventObject(PayWebActivity.this, "PlatformCoinViewAppear", map1);
                break;
            case 2:
                titleStr = getString(R.string.yyrwzx);
                break;
            case 3:
                titleStr = getString(R.string.yygmsp);
                break;
            case 4:
                titleStr = getString(R.string.yyhyzx);
                Map<String, Object> map4 = new HashMap<>();
                map4.put("age1", String.valueOf(Constants.age));
                map4.put("sex", Constants.sex);
                map4.put("level", Constants.level);
                map4.put("username", Constants.username);
                MobclickAgent.onEventObject(PayWebActivity.this, "MemberCenterViewAppear", map4);
                break;
        }
        showTitle(titleStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button walks back through WebView history and closes the screen
                // only when none is left.
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
            }
        });
        //任务中心显示流水按钮
        if (this.viewType == 2) {
            showRightBtn(getString(R.string.yyls), new OnNoDoubleClickListener() {

                @Override
                protected void onNoDoubleClick(View v) {
                    startActivity(GoldCoinsListActivity.class);
                }
            });
        }
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        if (viewType == 1) {
            // pay_server is joined directly to the path, so its value has to end with '/'. For
            // viewType 4 the loaded URL is pay_server +
            // "home/vip?version=2.5&username=NAME&token=TOKEN".
            urlBuilder.append(PAY_CENTER_URL + "home/recharge?");
        } else if (viewType == 2) {
            urlBuilder.append(PAY_CENTER_URL + "home/task?");
        } else if (viewType == 3) {
            urlBuilder.append(PAY_CENTER_URL + "home/trade?");
            String tradeId = getIntent().getStringExtra("tradeId");
            urlBuilder.append("id=" + tradeId + "&");
        } else if (viewType == 4) {
            urlBuilder.append(PAY_CENTER_URL + "home/vip?version=2.5&");
        }
        // memberInfo is dereferenced without a null check, so stored member data must exist before
        // this screen opens.
        urlBuilder.append("username=" + memberInfo.getMember_name());
        urlBuilder.append("&token=" + DataUtil.getToken(mContext));
        // 日志中不输出token
        LogUtils.loge(urlBuilder.substring(0, urlBuilder.lastIndexOf("&token=")));
        wv.loadUrl(urlBuilder.toString(), getHeader());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread. Code 1000 reloads the
     * starting URL with headers and drops the page the user had navigated to.
     */
    public void onEventMainThread(Integer eventCode) {
        if (eventCode.intValue() == 1000) {
            wv.loadUrl(urlBuilder.toString(), getHeader());
        }
    }

    /**
     * Clears stored session data before finishing and opening the login screen, so the login
     * screen starts without it.
     */
    public void logoutUser() {
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(LoginActivity.class);
    }

    /**
     * Inner class, so each bridge method can reach the activity's fields and helpers such as
     * pageUrl and finish().
     */
    public class JsToJava {
        @JavascriptInterface
        public void logout() {
            logoutUser();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // The page may open an outside link only while the current page is on the pay-server
            // host. Any app that handles ACTION_VIEW for that URI can receive it.
            if (!isPayServerUrl(pageUrl)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showToast(String message) {
            showLongToast(message);
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void alipayapp(String str) {
            // str is passed unchanged to the Alipay SDK as the payment string; the outcome arrives
            // later in handler.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(str);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public void payresult(String code) {
        }

        @JavascriptInterface
        public void skipAPPView(String clasName) {
            // The same host check guards opening screens by class name.
            if (!isPayServerUrl(pageUrl)) {
                return;
            }
            try {
                // With a non-empty stored mobile number and the bind-phone class name,
                // BindPhoneActivity is started directly. Every other name is loaded by reflection,
                // and a name that does not exist is only printed.
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && (clasName.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity"))) {
                    startActivity(BindPhoneActivity.class);
                } else {
                    Class cls = Class.forName(clasName);
                    Intent intent = new Intent(mContext, cls);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getClientToken(String uid, String password) {
            // Returns null to pages on any other host.
            if (!isPayServerUrl(pageUrl)) {
                return null;
            }
            // The token is the MD5 of uid, the current time formatted with dateFormatYMD3 and a
            // fixed suffix. It stays the same while the formatted time is unchanged, so the server
            // must use the same format.
            String timestamp = TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis());
            return Md5Security.getMD5(uid + timestamp + "YOUR_CLIENT_TOKEN_SALT");
        }

        @JavascriptInterface
        public void skipNativeView(String target, String id) {
            // Target names outside these cases do nothing; id matters only for "game" and
            // "designationUI".
            switch (target) {
                case "game":
                    GameDetailActivity.startAction(mContext, (String) id, "");
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "avatar":
                    startActivity(AccountSafeActivity.class);
                    break;
                case "menuCenter":
                    // Closes this screen and posts 4 on EventBus for whichever subscriber handles
                    // it.
                    PayWebActivity.this.finish();
                    EventBus.getDefault().post(4);
                    break;
                case "monthly_card":
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity.this, "ClickMonthlycard", map);
                    // Builds the monthly-card URL from the pay_server resource directly rather
                    // than from PAY_CENTER_URL.
                    AdWebViewActivity.startAction(PayWebActivity.this.mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    break;
                case "designationUI":
                    String type = (String) id;
                    // id acts as a sub-target here: "h5", "trade" and "discount" all close the
                    // screen and post 5, while "openService" only closes it.
                    switch (type) {
                        case "h5": //H5
                            PayWebActivity.this.finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "game": //游戏
                            PayWebActivity.this.finish();
                            startActivity(GameListActivity.class);
                            break;
                        case "trade": //交易
                            PayWebActivity.this.finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "discount": //折扣
                            PayWebActivity.this.finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "ranking": //排行榜
                            PayWebActivity.this.finish();
                            HomeRankActivity.startAction(PayWebActivity.this.mContext, true, 0);
                            break;
                        case "new": //新品
                            PayWebActivity.this.finish();
                            HomeRankActivity.startAction(PayWebActivity.this.mContext, false, 0);
                            break;
                        case "openService":
                            PayWebActivity.this.finish();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and consumes the key; with no history left the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv.canGoBack()) {
                wv.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unregisters from EventBus so events stop reaching a destroyed activity. Loading about:blank
     * stops the current page before the reference is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (wv != null) {
            wv.stopLoading();
            wv.loadUrl("about:blank");
            wv = null;
        }
        finish();
    }
}
