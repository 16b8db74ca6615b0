/*
 * Robolectric tests of StartActivity, each launched with a MAIN intent. The three permissions are
 * granted first, so the normal path runs unless a test denies them. A bare launch is a first run:
 * it registers the device and leads to the welcome screen. storedAdPicture instead stages settings
 * and a picture file that make the launch look like a later run with a cached start ad. The tests
 * then check timers, the activities started and the backend's records.
 */
package com.sylevo.cp365.start;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.ui.activity.DummyActivity;
import com.sylevo.cp365.ui.activity.StartActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen and where it goes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The permissions the launcher asks for. The last test checks that exactly these three are
     * requested.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private CaiboApp app;

    @Before
    public void setUp() {
        // Called for its effect of readying the backend. Its store is not needed here.
        TestSupport.backend();
        app = CaiboApp.getInstance();
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    private StartActivity launch() {
        return Ui.open(StartActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /**
     * A later run of the same version, with the start ad's picture stored by an earlier run in the
     * screen's folder (fixed when its class loads, so under the first test's storage).
     */
    private void storedAdPicture() throws Exception {
        // Marks the welcome screen as seen and the current version as already started, and names
        // ad1 as the start ad.
        CaiboSetting.setBooleanAttr(app, "isDummy", true);
        CaiboSetting.setStringAttr(app, "isVersionUpdate", app.getVersionName());
        CaiboSetting.setStringAttr(app, "advertisementPageId", "ad1");
        // ALBUM_PATH is private and static, so it is read by reflection.
        java.lang.reflect.Field album = StartActivity.class.getDeclaredField("ALBUM_PATH");
        album.setAccessible(true);
        File dir = new File((String) album.get(null));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "startadpic.png"))) {
            // A 4 by 4 PNG is enough; the picture only has to decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void firstRunRegistersTheDeviceAndWelcomesThenLaterRunsOpenTheMainScreen() {
        StartActivity start = launch();
        // The first launch sets the first-use flag, stores the version and registers this device's
        // sid with that version.
        assertTrue(CaiboSetting.getBooleanAttr(app, "isFirstUse", false));
        assertEquals(app.getVersionName(), CaiboSetting.getStringAttr(app, "isVersionUpdate"));
        JsonObject device = TestSupport.backend().store.find("devices", "sid", app.getSid());
        assertEquals(app.getVersionName(), Store.text(device, "version"));
        // Nothing opens until 2000 ms have passed; then the welcome screen opens and the launcher
        // finishes.
        assertNull(Ui.next(start));
        Ui.later(2000);
        assertEquals("DummyActivity", Ui.screenOf(Ui.next(start)));
        assertTrue(start.isFinishing());

        // Ui.next only yields an intent, so the welcome screen is opened on its own to try its
        // button.
        DummyActivity welcome = Ui.open(DummyActivity.class, null);
        Ui.click(welcome, R.id.dummy_start_btn);
        assertEquals("MainActivityOld", Ui.screenOf(Ui.next(welcome)));

        // By now the version is stored, so this launch counts as a later run.
        StartActivity again = launch();
        Ui.click(again, R.id.start_useimmediately);
        assertEquals("MainActivityOld", Ui.screenOf(Ui.next(again)));
    }

    @Test
    public void anAdPictureThatDoesNotDecodeIsDroppedWithoutACrash() throws Exception {
        JsonObject ad = TestSupport.backend().store.find("startAds", "advertisementPageId", "ad1");
        // Points the ad picture at a JSON route, whose bytes are no image.
        ad.addProperty("adpositionPagePictureUrl", "/getUpdate");
        // With invalid data no longer allowed, Robolectric's decoding returns null for these bytes
        // instead of a placeholder bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Background threads that throw land in crashes instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        try {
            launch();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Only threads that appeared during the launch and carry default names are joined,
                // for up to 5 seconds each, so their failures are in before the assertion.
                if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                    t.join(5000);
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
            // Restores the handler and the seeded picture address for later tests.
            ad.addProperty("adpositionPagePictureUrl", "/pic/start_ad.png");
        }
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void storedAdShowsFiveSecondsCountingDown() throws Exception {
        storedAdPicture();
        StartActivity start = launch();
        TextView time = (TextView) start.findViewById(R.id.start_time);
        // The countdown starts at 5. After 3000 ms it shows 2, and nothing has opened yet.
        assertEquals("跳过 5", time.getText().toString());
        Ui.later(3000);
        assertEquals("跳过 2", time.getText().toString());
        assertNull(Ui.next(start));
        // A further 2100 ms, 5100 ms in all, is past the five seconds, so the main screen opens.
        Ui.later(2100);
        assertEquals("MainActivityOld", Ui.screenOf(Ui.next(start)));
    }

    @Test
    public void tappingTheAdCountsItAndOpensItsPageOverTheMainScreen() throws Exception {
        storedAdPicture();
        StartActivity start = launch();
        Ui.click(start, R.id.start_img);
        // The tap starts the ad page first, with the ad's address, and then the main screen.
        Intent page = Ui.next(start);
        assertEquals("AdWebViewActivity", Ui.screenOf(page));
        assertEquals("http://h5.example/ad/start", page.getStringExtra("h5_url"));
        assertEquals("MainActivityOld", Ui.screenOf(Ui.next(start)));
        JsonObject clicks = TestSupport.backend().store.find("adClicks", "adId", "ad1");
        assertTrue(clicks.get("count").getAsInt() >= 1);
    }

    @Test
    public void signedInTheProfileIsRefreshedIntoTheAccount() {
        TestSupport.signIn("1", "小明");
        launch();
        // The launch fetches user 1's profile from the backend and writes the mobile and true name
        // into the stored account.
        assertEquals("13800000001", app.getAccountManager().getAccount("1").userMobile);
        assertEquals("王小明", app.getAccountManager().getAccount("1").trueName);
        assertEquals("BackGroundService", Ui.screenOf(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void refusingAPermissionOpensTheAppSettings() {
        shadowOf(app).denyPermissions(PERMISSIONS);
        StartActivity start = launch();
        // All three permissions are requested, because all three were denied.
        assertEquals(3, shadowOf(start).getLastRequestedPermission().requestedPermissions.length);
        // The first permission is refused while the other two are granted (0). This opens the
        // app's settings page, finishes the launcher and shows a toast.
        start.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Ui.next(start).getAction());
        assertTrue(start.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
    }
}
