/*
 * Confirmation screen opened once the pay screen sees order status "5". Its button and its back
 * handling both branch on the origin passed as "from". For "write", the button opens the order
 * detail with the order id, and back returns to MainActivityOld with CLEAR_TOP. For "orderdetail",
 * both only finish this screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.sylevo.cp365.R;

public class TzInsurancePayResultActivity extends BaseActivity {
    String orderId = "";
    /**
     * Kept as "" when no origin is passed, so the equals checks below never run on null.
     */
    String orderFrom = "";

    @OnClick(R.id.tzinsurance_payresult_btn)
    void jumpToOrderDetail(){
        // For any origin other than these two, the button does nothing.
        if (orderFrom.equals("write")){
            Intent intent = new Intent(TzInsurancePayResultActivity.this,TzInsuranceOrderDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("orderId",orderId);
            startActivity(intent);
            finish();
        }else if (orderFrom.equals("orderdetail")){
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurancepayresult);
        orderId = getIntent().getStringExtra("orderId");
        // the pay screen passes where the order flow started
        String from = getIntent().getStringExtra("from");
        if (from != null) {
            orderFrom = from;
        }
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow reuses onBackPressed, so both ways back take the same route.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs after this branch as well, so an unknown origin still gets the
        // default back behaviour.
        if (orderFrom.equals("write")){
            Intent intent = new Intent(TzInsurancePayResultActivity.this,MainActivityOld.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else if (orderFrom.equals("orderdetail")){
            finish();
        }
        super.onBackPressed();
    }
}
