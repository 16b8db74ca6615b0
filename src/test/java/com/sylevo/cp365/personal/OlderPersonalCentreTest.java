/*
 * Tests the older personal centre fragment hosted in a bare FragmentActivity, with the contact
 * numbers and their visibility flags read from settings stored before the fragment is built. One
 * test checks the header, the contact block and the extras that the QR code, bonus and
 * health-record entries pass on. Another checks that the picture dialog's gallery choice opens the
 * shared album. The last checks that, signed out, the screen shows the no-login tip and sends menu
 * taps to login, except customer service, which opens its web page.
 */
package com.sylevo.cp365.personal;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.ui.activity.DossiersListActviity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MyHealthyActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;
import com.sylevo.cp365.ui.fragment.TzPersonalCenterFragment;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sylevo.cp365.personal.PersonalTests.click;
import static com.sylevo.cp365.personal.PersonalTests.opened;
import static com.sylevo.cp365.personal.PersonalTests.shown;
import static com.sylevo.cp365.personal.PersonalTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older personal centre, hosted in an activity. */
@RunWith(RobolectricTestRunner.class)
public class OlderPersonalCentreTest {
    private CaiboApp app;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = CaiboApp.getInstance();
    }

    private FragmentActivity centre() {
        // Builds a new host and fragment on each call, so every test gets a screen built from the
        // settings and sign-in in place at that moment.
        return PersonalTests.host(Robolectric.buildActivity(FragmentActivity.class), new TzPersonalCenterFragment());
    }

    @Test
    public void headerMenuAndContactBlockShowWhatTheUserAndTheSettingsHold() {
        CaiboSetting.setStringAttr(app, "registerMoble", "400-555-0100");
        // Each number has a _status flag; with 1 its line shows and with 0 it is hidden, as the
        // two checks below show for the complaint line and the email line.
        CaiboSetting.setStringAttr(app, "registerMoble_status", "1");
        CaiboSetting.setStringAttr(app, "guahaotousu", "400-555-0101");
        CaiboSetting.setStringAttr(app, "guahaotousu_status", "1");
        CaiboSetting.setStringAttr(app, "guahaoemail", "service@example.com");
        CaiboSetting.setStringAttr(app, "guahaoemail_status", "0");
        TestSupport.signIn("1", "小明");
        FragmentActivity activity = centre();
        assertEquals("小明", text(activity, R.id.username_tv));
        // The about-us line reports a newer version from the backend test data.
        assertEquals("有新的版本", text(activity, R.id.aboutus_righttv));
        assertEquals("联系客服： 400-555-0100", text(activity, R.id.dialog_tv));
        assertEquals("投诉电话： 400-555-0101", text(activity, R.id.dialog_tv1));
        assertTrue(shown(activity, R.id.dialog_tv1));
        assertFalse(shown(activity, R.id.dialog_tv2));

        Intent qr = click(activity, R.id.personal_qrcode_rl);
        assertEquals(QrCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("小明", qr.getStringExtra("personal_name"));
        // The QR entry passes the user's nickname and a bonus page URL carrying the user id.
        assertEquals("http://h5.example/page/bonus/myBonus.jsp?userId=1", qr.getStringExtra("h5_url"));
        Intent bonuses = click(activity, R.id.personal_bonuses_rl);
        assertEquals(PersonalBonusesActivity.class.getName(), bonuses.getComponent().getClassName());
        // The bonus amount is passed as text with two decimals.
        assertEquals("20.00", bonuses.getStringExtra("myBonus"));
        Intent records = click(activity, R.id.personal_health_records_rl);
        assertEquals(DossiersListActviity.class.getName(), records.getComponent().getClassName());
        // The records screen receives an empty picture URL for this user.
        assertEquals("", records.getStringExtra("picurl"));
        assertEquals(MyHealthyActivity.class.getName(), opened(activity, R.id.myhealthy_rl));
        assertEquals(MyOrderListActivity.class.getName(), opened(activity, R.id.myorder_rl));
    }

    @Test
    public void theAlbumIsTheSharedOne() {
        TestSupport.signIn("1", "小明");
        TzPersonalCenterFragment centre = new TzPersonalCenterFragment();
        FragmentActivity activity = PersonalTests.host(Robolectric.buildActivity(FragmentActivity.class), centre);
        // showPicDialog is called directly instead of through a tap, so only the gallery choice is
        // under test.
        centre.showPicDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getData());
    }

    @Test
    public void signedOutAsksForLoginButCustomerServiceOpensWithout() {
        FragmentActivity activity = centre();
        assertTrue(shown(activity, R.id.no_login_tip));
        assertEquals(MGNewLoginActivity.class.getName(), opened(activity, R.id.personal_qrcode_rl));
        // Customer service is the one entry checked to open without login; it opens the online web
        // page straight away, with no choice dialog in between.
        Intent online = click(activity, R.id.customerservice_rl);
        assertEquals(WebviewCanGoBackActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("在线客服", online.getStringExtra("servetitle"));
    }
}
