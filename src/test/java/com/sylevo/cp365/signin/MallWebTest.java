/*
 * Tests the mall's web screen, MallWebActivity, for user 1 signed in against the test backend.
 * open() passes the page in h5_url and builds the activity, and webView() finds the WebView as the
 * first child of mall_webview_ll. The tests check the screen's clients from the outside. They
 * cover how URLs are built and routed, location grants per origin, the error panel, share data
 * sent from the page's JavaScript, QQ and WeChat sharing with a failed icon, and the leave prompt
 * on the pay page. Each new screen a link opens is built from the intent recorded by the previous
 * one, so the data a link carries can be followed through several screens.
 */
package com.sylevo.cp365.signin;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.BackendServer;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.ui.activity.MallWebActivity;
import com.sylevo.o2o.guahaowang.demander.wxapi.wxutil.WeixinUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallWebTest {
    /**
     * Already has a query, so the screen must add its own parameters with &. The expected URLs
     * below are built from it.
     */
    private static final String GOODS = "http://h5.mall.example/page/mall/goods.jsp?goodId=g1";

    @Before
    public void setUp() {
        TestSupport.backend();
        // Signs in user 1, which is why loaded and shared URLs carry userId=1.
        TestSupport.signIn("1", "小明");
    }

    private MallWebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallWebActivity.class);
        intent.putExtra("h5_url", url);
        intent.putExtra("closeSelf", false);
        return Robolectric.buildActivity(MallWebActivity.class, intent).setup().get();
    }

    /**
     * Depends on the screen adding the WebView as the first child of mall_webview_ll.
     */
    private static WebView webView(MallWebActivity a) {
        return (WebView) ((ViewGroup) a.findViewById(R.id.mall_webview_ll)).getChildAt(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void loadsTheUrlWithUserTokenAndScreenHeightAndFollowsItsUrlRules() {
        MallWebActivity a = open(GOODS);
        WebView w = webView(a);
        assertEquals(GOODS + "&userId=1&token=token-1&screenheight=640",
                shadowOf(w).getLastLoadedUrl());

        WebViewClient client = shadowOf(w).getWebViewClient();
        // A URL on the mall's own page path opens in a new MallWebActivity with that URL as
        // h5_url, not in this WebView.
        client.shouldOverrideUrlLoading(w, "http://h5.mall.example/page/mall/cart.jsp");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h5.mall.example/page/mall/cart.jsp", next.getStringExtra("h5_url"));
        client.shouldOverrideUrlLoading(w, "weixin://wap/pay?prepayid=p1");
        assertEquals("weixin://wap/pay?prepayid=p1", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(a.isFinishing());
        // This URL closes the screen, unlike the two before it.
        client.shouldOverrideUrlLoading(w, "http://m.mallsite.example/public.shtml");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteGetsNoUserTokenOrLocation() {
        MallWebActivity a = open(GOODS);
        WebView w = webView(a);
        // Holds the allow and retain flags the geolocation callback receives, in that order.
        boolean[] granted = new boolean[2];
        // The mall's own origin is allowed location, but retain is false, so the grant is not
        // kept.
        shadowOf(w).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://h5.mall.example",
                (origin, allow, retain) -> { granted[0] = allow; granted[1] = retain; });
        assertTrue(granted[0]);
        assertFalse(granted[1]);
        // A link to another site also opens a new screen, but it must load exactly the link, with
        // no userId, token or screenheight added.
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "http://other.example/page?x=1");
        MallWebActivity other = Robolectric.buildActivity(MallWebActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        WebView ow = webView(other);
        assertEquals("http://other.example/page?x=1", shadowOf(ow).getLastLoadedUrl());
        // The other site is refused location.
        shadowOf(ow).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://other.example",
                (origin, allow, retain) -> granted[0] = allow);
        assertFalse(granted[0]);
        // Links inside the foreign page keep opening new screens, again without any added
        // parameters.
        shadowOf(ow).getWebViewClient().shouldOverrideUrlLoading(ow, "http://other.example/next");
        MallWebActivity next = Robolectric.buildActivity(MallWebActivity.class,
                shadowOf(other).getNextStartedActivity()).setup().get();
        assertEquals("http://other.example/next", shadowOf(webView(next)).getLastLoadedUrl());
    }

    @Test
    public void aLoadErrorShowsTheRefreshPanelWhichReloads() {
        MallWebActivity a = open(GOODS);
        WebView w = webView(a);
        // The overload that takes a code and the failing URL reports a failure of the page itself,
        // which must show the panel.
        shadowOf(w).getWebViewClient().onReceivedError(w, WebViewClient.ERROR_CONNECT, "failed", GOODS);
        View panel = a.findViewById(R.id.include_ll_network_error_webview);
        assertEquals(View.VISIBLE, panel.getVisibility());
        a.findViewById(R.id.network_error_refresh).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The refresh button hides the panel and reloads the WebView exactly once.
        assertEquals(1, shadowOf(w).getReloadInvocations());

        // A picture of the page that fails leaves the page alone.
        WebResourceRequest picture = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://img.mall.example/g1.png"); }
            // Being no main-frame request is what marks this failure as one the screen must
            // ignore.
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        shadowOf(w).getWebViewClient().onReceivedError(w, picture, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "failed"; }
        });
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void shareDataFromThePageShowsTheShareButtonAndGoesToQQ() {
        MallWebActivity a = open(GOODS);
        View share = a.findViewById(R.id.mall_share_img);
        // The share button stays hidden until the page supplies share data.
        assertEquals(View.GONE, share.getVisibility());
        // getShareData is the name under which the screen exposes this interface to the page's
        // JavaScript. The test calls it directly, as the page would.
        MallWebActivity.GetShareDataInterface page =
                (MallWebActivity.GetShareDataInterface) shadowOf(webView(a)).getJavascriptInterface("getShareData");
        // The page sends the goods id and then the share URL; once idle work has run, the button
        // shows.
        page.OnGetShareData("g1");
        page.getShareUrl(GOODS);
        TestSupport.idle();
        assertEquals(View.VISIBLE, share.getVisibility());

        // Registers a launcher activity for the QQ package so that the share sheet finds QQ
        // installed.
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Main");
        pm.addActivityIfNotPresent(qq);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(qq, filter);
        share.performClick();
        TestSupport.idle();
        ShareToWhereDialog sheet = (ShareToWhereDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.qq_share_tv).performClick();
        Intent toQQ = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", toQQ.getComponent().getPackageName());
        // The title, summary and image come from the backend's data for goods g1. The target URL
        // keeps userId=1 but drops token and screenheight.
        assertEquals("家用电子血压计", toQQ.getStringExtra("title"));
        assertEquals("精准测量，守护家人健康", toQQ.getStringExtra("summary"));
        assertEquals(GOODS + "&userId=1", toQQ.getStringExtra("targetUrl"));
        assertEquals("http://img.mall.example/g1.png", toQQ.getStringExtra("imageUrl"));
    }

    @Test
    public void weChatShareGoesOnWithTheAppIconWhenTheGoodsIconCannotBeHad() throws Exception {
        MallWebActivity a = open(GOODS);
        // A package named com.tencent.mm makes WeChat count as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(weChat);
        // The request arrives asynchronously while the loop below polls, so the list must be
        // thread-safe.
        List<SendMessageToWX.Req> sent = new CopyOnWriteArrayList<>();
        // Replaces the private mWXUtil through reflection with a WeixinUtil built on sent::add, so
        // the test can capture the outgoing requests.
        Field util = ShareToWhereDialog.class.getDeclaredField("mWXUtil");
        util.setAccessible(true);
        // The icon answers with something that is no picture.
        TestSupport.backend().pictures.put("not-a-picture.png", new BackendServer.Picture("image/png", new byte[] {1, 2, 3}));
        // The image URL points at the backend's not-a-picture.png, served as image/png but holding
        // three bytes that are no image, so loading the goods icon fails.
        ShareToWhereDialog sheet = new ShareToWhereDialog(a, a, (code, param) -> true, null, null, GOODS,
                "家用电子血压计", "精准测量", TestSupport.backend().url() + "/pic/not-a-picture.png");
        util.set(sheet, new WeixinUtil(a, sent::add));
        sheet.show();
        sheet.findViewById(R.id.wxpeny_share_tv).performClick();
        // Polls up to 100 times every 50 ms, about 5 seconds, until a request arrives.
        for (int wait = 0; wait < 100 && sent.isEmpty(); wait++) {
            Thread.sleep(50);
        }
        assertEquals(1, sent.size());
        assertEquals("家用电子血压计", sent.get(0).message.title);
        // The thumbnail is still non-empty, which shows that another image took the place of the
        // failed icon.
        assertTrue(sent.get(0).message.thumbData.length > 0);
    }

    @Test
    public void shareSheetSaysWhenWeChatIsMissingAndCancelClosesIt() {
        MallWebActivity a = open(GOODS);
        a.findViewById(R.id.mall_share_img).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // No WeChat package is installed in this test, so the WeChat option only shows a toast.
        sheet.findViewById(R.id.wxpeny_share_tv).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        a.findViewById(R.id.mall_share_img).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.control_alarmdialog_cancle).performClick();
        // Runs the main looper's work for a second, so a dismissal posted with a delay has
        // happened before isShowing is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void backOnThePayPageAsksBeforeLeaving() {
        // A pay.jsp URL marks the payment page, where leaving must be confirmed.
        MallWebActivity a = open("http://h5.mall.example/page/mall/pay.jsp?orderId=7");
        a.findViewById(R.id.mall_title_img).performClick();
        AlarmDialog ask = (AlarmDialog) ShadowDialog.getLatestDialog();
        // On this prompt the OK button keeps the user on the page; the cancel button later closes
        // it.
        ask.findViewById(R.id.alarm_ok_btn).performClick();
        assertFalse(a.isFinishing());
        TestSupport.idle();
        // The system back key brings up the same prompt as the title-bar button.
        a.onBackPressed();
        ask = (AlarmDialog) ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.alarm_cancel_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
