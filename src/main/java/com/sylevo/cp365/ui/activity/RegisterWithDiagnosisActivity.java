/*
 * Shows the name and code of the PageItem passed as the "item" extra in this screen's layout.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;

/**
 * The "registration with escort" service entry (extra item): shows the service's name and code.
 */
public class RegisterWithDiagnosisActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_with_diagnosis);
        HomePageListData.PageItem item = (HomePageListData.PageItem) getIntent().getSerializableExtra("item");
        // Without an "item" extra, the layout is shown and its two text views keep the text the
        // layout gives them.
        if (item != null) {
            ((TextView) findViewById(R.id.register_diagnosis_title)).setText(item.getName());
            ((TextView) findViewById(R.id.register_diagnosis_code)).setText("服务编号：" + item.getCode());
        }
    }
}
