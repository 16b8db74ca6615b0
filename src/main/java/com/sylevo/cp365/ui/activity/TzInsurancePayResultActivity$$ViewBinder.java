/*
 * Generated binder for the payment result screen. It binds no fields and only routes clicks on the
 * result button to jumpToOrderDetail through a debouncing listener. Because nothing was assigned,
 * unbind only delegates to the base binder.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzInsurancePayResultActivity$$ViewBinder<T extends TzInsurancePayResultActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tzinsurance_payresult_btn, "method 'jumpToOrderDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.jumpToOrderDetail();
            }
        });

    }

    @Override public void unbind(T target) {
        super.unbind(target);

    }
}
