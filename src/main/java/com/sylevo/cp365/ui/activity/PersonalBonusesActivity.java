package com.sylevo.cp365.ui.activity;


/**
 * Shows the web page h5_url (see WebviewCanGoBackActivity).
 */
public class PersonalBonusesActivity extends WebviewCanGoBackActivity {
}
