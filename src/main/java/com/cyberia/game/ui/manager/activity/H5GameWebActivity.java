/*
 * Runs an H5 game in a WebView. initView sets the orientation, configures the WebView, and loads
 * the game address with the game id and channel also appended, along with the headers from
 * getHeader. Every later navigation passes through shouldOverrideUrlLoading, which hands Alipay
 * and WeChat payment links to other apps and loads other links itself, adding the headers only on
 * the game's own host. Page scripts reach the activity through JsToJava, and back steps through
 * web history before leaving.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.R;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays an H5 game: its page with the logged-in user's name and token added, in the game's screen
 * orientation (0 landscape, 1 portrait).
 */
public class H5GameWebActivity extends BaseCActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * The "url" extra is read again in shouldOverrideUrlLoading to find the game's host.
     */
    public static void startAction(Context context, String url, String gameId, int screenOrientation) {
        Intent intent = new Intent(context, H5GameWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("game_id", gameId);
        intent.putExtra("screen_orientation", screenOrientation);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_game_web;
    }

    @Override
    public void initView() {
        // Any value other than 0 gives portrait, and a missing extra defaults to 1, so portrait is
        // the default.
        setRequestedOrientation(getIntent().getIntExtra("screen_orientation", 1) == 0
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressBar.setMax(100);
        initWebView();
        webView.loadUrl(getIntent().getStringExtra("url") + "?username=" + DataUtil.getMemberInfo(mContext).getMember_name()
                + "&token=" + DataUtil.getToken(mContext) + "&game_id=" + getIntent().getStringExtra("game_id")
                + "&channel=" + DeviceUtil.getChannel(BaseApplication.getAppContext()), getHeader());
    }

    /**
     * Builds a new map on each call, so the current token and device values are read every time
     * headers are sent.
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
        headers.put("Referer", "http://www.gamesite.example");
        return headers;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // The user agent is replaced entirely by brand and model, and the cache is bypassed so
        // each load fetches the page again.
        webSettings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Page JavaScript can call showToast and closeView on the object named "maiyou"; only
        // methods annotated with JavascriptInterface are exposed.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar hides once loading reaches 80; below that it shows the current
                    // value, for example 45.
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
            // Returning true for every URL means the WebView never follows a link on its own; the
            // branches below decide what loads.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // WeChat pay links open only if WeChat is installed; otherwise a toast is
                    // shown and nothing loads.
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(url);
                    } else {
                        showShortToast(getString(R.string.yyqxazwx));
                    }
                } else {
                    // Hosts are compared ignoring case; a link on the game's host gets the token
                    // headers, while a link on any other host, or when either host is null, is
                    // loaded without them.
                    String gameHost = Uri.parse(getIntent().getStringExtra("url")).getHost();
                    if (gameHost != null && gameHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                        view.loadUrl(url, getHeader());
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
    }

    private void startPayActivity(String url) {
        try {
            // The URL is parsed as an intent URI, and clearing the component and selector while
            // adding the browsable category leaves the target to be chosen by action and data.
            // Failures, such as a malformed URI or no matching app, are printed and ignored.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // Back moves through the page history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped and destroyed after the activity's own teardown.
        webView.stopLoading();
        webView.destroy();
    }
}
