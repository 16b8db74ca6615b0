package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Adds or edits a patient.
 */
public class PatientInformationSetActivity extends BaseActivity {
    public static Intent getPatientInfoIntent(Context context, String mode, String s1, String s2, String s3,
                                              String s4, String s5, String s6, String s7, String s8) {
        return new Intent(context, PatientInformationSetActivity.class);
    }
}
