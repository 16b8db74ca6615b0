/*
 * Shows the shared personal page with only its title and no lines, so the content text is hidden.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * Feedback to the app's makers.
 */
public class PersonalFeedBackActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("意见反馈");
    }
}
