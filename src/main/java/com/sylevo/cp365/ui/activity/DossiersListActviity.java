/*
 * Shows the personal page as health records, with its picture view made visible and filled with
 * the user's picture.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

/**
 * The user's health records, headed by the user's picture ("picurl").
 */
public class DossiersListActviity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("健康档案");
        String picUrl = getIntent().getStringExtra("picurl");
        mPictureIv.setVisibility(View.VISIBLE);
        // A missing or empty url shows the default head at once without asking the loader. The
        // loader is given the same drawable for both of its fallbacks.
        if (TextUtils.isEmpty(picUrl)) {
            mPictureIv.setImageResource(R.drawable.tz_personal_head_default);
        } else {
            GlideUtil.setHeadImage(this, picUrl, mPictureIv, R.drawable.tz_personal_head_default,
                    R.drawable.tz_personal_head_default);
        }
    }
}
