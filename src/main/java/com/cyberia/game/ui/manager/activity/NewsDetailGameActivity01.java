/*
 * Shows a news item without game details. initView hides the game card, then either puts plain
 * text from the intent into contentText or sets up the WebView. In WebView mode, an empty newsId
 * renders the newsContent extra as HTML directly. Otherwise the presenter fetches the article, and
 * getDetailSuccess fills the title, date and body. startAction fixes the meaning of each extra,
 * and onDestroy can open MainActivity.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.ui.manager.presenter.NewsDetailPresenter;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

public class NewsDetailGameActivity01 extends BaseActivity<NewsDetailPresenter> implements NewsDetailContract.View {


    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_content)
    WebView newsContent;
    /**
     * Set only by getDetailSuccess and holds the last article from the presenter.
     */
    NewsDetailInfo newsInfo;

    @BindView(R.id.game_top_parent)
    LinearLayout gameParent;

    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.welfare_parent)
    LinearLayout welfareParent;
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    @BindView(R.id.down_text)
    TextView downText;
    private DownloadTask task;
    private OkDownload okDownload;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.down_btn)
    RelativeLayout down_btn;

    @Override
    public int getLayoutId() {
        return R.layout.act_news_game_detail;
    }

    /**
     * Replaces the intent title with the fetched one and decodes creat_date as seconds times 1000
     * (1600000000 becomes 1600000000000 ms). It then loads the HTML body. A null news_info throws.
     */
    @Override
    public void getDetailSuccess(NewsDetailInfo mNewInfo) {


        newsInfo = mNewInfo;

        showTitle(newsInfo.getNews_info().getTitle(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });


        //设置日期
        newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(newsInfo.getNews_info().getCreat_date()) * 1000));

        // A null base URL loads the page as about:blank, so relative links in the body resolve
        // against no server.
        newsContent.loadDataWithBaseURL(null, newsInfo.getNews_info().getContent(), "text/html", "UTF-8", null);


        gameIntro.setTextColor(mContext.getResources().getColor(R.color.color_8));


    }


    /**
     * Takes the same extras and flags as the game variant, minus GameDetailInfo. When isyijian is
     * true, newsId is a timestamp in seconds, newsName the body and newsContent the title.
     * Otherwise an empty newsId means newsContent is inline HTML.
     */
    public static void startAction(Context context, String newsId, String newsName, String newsContent, boolean isSkipMainActivity, boolean isyijian) {
        Intent intent = new Intent(context, NewsDetailGameActivity01.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        intent.putExtra("newsContent", newsContent);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        intent.putExtra("isyijian", isyijian);

        context.startActivity(intent);

    }

    /**
     * Nothing changes on failure: the intent title stays and the WebView shows no article.
     */
    @Override
    public void getDetailFail() {

    }

    /**
     * Runs only when isyijian is false. It configures the WebView, shows the intent title, then
     * loads or fetches the body.
     */
    private void initWebView() {


        WebSettings settings = newsContent.getSettings();
        settings.setDefaultTextEncodingName("UTF -8");//设置默认为utf-8
        settings.setSavePassword(false);
        settings.setSaveFormData(false);//设置不保存表单数据
        // JavaScript is enabled for article pages, zoom is off, and neither passwords nor form
        // data are kept.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        newsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //指定跳转到我们自己的webview
                view.loadUrl(url);
                return true; //返回true表示已经自己处理好了，不再打开外部浏览器，如果返回false的话就会打开外部浏览器
            }


        });
        // This title stays unless getDetailSuccess later replaces it with the fetched one.
        showTitle(getIntent().getStringExtra("newsName"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });


        String s = getIntent().getStringExtra("newsId");
        // With an empty id, the newsContent extra is rendered as HTML locally. With a non-empty
        // id, the presenter fetches the article and answers through getDetailSuccess or
        // getDetailFail.
        if (StringUtil.isEmpty(s)) {
            String url = getIntent().getStringExtra("newsContent");
            newsContent.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            mPresenter.getDetail(getIntent().getStringExtra("newsId"));

        }


    }

    @Override
    public void initView() {
        // The game card is always hidden because no game data reaches this screen.
        gameParent.setVisibility(View.GONE);

        // A missing isyijian extra counts as true, so the plain-text mode is the default.
        if (getIntent().getBooleanExtra("isyijian", true)) {
            contentText.setVisibility(View.VISIBLE);
            newsContent.setVisibility(View.GONE);

            // newsId is decoded by Long.decode as seconds (decimal, 0x hex or leading-zero octal)
            // and scaled to milliseconds. A null or non-numeric value throws.
            newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(getIntent().getStringExtra("newsId")) * 1000));
            contentText.setText(getIntent().getStringExtra("newsName"));
            showTitle(getIntent().getStringExtra("newsContent"), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    finish();
                }
            });
        } else {
            contentText.setVisibility(View.GONE);
            newsContent.setVisibility(View.VISIBLE);

            initWebView();
        }


    }

    @Override
    protected void onDestroy() {
        // A launch with isSkipMainActivity true opens MainActivity after this screen is destroyed.
        super.onDestroy();
        if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
            startActivity(MainActivity.class);
        }
        finish();
    }

}
