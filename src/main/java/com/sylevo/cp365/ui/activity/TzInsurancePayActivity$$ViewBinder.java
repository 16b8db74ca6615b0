/*
 * Generated ButterKnife binder for the insurance pay screen. bind looks up the three text views
 * and the pay button by id, casts them into the activity's fields, and routes button clicks to
 * jumpToPayPage. unbind clears those fields. Both methods call the base activity binder first, so
 * inherited bindings are handled before these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzInsurancePayActivity$$ViewBinder<T extends TzInsurancePayActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is missing from the inflated layout, and its
        // description string names the field in that error.
        view = finder.findRequiredView(source, R.id.insurance_pay_name_tv, "field 'insurancePayNameTv'");
        target.insurancePayNameTv = finder.castView(view, R.id.insurance_pay_name_tv, "field 'insurancePayNameTv'");
        view = finder.findRequiredView(source, R.id.insurance_pay_money_tv, "field 'insurancePayMoneyTv'");
        target.insurancePayMoneyTv = finder.castView(view, R.id.insurance_pay_money_tv, "field 'insurancePayMoneyTv'");
        view = finder.findRequiredView(source, R.id.insurance_pay_time_tv, "field 'insurancePayTimeTv'");
        target.insurancePayTimeTv = finder.castView(view, R.id.insurance_pay_time_tv, "field 'insurancePayTimeTv'");
        view = finder.findRequiredView(source, R.id.insurance_pay_btn, "field 'insurancePayBtn' and method 'jumpToPayPage'");
        target.insurancePayBtn = finder.castView(view, R.id.insurance_pay_btn, "field 'insurancePayBtn'");
        // The debouncing listener filters rapid repeat taps, so one burst of clicks does not
        // launch the payment page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.jumpToPayPage();
            }
        });

    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's references to views that are no longer bound.
        target.insurancePayNameTv = null;
        target.insurancePayMoneyTv = null;
        target.insurancePayTimeTv = null;
        target.insurancePayBtn = null;

    }
}
