/*
 * Robolectric tests of the main activity: each test opens MainActivityOld through Ui.open, drives
 * it with clicks, events and key presses, then checks the visible tab fragment, the dialogs shown,
 * the next started activity and the records in the backend store. setUp must run before add,
 * because add writes into the store it fetches. Records inserted through add are remembered so
 * that tearDown can take them out again after each test. The nested shadow lets the update test's
 * download request resolve a public folder under Robolectric.
 */
package com.sylevo.cp365.start;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.dialog.IntegralRewardDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.ui.activity.MainActivityOld;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and the service tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The backend's store. Tests read it and change its collections directly, and the running
     * activity sees those changes.
     */
    private Store store;
    /**
     * Every record this test inserted through add. These are kept so tearDown can remove exactly
     * these objects.
     */
    private final java.util.List<JsonObject> added = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        store = TestSupport.backend().store;
    }

    @After
    public void tearDown() {
        // These three collections are the only ones add is called with in this class, so clearing
        // them undoes every insertion.
        for (String c : new String[]{"appVersions", "messages", "users"}) {
            store.all(c).removeAll(added);
        }
    }

    private JsonObject add(String collection, String json) {
        // Gson's parseString is lenient, which is why the JSON literals here can use single
        // quotes.
        added.add(JsonParser.parseString(json).getAsJsonObject());
        // The same instance goes into the store, so a later addProperty on the returned object
        // changes what the backend serves.
        store.all(collection).add(added.get(added.size() - 1));
        return added.get(added.size() - 1);
    }

    /**
     * Each call builds a fresh activity, so a test calls this again after changing data to see
     * what a new main screen shows.
     */
    private static MainActivityOld main() {
        return Ui.open(MainActivityOld.class, null);
    }

    /**
     * Returns the simple class name of the one unhidden fragment in the content container, or null
     * if none is visible. A second visible one fails the assertion.
     */
    private static String shown(MainActivityOld main) {
        String name = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_main_content && !f.isHidden()) {
                assertNull("one tab at a time", name);
                name = f.getClass().getSimpleName();
            }
        }
        return name;
    }

    @Test
    public void theFourTabsSwitchFragments() {
        MainActivityOld main = main();
        assertEquals("TzHomeFragment", shown(main));
        // The tab ids and fragment names are parallel arrays. The last pair switches back to home,
        // which checks that the first fragment reappears.
        int[] tabs = {R.id.maintab_rbtn_message, R.id.maintab_rbtn_order, R.id.maintab_rbtn_mine, R.id.maintab_rbtn_home};
        String[] fragments = {"DiagnosisFragment", "TzServiceFragment", "TzPcNewFragment", "TzHomeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            Ui.click(main, tabs[i]);
            assertEquals(fragments[i], shown(main));
        }
    }

    /** The app targets API 28: its legacy external storage takes downloads in any public folder. */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * Returned from the override so that callers can keep chaining builder calls.
         */
        @RealObject
        private DownloadManager.Request request;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            // Resolves the folder for dirType, creates it so the destination exists, then builds
            // the file destination from that folder plus subPath.
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            dir.mkdirs();
            setDestinationFromBase(dir, subPath);
            return request;
        }
    }

    @Test
    @Config(shadows = LegacyStorageRequest.class)
    public void anOptionalUpdateCanBeIgnoredAndAForcedOneDownloads() {
        // With minVersion 2.00 the offer is optional, so the dialog shows an ignore button.
        JsonObject v = add("appVersions", "{'version':'2.10','minVersion':'2.00','title':'新版本 2.10',"
                + "'add':'http://download.example/cp365-2.10.apk','info':['更快','更稳']}");
        MainActivityOld main = main();
        VersionUpdateDialog dialog = Ui.dialog(VersionUpdateDialog.class);
        // Visible texts come in view order: the title, the info array numbered from 1, then the
        // two buttons.
        assertEquals("新版本 2.10\n1.更快\n2.更稳\n\n忽略此版本\n立即更新\n", Ui.texts(dialog.getWindow().getDecorView()));
        Ui.click(dialog.btn_cancel);
        // Ignoring stores the offered version, and the reward popup follows.
        assertEquals("2.10", CaiboSetting.getStringAttr(main, "isignoreversion"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IntegralRewardDialog);
        // On a fresh main screen the ignored version is not offered again, so the reward popup is
        // still the latest dialog.
        main();
        assertTrue(ShadowDialog.getLatestDialog() instanceof IntegralRewardDialog);

        // Changes the stored record in place, so the next main screen reads the higher minimum.
        v.addProperty("minVersion", "2.05");
        main = main();
        dialog = Ui.dialog(VersionUpdateDialog.class);
        // A forced update hides the ignore button.
        assertEquals(View.GONE, dialog.btn_cancel.getVisibility());
        Ui.click(dialog.btn_ok);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued, for the record's "add" address. The dialog stays open
        // afterwards.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(v.get("add").getAsString(), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theRewardPopupPagesOpenTheirPagesAndCountTaps() {
        MainActivityOld main = main();
        IntegralRewardDialog dialog = Ui.dialog(IntegralRewardDialog.class);
        ViewPager pager = dialog.getViewPager();
        // Two pages, and a matching indicator dot for each.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.ll_integral_reward_indicator)).getChildCount());
        View first = pager.getChildAt(0), second = pager.getChildAt(1);
        // The pager's children may be laid out in either order, so their left edges show which one
        // is page one. If the first child lies to the right of the second, swap is true and the
        // second child is clicked first.
        boolean swap = first.getLeft() > second.getLeft();
        Ui.click(swap ? second : first);
        // Page one opens the login screen. Page two opens a web page, and its tap is counted in
        // adClicks.
        assertEquals("MGNewLoginActivity", Ui.screenOf(Ui.next(main)));
        Ui.click(swap ? first : second);
        assertEquals("http://h5.example/ad/lecture", Ui.next(main).getStringExtra("h5_url"));
        // The check uses "at least 1" because this count is not reset here.
        assertTrue(store.find("adClicks", "adId", "ia2").get("count").getAsInt() >= 1);
        Ui.click(dialog.findViewById(R.id.iv_integral_reward_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theRedDotShowsPendingOrdersOrUnreadMessages() {
        TestSupport.signIn("1", "小明");
        // The seeded user 1 gets the red dot.
        assertEquals(View.VISIBLE, main().findViewById(R.id.update_img).getVisibility());
        // A user with a new id starts with no orders or messages, so the dot is hidden.
        String id = store.newId();
        add("users", "{'userId':'" + id + "'}");
        TestSupport.signIn(id, "新用户");
        assertEquals(View.GONE, main().findViewById(R.id.update_img).getVisibility());
        // One message with readStatus 0 is enough to show the dot again.
        add("messages", "{'userId':'" + id + "','readStatus':'0'}");
        assertEquals(View.VISIBLE, main().findViewById(R.id.update_img).getVisibility());
    }

    @Test
    public void aForcedLogoutOpensLoginAndBackOnceOnlyWarns() {
        TestSupport.signIn("1", "小明");
        MainActivityOld main = main();
        // The event's text is toasted, the current account is cleared and the login screen opens.
        EventBus.getDefault().post(new JumpLoginEvent("登录已失效"));
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertEquals("MGNewLoginActivity", Ui.screenOf(Ui.next(main)));
        // The first back press only shows the exit warning, so the activity does not finish.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void locationOffPromptsForTheGpsSettings() {
        LocationManager lm = (LocationManager) CaiboApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network providers off, the main screen asks the user to turn location
        // on.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main();
        String asked = "";
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs of exactly the platform AlertDialog class contribute their message. All
            // other dialogs add an empty string.
            asked += d.getClass() == AlertDialog.class ? shadowOf((AlertDialog) d).getMessage() : "";
        }
        assertTrue(asked, asked.startsWith("请打开定位服务"));
    }

    @Test
    public void serviceCardsOpenTheirPageByTypeAskingForLoginWhereTheyNeedIt() {
        MainActivityOld main = main();
        Ui.click(main, R.id.maintab_rbtn_order);
        ViewGroup cards = (ViewGroup) main.findViewById(R.id.include_recyclerview);
        // Three cards are shown. Card i must carry the serviceLink of store record i, so the card
        // order follows the store order.
        assertEquals(3, cards.getChildCount());
        // While signed out, the first card asks for login.
        String[] expected = {"MGNewLoginActivity", "MallWebActivity", "AdWebViewActivity"};
        for (int i = 0; i < 3; i++) {
            Ui.click(cards.getChildAt(i).findViewById(R.id.tzservice_img));
            Intent next = Ui.next(main);
            assertEquals(expected[i], Ui.screenOf(next));
            assertEquals(Store.text(store.all("services").get(i), "serviceLink"), next.getStringExtra("h5_url"));
        }
        TestSupport.signIn("1", "小明");
        // Once signed in, the same first card opens its own page instead.
        Ui.click(cards.getChildAt(0).findViewById(R.id.tzservice_img));
        assertEquals("ServiceProductionActivity", Ui.screenOf(Ui.next(main)));
    }
}
