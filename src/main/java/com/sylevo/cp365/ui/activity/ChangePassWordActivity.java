/*
 * Shows the shared personal page under the title for changing the password.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * Changing the password.
 */
public class ChangePassWordActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("修改密码");
    }
}
