package com.sylevo.cp365.ui.activity;


/**
 * The user's profile.
 */
public class PersonalInfoActivity extends BaseActivity {
}
