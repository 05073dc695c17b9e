/*
 * Shows one news item tied to a game: either short plain text from the launching intent, or an
 * HTML article plus a game card built from a GameDetailInfo. startAction packs every input into
 * intent extras, and initView reads isyijian to choose the plain-text path or initWebView.
 * initWebView stores the GameDetailInfo extra and then either renders HTML passed in the intent or
 * asks the presenter for the article by id. The presenter's result arrives in getDetailSuccess,
 * which fills the date, HTML body and game card. It therefore relies on initWebView having set
 * gameDetailInfo first. When the screen is destroyed it can open MainActivity.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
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
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.ui.manager.presenter.NewsDetailPresenter;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

public class NewsDetailGameActivity extends BaseActivity<NewsDetailPresenter> implements NewsDetailContract.View {


    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_content)
    WebView newsContent;
    /**
     * Set only by getDetailSuccess and holds the last article returned by the presenter.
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
    /**
     * Read from the "gameDetailInfo" extra in initWebView and used by getDetailSuccess and the
     * game card tap. It is null if the extra was absent.
     */
    GameDetailInfo gameDetailInfo;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.down_btn)
    RelativeLayout down_btn;

    @Override
    public int getLayoutId() {
        return R.layout.act_news_game_detail;
    }

    /**
     * Called by the presenter after getDetail succeeds. It replaces the intent title with the
     * fetched one and decodes creat_date as seconds, multiplying by 1000 for milliseconds
     * (1600000000 becomes 1600000000000). It then fills the HTML body and the game card. Outside
     * the try block below, a null in the article or game info throws.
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

        // With a null base URL the page loads as about:blank, so relative links inside the HTML
        // have no server to resolve against.
        newsContent.loadDataWithBaseURL(null, newsInfo.getNews_info().getContent(), "text/html", "UTF-8", null);


        gameName.setText(gameDetailInfo.getGame_info().getGame_name());
        gameIntro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        gameDetailInfo.getGame_info().getGame_classify_type();

        // Tapping the game card opens GameDetailActivity for this game's id and name.
        // OnNoDoubleClickListener filters out rapid repeat taps.
        gameParent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getGame_name());
            }
        });



        // Any exception while building the intro line is swallowed, and gameIntro keeps whatever
        // text and visibility it already had.
        try {
            List<GameDetailInfo.GameInfoBean.GameClassifyNameBean> gameClassifyName = gameDetailInfo.getGame_info().getGame_classify_name();
            // Each classify tag is followed by a space, then " · " is added, then the download
            // count and R.string.yycxz only when the count is non-empty. For example, tags RPG and
            // Card with count 500 give "RPG Card  · 500" followed by the suffix string.
            StringBuffer introBuff = new StringBuffer();
            if (gameClassifyName != null && gameClassifyName.size() > 0) {
                int size = gameClassifyName.size();
                for (int i = 0; i < size; i++) {
                    introBuff.append(gameClassifyName.get(i).getTagname() + " ");
                }

            }

            introBuff.append(" · ");
            introBuff.append(StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_download_num()) ? "" : gameDetailInfo.getGame_info().getGame_download_num() + (getString(R.string.yycxz)));
            if (StringUtil.isEmpty(introBuff.toString())) {
                //设置简介内容为空 隐藏简介
                gameIntro.setVisibility(View.GONE);
            } else {
                gameIntro.setText(introBuff.toString());
                gameIntro.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        // A non-empty introduction is shown as text and hides the tag row. Otherwise the tag row
        // is built from game_desc.
        String intro = gameDetailInfo.getGame_info().getIntroduction();
        if (!StringUtil.isEmpty(intro)) {
            introText.setText(intro);
            introText.setVisibility(View.VISIBLE);
            welfareParent.setVisibility(View.GONE);
        } else {
            welfareParent.setVisibility(View.VISIBLE);
            introText.setVisibility(View.GONE);

            String desc = gameDetailInfo.getGame_info().getGame_desc();
            // Game_desc holds tags joined by "+", e.g. "a+b+c" gives three tags. A null desc
            // gives no tags.
            String[] split = (desc == null ? "" : desc).split("\\+");
            // With two or more tags, the row is rebuilt with one single-line label per tag, each
            // 2dp apart. Labels are coloured by position: first color_ff5, second color_ffa, third
            // color_00a, all later ones color_10. For example, "a+b+c+d" gives four labels with
            // the fourth in color_10.
            if (split != null && split.length > 1) {
                welfareParent.removeAllViews();
                int size = split.length;
                for (int i = 0; i < size; i++) {
                    TextView t = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // dip2px converts dp to pixels, which is why the text size below is passed
                    // with COMPLEX_UNIT_PX.
                    t.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    t.setLayoutParams(lp);
                    t.setSingleLine(true);
                    t.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    t.setText(split[i]);
                    if (i == 0) {
                        t.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        t.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        t.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        t.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    welfareParent.addView(t);
                }

            } else {
                // A single tag becomes one label on the text_yuan_lv background. An empty desc
                // leaves whatever views welfareParent already holds.
                if (!StringUtil.isEmpty(desc)) {
                    TextView t = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    t.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    t.setLayoutParams(lp);
                    t.setSingleLine(true);
                    t.setBackgroundResource(R.drawable.text_yuan_lv);
                    t.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    t.setText(desc);
                    t.setBackgroundResource(R.drawable.text_yuan_lv);
                    // An alpha of 40 out of 255 keeps the background faint behind the text.
                    t.getBackground().setAlpha(40);
                    welfareParent.removeAllViews();
                    welfareParent.addView(t);
                }
            }
        }


        // Loads the game thumbnail into the icon with rounded corners. A null game image throws
        // here.
        ImageLoaderUtils.displayCorners(mContext, gameIcon, gameDetailInfo.getGame_info().getGame_image().getThumb(), R.color.white);


    }


    /**
     * Starts this screen with every input as an intent extra. NEW_TASK allows a non-Activity
     * context, and CLEAR_TOP brings an existing instance forward and closes the activities above
     * it. In isyijian mode, newsId must hold a numeric timestamp in seconds, newsName the body
     * text and newsContent the title. Otherwise an empty newsId means newsContent is HTML shown
     * directly, and a non-empty one is fetched. gameDetailInfo travels as a Serializable extra.
     */
    public static void startAction(Context context, String newsId, String newsName, String newsContent, boolean isSkipMainActivity, boolean isyijian, GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(context, NewsDetailGameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        intent.putExtra("newsContent", newsContent);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        intent.putExtra("isyijian", isyijian);
        intent.putExtra("gameDetailInfo", gameDetailInfo);

        context.startActivity(intent);

    }

    /**
     * Nothing is updated on failure, so the screen keeps the intent title and the WebView stays
     * without content.
     */
    @Override
    public void getDetailFail() {

    }

    /**
     * Sets up the WebView mode and runs from initView only when isyijian is false.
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
        // The intent title is shown at once, and getDetailSuccess replaces it if the fetch
        // succeeds.
        showTitle(getIntent().getStringExtra("newsName"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });


        String newId = getIntent().getStringExtra("newsId");
        // Must be read before getDetail is requested, since getDetailSuccess dereferences it.
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");
        // With an empty id, the newsContent extra is rendered as HTML without a fetch, so
        // getDetailSuccess never runs and the game card stays as laid out.
        if (StringUtil.isEmpty(newId)) {
            String url = getIntent().getStringExtra("newsContent");
            newsContent.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            mPresenter.getDetail(getIntent().getStringExtra("newsId"));

        }


    }

    /**
     * isyijian defaults to true when the extra is missing, which selects the plain-text mode.
     */
    @Override
    public void initView() {

        if (getIntent().getBooleanExtra("isyijian", true)) {
            contentText.setVisibility(View.VISIBLE);
            newsContent.setVisibility(View.GONE);

            // In this mode the newsId extra is decoded by Long.decode as seconds and scaled to
            // milliseconds for the date. Long.decode also accepts 0x hex and leading-zero octal,
            // and a null or non-numeric value throws.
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

    /**
     * After the activity is destroyed, a launch with isSkipMainActivity true opens MainActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
            startActivity(MainActivity.class);
        }
        finish();
    }

}
