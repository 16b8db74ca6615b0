package com.sylevo.cp365.ui.activity;


/**
 * Login by phone and password.
 */
public class MGNewLoginActivity extends BaseActivity {
}
