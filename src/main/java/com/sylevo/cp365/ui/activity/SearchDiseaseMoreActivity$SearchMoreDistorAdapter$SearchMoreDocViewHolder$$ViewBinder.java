/*
 * Fills a disease row holder's five view fields from the row view passed as source, looking each
 * one up by resource id, and unbind nulls each of them. Every lookup is required, so a layout that
 * lacks any of these ids makes binding fail with that field's description instead of leaving the
 * field null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchDiseaseMoreActivity$SearchMoreDistorAdapter$SearchMoreDocViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SearchDiseaseMoreActivity.SearchMoreDistorAdapter.SearchMoreDocViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.search_top_ll, "field 'searchTopLl'");
    target.searchTopLl = finder.castView(view, R.id.search_top_ll, "field 'searchTopLl'");
    view = finder.findRequiredView(source, R.id.search_more_tv, "field 'searchMoreTv'");
    target.searchMoreTv = finder.castView(view, R.id.search_more_tv, "field 'searchMoreTv'");
    view = finder.findRequiredView(source, R.id.disease_tv, "field 'diseaseTv'");
    target.diseaseTv = finder.castView(view, R.id.disease_tv, "field 'diseaseTv'");
    // castView converts each found view to the declared field type, TextView or LinearLayout, and
    // reports the same description if the view is of another type.
    view = finder.findRequiredView(source, R.id.disearse_department_tv, "field 'disearseDepartmentTv'");
    target.disearseDepartmentTv = finder.castView(view, R.id.disearse_department_tv, "field 'disearseDepartmentTv'");
    view = finder.findRequiredView(source, R.id.disease_mid_ll, "field 'diseaseMidLl'");
    target.diseaseMidLl = finder.castView(view, R.id.disease_mid_ll, "field 'diseaseMidLl'");
  }

  @Override public void unbind(T target) {
    target.searchTopLl = null;
    target.searchMoreTv = null;
    target.diseaseTv = null;
    target.disearseDepartmentTv = null;
    target.diseaseMidLl = null;
  }
}
