/*
 * Reads the order's id, role, service, result text and pay method from the intent, shows the
 * amount and order number, and calls the backend pay endpoint on tap. The reply decides the path:
 * a code other than "0000" shows its message, status "4" reveals the unpaid line and stays, and
 * anything else opens the result screen and finishes. The toolbar's navigation button simply
 * finishes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * Pays an order: shows the amount, asks the billing service to pay it, and once the order is
 * paid moves on to the payment result; while it is still unpaid the screen says so.
 */
public class OrderPaymentActivity extends BaseActivity {
    /**
     * Extra keys shared by getOrderPayment and onCreate; renaming one side alone breaks the
     * handoff.
     */
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_PRICE = "price";
    private static final String KEY_ROLETYPE = "roleType";
    private static final String KEY_SERVICECODE = "serviceCode";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_PAYTYPE = "payType";

    private String orderId;
    private String roleType;
    private String serviceCode;
    private String content;
    private String payType;
    /**
     * Made visible only when a reply reports status "4".
     */
    private TextView stateTv;

    /**
     * content is the text the payment result shows (empty: the server's remarks); payType the
     * way of paying.
     */
    public static Intent getOrderPayment(Context context, String orderId, String price, String roleType,
                                         String serviceCode, String content, String payType) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra(KEY_ORDERID, orderId);
        intent.putExtra(KEY_PRICE, price);
        intent.putExtra(KEY_ROLETYPE, roleType);
        intent.putExtra(KEY_SERVICECODE, serviceCode);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_PAYTYPE, payType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payment);
        orderId = getIntent().getStringExtra(KEY_ORDERID);
        roleType = getIntent().getStringExtra(KEY_ROLETYPE);
        serviceCode = getIntent().getStringExtra(KEY_SERVICECODE);
        content = getIntent().getStringExtra(KEY_CONTENT);
        payType = getIntent().getStringExtra(KEY_PAYTYPE);
        ((TextView) findViewById(R.id.order_payment_amount_tv)).setText("￥" + getIntent().getStringExtra(KEY_PRICE));
        ((TextView) findViewById(R.id.order_payment_orderid_tv)).setText("订单号 " + orderId);
        stateTv = (TextView) findViewById(R.id.order_payment_state_tv);
        findViewById(R.id.order_payment_pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // The navigation arrow closes the screen without setting a result.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void pay() {
        showDialog("正在支付");
        bindObservable(mAppClient.payOrder(orderId, getCurrentUserId(), payType), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData data) {
                // Closed first, before any branch, so every reply clears the progress dialog.
                closeDialog();
                if (!"0000".equals(data.getCode())) {
                    showToast(data.getMessage());
                } else if ("4".equals(data.getData().getOrderStatus())) {
                    stateTv.setText(R.string.order_unpaid);
                    stateTv.setVisibility(View.VISIBLE);
                } else {
                    // Of the last four flags, the first is true only for role "002" and the other
                    // three are always false here.
                    startActivity(OrderPaymentResultActivity.getOrderPaymentResultIntent(OrderPaymentActivity.this,
                            content, orderId, roleType, serviceCode, "002".equals(roleType), false, false, false));
                    // Finishing removes the payment screen, so going back from the result cannot
                    // return to it.
                    finish();
                }
            }
        }, new ErrorAction(this));
    }
}
