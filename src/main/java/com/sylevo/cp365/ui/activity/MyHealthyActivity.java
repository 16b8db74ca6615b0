/*
 * Opens the personal page with the health title, passing only the title.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * The user's health.
 */
public class MyHealthyActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("我的健康");
    }
}
