/*
 * Shows an insurance order's payment details, opens an external payment page, and checks whether
 * the order was paid when the user comes back. onCreate reads the name, order id and origin from
 * the intent, then fetches the fee, hint text and payment URL. The pay button opens that URL with
 * an ACTION_VIEW intent. Every onResume after the first queries the order state: status "5" moves
 * on to the result screen, and any other status starts a dialog sequence asking whether payment
 * finished. The origin value ("write" or "orderdetail") decides where back navigation leads, both
 * here and on the result screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.InsuranceOrderStateData;
import com.sylevo.cp365.caibodata.InsurancePayData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class TzInsurancePayActivity extends BaseActivity {

    @Bind(R.id.insurance_pay_name_tv)
    TextView insurancePayNameTv;
    @Bind(R.id.insurance_pay_money_tv)
    TextView insurancePayMoneyTv;
    @Bind(R.id.insurance_pay_time_tv)
    TextView insurancePayTimeTv;
    @Bind(R.id.insurance_pay_btn)
    Button insurancePayBtn;

    String nameStr = "";
    String orderId = "";
    String payFee = "";
    /**
     * Fixed payment type sent with every getInsurancePayContent request.
     */
    String payType = "5";
    /**
     * Stays empty until the content request succeeds, so the pay button does nothing before then.
     */
    String payUrl = "";
    String fromStr = "";
    /**
     * False for the first onResume, which follows onCreate before the user has left to pay, so the
     * state check only runs on later resumes.
     */
    boolean isNeedCheck = false;


    @OnClick(R.id.insurance_pay_btn)
    void jumpToPayPage() {
        if (!TextUtils.isEmpty(payUrl)) {
            Uri uri = Uri.parse(payUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurancepay_layout);
        initData();
        intiView();
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "write" returns to MainActivityOld with CLEAR_TOP, dropping the screens stacked
                // above it, and "orderdetail" only finishes; any other origin leaves the toolbar
                // arrow doing nothing.
                if (fromStr.equals("write")) {
                    Intent intent = new Intent(TzInsurancePayActivity.this, MainActivityOld.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (fromStr.equals("orderdetail")) {
                    finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        if (isNeedCheck) {
            refreshOrderState("0");
        }
        // Set after the check, so the first resume is skipped and every later resume triggers a
        // query.
        isNeedCheck = true;
        super.onResume();
    }

    /**
     * index chooses the follow-up when the order is not yet paid. "0" asks whether payment
     * finished; a callCode of 0 re-queries with "1", and any other code re-queries with "2". "1"
     * shows a one-button notice that the order is still unpaid. "2" shows nothing, so that query
     * only acts if the order has since become paid. For example, on return from paying: "0" asks,
     * callCode 0 leads to "1", and if the status is still not "5" the notice appears.
     */
    private void refreshOrderState(final String index) {
        bindObservable(mAppClient.refreshOrderState(orderId), new Action1<InsuranceOrderStateData>() {
            @Override
            public void call(InsuranceOrderStateData insuranceOrderStateData) {
                // Only response code "0000" is acted on; any other code produces no navigation and
                // no dialog.
                if (insuranceOrderStateData.getCode().equals("0000")) {
                    // Only status "5" counts as paid; the order id and origin are forwarded so the
                    // result screen can navigate the same way.
                    if (!TextUtils.isEmpty(insuranceOrderStateData.getData().getOrder_status()) && insuranceOrderStateData.getData().getOrder_status().equals("5")) {
                        Intent intent = new Intent(TzInsurancePayActivity.this, TzInsurancePayResultActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("from", fromStr);
                        startActivity(intent);
                        finish();
                    } else {

                        if (index.equals("0")) {
                            AlarmDialog dialog = new AlarmDialog(TzInsurancePayActivity.this, 1, new IRespCallBack() {
                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    if (callCode == 0) {
                                        refreshOrderState("1");
                                    } else {
                                        refreshOrderState("2");
                                    }

                                    return true;
                                }
                            }, "", "是否支付完成？");
                            dialog.setStr_cancelbtn("未支付");
                            dialog.setStr_okbtn("已支付");
                            dialog.show();
                        } else if (index.equals("1")) {
                            AlarmDialog dialog = new AlarmDialog(TzInsurancePayActivity.this, 2, new IRespCallBack() {
                                @Override
                                public boolean callback(int callCode, Object... param) {
                                    return true;
                                }
                            }, "", "订单未支付，如您确认已支付，请勿重复支付并联系客服，如未支付，则可以继续支付。");
                            dialog.setStr_okbtn("知道了");
                            dialog.show();
                        }
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {

                if (index.equals("0")) {
                    AlarmDialog dialog = new AlarmDialog(TzInsurancePayActivity.this, 1, new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            if (callCode == 0) {
                                refreshOrderState("1");
                            } else {
                                refreshOrderState("2");
                            }

                            return true;
                        }
                    }, "", "是否支付完成？");
                    dialog.setStr_cancelbtn("未支付");
                    dialog.setStr_okbtn("已支付");
                    dialog.show();
                } else if (index.equals("1")) {
                    AlarmDialog dialog = new AlarmDialog(TzInsurancePayActivity.this, 2, new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            return true;
                        }
                    }, "", "订单未支付，如您确认已支付，请勿重复支付并联系客服，如未支付，则可以继续支付。");
                    dialog.setStr_okbtn("知道了");
                    dialog.show();
                }
            }
        });
    }

    /**
     * getStringExtra returns null for any missing extra, so these fields hold null rather than ""
     * when the caller omits a value.
     */
    private void initData() {
        nameStr = getIntent().getStringExtra("name");
        orderId = getIntent().getStringExtra("order_id");
        fromStr = getIntent().getStringExtra("from");

        // The request completes asynchronously, after intiView has already run, so the fee, hint
        // and URL appear later than the name. A response code other than "0000" leaves them blank
        // and keeps payUrl empty.
        bindObservable(mAppClient.getInsurancePayContent(orderId, payType), new Action1<InsurancePayData>() {
            @Override
            public void call(InsurancePayData insurancePayData) {
                if (insurancePayData.getCode().equals("0000")) {
                    // The fee is shown with a yuan sign prefix, e.g. "120" becomes "￥120".
                    insurancePayMoneyTv.setText("￥" + insurancePayData.getData().getOrder_fee());
                    insurancePayTimeTv.setText(insurancePayData.getData().getHint());
                    payUrl = insurancePayData.getData().getPay_url();
                }
            }
        }, new ErrorAction(this));
    }

    private void intiView() {
        insurancePayNameTv.setText(nameStr);

    }

    @Override
    public void onBackPressed() {
        // After the origin-specific navigation, super.onBackPressed still runs; for any other
        // origin only the default back behaviour applies.
        if (fromStr.equals("write")) {
            Intent intent = new Intent(TzInsurancePayActivity.this, MainActivityOld.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (fromStr.equals("orderdetail")) {
            finish();
        }
        super.onBackPressed();
    }
}
