/*
 * Opens the personal page with the consultation list title; its intent builder adds no extras, so
 * callers need only pass a context.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The user's online consultations.
 */
public class MyOnlineAskListActivity extends PersonalPageActivity {

    public static Intent getAskListIntent(Context context) {
        return new Intent(context, MyOnlineAskListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("我的问诊");
    }
}
