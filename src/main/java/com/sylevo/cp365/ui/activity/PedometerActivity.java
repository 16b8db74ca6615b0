/*
 * Opens the shared personal page titled 计步器 with no lines, so its content text stays hidden.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * The step counter.
 */
public class PedometerActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("计步器");
    }
}
