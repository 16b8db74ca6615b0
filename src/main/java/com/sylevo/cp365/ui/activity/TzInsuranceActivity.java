package com.sylevo.cp365.ui.activity;


/**
 * The insurance product choice.
 */
public class TzInsuranceActivity extends BaseActivity {
}
