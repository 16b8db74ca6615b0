package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * A carer's home page.
 */
public class BaseHomePageNewActivity extends BaseActivity {
    public static Intent getIntent(Context context, String userId, String roleCode, int type, String distance,
                                   String serviceCode) {
        return new Intent(context, BaseHomePageNewActivity.class);
    }
}
