package com.sylevo.cp365.ui.activity;


/**
 * Shows the web page h5_url.
 */
public class AdWebViewActivity extends BaseActivity {
}
