package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * The order detail that the other roles' order screens share: the registration order detail,
 * which also takes the order's id as "orderId".
 */
public class OrderDetailActivity extends MGRegistrationOrderGreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("orderid")) {
            getIntent().putExtra("orderid", getIntent().getStringExtra("orderId"));
        }
        super.onCreate(savedInstanceState);
    }
}
