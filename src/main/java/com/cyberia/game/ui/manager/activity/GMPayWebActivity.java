/*
 * Opens the GM pay page of the pay server in a WebView, passing the sub-account and game ids from
 * the intent plus the member name and token as query parameters, with device headers.
 * shouldOverrideUrlLoading routes every link: Alipay and weixin pay links leave the app as intents
 * and close the page, links on the pay server's host load again with the headers, and others load
 * plainly. Page scripts can also call the "maiyou" bridge to toast, close or pay through the
 * Alipay SDK; that payment runs on a worker thread and its result comes back through the handler,
 * which toasts the outcome and finishes.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * GM recharge page of the pay site for the sub-account chosen on the game's detail page.
 */
public class GMPayWebActivity extends BaseActivity {
    private static final int RQF_PAY = 1000;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Created while the activity is built on the main thread, so it handles messages there and may
     * toast and finish.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RQF_PAY) {
                String result = (String) msg.obj;
                if (result != null) {
                    String[] array = result.split(";");
                    // The status is the text between the first "{" and the last "}" of the part
                    // before the first ";"; e.g. "a={9000};b={}" gives 9000.
                    int code = Integer.parseInt(array[0].substring(array[0].indexOf("{") + 1, array[0].lastIndexOf("}")));
                    // 9000 shows the success toast and any other code the failure toast; a null
                    // result gets its own toast, and the page closes in every case.
                    if (code == 9000) {
                        showShortToast(getString(R.string.yyzfcg));
                    } else {
                        showShortToast(getString(R.string.yyzfsb));
                    }
                } else {
                    showShortToast(getString(R.string.yywfpb));
                }
                finish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_gm_pay_web;
    }

    @Override
    public void initView() {
        progressBar.setMax(100);
        initWebView();
        showTitle(getString(R.string.web_gm_pay), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The four extras must be put by the opener; a missing one is concatenated as the text
        // "null".
        webView.loadUrl(getResources().getString(R.string.pay_server) + "home/gm?xh_username=" + intent.getStringExtra("Xh_username")
                + "&cp_game_id=" + intent.getStringExtra("cp_game_id") + "&cp_channel_id=" + intent.getStringExtra("cp_channel_id")
                + "&maiyou_gameid=" + intent.getStringExtra("maiyou_gameid") + "&username=" + DataUtil.getMemberInfo(mContext).getMember_name()
                + "&token=" + DataUtil.getToken(mContext), getHeader());
    }

    /**
     * Built fresh on each call so the token is the current stored one; used for the first load and
     * for every pay-server link.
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

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // No cache, so each visit fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Exposes JsToJava to page scripts under the name "maiyou".
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // From 80 percent on the bar hides; below that it shows and follows the
                    // progress.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pay links are tested before the host check, so an Alipay or weixin link is never
                // loaded inside the WebView.
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(url);
                    } else {
                        // Without the weixin app the page closes and the toast says why.
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                    }
                } else if (Uri.parse(getResources().getString(R.string.pay_server)).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.loadUrl(url, getHeader());
                } else {
                    view.loadUrl(url);
                }
                // Always true, so the WebView never follows a link by itself; every branch above
                // loads or hands off the URL.
                return true;
            }
        });
    }

    private void startPayActivity(String url) {
        try {
            // Parses intent-scheme and custom-scheme URLs into an Intent; clearing component and
            // selector and adding BROWSABLE leaves it to apps that accept browsable links.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            // The page closes only after the intent started; a parse or launch failure is printed
            // and the page stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void payTask(final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay returns only when the payment finishes, which is why it runs on this
                // thread and hands its result to the handler.
                String result = new PayTask(GMPayWebActivity.this).pay(payInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    public class JsToJava {
        @JavascriptInterface
        public void showToast(String msg) {
            showShortToast(msg);
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void alipayapp(String payInfo) {
            // Without Alipay installed only a toast shows and no payment starts.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(payInfo);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the page only from its first
        // entry.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
        webView.destroy();
    }
}
