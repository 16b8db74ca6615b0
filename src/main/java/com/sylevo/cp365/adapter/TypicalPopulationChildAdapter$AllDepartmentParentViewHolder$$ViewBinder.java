/*
 * Binds a row holder of the child crowd list to its views: bind finds the required views by id in
 * the source, casts the text view to its declared type and stores both in the holder.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TypicalPopulationChildAdapter$AllDepartmentParentViewHolder$$ViewBinder<T extends TypicalPopulationChildAdapter.AllDepartmentParentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_all_department_child, "field 'textView'");
        target.textView = finder.castView(view, R.id.tv_all_department_child, "field 'textView'");
        view = finder.findRequiredView(source, R.id.view, "field 'lineView'");
        target.lineView = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the holder's view references; after this, the adapter must
        // not touch them until bind runs again.
        target.textView = null;
        target.lineView = null;
    }
}
