/*
 * Checks the plain web screens against the test backend: the customer-service page, service and ad
 * pages, the QR-code page and the bonus page. open() builds any of these activities from
 * name-value string extras, and title() and webView() read the shared web_title_tv and web_webview
 * views. The tests cover back navigation through history, where the title comes from, the error
 * panel, the info lines built from the extras, and the healthNotice JavaScript bridge that returns
 * a result to the caller.
 */
package com.sylevo.cp365.signin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String KF = "http://kf.example/webchat";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * extras come in name-value pairs and must have an even length, or extras[i + 1] throws
     * ArrayIndexOutOfBoundsException. For example, open(X, "h5_url", KF, "title", "t") adds two
     * string extras, and a value may be null.
     */
    private static <T extends Activity> T open(Class<T> page, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.web_title_tv)).getText().toString();
    }

    private static WebView webView(Activity a) {
        return (WebView) a.findViewById(R.id.web_webview);
    }

    @Test
    public void pageLoadsUnderItsTitleAndBackStepsThroughThePagesVisited() {
        WebviewCanGoBackActivity a = open(WebviewCanGoBackActivity.class, "h5_url", KF, "servetitle", "在线客服");
        assertEquals("在线客服", title(a));
        ShadowWebView w = shadowOf(webView(a));
        assertEquals(KF, w.getLastLoadedUrl());
        // Two entries give the WebView a page to go back to, so the title-bar back does not close
        // the screen; the system back that follows does.
        w.pushEntryToHistory(KF);
        w.pushEntryToHistory(KF + "/faq");
        a.findViewById(R.id.web_back_img).performClick();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void titleIsReadUnderTitleOrServetitleElseTakenFromThePage() {
        // Either title or servetitle sets the heading. The ad page, given neither, takes the title
        // that the page reports through onReceivedTitle.
        assertEquals("在线问诊", title(open(WebviewCanGoBackActivity.class, "h5_url", KF, "title", "在线问诊")));
        assertEquals("上门检验", title(open(ServiceProductionActivity.class, "h5_url", KF, "servetitle", "上门检验")));
        AdWebViewActivity ad = open(AdWebViewActivity.class, "h5_url", KF);
        shadowOf(webView(ad)).getWebChromeClient().onReceivedTitle(webView(ad), "春季义诊");
        assertEquals("春季义诊", title(ad));
    }

    @Test
    public void aLoadErrorShowsTheRefreshPanel() {
        AdWebViewActivity a = open(AdWebViewActivity.class, "h5_url", KF);
        // -2 is the value of WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(webView(a)).getWebViewClient().onReceivedError(webView(a), -2, "failed", KF);
        View panel = a.findViewById(R.id.include_ll_network_error_webview);
        assertEquals(View.VISIBLE, panel.getVisibility());
        a.findViewById(R.id.network_error_refresh).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void qrCodeAndBonusPagesShowWhatTheyAreHanded() {
        // An empty image URL is accepted. The info line joins the name, two spaces and the count,
        // giving "小明  已推荐3人".
        QrCodeActivity qr = open(QrCodeActivity.class, "personal_imgurl", "", "personal_name", "小明",
                "h5_url", KF, "recommedCount", "3");
        assertEquals("小明  已推荐3人", ((TextView) qr.findViewById(R.id.web_info_tv)).getText().toString());
        // A null name drops out of the line, but the two spaces before the count remain.
        qr = open(QrCodeActivity.class, "personal_name", null, "h5_url", KF, "recommedCount", "1");
        assertEquals("  已推荐1人", ((TextView) qr.findViewById(R.id.web_info_tv)).getText().toString());
        PersonalBonusesActivity bonus = open(PersonalBonusesActivity.class, "h5_url", KF, "myBonus", "12.50");
        assertEquals("我的奖金：12.50", ((TextView) bonus.findViewById(R.id.web_info_tv)).getText().toString());
    }

    @Test
    public void healthNoticePageAnswersItsCallerWithType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceProductionActivity.class)
                .putExtra("h5_url", KF).putExtra("isnnedShowTitle", true);
        ServiceProductionActivity a = Robolectric.buildActivity(ServiceProductionActivity.class, intent).setup().get();
        ((WebviewCanGoBackActivity.HealthNotice) shadowOf(webView(a)).getJavascriptInterface("healthNotice"))
                .setResult("1");
        TestSupport.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("type"));
        assertTrue(a.isFinishing());
    }
}
