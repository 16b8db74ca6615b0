/*
 * Binds InsuranceBaoeDialog's two annotated views and its tap-to-dismiss handler by resource id,
 * and clears the field references again in unbind.
 */
package com.sylevo.cp365.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class InsuranceBaoeDialog$$ViewBinder<T extends InsuranceBaoeDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required, and the quoted description names the field in the
        // error raised if the view is absent.
        view = finder.findRequiredView(source, R.id.insurance_top_recyclerview, "field 'insuranceTopRecyclerview'");
        target.insuranceTopRecyclerview = finder.castView(view, R.id.insurance_top_recyclerview, "field 'insuranceTopRecyclerview'");
        view = finder.findRequiredView(source, R.id.insurance_top_content_ll, "field 'insuranceTopContentLl'");
        target.insuranceTopContentLl = finder.castView(view, R.id.insurance_top_content_ll, "field 'insuranceTopContentLl'");
        view = finder.findRequiredView(source, R.id.dialog_insurance_ll, "method 'doDismiss'");
        // The debouncing listener ignores rapid repeat clicks, so doDismiss runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDismiss();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listener set in bind stays attached to its view.
        target.insuranceTopRecyclerview = null;
        target.insuranceTopContentLl = null;
    }
}
