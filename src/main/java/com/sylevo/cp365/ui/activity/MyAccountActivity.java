package com.sylevo.cp365.ui.activity;


/**
 * The user's account.
 */
public class MyAccountActivity extends BaseActivity {
}
