package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * The voice service page that a home banner opens: shows its title.
 */
public class VoiceTextViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_text);
    }
}
