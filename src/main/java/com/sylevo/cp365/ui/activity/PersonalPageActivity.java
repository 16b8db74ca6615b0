package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * Base of the plain personal-centre screens: each shows its title and the lines of what it was
 * handed; a screen may also show a picture, a button or a fragment of its own.
 */
public class PersonalPageActivity extends BaseActivity {
    protected TextView mContentTv;
    protected ImageView mPictureIv;
    protected Button mActionBtn;

    /** Shows the page with its title and the non-empty lines, one under the other. */
    protected void showPage(String title, String... lines) {
        setContentView(R.layout.activity_personal_page);
        setTitle(title);
        mContentTv = (TextView) findViewById(R.id.personal_page_content_tv);
        mPictureIv = (ImageView) findViewById(R.id.personal_page_iv);
        mActionBtn = (Button) findViewById(R.id.personal_page_btn);
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                text.append(text.length() == 0 ? "" : "\n").append(line);
            }
        }
        mContentTv.setText(text);
        mContentTv.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** "label：value" for the extra named, or "" when the screen was not handed it. */
    protected String extraLine(String label, String name) {
        String value = getIntent().getStringExtra(name);
        return TextUtils.isEmpty(value) ? "" : label + "：" + value;
    }
}
