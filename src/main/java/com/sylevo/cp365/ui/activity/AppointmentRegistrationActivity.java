package com.sylevo.cp365.ui.activity;


/**
 * The booking form.
 */
public class AppointmentRegistrationActivity extends BaseActivity {
}
