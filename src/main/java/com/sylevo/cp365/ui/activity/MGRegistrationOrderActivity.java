package com.sylevo.cp365.ui.activity;


/**
 * The registration order detail.
 */
public class MGRegistrationOrderActivity extends BaseActivity {
}
