/*
 * Drives the phone-and-password login screen under Robolectric against the test backend and checks
 * what a sign-in leaves behind and where it leads. setUp takes the backend's store so each test
 * can compare the app's state with the sessions, users and codes the screen's requests wrote
 * there. The login helper builds the activity, fills both fields, clicks the button and idles.
 * Tests cover forwarding to a named screen, registration through BoundPhoneActivity, a refused
 * password, and a detour to CompleteUserInfoActivity for a user whose nickname is empty, after
 * which the login screen closes only once that result returns.
 */
package com.sylevo.cp365.signin;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.ui.activity.AppointmentRegistrationActivity;
import com.sylevo.cp365.ui.activity.BoundPhoneActivity;
import com.sylevo.cp365.ui.activity.CompleteUserInfoActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Read after each action to compare what the app holds with what the backend recorded.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestSupport.backend().store;
    }

    /**
     * Returns only after the click has been handled and idle() has run queued main-thread work, so
     * callers can check the toast, account or next intent straight away.
     */
    private MGNewLoginActivity login(Intent intent, String phone, String password) {
        MGNewLoginActivity a = Robolectric.buildActivity(MGNewLoginActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) a.findViewById(R.id.login_password_et)).setText(password);
        a.findViewById(R.id.login_btn).performClick();
        TestSupport.idle();
        return a;
    }

    @Test
    public void loginKeepsTheSessionThenOpensClassNameWithTheExtrasHanded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MGNewLoginActivity.class);
        // className names the screen to open after login. The test expects it to be used and not
        // passed on, while resourceClickType is passed through unchanged.
        intent.putExtra("className", AppointmentRegistrationActivity.class.getName());
        intent.putExtra("resourceClickType", "2");
        MGNewLoginActivity a = login(intent, "13800000001", "abc12345");

        // Takes the last session stored for user 1, since earlier ones may exist; its token must
        // equal the app's access token.
        List<JsonObject> sessions = store.where("sessions", "userId", "1");
        CaiboApp app = CaiboApp.getInstance();
        assertEquals(Store.text(sessions.get(sessions.size() - 1), "token"), app.getAccesstoken());
        assertEquals("小明", app.getCurrentAccount().nickName);
        assertEquals("13800000001", CaiboSetting.getStringAttr(a, "lastAccout_loginname"));
        // The fallback is 0, so reading 36 proves that the backend user's age was saved.
        assertEquals(36, CaiboSetting.getIntAttr(a, "userAge", 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AppointmentRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("resourceClickType"));
        assertFalse(next.hasExtra("className"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theRegisterEntryRegistersANewPhoneWhichSignsInAndGoesOn() {
        MGNewLoginActivity a = Robolectric.buildActivity(MGNewLoginActivity.class, new Intent()).setup().get();
        a.findViewById(R.id.login_register_tv).performClick();
        Intent register = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BoundPhoneActivity.class.getName(), register.getComponent().getClassName());
        BoundPhoneActivity bound = Robolectric.buildActivity(BoundPhoneActivity.class, register).setup().get();
        // Builds an unused number from a fresh store id: id 5 gives 137 followed by 10000005, that
        // is 13710000005.
        String mobile = "137" + (10000000 + Integer.parseInt(store.newId()));
        ((EditText) bound.findViewById(R.id.register_et_username)).setText(mobile);
        bound.findViewById(R.id.register_tv_getconfirmcode).performClick();
        TestSupport.idle();
        // The code is read from the backend's authCodes row for this mobile.
        String code = Store.text(store.find("authCodes", "mobile", mobile), "auth_code");
        ((EditText) bound.findViewById(R.id.register_et_inputconfirmcode)).setText(code);
        ((EditText) bound.findViewById(R.id.register_et_password)).setText("abc12345");
        bound.findViewById(R.id.register_btn_register).performClick();
        TestSupport.idle();
        assertEquals(Store.text(store.find("users", "userMobile", mobile), "userId"),
                CaiboApp.getInstance().getCurrentAccount().userId);
        // Returns RESULT_OK as if BoundPhoneActivity had finished; the login screen must close on
        // it.
        shadowOf(a).receiveResult(register, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessageAndStaysSignedOut() {
        MGNewLoginActivity a = login(new Intent(), "13800000001", "wrong999");
        // The toast must carry the backend's message word for word.
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void userWithoutNicknameCompletesTheProfileThenTheLoginCloses() {
        // Blanking user 2's nickname in the store makes this login go on to
        // CompleteUserInfoActivity instead of closing the screen.
        store.find("users", "userId", "2").addProperty("nickName", "");
        MGNewLoginActivity a = login(new Intent(), "13800000002", "abc12345");
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(CompleteUserInfoActivity.class.getName(), asked.getComponent().getClassName());
        assertFalse(a.isFinishing());

        CompleteUserInfoActivity c = Robolectric.buildActivity(CompleteUserInfoActivity.class, asked).setup().get();
        ((EditText) c.findViewById(R.id.complete_nickname_et)).setText("小红");
        c.findViewById(R.id.complete_save_btn).performClick();
        TestSupport.idle();
        assertEquals("小红", Store.text(store.find("users", "userId", "2"), "nickName"));
        // The profile screen reports RESULT_OK and also updates the signed-in account's nickname.
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("小红", CaiboApp.getInstance().getCurrentAccount().nickName);

        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
        // No className extra was given, so no further screen opens, yet the login screen still
        // finishes.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }
}
