/*
 * The image view is filled by GlideUtil from the intent and also serves as the close button, so
 * the screen keeps no other state.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

/**
 * Shows the picture at the extra "url" at full size; a tap closes it.
 */
public class TzTransPortShowPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_show_pic);
        ImageView picture = (ImageView) findViewById(R.id.show_pic_img);
        // getStringExtra gives null when the caller sent no "url", and that null is handed to
        // GlideUtil as it is.
        GlideUtil.setNormalImage(this, getIntent().getStringExtra("url"), picture, R.drawable.background_default_bigpic, -1);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
