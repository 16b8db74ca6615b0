/*
 * Finds top_name_tv and top_value_tv inside source and stores them in an InsuranceTopViewHolder's
 * topNameTv and topValueTv, and unbind sets both back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

public class  TzInsuranceWriteInfoActivity$InsuranceTopAdapter$InsuranceTopViewHolder$$ViewBinder<T extends TzInsuranceWriteInfoActivity.InsuranceTopAdapter.InsuranceTopViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Either lookup throws if its id is missing or the view does not fit the field type, and a
     * failure on the name view leaves topValueTv unassigned.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_name_tv, "field 'topNameTv'");
        target.topNameTv = finder.castView(view, R.id.top_name_tv, "field 'topNameTv'");
        view = finder.findRequiredView(source, R.id.top_value_tv, "field 'topValueTv'");
        target.topValueTv = finder.castView(view, R.id.top_value_tv, "field 'topValueTv'");
    }

    @Override public void unbind(T target) {
        target.topNameTv = null;
        target.topValueTv = null;
    }
}
