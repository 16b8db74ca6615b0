/*
 * Shows the shared personal page under the title for recovering a forgotten password.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * Confirming a forgotten password by SMS.
 */
public class FindPasswordConfirmActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("找回密码");
    }
}
