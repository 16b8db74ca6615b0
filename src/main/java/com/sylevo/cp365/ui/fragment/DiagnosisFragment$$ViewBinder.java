/*
 * Binds the diagnosis fragment's two grids from the layout after the base binding, and routes
 * clicks on the two heading labels to goHotDepartment and goCommonDiseases.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DiagnosisFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.DiagnosisFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every field and
    // listener below is set once bind returns.
    view = finder.findRequiredView(source, R.id.rv_hot_department, "field 'hotDepartmentRecyclerView'");
    target.hotDepartmentRecyclerView = finder.castView(view, R.id.rv_hot_department, "field 'hotDepartmentRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_common_diseases, "field 'commonDiseasesRecyclerView'");
    target.commonDiseasesRecyclerView = finder.castView(view, R.id.rv_common_diseases, "field 'commonDiseasesRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_diagnosis_hot_department, "method 'goHotDepartment'");
    // DebouncingOnClickListener filters out a click that follows another too closely, so a quick
    // double tap on the label normally opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.goHotDepartment();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diagnosis_common_diseases, "method 'goCommonDiseases'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.goCommonDiseases();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the view fields are nulled; the click listeners stay attached to their views.
    target.hotDepartmentRecyclerView = null;
    target.commonDiseasesRecyclerView = null;
  }
}
