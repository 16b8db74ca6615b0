/*
 * Checks the coupon help screen's hotline. Tapping the number first raises an alert dialog asking
 * whether to call, and only that dialog's positive button starts an ACTION_DIAL intent with a tel:
 * URI. ACTION_DIAL opens the dialer without placing the call, so no call permission comes into
 * play here.
 */
package com.sylevo.cp365.orders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.ui.activity.HowGetCouponsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void theHotlineAsksThenDials() {
        HowGetCouponsActivity activity = Robolectric.buildActivity(HowGetCouponsActivity.class).setup().get();
        Views.click(activity.findViewById(R.id.tv_kehuphone));
        // getLatestAlertDialog returns the most recent dialog Robolectric saw shown, so the tap
        // must have shown it by this point.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打客服电话？", shadowOf(dialog).getTitle());
        Views.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The assertions below hold the dial intent to the exact action and the exact tel: string
        // of the hotline.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-000-000", dial.getDataString());
    }
}
