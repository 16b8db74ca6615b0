/*
 * Sets up a WebView with a title bar, an error panel and optional caller details, and loads the
 * page last. onCreate reads the intent once: the title, whether the page's own title may replace
 * it, and the extras that showHandedInfo turns into the info row and share button. Back walks the
 * page history before leaving, and a page's setResult call closes the screen with its answer.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.util.GlideUtil;
import com.tencent.tauth.Tencent;

/**
 * Shows the web page h5_url under the title handed as "title" or "servetitle" (else the page's
 * own title, which "isnnedShowTitle" prefers); back steps back through the pages visited.
 * Also shows what the callers hand with the page: the user's picture, name and recommendations
 * ("personal_imgurl", "personal_name", "recommedCount"), the bonus ("myBonus"), and a share
 * button for a banner that can be shared ("bannerData"). A page may answer its caller through
 * window.healthNotice.setResult(type), which returns "type".
 */
public class WebviewCanGoBackActivity extends BaseActivity {
    protected WebView webView;
    protected TextView titleTv;
    protected View errorLl;
    /**
     * True when the page's own title should replace titleTv's text; set once in onCreate and read
     * by onReceivedTitle.
     */
    private boolean pageTitleFirst;
    private ShareToWhereDialog shareDialog;
    /**
     * Both stay null unless showHandedInfo found a shareable banner; onActivityResult checks
     * mListener for this.
     */
    private Tencent mTencent;
    private BaseUiListener mListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_goback);
        Intent intent = getIntent();
        titleTv = (TextView) findViewById(R.id.web_title_tv);
        errorLl = findViewById(R.id.include_ll_network_error_webview);
        webView = (WebView) findViewById(R.id.web_webview);
        // A "title" extra wins even when its value is null or empty; "servetitle" is read only
        // when there is no "title" extra.
        String title = intent.hasExtra("title") ? intent.getStringExtra("title") : intent.getStringExtra("servetitle");
        titleTv.setText(title);
        // An empty title forces the page title in: with neither "title" nor "servetitle",
        // pageTitleFirst is true even though the flag is false.
        pageTitleFirst = intent.getBooleanExtra("isnnedShowTitle", false) || TextUtils.isEmpty(title);
        showHandedInfo(intent);
        findViewById(R.id.web_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.network_error_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error panel before reloading; another error shows it again through
                // onReceivedError.
                errorLl.setVisibility(View.GONE);
                webView.reload();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new HealthNotice(), "healthNotice");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Stops the failing load and covers the page with the error panel, which stays
                // until refresh is tapped.
                view.stopLoading();
                errorLl.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Replaces the title only when allowed, non-empty and free of "http", so an
                // address reported as the title is not shown; for example, "News" shows but a
                // title containing "http" does not.
                if (pageTitleFirst && !TextUtils.isEmpty(title) && !title.contains("http")) {
                    titleTv.setText(title);
                }
            }
        });
        // Nothing loads when "h5_url" is missing or empty, which leaves a blank page under the
        // title.
        if (!TextUtils.isEmpty(intent.getStringExtra("h5_url"))) {
            webView.loadUrl(intent.getStringExtra("h5_url"));
        }
    }

    private void showHandedInfo(Intent intent) {
        TextView infoTv = (TextView) findViewById(R.id.web_info_tv);
        // "personal_name" takes precedence, so "myBonus" is ignored when it is present. For
        // example, name "A" with count "3" gives "A  已推荐3人", and an empty count leaves just "A".
        if (intent.hasExtra("personal_name")) {
            String name = intent.getStringExtra("personal_name");
            String count = intent.getStringExtra("recommedCount");
            infoTv.setText((TextUtils.isEmpty(name) ? "" : name)
                    + (TextUtils.isEmpty(count) ? "" : "  已推荐" + count + "人"));
        } else if (intent.hasExtra("myBonus")) {
            infoTv.setText("我的奖金：" + intent.getStringExtra("myBonus"));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("personal_imgurl"))) {
            ImageView headImg = (ImageView) findViewById(R.id.web_head_img);
            headImg.setVisibility(View.VISIBLE);
            GlideUtil.setHeadImage(this, intent.getStringExtra("personal_imgurl"), headImg,
                    R.drawable.ic_launcher, R.drawable.ic_launcher);
        }
        // The row stays hidden when neither branch wrote text or when the name branch produced an
        // empty string.
        if (infoTv.length() > 0) {
            findViewById(R.id.web_info_ll).setVisibility(View.VISIBLE);
        }
        final BannarData.BannarContent banner = (BannarData.BannarContent) intent.getSerializableExtra("bannerData");
        // Sharing needs a banner that has a share URL; otherwise no Tencent instance is made and
        // the share image stays hidden.
        if (banner != null && !TextUtils.isEmpty(banner.getSHARE_URL())) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
            mListener = new BaseUiListener();
            View shareImg = findViewById(R.id.web_share_img);
            shareImg.setVisibility(View.VISIBLE);
            shareImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on each tap from titleTv's current text, so a title the
                    // page replaced after loading is the one shared.
                    shareDialog = new ShareToWhereDialog(WebviewCanGoBackActivity.this, WebviewCanGoBackActivity.this,
                            new IRespCallBack() {
                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    return true;
                                }
                            }, "", mListener, mTencent, titleTv.getText().toString(), banner);
                    shareDialog.show();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one page while the WebView has history, and closes the screen only from the
        // first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tencent sees the result first when sharing was set up; the base class gets it when
        // sharing never started or Tencent did not handle it.
        if (mListener == null || !Tencent.onActivityResultData(requestCode, resultCode, data, mListener)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /** Lets a page such as the health notice answer the screen that opened it. */
    public class HealthNotice {
        @JavascriptInterface
        public void setResult(final String type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Answers RESULT_OK with the page's value under "type" and then closes, so the
                    // opener receives it in onActivityResult.
                    WebviewCanGoBackActivity.this.setResult(RESULT_OK, new Intent().putExtra("type", type));
                    finish();
                }
            });
        }
    }
}
