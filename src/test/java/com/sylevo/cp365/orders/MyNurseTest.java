package com.sylevo.cp365.orders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.ui.activity.MyNurseActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyNurseTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.signIn("1", "小明");
    }

    @Test
    public void listsWhoServedTheUserAndATapOpensTheChat() {
        MyNurseActivity activity = Robolectric.buildActivity(MyNurseActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.include_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.my_nurse_no_message_ll).getVisibility());

        View first = Views.row(list, 0);
        assertEquals("李陪诊", Views.text(first, R.id.doctordetails_tv_name));
        assertEquals("5年经验", Views.text(first, R.id.doctordetails_tv_type));
        assertEquals("擅长: 门诊陪诊、取药", Views.text(first, R.id.doctordetails_tv_desc));
        assertEquals(View.VISIBLE, first.findViewById(R.id.doctordetails_img_attention).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.doctordetails_img_appoint).getVisibility());
        View second = Views.row(list, 1);
        assertEquals("张护士", Views.text(second, R.id.doctordetails_tv_name));
        assertEquals(View.GONE, second.findViewById(R.id.doctordetails_img_attention).getVisibility());

        first.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("2001", chat.getData().getQueryParameter("targetId"));
        assertEquals("李陪诊", chat.getData().getQueryParameter("title"));
        Nurse peer = (Nurse) CaiboSetting.getObject(activity, Nurse.class);
        assertEquals("李陪诊", peer.getUserRealName());
    }

}
