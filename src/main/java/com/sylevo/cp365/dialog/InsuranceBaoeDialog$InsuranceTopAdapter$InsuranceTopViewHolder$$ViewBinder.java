/*
 * Binds the name and value text views of one insurance row holder, and clears both references in
 * unbind.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class InsuranceBaoeDialog$InsuranceTopAdapter$InsuranceTopViewHolder$$ViewBinder<T extends InsuranceBaoeDialog.InsuranceTopAdapter.InsuranceTopViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_name_tv, "field 'topNameTv'");
        // castView turns the found view into the field's declared TextView type.
        target.topNameTv = finder.castView(view, R.id.top_name_tv, "field 'topNameTv'");
        view = finder.findRequiredView(source, R.id.top_value_tv, "field 'topValueTv'");
        target.topValueTv = finder.castView(view, R.id.top_value_tv, "field 'topValueTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both references drops the holder's hold on the row's views.
        target.topNameTv = null;
        target.topValueTv = null;
    }
}
