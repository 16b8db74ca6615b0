/*
 * Looks up each view of one doctor search row by id inside the row's item view and stores it in
 * the matching holder field, casting it to the field's type. Unbind sets the same eleven fields
 * back to null. The adapter reads these fields in onBindViewHolder, so bind has to finish before a
 * holder is bound, which the holder's constructor ensures.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class SearchDoctorMoreActivity$SearchMoreDoctorAdapter$SearchMoreDocViewHolder$$ViewBinder<T extends SearchDoctorMoreActivity.SearchMoreDoctorAdapter.SearchMoreDocViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * There is no base binder here, so there is no super call; source is the row's item view that
   * the holder constructor passes to ButterKnife.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup is required, so a row layout missing any one of these ids fails the whole bind,
    // and the message names the field.
    view = finder.findRequiredView(source, R.id.search_top_ll, "field 'searchTopLl'");
    target.searchTopLl = finder.castView(view, R.id.search_top_ll, "field 'searchTopLl'");
    view = finder.findRequiredView(source, R.id.doctor_head_iv, "field 'doctorHeadIv'");
    target.doctorHeadIv = finder.castView(view, R.id.doctor_head_iv, "field 'doctorHeadIv'");
    view = finder.findRequiredView(source, R.id.doctor_name_tv, "field 'doctorNameTv'");
    target.doctorNameTv = finder.castView(view, R.id.doctor_name_tv, "field 'doctorNameTv'");
    view = finder.findRequiredView(source, R.id.doctor_profession_tv, "field 'doctorProfessionTv'");
    target.doctorProfessionTv = finder.castView(view, R.id.doctor_profession_tv, "field 'doctorProfessionTv'");
    view = finder.findRequiredView(source, R.id.doctor_hospital_tv, "field 'doctorHospitalTv'");
    target.doctorHospitalTv = finder.castView(view, R.id.doctor_hospital_tv, "field 'doctorHospitalTv'");
    view = finder.findRequiredView(source, R.id.doctor_department_tv, "field 'doctorDepartmentTv'");
    target.doctorDepartmentTv = finder.castView(view, R.id.doctor_department_tv, "field 'doctorDepartmentTv'");
    view = finder.findRequiredView(source, R.id.doctor_intro_tv, "field 'doctorIntroTv'");
    target.doctorIntroTv = finder.castView(view, R.id.doctor_intro_tv, "field 'doctorIntroTv'");
    view = finder.findRequiredView(source, R.id.doctor_intro_ll, "field 'doctorIntroLl'");
    target.doctorIntroLl = finder.castView(view, R.id.doctor_intro_ll, "field 'doctorIntroLl'");
    view = finder.findRequiredView(source, R.id.doctor_list_new_divider, "field 'doctorListNewDivider'");
    // The divider field is declared as a plain View, so the found view is stored as is, with no
    // cast.
    target.doctorListNewDivider = view;
    view = finder.findRequiredView(source, R.id.doctor_mid_ll, "field 'doctorMidLl'");
    target.doctorMidLl = finder.castView(view, R.id.doctor_mid_ll, "field 'doctorMidLl'");
    view = finder.findRequiredView(source, R.id.doctor_noorder_tv, "field 'doctorNoOrderTv'");
    target.doctorNoOrderTv = finder.castView(view, R.id.doctor_noorder_tv, "field 'doctorNoOrderTv'");
  }

  /**
   * Nulls the fields in the order they were bound; any holder read after this sees null views.
   */
  @Override public void unbind(T target) {
    target.searchTopLl = null;
    target.doctorHeadIv = null;
    target.doctorNameTv = null;
    target.doctorProfessionTv = null;
    target.doctorHospitalTv = null;
    target.doctorDepartmentTv = null;
    target.doctorIntroTv = null;
    target.doctorIntroLl = null;
    target.doctorListNewDivider = null;
    target.doctorMidLl = null;
    target.doctorNoOrderTv = null;
  }
}
