package com.sylevo.cp365.ui.activity;


/**
 * The registration order detail: the same screen as MGRegistrationOrderGreenActivity, opened with
 * the order's id as "orderid".
 */
public class MGRegistrationOrderActivity extends MGRegistrationOrderGreenActivity {
}
