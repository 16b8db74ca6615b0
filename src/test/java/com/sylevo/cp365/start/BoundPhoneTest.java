/*
 * Checks the phone-binding screen that getBoundPhone opens for a qq login with a fresh openid,
 * using the test backend's store. setUp builds a new screen for each test, type fills a field, and
 * codeSentTo reads the code stored for a mobile. The tests cover when the get-code button is
 * enabled and its countdown, the voice-code dialog, the protocol link, a full registration that
 * signs in and asks for a nickname, and a code that is refused.
 */
package com.sylevo.cp365.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.ui.activity.BoundPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a phone after a third-party login. */
@RunWith(RobolectricTestRunner.class)
public class BoundPhoneTest {
    private Store store;
    private BoundPhoneActivity bound;

    @Before
    public void setUp() {
        store = TestSupport.backend().store;
        // A fresh openid from store.newId() keeps each run from matching an account bound before.
        bound = Ui.open(BoundPhoneActivity.class,
                BoundPhoneActivity.getBoundPhone(CaiboApp.getInstance(), "1", "qq", "openid-" + store.newId()));
    }

    private void type(int id, String text) {
        ((EditText) bound.findViewById(id)).setText(text);
    }

    /**
     * Takes the last authCodes row for the mobile; these tests send one code per mobile, so that
     * row holds its code.
     */
    private String codeSentTo(String mobile) {
        java.util.List<JsonObject> codes = store.where("authCodes", "mobile", mobile);
        return Store.text(codes.get(codes.size() - 1), "auth_code");
    }

    @Test
    public void codesComeBySmsWithACountdownOrByVoiceAndTheProtocolOpens() {
        TextView getCode = (TextView) bound.findViewById(R.id.register_tv_getconfirmcode);
        // The button stays disabled until a mobile is typed.
        assertFalse(getCode.isEnabled());
        type(R.id.register_et_username, "13900000011");
        assertTrue(getCode.isEnabled());
        Ui.click(getCode);
        // The label may read 60 or 59 seconds, depending on whether a countdown tick has already
        // run.
        assertTrue(getCode.getText().toString().matches("(60|59)秒后重新获取"));
        assertFalse(getCode.isEnabled());
        Ui.later(60000);
        assertTrue(getCode.isEnabled());

        Ui.click(bound, R.id.register_tv_register_yuyin);
        assertTrue(Ui.dialog(RegisterYuyinDialog.class).isShowing());
        Ui.click(bound, R.id.register_cb_protocal);
        // The protocol checkbox opens the agreement page through its h5_url.
        assertTrue(Ui.next(bound).getStringExtra("h5_url").endsWith("project-yhxy1.shtml"));
    }

    @Test
    public void registeringSignsInAndAsksForTheMissingNickname() {
        // Same number scheme as the login test: id 5 gives 13910000005.
        String mobile = "139" + (10000000 + Integer.parseInt(store.newId()));
        type(R.id.register_et_username, mobile);
        Ui.click(bound, R.id.register_tv_getconfirmcode);
        type(R.id.register_et_inputconfirmcode, codeSentTo(mobile));
        type(R.id.register_et_password, "abc12345");
        Ui.click(bound, R.id.register_btn_register);

        JsonObject user = store.find("users", "userMobile", mobile);
        // The qq source passed to getBoundPhone is stored on the new user as loginSource.
        assertEquals("qq", Store.text(user, "loginSource"));
        assertEquals(Store.text(user, "userId"), CaiboApp.getInstance().getCurrentAccount().userId);
        Intent complete = shadowOf(bound).getNextStartedActivityForResult().intent;
        assertEquals("CompleteUserInfoActivity", Ui.screenOf(complete));
        // The binding screen closes with RESULT_OK only after the nickname screen returns its own
        // RESULT_OK.
        shadowOf(bound).receiveResult(complete, Activity.RESULT_OK, null);
        assertTrue(bound.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bound).getResultCode());
    }

    @Test
    public void aWrongCodeIsRefused() {
        type(R.id.register_et_username, "13800000001");
        Ui.click(bound, R.id.register_tv_getconfirmcode);
        // This code never matches the one sent, so the screen shows the code error and nobody is
        // signed in.
        type(R.id.register_et_inputconfirmcode, "000000x");
        type(R.id.register_et_password, "abc12345");
        Ui.click(bound, R.id.register_btn_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(CaiboApp.getInstance().getCurrentAccount());
    }
}
