/*
 * Robolectric tests for the personal-centre screens. Each test calls TestSupport.backend() first,
 * signs a user in where needed, starts screens with the PersonalTests helpers, and reads their
 * toolbar titles and text views. The profile test follows the head picture end to end. It writes
 * an image where CameraUtil says the capture lands and delivers the camera result. It then
 * downloads the uploaded picture from the backend over HTTP and compares it byte for byte. Other
 * tests cover the plain screens, sign-out from settings, and the launcher badge broadcast.
 */
package com.sylevo.cp365.personal;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.activity.ChangePassWordActivity;
import com.sylevo.cp365.ui.activity.DossiersListActviity;
import com.sylevo.cp365.ui.activity.FindPasswordConfirmActivity;
import com.sylevo.cp365.ui.activity.MessageCenterActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;
import com.sylevo.cp365.ui.activity.MyAccountActivity;
import com.sylevo.cp365.ui.activity.MyCouponsActivity;
import com.sylevo.cp365.ui.activity.MyHealthyActivity;
import com.sylevo.cp365.ui.activity.MyOnlineAskListActivity;
import com.sylevo.cp365.ui.activity.PedometerActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.CameraUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import static com.sylevo.cp365.personal.PersonalTests.newUser;
import static com.sylevo.cp365.personal.PersonalTests.start;
import static com.sylevo.cp365.personal.PersonalTests.text;
import static com.sylevo.cp365.personal.PersonalTests.title;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {
    /**
     * The application singleton, read again in setUp after the backend call; tests query its
     * account manager and current account.
     */
    private CaiboApp app;

    @Before
    public void setUp() {
        // Runs before every test; its return value also exposes the store that tests read and
        // change directly.
        TestSupport.backend();
        app = CaiboApp.getInstance();
    }

    @Test
    public void personalInfoShowsTheProfileAndAPhotoFromTheCameraBecomesTheHeadPicture() throws Exception {
        // newUser replaces any stored user with id "53" and returns the same object it put in the
        // users collection, so later Store.text reads of it see what the backend writes, such as
        // the new head picture url.
        JsonObject user = newUser("53", "2", "阿青", "陈青");
        // Signs in with the same id and nickname as the stored user, so the nickname line matches
        // the profile.
        TestSupport.signIn("53", "阿青");
        // start runs the activity through setup and then idles, so the backend's answers are
        // already on screen when the assertions run.
        PersonalInfoActivity activity = start(PersonalInfoActivity.class,
                new Intent(app, PersonalInfoActivity.class));
        assertEquals("个人信息", title(activity));
        assertEquals("昵称：阿青", text(activity, R.id.personal_info_nickname_tv));
        assertEquals("姓名：陈青", text(activity, R.id.personal_info_realname_tv));

        // Registered before the head-picture click, so the media authority has a provider whenever
        // the screen calls into it for the captured file.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        activity.findViewById(R.id.personal_info_head_rl).performClick();
        // The head row opens a chooser dialog; its takephoto entry starts the capture for a
        // result, which the shadow records instead of running a camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 40 by 30 RGB image as PNG, so the test has real image bytes to compare
        // after the upload round trip.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] photo = png.toByteArray();
        // The bytes go to the path CameraUtil.getRealFilePath() returns. Nothing else writes that
        // file in this test, so the upload must read it from there.
        try (FileOutputStream out = new FileOutputStream(new File(CameraUtil.getRealFilePath()))) {
            out.write(photo);
        }
        // The result carries null data, so the screen has to find the photo through the file path,
        // not through the result intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Idles so the upload and the follow-up profile change reach the store before it is read.
        TestSupport.idle();

        String url = Store.text(user, "userHeadPicUrl");
        // The url must be served by the local backend, because fetch below downloads it over a
        // real connection.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        assertArrayEquals(photo, fetch(url));
        // The signed-in account kept by the account manager must carry the same url as the stored
        // user.
        assertEquals(url, app.getAccountManager().getAccount("53").userHeadPicUrl);
        // The picture id is the url's last path segment: for a url ending in "/pic/abc", the
        // substring after the last slash is "abc". That id is looked up in the pictures collection
        // and must be filed under serviceName headPic.
        assertEquals("headPic", Store.text(TestSupport.backend().store.find("pictures", "picId",
                url.substring(url.lastIndexOf('/') + 1)), "serviceName"));

        // The album is the shared one.
        activity.findViewById(R.id.personal_info_head_rl).performClick();
        // Reopens the chooser; the gallery entry must start a pick whose data is the external
        // images URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getData());
    }

    /** The device's media scanner, which Android asks to turn the camera's file into a content URI. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Returning true reports the provider as loaded; the other overrides return null or 0,
         * since only call is used in this flow.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Reads the whole response body into memory in 1 KB chunks until read stops returning bytes;
     * try-with-resources closes the stream even when an assertion later fails.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Signs in first, since the account screen shows the signed-in nickname. Each screen is
     * checked on what it was handed: extras for the message detail, user "1" for the unread count.
     */
    @Test
    public void eachPlainScreenOpensWithItsTitleAndWhatItIsHanded() {
        TestSupport.signIn("1", "小明");
        Intent detail = new Intent(app, MessageDetailActivity.class).putExtra("title", "在线问诊").putExtra("msgId", "m2");
        MessageDetailActivity message = start(MessageDetailActivity.class, detail);
        assertEquals("在线问诊", title(message));
        assertEquals("消息编号：m2", text(message, R.id.personal_page_content_tv));

        MessageCenterActivity centre = start(MessageCenterActivity.class, new Intent(app, MessageCenterActivity.class));
        assertEquals("消息中心", title(centre));
        assertEquals("未读消息：2 条", text(centre, R.id.message_center_unread_tv));

        // Given a blank picurl, the dossiers screen still shows its image view.
        DossiersListActviity dossiers = start(DossiersListActviity.class,
                new Intent(app, DossiersListActviity.class).putExtra("picurl", ""));
        assertEquals("健康档案", title(dossiers));
        assertEquals(View.VISIBLE, dossiers.findViewById(R.id.personal_page_iv).getVisibility());

        MyAccountActivity account = start(MyAccountActivity.class, new Intent(app, MyAccountActivity.class));
        assertEquals("昵称：小明", text(account, R.id.personal_page_content_tv));

        // Of the positional strings, the second ("o9") and the seventh ("80") come back as the
        // order and amount lines, joined by a newline.
        Intent coupons = MyCouponsActivity.getMyCouponsInfoIntent(app, "1", "o9", "", "", "", "", "80", "");
        assertEquals("订单：o9\n金额：80", text(start(MyCouponsActivity.class, coupons), R.id.personal_page_content_tv));

        // screens and titles are parallel arrays, so index i in one must match index i in the
        // other; a screen added to one needs its title at the same index.
        Class<?>[] screens = {SettingActivity.class, PersonalFeedBackActivity.class, ChangePassWordActivity.class,
                FindPasswordConfirmActivity.class, MyHealthyActivity.class, PedometerActivity.class};
        String[] titles = {"设置", "意见反馈", "修改密码", "找回密码", "我的健康", "计步器"};
        for (int i = 0; i < screens.length; i++) {
            // The cast is needed because the array holds Class<?> while start takes Class<T
            // extends Activity>; every entry is an Activity subclass.
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) screens[i];
            assertEquals(titles[i], title(start(type, new Intent(app, type))));
        }
        // This screen is started through its own intent factory, not a plain component intent.
        assertEquals("我的问诊", title(start(MyOnlineAskListActivity.class, MyOnlineAskListActivity.getAskListIntent(app))));
    }

    @Test
    public void settingsSignsOutOnlyWhenSignedIn() {
        // Nobody is signed in yet in this test, so the sign-out button must be GONE.
        SettingActivity signedOut = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        assertEquals(View.GONE, signedOut.findViewById(R.id.personal_page_btn).getVisibility());

        TestSupport.signIn("1", "小明");
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        // After sign-in the same button clears the current account and finishes the screen.
        settings.findViewById(R.id.personal_page_btn).performClick();
        assertNull(app.getCurrentAccount());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void launcherBadgeIsBroadcastForTheLauncherActivity() {
        // applyCount returns true for count 7. The test reads the first broadcast the application
        // recorded and checks its action, the count, the launcher activity's class name and the
        // package name in the extras.
        assertTrue(ShortcutBadger.applyCount(app, 7));
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ShortcutBadger.ACTION_BADGE_COUNT_UPDATE, sent.getAction());
        assertEquals(7, sent.getIntExtra("badge_count", 0));
        assertEquals("com.sylevo.cp365.ui.activity.StartActivity", sent.getStringExtra("badge_count_class_name"));
        assertEquals(app.getPackageName(), sent.getStringExtra("badge_count_package_name"));
    }
}
