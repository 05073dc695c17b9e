/*
 * Shows a remote web page in a WebView and lets that page drive native screens. initView reads the
 * url and type extras that the startAction helpers put in the intent, and configures the WebView
 * through initWebView. It then loads the url with the header map from getHeader, adding the member
 * name, token and channel as query parameters for all but two of the known types. Page navigation
 * passes through shouldOverrideUrlLoading, which hands payment URLs to external apps and reloads
 * every other URL itself. Page scripts call back into the activity through a JsToJava instance,
 * and onDestroy wipes cookies and cache.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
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

public class AdWebViewActivity extends BaseActivity {

    /**
     * Looked up with findViewById in initView rather than bound, so it is null until initView
     * runs, and onDestroy relies on that having happened.
     */
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Keeps the raw url extra, not the URL actually loaded; isSameHost compares against its host,
     * so this host decides which later pages receive the request headers.
     */
    String url = "";
    /**
     * Stays empty unless the type is the disclaimer; onReceivedTitle later replaces it with the
     * page's own title for the other types.
     */
    String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webview);
        // Settings and clients must be in place before the first loadUrl below, or the first page
        // would load without the JavaScript bridge and the URL interception.
        initWebView();
        progressBar.setMax(100);
        // The first type appends its parameters with "&", so its url is expected to carry a query
        // already; the default branch below starts the query with "?".
        if ("小号赎回".equals(getIntent().getStringExtra("type"))) {
            webView.loadUrl( url+ "&" + "username=" + DataUtil.getMemberInfo(AdWebViewActivity.this).getMember_name() + "&token="
                    + DataUtil.getToken(AdWebViewActivity.this)+ "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext()),getHeader());
        } else if ("隐私政策".equals(getIntent().getStringExtra("type"))) {
            // The second and third types load the url unchanged, without member name or token in
            // the query, though the token still travels in the headers.
            webView.loadUrl(url, getHeader());

        }else if ("免责声明".equals(getIntent().getStringExtra("type"))) {
            title="免责声明";
            webView.loadUrl(url, getHeader());

        } else {
            webView.loadUrl(url + "?" + "username=" + DataUtil.getMemberInfo(AdWebViewActivity.this).getMember_name() + "&token="
                    + DataUtil.getToken(AdWebViewActivity.this)+ "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext()),getHeader());
        }
        showTitle(title, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a new map on every call, so each load sends the token currently stored by DataUtil
     * rather than the one present when the activity opened.
     */
    private Map<String, String> getHeader() {
        Map<String, String> map = new HashMap<>();
        map.put("content-type", "text/html");
        map.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));//推广渠道
        map.put("device-type", "2");//手机设备类型
        map.put("device-version", DeviceUtil.getPhoneModel());
        map.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());//手机型号
        map.put("app-version", DeviceUtil.getVersion(mContext));//版本名称
        map.put("token", DataUtil.getToken(mContext));
        map.put("Referer", "http://www.gamesite.example");

        return map;
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // getUserAgent in JsToJava returns the same string, so page scripts and HTTP requests
        // report the same agent.
        webSettings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes every @JavascriptInterface method of JsToJava to page scripts under the global
        // name maiyou.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden from 80 percent on, so it only ever shows values from 0 to
                    // 79 and disappears before the page finishes.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String newTitle = "";
                // For the disclaimer type the fixed title wins over whatever title the page
                // declares; every other type shows the page title.
                if ("免责声明".equals(getIntent().getStringExtra("type"))) {
                    newTitle="免责声明";
                }else {
                    newTitle = title;
                }
                showTitle(newTitle, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        finish();
                    }
                });
            }


        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true on every path means the WebView never follows a link by itself;
                // each branch either leaves to another app or calls loadUrl explicitly.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {//支付宝发起支付
                    startPayActivity(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // Without WeChat installed the activity closes and shows a toast instead of
                    // trying to open the weixin URL.
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(url);
                    } else {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    }
                } else if (isSameHost(url)) {
                    view.loadUrl(url, getHeader());//添加请求头
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }
    /**
     * 支付交互类,里面是与JS交互的方法
     *
     */
    public class JsToJava {
        @JavascriptInterface
        public void showToast(String msg) {
            ToastUitl.showShort(msg);
        }
        @JavascriptInterface
        public void back() {
            finish();
        }
        //关闭当前窗口
        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void alert(String msg) {
            ToastUitl.showShort(msg);
        }

        //获取客户端token
        @JavascriptInterface
        public String getClientToken(String datas, String game_id) {
            // The digest covers datas, the current time formatted with TimeUtil.dateFormatYMD3 and
            // a fixed suffix, so its value changes whenever that formatted time changes; game_id
            // does not enter it.
            return Md5Security.getMD5(datas + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "API_SALT_PLACEHOLDER");
        }

        @JavascriptInterface
        public String getUserAgent() {
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // Opens the URL through whichever app the system resolves for ACTION_VIEW, outside
            // this WebView.
            Intent intent= new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri   content_url=Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        //跳转到游戏详情
        @JavascriptInterface
        public void game(String game_id) {
            GameDetailActivity.startAction(mContext, game_id, "");
        }

        @JavascriptInterface
        public void news(final String post_id) {
            //资讯详情
            NewsDetailActivity.startAction(mContext, post_id, getString(R.string.yyxwxq), "", false, false);
        }
        @JavascriptInterface
        public void skipNativeView(String viewName, String value) {
            // Unknown viewName values fall through every case and do nothing, and the activity
            // stays open.
            switch (viewName) {
                case "monthly_card": {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("age1", String.valueOf(Constants.age));
                    eventMap.put("sex", Constants.sex);
                    eventMap.put("level", Constants.level);
                    eventMap.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickMonthlycard", eventMap);
                    // Opens another instance of this activity with no type, so the month-card page
                    // also receives the member name, token and channel as query parameters.
                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server)+"home/monthCard/");
                    break;
                }
                case "rechargePtb":
                    // Both recharge targets need a logged-in member; otherwise the login screen
                    // opens and the payment screen is not shown.
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "rechargeVip":
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "avatar":
                    startActivity(new Intent(mContext, AccountSafeActivity.class));
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "menuCenter":
                    finish();
                    // The Integer posted here, and in the ui cases below, goes to whichever
                    // EventBus subscriber handles it after this activity has finished.
                    EventBus.getDefault().post(Integer.valueOf(4));
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "qq":
                    startActivity(QQActivity.class);
                    break;
                case "game":
                    GameDetailActivity.startAction(mContext, value, "");
                    break;
                case "ui": {
                    // Starts at 3 so that "discount", which sets nothing, keeps 3 and posts 6; an
                    // unknown value sets -1, which matches no case below, so nothing happens and
                    // the page stays open.
                    int position=3;
                    switch (value){
                        case "game":
                            position=1;
                            break;
                        case "trade":
                            position=2;
                            break;
                        case "openService":
                            position=0;
                            break;
                        case "discount":
                            break;
                        case "h5":
                            position=4;
                            break;
                        case "ranking":
                            position=5;
                            break;
                        case "new":
                            position=6;
                            break;
                        default:
                            position=-1;
                            break;
                    }
                    // For example value "ranking" gives position 5, so the activity finishes and
                    // the rank screen opens with true; "new" gives 6 and opens it with false.
                    switch (position) {
                        case 0:
                            finish();
                            break;
                        case 1:
                            finish();
                            startActivity(GameListActivity.class);
                            break;
                        case 2:
                            finish();
                            EventBus.getDefault().post(Integer.valueOf(5));
                            break;
                        case 3:
                            finish();
                            EventBus.getDefault().post(Integer.valueOf(6));
                            break;
                        case 4:
                            finish();
                            EventBus.getDefault().post(Integer.valueOf(7));
                            break;
                        case 5:
                            finish();
                            HomeRankActivity.startAction(mContext,true,0);
                            break;
                        case 6:
                            finish();
                            HomeRankActivity.startAction(mContext,false,0);
                            break;
                    }
                    break;
                }
            }

        }

        @JavascriptInterface
        public void skipAPPView(String className) {
            try {
                if ("rechargePtb".equals(className)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }else if ("rechargeVip".equals(className)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }else if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())&& className.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                    startActivity(new Intent(mContext,BindPhoneActivity.class));
                }  else if (className.startsWith(getPackageName() + ".")) {
                    // A page opens only the app's own screens by name.
                    Class targetClass = Class.forName(className);
                    // Only classes whose names start with the app's package name and that extend
                    // Activity are started; other names are ignored, and an unknown class name is
                    // only logged by the catch below.
                    if (Activity.class.isAssignableFrom(targetClass)) {
                        Intent intent = new Intent(mContext, targetClass);
                        startActivity(intent);
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void alipayapp(String payinfo) {
            // payTask runs only when DeviceUtil reports Alipay as installed; otherwise a toast
            // asks the user to install it.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(payinfo);
            }else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

    }
    private void payTask(final String payInfo) {
    }

    private boolean isSameHost(String target) {
        // A missing starting url or target counts as a different host, so that load goes out
        // without headers.
        if (url == null || target == null) return false;
        String host = Uri.parse(target).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The result is split on ";" and the text between the first "{" and the last "}"
                // of each part is taken; for "resultStatus={9000};memo={ok}" the code is 9000,
                // which shows the success toast.
                case RQF_PAY:
                    String result = (String) msg.obj;
                    if (result != null) {
                        String[] arr = result.split(";");
                        String resultCode = arr[0].substring(arr[0].indexOf("{") + 1, arr[0].lastIndexOf("}"));
                        String resultMemo = arr[1].substring(arr[1].indexOf("{") + 1, arr[1].lastIndexOf("}"));
                        int resultStatus = Integer.parseInt(resultCode);
                        switch (resultStatus) {
                            // Every status other than 9000 counts as a failed payment, and the
                            // activity finishes in both cases.
                            case 9000:
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                                break;
                            default:
                                showShortToast(getString(R.string.yyzfsb));
                                finish();
                                break;
                        }
                    } else {
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * The message code that the handler switches on; messages with any other what value are
     * ignored.
     */
    private static final int RQF_PAY = 1000;

    /**
     * @param url 网页地址
     */
    public static void startAction(Context context,String url) {
        // With no type extra, initView takes its default branch and appends the member name, token
        // and channel after "?".
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    public static void startAction(Context context,String url,String type) {
        Intent intent = new Intent(context, AdWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    /**
     * 启动外部支付app进行支付
     *
     * @param payUrl
     */
    private void startPayActivity(String payUrl) {
        try {
            Intent aliPayIntent = Intent.parseUri(payUrl, Intent.URI_INTENT_SCHEME);
            // Restricting the intent to browsable activities and clearing any component or
            // selector named in the URI makes it resolve by action and data alone, as a link tap
            // would.
            aliPayIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            aliPayIntent.setComponent(null);
            aliPayIntent.setSelector(null);
            startActivity(aliPayIntent);
            // The activity closes only after the payment app starts; if parsing or starting fails,
            // the exception is logged and the page stays.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //1.清空Cookies
        CookieSyncManager.createInstance(this);
        // CookieManager is shared by the whole process, so this removes the cookies of every
        // WebView in the app, not only this one.
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        //2.清空WebViewCache
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        // Detaching both clients and turning JavaScript off keeps late callbacks and script calls
        // from reaching this finished activity.
        webView.getSettings().setJavaScriptEnabled(false);
        // Passing true clears the disk cache as well as the memory cache.
        webView.clearCache(true);
    }
}
