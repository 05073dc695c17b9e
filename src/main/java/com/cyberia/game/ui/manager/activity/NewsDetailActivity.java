/*
 * Shows either a feedback entry or a news article, chosen by the isyijian extra that startAction
 * sets. Feedback mode fills plain text views from the extras straight away. Article mode sets up a
 * WebView and either renders HTML passed in the extras or asks the presenter for the article by
 * id. That answer arrives in getDetailSuccess and initNews draws it. newsInfo stays null until
 * then, so the game card ignores taps before it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.ui.manager.presenter.NewsDetailPresenter;

public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter>
        implements NewsDetailContract.View {

    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_content)
    WebView newsContent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_parent)
    LinearLayout gameParent;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.content_text)
    TextView contentText;
    NewsDetailInfo newsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_news_detail;
    }

    @Override
    public void initView() {
        // A missing extra defaults to feedback mode. In this mode the extras take other roles:
        // newsId holds a time in seconds, multiplied by 1000 for milliseconds (60 becomes 60000);
        // newsName is the body text and newsContent is the title.
        if (getIntent().getBooleanExtra("isyijian", true)) {
            contentText.setVisibility(View.VISIBLE);
            newsContent.setVisibility(View.GONE);
            newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD,
                    Long.decode(getIntent().getStringExtra("newsId")) * 1000));
            contentText.setText(getIntent().getStringExtra("newsName"));
            showTitle(getIntent().getStringExtra("newsContent"), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    finish();
                }
            });
        } else {
            contentText.setVisibility(View.GONE);
            newsContent.setVisibility(View.VISIBLE);
            initWebView();
        }

        // Only an empty newsId hides the game card here; a null newsId leaves it visible. In
        // article mode initNews sets it again from the loaded game info.
        if ("".equals(getIntent().getStringExtra("newsId"))) {
            gameParent.setVisibility(View.GONE);
        } else {
            gameParent.setVisibility(View.VISIBLE);
        }
    }

    private void initWebView() {
        WebSettings settings = newsContent.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSavePassword(false);//不保存密码
        settings.setSaveFormData(false);//不保存表单数据
        settings.setJavaScriptEnabled(true);//启用支持Javascript
        settings.setSupportZoom(false);//隐藏缩放工具
        newsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        showTitle(getIntent().getStringExtra("newsName"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // With an empty id, the HTML passed in newsContent is shown directly and no request is
        // made. With an id, the article is fetched and rendered once getDetailSuccess runs.
        if (StringUtil.isEmpty(getIntent().getStringExtra("newsId"))) {
            String newsContentg = getIntent().getStringExtra("newsContent");
            newsContent.loadDataWithBaseURL(null, newsContentg, "text/html", "UTF-8", null);
        } else {
            mPresenter.getDetail(getIntent().getStringExtra("newsId"));
        }
    }

    private void initNews() {
        showTitle(newsInfo.getNews_info().getTitle(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // creat_date is in seconds and is scaled to milliseconds before formatting.
        newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD,
                Long.decode(newsInfo.getNews_info().getCreat_date()) * 1000));
        newsContent.loadDataWithBaseURL(null, newsInfo.getNews_info().getContent(), "text/html", "UTF-8", null);
        NewsDetailInfo.GameInfoBean gameInfo = newsInfo.getGame_info();
        // A missing game, or one with no name, hides the card; otherwise the card is filled with
        // the icon, name, download count and size in M.
        if (gameInfo == null || StringUtil.isEmpty(gameInfo.getName())) {
            gameParent.setVisibility(View.GONE);
        } else {
            gameParent.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext, gameIcon, newsInfo.getGame_info().getImage().getThumb(), R.color.white);
            gameName.setText(newsInfo.getGame_info().getName());
            gameIntro.setText(newsInfo.getGame_info().getDownloadcount() + getString(R.string.yycexz) + newsInfo.getGame_info().getSize() + "M");
            // With no Android download url the button shows the yyyugao label instead of the
            // download label.
            if (StringUtil.isEmpty(newsInfo.getGame_info().getDownload_url().getAndroid_url())) {
                downText.setText(getString(R.string.yyyugao));
            } else {
                downText.setText(getString(R.string.yydownload));
            }
        }

    }


    @Override
    public void getDetailSuccess(NewsDetailInfo newsDetailInfo) {
        newsInfo = newsDetailInfo;
        initNews();
    }

    @Override
    public void getDetailFail() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Opens MainActivity when the caller asked for it, setting the
        // sp_key_is_get_mission_first_open flag first.
        if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
            SPUtils.setSharedBooleanData(this, "sp_key_is_get_mission_first_open", true);
            startActivity(MainActivity.class);
        }
        finish();
    }


    @OnClick(R.id.game_parent)
    public void onViewClicked() {
        // newsInfo is set only by getDetailSuccess, so in feedback mode, or before the article
        // loads, the tap does nothing.
        if (newsInfo == null) {
            return;
        }
        GameDetailActivity.startAction(mContext,
                newsInfo.getGame_info().getGame_id(), newsInfo.getGame_info().getName());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity. FLAG_ACTIVITY_CLEAR_TOP removes screens above an existing instance of it in the
     * task.
     */
    public static void startAction(Context mContext, String newsId, String newsTitle, String newsContent, boolean isSkipMainActivity, boolean isyijian) {
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsTitle);
        intent.putExtra("newsContent", newsContent);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);//是否需要回归MainActivity
        intent.putExtra("isyijian", isyijian);//是否是意见发送内容
        mContext.startActivity(intent);
    }
}
