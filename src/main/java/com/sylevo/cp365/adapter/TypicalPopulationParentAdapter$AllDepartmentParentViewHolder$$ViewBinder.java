/*
 * Binds a row holder of the parent crowd list: bind finds the required text view and the row
 * container by id and stores them in the holder, and unbind sets both fields back to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TypicalPopulationParentAdapter$AllDepartmentParentViewHolder$$ViewBinder<T extends TypicalPopulationParentAdapter.AllDepartmentParentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_all_department_parent, "field 'textView'");
        target.textView = finder.castView(view, R.id.tv_all_department_parent, "field 'textView'");
        // The container is kept as a plain View because the adapter only sets its background
        // colour.
        view = finder.findRequiredView(source, R.id.ll_all_department_parent, "field 'parentView'");
        target.parentView = view;
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
        target.parentView = null;
    }
}
