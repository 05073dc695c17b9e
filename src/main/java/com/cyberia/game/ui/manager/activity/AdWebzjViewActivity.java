/*
 * Shows a web page in a WebView for the signed-in member and lets that page drive native screens.
 * initView reads the start URL and launch type from the Intent and picks how to add member name,
 * token and channel to the URL, and getHeader supplies app and device headers.
 * shouldOverrideUrlLoading handles every later navigation: payment-app links leave through an
 * Intent, same-host links reload with full headers and the "maiyou" bridge, and other hosts load
 * with only the Referer and no bridge. The JsToJava bridge opens screens, posts EventBus integers
 * and closes the activity, and onDestroy clears cookies and cache and detaches the clients.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.GameListActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AdWebzjViewActivity extends BaseCActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_tetle1)
    TextView tv_tetle1;
    /**
     * Looked up by hand in initView, not bound. It must be set before initWebView runs, and
     * onDestroy uses it.
     */
    WebView webView;
    /**
     * Start URL from the launching Intent. isPageHost compares every later navigation with this
     * host, so it must stay the launch URL.
     */
    String url = "";
    private static final int RQF_PAY = 1000;


    /**
     * Parses a result string with at least two ';'-separated parts, each holding its value in
     * braces. A status of 9000 shows the success string, any other status shows the failure
     * string, and a null result shows a third string. Every outcome finishes the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    String strObject = (String) msg.obj;
                    if (strObject != null) {
                        String[] resultInfo = strObject.split(";");
                        String rs = resultInfo[0];
                        // Takes the text between the first '{' and the last '}'. For
                        // "resultStatus={9000};result={abc}" this gives 9000 and then "abc". If
                        // the braces hold no integer, parseInt throws NumberFormatException, and a
                        // string with no ';' fails at resultInfo[1].
                        int resultStatus = Integer.parseInt(rs.substring(rs.indexOf("{") + 1,
                                rs.lastIndexOf("}")));
                        String rn = resultInfo[1];
                        String resultNo = rn.substring(rn.indexOf("{") + 1,
                                rn.lastIndexOf("}"));
                        if (resultStatus == 9000) {
                            showShortToast(getString(R.string.yyzfcg));
                            finish();
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    } else {
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_zjwebview;
    }

    @Override
    public void initView() {
        // The "url" extra is set by both startAction overloads.
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webview);
        initWebView();
        progressBar.setMax(100);

        // With the first type value the start URL is expected to already carry a query, so the
        // member parameters are joined with '&'.
        if ("\u5c0f\u53f7\u8d4e\u56de".equals(getIntent().getStringExtra("type"))) {
            webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());
        } else if ("\u9690\u79c1\u653f\u7b56".equals(getIntent().getStringExtra("type"))) {
            // With the second type value the URL loads unchanged, with no member name or token.
            webView.loadUrl(url, getHeader());
        } else {
            // Any other type, including no type at all, starts the query with '?'.
            webView.loadUrl(url + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());
        }

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * CookieSyncManager.createInstance must run before getInstance, which throws if no instance
     * exists. CookieManager is shared by the whole process, so this clears cookies for every
     * WebView in the app, not only this page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching both clients and turning off JavaScript stops any callback that is still
        // queued from reaching this finished activity.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

    /**
     * With no "type" extra, initView takes its default branch and appends '?username=...'.
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, AdWebzjViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String url, String type) {
        Intent intent = new Intent(context, AdWebzjViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Builds a new map on each call, so the token and the app version are read fresh for each
     * load. Same-host loads send every entry, while other hosts get only the Referer taken from
     * here.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        header.put("agent", DeviceUtil.getChannel(BaseApplication.getAppContext()));
        header.put("device-type", "2");
        header.put("device-version", DeviceUtil.getPhoneModel());
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        header.put("Referer", "http://www.gamesite.example");
        return header;
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // getUserAgent in the bridge returns this same string, so change the two together.
        webSettings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // Every load skips the HTTP cache, so each page is fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Page script reaches the bridge as the global object "maiyou", for example
        // maiyou.closeView().
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // Hides the bar from 80 percent on, not at 100. A value of 79 shows the bar at
                    // 79, and 80 hides it.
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
                if (tv_tetle1 != null) {
                    tv_tetle1.setText(title);
                }
                super.onReceivedTitle(view, title);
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

            // Every branch returns true, so the WebView never loads a URL by itself. Each branch
            // must load or launch the target explicitly.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("webview url", url);
                Uri target = Uri.parse(url);
                String targetHost = target.getHost();
                // Matches the two app schemes, the exact host, or any subdomain. The leading dot
                // in the suffix check means "x.alipay.com" matches but "notalipay.com" does not.
                if ("alipays".equalsIgnoreCase(target.getScheme()) || "alipayqr".equalsIgnoreCase(target.getScheme())
                        || (targetHost != null && (targetHost.equalsIgnoreCase("alipay.com") || targetHost.toLowerCase().endsWith(".alipay.com")))) {
                    startPayActivity(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // If the app is not installed, the activity closes with a prompt and returns
                    // true, so the pay link is never loaded.
                    if (DeviceUtil.isWeixinAvilible(mContext) == false) {
                        AdWebzjViewActivity.this.finish();
                        AdWebzjViewActivity.this.showShortToast(getString(R.string.yyqxazwx));
                        return true;
                    }
                    startPayActivity(url);
                } else if (isPageHost(url)) {
                    view.addJavascriptInterface(new JsToJava(), "maiyou");
                    view.loadUrl(url, getHeader());
                } else {
                    // Script on a page from another host finds no "maiyou" object, and that page
                    // receives neither the token header nor the device headers.
                    view.removeJavascriptInterface("maiyou");
                    Map<String, String> referer = new HashMap<>();
                    referer.put("Referer", getHeader().get("Referer"));
                    view.loadUrl(url, referer);
                }
                return true;
            }
        });
    }

    /**
     * Compares hosts without regard to case, so hosts that differ only in letter case match. If
     * the start URL has no host, this returns false and every link takes the other-host branch.
     */
    private boolean isPageHost(String target) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /**
     * Handles "intent:" URIs as well as plain schemes. Adding BROWSABLE and clearing the component
     * and selector limits the launch to activities that accept browsable links, not to a component
     * named in the URI.
     */
    private void startPayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // finish runs only after startActivity returns. If parsing fails or no app handles the
            // link, the exception is caught and the page stays open.
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class JsToJava {
        /*
         * 参数要求String参数或者无参数
         */
        @JavascriptInterface
        public void alert(String number) {
            ToastUitl.showShort(number);
        }

        @JavascriptInterface
        public void closeView() {
            // closeView and back both just finish the activity.
            finish();
        }

        @JavascriptInterface
        public void back() {
            finish();
        }


        @JavascriptInterface
        public void showToast(String msg) {
            ToastUitl.showShort(msg);
        }

        @JavascriptInterface
        public void game(String id) {
            GameDetailActivity.startAction(mContext, id, "");
        }

        @JavascriptInterface
        public void news(String id) {
            NewsDetailActivity.startAction(mContext, id, getString(R.string.yyxwxq), "", false, false);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // Opens any URL in whatever app handles ACTION_VIEW. If no app matches, startActivity
            // throws ActivityNotFoundException, which nothing here catches.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void skipAPPView(String clzz) {
            try {
                // The two recharge names open PayWebActivity with code 1 or 4 when the member is
                // logged in, and the login screen otherwise. skipNativeView repeats the same
                // mapping.
                if ("rechargePtb".equals(clzz)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else if ("rechargeVip".equals(clzz)) {
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    // The bind-phone screen opens here only for a member who already has a mobile
                    // number. Otherwise that name falls through to the general lookup below.
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        if (clzz.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                            startActivity(new Intent(mContext, BindPhoneActivity.class));
                            return;
                        }
                    }
                    // A page opens only the app's own screens by name.
                    if (clzz.startsWith(getPackageName() + ".")) {
                        // A class under the package that is not an Activity is ignored. An unknown
                        // name is caught as ClassNotFoundException and only logged.
                        Class cls = Class.forName(clzz);
                        if (Activity.class.isAssignableFrom(cls)) {
                            Intent intent = new Intent(mContext, cls);
                            startActivity(intent);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void skipNativeView(String type, String value) {
            // A switch on a null String throws NullPointerException, and an unknown type does
            // nothing.
            switch (type) {
                case "game":
                    GameDetailActivity.startAction(mContext, value, "");
                    break;
                case "ui":
                    // An unknown "ui" value does nothing and leaves the activity open.
                    // "openService" only closes it.
                    switch (value) {
                        case "game"://游戏
                            finish();
                            startActivity(GameListActivity.class);
                            break;
                        case "trade"://交易
                            finish();
                            // Posts a plain Integer for any subscriber registered on the default
                            // EventBus. The values 4 to 7 each select a different target.
                            EventBus.getDefault().post(5);
                            break;
                        case "discount"://折扣
                            finish();
                            EventBus.getDefault().post(6);
                            break;
                        case "h5"://网页游戏
                            finish();
                            EventBus.getDefault().post(7);
                            break;
                        case "ranking"://排行
                            finish();
                            HomeRankActivity.startAction(mContext, true, 0);
                            break;
                        case "new"://最新上架
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            break;
                        case "openService"://开服表
                            finish();
                            break;

                    }

                    break;
                case "menuCenter"://个人中心
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "qq":
                    startActivity(QQActivity.class);
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "rechargePtb":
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
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "avatar":
                    startActivity(new Intent(mContext, AccountSafeActivity.class));
                    break;
            }
        }


        @JavascriptInterface
        public void alipayapp(final String aliPayInfo) {
            // Passes the order string to payTask only when DeviceUtil reports the payment app as
            // installed. Otherwise it shows a prompt string.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(aliPayInfo);
            } else {
                //未安装支付宝
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public String getClientToken(String uid, String time) {
            // Hashes uid, then the device's current date formatted with dateFormatYMD3, then a
            // fixed suffix. The result depends on the uid and that date, so it changes whenever
            // the formatted date changes.
            String token = Md5Security.getMD5(uid + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis())
                    + "YOUR_API_SALT");
            return token;
        }


        @JavascriptInterface
        public String getUserAgent() {
            // Must match the user agent set in initWebView, so pages get the same value from
            // either source.
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

    }

    private void payTask(final String aliPayInfo) {
    }
}
