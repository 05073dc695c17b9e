/*
 * Reads the page type from the "type" extra (1 by default), sets up the WebView, then loads a path
 * on the pay_server base with the member name and token in the query. getHeader adds a set of
 * device and auth headers. WebView sends extra headers only on loads that pass them, so the
 * WebViewClient reloads same-host navigations with the headers again. Page scripts can show a
 * toast or close the screen through JsToJava, and back steps through the web history before
 * leaving.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Web page of the pay site for the logged-in user: type 1 the recharge-transfer page, type 2 the
 * share page.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webView;
    private int type = 1;

    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        progressBar.setMax(100);
        initWebView();
        showTitle(getString(type == 2 ? R.string.web_share : R.string.web_recharge_transfer), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        String path = type == 2 ? "home/share?" : "home/rechargeTransfer?";
        // For example, type 2 loads pay_server + "home/share?username=NAME&token=TOKEN". The path
        // has no leading slash, so pay_server must end with one.
        webView.loadUrl(getResources().getString(R.string.pay_server) + path + "username=" + DataUtil.getMemberInfo(mContext).getMember_name()
                + "&token=" + DataUtil.getToken(mContext), getHeader());
    }

    /**
     * Built afresh on each call, so the token and app version are read when the request is made.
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
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Methods of JsToJava marked @JavascriptInterface can be called from page scripts as
        // methods of a global object with the name given here.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar hides once progress reaches 80. For example, it shows 45, then
                    // disappears at 80 rather than waiting for 100.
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
                // getHost is null for a URL without a host, and such links fall through to the
                // WebView's own handling.
                String host = Uri.parse(url).getHost();
                // Only links whose host matches the pay server's, ignoring case, are reloaded here
                // with the headers. Returning false lets the WebView open any other link itself,
                // without them.
                if (host != null && host.equalsIgnoreCase(Uri.parse(getResources().getString(R.string.pay_server)).getHost())) {
                    view.loadUrl(url, getHeader());
                    return true;
                }
                return false;
            }
        });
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
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only back on the first page leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopLoading halts any load still running before destroy; the WebView must not be used
        // after this.
        webView.stopLoading();
        webView.destroy();
    }
}
