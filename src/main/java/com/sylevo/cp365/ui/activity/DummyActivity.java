package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.R;

/**
 * The welcome screen of a first run (and of the first run after an update): its button goes on
 * to the main screen.
 */
public class DummyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);
        findViewById(R.id.dummy_start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DummyActivity.this, MainActivityOld.class));
                finish();
            }
        });
    }
}
