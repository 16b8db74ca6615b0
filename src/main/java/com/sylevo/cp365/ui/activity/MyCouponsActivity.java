package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The user's coupons; for an order it is handed what the order is.
 */
public class MyCouponsActivity extends PersonalPageActivity {

    /** type "0" is the personal centre's own list; the other values describe an order, if any. */
    public static Intent getMyCouponsInfoIntent(Context context, String type, String orderId,
                                                String serviceCode, String roleCode, String hospitalId,
                                                String cityCode, String price, String couponId) {
        Intent intent = new Intent(context, MyCouponsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("roleCode", roleCode);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("price", price);
        intent.putExtra("couponId", couponId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("我的优惠券", extraLine("订单", "orderId"), extraLine("服务", "serviceCode"),
                extraLine("角色", "roleCode"), extraLine("医院", "hospitalId"), extraLine("城市", "cityCode"),
                extraLine("金额", "price"), extraLine("已选优惠券", "couponId"));
    }
}
