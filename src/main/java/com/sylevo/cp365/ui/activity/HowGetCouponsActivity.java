/*
 * Shows a static coupon-information layout, and tapping the hotline text opens Util.showDailDialog
 * asking whether to call customer service, with a cancel choice.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.Util;

public class HowGetCouponsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howgetcoupons);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_kehuphone)
    void clickHotLine() {
        Util.showDailDialog(this, "是否拨打客服电话？", new String[]{"4000-000-000", "取消"});
    }
}
