/*
 * Opens the personal page with the message centre title and puts the message centre fragment into
 * its container.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.TzMessageCenterFragment;

/**
 * The message centre, holding its fragment.
 */
public class MessageCenterActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("消息中心");
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.personal_page_container, new TzMessageCenterFragment())
                    .commit();
        }
    }
}
