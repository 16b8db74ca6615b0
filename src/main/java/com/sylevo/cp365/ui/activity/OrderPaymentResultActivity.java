/*
 * Shows the outcome of an order payment and sends the user on to the matching order screen.
 * Callers build the launch Intent with getOrderPaymentResultIntent. onCreate reads those extras
 * through initBundle, which also starts the remarks request whose reply fills the tip texts and
 * may replace the content line. jumpToDetail picks a detail screen from the role type and service
 * code, while back returns to MainActivityOld with the activities above it cleared.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TipsContentData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.event.MGOrderDetailEvent;
import com.sylevo.cp365.util.CaiboSetting;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.functions.Action1;

/**
 * 支付结果
 * 预约成功的头条界面
 */
public class OrderPaymentResultActivity extends BaseActivity {
    private Context mContext = this;

    @Bind(R.id.payment_result_content_tv)
    TextView tv_payment_result_content;

    @Bind(R.id.payment_success_title_tv)
    TextView tvPaymentSuccessTtile;
    private boolean isHushi = false;
    private boolean isHugong = false;
    /**
     * When set, jumpToDetail finishes with RESULT_OK instead of opening a detail screen.
     */
    private boolean isListen = false;
    private String content = "";
    /**
     * These keys are used both by getOrderPaymentResultIntent and by initBundle, so both sides
     * must keep the same names.
     */
    public static final String KEY_CONTENT = "content";
    public static final String KEY_ISHUSHI = "isHushi";
    public static final String KEY_ISHUGONG = "isHugong";
    public static final String KEY_ISLISTEN = "isListen";
    public static final String KEY_ISREWARD = "isReward";
    public static final String KEY_ROLETYPE = "roleType";
    public static final String KEY_ORDERID = "orderId";
    public static final String KEY_SERVICECODE = "serviceCode";
    @Bind(R.id.paymentresult_tipscontent_tv)
    TextView tipContentTv;
    @Bind(R.id.paymentresult_tipscontent_bottom_tv)
    TextView tipContentBottomTv;

    private String orderId = "";
    private String mroleType = "";
    private String serviceCode = "";
    private boolean isReward = false;

    @OnClick(R.id.jump_to_detail_btn)
    public void jumpToDetail() {
        // Branch order matters: isListen wins over any role, and "001" with service code "004"
        // skips the third branch and only reaches the last one.
        if (isListen) {
            setResult(RESULT_OK);
            finish();
        } else if (mroleType.equals("003")) {
            Intent intent = new Intent(mContext, MGRegistrationOrderActivity.class);
            intent.putExtra("orderid", orderId);
            // Sets result code 1111 carrying the same intent, and this screen stays open while the
            // order screen starts.
            setResult(1111, intent);
            startActivity(intent);
        } else if (mroleType.equals("001") && !serviceCode.equals("004")) {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);

            // The event is posted only if OrderDetailActivity resolves, and before it starts, so
            // only subscribers already registered receive it.
            List<ResolveInfo> appList = getPackageManager().queryIntentActivities(intent, 0);
            if (appList.size() != 0) {
                MGOrderDetailEvent orderDetailEvent = new MGOrderDetailEvent(orderId);
                EventBus.getDefault().post(orderDetailEvent);
            }
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
        } else if (mroleType.equals("002")) {
            Intent intent = new Intent(mContext, NurseOrderDetailActivity.class);

            List<ResolveInfo> appList = getPackageManager().queryIntentActivities(intent, 0);
            if (appList.size() != 0) {
                MGOrderDetailEvent orderDetailEvent = new MGOrderDetailEvent(orderId);
                EventBus.getDefault().post(orderDetailEvent);
            }
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
        } else if (mroleType.equals("004") || mroleType.equals("005")) {//护院新版订单详情

            Intent intent = new Intent(mContext, HyOrderNewActivity.class);
            intent.putExtra("orderid", orderId);
            startActivity(intent);

        } else if (mroleType.equals("006")) {//入院陪护订单详情（入院陪护跟普通大钱医的详情一样，所以走普通大钱医的详情）
            Intent intent = new Intent(mContext, OrderDetailActivity.class);//普通大钱医的详情
            intent.putExtra("orderid", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);

        }

        else if (mroleType.equals("011")) {
            if (serviceCode.equals("001")) {//查体派单
                Intent intent = new Intent(mContext, HealthCheckupOrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);

            } else if (serviceCode.equals("002")) {//查验派单
                Intent intent = new Intent(mContext, TzMedicallyExamineOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        } else if (mroleType.equals("001") && serviceCode.equals("004")) {
            Intent intent = new Intent(mContext, HomeEtOrderDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("fromorderpayment", "1");
            startActivity(intent);
        }
    }

    /**
     * Packs all eight values into one Bundle under the KEY_ constants that initBundle reads back.
     */
    public static Intent getOrderPaymentResultIntent(Context context, String content, String orderId, String roleType, String serviceCode, boolean isHushi, boolean isHugong, boolean isListen, boolean isReward) {
        Intent intent = new Intent(context, OrderPaymentResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_ORDERID, orderId);
        bundle.putString(KEY_ROLETYPE, roleType);
        bundle.putString(KEY_SERVICECODE, serviceCode);
        bundle.putBoolean(KEY_ISHUSHI, isHushi);
        bundle.putBoolean(KEY_ISHUGONG, isHugong);
        bundle.putBoolean(KEY_ISLISTEN, isListen);
        bundle.putBoolean(KEY_ISREWARD, isReward);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payment_result);


        // Read with an empty default; only "131" shows the contact text for isHugong orders.
        String cityCode = CaiboSetting.getStringAttr(CaiboApp.getInstance().getApplicationContext(), "orderCityCode", "");

        // Must run before the visibility checks because it sets isHugong.
        initBundle();
        // Example: isHugong with city "131" shows the fixed contact text, another city hides the
        // line, and a non-isHugong order shows the content from the extras.
        if (isHugong) {
            if (cityCode.equals("131")) {
                tv_payment_result_content.setText("稍后将有工作人员与您联系");
                tv_payment_result_content.setVisibility(View.VISIBLE);

            } else {
                tv_payment_result_content.setVisibility(View.GONE);
            }

        } else {
            tv_payment_result_content.setVisibility(View.VISIBLE);
        }
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

    }


    public void initBundle() {
        Bundle extras = getIntent().getExtras();
        content = extras.getString(OrderPaymentResultActivity.KEY_CONTENT);
        // Content from the extras is shown at once; a successful remarks reply with non-empty text
        // replaces it.
        tv_payment_result_content.setText(content);
        isHugong = extras.getBoolean(OrderPaymentResultActivity.KEY_ISHUGONG, false);
        mroleType = extras.getString(OrderPaymentResultActivity.KEY_ROLETYPE);
        serviceCode = extras.getString(OrderPaymentResultActivity.KEY_SERVICECODE);
        isHushi = extras.getBoolean(OrderPaymentResultActivity.KEY_ISHUSHI);
        orderId = extras.getString(OrderPaymentResultActivity.KEY_ORDERID);
        isListen = extras.getBoolean(OrderPaymentResultActivity.KEY_ISLISTEN);
        isReward = extras.getBoolean(OrderPaymentResultActivity.KEY_ISREWARD);
        // Runs after mroleType is read because the request is keyed on it.
        getRemarks();

    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, MainActivityOld.class);
        //清空该activity之上的所有activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("type", "order_payment");

        startActivity(intent);
        // Finishing keeps this result screen from staying behind in the back stack.
        finish();
    }

    /**
     * Filled by getRemarks and read by setTipContent; all three stay empty until a successful
     * reply arrives.
     */
    String tipTopStr = "";
    String tipStr = "";
    String tipBottomStr = "";

    public void getRemarks() {
        bindObservable(mAppClient.getOrderRemarks(mroleType),
                new Action1<TipsContentData>() {
                    @Override
                    public void call(TipsContentData tipsContentData) {
                        String code = tipsContentData.getCode();
                        // Only "0000" updates the tips; other codes leave them empty, and request
                        // errors go to ErrorAction.
                        if (code.equals("0000")) {
                            // content is overwritten by R0, so whatever came in the extras is kept
                            // only if R0 is empty.
                            content = tipsContentData.getData().getR0();
                            tipTopStr = tipsContentData.getData().getR1();
                            tipStr = tipsContentData.getData().getR2();
                            tipBottomStr = tipsContentData.getData().getR3();
                            setTipContent();
                        }

                    }
                },
                new ErrorAction(this));
    }

    public void setTipContent() {
        // tipTopStr is shown bold and grey, followed by tipStr; both are inserted into the HTML as
        // they are, so tags inside them are rendered.
        Spanned spanned = Html.fromHtml("<strong><font color=#666666>" + tipTopStr + "</font></strong>" + tipStr);
        tipContentTv.setText(spanned);
        tipContentBottomTv.setText(tipBottomStr);
        // An empty R0 keeps the text set from the extras or the fixed contact text.
        if (!TextUtils.isEmpty(content)) {
            tv_payment_result_content.setText(content);


        }

    }

}
