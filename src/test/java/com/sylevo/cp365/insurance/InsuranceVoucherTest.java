/*
 * Checks the insurance voucher screen with Robolectric. The screen is built from an intent
 * carrying a nurse name and a picture URL, and it shows the name. A tap on the picture starts the
 * full-size viewer with that same URL under the key "url". The viewer is then built from the very
 * intent the first screen started, so the extras passed between the two screens are tested end to
 * end, and a tap on its image finishes it.
 */
package com.sylevo.cp365.insurance;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.ui.activity.TzLookUpPingZhengPhoto;
import com.sylevo.cp365.ui.activity.TzTransPortShowPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsuranceVoucherTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void voucherShowsTheNurseAndOpensThePhotoFullSize() {
        String url = "http://127.0.0.1:1/voucher.png";
        Activity a = Robolectric.buildActivity(TzLookUpPingZhengPhoto.class, new Intent()
                .putExtra("nurseName", "张护士").putExtra("picUrl", url)).setup().get();
        assertEquals("张护士", ((TextView) a.findViewById(R.id.tz_lookuppz_nursename_tv)).getText().toString());
        // The click's result is read from the shadow activity's queue of started intents, after
        // pending main-thread work is run.
        a.findViewById(R.id.tz_lookuppz_pic_img).performClick();
        TestSupport.idle();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(TzTransPortShowPicActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(url, full.getStringExtra("url"));

        // Built from the captured intent rather than a fresh one, so the viewer reads exactly the
        // extras the voucher screen put in.
        Activity pic = Robolectric.buildActivity(TzTransPortShowPicActivity.class, full).setup().get();
        pic.findViewById(R.id.show_pic_img).performClick();
        assertTrue(pic.isFinishing());
    }
}
